/*
 * Holds five nullable text fields and renders them as an ordered display map, which getMapString
 * turns into JSON. The fields are also copied across Android components through Parcel. The share
 * capital is kept as a string, so nothing here parses, checks or formats numbers. writeToParcel
 * and the Parcel constructor must use the same field order: socioUnico, capitaleSociale, ufficio,
 * numeroREA, statoLiquidazione. getMap lists the same values in a different, display-oriented
 * order.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class IscrizioneREA implements Parcelable, LinkedMappable {

    private static final String TAG = "Iscrizione REA";

    public static final Creator<IscrizioneREA> CREATOR = new Creator<IscrizioneREA>() {
        @Override
        public IscrizioneREA createFromParcel(Parcel in) {
            return new IscrizioneREA(in);
        }

        @Override
        public IscrizioneREA[] newArray(int size) {
            return new IscrizioneREA[size];
        }
    };

    /**
     * Gson uses the SerializedName values as JSON keys when it serialises this object itself.
     * getMap uses its own spaced labels instead, so the two JSON shapes differ.
     */
    @Expose
    @SerializedName("SocioUnico")
    private String socioUnico;
    @Expose
    @SerializedName("CapitaleSociale")
    private String capitaleSociale;
    @Expose
    @SerializedName("Ufficio")
    private String ufficio;
    @Expose
    @SerializedName("NumeroREA")
    private String numeroREA;
    @Expose
    @SerializedName("StatoLiquidazione")
    private String statoLiquidazione;

    /**
     * Display order is office and register number first, then capital, sole member and liquidation
     * status, whatever the declaration order. Each call returns a fresh map that the caller may
     * change freely.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG );
        map.put( "Ufficio", ufficio );
        map.put( "Numero REA", numeroREA );
        map.put( "Capitale Sociale", capitaleSociale );
        map.put( "Socio Unico", socioUnico );
        map.put( "Stato Liquidazione", statoLiquidazione );

        return map;
    }

    @Override
    public String getMapString() {
        // A new Gson is created on every call. With its defaults, null-valued entries are dropped,
        // so only "Tag" is sure to appear in the output.
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    /**
     * Must read in exactly the order writeToParcel writes. All five fields are strings, so a
     * swapped line raises no error and just puts values into the wrong fields.
     */
    protected IscrizioneREA(Parcel in) {
        socioUnico = (String) in.readValue( String.class.getClassLoader( ) );
        capitaleSociale = (String) in.readValue( String.class.getClassLoader( ) );
        ufficio = (String) in.readValue( String.class.getClassLoader( ) );
        numeroREA = (String) in.readValue( String.class.getClassLoader( ) );
        statoLiquidazione = (String) in.readValue( String.class.getClassLoader( ) );
    }

    public IscrizioneREA() {
    }

    /**
     * Argument order follows field declaration, not getMap's order: the office is the third
     * argument and the register number the fourth.
     */
    public IscrizioneREA(String socioUnico, String capitaleSociale, String ufficio, String numeroREA, String statoLiquidazione) {
        this.socioUnico = socioUnico;
        this.capitaleSociale = capitaleSociale;
        this.ufficio = ufficio;
        this.numeroREA = numeroREA;
        this.statoLiquidazione = statoLiquidazione;
    }

    public String getSocioUnico() {
        return socioUnico;
    }

    public void setSocioUnico(String socioUnico) {
        this.socioUnico = socioUnico;
    }

    /**
     * Changes this instance and returns it, so calls chain, as in new
     * IscrizioneREA().withUfficio(a).withNumeroREA(b).
     */
    public IscrizioneREA withSocioUnico(String socioUnico) {
        this.socioUnico = socioUnico;
        return this;
    }

    public String getCapitaleSociale() {
        return capitaleSociale;
    }

    public void setCapitaleSociale(String capitaleSociale) {
        this.capitaleSociale = capitaleSociale;
    }

    public IscrizioneREA withCapitaleSociale(String capitaleSociale) {
        this.capitaleSociale = capitaleSociale;
        return this;
    }

    public String getUfficio() {
        return ufficio;
    }

    public void setUfficio(String ufficio) {
        this.ufficio = ufficio;
    }

    public IscrizioneREA withUfficio(String ufficio) {
        this.ufficio = ufficio;
        return this;
    }

    public String getNumeroREA() {
        return numeroREA;
    }

    public void setNumeroREA(String numeroREA) {
        this.numeroREA = numeroREA;
    }

    public IscrizioneREA withNumeroREA(String numeroREA) {
        this.numeroREA = numeroREA;
        return this;
    }

    public String getStatoLiquidazione() {
        return statoLiquidazione;
    }

    public void setStatoLiquidazione(String statoLiquidazione) {
        this.statoLiquidazione = statoLiquidazione;
    }

    public IscrizioneREA withStatoLiquidazione(String statoLiquidazione) {
        this.statoLiquidazione = statoLiquidazione;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type marker before each value, so null fields are written and later read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue( socioUnico );
        dest.writeValue( capitaleSociale );
        dest.writeValue( ufficio );
        dest.writeValue( numeroREA );
        dest.writeValue( statoLiquidazione );
    }
}
