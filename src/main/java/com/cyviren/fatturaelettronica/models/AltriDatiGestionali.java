/*
 * Carries one block of extra management data: a type plus a reference text, number and date, all
 * kept as strings. Gson maps it to and from JSON keys, and Android can move it between components
 * as a Parcelable. getMap gives an ordered, labelled view whose key order differs from the field
 * and parcel order, and getMapString renders that view as JSON. writeToParcel and the parcel
 * constructor must keep the same field sequence.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class AltriDatiGestionali implements Parcelable ,LinkedMappable{

    /**
     * Value put under "Tag" so a reader of the map knows which kind of record it holds.
     */
    private final static String TAG = "Dati Gestionali";

    /**
     * Key order is Tag, Tipo Dato, Riferimento Testo, Riferimento Numero, Riferimento Data. The
     * date comes last here, although it is second among the fields and in the parcel. Null fields
     * are kept as null entries.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag",TAG);
        map.put("Tipo Dato",tipoDato);
        map.put("Riferimento Testo",riferimentoTesto);
        map.put("Riferimento Numero",riferimentoNumero);
        map.put("Riferimento Data",riferimentoData);
        return map;
    }

    /**
     * Uses a new default Gson on each call; the LinkedHashMap keeps the JSON keys in the order
     * getMap inserted them.
     */
    @Override
    public String getMapString(){
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
    @SerializedName("TipoDato")
    @Expose
    private String tipoDato;
    @SerializedName("RiferimentoData")
    @Expose
    private String riferimentoData;
    @SerializedName("RiferimentoTesto")
    @Expose
    private String riferimentoTesto;
    /**
     * Stored as a string, so no parsing or range check happens in this class.
     */
    @SerializedName("RiferimentoNumero")
    @Expose
    private String riferimentoNumero;

    /**
     * Android finds this creator by its public static name; it delegates to the protected parcel
     * constructor.
     */
    public final static Parcelable.Creator<AltriDatiGestionali> CREATOR = new Creator<AltriDatiGestionali>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AltriDatiGestionali createFromParcel(Parcel in) {
            return new AltriDatiGestionali(in);
        }

        public AltriDatiGestionali[] newArray(int size) {
            return (new AltriDatiGestionali[size]);
        }

    }
            ;

    /**
     * The order tipoDato, riferimentoData, riferimentoTesto, riferimentoNumero must mirror
     * writeToParcel. Every field is a String, so a mismatch would swap values silently.
     */
    protected AltriDatiGestionali(Parcel in) {
        this.tipoDato = ((String) in.readValue((String.class.getClassLoader())));
        this.riferimentoData = ((String) in.readValue((String.class.getClassLoader())));
        this.riferimentoTesto = ((String) in.readValue((String.class.getClassLoader())));
        this.riferimentoNumero = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AltriDatiGestionali() {
    }

    public AltriDatiGestionali(String tipoDato, String riferimentoData, String riferimentoTesto, String riferimentoNumero) {
        super();
        this.tipoDato = tipoDato;
        this.riferimentoData = riferimentoData;
        this.riferimentoTesto = riferimentoTesto;
        this.riferimentoNumero = riferimentoNumero;
    }

    public String getTipoDato() {
        return tipoDato;
    }

    public void setTipoDato(String tipoDato) {
        this.tipoDato = tipoDato;
    }

    /**
     * Changes this object and returns it so calls can be chained.
     */
    public AltriDatiGestionali withTipoDato(String tipoDato) {
        this.tipoDato = tipoDato;
        return this;
    }

    public String getRiferimentoData() {
        return riferimentoData;
    }

    public void setRiferimentoData(String riferimentoData) {
        this.riferimentoData = riferimentoData;
    }

    public AltriDatiGestionali withRiferimentoData(String riferimentoData) {
        this.riferimentoData = riferimentoData;
        return this;
    }

    public String getRiferimentoTesto() {
        return riferimentoTesto;
    }

    public void setRiferimentoTesto(String riferimentoTesto) {
        this.riferimentoTesto = riferimentoTesto;
    }

    public AltriDatiGestionali withRiferimentoTesto(String riferimentoTesto) {
        this.riferimentoTesto = riferimentoTesto;
        return this;
    }

    public String getRiferimentoNumero() {
        return riferimentoNumero;
    }

    public void setRiferimentoNumero(String riferimentoNumero) {
        this.riferimentoNumero = riferimentoNumero;
    }

    public AltriDatiGestionali withRiferimentoNumero(String riferimentoNumero) {
        this.riferimentoNumero = riferimentoNumero;
        return this;
    }

    /**
     * writeValue records a type marker before each value, so null fields come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tipoDato);
        dest.writeValue(riferimentoData);
        dest.writeValue(riferimentoTesto);
        dest.writeValue(riferimentoNumero);
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
