/*
 * Holds one row of tax summary data (rate, nature, accessory costs, rounding, taxable amount, tax,
 * VAT chargeability, legal reference), all as strings. Gson fills it from the annotated JSON keys,
 * and Android copies it across components through the Parcelable pair writeToParcel and the Parcel
 * constructor, which must keep the same field order. getMap flattens it into a labelled, ordered
 * map for display, and getMapString renders that map as JSON. Setters and the with-methods change
 * this same instance; the with-methods return it so calls can be chained.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiRiepilogo implements Parcelable, LinkedMappable {

    /**
     * First entry of every map built by getMap, naming the record type.
     */
    private static final String TAG = "Dati Riepilogo";

    /**
     * Amounts and rates stay as the exact text that was read, so a maintainer who needs arithmetic
     * must parse them; nothing here checks their format.
     */
    @SerializedName("RiferimentoNormativo") @Expose private String riferimentoNormativo;
    @SerializedName("Natura") @Expose private String natura;
    @SerializedName("Arrotondamento") @Expose private String arrotondamento;
    @SerializedName("Imposta") @Expose private String imposta;
    @SerializedName("ImponibileImporto") @Expose private String imponibileImporto;
    @SerializedName("EsigibilitaIVA") @Expose private String esigibilitaIVA;
    @SerializedName("AliquotaIVA") @Expose private String aliquotaIVA;
    @SerializedName("SpeseAccessorie") @Expose private String speseAccessorie;

    //parcelable
    public static final Parcelable.Creator<DatiRiepilogo> CREATOR = new Parcelable.Creator<DatiRiepilogo>() {
        // Android's unparceling looks up the public static CREATOR field and calls this to rebuild
        // one instance.
        @Override
        public DatiRiepilogo createFromParcel(Parcel in) {
            return new DatiRiepilogo(in);
        }

        @Override
        public DatiRiepilogo[] newArray(int size) {
            return new DatiRiepilogo[size];
        }
    };

    //linked mappable
    @Override
    public LinkedHashMap<String, Object> getMap() {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        //tag
        map.put("Tag", TAG);

        //aliquota iva
        map.put("Aliquota IVA", this.aliquotaIVA);

        //natura
        map.put("Natura", this.natura);

        //spese accessorie
        map.put("Spese Accessorie", this.speseAccessorie);

        //arrotondamento
        map.put("Arrotondamento", this.arrotondamento);

        //imponibile importo
        map.put("Imponibile Importo", this.imponibileImporto);

        //imposta
        map.put("Imposta", this.imposta);

        //esigibilita iva
        map.put("Esigibilit\u00e0 IVA", this.esigibilitaIVA);

        //riferimento normativo
        map.put("Riferimento Normativo", this.riferimentoNormativo);

        return map;
    }

    @Override
    public String getMapString() {
        // Default Gson drops null values, so a row with only the rate "22.00" set serializes as
        // {"Tag":"Dati Riepilogo","Aliquota IVA":"22.00"}.
        return new Gson().toJson(getMap());
    }

    //parcelable
    protected DatiRiepilogo(Parcel in) {
        // Must read the eight values in exactly the order writeToParcel writes them, because a
        // Parcel is positional and carries no field names.
        riferimentoNormativo = (String) in.readValue(String.class.getClassLoader());
        natura = (String) in.readValue(String.class.getClassLoader());
        arrotondamento = (String) in.readValue(String.class.getClassLoader());
        imposta = (String) in.readValue(String.class.getClassLoader());
        imponibileImporto = (String) in.readValue(String.class.getClassLoader());
        esigibilitaIVA = (String) in.readValue(String.class.getClassLoader());
        aliquotaIVA = (String) in.readValue(String.class.getClassLoader());
        speseAccessorie = (String) in.readValue(String.class.getClassLoader());
    }

    public DatiRiepilogo() {
    }

    /**
     * Arguments follow field declaration order, not map order, which is easy to confuse because
     * every parameter is a String and the compiler cannot catch a swap.
     */
    public DatiRiepilogo(String riferimentoNormativo, String natura, String arrotondamento, String imposta, String imponibileImporto, String esigibilitaIVA, String aliquotaIVA, String speseAccessorie) {
        this.riferimentoNormativo = riferimentoNormativo;
        this.natura = natura;
        this.arrotondamento = arrotondamento;
        this.imposta = imposta;
        this.imponibileImporto = imponibileImporto;
        this.esigibilitaIVA = esigibilitaIVA;
        this.aliquotaIVA = aliquotaIVA;
        this.speseAccessorie = speseAccessorie;
    }

    public String getRiferimentoNormativo() {
        return riferimentoNormativo;
    }

    public void setRiferimentoNormativo(String riferimentoNormativo) {
        this.riferimentoNormativo = riferimentoNormativo;
    }

    /**
     * Mutates this instance rather than copying it; each with-method returns this for chaining.
     */
    public DatiRiepilogo withRiferimentoNormativo(String riferimentoNormativo) {
        this.riferimentoNormativo = riferimentoNormativo;
        return this;
    }

    public String getNatura() {
        return natura;
    }

    public void setNatura(String natura) {
        this.natura = natura;
    }

    public DatiRiepilogo withNatura(String natura) {
        this.natura = natura;
        return this;
    }

    public String getArrotondamento() {
        return arrotondamento;
    }

    public void setArrotondamento(String arrotondamento) {
        this.arrotondamento = arrotondamento;
    }

    public DatiRiepilogo withArrotondamento(String arrotondamento) {
        this.arrotondamento = arrotondamento;
        return this;
    }

    public String getImposta() {
        return imposta;
    }

    public void setImposta(String imposta) {
        this.imposta = imposta;
    }

    public DatiRiepilogo withImposta(String imposta) {
        this.imposta = imposta;
        return this;
    }

    public String getImponibileImporto() {
        return imponibileImporto;
    }

    public void setImponibileImporto(String imponibileImporto) {
        this.imponibileImporto = imponibileImporto;
    }

    public DatiRiepilogo withImponibileImporto(String imponibileImporto) {
        this.imponibileImporto = imponibileImporto;
        return this;
    }

    public String getEsigibilitaIVA() {
        return esigibilitaIVA;
    }

    public void setEsigibilitaIVA(String esigibilitaIVA) {
        this.esigibilitaIVA = esigibilitaIVA;
    }

    public DatiRiepilogo withEsigibilitaIVA(String esigibilitaIVA) {
        this.esigibilitaIVA = esigibilitaIVA;
        return this;
    }

    public String getAliquotaIVA() {
        return aliquotaIVA;
    }

    public void setAliquotaIVA(String aliquotaIVA) {
        this.aliquotaIVA = aliquotaIVA;
    }

    public DatiRiepilogo withAliquotaIVA(String aliquotaIVA) {
        this.aliquotaIVA = aliquotaIVA;
        return this;
    }

    public String getSpeseAccessorie() {
        return speseAccessorie;
    }

    public void setSpeseAccessorie(String speseAccessorie) {
        this.speseAccessorie = speseAccessorie;
    }

    public DatiRiepilogo withSpeseAccessorie(String speseAccessorie) {
        this.speseAccessorie = speseAccessorie;
        return this;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the contract the Parcel constructor reads back; a field added to one
        // side must be added at the same position on the other.
        dest.writeValue(riferimentoNormativo);
        dest.writeValue(natura);
        dest.writeValue(arrotondamento);
        dest.writeValue(imposta);
        dest.writeValue(imponibileImporto);
        dest.writeValue(esigibilitaIVA);
        dest.writeValue(aliquotaIVA);
        dest.writeValue(speseAccessorie);
    }
}
