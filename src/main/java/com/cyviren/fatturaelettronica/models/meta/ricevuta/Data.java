/*
 * Holds the zone, day and hour strings Gson fills by their serialized names, and exposes them as
 * an ordered map and its JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevuta;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

/**
 * The date of a PEC receipt: its time zone, day and hour.
 */
public class Data implements LinkedMappable {

    private static final String TAG = "Data";

    @SerializedName("zona")
    @Expose
    private String zona;
    @SerializedName("giorno")
    @Expose
    private String giorno;
    @SerializedName("ora")
    @Expose
    private String ora;


    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Insertion order fixes the output as Tag, Zona, Giorno, Ora; unset fields stay in as null
        // values.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("Zona", this.zona);
        linkedHashMap.put("Giorno", this.giorno);
        linkedHashMap.put("Ora", this.ora);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        // Default Gson skips null map values, so an unset field has no key here.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
