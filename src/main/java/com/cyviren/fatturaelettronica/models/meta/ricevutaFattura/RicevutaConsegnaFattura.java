/*
 * Top of the receipt tree: wraps one Ns3RicevutaConsegna under the "ns3:RicevutaConsegna" key.
 * Calling getMap here walks the whole tree, signature included, through each nested getMap.
 * getMapString returns that tree as one JSON string.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class RicevutaConsegnaFattura implements LinkedMappable {

    private static final String TAG = "RicevutaConsegnaFattura";

    @SerializedName("ns3:RicevutaConsegna")

    @Expose
    private Ns3RicevutaConsegna ns3RicevutaConsegna;

    public Ns3RicevutaConsegna getNs3RicevutaConsegna() {
        return ns3RicevutaConsegna;
    }

    public void setNs3RicevutaConsegna(Ns3RicevutaConsegna ns3RicevutaConsegna) {
        this.ns3RicevutaConsegna = ns3RicevutaConsegna;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        // With no Ns3RicevutaConsegna set, getMapString returns just
        // {"Tag":"RicevutaConsegnaFattura"}.
        if (this.ns3RicevutaConsegna != null)
            linkedHashMap.put("ns3:RicevutaConsegna", this.ns3RicevutaConsegna.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
