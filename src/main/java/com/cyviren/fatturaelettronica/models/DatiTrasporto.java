/*
 * Holds one block of transport data: eleven Strings, a DatiAnagraficiVettore for the carrier and a
 * Sede for the delivery address. Like the other models, it offers three views of the same fields.
 * Gson maps the fields by their serialized names, getMap builds an ordered labeled map that
 * getMapString renders as JSON, and writeToParcel with the Parcel constructor moves instances
 * between Android components. Three orders are in play and they differ. Parcel order follows field
 * declaration order, map order follows the sequence in getMap, and JSON field order comes from
 * Gson. Only the two Parcel methods must stay in step with each other.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiTrasporto implements Parcelable, LinkedMappable {

    /**
     * Goes into every map under "Tag", so a consumer of a mixed list of maps can tell which block
     * each map came from.
     */
    private static final String TAG = "Dati Trasporto";

    @Expose
    @SerializedName("MezzoTrasporto")
    private String mezzoTrasporto;
    @Expose
    @SerializedName("CausaleTrasporto")
    private String causaleTrasporto;
    @Expose
    @SerializedName("UnitaMisuraPeso")
    private String unitaMisuraPeso;
    @Expose
    @SerializedName("DataOraRitiro")
    private String dataOraRitiro;
    @Expose
    @SerializedName("TipoResa")
    private String tipoResa;
    @Expose
    @SerializedName("Descrizione")
    private String descrizione;
    /**
     * A nested object that supplies its own getMap result. When it is null, getMap leaves its key
     * out entirely instead of putting a null.
     */
    @Expose
    @SerializedName("DatiAnagraficiVettore")
    private DatiAnagraficiVettore datiAnagraficiVettore;
    /**
     * Reuses the Sede type for the delivery address, so that type's fields and map labels apply
     * here too.
     */
    @Expose
    @SerializedName("IndirizzoResa")
    private Sede indirizzoResa;
    /**
     * Weights, counts and dates are kept as text. Nothing in this class parses, checks or formats
     * them, so whatever string is set is exactly what is serialized, mapped and parcelled.
     */
    @Expose
    @SerializedName("PesoLordo")
    private String pesoLordo;
    @Expose
    @SerializedName("PesoNetto")
    private String pesoNetto;
    @Expose
    @SerializedName("DataInizioTrasporto")
    private String dataInizioTrasporto;
    @Expose
    @SerializedName("DataOraConsegna")
    private String dataOraConsegna;
    @Expose
    @SerializedName("NumeroColli")
    private String numeroColli;


    /**
     * Map order is the output order, not the field order. The carrier data comes first and is
     * nested only when non-null, like the delivery address. Every other entry is always put, even
     * with a null value.
     */
    public LinkedHashMap<String, Object> getMap() {
        // With only mezzoTrasporto set to "X", the map holds Tag first, then Mezzo Trasporto=X,
        // then nine null String entries. Neither nested key appears. Renaming a label here changes
        // what map consumers see, but not the Gson field names.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        if (datiAnagraficiVettore != null) {
            map.put("Dati Anagrafici Vettore", datiAnagraficiVettore.getMap());
        }
        map.put("Mezzo Trasporto", mezzoTrasporto);
        map.put("Causale Trasporto", causaleTrasporto);
        map.put("Numero Colli", numeroColli);
        map.put("Descrizione", descrizione);
        map.put("Unita Misura Peso", unitaMisuraPeso);
        map.put("Peso Lordo", pesoLordo);
        map.put("Peso Netto", pesoNetto);
        map.put("Data Ora Ritiro", dataOraRitiro);
        map.put("Data Inizio Trasporto", dataInizioTrasporto);
        map.put("Tipo Resa", tipoResa);
        // Like the carrier entry, the address is nested as its own map only when non-null.
        if (indirizzoResa != null) {
            map.put("Indirizzo Resa", indirizzoResa.getMap());
        }
        map.put("Data Ora Consegna", dataOraConsegna);

        return map;
    }

    @Override
    public String getMapString() {
        // A new default Gson drops null-valued map entries. So in the example above, the JSON
        // keeps only "Tag" and "Mezzo Trasporto", and the nested maps appear only when those
        // objects are set.
        return new Gson().toJson(getMap());
    }

    /**
     * Reads the thirteen values in field declaration order, which is exactly the order
     * writeToParcel writes. Inserting, removing or reordering a line on one side only shifts every
     * later value into the wrong field, or makes a cast throw.
     */
    protected DatiTrasporto(Parcel in) {
        mezzoTrasporto = ((String) in.readValue(String.class.getClassLoader()));
        causaleTrasporto = ((String) in.readValue(String.class.getClassLoader()));
        unitaMisuraPeso = ((String) in.readValue(String.class.getClassLoader()));
        dataOraRitiro = ((String) in.readValue(String.class.getClassLoader()));
        tipoResa = ((String) in.readValue(String.class.getClassLoader()));
        descrizione = ((String) in.readValue(String.class.getClassLoader()));
        datiAnagraficiVettore = ((DatiAnagraficiVettore) in.readValue(DatiAnagraficiVettore.class.getClassLoader()));
        indirizzoResa = ((Sede) in.readValue(Sede.class.getClassLoader()));
        pesoLordo = ((String) in.readValue(String.class.getClassLoader()));
        pesoNetto = ((String) in.readValue(String.class.getClassLoader()));
        dataInizioTrasporto = ((String) in.readValue(String.class.getClassLoader()));
        dataOraConsegna = ((String) in.readValue(String.class.getClassLoader()));
        numeroColli = ((String) in.readValue(String.class.getClassLoader()));
    }

    public DatiTrasporto() {
    }

    /**
     * The parameters follow field declaration order. The assignments set independent fields, so
     * their sequence, including pesoNetto set last, has no effect on the result.
     */
    public DatiTrasporto(String mezzoTrasporto, String causaleTrasporto, String unitaMisuraPeso, String dataOraRitiro, String tipoResa, String descrizione, DatiAnagraficiVettore datiAnagraficiVettore, Sede indirizzoResa, String pesoLordo, String pesoNetto, String dataInizioTrasporto, String dataOraConsegna, String numeroColli) {
        super();
        this.mezzoTrasporto = mezzoTrasporto;
        this.causaleTrasporto = causaleTrasporto;
        this.unitaMisuraPeso = unitaMisuraPeso;
        this.dataOraRitiro = dataOraRitiro;
        this.tipoResa = tipoResa;
        this.descrizione = descrizione;
        this.datiAnagraficiVettore = datiAnagraficiVettore;
        this.indirizzoResa = indirizzoResa;
        this.pesoLordo = pesoLordo;
        this.dataInizioTrasporto = dataInizioTrasporto;
        this.dataOraConsegna = dataOraConsegna;
        this.numeroColli = numeroColli;
        this.pesoNetto = pesoNetto;
    }

    public String getMezzoTrasporto() {
        return mezzoTrasporto;
    }

    public void setMezzoTrasporto(String mezzoTrasporto) {
        this.mezzoTrasporto = mezzoTrasporto;
    }

    /**
     * Each with- setter changes this same instance and returns it. Chaining therefore edits one
     * object in place rather than producing copies.
     */
    public DatiTrasporto withMezzoTrasporto(String mezzoTrasporto) {
        this.mezzoTrasporto = mezzoTrasporto;
        return this;
    }

    public String getCausaleTrasporto() {
        return causaleTrasporto;
    }

    public void setCausaleTrasporto(String causaleTrasporto) {
        this.causaleTrasporto = causaleTrasporto;
    }

    public DatiTrasporto withCausaleTrasporto(String causaleTrasporto) {
        this.causaleTrasporto = causaleTrasporto;
        return this;
    }

    public String getUnitaMisuraPeso() {
        return unitaMisuraPeso;
    }

    public void setUnitaMisuraPeso(String unitaMisuraPeso) {
        this.unitaMisuraPeso = unitaMisuraPeso;
    }

    public DatiTrasporto withUnitaMisuraPeso(String unitaMisuraPeso) {
        this.unitaMisuraPeso = unitaMisuraPeso;
        return this;
    }

    public String getDataOraRitiro() {
        return dataOraRitiro;
    }

    public void setDataOraRitiro(String dataOraRitiro) {
        this.dataOraRitiro = dataOraRitiro;
    }

    public DatiTrasporto withDataOraRitiro(String dataOraRitiro) {
        this.dataOraRitiro = dataOraRitiro;
        return this;
    }

    public String getTipoResa() {
        return tipoResa;
    }

    public void setTipoResa(String tipoResa) {
        this.tipoResa = tipoResa;
    }

    public DatiTrasporto withTipoResa(String tipoResa) {
        this.tipoResa = tipoResa;
        return this;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public DatiTrasporto withDescrizione(String descrizione) {
        this.descrizione = descrizione;
        return this;
    }

    public DatiAnagraficiVettore getDatiAnagraficiVettore() {
        return datiAnagraficiVettore;
    }

    public void setDatiAnagraficiVettore(DatiAnagraficiVettore datiAnagraficiVettore) {
        this.datiAnagraficiVettore = datiAnagraficiVettore;
    }

    public DatiTrasporto withDatiAnagraficiVettore(DatiAnagraficiVettore datiAnagraficiVettore) {
        this.datiAnagraficiVettore = datiAnagraficiVettore;
        return this;
    }

    public Sede getIndirizzoResa() {
        return indirizzoResa;
    }

    public void setIndirizzoResa(Sede indirizzoResa) {
        this.indirizzoResa = indirizzoResa;
    }

    public DatiTrasporto withIndirizzoResa(Sede indirizzoResa) {
        this.indirizzoResa = indirizzoResa;
        return this;
    }

    public String getPesoLordo() {
        return pesoLordo;
    }

    public void setPesoLordo(String pesoLordo) {
        this.pesoLordo = pesoLordo;
    }

    /**
     * Stores the text as given. An empty string or null is accepted and shows up as is in the map
     * and the Parcel.
     */
    public DatiTrasporto withPesoLordo(String pesoLordo) {
        this.pesoLordo = pesoLordo;
        return this;
    }

    public String getDataInizioTrasporto() {
        return dataInizioTrasporto;
    }

    public void setDataInizioTrasporto(String dataInizioTrasporto) {
        this.dataInizioTrasporto = dataInizioTrasporto;
    }

    public DatiTrasporto withDataInizioTrasporto(String dataInizioTrasporto) {
        this.dataInizioTrasporto = dataInizioTrasporto;
        return this;
    }

    public String getDataOraConsegna() {
        return dataOraConsegna;
    }

    public void setDataOraConsegna(String dataOraConsegna) {
        this.dataOraConsegna = dataOraConsegna;
    }

    public DatiTrasporto withDataOraConsegna(String dataOraConsegna) {
        this.dataOraConsegna = dataOraConsegna;
        return this;
    }

    public String getNumeroColli() {
        return numeroColli;
    }

    public void setNumeroColli(String numeroColli) {
        this.numeroColli = numeroColli;
    }

    public DatiTrasporto withNumeroColli(String numeroColli) {
        this.numeroColli = numeroColli;
        return this;
    }

    public String getPesoNetto() {
        return pesoNetto;
    }

    public void setPesoNetto(String pesoNetto) {
        this.pesoNetto = pesoNetto;
    }

    @Override
    public int describeContents() {
        // Returns 0, marking no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so nulls and the two nested objects
        // survive the trip. The sequence must mirror the Parcel constructor line for line.
        dest.writeValue(mezzoTrasporto);
        dest.writeValue(causaleTrasporto);
        dest.writeValue(unitaMisuraPeso);
        dest.writeValue(dataOraRitiro);
        dest.writeValue(tipoResa);
        dest.writeValue(descrizione);
        dest.writeValue(datiAnagraficiVettore);
        dest.writeValue(indirizzoResa);
        dest.writeValue(pesoLordo);
        dest.writeValue(pesoNetto);
        dest.writeValue(dataInizioTrasporto);
        dest.writeValue(dataOraConsegna);
        dest.writeValue(numeroColli);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of nulls.
     */
    public final static Parcelable.Creator<DatiTrasporto> CREATOR = new Creator<DatiTrasporto>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DatiTrasporto createFromParcel(Parcel in) {
            return new DatiTrasporto(in);
        }

        public DatiTrasporto[] newArray(int size) {
            return (new DatiTrasporto[size]);
        }

    };

}
