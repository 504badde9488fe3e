/*
 * Holds the office code and description Gson fills from the receipt's Codice and Descrizione keys,
 * and exposes them as an ordered map and its JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

/**
 * The recipient office of a delivery receipt: its code and description.
 */
public class Destinatario implements LinkedMappable {

    private static final String TAG = "Destinatario";

    @SerializedName("Codice")
    @Expose
    private String codice;
    @SerializedName("Descrizione")
    @Expose
    private String descrizione;


    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Keys come out in the order Tag, Codice, Descrizione; an unset field stays as a null
        // value.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("Codice", this.codice);
        linkedHashMap.put("Descrizione", this.descrizione);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        // Default Gson leaves null values out of the string.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
