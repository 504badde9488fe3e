/*
 * Holds the third-party or issuing-subject block of an invoice, with Gson filling its two fields
 * from the JSON keys "content" and "DatiAnagrafici". The same object can be passed between Android
 * components as a Parcelable. getMap builds an ordered label map holding the tag and, when
 * present, the nested DatiAnagrafici map, and getMapString turns that map into JSON text. The
 * parcel constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class TerzoIntermediarioOSoggettoEmittente implements Parcelable, LinkedMappable
{
    /**
     * Label written as the first "Tag" entry of getMap; because it is static, a default Gson
     * neither reads nor writes it.
     */
    private static final String TAG = "Terzo Intermediario O Soggetto Emittente";

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("DatiAnagrafici")
    @Expose
    private DatiAnagrafici datiAnagrafici;

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        // A LinkedHashMap keeps insertion order, so the tag comes before the data when the map is
        // shown or serialized.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);

        // Dados
        if (this.datiAnagrafici != null) {
            // With no DatiAnagrafici the map holds only the tag, and content is never added to it.
            map.put("Dati Anagrafici", this.datiAnagrafici.getMap());
        }

        return map;
    }
    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    // Parcelable Implementation
    protected TerzoIntermediarioOSoggettoEmittente(Parcel in) {
        // Reads content first and then datiAnagrafici, matching the write order in writeToParcel;
        // if either side were reordered, each cast would receive the other value.
        content = (String) in.readValue(String.class.getClassLoader());
        datiAnagrafici = (DatiAnagrafici) in.readValue(DatiAnagrafici.class.getClassLoader());
    }
    public TerzoIntermediarioOSoggettoEmittente() { }
    public TerzoIntermediarioOSoggettoEmittente(String content, DatiAnagrafici datiAnagrafici) {
        super();
        this.content = content;
        this.datiAnagrafici = datiAnagrafici;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public TerzoIntermediarioOSoggettoEmittente withContent(String content) {
        this.content = content;
        return this;
    }
    public DatiAnagrafici getDatiAnagrafici() {
        return datiAnagrafici;
    }
    public void setDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        this.datiAnagrafici = datiAnagrafici;
    }
    public TerzoIntermediarioOSoggettoEmittente withDatiAnagrafici(DatiAnagrafici datiAnagrafici) {
        // Returns this so calls can be chained, as in new
        // TerzoIntermediarioOSoggettoEmittente().withContent(c).withDatiAnagrafici(d).
        this.datiAnagrafici = datiAnagrafici;
        return this;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(content);
        dest.writeValue(datiAnagrafici);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<TerzoIntermediarioOSoggettoEmittente> CREATOR = new Parcelable.Creator<TerzoIntermediarioOSoggettoEmittente>() {
        @Override
        public TerzoIntermediarioOSoggettoEmittente createFromParcel(Parcel in) {
            return new TerzoIntermediarioOSoggettoEmittente(in);
        }
        @Override
        public TerzoIntermediarioOSoggettoEmittente[] newArray(int size) {
            return new TerzoIntermediarioOSoggettoEmittente[size];
        }
    };
}
