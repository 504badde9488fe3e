/*
 * Holds one block of transmission data (an IdFiscaleIVA, a Contatti and four Strings) and moves it
 * three ways. Gson reads and writes the annotated fields under their serialized names. getMap and
 * getMapString turn it into an ordered labeled map and that map's JSON. writeToParcel and the
 * Parcel constructor pass it between Android components. The Parcel writer and reader share one
 * fixed value order, so a new field must take the same position in both.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiTrasmissione implements Parcelable, LinkedMappable {

    private static final String TAG = "Dati Trasmissione";

    @Expose
    @SerializedName("IdTrasmittente")
    private IdFiscaleIVA idTrasmittente;
    @Expose
    @SerializedName("PECDestinatario")
    private String pECDestinatario;
    private Contatti contattiTrasmittente;
    @Expose
    @SerializedName("ProgressivoInvio")
    private String progressivoInvio;
    @Expose
    @SerializedName("CodiceDestinatario")
    private String codiceDestinatario;
    @Expose
    @SerializedName("FormatoTrasmissione")
    private String formatoTrasmissione;



    /**
     * Entries go in display order, which differs from field order. "Tag" comes first, and each
     * nested object appears, as its own map, only when non-null. The four String entries are
     * always put, even when they hold null. For example, with only progressivoInvio set to
     * "00001", the map holds Tag, Progressivo Invio=00001, and three null entries: Formato
     * Trasmissione, Codice Destinatario and PEC Destinatario.
     */
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        if (idTrasmittente != null) {
            map.put("Id Trasmittente", idTrasmittente.getMap());
        }
        map.put("Progressivo Invio", progressivoInvio);
        map.put("Formato Trasmissione", formatoTrasmissione);
        map.put("Codice Destinatario", codiceDestinatario);
        if (contattiTrasmittente != null) {
            map.put("Contatti Trasmittente", contattiTrasmittente.getMap());
        }
        map.put("PEC Destinatario", pECDestinatario);
        return map;
    }

    @Override
    public String getMapString() {
        // A default Gson drops map entries whose value is null, so the earlier example turns into
        // JSON with only the "Tag" and "Progressivo Invio" keys.
        return new Gson().toJson(getMap());
    }

    /**
     * Reads the six values in exactly the order writeToParcel wrote them. Swapping two lines would
     * put a value into the wrong field or fail the cast.
     */
    protected DatiTrasmissione(Parcel in) {
        idTrasmittente = ((IdFiscaleIVA) in.readValue(IdFiscaleIVA.class.getClassLoader()));
        pECDestinatario = ((String) in.readValue(String.class.getClassLoader()));
        contattiTrasmittente = ((Contatti) in.readValue(Contatti.class.getClassLoader()));
        progressivoInvio = ((String) in.readValue(String.class.getClassLoader()));
        codiceDestinatario = ((String) in.readValue(String.class.getClassLoader()));
        formatoTrasmissione = ((String) in.readValue(String.class.getClassLoader()));
    }

    public DatiTrasmissione() {
    }

    public DatiTrasmissione(IdFiscaleIVA idTrasmittente, String pECDestinatario, Contatti contattiTrasmittente, String progressivoInvio, String codiceDestinatario, String formatoTrasmissione) {
        super();
        this.idTrasmittente = idTrasmittente;
        this.pECDestinatario = pECDestinatario;
        this.contattiTrasmittente = contattiTrasmittente;
        this.progressivoInvio = progressivoInvio;
        this.codiceDestinatario = codiceDestinatario;
        this.formatoTrasmissione = formatoTrasmissione;
    }

    public IdFiscaleIVA getIdTrasmittente() {
        return idTrasmittente;
    }

    public void setIdTrasmittente(IdFiscaleIVA idTrasmittente) {
        this.idTrasmittente = idTrasmittente;
    }

    /**
     * The with- setters assign like the set- ones but return this, so that calls can be chained,
     * as in new DatiTrasmissione().withProgressivoInvio("1").withFormatoTrasmissione(f).
     */
    public DatiTrasmissione withIdTrasmittente(IdFiscaleIVA idTrasmittente) {
        this.idTrasmittente = idTrasmittente;
        return this;
    }

    public String getPECDestinatario() {
        return pECDestinatario;
    }

    public void setPECDestinatario(String pECDestinatario) {
        this.pECDestinatario = pECDestinatario;
    }

    public DatiTrasmissione withPECDestinatario(String pECDestinatario) {
        this.pECDestinatario = pECDestinatario;
        return this;
    }

    public Contatti getContattiTrasmittente() {
        return contattiTrasmittente;
    }

    public void setContattiTrasmittente(Contatti contattiTrasmittente) {
        this.contattiTrasmittente = contattiTrasmittente;
    }

    public DatiTrasmissione withContattiTrasmittente(Contatti contattiTrasmittente) {
        this.contattiTrasmittente = contattiTrasmittente;
        return this;
    }

    public String getProgressivoInvio() {
        return progressivoInvio;
    }

    public void setProgressivoInvio(String progressivoInvio) {
        this.progressivoInvio = progressivoInvio;
    }

    public DatiTrasmissione withProgressivoInvio(String progressivoInvio) {
        this.progressivoInvio = progressivoInvio;
        return this;
    }

    public String getCodiceDestinatario() {
        return codiceDestinatario;
    }

    public void setCodiceDestinatario(String codiceDestinatario) {
        this.codiceDestinatario = codiceDestinatario;
    }

    public DatiTrasmissione withCodiceDestinatario(String codiceDestinatario) {
        this.codiceDestinatario = codiceDestinatario;
        return this;
    }

    public String getFormatoTrasmissione() {
        return formatoTrasmissione;
    }

    public void setFormatoTrasmissione(String formatoTrasmissione) {
        this.formatoTrasmissione = formatoTrasmissione;
    }

    public DatiTrasmissione withFormatoTrasmissione(String formatoTrasmissione) {
        this.formatoTrasmissione = formatoTrasmissione;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields and the nested objects come
        // back as they were. This sequence is the contract that the Parcel constructor reads back.
        dest.writeValue(idTrasmittente);
        dest.writeValue(pECDestinatario);
        dest.writeValue(contattiTrasmittente);
        dest.writeValue(progressivoInvio);
        dest.writeValue(codiceDestinatario);
        dest.writeValue(formatoTrasmissione);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns an array of nulls.
     */
    public final static Parcelable.Creator<DatiTrasmissione> CREATOR = new Creator<DatiTrasmissione>() {


        @SuppressWarnings({
                "unchecked"
        })
        public DatiTrasmissione createFromParcel(Parcel in) {
            return new DatiTrasmissione(in);
        }

        public DatiTrasmissione[] newArray(int size) {
            return (new DatiTrasmissione[size]);
        }

    };

}
