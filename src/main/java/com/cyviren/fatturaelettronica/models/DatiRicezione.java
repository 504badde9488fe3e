/*
 * Holds a group of document references (a list of line references, an id, a date, an item number,
 * a commessa/convenzione code, a CUP and a CIG code) as plain strings or a string list. Gson fills
 * the fields from the JSON keys named in their annotations. The Parcelable methods let Android
 * components pass it along, and getMap turns it into an ordered label-to-value map that
 * getMapString renders as JSON. Parceling works only while writeToParcel and the Parcel
 * constructor handle the seven fields in the same order.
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

public class DatiRicezione implements Parcelable, LinkedMappable {

    /**
     * Stored as the first map entry so that a flattened map or its JSON shows which record type it
     * came from.
     */
    private static final String TAG = "Dati Ricezione";

    /**
     * Values are kept exactly as received, with no parsing or validation, so dates and codes pass
     * through as text. The line-reference list declared further down is the only field with no
     * Gson annotations, so whether and under what name Gson reads or writes it depends on how the
     * Gson instance is configured.
     */
    @SerializedName("CodiceCUP") @Expose private String codiceCUP;
    @SerializedName("NumItem") @Expose private String numItem;
    @SerializedName("CodiceCommessaConvenzione") @Expose private String codiceCommessaConvenzione;
    @SerializedName("CodiceCIG") @Expose private String codiceCIG;
    @SerializedName("Data") @Expose private String data;

    //a list of referenced line numbers
    private List<String> riferimentoNumeroLinea = new ArrayList<>();
    @SerializedName("IdDocumento") @Expose private String idDocumento;

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray backs typed arrays of this class.
     */
    public static final Parcelable.Creator<DatiRicezione> CREATOR = new Parcelable.Creator<DatiRicezione>() {
        @Override
        public DatiRicezione createFromParcel(Parcel in) {
            return new DatiRicezione(in);
        }

        @Override
        public DatiRicezione[] newArray(int size) {
            return new DatiRicezione[size];
        }
    };

    @Override
    public LinkedHashMap<String, Object> getMap() {

        // Insertion order sets display order, which differs from field order: Tag, line
        // references, id, date, item number, commessa code, CUP, CIG. Null fields still get an
        // entry with a null value.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        //tag
        map.put("Tag", TAG);

        //riferimento numero linea
        map.put("Riferimento Numero Linea", this.riferimentoNumeroLinea);

        //id documento
        map.put("Id Documento", this.idDocumento);

        //data
        map.put("Data", this.data);

        //num item
        map.put("Num Item", this.numItem);

        //codice commessa o convenzione
        map.put("Codice Commessa o Convenzione", this.codiceCommessaConvenzione);

        //codice cup
        map.put("Codice CUP", this.codiceCUP);

        //codice cig
        map.put("Codice CIG", this.codiceCIG);

        return map;
    }

    @Override
    public String getMapString() {
        // A new default Gson is built on every call and omits null map values, so with only the id
        // set to "A1" the result is {"Tag":"Dati Ricezione","Riferimento Numero Linea":[],"Id
        // Documento":"A1"}.
        return new Gson().toJson(getMap());
    }

    /**
     * Reads in the order writeToParcel writes: CUP, item number, commessa code, CIG, date, list,
     * id. A reorder on either side shifts every later value into the wrong field, or throws
     * ClassCastException when a list lands where a String is expected.
     */
    protected DatiRicezione(Parcel in) {
        codiceCUP = (String) in.readValue(String.class.getClassLoader());
        numItem = (String) in.readValue(String.class.getClassLoader());
        codiceCommessaConvenzione = (String) in.readValue(String.class.getClassLoader());
        codiceCIG = (String) in.readValue(String.class.getClassLoader());
        data = (String) in.readValue(String.class.getClassLoader());
        // readList appends to the list it is given, which relies on the field already holding a
        // new, empty ArrayList at this point.
        in.readList(riferimentoNumeroLinea, String.class.getClassLoader());
        idDocumento = (String) in.readValue(String.class.getClassLoader());
    }

    public DatiRicezione() {
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list also change this
     * object, and null is accepted.
     */
    public DatiRicezione(String codiceCUP, String numItem, String codiceCommessaConvenzione, String codiceCIG, String data, List<String> riferimentoNumeroLinea, String idDocumento) {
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

    public DatiRicezione withCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
        return this;
    }

    public String getNumItem() {
        return numItem;
    }

    public void setNumItem(String numItem) {
        this.numItem = numItem;
    }

    public DatiRicezione withNumItem(String numItem) {
        this.numItem = numItem;
        return this;
    }

    public String getCodiceCommessaConvenzione() {
        return codiceCommessaConvenzione;
    }

    public void setCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
    }

    public DatiRicezione withCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        return this;
    }

    public String getCodiceCIG() {
        return codiceCIG;
    }

    public void setCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
    }

    public DatiRicezione withCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
        return this;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public DatiRicezione withData(String data) {
        this.data = data;
        return this;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this record.
     */
    public List<String> getRiferimentoNumeroLinea() {
        return riferimentoNumeroLinea;
    }

    public void setRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    public DatiRicezione withRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        return this;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public DatiRicezione withIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, which lets null strings survive the
        // round trip.
        dest.writeValue(codiceCUP);
        dest.writeValue(numItem);
        dest.writeValue(codiceCommessaConvenzione);
        dest.writeValue(codiceCIG);
        dest.writeValue(data);
        // A null list goes through writeList and comes back from readList as an empty list, not as
        // null.
        dest.writeList(riferimentoNumeroLinea);
        dest.writeValue(idDocumento);
    }
}
