/*
 * Holds only the receipt type string from the "tipo" key, and exposes it as a two-entry ordered
 * map, with the tag first and the type second, or as that map in JSON form.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevuta;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

public class Ricevuta implements LinkedMappable
{
    private static final String TAG = "Ricevuta";

    @SerializedName("tipo")
    @Expose
    private String tipo;

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);

        // Dados
        map.put("Tipo", this.tipo);

        return map;
    }

    @Override
    public String getMapString() {
        // A null tipo still yields valid JSON, because a default Gson drops the null entry and
        // keeps only the tag.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    public String getTipo()
    {
        return tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }
}
