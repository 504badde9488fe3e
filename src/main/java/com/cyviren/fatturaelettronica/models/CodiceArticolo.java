/*
 * Holds an article code as a pair of strings, codiceTipo and codiceValore, which Gson fills from
 * the keys CodiceTipo and CodiceValore and which are passed between Android components as a
 * Parcelable. getMap turns the pair into an ordered label-to-value map that starts with a Tag
 * entry. getMapString serializes that map rather than the fields, so its JSON uses the spaced
 * display labels as keys.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class CodiceArticolo implements Parcelable, LinkedMappable {

    /**
     * Label stored under the "Tag" key, so a reader of the map can tell which model produced it.
     */
    private static final String TAG = "Codice Articolo";

    @SerializedName("CodiceTipo")
    @Expose
    private String codiceTipo;
    @SerializedName("CodiceValore")
    @Expose
    private String codiceValore;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // A LinkedHashMap keeps insertion order, so the labels come out in the order they are put
        // here. With Gson's default settings, entries whose value is null are left out of
        // getMapString's JSON.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("Codice Tipo", codiceTipo);
        map.put("Codice Valore", codiceValore);
        return map;
    }

    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * Reads the two values in the same order writeToParcel wrote them. Swapping the order on
     * either side would put the type into the value field.
     */
    protected CodiceArticolo(Parcel in) {
        this.codiceTipo = (String) in.readValue(String.class.getClassLoader());
        this.codiceValore = (String) in.readValue(String.class.getClassLoader());
    }

    public CodiceArticolo() { }

    public CodiceArticolo(String codiceTipo, String codiceValore) {
        super();
        this.codiceTipo = codiceTipo;
        this.codiceValore = codiceValore;
    }

    public String getCodiceTipo() {
        return codiceTipo;
    }

    public void setCodiceTipo(String codiceTipo) {
        this.codiceTipo = codiceTipo;
    }

    /**
     * Sets the field on this same object and returns it so calls can be chained; no copy is made.
     */
    public CodiceArticolo withCodiceTipo(String codiceTipo) {
        this.codiceTipo = codiceTipo;
        return this;
    }

    public String getCodiceValore() {
        return codiceValore;
    }

    public void setCodiceValore(String codiceValore) {
        this.codiceValore = codiceValore;
    }

    public CodiceArticolo withCodiceValore(String codiceValore) {
        this.codiceValore = codiceValore;
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(codiceTipo);
        dest.writeValue(codiceValore);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CodiceArticolo> CREATOR = new Parcelable.Creator<CodiceArticolo>() {

        @Override
        public CodiceArticolo createFromParcel(Parcel in) {
            return new CodiceArticolo(in);
        }

        @Override
        public CodiceArticolo[] newArray(int size) {
            return new CodiceArticolo[size];
        }
    };

}
