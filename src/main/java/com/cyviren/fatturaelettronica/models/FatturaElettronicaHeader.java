/*
 * Holds DatiTrasmissione, CedentePrestatore, RappresentanteFiscale, CessionarioCommittente,
 * TerzoIntermediarioOSoggettoEmittente and a SoggettoEmittente string. getMap lays these out as a
 * labelled ordered map that getMapString turns into JSON, and the Parcelable methods copy the
 * object across an Android Parcel and back through CREATOR. writeToParcel and the Parcel
 * constructor share one field order, which differs from both the field order and the map order.
 * Each nested part supplies its own getMap and parcel handling.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class FatturaElettronicaHeader implements Parcelable, LinkedMappable {

    private final static String TAG = "FatturaElettronicaHeader";

    @SerializedName("DatiTrasmissione")
    @Expose
    private DatiTrasmissione datiTrasmissione;
    @SerializedName("CedentePrestatore")
    @Expose
    private CedentePrestatore cedentePrestatore;
    @SerializedName("RappresentanteFiscale")
    @Expose
    private RappresentanteFiscale rappresentanteFiscale;
    @SerializedName("CessionarioCommittente")
    @Expose
    private CessionarioCommittente cessionarioCommittente;
    /**
     * Unlike the other members this is a plain string, so getMap puts it directly rather than
     * through a nested getMap.
     */
    @SerializedName("SoggettoEmittente")
    @Expose
    private String soggettoEmittente;

    /**
     * Terzo intermediario o soggetto emittente
     */
    @SerializedName("TerzoIntermediarioOSoggettoEmittente")
    @Expose
    private TerzoIntermediarioOSoggettoEmittente terzoIntermediarioOSoggettoEmittente;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Tag comes first, then each nested part that is non-null; SoggettoEmittente is put last
        // and even when null, so that key is always present in the map, unlike the nested ones.
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("Tag",TAG);
        if (datiTrasmissione!=null)
            map.put("DatiTrasmissione",datiTrasmissione.getMap());
        if (cedentePrestatore!=null)
            map.put("CedentePrestatore",cedentePrestatore.getMap());
        if (rappresentanteFiscale!=null)
            map.put("RappresentanteFiscale",rappresentanteFiscale.getMap());
        if (cessionarioCommittente!=null)
            map.put("CessionarioCommittente",cessionarioCommittente.getMap());
        if (terzoIntermediarioOSoggettoEmittente!=null)
            map.put("TerzoIntermediarioOSoggettoEmittente",terzoIntermediarioOSoggettoEmittente.getMap());

        map.put("SoggettoEmittente",soggettoEmittente);



        return map;
    }

    @Override
    public String getMapString() {
        // A new Gson is built on each call, and the JSON keys and order follow getMap.
        Gson gson=new Gson();
        return gson.toJson(getMap());
    }



    /**
     * Reads SoggettoEmittente, TerzoIntermediarioOSoggettoEmittente, CedentePrestatore,
     * CessionarioCommittente, DatiTrasmissione, then RappresentanteFiscale, the same order
     * writeToParcel uses; changing one side alone puts values into the wrong fields. Each class
     * loader lets readValue rebuild the matching nested type.
     */
    protected FatturaElettronicaHeader(Parcel in) {
        this.soggettoEmittente = (String) in.readValue(String.class.getClassLoader());
        this.terzoIntermediarioOSoggettoEmittente = (TerzoIntermediarioOSoggettoEmittente) in.readValue(TerzoIntermediarioOSoggettoEmittente.class.getClassLoader());
        this.cedentePrestatore = (CedentePrestatore) in.readValue(CedentePrestatore.class.getClassLoader());
        this.cessionarioCommittente = (CessionarioCommittente) in.readValue(CessionarioCommittente.class.getClassLoader());
        this.datiTrasmissione = (DatiTrasmissione) in.readValue(DatiTrasmissione.class.getClassLoader());
        this.rappresentanteFiscale = (RappresentanteFiscale) in.readValue(RappresentanteFiscale.class.getClassLoader());
    }

    public FatturaElettronicaHeader() {
    }

    /**
     * Arguments follow the parcel order, not the map order; any may be null, since getMap checks
     * for null and writeValue accepts it.
     */
    public FatturaElettronicaHeader(String soggettoEmittente, TerzoIntermediarioOSoggettoEmittente terzoIntermediarioOSoggettoEmittente, CedentePrestatore cedentePrestatore, CessionarioCommittente cessionarioCommittente, DatiTrasmissione datiTrasmissione, RappresentanteFiscale rappresentanteFiscale) {

        this.soggettoEmittente = soggettoEmittente;
        this.terzoIntermediarioOSoggettoEmittente = terzoIntermediarioOSoggettoEmittente;
        this.cedentePrestatore = cedentePrestatore;
        this.cessionarioCommittente = cessionarioCommittente;
        this.datiTrasmissione = datiTrasmissione;
        this.rappresentanteFiscale = rappresentanteFiscale;
    }

    public String getSoggettoEmittente() {
        return soggettoEmittente;
    }

    public void setSoggettoEmittente(String soggettoEmittente) {
        this.soggettoEmittente = soggettoEmittente;
    }

    /**
     * Each with method sets its field and returns this so calls can be chained.
     */
    public FatturaElettronicaHeader withSoggettoEmittente(String soggettoEmittente) {
        this.soggettoEmittente = soggettoEmittente;
        return this;
    }

    public TerzoIntermediarioOSoggettoEmittente getTerzoIntermediarioOSoggettoEmittente() {
        return terzoIntermediarioOSoggettoEmittente;
    }

    public void setTerzoIntermediarioOSoggettoEmittente(TerzoIntermediarioOSoggettoEmittente terzoIntermediarioOSoggettoEmittente) {
        this.terzoIntermediarioOSoggettoEmittente = terzoIntermediarioOSoggettoEmittente;
    }

    public FatturaElettronicaHeader withTerzoIntermediarioOSoggettoEmittente(TerzoIntermediarioOSoggettoEmittente terzoIntermediarioOSoggettoEmittente) {
        this.terzoIntermediarioOSoggettoEmittente = terzoIntermediarioOSoggettoEmittente;
        return this;
    }

    public CedentePrestatore getCedentePrestatore() {
        return cedentePrestatore;
    }

    public void setCedentePrestatore(CedentePrestatore cedentePrestatore) {
        this.cedentePrestatore = cedentePrestatore;
    }

    public FatturaElettronicaHeader withCedentePrestatore(CedentePrestatore cedentePrestatore) {
        this.cedentePrestatore = cedentePrestatore;
        return this;
    }

    public CessionarioCommittente getCessionarioCommittente() {
        return cessionarioCommittente;
    }

    public void setCessionarioCommittente(CessionarioCommittente cessionarioCommittente) {
        this.cessionarioCommittente = cessionarioCommittente;
    }

    public FatturaElettronicaHeader withCessionarioCommittente(CessionarioCommittente cessionarioCommittente) {
        this.cessionarioCommittente = cessionarioCommittente;
        return this;
    }

    public DatiTrasmissione getDatiTrasmissione() {
        return datiTrasmissione;
    }

    public void setDatiTrasmissione(DatiTrasmissione datiTrasmissione) {
        this.datiTrasmissione = datiTrasmissione;
    }

    public FatturaElettronicaHeader withDatiTrasmissione(DatiTrasmissione datiTrasmissione) {
        this.datiTrasmissione = datiTrasmissione;
        return this;
    }

    public RappresentanteFiscale getRappresentanteFiscale() {
        return rappresentanteFiscale;
    }

    public void setRappresentanteFiscale(RappresentanteFiscale rappresentanteFiscale) {
        this.rappresentanteFiscale = rappresentanteFiscale;
    }

    public FatturaElettronicaHeader withRappresentanteFiscale(RappresentanteFiscale rappresentanteFiscale) {
        this.rappresentanteFiscale = rappresentanteFiscale;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value with its type, null included, so readValue can rebuild it
        // on the other side.
        dest.writeValue(this.soggettoEmittente);
        dest.writeValue(this.terzoIntermediarioOSoggettoEmittente);
        dest.writeValue(this.cedentePrestatore);
        dest.writeValue(this.cessionarioCommittente);
        dest.writeValue(this.datiTrasmissione);
        dest.writeValue(this.rappresentanteFiscale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild instances; createFromParcel passes straight to
     * the Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Creator<FatturaElettronicaHeader> CREATOR = new Creator<FatturaElettronicaHeader>() {
        @Override
        public FatturaElettronicaHeader createFromParcel(Parcel source) {
            return new FatturaElettronicaHeader(source);
        }

        @Override
        public FatturaElettronicaHeader[] newArray(int size) {
            return new FatturaElettronicaHeader[size];
        }
    };
}
