/*
 * Converts colour codes written as R, G and B followed by three digits each into CSS rgb()
 * notation.
 */
package it.zenviro.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TelbetixUtils {

    /**
     * Each channel needs exactly three digits, in R, G, B order. matches covers the whole value,
     * so reordered channels or surrounding spaces pass through unchanged.
     */
    private static final Pattern RGB = Pattern.compile("R(\\d{3})G(\\d{3})B(\\d{3})");

    // "R255G000B128" gives "rgb(255,0,128)"; any other value is returned unchanged.
    public static String getRGB(String value) {
        Matcher m = RGB.matcher(value);
        if (!m.matches()) {
            return value;
        }
        return "rgb(" + Integer.parseInt(m.group(1)) + "," + Integer.parseInt(m.group(2)) + "," + Integer.parseInt(m.group(3)) + ")";
    }
}
