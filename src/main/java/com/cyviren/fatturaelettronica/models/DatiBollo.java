/*
 * Holds an invoice's two stamp-duty values as plain strings, which Gson maps to the JSON keys
 * ImportoBollo and BolloVirtuale. The object can move between Android components as a Parcelable,
 * where writeToParcel and the Parcel constructor must handle the fields in the same order. It can
 * also be shown as an ordered label-to-value map through getMap and getMapString.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiBollo implements Parcelable, LinkedMappable {
    private final static String TAG = "Dati Bollo";
    @SerializedName("ImportoBollo")
    @Expose
    private String importoBollo;
    @SerializedName("BolloVirtuale")
    @Expose
    private String bolloVirtuale;

    /**
     * Android rebuilds instances from a Parcel through this public static field.
     */
    public static final Creator<DatiBollo> CREATOR = new Creator<DatiBollo>() {
        @Override
        public DatiBollo createFromParcel(Parcel in) {
            return new DatiBollo(in);
        }

        @Override
        public DatiBollo[] newArray(int size) {
            return new DatiBollo[size];
        }
    };

    /**
     * The map keeps insertion order, so Tag always comes first. A null field still gets its key
     * here.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> tmpDB = new LinkedHashMap<>();
        tmpDB.put("Tag", TAG);
        tmpDB.put("Bollo Virtuale", bolloVirtuale);
        tmpDB.put("Importo Bollo", importoBollo);
        return tmpDB;
    }

    /**
     * A default Gson leaves out null values. With importoBollo "2.00" and bolloVirtuale null, the
     * result is {"Tag":"Dati Bollo","Importo Bollo":"2.00"}.
     */
    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * Reads importoBollo and then bolloVirtuale, the same order writeToParcel writes them. Both
     * fields are Strings, so swapping the order on one side would not fail; it would put each
     * value in the other field.
     */
    protected DatiBollo(Parcel in) {
        importoBollo = (String) in.readValue(String.class.getClassLoader());
        bolloVirtuale = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public DatiBollo() {
    }

    public DatiBollo(String importoBollo, String bolloVirtuale) {

        this.importoBollo = importoBollo;
        this.bolloVirtuale = bolloVirtuale;
    }

    public String getImportoBollo() {
        return importoBollo;
    }

    public void setImportoBollo(String importoBollo) {
        this.importoBollo = importoBollo;
    }

    public DatiBollo withImportoBollo(String importoBollo) {
        this.importoBollo = importoBollo;
        return this;
    }

    public String getBolloVirtuale() {
        return bolloVirtuale;
    }

    public void setBolloVirtuale(String bolloVirtuale) {
        this.bolloVirtuale = bolloVirtuale;
    }

    public DatiBollo withBolloVirtuale(String bolloVirtuale) {
        this.bolloVirtuale = bolloVirtuale;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(importoBollo);
        dest.writeValue(bolloVirtuale);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
