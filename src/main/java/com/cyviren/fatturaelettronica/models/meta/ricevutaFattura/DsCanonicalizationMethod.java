/*
 * Holds the one algorithm string Gson fills from the "-Algorithm" key and exposes it, under a Tag
 * entry, as an ordered map and its JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

/**
 * The canonicalization algorithm of the signed info.
 */
public class DsCanonicalizationMethod implements LinkedMappable {

    private static final String TAG = "DsCanonicalizationMethod";

    @SerializedName("-Algorithm")
    @Expose
    private String algorithm;


    @Override
    public LinkedHashMap<String, Object> getMap() {
        // The same "-Algorithm" key is reused on output, after the Tag entry.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-Algorithm", this.algorithm);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        // A null algorithm is dropped by default Gson, leaving only Tag.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
