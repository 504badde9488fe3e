/*
 * Holds an invoice's agreement-reference block: six string fields plus a list of referenced line
 * numbers, with the same JSON keys, Parcel layout and map labels as DatiContratto. Only the Tag
 * value differs. The fields travel between Android components through a Parcel in declaration
 * order and are shown through getMap in a separate, fixed order. The list is created empty, filled
 * in place when read from a Parcel, and shared by reference with any caller that sets or gets it.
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

public class DatiConvenzione implements Parcelable, LinkedMappable {
    /**
     * Value of the first map entry. It is the only thing that tells this block's map apart from a
     * DatiContratto map.
     */
    private final static String TAG = "Dati Convenzione";
    @SerializedName("CodiceCUP")
    @Expose
    private String codiceCUP;
    @SerializedName("NumItem")
    @Expose
    private String numItem;
    @SerializedName("CodiceCommessaConvenzione")
    @Expose
    private String codiceCommessaConvenzione;
    @SerializedName("CodiceCIG")
    @Expose
    private String codiceCIG;
    @SerializedName("Data")
    @Expose
    private String data;
    /**
     * Has no Gson annotations, unlike the other fields. A Gson limited to exposed fields leaves it
     * out, while a default Gson names it riferimentoNumeroLinea. The Parcel constructor relies on
     * this list already existing, because readList adds to it.
     */
    private List<String> riferimentoNumeroLinea = new ArrayList<String>();
    @SerializedName("IdDocumento")
    @Expose
    private String idDocumento;

    /**
     * Android rebuilds instances from a Parcel through this public static field. newArray gives a
     * typed array of the requested size.
     */
    public static final Creator<DatiConvenzione> CREATOR = new Creator<DatiConvenzione>() {
        @Override
        public DatiConvenzione createFromParcel(Parcel in) {
            return new DatiConvenzione(in);
        }

        @Override
        public DatiConvenzione[] newArray(int size) {
            return new DatiConvenzione[size];
        }
    };

    /**
     * Puts the live list into the map rather than a copy. Tag comes first, then the list, then the
     * string fields in the order below, each present even when null.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> tmpDC = new LinkedHashMap<>();
        tmpDC.put("Tag", TAG);
        tmpDC.put("Riferimento Numero Linea", riferimentoNumeroLinea);
        tmpDC.put("Id Documento", idDocumento);
        tmpDC.put("Data", data);
        tmpDC.put("Num Item", numItem);
        tmpDC.put("Codice Commessa o Convenzione", codiceCommessaConvenzione);
        tmpDC.put("Codice CUP", codiceCUP);
        tmpDC.put("Codice CIG", codiceCIG);
        return tmpDC;
    }

    /**
     * A fresh default Gson drops null values but writes the list. With only idDocumento "A1" set,
     * the result is {"Tag":"Dati Convenzione","Riferimento Numero Linea":[],"Id Documento":"A1"}.
     */
    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them, with the list between data
     * and idDocumento. Moving any line on one side without the other would shift every later
     * value.
     */
    protected DatiConvenzione(Parcel in) {
        codiceCUP = (String) in.readValue(String.class.getClassLoader());
        numItem = (String) in.readValue(String.class.getClassLoader());
        codiceCommessaConvenzione = (String) in.readValue(String.class.getClassLoader());
        codiceCIG = (String) in.readValue(String.class.getClassLoader());
        data = (String) in.readValue(String.class.getClassLoader());
        in.readList(riferimentoNumeroLinea, String.class.getClassLoader());
        idDocumento = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public DatiConvenzione() {
    }

    /**
     * Stores the given list itself, with no copy. A null argument leaves riferimentoNumeroLinea
     * null instead of empty.
     */
    public DatiConvenzione(String codiceCUP, String numItem, String codiceCommessaConvenzione, String codiceCIG, String data, List<String> riferimentoNumeroLinea, String idDocumento) {

        this.codiceCUP = codiceCUP;
        this.numItem = numItem;
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        this.codiceCIG = codiceCIG;
        this.data = data;
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        this.idDocumento = idDocumento;
    }

    public String getCodiceCUP() {
        return codiceCUP;
    }

    public void setCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
    }

    public DatiConvenzione withCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
        return this;
    }

    public String getNumItem() {
        return numItem;
    }

    public void setNumItem(String numItem) {
        this.numItem = numItem;
    }

    public DatiConvenzione withNumItem(String numItem) {
        this.numItem = numItem;
        return this;
    }

    public String getCodiceCommessaConvenzione() {
        return codiceCommessaConvenzione;
    }

    public void setCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
    }

    public DatiConvenzione withCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        return this;
    }

    public String getCodiceCIG() {
        return codiceCIG;
    }

    public void setCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
    }

    public DatiConvenzione withCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
        return this;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public DatiConvenzione withData(String data) {
        this.data = data;
        return this;
    }

    public List<String> getRiferimentoNumeroLinea() {
        return riferimentoNumeroLinea;
    }

    public void setRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    /**
     * Replaces the list with the caller's own object and returns this object for chaining.
     */
    public DatiConvenzione withRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        return this;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public DatiConvenzione withIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    /**
     * Each writeValue keeps a type marker, so null strings come back as null. writeList stores the
     * size and then the items, which the Parcel constructor reads with readList.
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

    @Override
    public int describeContents() {
        return 0;
    }
}
