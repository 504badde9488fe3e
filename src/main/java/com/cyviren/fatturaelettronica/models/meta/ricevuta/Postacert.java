/*
 * Models the top-level certified-mail envelope of a receipt: a type, an error text, a header and a
 * data block, each bound by Gson from a lowercase JSON key. getMap lists these under capitalised
 * labels in a fixed order, nesting the header's and the data block's own maps, and getMapString
 * serializes the result.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevuta;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

public class Postacert implements LinkedMappable
{
    private static final String TAG = "Postacert";

    @SerializedName("tipo")
    @Expose
    private String tipo;
    @SerializedName("errore")
    @Expose
    private String errore;
    @SerializedName("intestazione")
    @Expose
    private Intestazione intestazione;
    @SerializedName("dati")
    @Expose
    private Dati dati;

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        // intestazione and dati are both dereferenced below, so each must be set before getMap is
        // called, or a NullPointerException is thrown; tipo and errore may be null.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);

        // Dati
        map.put("Tipo", this.tipo);
        map.put("Errore", errore);
        map.put("Intestazione", this.intestazione.getMap());
        map.put("Dati", this.dati.getMap());

        return map;
    }

    @Override
    public String getMapString() {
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

    public String getErrore()
    {
        return errore;
    }

    public void setErrore(String errore)
    {
        this.errore = errore;
    }

    public Intestazione getIntestazione()
    {
        return intestazione;
    }

    public void setIntestazione(Intestazione intestazione)
    {
        this.intestazione = intestazione;
    }

    public Dati getDati()
    {
        return dati;
    }

    public void setDati(Dati dati)
    {
        this.dati = dati;
    }
}
