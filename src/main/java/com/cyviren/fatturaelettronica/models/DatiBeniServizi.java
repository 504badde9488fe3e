/*
 * Holds two lists, one of DatiRiepilogo and one of DettaglioLinee, and passes them between Android
 * components as a Parcelable. getMap hands each list to JavaUtils.mapListFromListObjects and puts
 * the results under display labels, and getMapString encodes that map as JSON. Both fields start
 * as empty ArrayLists so the Parcel constructor has lists to read into.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DatiBeniServizi implements Parcelable, LinkedMappable {

    private static final String TAG = "Dati Beni e Servizi";

    /**
     * Initialised here rather than in a constructor because the Parcel constructor relies on
     * readList, which appends into an existing list.
     */
    private List<DatiRiepilogo> datiRiepilogo = new ArrayList<DatiRiepilogo>();
    private List<DettaglioLinee> dettaglioLinee = new ArrayList<DettaglioLinee>();

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);
        // Detail lines are put before the summary, the reverse of the field order and the parcel
        // order.
        map.put("Linee di dettaglio", JavaUtils.mapListFromListObjects(dettaglioLinee));
        map.put("Riepilogo dati", JavaUtils.mapListFromListObjects(datiRiepilogo));
        return map;
    }

    @Override
    public String getMapString() {
        return (new Gson()).toJson(getMap());
    }

    public DatiBeniServizi() {
    }

    /**
     * The lists are read in writeToParcel's order, summary first. A list that was null when
     * written comes back empty, because readList then adds nothing to the initial ArrayList.
     */
    protected DatiBeniServizi(Parcel in) {
        in.readList(datiRiepilogo, DatiRiepilogo.class.getClassLoader());
        in.readList(dettaglioLinee, DettaglioLinee.class.getClassLoader());
    }

    /**
     * Keeps the caller's list references rather than copies, and accepts null, which replaces the
     * empty default lists.
     */
    public DatiBeniServizi(List<DatiRiepilogo> datiRiepilogo, List<DettaglioLinee> dettaglioLinee) {
        super();
        this.datiRiepilogo = datiRiepilogo;
        this.dettaglioLinee = dettaglioLinee;
    }

    public List<DatiRiepilogo> getDatiRiepilogo() {
        return datiRiepilogo;
    }

    public void setDatiRiepilogo(List<DatiRiepilogo> datiRiepilogo) {
        this.datiRiepilogo = datiRiepilogo;
    }

    public DatiBeniServizi withDatiRiepilogo(List<DatiRiepilogo> datiRiepilogo) {
        this.datiRiepilogo = datiRiepilogo;
        return this;
    }

    public List<DettaglioLinee> getDettaglioLinee() {
        return dettaglioLinee;
    }

    public void setDettaglioLinee(List<DettaglioLinee> dettaglioLinee) {
        this.dettaglioLinee = dettaglioLinee;
    }

    public DatiBeniServizi withDettaglioLinee(List<DettaglioLinee> dettaglioLinee) {
        this.dettaglioLinee = dettaglioLinee;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeList(datiRiepilogo);
        dest.writeList(dettaglioLinee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it recreates DatiBeniServizi objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<DatiBeniServizi> CREATOR = new Parcelable.Creator<DatiBeniServizi>() {
        @Override
        public DatiBeniServizi createFromParcel(Parcel in) {
            return new DatiBeniServizi(in);
        }

        @Override
        public DatiBeniServizi[] newArray(int size) {
            return new DatiBeniServizi[size];
        }
    };
}
