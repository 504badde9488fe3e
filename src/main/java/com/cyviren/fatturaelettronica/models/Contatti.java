/*
 * Holds email, telefono and fax strings, which Gson reads from the Email, Telefono and Fax keys
 * and which are carried across Android components as a Parcelable. getMap lays them out after a
 * Tag entry in a fixed order, and getMapString turns that map into JSON with the map's labels as
 * keys. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class Contatti implements Parcelable, LinkedMappable {
    /**
     * Value of the map's first entry, under the key Tag.
     */
    private static final String TAG = "Contatti";

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Telefono")
    @Expose
    private String telefono;
    @SerializedName("Fax")
    @Expose
    private String fax;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // The labels are put in the order they should be read, and LinkedHashMap keeps that order.
        // Null fields still get an entry here, though Gson's defaults drop them from the JSON
        // string.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("Email", email);
        map.put("Telefono", telefono);
        map.put("Fax", fax);
        return map;
    }

    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * The order must match writeToParcel: email, telefono, fax. writeValue tags each value with
     * its type, so null strings survive the round trip as null.
     */
    protected Contatti(Parcel in) {
        this.email = (String) in.readValue(String.class.getClassLoader());
        this.telefono = (String) in.readValue(String.class.getClassLoader());
        this.fax = (String) in.readValue(String.class.getClassLoader());
    }

    public Contatti() { }

    public Contatti(String email, String telefono, String fax) {
        super();
        this.email = email;
        this.telefono = telefono;
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Mutates and returns this object, so a chain such as new Contatti().withEmail(a).withFax(b)
     * sets both fields on one instance.
     */
    public Contatti withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public Contatti withTelefono(String telefono) {
        this.telefono = telefono;
        return this;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Contatti withFax(String fax) {
        this.fax = fax;
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(telefono);
        dest.writeValue(fax);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild Contatti objects from a Parcel.
     */
    public static final Parcelable.Creator<Contatti> CREATOR = new Parcelable.Creator<Contatti>() {
        @Override
        public Contatti createFromParcel(Parcel in) {
            return new Contatti(in);
        }

        @Override
        public Contatti[] newArray(int size) {
            return new Contatti[size];
        }
    };

}
