/*
 * Wraps a single phase reference string that Gson fills from the "RiferimentoFase" key and Android
 * passes between components as a Parcelable. getMap labels it under the record-type tag, and
 * getMapString serializes that map.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiSAL implements Parcelable, LinkedMappable {

    private static final String TAG = "Dati SAL";

    @SerializedName("RiferimentoFase") @Expose private String riferimentoFase;

    //parcelable
    public static final Parcelable.Creator<DatiSAL> CREATOR = new Parcelable.Creator<DatiSAL>() {
        @Override
        public DatiSAL createFromParcel(Parcel in) {
            return new DatiSAL(in);
        }

        @Override
        public DatiSAL[] newArray(int size) {
            return new DatiSAL[size];
        }
    };

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        //tag
        map.put("Tag", TAG);

        //riferimento fase
        map.put("Riferimento Fase", this.riferimentoFase);

        return map;
    }

    @Override
    public String getMapString() {
        // With the phase "1", the output is {"Tag":"Dati SAL","Riferimento Fase":"1"}; a null
        // phase leaves only the Tag entry, because default Gson drops nulls.
        return new Gson().toJson(getMap());
    }

    //parcelable
    protected DatiSAL(Parcel in) {
        // Reads back the single value that writeToParcel writes.
        riferimentoFase = (String) in.readValue(String.class.getClassLoader());
    }

    public DatiSAL() {
    }

    public DatiSAL(String riferimentoFase) {
        this.riferimentoFase = riferimentoFase;
    }

    public String getRiferimentoFase() {
        return riferimentoFase;
    }

    public void setRiferimentoFase(String riferimentoFase) {
        this.riferimentoFase = riferimentoFase;
    }

    public DatiSAL withRiferimentoFase(String riferimentoFase) {
        this.riferimentoFase = riferimentoFase;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so the Parcel constructor reads exactly one entry.
        dest.writeValue(riferimentoFase);
    }
}
