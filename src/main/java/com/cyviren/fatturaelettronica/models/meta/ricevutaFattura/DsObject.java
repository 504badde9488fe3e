/*
 * Wraps one optional XadesQualifyingProperties and exposes it as a map or JSON string. getMap
 * delegates to that object's own getMap, so its "Tag" and keys appear one level down.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsObject implements LinkedMappable {

    private static final String TAG = "DsObject";

    @SerializedName("xades:QualifyingProperties")

    @Expose
    private XadesQualifyingProperties xadesQualifyingProperties;

    public XadesQualifyingProperties getXadesQualifyingProperties() {
        return xadesQualifyingProperties;
    }

    public void setXadesQualifyingProperties(XadesQualifyingProperties xadesQualifyingProperties) {
        this.xadesQualifyingProperties = xadesQualifyingProperties;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        // When nothing is set, the map holds only the "Tag" entry, and getMapString yields a JSON
        // object with just that key.
        if (this.xadesQualifyingProperties != null)
            linkedHashMap.put("xades:QualifyingProperties", this.xadesQualifyingProperties.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
