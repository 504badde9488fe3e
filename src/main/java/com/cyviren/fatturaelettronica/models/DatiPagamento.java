/*
 * Holds a payment condition string and a list of payment detail objects. Gson binds the condition
 * through @Expose. writeToParcel and the Parcel constructor move both fields in the same order.
 * getMap builds a labelled map in which each detail contributes its own map.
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

public class DatiPagamento implements Parcelable, LinkedMappable {
    private static final String TAG = "Dati Pagamento";
    @SerializedName("CondizioniPagamento")
    @Expose
    private String condizioniPagamento;
    private List<DettaglioPagamento> dettaglioPagamento = new ArrayList<DettaglioPagamento>();

    public final static Parcelable.Creator<DatiPagamento> CREATOR = new Creator<DatiPagamento>() {


        public DatiPagamento createFromParcel(Parcel in) {
            return new DatiPagamento(in);
        }

        public DatiPagamento[] newArray(int size) {
            return (new DatiPagamento[size]);
        }

    };

    /**
     * Reads the condition first and then the list, matching writeToParcel.
     */
    protected DatiPagamento(Parcel in) {
        this.condizioniPagamento = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.dettaglioPagamento, (DettaglioPagamento.class.getClassLoader()));
    }

    /**
     * No args constructor
     */
    public DatiPagamento() {
    }

    /**
     * Keeps the caller's list itself and does not check either argument.
     */
    public DatiPagamento(String condizioniPagamento, List<DettaglioPagamento> dettaglioPagamento) {
        super();
        this.condizioniPagamento = condizioniPagamento;
        this.dettaglioPagamento = dettaglioPagamento;
    }


    /**
     * Each call returns a new LinkedHashMap ordered Tag, Condizioni Pagamento, Dettaglio
     * Pagamento. The list becomes a list of maps through JavaUtils.mapListFromListObjects.
     */
    @Override
    public LinkedHashMap<String, Object> getMap(){

        LinkedHashMap<String, Object> map;

        map = new LinkedHashMap<String, Object>();

        map.put("Tag", TAG);

        map.put("Condizioni Pagamento", this.condizioniPagamento);
        map.put("Dettaglio Pagamento", JavaUtils.mapListFromListObjects(this.dettaglioPagamento));

        return map;
    }

    /**
     * Uses a new default Gson on each call, which omits entries with null values, such as a
     * missing condition.
     */
    @Override
    public String getMapString(){
        return new Gson().toJson(this.getMap());
    }

    public String getCondizioniPagamento() {
        return condizioniPagamento;
    }

    /**
     * @param condizioniPagamento The CondizioniPagamento
     */
    public void setCondizioniPagamento(String condizioniPagamento) {
        this.condizioniPagamento = condizioniPagamento;
    }
    /**
     * Sets the condition and returns this so calls can be chained.
     */
    public DatiPagamento withCondizioniPagamento(String condizioniPagamento) {
        this.condizioniPagamento = condizioniPagamento;
        return this;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<DettaglioPagamento> getDettaglioPagamento() {
        return dettaglioPagamento;
    }

    /**
     *
     * @param dettaglioPagamento The DettaglioPagamento
     */
    public void setDettaglioPagamento(List<DettaglioPagamento> dettaglioPagamento) {
        this.dettaglioPagamento = dettaglioPagamento;
    }

    public DatiPagamento withDettaglioPagamento(List<DettaglioPagamento> dettaglioPagamento) {
        this.dettaglioPagamento = dettaglioPagamento;
        return this;
    }

    /**
     * The flags argument is unused, and the write order must stay the same as the read order in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(condizioniPagamento);
        dest.writeList(dettaglioPagamento);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
