/*
 * Holds the metadata that accompanies an invoice file, filled by Gson from the JSON keys named in
 * the annotations, including namespace keys that contain colons. Each field is a plain string with
 * a getter and a setter. getMap copies eight of the fields, in a fixed order and under readable
 * labels, into an ordered map, and getMapString serializes that map with Gson.
 */
package com.cyviren.fatturaelettronica.models.meta.metadati;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

public class Ns3FileMetadati implements LinkedMappable
{
    private static final String TAG = "Ns3 File Metadati";

    @SerializedName("versione")
    @Expose
    private String versione;
    /**
     * A Java field name cannot contain a colon, so SerializedName binds "xmlns:ns2" to this field;
     * xmlnsNs3 works the same way.
     */
    @SerializedName("xmlns:ns2")
    @Expose
    private String xmlnsNs2;
    @SerializedName("NomeFile")
    @Expose
    private String nomeFile;
    @SerializedName("TentativiInvio")
    @Expose
    private String tentativiInvio;
    @SerializedName("xmlns:ns3")
    @Expose
    private String xmlnsNs3;
    @SerializedName("CodiceDestinatario")
    @Expose
    private String codiceDestinatario;
    @SerializedName("Hash")
    @Expose
    private String hash;
    @SerializedName("IdentificativoSdI")
    @Expose
    private String identificativoSdI;
    @SerializedName("Formato")
    @Expose
    private String formato;
    @SerializedName("MessageId")
    @Expose
    private String messageId;

    public String getVersione() {
        return versione;
    }

    public void setVersione(String versione) {
        this.versione = versione;
    }

    public String getXmlnsNs2() {
        return xmlnsNs2;
    }

    public void setXmlnsNs2(String xmlnsNs2) {
        this.xmlnsNs2 = xmlnsNs2;
    }

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String nomeFile) {
        this.nomeFile = nomeFile;
    }

    public String getTentativiInvio() {
        return tentativiInvio;
    }

    public void setTentativiInvio(String tentativiInvio) {
        this.tentativiInvio = tentativiInvio;
    }

    public String getXmlnsNs3() {
        return xmlnsNs3;
    }

    public void setXmlnsNs3(String xmlnsNs3) {
        this.xmlnsNs3 = xmlnsNs3;
    }

    public String getCodiceDestinatario()
    {
        return codiceDestinatario;
    }

    public void setCodiceDestinatario(String codiceDestinatario)
    {
        this.codiceDestinatario = codiceDestinatario;
    }

    public String getHash()
    {
        return hash;
    }

    public void setHash(String hash)
    {
        this.hash = hash;
    }

    public String getIdentificativoSdI()
    {
        return identificativoSdI;
    }

    public void setIdentificativoSdI(String identificativoSdI)
    {
        this.identificativoSdI = identificativoSdI;
    }

    public String getFormato()
    {
        return formato;
    }

    public void setFormato(String formato)
    {
        this.formato = formato;
    }

    public String getMessageId()
    {
        return messageId;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    // Linked Mappable methods
    @Override
    public LinkedHashMap<String, Object> getMap() {
        // Insertion order here fixes the key order of the JSON from getMapString: Tag, Versione,
        // Nome File Fattura and so on through Message Id.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Tag", TAG);

        // Dados
        map.put("Versione", this.versione);
        // The labels differ from the JSON keys; for example, nomeFile goes under "Nome File
        // Fattura", and neither xmlns field is copied.
        map.put("Nome File Fattura", this.nomeFile);
        map.put("Tentativi Invio", this.tentativiInvio);
        map.put("Codice Destinatario", this.codiceDestinatario);
        // Unset fields go into the map as null values, and the default Gson used in getMapString
        // leaves those entries out of the JSON.
        map.put("Hash", this.hash);
        map.put("Identificativo SdI", this.identificativoSdI);
        map.put("Formato", this.formato);
        map.put("Message Id", this.messageId);

        return map;
    }

    @Override
    public String getMapString() {
        // A new Gson is built on each call, and it converts the map rather than this object, so
        // the JSON uses the labels above instead of the SerializedName keys.
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
