/*
 * Pairs a content string with a nested DatiAnagrafici record. getMap holds only the tag and, when
 * present, the nested record's own map, so the JSON from getMapString includes the nested fields
 * but not content. Parcel transport carries both fields, content first.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class RappresentanteFiscale implements Parcelable, LinkedMappable {

    private static final String TAG = "RappresentanteFiscale";

    public static final Creator<RappresentanteFiscale> CREATOR = new Creator<RappresentanteFiscale>() {
        @Override
        public RappresentanteFiscale createFromParcel(Parcel in) {
            return new RappresentanteFiscale(in);
        }

        @Override
        public RappresentanteFiscale[] newArray(int size) {
            return new RappresentanteFiscale[size];
        }
    };

    /**
     * Gson reads and writes this field under the lower-case key "content", unlike the capitalised
     * keys of the other fields.
     */
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("DatiAnagrafici")
    private DatiAnagrafici datiAnagrafici;

    @Override
    public LinkedHashMap<String, Object> getMap() {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG);

        // Left out when null, so a new RappresentanteFiscale maps to just
        // {"Tag":"RappresentanteFiscale"}.
        if(datiAnagrafici != null)
            map.put( "Dati Anagrafici", datiAnagrafici.getMap( ) );

        return map;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    /**
     * Must match writeToParcel's order. The nested record is rebuilt through readValue using its
     * own class's loader.
     */
    protected RappresentanteFiscale(Parcel in) {
        content = (String) in.readValue( String.class.getClassLoader( ) );
        datiAnagrafici = (DatiAnagrafici) in.readValue( DatiAnagrafici.class.getClassLoader( ) );
    }

    public RappresentanteFiscale() {
    }

    /**
     * Stores the given DatiAnagrafici reference as is, so later changes to that object show
     * through this one.
     */
    public RappresentanteFiscale(String content, DatiAnagrafici datiAnagrafici) {
        this.content = content;
        this.datiAnagrafici = datiAnagrafici;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RappresentanteFiscale withContent(String content) {
        this.content = content;
        return this;
    }

    public DatiAnagrafici getDatiAnagrafici() {
        return datiAnagrafici;
    }

    public void setDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }

    /**
     * Changes this instance and returns it so setters can be chained.
     */
    public RappresentanteFiscale withDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content goes first and the nested record second, which the Parcel constructor relies on.
        dest.writeValue( content );
        dest.writeValue( datiAnagrafici );
    }
}
