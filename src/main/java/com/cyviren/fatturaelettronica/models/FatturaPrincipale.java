/*
 * Holds NumeroFatturaPrincipale and DataFatturaPrincipale as two strings and exposes them as a
 * labelled ordered map, as JSON of that map, and through an Android Parcel whose read and write
 * order must match.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class FatturaPrincipale implements Parcelable, LinkedMappable {

    /**
     * Written under "Tag" in the map.
     */
    private final static String TAG = "Fattura Principale";

    @SerializedName("NumeroFatturaPrincipale")
    @Expose
    private String numeroFatturaPrincipale;
    @SerializedName("DataFatturaPrincipale")
    @Expose
    private String dataFatturaPrincipale;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Both entries are always put after Tag, even when null, and their labels differ from the
        // SerializedName names, so JSON from getMapString uses these spaced labels.
        LinkedHashMap<String,Object>map=new LinkedHashMap<>();
        map.put("Tag",TAG);
        map.put("Numero Fattura Principale",numeroFatturaPrincipale);
        map.put("Data Fattura Principale",dataFatturaPrincipale);
        return map;
    }

    @Override
    public String getMapString() {
        Gson gson=new Gson();
        return gson.toJson(getMap());
    }




    protected FatturaPrincipale(Parcel in) {
        // Number first, then date, as writeToParcel writes them; since both are strings, getting
        // the order wrong would silently swap the two values instead of failing.
        this.numeroFatturaPrincipale = (String) in.readValue(String.class.getClassLoader());
        this.dataFatturaPrincipale = (String) in.readValue(String.class.getClassLoader());
    }

    public FatturaPrincipale() {
    }

    public FatturaPrincipale(String numeroFatturaPrincipale, String dataFatturaPrincipale) {
        super();
        this.numeroFatturaPrincipale = numeroFatturaPrincipale;
        this.dataFatturaPrincipale = dataFatturaPrincipale;
    }

    public String getNumeroFatturaPrincipale() {
        return numeroFatturaPrincipale;
    }

    public void setNumeroFatturaPrincipale(String numeroFatturaPrincipale) {
        this.numeroFatturaPrincipale = numeroFatturaPrincipale;
    }

    /**
     * Each with method sets its field and returns this so calls can be chained.
     */
    public FatturaPrincipale withNumeroFatturaPrincipale(String numeroFatturaPrincipale) {
        this.numeroFatturaPrincipale = numeroFatturaPrincipale;
        return this;
    }

    public String getDataFatturaPrincipale() {
        return dataFatturaPrincipale;
    }

    public void setDataFatturaPrincipale(String dataFatturaPrincipale) {
        this.dataFatturaPrincipale = dataFatturaPrincipale;
    }

    public FatturaPrincipale withDataFatturaPrincipale(String dataFatturaPrincipale) {
        this.dataFatturaPrincipale = dataFatturaPrincipale;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.numeroFatturaPrincipale);
        dest.writeValue(this.dataFatturaPrincipale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild instances, and createFromParcel passes straight
     * to the Parcel constructor.
     */
    public static final Creator<FatturaPrincipale> CREATOR = new Creator<FatturaPrincipale>() {
        @Override
        public FatturaPrincipale createFromParcel(Parcel source) {
            return new FatturaPrincipale(source);
        }

        @Override
        public FatturaPrincipale[] newArray(int size) {
            return new FatturaPrincipale[size];
        }
    };
}
