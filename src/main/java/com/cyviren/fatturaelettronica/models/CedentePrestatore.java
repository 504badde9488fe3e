/*
 * Groups the data of one party: a DatiAnagrafici, two Sede values (sede and
 * stabileOrganizzazione), an IscrizioneREA, a Contatti and a riferimentoAmministrazione string.
 * getMap calls each nested object's own getMap, building a tree of ordered maps that getMapString
 * serialises to nested JSON in one pass. For Android transfer, the nested objects are written to
 * and read from the Parcel as values, so each nested type must be one that Parcel.writeValue
 * accepts. The read order in the parcel constructor must track writeToParcel.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class CedentePrestatore implements Parcelable, LinkedMappable {

    /**
     * Label put under "Tag" at the root of getMap.
     */
    private final static String TAG = "Cedente Prestatore";

    /**
     * Each nested part is added only when non-null, as the LinkedHashMap its own getMap returns,
     * so a missing part drops its key entirely. riferimentoAmministrazione is a plain string and
     * is always inserted, even when null. Key order: Tag, Dati Anagrafici, Sede, Stabile
     * Organizzazione, Iscrizione REA, Contatti, Riferimento Amministrazione.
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
        if(iscrizioneREA != null)
            map.put("Iscrizione REA",iscrizioneREA.getMap());
        if(contatti != null)
            map.put("Contatti",contatti.getMap());
        map.put("Riferimento Amministrazione", riferimentoAmministrazione);
        return map;
    }

    /**
     * Because the nested values are maps, one default Gson call yields nested JSON objects in the
     * same key order.
     */
    @Override
    public String getMapString(){
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    @SerializedName("IscrizioneREA")
    @Expose
    private IscrizioneREA iscrizioneREA;
    /**
     * A second value of type Sede; getMap uses Sede's getMap for it under its own "Stabile
     * Organizzazione" key.
     */
    @SerializedName("StabileOrganizzazione")
    @Expose
    private Sede stabileOrganizzazione;
    @SerializedName("Contatti")
    @Expose
    private Contatti contatti;
    @SerializedName("Sede")
    @Expose
    private Sede sede;
    @SerializedName("DatiAnagrafici")
    @Expose
    private DatiAnagrafici datiAnagrafici;
    @SerializedName("RiferimentoAmministrazione")
    @Expose
    private String riferimentoAmministrazione;

    /**
     * Public static CREATOR that Android looks up by name; it delegates to the parcel constructor.
     */
    public final static Parcelable.Creator<CedentePrestatore> CREATOR = new Creator<CedentePrestatore>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CedentePrestatore createFromParcel(Parcel in) {
            return new CedentePrestatore(in);
        }

        public CedentePrestatore[] newArray(int size) {
            return (new CedentePrestatore[size]);
        }

    }
            ;

    /**
     * readValue needs a class loader that can see each nested class in order to rebuild it. The
     * casts assume the order iscrizioneREA, stabileOrganizzazione, contatti, sede, datiAnagrafici,
     * riferimentoAmministrazione written by writeToParcel. stabileOrganizzazione and sede are both
     * Sede, so swapping their order would exchange the two addresses with no cast error.
     */
    protected CedentePrestatore(Parcel in) {
        this.iscrizioneREA = ((IscrizioneREA) in.readValue((IscrizioneREA.class.getClassLoader())));
        this.stabileOrganizzazione = ((Sede) in.readValue((Sede.class.getClassLoader())));
        this.contatti = ((Contatti) in.readValue((Contatti.class.getClassLoader())));
        this.sede = ((Sede) in.readValue((Sede.class.getClassLoader())));
        this.datiAnagrafici = ((DatiAnagrafici) in.readValue((DatiAnagrafici.class.getClassLoader())));
        this.riferimentoAmministrazione = ((String) in.readValue((String.class.getClassLoader())));
    }

    public CedentePrestatore() {
    }

    /**
     * Sets every field; the arguments follow the parcel order.
     */
    public CedentePrestatore(IscrizioneREA iscrizioneREA, Sede stabileOrganizzazione, Contatti contatti, Sede sede, DatiAnagrafici datiAnagrafici, String riferimentoAmministrazione) {
        super();
        this.iscrizioneREA = iscrizioneREA;
        this.stabileOrganizzazione = stabileOrganizzazione;
        this.contatti = contatti;
        this.sede = sede;
        this.datiAnagrafici = datiAnagrafici;
        this.riferimentoAmministrazione = riferimentoAmministrazione;
    }

    public IscrizioneREA getIscrizioneREA() {
        return iscrizioneREA;
    }

    public void setIscrizioneREA(IscrizioneREA iscrizioneREA) {
        this.iscrizioneREA = iscrizioneREA;
    }

    /**
     * Fluent setter: changes this instance and returns it for chaining.
     */
    public CedentePrestatore withIscrizioneREA(IscrizioneREA iscrizioneREA) {
        this.iscrizioneREA = iscrizioneREA;
        return this;
    }

    public Sede getStabileOrganizzazione() {
        return stabileOrganizzazione;
    }

    public void setStabileOrganizzazione(Sede stabileOrganizzazione) {
        this.stabileOrganizzazione = stabileOrganizzazione;
    }

    public CedentePrestatore withStabileOrganizzazione(Sede stabileOrganizzazione) {
        this.stabileOrganizzazione = stabileOrganizzazione;
        return this;
    }

    public Contatti getContatti() {
        return contatti;
    }

    public void setContatti(Contatti contatti) {
        this.contatti = contatti;
    }

    public CedentePrestatore withContatti(Contatti contatti) {
        this.contatti = contatti;
        return this;
    }

    public Sede getSede() {
        return sede;
    }

    public void setSede(Sede sede) {
        this.sede = sede;
    }

    public CedentePrestatore withSede(Sede sede) {
        this.sede = sede;
        return this;
    }

    public DatiAnagrafici getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }

    public CedentePrestatore withDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
        return this;
    }

    public String getRiferimentoAmministrazione() {
        return riferimentoAmministrazione;
    }

    public void setRiferimentoAmministrazione(String riferimentoAmministrazione) {
        this.riferimentoAmministrazione = riferimentoAmministrazione;
    }

    public CedentePrestatore withRiferimentoAmministrazione(String riferimentoAmministrazione) {
        this.riferimentoAmministrazione = riferimentoAmministrazione;
        return this;
    }

    /**
     * Nested objects are passed to writeValue, which writes them with their type information. A
     * null part is written as null and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(iscrizioneREA);
        dest.writeValue(stabileOrganizzazione);
        dest.writeValue(contatti);
        dest.writeValue(sede);
        dest.writeValue(datiAnagrafici);
        dest.writeValue(riferimentoAmministrazione);
    }

    /**
     * Returns 0, reporting no file descriptors in the parcelled data.
     */
    public int describeContents() {
        return 0;
    }

}
