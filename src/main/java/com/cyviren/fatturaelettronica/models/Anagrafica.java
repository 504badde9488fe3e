/*
 * Holds the identity fields of one party: a denominazione or a nome and cognome pair, plus titolo
 * and codEORI. Gson fills it from JSON, and Android passes it around as a Parcelable. getMap and
 * getMapString give an ordered, labelled view for display or JSON export, while getIdentifier
 * picks a single display string from the name fields. Reading from and writing to the parcel share
 * a fixed field order.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class Anagrafica implements Parcelable ,LinkedMappable {

    /**
     * Label put under "Tag" in getMap.
     */
    private final static String TAG = "Anagrafica";

    /**
     * After Tag, keys come out in the order Denominazione, Nome, Cognome, Titolo, Codice EORI,
     * which differs from the field order. Null fields stay in the map as null entries.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag",TAG);
        map.put("Denominazione",denominazione);
        map.put("Nome", nome);
        map.put("Cognome",cognome);
        map.put("Titolo",titolo);
        map.put("Codice EORI",codEORI);
        return map;
    }

    /**
     * Renders getMap with a new default Gson instance, keeping the same key order.
     */
    @Override
    public String getMapString(){
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
    @SerializedName("CodEORI")
    @Expose
    private String codEORI;
    @SerializedName("Titolo")
    @Expose
    private String titolo;
    @SerializedName("Nome")
    @Expose
    private String nome;
    @SerializedName("Denominazione")
    @Expose
    private String denominazione;
    @SerializedName("Cognome")
    @Expose
    private String cognome;

    public final static Parcelable.Creator<Anagrafica> CREATOR = new Creator<Anagrafica>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Anagrafica createFromParcel(Parcel in) {
            return new Anagrafica(in);
        }

        public Anagrafica[] newArray(int size) {
            return (new Anagrafica[size]);
        }

    }
            ;

    /**
     * The read order codEORI, titolo, nome, denominazione, cognome must match writeToParcel
     * exactly. All five are Strings, so a mismatch would shift values between fields without
     * failing.
     */
    protected Anagrafica(Parcel in) {
        this.codEORI = ((String) in.readValue((String.class.getClassLoader())));
        this.titolo = ((String) in.readValue((String.class.getClassLoader())));
        this.nome = ((String) in.readValue((String.class.getClassLoader())));
        this.denominazione = ((String) in.readValue((String.class.getClassLoader())));
        this.cognome = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Anagrafica() {
    }

    public Anagrafica(String codEORI, String titolo, String nome, String denominazione, String cognome) {
        super();
        this.codEORI = codEORI;
        this.titolo = titolo;
        this.nome = nome;
        this.denominazione = denominazione;
        this.cognome = cognome;
    }

    public String getCodEORI() {
        return codEORI;
    }

    public void setCodEORI(String codEORI) {
        this.codEORI = codEORI;
    }

    /**
     * Fluent setter: changes this instance and returns it.
     */
    public Anagrafica withCodEORI(String codEORI) {
        this.codEORI = codEORI;
        return this;
    }

    public String getTitolo() {
        return titolo;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
    }

    public Anagrafica withTitolo(String titolo) {
        this.titolo = titolo;
        return this;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Anagrafica withNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String denominazione) {
        this.denominazione = denominazione;
    }

    public Anagrafica withDenominazione(String denominazione) {
        this.denominazione = denominazione;
        return this;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public Anagrafica withCognome(String cognome) {
        this.cognome = cognome;
        return this;
    }

    /**
     * Each writeValue stores a type marker, so null fields survive the round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(codEORI);
        dest.writeValue(titolo);
        dest.writeValue(nome);
        dest.writeValue(denominazione);
        dest.writeValue(cognome);
    }

    // Company name if present, otherwise "nome cognome"; null when nothing is set
    public String getIdentifier(){
        // Only a null denominazione falls through to the personal name; an empty denominazione is
        // returned as the empty string.
        if(denominazione != null)
            return denominazione;
        String name = "";
        // The space is appended after nome. With nome "A" and no cognome the result is "A " with a
        // trailing space; with nome "A" and cognome "B" it is "A B".
        if(nome != null)
            name += nome + " ";
        if (cognome != null)
            name += cognome;
        // name is empty when both parts are null, or when nome is null and cognome is empty.
        // Returning null then lets callers tell "no name" apart from a real value.
        if(name.isEmpty())
            return null;
        return name;
    }
    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    public int describeContents() {
        return 0;
    }

}
