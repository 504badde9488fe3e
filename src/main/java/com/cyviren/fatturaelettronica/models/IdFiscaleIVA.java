/*
 * Holds two nullable strings, a country code and an identifier code, and renders them as an
 * ordered display map or its JSON. The pair also travels between Android components through
 * Parcel. The Parcel constructor must read the fields in the same order writeToParcel writes them:
 * idCodice, then idPaese.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class IdFiscaleIVA implements Parcelable, LinkedMappable {

    /**
     * Only used as the value of the "Tag" entry in getMap, where it labels the map with readable
     * text.
     */
    private static final String TAG = "Id Fiscale IVA";

    public static final Creator<IdFiscaleIVA> CREATOR = new Creator<IdFiscaleIVA>() {
        @Override
        public IdFiscaleIVA createFromParcel(Parcel in) {
            return new IdFiscaleIVA(in);
        }

        @Override
        public IdFiscaleIVA[] newArray(int size) {
            return new IdFiscaleIVA[size];
        }
    };

    @Expose
    @SerializedName("IdCodice")
    private String idCodice;

    @Expose
    @SerializedName("IdPaese")
    private String idPaese;

    /**
     * Each call builds a new LinkedHashMap, so entries keep insertion order: Tag, then Id Paese
     * before Id Codice. This is the reverse of the field and Parcel order, and null fields are
     * still put as null values.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG );
        map.put( "Id Paese", idPaese );
        map.put( "Id Codice", idCodice );

        return map;
    }

    @Override
    public String getMapString() {
        // With its default settings, Gson leaves out map entries whose value is null. An object
        // with only idPaese "IT" set gives {"Tag":"Id Fiscale IVA","Id Paese":"IT"}.
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    /**
     * readValue gives back null for a value written as null, so unset fields survive the round
     * trip.
     */
    protected IdFiscaleIVA(Parcel in) {
        idCodice = (String) in.readValue( String.class.getClassLoader( ) );
        idPaese = (String) in.readValue( String.class.getClassLoader( ) );
    }

    public IdFiscaleIVA() {
    }

    public IdFiscaleIVA(String idCodice, String idPaese) {
        this.idCodice = idCodice;
        this.idPaese = idPaese;
    }

    public String getIdCodice() {
        return idCodice;
    }

    public void setIdCodice(String idCodice) {
        this.idCodice = idCodice;
    }

    /**
     * Changes this same instance and returns it for chaining; no copy is made.
     */
    public IdFiscaleIVA withIdCodice(String idCodice) {
        this.idCodice = idCodice;
        return this;
    }

    public String getIdPaese() {
        return idPaese;
    }

    public void setIdPaese(String idPaese) {
        this.idPaese = idPaese;
    }

    public IdFiscaleIVA withIdPaese(String idPaese) {
        this.idPaese = idPaese;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue( idCodice );
        dest.writeValue( idPaese );
    }
}
