/*
 * Holds three strings, tipo, percentuale and importo, and renders them as an ordered display map
 * and JSON. Nothing here parses or checks them, so a percentage or amount is stored exactly as
 * given. The fields cross Android components through Parcel, with writeToParcel and the Parcel
 * constructor both using the order tipo, percentuale, importo.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class ScontoMaggiorazione implements Parcelable, LinkedMappable {

    private static final String TAG = "Sconto o Maggiorazione";

    public static final Creator<ScontoMaggiorazione> CREATOR = new Creator<ScontoMaggiorazione>() {
        @Override
        public ScontoMaggiorazione createFromParcel(Parcel in) {
            return new ScontoMaggiorazione(in);
        }

        @Override
        public ScontoMaggiorazione[] newArray(int size) {
            return new ScontoMaggiorazione[size];
        }
    };

    /**
     * Gson maps each field to the capitalised key in SerializedName when serialising this object
     * directly.
     */
    @Expose
    @SerializedName("Tipo")
    private String tipo;
    @Expose
    @SerializedName("Percentuale")
    private String percentuale;
    @Expose
    @SerializedName("Importo")
    private String importo;

    /**
     * Returns a new insertion-ordered map on each call, with the entries in declaration order
     * after the tag.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG );
        // The tipo value is shown under the label "Sconto o Maggiorazione", the same text as TAG.
        // So the map holds that text both as the Tag value and as a key, for example
        // {"Tag":"Sconto o Maggiorazione","Sconto o Maggiorazione":"SC",...}.
        map.put( "Sconto o Maggiorazione", tipo );
        map.put( "Percentuale", percentuale );
        map.put( "Importo", importo );

        return map;
    }

    @Override
    public String getMapString() {
        // With Gson's defaults, entries with null values are omitted from the JSON.
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    /**
     * Reads in the same order writeToParcel writes. All three are strings, so a wrong order would
     * swap values silently.
     */
    protected ScontoMaggiorazione(Parcel in) {
        tipo = (String) in.readValue( String.class.getClassLoader( ) );
        percentuale = (String) in.readValue( String.class.getClassLoader( ) );
        importo = (String) in.readValue( String.class.getClassLoader( ) );
    }

    public ScontoMaggiorazione() {
    }

    /**
     * Arguments are kept as given; a null in any position simply leaves that field unset.
     */
    public ScontoMaggiorazione(String tipo, String percentuale, String importo) {
        this.tipo = tipo;
        this.percentuale = percentuale;
        this.importo = importo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * Changes this instance and returns it, allowing calls such as new
     * ScontoMaggiorazione().withTipo(t).withImporto(i).
     */
    public ScontoMaggiorazione withTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getPercentuale() {
        return percentuale;
    }

    public void setPercentuale(String percentuale) {
        this.percentuale = percentuale;
    }

    public ScontoMaggiorazione withPercentuale(String percentuale) {
        this.percentuale = percentuale;
        return this;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String importo) {
        this.importo = importo;
    }

    public ScontoMaggiorazione withImporto(String importo) {
        this.importo = importo;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type marker for each value, which lets null fields round-trip as null.
        dest.writeValue( tipo );
        dest.writeValue( percentuale );
        dest.writeValue( importo );
    }
}
