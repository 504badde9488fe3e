/*
 * Holds DatiGenerali, DatiVeicoli, DatiBeniServizi and the lists of Allegati and DatiPagamento,
 * and turns them into a labelled ordered map, JSON of that map, an Android Parcel and back, and a
 * formatted total. getTotaleFattura sums the line prices, applies ScontoMaggiorazione,
 * DatiCassaPrevidenziale, DatiRiepilogo, DatiRitenuta and Arrotondamento, and then, unless the
 * first payment amount matches that result, lets a stated ImportoTotaleDocumento take its place.
 * isComputedTotal tells whether neither a first payment detail nor ImportoTotaleDocumento exists.
 * Nested parts supply their own getMap and parcel handling, and writeToParcel and the Parcel
 * constructor must keep one field order.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.utils.AppPreferences;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FatturaElettronicaBody implements Parcelable, LinkedMappable {

    private final static String TAG = "FatturaElettronicaBody";

    @SerializedName("DatiGenerali")
    @Expose
    private DatiGenerali datiGenerali;
    @SerializedName("DatiVeicoli")
    @Expose
    private DatiVeicoli datiVeicoli;
    /**
     * Both lists start empty so the Parcel constructor's readList, which appends into the list it
     * is given, has a list to fill; they are null only if a setter or the full constructor stores
     * null.
     */
    private List<Allegati> allegati = new ArrayList<>();
    private List<DatiPagamento> datiPagamento=new ArrayList<>();
    @SerializedName("DatiBeniServizi")
    @Expose
    private DatiBeniServizi datiBeniServizi;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        // A LinkedHashMap keeps insertion order, so readers see Tag, then Dati Generali, Dati Beni
        // e Servizi, Dati Veicoli, Dati Pagamento and Allegati; the three nested objects are
        // skipped when null, while the two list entries are always put, even when empty.
        LinkedHashMap<String, Object>map=new LinkedHashMap<>();
        map.put("Tag",TAG);
        if (datiGenerali!=null)
            map.put("Dati Generali",datiGenerali.getMap());
        if (datiBeniServizi!=null)
            map.put("Dati Beni e Servizi",datiBeniServizi.getMap());
        if (datiVeicoli!=null)
            map.put("Dati Veicoli",datiVeicoli.getMap());
        map.put("Dati Pagamento",JavaUtils.mapListFromListObjects(datiPagamento));
        map.put("Allegati",JavaUtils.mapListFromListObjects(allegati));


        return map;
    }

    @Override
    public String getMapString() {
        // A new Gson is built on each call, and the JSON follows getMap's labels and order rather
        // than the SerializedName names on the fields.
        Gson gson=new Gson();
        return gson.toJson(getMap());
    }



    public FatturaElettronicaBody() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: DatiGenerali, DatiVeicoli, Allegati,
     * DatiPagamento, DatiBeniServizi; changing one side alone puts values into the wrong fields.
     * The lists are filled in place, relying on the field initialisers having already run.
     */
    protected FatturaElettronicaBody(Parcel in) {
        this.datiGenerali = (DatiGenerali) in.readValue(DatiGenerali.class.getClassLoader());
        this.datiVeicoli = (DatiVeicoli) in.readValue(DatiVeicoli.class.getClassLoader());
        in.readList(this.allegati, (Allegati.class.getClassLoader()));
        in.readList(this.datiPagamento, DatiPagamento.class.getClassLoader());
        this.datiBeniServizi = (DatiBeniServizi) in.readValue(DatiBeniServizi.class.getClassLoader());
    }

    /**
     * Keeps the given lists by reference, so later changes to the caller's lists show up here.
     */
    public FatturaElettronicaBody(DatiGenerali datiGenerali, DatiVeicoli datiVeicoli, List<Allegati> allegati, List<DatiPagamento> datiPagamento, DatiBeniServizi datiBeniServizi) {
        super();
        this.datiGenerali = datiGenerali;
        this.datiVeicoli = datiVeicoli;
        this.allegati = allegati;
        this.datiPagamento = datiPagamento;
        this.datiBeniServizi = datiBeniServizi;
    }

    public DatiGenerali getDatiGenerali() {
        return datiGenerali;
    }

    public void setDatiGenerali(DatiGenerali datiGenerali) {
        this.datiGenerali = datiGenerali;
    }

    /**
     * Each with method sets its field and returns this so calls can be chained.
     */
    public FatturaElettronicaBody withDatiGenerali(DatiGenerali datiGenerali) {
        this.datiGenerali = datiGenerali;
        return this;
    }

    public DatiVeicoli getDatiVeicoli() {
        return datiVeicoli;
    }

    public void setDatiVeicoli(DatiVeicoli datiVeicoli) {
        this.datiVeicoli = datiVeicoli;
    }

    public FatturaElettronicaBody withDatiVeicoli(DatiVeicoli datiVeicoli) {
        this.datiVeicoli = datiVeicoli;
        return this;
    }

    public List<Allegati> getAllegati() {
        return allegati;
    }

    public void setAllegati(List<Allegati> allegati) {
        this.allegati = allegati;
    }

    public FatturaElettronicaBody withAllegati(List<Allegati> allegati) {
        this.allegati = allegati;
        return this;
    }

    public List<DatiPagamento> getDatiPagamento() {
        return datiPagamento;
    }

    public void setDatiPagamento(List<DatiPagamento> datiPagamento) {
        this.datiPagamento = datiPagamento;
    }

    public FatturaElettronicaBody withDatiPagamento(List<DatiPagamento> datiPagamento) {
        this.datiPagamento = datiPagamento;
        return this;
    }

    public DatiBeniServizi getDatiBeniServizi() {
        return datiBeniServizi;
    }

    public void setDatiBeniServizi(DatiBeniServizi datiBeniServizi) {
        this.datiBeniServizi = datiBeniServizi;
    }

    public FatturaElettronicaBody withDatiBeniServizi(DatiBeniServizi datiBeniServizi) {
        this.datiBeniServizi = datiBeniServizi;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value with its type, null included, so readValue in the Parcel
        // constructor can rebuild it.
        dest.writeValue(datiGenerali);
        dest.writeValue(datiVeicoli);
        dest.writeList(allegati);
        dest.writeList(datiPagamento);
        dest.writeValue(datiBeniServizi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FatturaElettronicaBody> CREATOR = new Creator<FatturaElettronicaBody>() {
        @Override
        public FatturaElettronicaBody createFromParcel(Parcel source) {
            return new FatturaElettronicaBody(source);
        }

        @Override
        public FatturaElettronicaBody[] newArray(int size) {
            return new FatturaElettronicaBody[size];
        }
    };

    /**
     * Returns the total as text with two decimals, a comma separator and the app's currency
     * symbol. DatiBeniServizi with its line list and the DatiGeneraliDocumento must be non-null,
     * and Double.parseDouble throws NumberFormatException on any amount that is not a plain
     * number. Example: lines of 100 and 50 sum to 150, an SC of 10 percent takes 15, leaving 135,
     * and an Imposta of 29.70 gives 164.70, shown as "164,70" plus the symbol.
     */
    public String getTotaleFattura() {
        Double importo = 0.0;
        for (DettaglioLinee bene: this.getDatiBeniServizi().getDettaglioLinee()) {
            importo += Double.parseDouble(bene.getPrezzoTotale());
        }
        // importo stays the raw line sum so each percentage below applies to it, not to a running
        // total: two SC entries of 10 percent on 150 each take 15, giving 120 rather than 121.50.
        Double importoScontato = importo;

        // Fattura: Sconti/Maggiorazioni
        List<ScontoMaggiorazione> scontoMaggiorazioneList = this.getDatiGenerali().getDatiGeneraliDocumento().getScontoMaggiorazione();
        if (scontoMaggiorazioneList != null && !scontoMaggiorazioneList.isEmpty()) {
            //nel caso di più sconti/maggiorazioni a livello di testata fare una situazione di loop su ogni sconto/maggiorazione; le percentuali si applicano all'importo delle linee
            for (ScontoMaggiorazione s: scontoMaggiorazioneList) {
                // A percentage wins over a fixed Importo when both are set; an entry with neither,
                // or a Tipo other than MG or SC, changes nothing. Tipo must be non-null for each
                // non-null entry.
                if (s != null && s.getTipo().equals("MG")) {
                    if (s.getPercentuale() != null) {
                        importoScontato += importo * Double.parseDouble(s.getPercentuale()) / 100;
                    } else {
                        if (s.getImporto() != null) {
                            importoScontato += Double.parseDouble(s.getImporto());
                        }
                    }
                } else {
                    if (s != null && s.getTipo().equals("SC")) {
                        if (s.getPercentuale() != null) {
                            importoScontato -= importo * Double.parseDouble(s.getPercentuale()) / 100;
                        } else {
                            if (s.getImporto() != null) {
                                importoScontato -= Double.parseDouble(s.getImporto());
                            }

                        }
                    }
                }
            }
        }

        // Each ImportoContributoCassa is added to the adjusted amount.
        List<DatiCassaPrevidenziale> datiCassaPrevidenziaeList = this.getDatiGenerali().getDatiGeneraliDocumento().getDatiCassaPrevidenziale();
        if (datiCassaPrevidenziaeList != null && !datiCassaPrevidenziaeList.isEmpty()) {
            for (DatiCassaPrevidenziale c: datiCassaPrevidenziaeList) {
                if (c != null && c.getImportoContributoCassa() != null) {
                    importoScontato += Double.parseDouble(c.getImportoContributoCassa());
                }
            }
        }

        // Imposta and SpeseAccessorie of every summary are added as stated, not recomputed from
        // the lines.
        List<DatiRiepilogo> datiRiepilogoList = this.getDatiBeniServizi().getDatiRiepilogo();
        if (datiRiepilogoList!= null && !datiRiepilogoList.isEmpty()) {
            for (DatiRiepilogo r: datiRiepilogoList) {
                if (r != null && r.getImposta() != null) {
                    importoScontato += Double.parseDouble(r.getImposta());
                }
                if (r != null && r.getSpeseAccessorie() != null) {
                    importoScontato += Double.parseDouble(r.getSpeseAccessorie());
                }
            }
        }

        // ImportoRitenuta is subtracted and Arrotondamento added, each as a single value from the
        // document data.
        DatiRitenuta datiRitenuta = this.getDatiGenerali().getDatiGeneraliDocumento().getDatiRitenuta();
        if (datiRitenuta != null && datiRitenuta.getImportoRitenuta() != null) {
            importoScontato -= Double.parseDouble(datiRitenuta.getImportoRitenuta());
        }

        String arrotondamento = this.getDatiGenerali().getDatiGeneraliDocumento().getArrotondamento();
        if (arrotondamento != null) {
            importoScontato += Double.parseDouble(arrotondamento);
        }

        // Locale.ITALIAN gives a comma decimal separator, and the whole string is compared below,
        // so the payment amount must format with this same pattern and symbol to match.
        String importoFormattato = String.format(Locale.ITALIAN, "%.2f %s", importoScontato, AppPreferences.Companion.getCurrencySymbol());

        // Only the first DettaglioPagamento of the first DatiPagamento is checked, and its
        // ImportoPagamento must then be numeric; when it rounds to the same string, that equal
        // string is returned.
        List<DatiPagamento> datiPagamentoList = this.getDatiPagamento();
        if (datiPagamentoList!= null && !datiPagamentoList.isEmpty()) {
            DatiPagamento datiPagamento = datiPagamentoList.get(0);
            if (datiPagamento != null) {
                List<DettaglioPagamento> dettaglioPagamentoList = datiPagamento.getDettaglioPagamento();
                if (dettaglioPagamentoList!= null && !dettaglioPagamentoList.isEmpty()) {
                    DettaglioPagamento dettaglioPagamento = dettaglioPagamentoList.get(0);
                    if (dettaglioPagamento != null) {
                        String importoPagamento = String.format(Locale.ITALIAN, "%.2f %s", Double.parseDouble(dettaglioPagamento.getImportoPagamento()), AppPreferences.Companion.getCurrencySymbol());
                        if (importoPagamento.equals(importoFormattato)) {
                            return importoPagamento;
                        }
                    }
                }
            }
        }
        // Otherwise a stated ImportoTotaleDocumento overrides the computed figure even when they
        // differ; only with neither is the computed figure returned.
        if (this.getDatiGenerali().getDatiGeneraliDocumento().getImportoTotaleDocumento() != null) {
            return String.format(Locale.ITALIAN, "%.2f %s", Double.parseDouble(this.getDatiGenerali().getDatiGeneraliDocumento().getImportoTotaleDocumento()), AppPreferences.Companion.getCurrencySymbol());
        }

        return importoFormattato;
    }

    /**
     * True only when there is no first payment detail and no ImportoTotaleDocumento, the one case
     * where getTotaleFattura is sure to return its computed sum; false otherwise, even when the
     * payment amount equals that sum.
     */
    public Boolean isComputedTotal() {
        List<DatiPagamento> datiPagamentoList = this.getDatiPagamento();
        if (datiPagamentoList != null && !datiPagamentoList.isEmpty()) {
            DatiPagamento dettPagamento = datiPagamentoList.get(0);
            if (dettPagamento != null) {
                List<DettaglioPagamento> dettaglioPagamentoList = dettPagamento.getDettaglioPagamento();
                if (dettaglioPagamentoList!= null && !dettaglioPagamentoList.isEmpty()) {
                    DettaglioPagamento dettaglioPagamento = dettaglioPagamentoList.get(0);
                    if (dettaglioPagamento != null) {
                        return false;
                    }
                }
            }
        }

        if (this.getDatiGenerali().getDatiGeneraliDocumento().getImportoTotaleDocumento() != null) {
            return false;
        }

        return true;
    }
}
