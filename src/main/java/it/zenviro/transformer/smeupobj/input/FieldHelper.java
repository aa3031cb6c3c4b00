/*
 * Reads and writes the string value of an InputField as dates, times, colors, numeric ranges, date
 * ranges and lists of TelbetixObject codes, and carries no state of its own. Each getter parses
 * the field's current value or its TelbetixObject code, and each setter rebuilds the whole value
 * string from parsed parts. Range and date-range methods split the value on a separator, which is
 * the trimmed "Sep" attribute of the graphic component when it is non-empty and ";" otherwise.
 * Date parsing and formatting both depend on the object's parametro picking one of four
 * SimpleDateFormat patterns, with no date handled when it matches none.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FieldHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(FieldHelper.class);
    /**
     * Fallback for a range default that cannot be computed and for a missing side of a date range.
     */
    private static final String EMPTY_DATE_CODE = "";
    private static final String DEFAULT_SEPARATOR = ";";

    /**
     * Remove an object from the list of associated objects
     *
     * @param field
     * @param toRemove
     */
    public static void removeTelbetixObjectFromField(InputField field, TelbetixObject toRemove) {
        // remove uses equals and drops only the first matching element.
        List<TelbetixObject> list = field.getTelbetixObjectList();
        if (list.remove(toRemove)) {
            // The value is rebuilt from the remaining codes joined by the list's separator. If the
            // object was not in the list, the value is left untouched.
            field.setTelbetixObjectList(list);
        }
    }

    /**
     * Get the default range value, using the min and max specified in the ExtAttributes
     * <p>
     * If no min or max values are found (or are not Integer) returns an empty String
     */
    public static String getRangeDefaultValue(InputField field) {
        // Both attributes are read from the component's XML attribute set. A missing attribute
        // reaches parseInt as null, which throws NumberFormatException and so ends in the catch.
        if (field.getGraphComp() != null) {
            try {
                int min = Integer.parseInt(
                        field.getExtAttributeByName(field.getGraphComp().getXmlAttributeValue(), "Min")
                );
                int max = Integer.parseInt(
                        field.getExtAttributeByName(field.getGraphComp().getXmlAttributeValue(), "Max")
                );

                // Integer midpoint, truncated toward zero: Min 1 and Max 10 give 11 / 2 = 5.
                return String.valueOf((min + max) / 2);
            } catch (NumberFormatException e) {
                LOGGER.error("Cannot create default value");
                return EMPTY_DATE_CODE;
            }
        } else {
            return EMPTY_DATE_CODE;
        }
    }

    /**
     * Split the field value to get its condition values.
     */
    public static String[] getSplitValue(InputField field) {
        // The separator is taken literally, and trailing empty parts are dropped.
        // With ";" the value "5;" gives one element and ";" gives none.
        return field.getValue().split(Pattern.quote(getSeparator(field)));
    }

    /**
     * The limit of 2 keeps everything after the first separator in the second part and keeps a
     * trailing empty part. "A;B;C" gives ["A", "B;C"], and "A;" gives ["A", ""]. Date-range code
     * relies on this to tell a missing "to" from an empty one.
     */
    private static String[] getDrgSplitValue(InputField field) {
        return field.getValue().split(Pattern.quote(getSeparator(field)), 2);
    }

    /**
     * Set the left side of the condition for the given InputField
     */
    public static void setRangeMinValue(InputField field, String value) {
        // Blank input is ignored and leaves the value unchanged. Only the left part is replaced,
        // so "3;8" set to 5 becomes "5;8". A value with no separator is fully replaced.
        if (value != null && !value.trim().isEmpty()) {
            String[] split = getSplitValue(field);

            if (split.length > 1) {
                field.setValue(value + getSeparator(field) + split[1]);
            } else {
                field.setValue(value);
            }
        }
    }

    /**
     * Set the right side of the condition for the given InputField
     */
    public static void setRangeMaxValue(InputField field, String value) {
        // Blank input is ignored. The left part is kept, so "3;8" set to 9 becomes "3;9", and "3"
        // becomes "3;9". A value such as ";", which splits to nothing, becomes "9;9".
        if (value != null && !value.trim().isEmpty()) {
            String[] split = getSplitValue(field);

            if (split.length > 0) {
                field.setValue(split[0] + getSeparator(field) + value);
            } else {
                field.setValue(value + getSeparator(field) + value);
            }
        }
    }

    /**
     * Returns the ExtAttribute "Sep", if not found the DEFAULT_SEPARATOR is returned
     */
    private static String getSeparator(InputField field) {
        if (field.isGraphComp()) {
            String sep = field.getExtAttributeByName(field.getGraphComp().getXmlAttributeValue(), "Sep");
            // Unlike getJLSeparator, the attribute is not trimmed here, so a whitespace-only "Sep"
            // is used as it stands.
            if (sep != null && !sep.isEmpty()) {
                return sep;
            }
        }
        return DEFAULT_SEPARATOR;
    }

    /**
     * Convert a color in RGB format to hex format
     */
    public static String fromRgbToHex(String rgb) {
        // Expects exactly 12 characters in the form R###G###B###. Each channel is read from just
        // after its letter up to a fixed end index. "R255G000B128" gives 255, 0 and 128, which
        // produce "ff0080".
        if (rgb != null && rgb.length() == 12) {
            try {
                int r = Integer.parseInt(rgb.substring(rgb.indexOf('R') + 1, 4));
                int g = Integer.parseInt(rgb.substring(rgb.indexOf('G') + 1, 8));
                int b = Integer.parseInt(rgb.substring(rgb.indexOf('B') + 1, 12));
                // A channel outside 0..255 makes the method fall through and return null. Any
                // parse or index failure also returns null.
                if (isValidRgbColor(r) && isValidRgbColor(g) && isValidRgbColor(b)) {
                    return String.format("%02x%02x%02x", r, g, b);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Convert a color in hex format to RGB format
     */
    public static String fromHexToRgb(String hex) {

        // Expects six hex digits with no prefix. Each pair becomes a zero-padded three-digit
        // decimal, so "ff0080" gives "R255G000B128", the inverse of fromRgbToHex apart from letter
        // case.
        if (hex != null && hex.length() == 6) {
            try {
                int r = Integer.parseInt(hex.substring(0, 2), 16);
                int g = Integer.parseInt(hex.substring(2, 4), 16);
                int b = Integer.parseInt(hex.substring(4, 6), 16);

                return String.format("R%03dG%03dB%03d", r, g, b);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static boolean isValidRgbColor(int value) {
        return (value >= 0 && value <= 255);
    }

    public static Date getFieldAsDate(InputField field) {
        Date date = null;
        // Only date fields whose object code is non-blank are parsed. Everything else yields null.
        if (field.isDate() && null != field.getTelbetixObject() && null != field.getTelbetixObject().getCodice() && !"".equals(field.getTelbetixObject().getCodice().trim())) {
            try {
                String sDate = field.getTelbetixObject().getCodice().trim();
                // A code made only of zeros, such as "00000000", is treated as no date rather than
                // parsed.
                if (!"".equals(sDate) && !("".equals(sDate.replaceAll("0", "")))) {
                    SimpleDateFormat sdf = getDateFormatFromObject(field.getTelbetixObject());
                    if (sdf != null) {
                        date = sdf.parse(sDate);
                    }
                }
            } catch (ParseException e) {
                // A code that does not match the pattern is logged and gives null, the same result
                // as an unknown format.
                LOGGER.error("InputFieldUtils.getFieldAsDate error: " + e.getMessage());
                return date;
            }
        }
        return date;
    }

    private static SimpleDateFormat getDateFormatFromObject(TelbetixObject so) {
        // JL objects take their parametro from the JL-specific accessor. All others use the
        // object's own parametro.
        String parametro = so.isJLTelbetixObject() ? so.getTelbetixObjectJLParametro() : so.getParametro();

        // Only these four values give a format. Any other value gives null, which callers treat as
        // "no date".
        switch (parametro) {
            case "*YYMD":
                return new SimpleDateFormat("yyyyMMdd");
            case "*DMYY":
                return new SimpleDateFormat("ddMMyyyy");
            case "*YMD":
                return new SimpleDateFormat("yyMMdd");
            case "*DMY":
                return new SimpleDateFormat("ddMMyy");
            default:
                return null;
        }
    }

    public static void setFieldAsDate(InputField field, Date date) {
        // A null date, or a field that is not a date field, clears the value. A date field whose
        // parametro has no known format keeps its old value.
        if (field.isDate() && null != date) {
            SimpleDateFormat sdf = getDateFormatFromObject(field.getTelbetixObject());
            if (sdf != null) {
                field.setValue(sdf.format(date));
            }

        } else {
            field.setValue("");
        }
    }

    /**
     * Returns the right side of a range, or the single value when there is no separator. When the
     * value is blank or splits to nothing, it returns the Min/Max midpoint instead.
     */
    public static String getRangeMax(InputField field) {
        String value = field.getValue();

        if (value != null && !value.trim().isEmpty()) {
            String[] split = getSplitValue(field);

            if (split.length > 1) {
                return split[1];
            } else if (split.length > 0) {
                return split[0];
            }
        }

        return getRangeDefaultValue(field);
    }

    public static TelbetixObject getTelbetixObjectFromJL(InputField field) {
        // Builds a detached object whose class comes from the field's JL tipo and parametro, while
        // code and text are copied from the field's own object.
        TelbetixObject so = new TelbetixObject();
        TelbetixClass sc = new TelbetixClass();
        sc.setTipo(field.getTelbetixObjectJLTipo());
        sc.setParametro(field.getTelbetixObjectJLParametro());
        so.setTelbetixClass(sc);
        so.setCodice(field.getTelbetixObject().getCodice());
        so.setTesto(field.getTelbetixObject().getTesto());
        return so;
    }

    public static List<TelbetixObject> getTelbetixObjectList(InputField field) {
        TelbetixObject telbetixObject = field.isJLTelbetixObject() ? field.getTelbetixObjectFromJL() : field.getTelbetixObject();
        // The code is split on the literal separator and empty pieces are dropped, so "A;;B"
        // yields two objects, A and B, each with the source object's tipo and parametro.
        String[] codes = telbetixObject.getCodice().split(Pattern.quote(field.getJLSeparator()));
        return Arrays.stream(codes)
                .filter(code -> !code.isEmpty())
                .map(code -> new TelbetixObject(telbetixObject.getTipo(), telbetixObject.getParametro(), code))
                .collect(Collectors.toList());
    }

    /**
     * Verify if the field contains a generic object
     */
    public static boolean isOggettoGenerico(InputField field) {
        String tp = field.getTelbetixObject().getTipo().trim();
        // The type is trimmed first, so "*", "**", spaces or an empty type all count as generic.
        return ("**".equals(tp) || "".equals(tp) || "*".equals(tp));
    }

    public static boolean isDynamicCombo(InputField field) {
        // A combo is dynamic when its oggetto contains both '[' and ']' in any order, or when both
        // Tfk and Pfk are set.
        return field.isCombo() &&
                ((field.getOggetto().indexOf('[') >= 0 && field.getOggetto().indexOf(']') >= 0) || (field.getTfk() != null && field.getPfk() != null));
    }

    public static String getJLSeparator(InputField field) {
        if (field.isGraphComp()) {
            String sep = field.getExtAttributeByName(field.getGraphComp().getXmlAttributeValue(), "Sep");
            if (sep != null && !sep.trim().isEmpty()) {

                return sep.trim();
            }
        }
        return DEFAULT_SEPARATOR;
    }

    public static Date getFieldAsTime(InputField field) {
        LocalTime time = field.getTelbetixObject().asLocalTime();
        if (time != null) {
            // The parsed time is attached to today's date in the system default zone. A code that
            // is not a valid time gives null.
            return Date.from(LocalDate.now().atTime(time).atZone(ZoneId.systemDefault()).toInstant());
        }
        return null;
    }

    public static void setFieldAsTime(InputField field, Date date) {
        // The pattern comes from the field's object, so the written string matches what
        // asLocalTime reads back.
        if ((field.isTime() || field.isTimePicker()) && null != date) {
            SimpleDateFormat dateformathhmmss = new SimpleDateFormat(field.getTelbetixObject().getTimePattern());
            String sDate = dateformathhmmss.format(date);
            field.setValue(sDate);
        }
        // A null date clears the value whatever the field type. A non-null date on a field that is
        // not a time field is ignored.
        if (date == null) {
            field.setValue("");
        }
    }

    public static void setTelbetixObject(InputField field, TelbetixObject o) {
        TelbetixObject telbetixObject = o;
        // A null object is replaced by a blank object of the field's current class, which clears
        // the value below.
        if (telbetixObject == null) {
            telbetixObject = new TelbetixObject();
            telbetixObject.setTelbetixClass(field.getTelbetixObject().getTelbetixClass());
            telbetixObject.setCodice("");
            telbetixObject.setTesto("");
        } else if (!telbetixObject.getTelbetixClass().equals(field.getTelbetixObject().getTelbetixClass())) {
            LOGGER.warn("WORST CASE SCENARIO: TelbetixClass was expected to be {} instead of {} Solved forcing override of TelbetixClass to {}",
                    field.getTelbetixObject().getTelbetixClass(),
                    o.getTelbetixClass(),
                    field.getTelbetixObject().getTelbetixClass());
            // This mutates the caller's object so that the field's class never changes through
            // this method.
            telbetixObject.setTelbetixClass(field.getTelbetixObject().getTelbetixClass());
        }
        TelbetixObject so = field.getTelbetixObject();
        // The field's own object is updated in place, with only class and text copied. The code
        // reaches the field through setValue.
        if (!so.equals(telbetixObject)) {
            so.setTelbetixClass(telbetixObject.getTelbetixClass());
            so.setTesto(telbetixObject.getTesto());
        }
        field.setValue(telbetixObject.getCodice());
    }

    public static Date getDrnFrom(InputField field) {
        String value = field.getValue();

        if (value != null && !value.trim().isEmpty()) {
            // The from-date is the text before the first separator. A blank value, an unknown
            // format or a parse failure gives null.
            String[] split = getDrgSplitValue(field);

            if (split.length > 0) {
                SimpleDateFormat sdf = getDateFormatFromObject(field.getTelbetixObject());
                if (sdf != null) {
                    try {
                        return sdf.parse(split[0]);
                    } catch (ParseException e) {
                        LOGGER.error("InputFieldUtils.getDrnFrom error: " + e.getMessage());
                        return null;
                    }
                } else
                    return null;
            }
        }

        return null;
    }

    public static Date getDrnTo(InputField field) {
        String value = field.getValue();

        if (value != null && !value.trim().isEmpty()) {
            // The to-date is the text after the first separator. When there is none, the from-part
            // is used, so a single date acts as both ends of the range.
            String[] split = getDrgSplitValue(field);

            String v;

            if (split.length > 1) {
                v = split[1];
            } else if (split.length > 0) {
                v = split[0];
            } else {
                v = null;
            }

            if (v != null) {
                SimpleDateFormat sdf = getDateFormatFromObject(field.getTelbetixObject());
                if (sdf != null) {
                    try {
                        return sdf.parse(v);
                    } catch (ParseException e) {
                        LOGGER.error("InputFieldUtils.getDrnFrom error: " + e.getMessage());
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public static void setDrnFrom(InputField field, Date date) {
        // The existing "to" part is kept only when the value already contains a separator.
        String[] split = getDrgSplitValue(field);
        String to;

        if (split.length >= 2) {
            to = split[1];
        } else {
            to = EMPTY_DATE_CODE;
        }

        if (date != null) {
            SimpleDateFormat sdf = getDateFormatFromObject(field.getTelbetixObject());
            // With an unknown format the "from" side becomes EMPTY_DATE_CODE, and the separator
            // and "to" part are still written.
            String from = sdf != null ? sdf.format(date) : EMPTY_DATE_CODE;
            field.setValue(from + getSeparator(field) + to);
        } else {
            // A null "from" drops the "to" part too and leaves only the separator.
            field.setValue(getSeparator(field));
        }
    }

    public static void setDrnTo(InputField field, Date date) {
        String[] split = getDrgSplitValue(field);
        String from;

        if (split.length >= 1) {
            from = split[0];
        } else {
            from = EMPTY_DATE_CODE;
        }

        // A "to" date cannot be stored without a "from": a blank "from" reduces the value to the
        // separator and ignores the date.
        if (from.trim().isEmpty()) {
            field.setValue(getSeparator(field));
        } else if (date != null) {
            SimpleDateFormat sdf = getDateFormatFromObject(field.getTelbetixObject());
            String to = sdf != null ? sdf.format(date) : EMPTY_DATE_CODE;
            field.setValue(from + getSeparator(field) + to);
        } else {
            // A null date keeps "from" and the trailing separator, so getDrnTo then falls back
            // to... no fallback occurs here, because the split yields an empty second part, which
            // fails to parse.
            field.setValue(from + getSeparator(field));
        }
    }

    public static void updateImageButtonValue(TelbetixObject image, InputField field) {
        // Only OIB and MIB components are handled. Every other component returns without changes.
        if (!GraphComp.OIB.equals(field.getGraphComp()) && !GraphComp.MIB.equals(field.getGraphComp())) {
            return;
        }
        if (GraphComp.MIB.equals(field.getGraphComp())) {
            // For MIB each call toggles the image: it is added when absent and removed when
            // present, using equals. A null list starts a new one holding just the image.
            List<TelbetixObject> fieldObjs = field.getTelbetixObjectList();
            if (fieldObjs == null) {
                fieldObjs = new ArrayList<>();
                fieldObjs.add(image);
                field.setTelbetixObjectList(fieldObjs);
            } else {
                if (fieldObjs.contains(image)) {
                    fieldObjs.remove(image);
                } else
                    fieldObjs.add(image);
                field.setTelbetixObjectList(fieldObjs);
            }
        } else {
            // For OIB a single selection is toggled: choosing the current image clears it, and any
            // other image replaces it.
            if (image.equals(field.getTelbetixObject()))
                field.setTelbetixObject(null);
            else
                field.setTelbetixObject(image);
        }
    }
}
