/*
 * Holds the id and signed signature properties Gson reads by serialized name, returned after a Tag
 * entry as an ordered map and its JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

/**
 * The signed properties of the XAdES qualifying properties, kept as parsed.
 */
public class XadesSignedProperties implements LinkedMappable {

    private static final String TAG = "XadesSignedProperties";

    @SerializedName("-Id")
    @Expose
    private String id;
    /**
     * Typed Object, so Gson's default reading keeps the nested content as maps, lists and plain
     * values without a model.
     */
    @SerializedName("xades:SignedSignatureProperties")
    @Expose
    private Object signedSignatureProperties;


    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-Id", this.id);
        // The nested value goes in unchanged, so getMapString writes it back as nested JSON.
        linkedHashMap.put("xades:SignedSignatureProperties", this.signedSignatureProperties);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
