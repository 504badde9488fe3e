/*
 * Holds one payment detail of an invoice as twenty-one String fields, each bound by Gson
 * annotations to a JSON key. An instance is filled by Gson, by the all-argument constructor, by
 * setters or by chained with-methods. It moves between Android components as a Parcelable, and
 * writeToParcel and the Parcel constructor must share one fixed field order. getMap turns the
 * fields into an ordered label-to-value map, and getMapString renders that map as JSON. No field
 * is validated or converted, so dates, amounts and codes stay as raw text.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

/**
 * LinkedMappable is implemented by getMap and getMapString, as FatturaElettronica also does.
 * Parcelable is implemented by CREATOR, describeContents, writeToParcel and the protected Parcel
 * constructor.
 */
public class DettaglioPagamento implements Parcelable, LinkedMappable {

    /**
     * Being static, Gson leaves it out when serializing the object; its only use is as the value
     * under the "Tag" key, which getMap puts first.
     */
    private static final String TAG = "Dettaglio Pagamento";
    @Expose
    @SerializedName("ImportoPagamento")
    private String importoPagamento;
    @Expose
    @SerializedName("DataRiferimentoTerminiPagamento")
    private String dataRiferimentoTerminiPagamento;
    @Expose
    @SerializedName("CFQuietanzante")
    private String cFQuietanzante;
    @Expose
    @SerializedName("CodUfficioPostale")
    private String codUfficioPostale;
    @Expose
    @SerializedName("IBAN")
    private String iBAN;
    @Expose
    @SerializedName("CAB")
    private String cAB;
    @Expose
    @SerializedName("ModalitaPagamento")
    private String modalitaPagamento;
    @Expose
    @SerializedName("DataDecorrenzaPenale")
    private String dataDecorrenzaPenale;
    @Expose
    @SerializedName("ABI")
    private String aBI;
    @Expose
    @SerializedName("CodicePagamento")
    private String codicePagamento;
    @Expose
    @SerializedName("GiorniTerminiPagamento")
    private String giorniTerminiPagamento;
    @Expose
    @SerializedName("DataScadenzaPagamento")
    private String dataScadenzaPagamento;
    @Expose
    @SerializedName("IstitutoFinanziario")
    private String istitutoFinanziario;
    @Expose
    @SerializedName("CognomeQuietanzante")
    private String cognomeQuietanzante;
    @Expose
    @SerializedName("TitoloQuietanzante")
    private String titoloQuietanzante;
    @Expose
    @SerializedName("DataLimitePagamentoAnticipato")
    private String dataLimitePagamentoAnticipato;
    @Expose
    @SerializedName("Beneficiario")
    private String beneficiario;
    @Expose
    @SerializedName("ScontoPagamentoAnticipato")
    private String scontoPagamentoAnticipato;
    @Expose
    @SerializedName("BIC")
    private String bIC;
    @Expose
    @SerializedName("NomeQuietanzante")
    private String nomeQuietanzante;
    @Expose
    @SerializedName("PenalitaPagamentiRitardati")
    private String penalitaPagamentiRitardati;
    /**
     * Parcelable requires this: createFromParcel rebuilds an instance from what writeToParcel
     * wrote, and newArray allocates a typed array of null slots.
     */
    public static final Creator<DettaglioPagamento> CREATOR = new Creator<DettaglioPagamento>() {
        @Override
        public DettaglioPagamento createFromParcel(Parcel in) {
            return new DettaglioPagamento(in);
        }

        @Override
        public DettaglioPagamento[] newArray(int size) {
            return new DettaglioPagamento[size];
        }
    };

    /**
     * Leaves every field null; Gson can create an instance through this constructor before it
     * fills the fields by reflection.
     */
    public DettaglioPagamento() {
    }

    /**
     * Parameters follow the field declaration order, not the getMap order. All twenty-one are
     * String, so two arguments passed in swapped positions still compile, and callers must match
     * this order by position.
     */
    public DettaglioPagamento(String importoPagamento, String dataRiferimentoTerminiPagamento, String cFQuietanzante,
            String codUfficioPostale, String iBAN, String cAB, String modalitaPagamento, String dataDecorrenzaPenale,
            String aBI, String codicePagamento, String giorniTerminiPagamento, String dataScadenzaPagamento,
            String istitutoFinanziario, String cognomeQuietanzante, String titoloQuietanzante,
            String dataLimitePagamentoAnticipato, String beneficiario, String scontoPagamentoAnticipato, String bIC,
            String nomeQuietanzante, String penalitaPagamentiRitardati) {
        this.importoPagamento = importoPagamento;
        this.dataRiferimentoTerminiPagamento = dataRiferimentoTerminiPagamento;
        this.cFQuietanzante = cFQuietanzante;
        this.codUfficioPostale = codUfficioPostale;
        this.iBAN = iBAN;
        this.cAB = cAB;
        this.modalitaPagamento = modalitaPagamento;
        this.dataDecorrenzaPenale = dataDecorrenzaPenale;
        this.aBI = aBI;
        this.codicePagamento = codicePagamento;
        this.giorniTerminiPagamento = giorniTerminiPagamento;
        this.dataScadenzaPagamento = dataScadenzaPagamento;
        this.istitutoFinanziario = istitutoFinanziario;
        this.cognomeQuietanzante = cognomeQuietanzante;
        this.titoloQuietanzante = titoloQuietanzante;
        this.dataLimitePagamentoAnticipato = dataLimitePagamentoAnticipato;
        this.beneficiario = beneficiario;
        this.scontoPagamentoAnticipato = scontoPagamentoAnticipato;
        this.bIC = bIC;
        this.nomeQuietanzante = nomeQuietanzante;
        this.penalitaPagamentiRitardati = penalitaPagamentiRitardati;
    }

    /**
     * Builds a new map on each call. LinkedHashMap keeps insertion order, so the order of the put
     * calls below is the order in which entries are iterated and written by getMapString. Keys are
     * Italian display labels, some with accented letters, not the JSON keys of the fields. Null
     * fields are still put, so the map always holds 22 entries: the tag plus all twenty-one
     * fields.
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        map.put("Tag",TAG);
        map.put("Beneficiario",beneficiario);
        map.put("Modalità Di Pagamento",modalitaPagamento);
        // The label "Data Termini Di Pagamento" carries dataRiferimentoTerminiPagamento, whose
        // JSON key is DataRiferimentoTerminiPagamento.
        map.put("Data Termini Di Pagamento", dataRiferimentoTerminiPagamento);
        map.put("Giorni Termini Di Pagamento",giorniTerminiPagamento);
        map.put("Data Scadenza Pagamento",dataScadenzaPagamento);
        map.put("Importo Pagamento",importoPagamento);
        map.put("Codice Ufficio Postale",codUfficioPostale);

        // The four Quietanzante entries sit together so they form one block in the ordered map;
        // moving a put call changes only the order, not the content.
        map.put("Cognome Quietanzante",cognomeQuietanzante);
        map.put("Nome Quietanzante",nomeQuietanzante);
        map.put("CF Quietanzante",cFQuietanzante);
        map.put("Titolo Quietanzante",titoloQuietanzante);

        // Bank data are grouped as institute name, IBAN, ABI, CAB and BIC, all raw strings with no
        // format check.
        map.put("Istituto Finanziario",istitutoFinanziario);
        map.put("IBAN", iBAN);
        map.put("ABI",aBI);
        map.put("CAB",cAB);
        map.put("BIC",bIC);

        // Early-payment entries, then late-payment penalty entries, and the payment code last.
        map.put("Data Limite Pagamento Anticipato", dataLimitePagamentoAnticipato);
        map.put("Sconto Pagamento Anticipato",scontoPagamentoAnticipato);

        map.put("Penalità Pagamenti Ritardati", penalitaPagamentiRitardati);
        map.put("Data Decorrenza Penale", dataDecorrenzaPenale);

        map.put("Codice Pagamento", codicePagamento);

        return  map;
    }

    @Override
    public String getMapString() {
        return new Gson().toJson(getMap());
    }

    /**
     * Every field has the same trio: a getter, a void setter, and a with-method that sets the
     * field and returns this. None of them copies, trims or checks the value, and null is
     * accepted.
     */
    public String getImportoPagamento() {
        return importoPagamento;
    }

    public void setImportoPagamento(String importoPagamento) {
        this.importoPagamento = importoPagamento;
    }

    /**
     * Changes this instance rather than returning a copy, so new
     * DettaglioPagamento().withImportoPagamento(a).withIBAN(b) fills one object in place.
     */
    public DettaglioPagamento withImportoPagamento(String importoPagamento) {
        this.importoPagamento = importoPagamento;
        return this;
    }

    public String getDataRiferimentoTerminiPagamento() {
        return dataRiferimentoTerminiPagamento;
    }

    public void setDataRiferimentoTerminiPagamento(String dataRiferimentoTerminiPagamento) {
        this.dataRiferimentoTerminiPagamento = dataRiferimentoTerminiPagamento;
    }

    public DettaglioPagamento withDataRiferimentoTerminiPagamento(String dataRiferimentoTerminiPagamento) {
        this.dataRiferimentoTerminiPagamento = dataRiferimentoTerminiPagamento;
        return this;
    }

    public String getCFQuietanzante() {
        return cFQuietanzante;
    }

    public void setCFQuietanzante(String cFQuietanzante) {
        this.cFQuietanzante = cFQuietanzante;
    }

    public DettaglioPagamento withCFQuietanzante(String cFQuietanzante) {
        this.cFQuietanzante = cFQuietanzante;
        return this;
    }

    public String getCodUfficioPostale() {
        return codUfficioPostale;
    }

    public void setCodUfficioPostale(String codUfficioPostale) {
        this.codUfficioPostale = codUfficioPostale;
    }

    public DettaglioPagamento withCodUfficioPostale(String codUfficioPostale) {
        this.codUfficioPostale = codUfficioPostale;
        return this;
    }

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    public DettaglioPagamento withIBAN(String iBAN) {
        this.iBAN = iBAN;
        return this;
    }

    public String getCAB() {
        return cAB;
    }

    public void setCAB(String cAB) {
        this.cAB = cAB;
    }

    public DettaglioPagamento withCAB(String cAB) {
        this.cAB = cAB;
        return this;
    }

    public String getModalitaPagamento() {
        return modalitaPagamento;
    }

    public void setModalitaPagamento(String modalitaPagamento) {
        this.modalitaPagamento = modalitaPagamento;
    }

    public DettaglioPagamento withModalitaPagamento(String modalitaPagamento) {
        this.modalitaPagamento = modalitaPagamento;
        return this;
    }

    public String getDataDecorrenzaPenale() {
        return dataDecorrenzaPenale;
    }

    public void setDataDecorrenzaPenale(String dataDecorrenzaPenale) {
        this.dataDecorrenzaPenale = dataDecorrenzaPenale;
    }

    public DettaglioPagamento withDataDecorrenzaPenale(String dataDecorrenzaPenale) {
        this.dataDecorrenzaPenale = dataDecorrenzaPenale;
        return this;
    }

    public String getABI() {
        return aBI;
    }

    public void setABI(String aBI) {
        this.aBI = aBI;
    }

    public DettaglioPagamento withABI(String aBI) {
        this.aBI = aBI;
        return this;
    }

    public String getCodicePagamento() {
        return codicePagamento;
    }

    public void setCodicePagamento(String codicePagamento) {
        this.codicePagamento = codicePagamento;
    }

    public DettaglioPagamento withCodicePagamento(String codicePagamento) {
        this.codicePagamento = codicePagamento;
        return this;
    }

    public String getGiorniTerminiPagamento() {
        return giorniTerminiPagamento;
    }

    public void setGiorniTerminiPagamento(String giorniTerminiPagamento) {
        this.giorniTerminiPagamento = giorniTerminiPagamento;
    }

    public DettaglioPagamento withGiorniTerminiPagamento(String giorniTerminiPagamento) {
        this.giorniTerminiPagamento = giorniTerminiPagamento;
        return this;
    }

    public String getDataScadenzaPagamento() {
        return dataScadenzaPagamento;
    }

    public void setDataScadenzaPagamento(String dataScadenzaPagamento) {
        this.dataScadenzaPagamento = dataScadenzaPagamento;
    }

    public DettaglioPagamento withDataScadenzaPagamento(String dataScadenzaPagamento) {
        this.dataScadenzaPagamento = dataScadenzaPagamento;
        return this;
    }

    public String getIstitutoFinanziario() {
        return istitutoFinanziario;
    }

    public void setIstitutoFinanziario(String istitutoFinanziario) {
        this.istitutoFinanziario = istitutoFinanziario;
    }

    public DettaglioPagamento withIstitutoFinanziario(String istitutoFinanziario) {
        this.istitutoFinanziario = istitutoFinanziario;
        return this;
    }

    public String getCognomeQuietanzante() {
        return cognomeQuietanzante;
    }

    public void setCognomeQuietanzante(String cognomeQuietanzante) {
        this.cognomeQuietanzante = cognomeQuietanzante;
    }

    public DettaglioPagamento withCognomeQuietanzante(String cognomeQuietanzante) {
        this.cognomeQuietanzante = cognomeQuietanzante;
        return this;
    }

    public String getTitoloQuietanzante() {
        return titoloQuietanzante;
    }

    public void setTitoloQuietanzante(String titoloQuietanzante) {
        this.titoloQuietanzante = titoloQuietanzante;
    }

    public DettaglioPagamento withTitoloQuietanzante(String titoloQuietanzante) {
        this.titoloQuietanzante = titoloQuietanzante;
        return this;
    }

    public String getDataLimitePagamentoAnticipato() {
        return dataLimitePagamentoAnticipato;
    }

    public void setDataLimitePagamentoAnticipato(String dataLimitePagamentoAnticipato) {
        this.dataLimitePagamentoAnticipato = dataLimitePagamentoAnticipato;
    }

    public DettaglioPagamento withDataLimitePagamentoAnticipato(String dataLimitePagamentoAnticipato) {
        this.dataLimitePagamentoAnticipato = dataLimitePagamentoAnticipato;
        return this;
    }

    public String getBeneficiario() {
        return beneficiario;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public DettaglioPagamento withBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
        return this;
    }

    public String getScontoPagamentoAnticipato() {
        return scontoPagamentoAnticipato;
    }

    public void setScontoPagamentoAnticipato(String scontoPagamentoAnticipato) {
        this.scontoPagamentoAnticipato = scontoPagamentoAnticipato;
    }

    public DettaglioPagamento withScontoPagamentoAnticipato(String scontoPagamentoAnticipato) {
        this.scontoPagamentoAnticipato = scontoPagamentoAnticipato;
        return this;
    }

    public String getBIC() {
        return bIC;
    }

    public void setBIC(String bIC) {
        this.bIC = bIC;
    }

    public DettaglioPagamento withBIC(String bIC) {
        this.bIC = bIC;
        return this;
    }

    public String getNomeQuietanzante() {
        return nomeQuietanzante;
    }

    public void setNomeQuietanzante(String nomeQuietanzante) {
        this.nomeQuietanzante = nomeQuietanzante;
    }

    public DettaglioPagamento withNomeQuietanzante(String nomeQuietanzante) {
        this.nomeQuietanzante = nomeQuietanzante;
        return this;
    }

    public String getPenalitaPagamentiRitardati() {
        return penalitaPagamentiRitardati;
    }

    public void setPenalitaPagamentiRitardati(String penalitaPagamentiRitardati) {
        this.penalitaPagamentiRitardati = penalitaPagamentiRitardati;
    }

    public DettaglioPagamento withPenalitaPagamentiRitardati(String penalitaPagamentiRitardati) {
        this.penalitaPagamentiRitardati = penalitaPagamentiRitardati;
        return this;
    }

    /**
     * 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so reordering or adding a field on one side only shifts every later value into the
     * wrong field. A value written as null by writeValue reads back as null, so absent fields stay
     * null after a round trip.
     */
    protected DettaglioPagamento(Parcel in) {
        // The String cast matches the writeValue of a String field in writeToParcel.
        importoPagamento = ((String) in.readValue((String.class.getClassLoader())));
        dataRiferimentoTerminiPagamento = ((String) in.readValue((String.class.getClassLoader())));
        cFQuietanzante = ((String) in.readValue((String.class.getClassLoader())));
        codUfficioPostale = ((String) in.readValue((String.class.getClassLoader())));
        iBAN = ((String) in.readValue((String.class.getClassLoader())));
        cAB = ((String) in.readValue((String.class.getClassLoader())));
        modalitaPagamento = ((String) in.readValue((String.class.getClassLoader())));
        dataDecorrenzaPenale = ((String) in.readValue((String.class.getClassLoader())));
        aBI = ((String) in.readValue((String.class.getClassLoader())));
        codicePagamento = ((String) in.readValue((String.class.getClassLoader())));
        giorniTerminiPagamento = ((String) in.readValue((String.class.getClassLoader())));
        dataScadenzaPagamento = ((String) in.readValue((String.class.getClassLoader())));
        istitutoFinanziario = ((String) in.readValue((String.class.getClassLoader())));
        cognomeQuietanzante = ((String) in.readValue((String.class.getClassLoader())));
        titoloQuietanzante = ((String) in.readValue((String.class.getClassLoader())));
        dataLimitePagamentoAnticipato = ((String) in.readValue((String.class.getClassLoader())));
        beneficiario = ((String) in.readValue((String.class.getClassLoader())));
        scontoPagamentoAnticipato = ((String) in.readValue((String.class.getClassLoader())));
        bIC = ((String) in.readValue((String.class.getClassLoader())));
        nomeQuietanzante = ((String) in.readValue((String.class.getClassLoader())));
        penalitaPagamentiRitardati = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * writeValue tags each value with its type, which lets it write null Strings. flags is not
     * used because nothing written here is a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(importoPagamento);
        dest.writeValue(dataRiferimentoTerminiPagamento);
        dest.writeValue(cFQuietanzante);
        dest.writeValue(codUfficioPostale);
        dest.writeValue(iBAN);
        dest.writeValue(cAB);
        dest.writeValue(modalitaPagamento);
        dest.writeValue(dataDecorrenzaPenale);
        dest.writeValue(aBI);
        dest.writeValue(codicePagamento);
        dest.writeValue(giorniTerminiPagamento);
        dest.writeValue(dataScadenzaPagamento);
        dest.writeValue(istitutoFinanziario);
        dest.writeValue(cognomeQuietanzante);
        dest.writeValue(titoloQuietanzante);
        dest.writeValue(dataLimitePagamentoAnticipato);
        dest.writeValue(beneficiario);
        dest.writeValue(scontoPagamentoAnticipato);
        dest.writeValue(bIC);
        dest.writeValue(nomeQuietanzante);
        // Last value written. A new field must be appended here and read last in the Parcel
        // constructor, or placed at the same position in both.
        dest.writeValue(penalitaPagamentiRitardati);
    }

}
