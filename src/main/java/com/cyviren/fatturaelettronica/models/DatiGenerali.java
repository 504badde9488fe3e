/*
 * Groups the general data of a document: one main document record, an optional main-invoice link
 * and a transport record, plus lists of contract, receipt, DDT, order, linked-document, agreement
 * and SAL records. Each child type renders itself, and getMap gathers those renderings into one
 * nested, ordered map that getMapString serializes to JSON. The Parcel constructor and
 * writeToParcel move the whole tree at once by writing each child with writeValue or writeList.
 * Both must keep the same ten-step order.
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

/**
 * Silences unchecked-conversion warnings for the whole class rather than for single statements.
 */
@SuppressWarnings("unchecked")
public class DatiGenerali implements Parcelable, LinkedMappable{

    /**
     * Written first under the "Tag" key so a nested map identifies this level.
     */
    private static final String TAG = "Dati Generali";

    @SerializedName("DatiGeneraliDocumento")
    @Expose
    private DatiGeneraliDocumento datiGeneraliDocumento;
    /**
     * Each list starts empty so the Parcel constructor can append into it and getMap always has a
     * list to pass on.
     */
    private List<DatiContratto> datiContratto = new ArrayList<>();
    private List<DatiRicezione> datiRicezione = new ArrayList<>();
    private List<DatiDDT> datiDDT = new ArrayList<>();
    private List<DatiOrdineAcquisto> datiOrdineAcquisto = new ArrayList<>();
    private List<DatiFattureCollegate> datiFattureCollegate = new ArrayList<>();
    @SerializedName("FatturaPrincipale")
    @Expose
    private FatturaPrincipale fatturaPrincipale;
    private DatiTrasporto datiTrasporto;
    private List<DatiConvenzione> datiConvenzione = new ArrayList<>();
    private List<DatiSAL> datiSAL = new ArrayList<>();

    public DatiGenerali() {
    }

    /**
     * All ten references are stored as given, with no copying or null checks, so the lists stay
     * shared with the caller.
     */
    public DatiGenerali(DatiGeneraliDocumento datiGeneraliDocumento, List<DatiContratto> datiContratto, List<DatiRicezione> datiRicezione, List<DatiDDT> datiDDT, List<DatiOrdineAcquisto> datiOrdineAcquisto, List<DatiFattureCollegate> datiFattureCollegate, FatturaPrincipale fatturaPrincipale, DatiTrasporto datiTrasporto, List<DatiConvenzione> datiConvenzione, List<DatiSAL> datiSAL) {
        this.datiGeneraliDocumento = datiGeneraliDocumento;
        this.datiContratto = datiContratto;
        this.datiRicezione = datiRicezione;
        this.datiDDT = datiDDT;
        this.datiOrdineAcquisto = datiOrdineAcquisto;
        this.datiFattureCollegate = datiFattureCollegate;
        this.fatturaPrincipale = fatturaPrincipale;
        this.datiTrasporto = datiTrasporto;
        this.datiConvenzione = datiConvenzione;
        this.datiSAL = datiSAL;
    }

    /**
     * Ten reads matching the ten writes in writeToParcel one for one. For the single children,
     * readValue uses the given class loader to locate the child class and rebuild it through its
     * own CREATOR. Each readList appends elements, loaded the same way, into the list made by the
     * field initializer.
     */
    protected DatiGenerali(Parcel in) {
        datiGeneraliDocumento = (DatiGeneraliDocumento) in.readValue(DatiGeneraliDocumento.class.getClassLoader());
        in.readList(datiContratto, DatiContratto.class.getClassLoader());
        in.readList(datiRicezione, DatiRicezione.class.getClassLoader());
        in.readList(datiDDT, DatiDDT.class.getClassLoader());
        in.readList(datiOrdineAcquisto, DatiOrdineAcquisto.class.getClassLoader());
        in.readList(datiFattureCollegate, DatiFattureCollegate.class.getClassLoader());
        fatturaPrincipale = (FatturaPrincipale) in.readValue(FatturaPrincipale.class.getClassLoader());
        datiTrasporto = (DatiTrasporto) in.readValue(DatiTrasporto.class.getClassLoader());
        in.readList(datiConvenzione, DatiConvenzione.class.getClassLoader());
        in.readList(datiSAL, DatiSAL.class.getClassLoader());
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Insertion order here sets the JSON order, which differs from field order. The document
        // record comes first, then the seven lists, then the transport and main-invoice records.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        // The three single children appear only when set, so their keys are missing rather than
        // null. Each one contributes its own getMap result, nesting maps inside this one.
        if(datiGeneraliDocumento != null) map.put("Dati Generali Documento", datiGeneraliDocumento.getMap());
        // The seven list keys are always put, even for empty lists; each list is converted through
        // JavaUtils.mapListFromListObjects.
        map.put("Dati Ordine Acquisto", JavaUtils.mapListFromListObjects(datiOrdineAcquisto));
        map.put("Dati Contratto", JavaUtils.mapListFromListObjects(datiContratto));
        map.put("Dati Convenzione", JavaUtils.mapListFromListObjects(datiConvenzione));
        map.put("Dati Ricezione", JavaUtils.mapListFromListObjects(datiRicezione));
        map.put("Dati Fatture Collegate", JavaUtils.mapListFromListObjects(datiFattureCollegate));
        map.put("Dati SAL", JavaUtils.mapListFromListObjects(datiSAL));
        map.put("Dati DDT", JavaUtils.mapListFromListObjects(datiDDT));
        if(datiTrasporto != null) map.put("Dati Trasporto", datiTrasporto.getMap());
        if(fatturaPrincipale != null) map.put("Fattura Principale", fatturaPrincipale.getMap());
        return map;
    }

    @Override
    public String getMapString() {
        // Serializes the nested map built above, so the JSON mirrors getMap's keys and order
        // rather than the field names or annotations.
        Gson gson = new Gson();
        LinkedHashMap<String, Object> map = getMap();
        return gson.toJson(map);
    }

    public DatiGeneraliDocumento getDatiGeneraliDocumento() {
        return datiGeneraliDocumento;
    }

    public void setDatiGeneraliDocumento(DatiGeneraliDocumento datiGeneraliDocumento) {
        this.datiGeneraliDocumento = datiGeneraliDocumento;
    }

    /**
     * Like the other with* methods, it sets one field and returns this for chaining.
     */
    public DatiGenerali withDatiGeneraliDocumento(DatiGeneraliDocumento datiGeneraliDocumento) {
        this.datiGeneraliDocumento = datiGeneraliDocumento;
        return this;
    }

    public List<DatiContratto> getDatiContratto() {
        return datiContratto;
    }

    /**
     * Replacing a list this way swaps the reference; the Parcel constructor's appending relies
     * only on the initial empty lists, not on this one.
     */
    public void setDatiContratto(List<DatiContratto> datiContratto) {
        this.datiContratto = datiContratto;
    }

    public DatiGenerali withDatiContratto(List<DatiContratto> datiContratto) {
        this.datiContratto = datiContratto;
        return this;
    }

    public List<DatiRicezione> getDatiRicezione() {
        return datiRicezione;
    }

    public void setDatiRicezione(List<DatiRicezione> datiRicezione) {
        this.datiRicezione = datiRicezione;
    }

    public DatiGenerali withDatiRicezione(List<DatiRicezione> datiRicezione) {
        this.datiRicezione = datiRicezione;
        return this;
    }

    public List<DatiDDT> getDatiDDT() {
        return datiDDT;
    }

    public void setDatiDDT(List<DatiDDT> datiDDT) {
        this.datiDDT = datiDDT;
    }

    public DatiGenerali withDatiDDT(List<DatiDDT> datiDDT) {
        this.datiDDT = datiDDT;
        return this;
    }

    public List<DatiOrdineAcquisto> getDatiOrdineAcquisto() {
        return datiOrdineAcquisto;
    }

    public void setDatiOrdineAcquisto(List<DatiOrdineAcquisto> datiOrdineAcquisto) {
        this.datiOrdineAcquisto = datiOrdineAcquisto;
    }

    public DatiGenerali withDatiOrdineAcquisto(List<DatiOrdineAcquisto> datiOrdineAcquisto) {
        this.datiOrdineAcquisto = datiOrdineAcquisto;
        return this;
    }

    public List<DatiFattureCollegate> getDatiFattureCollegate() {
        return datiFattureCollegate;
    }

    public void setDatiFattureCollegate(List<DatiFattureCollegate> datiFattureCollegate) {
        this.datiFattureCollegate = datiFattureCollegate;
    }

    public DatiGenerali withDatiFattureCollegate(List<DatiFattureCollegate> datiFattureCollegate) {
        this.datiFattureCollegate = datiFattureCollegate;
        return this;
    }

    public FatturaPrincipale getFatturaPrincipale() {
        return fatturaPrincipale;
    }

    public void setFatturaPrincipale(FatturaPrincipale fatturaPrincipale) {
        this.fatturaPrincipale = fatturaPrincipale;
    }


    public DatiGenerali withFatturaPrincipale(FatturaPrincipale fatturaPrincipale) {
        this.fatturaPrincipale = fatturaPrincipale;
        return this;
    }

    public DatiTrasporto getDatiTrasporto() {
        return datiTrasporto;
    }

    public void setDatiTrasporto(DatiTrasporto datiTrasporto) {
        this.datiTrasporto = datiTrasporto;
    }

    public DatiGenerali withDatiTrasporto(DatiTrasporto datiTrasporto) {
        this.datiTrasporto = datiTrasporto;
        return this;
    }

    public List<DatiConvenzione> getDatiConvenzione() {
        return datiConvenzione;
    }

    public void setDatiConvenzione(List<DatiConvenzione> datiConvenzione) {
        this.datiConvenzione = datiConvenzione;
    }

    public DatiGenerali withDatiConvenzione(List<DatiConvenzione> datiConvenzione) {
        this.datiConvenzione = datiConvenzione;
        return this;
    }

    public List<DatiSAL> getDatiSAL() {
        return datiSAL;
    }

    public void setDatiSAL(List<DatiSAL> datiSAL) {
        this.datiSAL = datiSAL;
    }

    public DatiGenerali withDatiSAL(List<DatiSAL> datiSAL) {
        this.datiSAL = datiSAL;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: document, contract, receipt, DDT, order,
        // linked documents, main invoice, transport, agreement, SAL. writeValue writes a type tag,
        // so a null child is parcelled as null and read back as null.
        dest.writeValue(datiGeneraliDocumento);
        // writeList writes each element with writeValue, so each child type must itself be
        // parcelable for this to succeed.
        dest.writeList(datiContratto);
        dest.writeList(datiRicezione);
        dest.writeList(datiDDT);
        dest.writeList(datiOrdineAcquisto);
        dest.writeList(datiFattureCollegate);
        dest.writeValue(fatturaPrincipale);
        dest.writeValue(datiTrasporto);
        dest.writeList(datiConvenzione);
        dest.writeList(datiSAL);
    }



    /**
     * Called by Android to rebuild the whole tree from a Parcel; newArray supplies a typed array
     * of empty slots.
     */
    public static final Parcelable.Creator<DatiGenerali> CREATOR = new Parcelable.Creator<DatiGenerali>() {
        @Override
        public DatiGenerali createFromParcel(Parcel in) {
            return new DatiGenerali(in);
        }

        @Override
        public DatiGenerali[] newArray(int size) {
            return new DatiGenerali[size];
        }
    };

}
