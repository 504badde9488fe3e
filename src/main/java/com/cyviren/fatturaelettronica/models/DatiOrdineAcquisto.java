/*
 * Carries one reference record made of string identifiers, a date, an item number and a list of
 * line numbers. Gson binds the @Expose fields by their JSON names. writeToParcel and the Parcel
 * constructor move all seven fields in one shared order. getMap and getMapString turn the record
 * into a labelled, ordered map or its JSON text. The constructor, setters and with* methods store
 * values by reference.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DatiOrdineAcquisto implements Parcelable, LinkedMappable {
    /**
     * Placed first in the map under the key "Tag" to label this section.
     */
    private static final String TAG = "Dati Ordine Acquisto";
    @Expose
    @SerializedName("CodiceCUP")
    private String codiceCUP;
    @Expose
    @SerializedName("NumItem")
    private String numItem;
    @Expose
    @SerializedName("CodiceCommessaConvenzione")
    private String codiceCommessaConvenzione;
    @Expose
    @SerializedName("CodiceCIG")
    private String codiceCIG;
    @Expose
    @SerializedName("Data")
    private String data;
    private List<String> riferimentoNumeroLinea = new ArrayList<String>();
    @Expose
    @SerializedName("IdDocumento")
    private String idDocumento;

    /**
     * Android finds this static field by name. createFromParcel defers to the Parcel constructor,
     * and newArray returns an array of nulls.
     */
    public final static Parcelable.Creator<DatiOrdineAcquisto> CREATOR = new Creator<DatiOrdineAcquisto>() {


        public DatiOrdineAcquisto createFromParcel(Parcel in) {
            return new DatiOrdineAcquisto(in);
        }

        public DatiOrdineAcquisto[] newArray(int size) {
            return (new DatiOrdineAcquisto[size]);
        }

    };

    /**
     * Reads in the same order writeToParcel writes: codiceCUP, numItem, codiceCommessaConvenzione,
     * codiceCIG, data, the line list, then idDocumento. Both methods must change together or
     * values shift into the wrong fields.
     */
    protected DatiOrdineAcquisto(Parcel in) {
        this.codiceCUP = ((String) in.readValue((String.class.getClassLoader())));
        this.numItem = ((String) in.readValue((String.class.getClassLoader())));
        this.codiceCommessaConvenzione = ((String) in.readValue((String.class.getClassLoader())));
        this.codiceCIG = ((String) in.readValue((String.class.getClassLoader())));
        this.data = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.riferimentoNumeroLinea, (String.class.getClassLoader()));
        this.idDocumento = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor
     */
    public DatiOrdineAcquisto() {
    }

    /**
     * Takes every argument as given, with no checks, and keeps the caller's list itself rather
     * than a copy.
     */
    public DatiOrdineAcquisto(String codiceCUP, String numItem, String codiceCommessaConvenzione,
                              String codiceCIG, String data,
                              List<String> riferimentoNumeroLinea,
                              String idDocumento) {
        super();
        this.codiceCUP = codiceCUP;
        this.numItem = numItem;
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        this.codiceCIG = codiceCIG;
        this.data = data;
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        this.idDocumento = idDocumento;
    }
    /**
     * Returns a new map on every call. Its LinkedHashMap order is Tag, Riferimento Numero Linea,
     * Id Documento, Data, Num Item, Codice Commessa o Convenzione, Codice CUP, Codice CIG, which
     * is not field order. Every key is present even when its value is null, and the line list goes
     * in as the same List object.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){

        LinkedHashMap<String, Object> map;

        map = new LinkedHashMap<String, Object>();

        map.put("Tag", TAG);

        map.put("Riferimento Numero Linea", this.riferimentoNumeroLinea);
        map.put("Id Documento", this.idDocumento);
        map.put("Data", this.data);
        map.put("Num Item", this.numItem);
        map.put("Codice Commessa o Convenzione", this.codiceCommessaConvenzione);
        map.put("Codice CUP", this.codiceCUP);
        map.put("Codice CIG", this.codiceCIG);

        return map;
    }

    /**
     * Converts getMap with a new default Gson on each call, and that Gson drops entries whose
     * value is null.
     */
    @Override
    public String getMapString(){
        return new Gson().toJson(this.getMap());
    }

    public String getCodiceCUP() {
        return codiceCUP;
    }

    /**
     * @param codiceCUP The CodiceCUP
     */
    public void setCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
    }

    /**
     * Like the setter, but returns this so calls can be chained.
     */
    public DatiOrdineAcquisto withCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
        return this;
    }

    public String getNumItem() {
        return numItem;
    }

    /**
     * @param numItem The NumItem
     */
    public void setNumItem(String numItem) {
        this.numItem = numItem;
    }

    public DatiOrdineAcquisto withNumItem(String numItem) {
        this.numItem = numItem;
        return this;
    }

    public String getCodiceCommessaConvenzione() {
        return codiceCommessaConvenzione;
    }

    /**
     * @param codiceCommessaConvenzione The CodiceCommessaConvenzione
     */
    public void setCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
    }

    public DatiOrdineAcquisto withCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        return this;
    }

    public String getCodiceCIG() {
        return codiceCIG;
    }

    /**
     * @param codiceCIG The CodiceCIG
     */
    public void setCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
    }

    public DatiOrdineAcquisto withCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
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

    public DatiOrdineAcquisto withData(String data) {
        this.data = data;
        return this;
    }

    /**
     * Returns the stored list itself, so edits through it reach getMap and writeToParcel.
     */
    public List<String> getRiferimentoNumeroLinea() {
        return riferimentoNumeroLinea;
    }

    /**
     *
     * @param riferimentoNumeroLinea The RiferimentoNumeroLinea
     */
    public void setRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    public DatiOrdineAcquisto withRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        return this;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    /**
     * @param idDocumento The IdDocumento
     */
    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public DatiOrdineAcquisto withIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    /**
     * The flags argument is unused. writeList writes the line list, and writeValue writes a type
     * tag for each string, so nulls survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(codiceCUP);
        dest.writeValue(numItem);
        dest.writeValue(codiceCommessaConvenzione);
        dest.writeValue(codiceCIG);
        dest.writeValue(data);
        dest.writeList(riferimentoNumeroLinea);
        dest.writeValue(idDocumento);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
