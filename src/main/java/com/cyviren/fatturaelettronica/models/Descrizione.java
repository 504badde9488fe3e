/*
 * Wraps a single String that Gson reads and writes under the name "content". It also exposes that
 * String through a two-entry labeled map with its JSON, and through an Android Parcel holding one
 * value.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class Descrizione implements Parcelable, LinkedMappable {

    private static final String TAG = "Descrizione";
    @Expose
    @SerializedName("content")
    private String content;

    /**
     * The key "content" stays lowercase, unlike the spaced labels of the other models. Any
     * consumer keyed on the label must use exactly this spelling.
     */
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("content", content);
        return map;
    }

    @Override
    public String getMapString() {
        // With content null, a default Gson omits that entry, leaving only the "Tag" key.
        return new Gson().toJson(getMap());
    }

    /**
     * Reads the single value that writeToParcel writes. readValue restores null if content was
     * null.
     */
    protected Descrizione(Parcel in) {
        content = ((String) in.readValue(String.class.getClassLoader()));
    }

    public Descrizione() {
    }

    public Descrizione(String content) {
        super();
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Descrizione withContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(content);
    }

    public final static Parcelable.Creator<Descrizione> CREATOR = new Creator<Descrizione>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Descrizione createFromParcel(Parcel in) {
            return new Descrizione(in);
        }

        public Descrizione[] newArray(int size) {
            return (new Descrizione[size]);
        }

    };

}
