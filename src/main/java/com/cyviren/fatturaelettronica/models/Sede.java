/*
 * Holds six nullable address strings and renders them as an ordered map, its JSON, or a multi-line
 * postal text from getIdirizzoCompleto. The fields are carried across Android components through
 * Parcel. Parcel order follows field declaration: nazione, cAP, indirizzo, numeroCivico,
 * provincia, comune. getMap and the postal text use a street-first order instead.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class Sede implements Parcelable, LinkedMappable {

    private static final String TAG = "Sede";

    public static final Creator<Sede> CREATOR = new Creator<Sede>() {
        @Override
        public Sede createFromParcel(Parcel in) {
            return new Sede(in);
        }

        @Override
        public Sede[] newArray(int size) {
            return new Sede[size];
        }
    };

    @Expose
    @SerializedName("Nazione")
    private String nazione;
    /**
     * The field is named cAP, but its accessors are getCAP, setCAP and withCAP, and its JSON key
     * is "CAP".
     */
    @Expose
    @SerializedName("CAP")
    private String cAP;
    @Expose
    @SerializedName("Indirizzo")
    private String indirizzo;
    @Expose
    @SerializedName("NumeroCivico")
    private String numeroCivico;
    @Expose
    @SerializedName("Provincia")
    private String provincia;
    @Expose
    @SerializedName("Comune")
    private String comune;

    /**
     * Lists the entries in postal order: street, number, postcode, town, province, country. This
     * differs from the Parcel order.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG );
        map.put( "Indirizzo", indirizzo );
        map.put( "Numero Civico", numeroCivico );
        map.put( "CAP", cAP );
        map.put( "Comune", comune );
        map.put( "Provincia", provincia );
        map.put( "Nazione", nazione );

        return map;
    }

    @Override
    public String getMapString() {
        // With Gson's defaults, null values are dropped, so an address with only a town gives
        // {"Tag":"Sede","Comune":...}.
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    /**
     * Must read in the declaration order writeToParcel uses, not getMap's order. All fields are
     * strings, so a mix-up would not fail loudly.
     */
    protected Sede(Parcel in) {
        nazione = (String) in.readValue( String.class.getClassLoader( ) );
        cAP = (String) in.readValue( String.class.getClassLoader( ) );
        indirizzo = (String) in.readValue( String.class.getClassLoader( ) );
        numeroCivico = (String) in.readValue( String.class.getClassLoader( ) );
        provincia = (String) in.readValue( String.class.getClassLoader( ) );
        comune = (String) in.readValue( String.class.getClassLoader( ) );
    }

    public Sede() {
    }

    /**
     * Argument order is country, postcode, street, number, province, town, which is easy to
     * confuse with the postal order.
     */
    public Sede(String nazione, String cAP, String indirizzo, String numeroCivico, String provincia, String comune) {
        this.nazione = nazione;
        this.cAP = cAP;
        this.indirizzo = indirizzo;
        this.numeroCivico = numeroCivico;
        this.provincia = provincia;
        this.comune = comune;
    }

    public String getNazione() {
        return nazione;
    }

    public void setNazione(String nazione) {
        this.nazione = nazione;
    }

    public Sede withNazione(String nazione) {
        this.nazione = nazione;
        return this;
    }

    public String getCAP() {
        return cAP;
    }

    public void setCAP(String cAP) {
        this.cAP = cAP;
    }

    public Sede withCAP(String cAP) {
        this.cAP = cAP;
        return this;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public Sede withIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
        return this;
    }

    public String getNumeroCivico() {
        return numeroCivico;
    }

    public void setNumeroCivico(String numeroCivico) {
        this.numeroCivico = numeroCivico;
    }

    public Sede withNumeroCivico(String numeroCivico) {
        this.numeroCivico = numeroCivico;
        return this;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public Sede withProvincia(String provincia) {
        this.provincia = provincia;
        return this;
    }

    public String getComune() {
        return comune;
    }

    public void setComune(String comune) {
        this.comune = comune;
    }

    public Sede withComune(String comune) {
        this.comune = comune;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing starts with the country, matching the first read in the Parcel constructor.
        dest.writeValue( nazione );
        dest.writeValue( cAP );
        dest.writeValue( indirizzo );
        dest.writeValue( numeroCivico );
        dest.writeValue( provincia );
        dest.writeValue( comune );
    }

    /**
     * Builds up to three lines, adding each part only when it is not null. The first line is the
     * street and number, the second is postcode, town and the province in brackets, and the third
     * is the upper-cased country. For example, "Via Roma", "10", "00100", "Roma", "RM", "it" gives
     * "Via Roma 10\n00100 Roma (RM)\nIT".
     */
    public String getIdirizzoCompleto(){
        String txt = "";

        if(indirizzo != null){
            txt += indirizzo;
            // The house number is added only inside the street branch, so a number without a
            // street is never shown.
            if(numeroCivico != null)
                txt += " " + numeroCivico;
            // The line break is added after the street even when nothing follows it.
            txt += "\n";
        }

        // The postcode and the town each add a trailing space. Without a province, "00100" and
        // "Roma" end as "00100 Roma ".
        if(cAP != null)
            txt += cAP + " ";

        if(comune != null)
            txt += comune + " ";

        if(provincia != null)
            txt += "(" + provincia + ")";

        // The newline goes before the country even when nothing came earlier, so a country of "it"
        // alone gives "\nIT". toUpperCase uses the default locale.
        if(nazione != null)
            txt += "\n" + nazione.toUpperCase();

        // When every field is null the result is the empty string, never null.
        return txt;
    }
}
