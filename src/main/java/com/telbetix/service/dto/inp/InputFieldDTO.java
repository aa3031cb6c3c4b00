/*
 * Flat copy of an InputField, filled and read by InputField2DTOConverter. The object is kept as
 * its own DTO. The graphic component is kept as the name of a GraphComp constant, or null when
 * there is none. Oggetto, tfk and pfk pass through unchanged.
 */
package com.telbetix.service.dto.inp;

import com.telbetix.service.dto.TelbetixObjectDTO;

import java.util.Map;

public class InputFieldDTO {

    private TelbetixObjectDTO telbetixObject;
    private String graphComp;
    /**
     * Outer keys name graphic components and inner maps hold each component's attributes by name,
     * the same layout InputField.getExtAttributeByName reads.
     */
    private Map<String, Map<String, String>> extAttributes;
    private String oggetto;
    private String tfk;
    private String pfk;

    public TelbetixObjectDTO getTelbetixObject() {
        return telbetixObject;
    }

    public void setTelbetixObject(TelbetixObjectDTO telbetixObject) {
        this.telbetixObject = telbetixObject;
    }

    public String getGraphComp() {
        return graphComp;
    }

    public void setGraphComp(String graphComp) {
        this.graphComp = graphComp;
    }

    public Map<String, Map<String, String>> getExtAttributes() {
        return extAttributes;
    }

    public void setExtAttributes(Map<String, Map<String, String>> extAttributes) {
        this.extAttributes = extAttributes;
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }

    public String getTfk() {
        return tfk;
    }

    public void setTfk(String tfk) {
        this.tfk = tfk;
    }

    public String getPfk() {
        return pfk;
    }

    public void setPfk(String pfk) {
        this.pfk = pfk;
    }
}
