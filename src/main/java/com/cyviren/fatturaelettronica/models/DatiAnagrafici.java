/*
 * Holds six strings plus nested IdFiscaleIVA and Anagrafica objects, which Gson reads from the
 * keys in each SerializedName and which are passed between Android components as a Parcelable.
 * getMap builds a labeled, ordered map that nests the children's own getMap results, and
 * getMapString encodes it as JSON. Writing to and reading from a Parcel go field by field in one
 * fixed order, and that order differs from the map's. The two parcel methods must therefore change
 * together.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiAnagrafici implements Parcelable, LinkedMappable {

    /**
     * Label put first in the map under Tag; each model uses its own label so their maps can be
     * told apart.
     */
    private static final String TAG = "Dati Anagrafici";

    @SerializedName("NumeroIscrizioneAlbo")
    @Expose
    private String numeroIscrizioneAlbo;
    @SerializedName("IdFiscaleIVA")
    @Expose
    private IdFiscaleIVA idFiscaleIVA;
    @SerializedName("Anagrafica")
    @Expose
    private Anagrafica anagrafica;
    @SerializedName("DataIscrizioneAlbo")
    @Expose
    private String dataIscrizioneAlbo;
    @SerializedName("RegimeFiscale")
    @Expose
    private String regimeFiscale;
    @SerializedName("AlboProfessionale")
    @Expose
    private String alboProfessionale;
    @SerializedName("ProvinciaAlbo")
    @Expose
    private String provinciaAlbo;
    @SerializedName("CodiceFiscale")
    @Expose
    private String codiceFiscale;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        // Children are added as their own maps rather than as objects, so the result holds only
        // maps and plain values. A null child leaves its key out entirely, unlike null string
        // fields, which are put with a null value.
        if (idFiscaleIVA != null)
            map.put("Id Fiscale IVA", idFiscaleIVA.getMap());
        // The order of the puts sets the display order: Tag, Id Fiscale IVA, Codice Fiscale,
        // Anagrafica, then the four Albo fields and Regime Fiscale. This differs from the field
        // and parcel order.
        map.put("Codice Fiscale", codiceFiscale);
        if (anagrafica != null)
            map.put("Anagrafica", anagrafica.getMap());
        map.put("Albo Professionale", alboProfessionale);
        map.put("Provincia Albo", provinciaAlbo);
        map.put("Numero Iscrizione Albo", numeroIscrizioneAlbo);
        map.put("Data Iscrizione Albo", dataIscrizioneAlbo);
        map.put("Regime Fiscale", regimeFiscale);
        return map;
    }

    @Override
    public String getMapString() {
        // Gson serializes the built map, so the nested child maps become nested JSON objects. The
        // keys are the spaced labels, not the SerializedName keys used to read the object.
        return (new Gson()).toJson(getMap());
    }

    /**
     * Reads the eight values in exactly the order writeToParcel writes them, from
     * numeroIscrizioneAlbo to codiceFiscale. If the orders drift apart, a String can land where an
     * IdFiscaleIVA is expected and the cast throws ClassCastException.
     */
    protected DatiAnagrafici(Parcel in) {
        this.numeroIscrizioneAlbo = (String) in.readValue(String.class.getClassLoader());
        // The child type's class loader is passed so readValue can resolve that class when it
        // recreates the object.
        this.idFiscaleIVA = (IdFiscaleIVA) in.readValue(IdFiscaleIVA.class.getClassLoader());
        this.anagrafica = (Anagrafica) in.readValue(Anagrafica.class.getClassLoader());
        this.dataIscrizioneAlbo = (String) in.readValue(String.class.getClassLoader());
        this.regimeFiscale = (String) in.readValue(String.class.getClassLoader());
        this.alboProfessionale = (String) in.readValue(String.class.getClassLoader());
        this.provinciaAlbo = (String) in.readValue(String.class.getClassLoader());
        this.codiceFiscale = (String) in.readValue(String.class.getClassLoader());
    }

    public DatiAnagrafici() { }

    /**
     * The arguments follow the field order, not the map order, and every argument is stored as
     * given, nulls included.
     */
    public DatiAnagrafici(String numeroIscrizioneAlbo, IdFiscaleIVA idFiscaleIVA, Anagrafica anagrafica, String dataIscrizioneAlbo, String regimeFiscale, String alboProfessionale, String provinciaAlbo, String codiceFiscale) {
        super();
        this.numeroIscrizioneAlbo = numeroIscrizioneAlbo;
        this.idFiscaleIVA = idFiscaleIVA;
        this.anagrafica = anagrafica;
        this.dataIscrizioneAlbo = dataIscrizioneAlbo;
        this.regimeFiscale = regimeFiscale;
        this.alboProfessionale = alboProfessionale;
        this.provinciaAlbo = provinciaAlbo;
        this.codiceFiscale = codiceFiscale;
    }

    public String getNumeroIscrizioneAlbo() {
        return numeroIscrizioneAlbo;
    }

    public void setNumeroIscrizioneAlbo(String numeroIscrizioneAlbo) {
        this.numeroIscrizioneAlbo = numeroIscrizioneAlbo;
    }

    public DatiAnagrafici withNumeroIscrizioneAlbo(String numeroIscrizioneAlbo) {
        this.numeroIscrizioneAlbo = numeroIscrizioneAlbo;
        return this;
    }

    public IdFiscaleIVA getIdFiscaleIVA() {
        return idFiscaleIVA;
    }

    public void setIdFiscaleIVA(IdFiscaleIVA idFiscaleIVA) {
        this.idFiscaleIVA = idFiscaleIVA;
    }

    /**
     * Stores the reference itself on this instance and returns the instance for chaining. Later
     * changes to the passed IdFiscaleIVA therefore show up in this object's map.
     */
    public DatiAnagrafici withIdFiscaleIVA(IdFiscaleIVA idFiscaleIVA) {
        this.idFiscaleIVA = idFiscaleIVA;
        return this;
    }

    public Anagrafica getAnagrafica() {
        return anagrafica;
    }

    public void setAnagrafica(Anagrafica anagrafica) {
        this.anagrafica = anagrafica;
    }

    public DatiAnagrafici withAnagrafica(Anagrafica anagrafica) {
        this.anagrafica = anagrafica;
        return this;
    }

    public String getDataIscrizioneAlbo() {
        return dataIscrizioneAlbo;
    }

    public void setDataIscrizioneAlbo(String dataIscrizioneAlbo) {
        this.dataIscrizioneAlbo = dataIscrizioneAlbo;
    }

    public DatiAnagrafici withDataIscrizioneAlbo(String dataIscrizioneAlbo) {
        this.dataIscrizioneAlbo = dataIscrizioneAlbo;
        return this;
    }

    public String getRegimeFiscale() {
        return regimeFiscale;
    }

    public void setRegimeFiscale(String regimeFiscale) {
        this.regimeFiscale = regimeFiscale;
    }

    public DatiAnagrafici withRegimeFiscale(String regimeFiscale) {
        this.regimeFiscale = regimeFiscale;
        return this;
    }

    public String getAlboProfessionale() {
        return alboProfessionale;
    }

    public void setAlboProfessionale(String alboProfessionale) {
        this.alboProfessionale = alboProfessionale;
    }

    public DatiAnagrafici withAlboProfessionale(String alboProfessionale) {
        this.alboProfessionale = alboProfessionale;
        return this;
    }

    public String getProvinciaAlbo() {
        return provinciaAlbo;
    }

    public void setProvinciaAlbo(String provinciaAlbo) {
        this.provinciaAlbo = provinciaAlbo;
    }

    public DatiAnagrafici withProvinciaAlbo(String provinciaAlbo) {
        this.provinciaAlbo = provinciaAlbo;
        return this;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public DatiAnagrafici withCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
        return this;
    }

    /**
     * Writes numeroIscrizioneAlbo first and codiceFiscale last. The children go through
     * writeValue, so they must be a kind of value that Parcel.writeValue accepts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(numeroIscrizioneAlbo);
        dest.writeValue(idFiscaleIVA);
        dest.writeValue(anagrafica);
        dest.writeValue(dataIscrizioneAlbo);
        dest.writeValue(regimeFiscale);
        dest.writeValue(alboProfessionale);
        dest.writeValue(provinciaAlbo);
        dest.writeValue(codiceFiscale);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DatiAnagrafici> CREATOR = new Parcelable.Creator<DatiAnagrafici>() {
        @Override
        public DatiAnagrafici createFromParcel(Parcel in) {
            return new DatiAnagrafici(in);
        }

        @Override
        public DatiAnagrafici[] newArray(int size) {
            return new DatiAnagrafici[size];
        }
    };
}
