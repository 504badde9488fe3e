/*
 * Root of a parsed receipt, holding one postacert envelope; getMap nests that envelope's map under
 * the "postacert" key after the tag, and getMapString returns the whole tree as JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevuta;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

public class RicevutaDatiFattura implements LinkedMappable
{
    private static final String TAG = "RicevutaDatiFattura";

    @SerializedName("postacert")
    @Expose
    private Postacert postacert;

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        // postacert must be set first, because getMap calls postacert.getMap(), which in turn
        // needs the envelope's header and data to be set.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);

        // Dados
        map.put("postacert", this.postacert.getMap());

        return map;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    public Postacert getPostacert()
    {
        return postacert;
    }

    public void setPostacert(Postacert postacert)
    {
        this.postacert = postacert;
    }
}
