/*
 * Carries a document's general fields (type, number, date, currency, totals, stamp and withholding
 * sections, reasons, discounts and fund entries, mostly as strings) and moves them three ways.
 * Gson binds the @Expose fields from the JSON keys named in @SerializedName. The Parcel
 * constructor and writeToParcel copy every field in one shared order. getMap and getMapString
 * flatten the object into an ordered, labelled map in which nested sections and list elements
 * contribute their own maps. The constructor, setters and with* methods store references as given,
 * so lists stay shared with the caller.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DatiGeneraliDocumento implements Parcelable, LinkedMappable {
    /**
     * Labels the map: getMap puts it first, under the key "Tag".
     */
    private static final String TAG = "Dati Generali Documento";
    @Expose
    @SerializedName("TipoDocumento")
    private String tipoDocumento;
    private List<String> causale = new ArrayList<String>();
    @Expose
    @SerializedName("Numero")
    private String numero;
    private List<ScontoMaggiorazione> scontoMaggiorazione = new ArrayList<ScontoMaggiorazione>();
    @Expose
    @SerializedName("ImportoTotaleDocumento")
    private String importoTotaleDocumento;
    @Expose
    @SerializedName("DatiBollo")
    private DatiBollo datiBollo;
    @Expose
    @SerializedName("Art73")
    private String art73;
    @Expose
    @SerializedName("Arrotondamento")
    private String arrotondamento;
    private List<DatiCassaPrevidenziale> datiCassaPrevidenziale = new ArrayList<DatiCassaPrevidenziale>();
    @Expose
    @SerializedName("Data")
    private String data;
    @Expose
    @SerializedName("DatiRitenuta")
    private DatiRitenuta datiRitenuta;
    @Expose
    @SerializedName("Divisa")
    private String divisa;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * whose slots are null.
     */
    public final static Parcelable.Creator<DatiGeneraliDocumento> CREATOR = new Creator<DatiGeneraliDocumento>() {


        public DatiGeneraliDocumento createFromParcel(Parcel in) {
            return new DatiGeneraliDocumento(in);
        }

        public DatiGeneraliDocumento[] newArray(int size) {
            return (new DatiGeneraliDocumento[size]);
        }

    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order in one
     * method without the other puts values into the wrong fields or makes a cast throw
     * ClassCastException.
     */
    protected DatiGeneraliDocumento(Parcel in) {
        this.tipoDocumento = ((String) in.readValue((String.class.getClassLoader())));
        // The field initializer has already run before this body, so readList appends into a fresh
        // empty list; the same holds for the other two lists.
        in.readList(this.causale, (String.class.getClassLoader()));
        this.numero = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.scontoMaggiorazione, (ScontoMaggiorazione.class.getClassLoader()));
        this.importoTotaleDocumento = ((String) in.readValue((String.class.getClassLoader())));
        // readValue needs a class loader that can find the class writeValue recorded, so the
        // nested type's own loader is passed.
        this.datiBollo = ((DatiBollo) in.readValue((DatiBollo.class.getClassLoader())));
        this.art73 = ((String) in.readValue((String.class.getClassLoader())));
        this.arrotondamento = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.datiCassaPrevidenziale, (DatiCassaPrevidenziale.class.getClassLoader()));
        this.data = ((String) in.readValue((String.class.getClassLoader())));
        this.datiRitenuta = ((DatiRitenuta) in.readValue((DatiRitenuta.class.getClassLoader())));
        this.divisa = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor
     */
    public DatiGeneraliDocumento() {
    }

    /**
     * Assigns every argument by reference without checks, so later changes the caller makes to
     * these lists show up here, and a null list replaces the empty default.
     */
    public DatiGeneraliDocumento(String tipoDocumento, List<String> causale,
                                 String numero, List<ScontoMaggiorazione> scontoMaggiorazione,
                                 String importoTotaleDocumento, DatiBollo datiBollo,
                                 String art73, String arrotondamento,
                                 List<DatiCassaPrevidenziale> datiCassaPrevidenziale,
                                 String data, DatiRitenuta datiRitenuta, String divisa) {
        super();
        this.tipoDocumento = tipoDocumento;
        this.causale = causale;
        this.numero = numero;
        this.scontoMaggiorazione = scontoMaggiorazione;
        this.importoTotaleDocumento = importoTotaleDocumento;
        this.datiBollo = datiBollo;
        this.art73 = art73;
        this.arrotondamento = arrotondamento;
        this.datiCassaPrevidenziale = datiCassaPrevidenziale;
        this.data = data;
        this.datiRitenuta = datiRitenuta;
        this.divisa = divisa;
    }

    /**
     * Builds a new LinkedHashMap on each call, so entries keep the order they are put in: Tag,
     * Tipo Documento, Divisa, Data, Numero, the optional nested sections, the two list sections,
     * Importo Totale Documento, Arrotondamento, Causale and Art73. That order differs from field
     * and parcel order. A null scalar field still gets its key, with a null value.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){

        LinkedHashMap<String, Object> map;

        map = new LinkedHashMap<String, Object>();

        map.put("Tag", TAG);
        map.put("Tipo Documento", this.tipoDocumento);
        map.put("Divisa", this.divisa);
        map.put("Data", this.data);
        map.put("Numero", this.numero);
        // The nested sections are added only when set, so a missing DatiRitenuta or DatiBollo
        // leaves no key at all, and getMap is never called on null.
        if(datiRitenuta != null)
            map.put("Dati Ritenuta", this.datiRitenuta.getMap());
        if(datiBollo != null)
            map.put("Dati Bollo", this.datiBollo.getMap());
        // Both object lists become lists of maps through JavaUtils.mapListFromListObjects, while
        // Causale further down goes in as the same List object the field holds.
        map.put("Dati Cassa Previdenziale", JavaUtils.mapListFromListObjects(this.datiCassaPrevidenziale));
        map.put("Sconto o Maggiorazione", JavaUtils.mapListFromListObjects(this.scontoMaggiorazione));
        map.put("Importo Totale Documento", this.importoTotaleDocumento);
        map.put("Arrotondamento", this.arrotondamento);
        map.put("Causale", this.causale);
        map.put("Art73", this.art73);

        return map;
    }

    /**
     * Serialises the output of getMap, not the object itself, with a default Gson built on every
     * call. That Gson omits null values, so any key whose value is null in the map is absent from
     * the string.
     */
    @Override
    public String getMapString(){
        return new Gson().toJson(this.getMap());
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    /**
     * @param tipoDocumento The TipoDocumento
     */
    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    /**
     * Each with* method does what its setter does and then returns this, so calls chain, e.g. new
     * DatiGeneraliDocumento().withTipoDocumento(t).withNumero(n).
     */
    public DatiGeneraliDocumento withTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what getMap and writeToParcel
     * see.
     */
    public List<String> getCausale() {
        return causale;
    }

    /**
     * @param causale The Causale
     */
    public void setCausale(List<String> causale) {
        this.causale = causale;
    }

    public DatiGeneraliDocumento withCausale(List<String> causale) {
        this.causale = causale;
        return this;
    }

    public String getNumero() {
        return numero;
    }

    /**
     * @param numero The Numero
     */
    public void setNumero(String numero) {
        this.numero = numero;
    }

    public DatiGeneraliDocumento withNumero(String numero) {
        this.numero = numero;
        return this;
    }

    public List<ScontoMaggiorazione> getScontoMaggiorazione() {
        return scontoMaggiorazione;
    }

    /**
     * @param scontoMaggiorazione The ScontoMaggiorazione
     */
    public void setScontoMaggiorazione(List<ScontoMaggiorazione> scontoMaggiorazione) {
        this.scontoMaggiorazione = scontoMaggiorazione;
    }

    public DatiGeneraliDocumento withScontoMaggiorazione(List<ScontoMaggiorazione> scontoMaggiorazione) {
        this.scontoMaggiorazione = scontoMaggiorazione;
        return this;
    }

    public String getImportoTotaleDocumento() {
        return importoTotaleDocumento;
    }

    /**
     * @param importoTotaleDocumento The ImportoTotaleDocumento
     */
    public void setImportoTotaleDocumento(String importoTotaleDocumento) {
        this.importoTotaleDocumento = importoTotaleDocumento;
    }

    public DatiGeneraliDocumento withImportoTotaleDocumento(String importoTotaleDocumento) {
        this.importoTotaleDocumento = importoTotaleDocumento;
        return this;
    }

    public DatiBollo getDatiBollo() {
        return datiBollo;
    }

    /**
     * @param datiBollo The DatiBollo
     */
    public void setDatiBollo(DatiBollo datiBollo) {
        this.datiBollo = datiBollo;
    }

    public DatiGeneraliDocumento withDatiBollo(DatiBollo datiBollo) {
        this.datiBollo = datiBollo;
        return this;
    }

    public String getArt73() {
        return art73;
    }

    /**
     * @param art73 The Art73
     */
    public void setArt73(String art73) {
        this.art73 = art73;
    }

    public DatiGeneraliDocumento withArt73(String art73) {
        this.art73 = art73;
        return this;
    }

    public String getArrotondamento() {
        return arrotondamento;
    }

    /**
     * @param arrotondamento The Arrotondamento
     */
    public void setArrotondamento(String arrotondamento) {
        this.arrotondamento = arrotondamento;
    }

    public DatiGeneraliDocumento withArrotondamento(String arrotondamento) {
        this.arrotondamento = arrotondamento;
        return this;
    }

    public List<DatiCassaPrevidenziale> getDatiCassaPrevidenziale() {
        return datiCassaPrevidenziale;
    }

    /**
     * @param datiCassaPrevidenziale The DatiCassaPrevidenziale
     */
    public void setDatiCassaPrevidenziale(List<DatiCassaPrevidenziale> datiCassaPrevidenziale) {
        this.datiCassaPrevidenziale = datiCassaPrevidenziale;
    }

    public DatiGeneraliDocumento withDatiCassaPrevidenziale(List<DatiCassaPrevidenziale> datiCassaPrevidenziale) {
        this.datiCassaPrevidenziale = datiCassaPrevidenziale;
        return this;
    }

    public String getData() {
        return data;
    }

    /**
     * @param data The Data
     */
    public void setData(String data) {
        this.data = data;
    }

    public DatiGeneraliDocumento withData(String data) {
        this.data = data;
        return this;
    }

    public DatiRitenuta getDatiRitenuta() {
        return datiRitenuta;
    }

    /**
     * @param datiRitenuta The DatiRitenuta
     */
    public void setDatiRitenuta(DatiRitenuta datiRitenuta) {
        this.datiRitenuta = datiRitenuta;
    }

    public DatiGeneraliDocumento withDatiRitenuta(DatiRitenuta datiRitenuta) {
        this.datiRitenuta = datiRitenuta;
        return this;
    }

    public String getDivisa() {
        return divisa;
    }

    /**
     * @param divisa The Divisa
     */
    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public DatiGeneraliDocumento withDivisa(String divisa) {
        this.divisa = divisa;
        return this;
    }

    /**
     * The flags argument is unused. Lists go through writeList and everything else through
     * writeValue, which writes a type tag for each value, so a null field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tipoDocumento);
        dest.writeList(causale);
        dest.writeValue(numero);
        dest.writeList(scontoMaggiorazione);
        dest.writeValue(importoTotaleDocumento);
        dest.writeValue(datiBollo);
        dest.writeValue(art73);
        dest.writeValue(arrotondamento);
        dest.writeList(datiCassaPrevidenziale);
        dest.writeValue(data);
        dest.writeValue(datiRitenuta);
        dest.writeValue(divisa);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
