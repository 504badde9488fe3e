/*
 * Groups the data of one party: a DatiAnagrafici, a main Sede, a second Sede held as
 * stabileOrganizzazione, and a RappresentanteFiscale_. These are used for Gson JSON mapping and
 * Android parcelling. getMap nests the map of each part that is present under a label, and
 * getMapString serialises that tree to JSON. The parcel constructor and writeToParcel must keep
 * the order sede, datiAnagrafici, stabileOrganizzazione, rappresentanteFiscale.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class CessionarioCommittente implements Parcelable, LinkedMappable {

    /**
     * Label put under "Tag" at the top of getMap.
     */
    private final static String TAG = "Cessionario Committente";

    /**
     * Each part is added only when non-null, as its own ordered map, so the result may hold just
     * Tag; this class has no plain string fields to insert.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag",TAG);

        if(datiAnagrafici != null)
            map.put("Dati Anagrafici",datiAnagrafici.getMap());
        if(sede != null)
            map.put("Sede",sede.getMap());
        if(stabileOrganizzazione != null)
            map.put("Stabile Organizzazione",stabileOrganizzazione.getMap());
        if(rappresentanteFiscale != null)
            map.put("Rappresentante Fiscale",rappresentanteFiscale.getMap());
        return map;
    }

    /**
     * One default Gson call turns the nested maps into nested JSON objects in insertion order.
     */
    @Override
    public String getMapString(){
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
    @SerializedName("Sede")
    @Expose
    private Sede sede;
    @SerializedName("DatiAnagrafici")
    @Expose
    private DatiAnagrafici datiAnagrafici;
    @SerializedName("StabileOrganizzazione")
    @Expose
    private Sede stabileOrganizzazione;
    @SerializedName("RappresentanteFiscale")
    @Expose
    private RappresentanteFiscale_ rappresentanteFiscale;

    public final static Parcelable.Creator<CessionarioCommittente> CREATOR = new Creator<CessionarioCommittente>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CessionarioCommittente createFromParcel(Parcel in) {
            return new CessionarioCommittente(in);
        }

        public CessionarioCommittente[] newArray(int size) {
            return (new CessionarioCommittente[size]);
        }

    }
            ;

    /**
     * sede and stabileOrganizzazione are both Sede, so if this order drifted from writeToParcel
     * the two addresses would swap without any cast failure.
     */
    protected CessionarioCommittente(Parcel in) {
        this.sede = ((Sede) in.readValue((Sede.class.getClassLoader())));
        this.datiAnagrafici = ((DatiAnagrafici) in.readValue((DatiAnagrafici.class.getClassLoader())));
        this.stabileOrganizzazione = ((Sede) in.readValue((Sede.class.getClassLoader())));
        this.rappresentanteFiscale = ((RappresentanteFiscale_) in.readValue((RappresentanteFiscale_.class.getClassLoader())));

    }

    public CessionarioCommittente() {
    }

    /**
     * Sets only sede and datiAnagrafici; stabileOrganizzazione and rappresentanteFiscale stay null
     * until their setters run, so getMap leaves them out.
     */
    public CessionarioCommittente(Sede sede, DatiAnagrafici datiAnagrafici) {
        super();
        this.sede = sede;
        this.datiAnagrafici = datiAnagrafici;
    }

    public Sede getSede() {
        return sede;
    }

    public void setSede(Sede sede) {
        this.sede = sede;
    }

    /**
     * Fluent setter: changes this instance and returns it.
     */
    public CessionarioCommittente withSede(Sede sede) {
        this.sede = sede;
        return this;
    }

    public DatiAnagrafici getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }

    public CessionarioCommittente withDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
        return this;
    }

    /**
     * Writes all four parts, nulls included, in the order the parcel constructor reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sede);
        dest.writeValue(datiAnagrafici);
        dest.writeValue(stabileOrganizzazione);
        dest.writeValue(rappresentanteFiscale);
    }

    public Sede getStabileOrganizzazione() {
        return stabileOrganizzazione;
    }

    public void setStabileOrganizzazione(Sede stabileOrganizzazione) {
        this.stabileOrganizzazione = stabileOrganizzazione;
    }

    public RappresentanteFiscale_ getRappresentanteFiscale() {
        return rappresentanteFiscale;
    }

    public void setRappresentanteFiscale(RappresentanteFiscale_ rappresentanteFiscale) {
        this.rappresentanteFiscale = rappresentanteFiscale;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
