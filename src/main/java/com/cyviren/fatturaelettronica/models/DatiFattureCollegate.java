/*
 * Holds the identifying data of one linked document: an id, a date, an item number, several codes
 * and the line numbers it refers to, all as strings. The object is built through the full
 * constructor, the setters or the chainable with* methods. It is copied across Android components
 * by writeToParcel and the Parcel constructor, which must agree on field order. getMap flattens it
 * into an insertion-ordered map for display or export, and getMapString serializes that map to
 * JSON.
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

public class DatiFattureCollegate implements Parcelable, LinkedMappable{

    /**
     * Placed under the "Tag" key as the first map entry, marking which kind of record a rendered
     * map describes.
     */
    private static final String TAG = "Dati Fatture Collegate";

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
    private List<String> riferimentoNumeroLinea = new ArrayList<>();
    @SerializedName("IdDocumento")
    @Expose
    private String idDocumento;

    public DatiFattureCollegate() {
    }

    /**
     * Every argument is stored as given; the list is kept by reference, so later changes by the
     * caller show up here.
     */
    public DatiFattureCollegate(String codiceCUP, String numItem, String codiceCommessaConvenzione, String codiceCIG, String data, List<String> riferimentoNumeroLinea, String idDocumento) {
        this.codiceCUP = codiceCUP;
        this.numItem = numItem;
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        this.codiceCIG = codiceCIG;
        this.data = data;
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        this.idDocumento = idDocumento;
    }

    /**
     * Seven reads in the same order as the seven writes in writeToParcel. The list sits sixth,
     * between data and idDocumento, so moving it on one side only would make every later read take
     * the wrong value.
     */
    protected DatiFattureCollegate(Parcel in) {
        codiceCUP = (String) in.readValue(String.class.getClassLoader());
        numItem = (String) in.readValue(String.class.getClassLoader());
        codiceCommessaConvenzione = (String) in.readValue(String.class.getClassLoader());
        codiceCIG = (String) in.readValue(String.class.getClassLoader());
        data = (String) in.readValue(String.class.getClassLoader());
        // readList adds the parcelled items to the existing list instead of replacing it.
        in.readList(riferimentoNumeroLinea, String.class.getClassLoader());
        idDocumento = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Key order follows these put calls rather than field order: Tag, line references, Id
        // Documento, Data, Num Item, Codice Commessa o Convenzione, Codice CUP, Codice CIG. Null
        // fields are still put, so every key is always present.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("Riferimento Numero Linea", riferimentoNumeroLinea);
        map.put("Id Documento", idDocumento);
        map.put("Data", data);
        map.put("Num Item", numItem);
        map.put("Codice Commessa o Convenzione", codiceCommessaConvenzione);
        map.put("Codice CUP", codiceCUP);
        map.put("Codice CIG", codiceCIG);
        return map;
    }

    @Override
    public String getMapString() {
        // A new Gson serializes the map, not this object, so the field annotations play no part in
        // this output and the keys are the spaced labels from getMap.
        Gson gson = new Gson();
        LinkedHashMap<String, Object> map = getMap();
        return gson.toJson(map);
    }

    public String getCodiceCUP() {
        return codiceCUP;
    }

    public void setCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
    }

    /**
     * Each with* method sets one field and returns this, letting a caller build the whole record
     * in one chained expression.
     */
    public DatiFattureCollegate withCodiceCUP(String codiceCUP) {
        this.codiceCUP = codiceCUP;
        return this;
    }

    public String getNumItem() {
        return numItem;
    }

    public void setNumItem(String numItem) {
        this.numItem = numItem;
    }

    public DatiFattureCollegate withNumItem(String numItem) {
        this.numItem = numItem;
        return this;
    }

    public String getCodiceCommessaConvenzione() {
        return codiceCommessaConvenzione;
    }

    public void setCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
    }

    public DatiFattureCollegate withCodiceCommessaConvenzione(String codiceCommessaConvenzione) {
        this.codiceCommessaConvenzione = codiceCommessaConvenzione;
        return this;
    }

    public String getCodiceCIG() {
        return codiceCIG;
    }

    public void setCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
    }

    public DatiFattureCollegate withCodiceCIG(String codiceCIG) {
        this.codiceCIG = codiceCIG;
        return this;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public DatiFattureCollegate withData(String data) {
        this.data = data;
        return this;
    }

    public List<String> getRiferimentoNumeroLinea() {
        return riferimentoNumeroLinea;
    }

    public void setRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
    }

    public DatiFattureCollegate withRiferimentoNumeroLinea(List<String> riferimentoNumeroLinea) {
        this.riferimentoNumeroLinea = riferimentoNumeroLinea;
        return this;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public DatiFattureCollegate withIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null field is written as null and
        // readValue returns null for it.
        dest.writeValue(codiceCUP);
        dest.writeValue(numItem);
        dest.writeValue(codiceCommessaConvenzione);
        dest.writeValue(codiceCIG);
        dest.writeValue(data);
        dest.writeList(riferimentoNumeroLinea);
        dest.writeValue(idDocumento);
    }



    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray only allocates an
     * array of the requested size.
     */
    public static final Creator<DatiFattureCollegate> CREATOR = new Creator<DatiFattureCollegate>() {
        @Override
        public DatiFattureCollegate createFromParcel(Parcel in) {
            return new DatiFattureCollegate(in);
        }

        @Override
        public DatiFattureCollegate[] newArray(int size) {
            return new DatiFattureCollegate[size];
        }
    };



}
