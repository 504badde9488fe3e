/*
 * Holds two Strings under the serialized names Data and TotalePercorso. It exposes them through
 * Gson, through an ordered labeled map with its JSON, and through an Android Parcel whose writer
 * and reader must keep the same value order.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiVeicoli implements Parcelable, LinkedMappable {

    private static final String TAG = "Dati Veicoli";
    @Expose
    @SerializedName("Data")
    private String data;
    @Expose
    @SerializedName("TotalePercorso")
    private String totalePercorso;


    /**
     * "Tag" comes first, and both entries are put even when null. For example, with data "X" and
     * totalePercorso unset, the map is Tag, Data=X, Totale Percorso=null.
     */
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("Data", data);
        map.put("Totale Percorso", totalePercorso);
        return map;
    }

    @Override
    public String getMapString() {
        // A default Gson omits the null entry, so the example above becomes JSON with just "Tag"
        // and "Data".
        return new Gson().toJson(getMap());
    }

    /**
     * Reads back in the same order writeToParcel writes. Swapping the two lines would exchange the
     * values silently, since both are Strings.
     */
    protected DatiVeicoli(Parcel in) {
        data = ((String) in.readValue(String.class.getClassLoader()));
        totalePercorso = ((String) in.readValue(String.class.getClassLoader()));
    }

    public DatiVeicoli() {
    }

    public DatiVeicoli(String data, String totalePercorso) {
        super();
        this.data = data;
        this.totalePercorso = totalePercorso;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public DatiVeicoli withData(String data) {
        this.data = data;
        return this;
    }

    public String getTotalePercorso() {
        return totalePercorso;
    }

    public void setTotalePercorso(String totalePercorso) {
        this.totalePercorso = totalePercorso;
    }

    public DatiVeicoli withTotalePercorso(String totalePercorso) {
        this.totalePercorso = totalePercorso;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
        dest.writeValue(totalePercorso);
    }

    /**
     * Android finds this static CREATOR field by name. It rebuilds instances through the protected
     * constructor and allocates arrays of nulls.
     */
    public final static Parcelable.Creator<DatiVeicoli> CREATOR = new Creator<DatiVeicoli>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DatiVeicoli createFromParcel(Parcel in) {
            return new DatiVeicoli(in);
        }

        public DatiVeicoli[] newArray(int size) {
            return (new DatiVeicoli[size]);
        }

    };

}
