/*
 * Holds the id and text strings Gson reads from the "-Id" and "#text" keys, and returns them after
 * a Tag entry as an ordered map and its JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

/**
 * The signature value: its id and the value text.
 */
public class DsSignatureValue implements LinkedMappable {

    private static final String TAG = "DsSignatureValue";

    @SerializedName("-Id")
    @Expose
    private String id;
    @SerializedName("#text")
    @Expose
    private String text;


    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Order is Tag, -Id, #text, with the serialized names reused as keys.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-Id", this.id);
        linkedHashMap.put("#text", this.text);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        // Default Gson drops either field when it is null.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
