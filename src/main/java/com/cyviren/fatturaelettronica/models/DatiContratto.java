/*
 * Holds an invoice's contract-reference block: six string fields plus a list of referenced line
 * numbers, with Gson annotations giving the JSON keys of the string fields. The object moves
 * between Android components as a Parcelable and can be shown as an ordered label-to-value map.
 * The list is the one field that is not a single value. It starts empty at construction and is
 * filled in place when read from a Parcel. It is shared by reference with callers that pass it in
 * or read it out.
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

public class DatiContratto implements Parcelable, LinkedMappable {
    /**
     * Value of the first entry, "Tag", in the map built by getMap.
     */
    private final static String TAG = "Dati Contratto";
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
    private List<String> riferimentoNumeroLinea = new ArrayList<String>();
    @SerializedName("IdDocumento")
    @Expose
    private String idDocumento;

    public static final Creator<DatiContratto> CREATOR = new Creator<DatiContratto>() {
        @Override
        public DatiContratto createFromParcel(Parcel in) {
            return new DatiContratto(in);
        }

        @Override
        public DatiContratto[] newArray(int size) {
            return new DatiContratto[size];
        }
    };

    /**
     * The list goes into the map as the same object, not a copy, so later edits to
     * riferimentoNumeroLinea also show in a map already returned. It comes right after Tag, ahead
     * of the string fields.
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
     * A default Gson leaves out null values but writes the list as a JSON array. An empty list
     * therefore still appears as "Riferimento Numero Linea":[].
     */
    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * The read order must match writeToParcel exactly, including the list's place between data and
     * idDocumento. readList reads the count written by writeList and appends that many items to
     * the list created by the field initializer.
     */
    protected DatiContratto(Parcel in) {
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
    public DatiContratto() {
    }

    /**
     * The list argument is stored as given. Passing null replaces the empty default list with
     * null.
     */
    public DatiContratto(String codiceCUP, String numItem, String codiceCommessaConvenzione, String codiceCIG, String data, List<String> riferimentoNumeroLinea, String idDocumento) {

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

    public DatiContratto withCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
        return this;
    }

    public String getNumItem() {
        return numItem;
    }

    public void setNumItem(String numItem) {
        this.numItem = numItem;
    }

    public DatiContratto withNumItem(String numItem) {
        this.numItem = numItem;
        return this;
    }

    public String getCodiceCommessaConvenzione() {
        return codiceCommessaConvenzione;
    }

    public void setCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
    }

    public DatiContratto withCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        return this;
    }

    public String getCodiceCIG() {
        return codiceCIG;
    }

    public void setCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
    }

    public DatiContratto withCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
        return this;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public DatiContratto withData(String data) {
        this.data = data;
        return this;
    }

    public List<String> getRiferimentoNumeroLinea() {
        return riferimentoNumeroLinea;
    }

    /**
     * Stores the caller's list itself, so changes the caller makes to it later are seen here too.
     */
    public void setRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    public DatiContratto withRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        return this;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public DatiContratto withIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    /**
     * writeList writes the list's size and then each item, which matches the readList call in the
     * Parcel constructor.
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
