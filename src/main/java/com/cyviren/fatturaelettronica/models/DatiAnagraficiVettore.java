/*
 * Holds the fields named by its SerializedName keys, including nested IdFiscaleIVA and Anagrafica
 * objects, and carries them across Android components as a Parcelable. Unlike DatiAnagrafici,
 * getMap copies selected getters of the children straight into one flat map, and getMapString
 * encodes that flat map as JSON. The content field travels through Gson and through parcels but
 * never appears in the map.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiAnagraficiVettore implements Parcelable, LinkedMappable {

    /**
     * Stored first in the map under Tag; unlike the other models' labels, it has no spaces.
     */
    private static final String TAG = "DatiAnagraficiVettore";

    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("IdFiscaleIVA")
    private IdFiscaleIVA idFiscaleIVA;
    @Expose
    @SerializedName("Anagrafica")
    private Anagrafica anagrafica;
    @Expose
    @SerializedName("NumeroLicenzaGuida")
    private String numeroLicenzaGuida;
    @Expose
    @SerializedName("CodiceFiscale")
    private String codiceFiscale;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        // The two IdFiscaleIVA values are flattened into top-level keys. When idFiscaleIVA is null
        // both keys are skipped, so the map has no Id Paese or Id Codice entry at all rather than
        // entries with null values.
        if (idFiscaleIVA != null) {
            map.put("Id Paese", idFiscaleIVA.getIdPaese());
            map.put("Id Codice", idFiscaleIVA.getIdCodice());
        }
        map.put("Codice Fiscale", codiceFiscale);
        // Five Anagrafica getters are copied the same way, with Codice EORI read from getCodEORI.
        // Any other Anagrafica value appears in this map only if a put for it is added here.
        if (anagrafica != null) {
            map.put("Denominazione", anagrafica.getDenominazione());
            map.put("Nome", anagrafica.getNome());
            map.put("Cognome", anagrafica.getCognome());
            map.put("Titolo", anagrafica.getTitolo());
            map.put("Codice EORI", anagrafica.getCodEORI());
        }
        // The licence number goes last, so for a full object the order is Tag, Id Paese, Id
        // Codice, Codice Fiscale, the five Anagrafica values, then Numero Licenza Guida.
        map.put("Numero Licenza Guida", numeroLicenzaGuida);
        return map;
    }

    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * Reads content, idFiscaleIVA, anagrafica, numeroLicenzaGuida and codiceFiscale in the order
     * writeToParcel writes them.
     */
    protected DatiAnagraficiVettore(Parcel in) {
        this.content = (String) in.readValue(String.class.getClassLoader());
        this.idFiscaleIVA = (IdFiscaleIVA) in.readValue(IdFiscaleIVA.class.getClassLoader());
        this.anagrafica = (Anagrafica) in.readValue(Anagrafica.class.getClassLoader());
        this.numeroLicenzaGuida = (String) in.readValue(String.class.getClassLoader());
        this.codiceFiscale = (String) in.readValue(String.class.getClassLoader());
    }

    public DatiAnagraficiVettore() { }

    /**
     * Every argument, content included, is stored as given.
     */
    public DatiAnagraficiVettore(String content, IdFiscaleIVA idFiscaleIVA, Anagrafica anagrafica, String numeroLicenzaGuida, String codiceFiscale) {
        super();
        this.content = content;
        this.idFiscaleIVA = idFiscaleIVA;
        this.anagrafica = anagrafica;
        this.numeroLicenzaGuida = numeroLicenzaGuida;
        this.codiceFiscale = codiceFiscale;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Mutates this instance and returns it for chaining rather than building a new object.
     */
    public DatiAnagraficiVettore withContent(String content) {
        this.content = content;
        return this;
    }

    public IdFiscaleIVA getIdFiscaleIVA() {
        return idFiscaleIVA;
    }

    public void setIdFiscaleIVA(IdFiscaleIVA idFiscaleIVA) {
        this.idFiscaleIVA = idFiscaleIVA;
    }

    public DatiAnagraficiVettore withIdFiscaleIVA(IdFiscaleIVA idFiscaleIVA) {
        this.idFiscaleIVA = idFiscaleIVA;
        return this;
    }

    public Anagrafica getAnagrafica() {
        return anagrafica;
    }

    public void setAnagrafica(Anagrafica anagrafica) {
        this.anagrafica = anagrafica;
    }

    public DatiAnagraficiVettore withAnagrafica(Anagrafica anagrafica) {
        this.anagrafica = anagrafica;
        return this;
    }

    public String getNumeroLicenzaGuida() {
        return numeroLicenzaGuida;
    }

    public void setNumeroLicenzaGuida(String numeroLicenzaGuida) {
        this.numeroLicenzaGuida = numeroLicenzaGuida;
    }

    public DatiAnagraficiVettore withNumeroLicenzaGuida(String numeroLicenzaGuida) {
        this.numeroLicenzaGuida = numeroLicenzaGuida;
        return this;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public DatiAnagraficiVettore withCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
        return this;
    }

    /**
     * content is written even though getMap ignores it, so it still survives a round trip through
     * a Parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(content);
        dest.writeValue(idFiscaleIVA);
        dest.writeValue(anagrafica);
        dest.writeValue(numeroLicenzaGuida);
        dest.writeValue(codiceFiscale);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DatiAnagraficiVettore> CREATOR = new Parcelable.Creator<DatiAnagraficiVettore>() {
        @Override
        public DatiAnagraficiVettore createFromParcel(Parcel in) {
            return new DatiAnagraficiVettore(in);
        }

        @Override
        public DatiAnagraficiVettore[] newArray(int size) {
            return new DatiAnagraficiVettore[size];
        }
    };
}
