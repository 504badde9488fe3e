/*
 * Wraps the single ns3:FileMetadati object of an invoice metadata file, and renders it as an
 * ordered map of the tag plus that object's own map, or as JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.metadati;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

public class MetaDatiFattura implements LinkedMappable
{
    private static final String TAG = "Meta Dati Fattura";

    /**
     * The key contains a colon and so cannot be a field name, which is why the annotation binds
     * it.
     */
    @SerializedName("ns3:FileMetadati")
    @Expose
    private Ns3FileMetadati ns3FileMetadati;

    public Ns3FileMetadati getNs3FileMetadati() {
        return ns3FileMetadati;
    }

    public void setNs3FileMetadati(Ns3FileMetadati ns3FileMetadati) {
        this.ns3FileMetadati = ns3FileMetadati;
    }

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);

        // ns3FileMetadati must be set before this call, or a NullPointerException is thrown.
        map.put("ns3:FileMetadati", ns3FileMetadati.getMap());
        return map;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
