/*
 * Holds one invoice attachment as five optional strings. Gson fills or writes them using the JSON
 * keys given by @SerializedName, and Android can pass the object between components as a
 * Parcelable. getMap builds an ordered, labelled view of the descriptive fields, and getMapString
 * turns that view into JSON. The parcel constructor and writeToParcel share a fixed field order,
 * and both must change together whenever a field is added or moved.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class Allegati implements Parcelable, LinkedMappable {
    /**
     * Label stored under the "Tag" key of getMap so a consumer can tell which kind of record a map
     * came from.
     */
    private final static String TAG = "Allegato";

    /**
     * Builds a fresh LinkedHashMap on each call, so keys come back in insertion order: Tag, Nome,
     * Formato, Descrizione, Algoritmo Compressione. content is not put in the map, so neither the
     * map nor getMapString carries it. Null fields are still inserted, as null values.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag",TAG);
        map.put("Nome",nomeAttachment);
        map.put("Formato", formatoAttachment);
        map.put("Descrizione",descrizioneAttachment);
        map.put("Algoritmo Compressione",algoritmoCompressione);
        return map;
    }

    /**
     * Serialises getMap with a new default Gson instance; because the map keeps insertion order,
     * the JSON keys follow the same sequence, starting with Tag.
     */
    @Override
    public String getMapString(){
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    /**
     * Attachment payload read from the JSON "content" key; other code reaches it only through the
     * getter, the constructors and the parcel.
     */
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("AlgoritmoCompressione")
    @Expose
    private String algoritmoCompressione;
    @SerializedName("NomeAttachment")
    @Expose
    private String nomeAttachment;
    @SerializedName("FormatoAttachment")
    @Expose
    private String formatoAttachment;
    @SerializedName("DescrizioneAttachment")
    @Expose
    private String descrizioneAttachment;

    /**
     * Rebuilds instances from a Parcel through the protected constructor; Android looks this field
     * up by name, so it must stay public, static and named CREATOR.
     */
    public final static Parcelable.Creator<Allegati> CREATOR = new Creator<Allegati>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Allegati createFromParcel(Parcel in) {
            return new Allegati(in);
        }

        public Allegati[] newArray(int size) {
            return (new Allegati[size]);
        }

    }
            ;

    /**
     * Reads the five values in exactly the order writeToParcel wrote them. All five are Strings,
     * so if either side were reordered, each string would land in the wrong field without any
     * error.
     */
    protected Allegati(Parcel in) {
        this.content = ((String) in.readValue((String.class.getClassLoader())));
        this.algoritmoCompressione = ((String) in.readValue((String.class.getClassLoader())));
        this.nomeAttachment = ((String) in.readValue((String.class.getClassLoader())));
        this.formatoAttachment = ((String) in.readValue((String.class.getClassLoader())));
        this.descrizioneAttachment = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Allegati() {
    }

    /**
     * Assigns all five fields at once; the arguments follow the parcel layout, not the key order
     * used by getMap.
     */
    public Allegati(String content, String algoritmoCompressione, String nomeAttachment, String formatoAttachment, String descrizioneAttachment) {
        super();
        this.content = content;
        this.algoritmoCompressione = algoritmoCompressione;
        this.nomeAttachment = nomeAttachment;
        this.formatoAttachment = formatoAttachment;
        this.descrizioneAttachment = descrizioneAttachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Fluent setters like this one change the current object and return it so calls can be
     * chained; they do not make a copy.
     */
    public Allegati withContent(String content) {
        this.content = content;
        return this;
    }

    public String getAlgoritmoCompressione() {
        return algoritmoCompressione;
    }

    public void setAlgoritmoCompressione(String algoritmoCompressione) {
        this.algoritmoCompressione = algoritmoCompressione;
    }

    public Allegati withAlgoritmoCompressione(String algoritmoCompressione) {
        this.algoritmoCompressione = algoritmoCompressione;
        return this;
    }

    public String getNomeAttachment() {
        return nomeAttachment;
    }

    public void setNomeAttachment(String nomeAttachment) {
        this.nomeAttachment = nomeAttachment;
    }

    public Allegati withNomeAttachment(String nomeAttachment) {
        this.nomeAttachment = nomeAttachment;
        return this;
    }

    public String getFormatoAttachment() {
        return formatoAttachment;
    }

    public void setFormatoAttachment(String formatoAttachment) {
        this.formatoAttachment = formatoAttachment;
    }

    public Allegati withFormatoAttachment(String formatoAttachment) {
        this.formatoAttachment = formatoAttachment;
        return this;
    }

    public String getDescrizioneAttachment() {
        return descrizioneAttachment;
    }

    public void setDescrizioneAttachment(String descrizioneAttachment) {
        this.descrizioneAttachment = descrizioneAttachment;
    }

    public Allegati withDescrizioneAttachment(String descrizioneAttachment) {
        this.descrizioneAttachment = descrizioneAttachment;
        return this;
    }

    /**
     * writeValue tags each entry with its type, so null fields are written and later read back as
     * null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(content);
        dest.writeValue(algoritmoCompressione);
        dest.writeValue(nomeAttachment);
        dest.writeValue(formatoAttachment);
        dest.writeValue(descrizioneAttachment);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
