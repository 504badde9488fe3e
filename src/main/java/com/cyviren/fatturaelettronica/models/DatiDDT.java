/*
 * Holds one record of a number, a date and a list of referenced line numbers, all kept as strings.
 * Callers fill it through the full constructor, the setters or the chainable with* methods. It
 * travels between Android components as a Parcel, and getMap renders it as an ordered key/value
 * map that getMapString turns into JSON with Gson.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DatiDDT implements Parcelable, LinkedMappable{

    /**
     * Value stored under the "Tag" key in getMap, so a rendered map names the kind of record it
     * came from.
     */
    private static final String TAG = "Dati DDT";

    @SerializedName("NumeroDDT")
    @Expose

    private String numeroDDT;
    @SerializedName("DataDDT")
    @Expose

    private String dataDDT;

    /**
     * Starts as an empty list so the Parcel constructor has a list to read into; the full
     * constructor and the setter replace it with the caller's own list, which is then shared.
     */
    private List<String> riferimentoNumeroLinea = new ArrayList<>();

    public DatiDDT() {
    }

    public DatiDDT(String numeroDDT, String dataDDT, List<String> riferimentoNumeroLinea) {
        this.numeroDDT = numeroDDT;
        this.dataDDT = dataDDT;
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. readList appends into the list made by the field initializer, which has
     * already run here.
     */
    protected DatiDDT(Parcel in) {
        numeroDDT = (String) in.readValue(String.class.getClassLoader());
        dataDDT = (String) in.readValue(String.class.getClassLoader());
        in.readList(riferimentoNumeroLinea, String.class.getClassLoader());
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // LinkedHashMap keeps insertion order, so the JSON lists Tag, the line references, the
        // number and then the date.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("Riferimento Numero Linea", riferimentoNumeroLinea);
        map.put("Numero DDT", numeroDDT);
        map.put("Data DDT", dataDDT);
        return map;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> map = getMap();
        return gson.toJson(map);
    }

    public String getNumeroDDT() {
        return numeroDDT;
    }

    public void setNumeroDDT(String numeroDDT) {
        this.numeroDDT = numeroDDT;
    }

    /**
     * Sets the field and returns this, so calls chain, e.g. new
     * DatiDDT().withNumeroDDT(n).withDataDDT(d).
     */
    public DatiDDT withNumeroDDT(String numeroDDT) {
        this.numeroDDT = numeroDDT;
        return this;
    }

    public String getDataDDT() {
        return dataDDT;
    }

    public void setDataDDT(String dataDDT) {
        this.dataDDT = dataDDT;
    }

    public DatiDDT withDataDDT(String dataDDT) {
        this.dataDDT = dataDDT;
        return this;
    }

    public List<String> getRiferimentoNumeroLinea() {
        return riferimentoNumeroLinea;
    }

    public void setRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    public DatiDDT withRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(numeroDDT);
        dest.writeValue(dataDDT);
        dest.writeList(riferimentoNumeroLinea);
    }



    /**
     * Android reads this static field to rebuild instances; newArray returns an array filled with
     * nulls.
     */
    public static final Creator<DatiDDT> CREATOR = new Creator<DatiDDT>() {
        @Override
        public DatiDDT createFromParcel(Parcel in) {
            return new DatiDDT(in);
        }

        @Override
        public DatiDDT[] newArray(int size) {
            return new DatiDDT[size];
        }
    };

}
