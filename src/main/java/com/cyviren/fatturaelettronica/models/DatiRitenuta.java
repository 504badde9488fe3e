/*
 * Carries one withholding entry (payment reason, type, rate, amount) as strings. Gson fills it
 * from the annotated JSON keys, and Android moves it between components through writeToParcel and
 * the Parcel constructor, which share a fixed field order. getMap produces an ordered, labelled
 * map for display, and getMapString serializes that map to JSON.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiRitenuta implements Parcelable, LinkedMappable {

    /**
     * Stored as the map's first entry to identify the record type.
     */
    private final static String TAG = "Dati Ritenuta";

    /**
     * Held as unparsed text, so a rate such as "20.00" is never checked or converted.
     */
    @SerializedName("CausalePagamento") @Expose private String causalePagamento;
    @SerializedName("TipoRitenuta") @Expose private String tipoRitenuta;
    @SerializedName("AliquotaRitenuta") @Expose private String aliquotaRitenuta;
    @SerializedName("ImportoRitenuta") @Expose private String importoRitenuta;

    //parcelable
    public static final Parcelable.Creator<DatiRitenuta> CREATOR = new Parcelable.Creator<DatiRitenuta>() {
        // Required public static creator that Android uses to rebuild instances and arrays from a
        // Parcel.
        @Override
        public DatiRitenuta createFromParcel(Parcel in) {
            return new DatiRitenuta(in);
        }

        @Override
        public DatiRitenuta[] newArray(int size) {
            return new DatiRitenuta[size];
        }
    };

    @Override
    public LinkedHashMap<String, Object> getMap() {

        // The map lists type, amount, rate, then reason, unlike the field order; null fields stay
        // in the map as null values.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        //tag
        map.put("Tag", TAG);

        //tipo
        map.put("Tipo Ritenuta", this.tipoRitenuta);

        //importo
        map.put("Importo Ritenuta", this.importoRitenuta);

        //aliquota
        map.put("Aliquota Ritenuta", this.aliquotaRitenuta);

        //causale
        map.put("Causale Pagamento", this.causalePagamento);


        return map;
    }

    @Override
    public String getMapString() {
        // With only the type "RT01" set, default Gson skips the nulls and yields {"Tag":"Dati
        // Ritenuta","Tipo Ritenuta":"RT01"}.
        return new Gson().toJson(getMap());
    }

    //parcelable
    protected DatiRitenuta(Parcel in) {
        // Reads the four fields in the same order writeToParcel writes them, since values in a
        // Parcel are read by position.
        causalePagamento = (String) in.readValue(String.class.getClassLoader());
        tipoRitenuta = (String) in.readValue(String.class.getClassLoader());
        aliquotaRitenuta = (String) in.readValue(String.class.getClassLoader());
        importoRitenuta = (String) in.readValue(String.class.getClassLoader());
    }

    public DatiRitenuta() {
    }

    /**
     * Parameter order matches field order; all four are Strings, so a swapped argument still
     * compiles.
     */
    public DatiRitenuta(String causalePagamento, String tipoRitenuta, String aliquotaRitenuta, String importoRitenuta) {
        this.causalePagamento = causalePagamento;
        this.tipoRitenuta = tipoRitenuta;
        this.aliquotaRitenuta = aliquotaRitenuta;
        this.importoRitenuta = importoRitenuta;
    }

    public String getCausalePagamento() {
        return causalePagamento;
    }

    public void setCausalePagamento(String causalePagamento) {
        this.causalePagamento = causalePagamento;
    }

    /**
     * Sets the field on this same object and returns it for chaining.
     */
    public DatiRitenuta withCausalePagamento(String causalePagamento) {
        this.causalePagamento = causalePagamento;
        return this;
    }

    public String getTipoRitenuta() {
        return tipoRitenuta;
    }

    public void setTipoRitenuta(String tipoRitenuta) {
        this.tipoRitenuta = tipoRitenuta;
    }

    public DatiRitenuta withTipoRitenuta(String tipoRitenuta) {
        this.tipoRitenuta = tipoRitenuta;
        return this;
    }

    public String getAliquotaRitenuta() {
        return aliquotaRitenuta;
    }

    public void setAliquotaRitenuta(String aliquotaRitenuta) {
        this.aliquotaRitenuta = aliquotaRitenuta;
    }

    public DatiRitenuta withAliquotaRitenuta(String aliquotaRitenuta) {
        this.aliquotaRitenuta = aliquotaRitenuta;
        return this;
    }

    public String getImportoRitenuta() {
        return importoRitenuta;
    }

    public void setImportoRitenuta(String importoRitenuta) {
        this.importoRitenuta = importoRitenuta;
    }

    public DatiRitenuta withImportoRitenuta(String importoRitenuta) {
        this.importoRitenuta = importoRitenuta;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker with each value, so null fields come back as null.
        dest.writeValue(causalePagamento);
        dest.writeValue(tipoRitenuta);
        dest.writeValue(aliquotaRitenuta);
        dest.writeValue(importoRitenuta);
    }
}
