/*
 * Holds namespace and version attributes, IdentificativoSdI, a file name, a hash, the
 * DataOraRicezione and DataOraConsegna strings, a Destinatario, a message id and an optional
 * DsSignature. getMap builds an ordered map of these, nesting Destinatario and the signature's
 * whole subtree through their own getMap. getMapString serialises it with Gson. Fields are filled
 * either through the setters or by Gson reading the @SerializedName keys, which getMap reuses
 * exactly.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class Ns3RicevutaConsegna implements LinkedMappable {

    private static final String TAG = "Ns3RicevutaConsegna";

    @SerializedName("-xmlns:ns3")

    @Expose
    private String xmlnsNs3;
    @SerializedName("-xmlns:ns2")

    @Expose
    private String xmlnsNs2;
    @SerializedName("-versione")

    @Expose
    private String versione;
    @SerializedName("IdentificativoSdI")

    @Expose
    private String identificativoSdI;
    @SerializedName("NomeFile")

    @Expose
    private String nomeFile;
    /**
     * The hash is held as received text; nothing here computes or compares a digest.
     */
    @SerializedName("Hash")

    @Expose
    private String hash;
    /**
     * DataOraRicezione and DataOraConsegna are kept as raw strings; nothing here parses or
     * compares them.
     */
    @SerializedName("DataOraRicezione")

    @Expose
    private String dataOraRicezione;
    @SerializedName("DataOraConsegna")

    @Expose
    private String dataOraConsegna;
    /**
     * When present, the Destinatario object's map is nested as-is.
     */
    @SerializedName("Destinatario")

    @Expose
    private Destinatario destinatario;
    @SerializedName("MessageId")

    @Expose
    private String messageId;
    @SerializedName("ds:Signature")

    @Expose
    private DsSignature dsSignature;

    public String getXmlnsNs3() {
        return xmlnsNs3;
    }

    public void setXmlnsNs3(String xmlnsNs3) {
        this.xmlnsNs3 = xmlnsNs3;
    }

    public String getXmlnsNs2() {
        return xmlnsNs2;
    }

    public void setXmlnsNs2(String xmlnsNs2) {
        this.xmlnsNs2 = xmlnsNs2;
    }

    public String getVersione() {
        return versione;
    }

    public void setVersione(String versione) {
        this.versione = versione;
    }

    public String getIdentificativoSdI() {
        return identificativoSdI;
    }

    public void setIdentificativoSdI(String identificativoSdI) {
        this.identificativoSdI = identificativoSdI;
    }

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String nomeFile) {
        this.nomeFile = nomeFile;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getDataOraRicezione() {
        return dataOraRicezione;
    }

    public void setDataOraRicezione(String dataOraRicezione) {
        this.dataOraRicezione = dataOraRicezione;
    }

    public String getDataOraConsegna() {
        return dataOraConsegna;
    }

    public void setDataOraConsegna(String dataOraConsegna) {
        this.dataOraConsegna = dataOraConsegna;
    }

    public Destinatario getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(Destinatario destinatario) {
        this.destinatario = destinatario;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public DsSignature getDsSignature() {
        return dsSignature;
    }

    public void setDsSignature(DsSignature dsSignature) {
        this.dsSignature = dsSignature;
    }

    /**
     * Key order is fixed: the three attributes, then the text fields, then Destinatario, MessageId
     * and ds:Signature. String fields are always put, even when null, while the two nested objects
     * appear only when set. Example: with only nomeFile and messageId set, the map has every
     * string key, with nulls for the rest, and no "Destinatario" or "ds:Signature". The JSON then
     * shows just "Tag", "NomeFile" and "MessageId".
     */
    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-xmlns:ns3", this.xmlnsNs3);
        linkedHashMap.put("-xmlns:ns2", this.xmlnsNs2);
        linkedHashMap.put("-versione", this.versione);
        linkedHashMap.put("IdentificativoSdI", this.identificativoSdI);
        linkedHashMap.put("NomeFile", this.nomeFile);
        linkedHashMap.put("Hash", this.hash);
        linkedHashMap.put("DataOraRicezione", this.dataOraRicezione);
        linkedHashMap.put("DataOraConsegna", this.dataOraConsegna);
        if (this.destinatario != null)
            linkedHashMap.put("Destinatario", this.destinatario.getMap());
        linkedHashMap.put("MessageId", this.messageId);
        if (this.dsSignature != null)
            linkedHashMap.put("ds:Signature", this.dsSignature.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
