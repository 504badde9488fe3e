/*
 * Root of an invoice tree: one header plus a list of bodies. getMap nests the header's own map and
 * turns the body list into a list of maps through JavaUtils, so one call renders the whole tree.
 * getMapString serialises that tree to JSON. For Parcel transport the header is written as a
 * single value and the bodies as a list, and they are read back in that same order.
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

public class PFatturaElettronica implements Parcelable, LinkedMappable {

    private static final String TAG = "PFatturaElettronica";

    public static final Creator<PFatturaElettronica> CREATOR = new Creator<PFatturaElettronica>() {
        @Override
        public PFatturaElettronica createFromParcel(Parcel in) {
            return new PFatturaElettronica(in);
        }

        @Override
        public PFatturaElettronica[] newArray(int size) {
            return new PFatturaElettronica[size];
        }
    };

    @Expose
    @SerializedName("FatturaElettronicaHeader")
    private FatturaElettronicaHeader fatturaElettronicaHeader;

    /**
     * Starts as an empty list so that getMap and writeToParcel have a list to work on in a new
     * instance. The setters and the two-argument constructor replace it with the caller's own list
     * reference.
     */
    private List<FatturaElettronicaBody> fatturaElettronicaBody = new ArrayList<>();

    /**
     * The header entry is added only when a header is set. The body entry is always added, even
     * when the list is empty.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG );

        if(fatturaElettronicaHeader != null)
            map.put( "FatturaElettronicaHeader", fatturaElettronicaHeader.getMap() );

        map.put( "FatturaElettronicaBody", JavaUtils.mapListFromListObjects( fatturaElettronicaBody ) );

        return map;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    /**
     * The list is created before readList because readList adds items into an existing list rather
     * than returning one.
     */
    protected PFatturaElettronica(Parcel in) {
        // The header class's loader is passed so readValue can rebuild the nested header object.
        fatturaElettronicaHeader = (FatturaElettronicaHeader) in.readValue( FatturaElettronicaHeader.class.getClassLoader( ) );
        fatturaElettronicaBody = new ArrayList<>();
        in.readList( fatturaElettronicaBody, FatturaElettronicaBody.class.getClassLoader( ) );
    }

    public PFatturaElettronica() {
    }

    /**
     * Keeps the given list object itself, not a copy, so later changes the caller makes show up in
     * getMap and writeToParcel.
     */
    public PFatturaElettronica(FatturaElettronicaHeader fatturaElettronicaHeader, List<FatturaElettronicaBody> fatturaElettronicaBody) {
        this.fatturaElettronicaHeader = fatturaElettronicaHeader;
        this.fatturaElettronicaBody = fatturaElettronicaBody;
    }

    public FatturaElettronicaHeader getFatturaElettronicaHeader() {
        return fatturaElettronicaHeader;
    }

    public void setFatturaElettronicaHeader(FatturaElettronicaHeader fatturaElettronicaHeader) {
        this.fatturaElettronicaHeader = fatturaElettronicaHeader;
    }

    public PFatturaElettronica withFatturaElettronicaHeader(FatturaElettronicaHeader fatturaElettronicaHeader) {
        this.fatturaElettronicaHeader = fatturaElettronicaHeader;
        return this;
    }

    /**
     * Returns the live list, so adding or removing items changes this invoice directly.
     */
    public List<FatturaElettronicaBody> getFatturaElettronicaBody() {
        return fatturaElettronicaBody;
    }

    public void setFatturaElettronicaBody(List<FatturaElettronicaBody> fatturaElettronicaBody) {
        this.fatturaElettronicaBody = fatturaElettronicaBody;
    }

    public PFatturaElettronica withFatturaElettronicaBody(List<FatturaElettronicaBody> fatturaElettronicaBody) {
        this.fatturaElettronicaBody = fatturaElettronicaBody;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the header first, then the list, the same order the Parcel constructor reads
        // them.
        dest.writeValue( fatturaElettronicaHeader );
        dest.writeList( fatturaElettronicaBody );
    }
}
