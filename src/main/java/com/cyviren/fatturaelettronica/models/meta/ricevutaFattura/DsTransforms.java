/*
 * Wraps a single DsTransform rather than a list, so only one transform can be held. getMap nests
 * that transform's map under "ds:Transform", and getMapString converts the map to JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsTransforms implements LinkedMappable {

    private static final String TAG = "DsTransforms";

    @SerializedName("ds:Transform")

    @Expose
    private DsTransform dsTransform;

    public DsTransform getDsTransform() {
        return dsTransform;
    }

    public void setDsTransform(DsTransform dsTransform) {
        this.dsTransform = dsTransform;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        // With no transform set, the map carries only "Tag".
        if (this.dsTransform != null)
            linkedHashMap.put("ds:Transform", this.dsTransform.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
