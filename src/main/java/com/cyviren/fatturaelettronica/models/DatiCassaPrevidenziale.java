/*
 * Holds an invoice's pension-fund contribution block as eight string fields, each tied to a JSON
 * key by its @SerializedName. Amounts and rates stay as text and are never parsed or checked here.
 * Values come in through the full constructor, the setters or the chaining with* methods. They go
 * out either through a Parcel, for passing between Android components, or through getMap and
 * getMapString, which give an ordered label-to-value view. The Parcel code follows field
 * declaration order, while getMap uses its own order.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class DatiCassaPrevidenziale implements Parcelable, LinkedMappable {
    /**
     * Value of the first entry, "Tag", in every map that getMap returns.
     */
    private final static String TAG = "Dati Cassa Previdenziale";
    @SerializedName("ImponibileCassa")
    @Expose
    private String imponibileCassa;
    @SerializedName("ImportoContributoCassa")
    @Expose
    private String importoContributoCassa;
    @SerializedName("Natura")
    @Expose
    private String natura;
    @SerializedName("AlCassa")
    @Expose
    private String alCassa;
    @SerializedName("RiferimentoAmministrazione")
    @Expose
    private String riferimentoAmministrazione;
    @SerializedName("AliquotaIVA")
    @Expose
    private String aliquotaIVA;
    @SerializedName("TipoCassa")
    @Expose
    private String tipoCassa;
    @SerializedName("Ritenuta")
    @Expose
    private String ritenuta;

    /**
     * Android rebuilds instances from a Parcel through this public static field. newArray gives a
     * typed array of the requested size.
     */
    public static final Creator<DatiCassaPrevidenziale> CREATOR = new Creator<DatiCassaPrevidenziale>() {
        @Override
        public DatiCassaPrevidenziale createFromParcel(Parcel in) {
            return new DatiCassaPrevidenziale(in);
        }

        @Override
        public DatiCassaPrevidenziale[] newArray(int size) {
            return new DatiCassaPrevidenziale[size];
        }
    };

    /**
     * Entries follow this insertion order, not field order. For example, the label Aliquota Cassa
     * holds alCassa and comes second, after Tipo Cassa. Null fields still get their keys in the
     * map.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> tmpDCP = new LinkedHashMap<>();
        tmpDCP.put("Tag", TAG);
        tmpDCP.put("Tipo Cassa", tipoCassa);
        tmpDCP.put("Aliquota Cassa", alCassa);
        tmpDCP.put("Importo Contributo Cassa", importoContributoCassa);
        tmpDCP.put("Imponibile Cassa", imponibileCassa);
        tmpDCP.put("Aliquota IVA", aliquotaIVA);
        tmpDCP.put("Ritenuta", ritenuta);
        tmpDCP.put("Natura", natura);
        tmpDCP.put("Riferimento Amministrazione", riferimentoAmministrazione);
        return tmpDCP;
    }

    /**
     * Builds a new default Gson on each call, and that Gson leaves out null values. A block with
     * only tipoCassa set therefore gives just the Tag and Tipo Cassa entries.
     */
    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    /**
     * Reads the eight values in exactly the order writeToParcel writes them. Every field is a
     * String, so a mismatch in order would not throw an error; it would put values in the wrong
     * fields without any sign.
     */
    protected DatiCassaPrevidenziale(Parcel in) {
        imponibileCassa = (String) in.readValue(String.class.getClassLoader());
        importoContributoCassa = (String) in.readValue(String.class.getClassLoader());
        natura = (String) in.readValue(String.class.getClassLoader());
        alCassa = (String) in.readValue(String.class.getClassLoader());
        riferimentoAmministrazione = (String) in.readValue(String.class.getClassLoader());
        aliquotaIVA = (String) in.readValue(String.class.getClassLoader());
        tipoCassa = (String) in.readValue(String.class.getClassLoader());
        ritenuta = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public DatiCassaPrevidenziale() {
    }

    /**
     * Arguments follow field declaration order, which differs from the order getMap uses. All
     * eight are stored as given, nulls included.
     */
    public DatiCassaPrevidenziale(String imponibileCassa, String importoContributoCassa, String natura, String alCassa, String riferimentoAmministrazione, String aliquotaIVA, String tipoCassa, String ritenuta) {

        this.imponibileCassa = imponibileCassa;
        this.importoContributoCassa = importoContributoCassa;
        this.natura = natura;
        this.alCassa = alCassa;
        this.riferimentoAmministrazione = riferimentoAmministrazione;
        this.aliquotaIVA = aliquotaIVA;
        this.tipoCassa = tipoCassa;
        this.ritenuta = ritenuta;
    }

    public String getImponibileCassa() {
        return imponibileCassa;
    }

    public void setImponibileCassa(String imponibileCassa) {
        this.imponibileCassa = imponibileCassa;
    }

    /**
     * Like the setters, each with* method changes this object and then returns it so calls can be
     * chained, as in new DatiCassaPrevidenziale().withTipoCassa(t).withAlCassa(a).
     */
    public DatiCassaPrevidenziale withImponibileCassa(String imponibileCassa) {
        this.imponibileCassa = imponibileCassa;
        return this;
    }

    public String getImportoContributoCassa() {
        return importoContributoCassa;
    }

    public void setImportoContributoCassa(String importoContributoCassa) {
        this.importoContributoCassa = importoContributoCassa;
    }

    public DatiCassaPrevidenziale withImportoContributoCassa(String importoContributoCassa) {
        this.importoContributoCassa = importoContributoCassa;
        return this;
    }

    public String getNatura() {
        return natura;
    }

    public void setNatura(String natura) {
        this.natura = natura;
    }

    public DatiCassaPrevidenziale withNatura(String natura) {
        this.natura = natura;
        return this;
    }

    public String getAlCassa() {
        return alCassa;
    }

    public void setAlCassa(String alCassa) {
        this.alCassa = alCassa;
    }

    public DatiCassaPrevidenziale withAlCassa(String alCassa) {
        this.alCassa = alCassa;
        return this;
    }

    public String getRiferimentoAmministrazione() {
        return riferimentoAmministrazione;
    }

    public void setRiferimentoAmministrazione(String riferimentoAmministrazione) {
        this.riferimentoAmministrazione = riferimentoAmministrazione;
    }

    public DatiCassaPrevidenziale withRiferimentoAmministrazione(String riferimentoAmministrazione) {
        this.riferimentoAmministrazione = riferimentoAmministrazione;
        return this;
    }

    public String getAliquotaIVA() {
        return aliquotaIVA;
    }

    public void setAliquotaIVA(String aliquotaIVA) {
        this.aliquotaIVA = aliquotaIVA;
    }

    public DatiCassaPrevidenziale withAliquotaIVA(String aliquotaIVA) {
        this.aliquotaIVA = aliquotaIVA;
        return this;
    }

    public String getTipoCassa() {
        return tipoCassa;
    }

    public void setTipoCassa(String tipoCassa) {
        this.tipoCassa = tipoCassa;
    }

    public DatiCassaPrevidenziale withTipoCassa(String tipoCassa) {
        this.tipoCassa = tipoCassa;
        return this;
    }

    public String getRitenuta() {
        return ritenuta;
    }

    public void setRitenuta(String ritenuta) {
        this.ritenuta = ritenuta;
    }

    public DatiCassaPrevidenziale withRitenuta(String ritenuta) {
        this.ritenuta = ritenuta;
        return this;
    }

    /**
     * writeValue records a type marker with each value, so a null field comes back as null rather
     * than as an empty string. The order here is the one the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(imponibileCassa);
        dest.writeValue(importoContributoCassa);
        dest.writeValue(natura);
        dest.writeValue(alCassa);
        dest.writeValue(riferimentoAmministrazione);
        dest.writeValue(aliquotaIVA);
        dest.writeValue(tipoCassa);
        dest.writeValue(ritenuta);
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
