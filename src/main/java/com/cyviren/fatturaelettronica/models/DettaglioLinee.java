/*
 * Holds one invoice detail line: mostly raw strings plus three lists of nested records. Gson reads
 * and writes the annotated string fields, Android passes the object between components as a
 * Parcelable, and getMap flattens it into an ordered label-to-value map that getMapString turns
 * into JSON. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them. getPrezzoTotale works out a total and stores it in the field when none was set.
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

public class DettaglioLinee implements Parcelable, LinkedMappable{

    /**
     * Stored as the first entry, under the key "Tag", of every map built by getMap.
     */
    private static final String TAG = "Dettaglio Linee";

    /**
     * All scalar values stay as unparsed strings; only getPrezzoTotale parses any of them as
     * numbers.
     */
    @SerializedName("DataFinePeriodo")
    @Expose
    private String dataFinePeriodo;
    @SerializedName("Natura")
    @Expose
    private String natura;
    @SerializedName("Descrizione")
    @Expose
    private String descrizione;
    @SerializedName("AliquotaIVA")
    @Expose
    private String aliquotaIVA;
    @SerializedName("Quantita")
    @Expose
    private String quantita;
    @SerializedName("PrezzoUnitario")
    @Expose
    private String prezzoUnitario;
    @SerializedName("PrezzoTotale")
    @Expose
    private String prezzoTotale;
    @SerializedName("TipoCessionePrestazione")
    @Expose
    private String tipoCessionePrestazione;
    @SerializedName("NumeroLinea")
    @Expose
    private String numeroLinea;
    @SerializedName("DataInizioPeriodo")
    @Expose
    private String dataInizioPeriodo;
    @SerializedName("RiferimentoAmministrazione")
    @Expose
    private String riferimentoAmministrazione;
    @SerializedName("UnitaMisura")
    @Expose
    private String unitaMisura;
    @SerializedName("Ritenuta")
    @Expose
    private String ritenuta;
    private List<ScontoMaggiorazione> scontoMaggiorazione;
    private List<CodiceArticolo> codiceArticolo;
    private List<AltriDatiGestionali> altriDatiGestionali;

    /**
     * Starts the lists empty so getMap and writeToParcel have lists to work with before any setter
     * runs.
     */
    public DettaglioLinee() {
        scontoMaggiorazione = new ArrayList<>();
        codiceArticolo = new ArrayList<>();
        altriDatiGestionali = new ArrayList<>();
    }

    /**
     * Arguments follow the same order as writeToParcel, not the field or map order; the lists are
     * kept as the same references, not copied.
     */
    public DettaglioLinee(String dataFinePeriodo, List<ScontoMaggiorazione> scontoMaggiorazione, String natura, List<CodiceArticolo> codiceArticolo, String descrizione, String aliquotaIVA, List<AltriDatiGestionali> altriDatiGestionali, String quantita, String prezzoUnitario, String prezzoTotale, String tipoCessionePrestazione, String numeroLinea, String dataInizioPeriodo, String riferimentoAmministrazione, String unitaMisura, String ritenuta) {
        this.dataFinePeriodo = dataFinePeriodo;
        this.scontoMaggiorazione = scontoMaggiorazione;
        this.natura = natura;
        this.codiceArticolo = codiceArticolo;
        this.descrizione = descrizione;
        this.aliquotaIVA = aliquotaIVA;
        this.altriDatiGestionali = altriDatiGestionali;
        this.quantita = quantita;
        this.prezzoUnitario = prezzoUnitario;
        this.prezzoTotale = prezzoTotale;
        this.tipoCessionePrestazione = tipoCessionePrestazione;
        this.numeroLinea = numeroLinea;
        this.dataInizioPeriodo = dataInizioPeriodo;
        this.riferimentoAmministrazione = riferimentoAmministrazione;
        this.unitaMisura = unitaMisura;
        this.ritenuta = ritenuta;
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them; changing one side alone shifts
     * every later value into the wrong field. The lists are created first because readList adds
     * into an existing list.
     */
    protected DettaglioLinee(Parcel in) {
        scontoMaggiorazione = new ArrayList<>();
        codiceArticolo = new ArrayList<>();
        altriDatiGestionali = new ArrayList<>();
        dataFinePeriodo = (String) in.readValue(String.class.getClassLoader());
        // The element class's loader lets the Parcel rebuild ScontoMaggiorazione objects; the
        // other two lists do the same with their own types.
        in.readList(scontoMaggiorazione, ScontoMaggiorazione.class.getClassLoader());
        natura = (String) in.readValue(String.class.getClassLoader());
        in.readList(codiceArticolo, CodiceArticolo.class.getClassLoader());
        descrizione = (String) in.readValue(String.class.getClassLoader());
        aliquotaIVA = (String) in.readValue(String.class.getClassLoader());
        in.readList(altriDatiGestionali, AltriDatiGestionali.class.getClassLoader());
        quantita = (String) in.readValue(String.class.getClassLoader());
        prezzoUnitario = (String) in.readValue(String.class.getClassLoader());
        prezzoTotale = (String) in.readValue(String.class.getClassLoader());
        tipoCessionePrestazione = (String) in.readValue(String.class.getClassLoader());
        numeroLinea = (String) in.readValue(String.class.getClassLoader());
        dataInizioPeriodo = (String) in.readValue(String.class.getClassLoader());
        riferimentoAmministrazione = (String) in.readValue(String.class.getClassLoader());
        unitaMisura = (String) in.readValue(String.class.getClassLoader());
        ritenuta = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // LinkedHashMap keeps insertion order, so entries come out in the order below, which
        // differs from field and parcel order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        map.put("Numero Linea", numeroLinea);
        map.put("Tipo Cessione Prestazione", tipoCessionePrestazione);
        // Nested lists go through JavaUtils.mapListFromListObjects instead of being stored as the
        // raw lists.
        map.put("Codice Articolo", JavaUtils.mapListFromListObjects(codiceArticolo));
        map.put("Descrizione", descrizione);
        map.put("Quantità", quantita);
        map.put("Unità Di Misura", unitaMisura);
        map.put("Data Inizio Periodo", dataInizioPeriodo);
        map.put("Data Fine Periodo", dataFinePeriodo);
        map.put("Prezzo Unitario", prezzoUnitario);
        map.put("Sconto o Maggiorazione", JavaUtils.mapListFromListObjects(scontoMaggiorazione));
        // Reads the field directly, not getPrezzoTotale, so this entry is null unless a total was
        // set or the getter already ran.
        map.put("Prezzo Totale", prezzoTotale);
        map.put("Aliquota IVA", aliquotaIVA);
        map.put("Ritenuta", ritenuta);
        map.put("Natura", natura);
        map.put("Riferimento Amministrazione", riferimentoAmministrazione);
        map.put("Altri Dati Gestionali", JavaUtils.mapListFromListObjects(altriDatiGestionali));
        return map;
    }


    @Override
    public String getMapString() {
        // Serialises the display map, so the JSON keys are the labels above, not the
        // @SerializedName names; by default Gson leaves out entries whose value is null.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }

    public String getDataFinePeriodo() {
        return dataFinePeriodo;
    }

    public void setDataFinePeriodo(String dataFinePeriodo) {
        this.dataFinePeriodo = dataFinePeriodo;
    }

    /**
     * Each with* method sets the same field as its setter and returns this, so calls can be
     * chained.
     */
    public DettaglioLinee withDataFinePeriodo(String dataFinePeriodo) {
        this.dataFinePeriodo = dataFinePeriodo;
        return this;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this object.
     */
    public List<ScontoMaggiorazione> getScontoMaggiorazione() {
        return scontoMaggiorazione;
    }

    public void setScontoMaggiorazione(List<ScontoMaggiorazione> scontoMaggiorazione) {
        this.scontoMaggiorazione = scontoMaggiorazione;
    }

    public DettaglioLinee withScontoMaggiorazione(List<ScontoMaggiorazione> scontoMaggiorazione) {
        this.scontoMaggiorazione = scontoMaggiorazione;
        return this;
    }

    public String getNatura() {
        return natura;
    }

    public void setNatura(String natura) {
        this.natura = natura;
    }

    public DettaglioLinee withNatura(String natura) {
        this.natura = natura;
        return this;
    }

    public List<CodiceArticolo> getCodiceArticolo() {
        return codiceArticolo;
    }

    public void setCodiceArticolo(List<CodiceArticolo> codiceArticolo) {
        this.codiceArticolo = codiceArticolo;
    }

    public DettaglioLinee withCodiceArticolo(List<CodiceArticolo> codiceArticolo) {
        this.codiceArticolo = codiceArticolo;
        return this;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public DettaglioLinee withDescrizione(String descrizione) {
        this.descrizione = descrizione;
        return this;
    }

    public String getAliquotaIVA() {
        return aliquotaIVA;
    }

    public void setAliquotaIVA(String aliquotaIVA) {
        this.aliquotaIVA = aliquotaIVA;
    }

    public DettaglioLinee withAliquotaIVA(String aliquotaIVA) {
        this.aliquotaIVA = aliquotaIVA;
        return this;
    }

    public List<AltriDatiGestionali> getAltriDatiGestionali() {
        return altriDatiGestionali;
    }

    public void setAltriDatiGestionali(List<AltriDatiGestionali> altriDatiGestionali) {
        this.altriDatiGestionali = altriDatiGestionali;
    }

    public DettaglioLinee withAltriDatiGestionali(List<AltriDatiGestionali> altriDatiGestionali) {
        this.altriDatiGestionali = altriDatiGestionali;
        return this;
    }

    public String getQuantita() {
        return quantita;
    }

    public void setQuantita(String quantita) {
        this.quantita = quantita;
    }

    public DettaglioLinee withQuantita(String quantita) {
        this.quantita = quantita;
        return this;
    }

    public String getPrezzoUnitario() {
        return prezzoUnitario;
    }

    public void setPrezzoUnitario(String prezzoUnitario) {
        this.prezzoUnitario = prezzoUnitario;
    }

    public DettaglioLinee withPrezzoUnitario(String prezzoUnitario) {
        this.prezzoUnitario = prezzoUnitario;
        return this;
    }

    /**
     * Works out a total only while the field is null, then stores it, so later changes to price or
     * quantity don't update it until setPrezzoTotale(null) clears it. Example: prezzoUnitario
     * "2.50" and quantita "4" give "10.0".
     */
    public String getPrezzoTotale() {
        if (prezzoTotale == null) {
            if (prezzoUnitario != null) {
                if (quantita != null) {
                    // Double.parseDouble throws NumberFormatException on text such as "2,50". The
                    // double product is formatted by String.valueOf, so "0.1" times "3" gives
                    // "0.30000000000000004".
                    prezzoTotale = String.valueOf(Double.parseDouble(prezzoUnitario) * Double.parseDouble(quantita));
                } else {
                    // With no quantity, the unit price becomes the total as it is.
                    prezzoTotale = prezzoUnitario;
                }
            } else {
                // With no unit price, the total is "0" even if a quantity is present.
                prezzoTotale = "0";
            }
        }
        return prezzoTotale;
    }

    public void setPrezzoTotale(String prezzoTotale) {
        this.prezzoTotale = prezzoTotale;
    }

    public DettaglioLinee withPrezzoTotale(String prezzoTotale) {
        this.prezzoTotale = prezzoTotale;
        return this;
    }

    public String getTipoCessionePrestazione() {
        return tipoCessionePrestazione;
    }

    public void setTipoCessionePrestazione(String tipoCessionePrestazione) {
        this.tipoCessionePrestazione = tipoCessionePrestazione;
    }

    public DettaglioLinee withTipoCessionePrestazione(String tipoCessionePrestazione) {
        this.tipoCessionePrestazione = tipoCessionePrestazione;
        return this;
    }

    public String getNumeroLinea() {
        return numeroLinea;
    }

    public void setNumeroLinea(String numeroLinea) {
        this.numeroLinea = numeroLinea;
    }

    public DettaglioLinee withNumeroLinea(String numeroLinea) {
        this.numeroLinea = numeroLinea;
        return this;
    }

    public String getDataInizioPeriodo() {
        return dataInizioPeriodo;
    }

    public void setDataInizioPeriodo(String dataInizioPeriodo) {
        this.dataInizioPeriodo = dataInizioPeriodo;
    }

    public DettaglioLinee withDataInizioPeriodo(String dataInizioPeriodo) {
        this.dataInizioPeriodo = dataInizioPeriodo;
        return this;
    }

    public String getRiferimentoAmministrazione() {
        return riferimentoAmministrazione;
    }

    public void setRiferimentoAmministrazione(String riferimentoAmministrazione) {
        this.riferimentoAmministrazione = riferimentoAmministrazione;
    }

    public DettaglioLinee withRiferimentoAmministrazione(String riferimentoAmministrazione) {
        this.riferimentoAmministrazione = riferimentoAmministrazione;
        return this;
    }

    public String getUnitaMisura() {
        return unitaMisura;
    }

    public void setUnitaMisura(String unitaMisura) {
        this.unitaMisura = unitaMisura;
    }

    public DettaglioLinee withUnitaMisura(String unitaMisura) {
        this.unitaMisura = unitaMisura;
        return this;
    }

    public String getRitenuta() {
        return ritenuta;
    }

    public void setRitenuta(String ritenuta) {
        this.ritenuta = ritenuta;
    }

    public DettaglioLinee withRitenuta(String ritenuta) {
        this.ritenuta = ritenuta;
        return this;
    }

    /**
     * The order here is the contract the Parcel constructor follows. prezzoTotale is written from
     * the field, so a total worked out only by getPrezzoTotale is sent only if that getter ran
     * first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dataFinePeriodo);
        dest.writeList(scontoMaggiorazione);
        dest.writeValue(natura);
        dest.writeList(codiceArticolo);
        dest.writeValue(descrizione);
        dest.writeValue(aliquotaIVA);
        dest.writeList(altriDatiGestionali);
        dest.writeValue(quantita);
        dest.writeValue(prezzoUnitario);
        dest.writeValue(prezzoTotale);
        dest.writeValue(tipoCessionePrestazione);
        dest.writeValue(numeroLinea);
        dest.writeValue(dataInizioPeriodo);
        dest.writeValue(riferimentoAmministrazione);
        dest.writeValue(unitaMisura);
        dest.writeValue(ritenuta);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray when it needs a typed array.
     */
    public static final Parcelable.Creator<DettaglioLinee> CREATOR = new Parcelable.Creator<DettaglioLinee>() {

        @Override
        public DettaglioLinee createFromParcel(Parcel in) {
            return new DettaglioLinee(in);
        }

        @Override
        public DettaglioLinee[] newArray(int size) {
            return new DettaglioLinee[size];
        }

    };

}
