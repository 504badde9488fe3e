/*
 * Holds the data section of a receipt message, which Gson binds from keys such as
 * "gestore-emittente" and "msgid", together with nested Data and Ricevuta objects. getMap gathers
 * these values into an ordered label map, and getMapString turns that map into JSON.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevuta;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

public class Dati implements LinkedMappable
{
    private static final String TAG = "Dati";

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("identificativo")
    @Expose
    private String identificativo;
    /**
     * The hyphen in the key rules out a matching field name, so the annotation maps the key to
     * this field.
     */
    @SerializedName("gestore-emittente")
    @Expose
    private String gestoreEmittente;
    @SerializedName("msgid")
    @Expose
    private String msgid;
    @SerializedName("ricevuta")
    @Expose
    private Ricevuta ricevuta;

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        // data must be non-null before getMap runs, because the "Data" entry is built by calling
        // data.getMap().
        LinkedHashMap<String, Object> map =  new LinkedHashMap<>();
        map.put("Tag", TAG);

        // Dados
        map.put("Data", this.data.getMap());
        map.put("Gestore-emittente", this.gestoreEmittente);
        map.put("Msgid", this.msgid);
        map.put("Ricevuta", this.ricevuta);

        return map;
    }

    @Override
    public String getMapString() {
        // Serializes the label map, so the JSON keys are the labels above rather than the
        // annotated JSON keys.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    public Data getData()
    {
        return data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

    public String getIdentificativo()
    {
        return identificativo;
    }

    public void setIdentificativo(String identificativo)
    {
        this.identificativo = identificativo;
    }

    public String getGestoreEmittente()
    {
        return gestoreEmittente;
    }

    public void setGestoreEmittente(String gestoreEmittente)
    {
        this.gestoreEmittente = gestoreEmittente;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public Ricevuta getRicevuta()
    {
        return ricevuta;
    }

    public void setRicevuta(Ricevuta ricevuta)
    {
        this.ricevuta = ricevuta;
    }
}
