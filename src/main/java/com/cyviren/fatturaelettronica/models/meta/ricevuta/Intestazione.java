/*
 * Holds the sender, recipients, reply address and subject Gson fills by serialized name, and
 * exposes them as an ordered map and its JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevuta;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

/**
 * The header of a PEC receipt: sender, recipients, reply address and subject. Recipients may be one element or several, so they are kept as parsed.
 */
public class Intestazione implements LinkedMappable {

    private static final String TAG = "Intestazione";

    @SerializedName("mittente")
    @Expose
    private String mittente;
    /**
     * Typed Object, so Gson keeps whatever shape arrives: a String, a list or a map.
     */
    @SerializedName("destinatari")
    @Expose
    private Object destinatari;
    @SerializedName("risposte")
    @Expose
    private String risposte;
    @SerializedName("oggetto")
    @Expose
    private String oggetto;


    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Entries follow insertion order: Tag, Mittente, Destinatari, Risposte, Oggetto.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("Mittente", this.mittente);
        // The recipients go in with the shape they were parsed into, so getMapString writes a
        // string, array or object here.
        linkedHashMap.put("Destinatari", this.destinatari);
        linkedHashMap.put("Risposte", this.risposte);
        linkedHashMap.put("Oggetto", this.oggetto);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
