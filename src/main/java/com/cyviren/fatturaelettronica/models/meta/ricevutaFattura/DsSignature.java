/*
 * Models a signature element: a namespace attribute, an id, and four optional parts (signed info,
 * signature value, key info, object). getMap puts the two strings first and then each part that is
 * set, as that part's own map. The whole signature thus becomes a tree of LinkedHashMaps whose
 * insertion order follows the field order. getMapString runs a fresh Gson over that tree.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsSignature implements LinkedMappable {

    private static final String TAG = "DsSignature";

    /**
     * Attribute keys begin with a hyphen and child-element keys with "ds:"; getMap uses the
     * identical strings.
     */
    @SerializedName("-xmlns:ds")

    @Expose
    private String xmlnsDs;
    @SerializedName("-Id")

    @Expose
    private String id;
    @SerializedName("ds:SignedInfo")

    @Expose
    private DsSignedInfo dsSignedInfo;
    @SerializedName("ds:SignatureValue")

    @Expose
    private DsSignatureValue dsSignatureValue;
    @SerializedName("ds:KeyInfo")

    @Expose
    private DsKeyInfo dsKeyInfo;
    @SerializedName("ds:Object")

    @Expose
    private DsObject dsObject;

    public String getXmlnsDs() {
        return xmlnsDs;
    }

    public void setXmlnsDs(String xmlnsDs) {
        this.xmlnsDs = xmlnsDs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DsSignedInfo getDsSignedInfo() {
        return dsSignedInfo;
    }

    public void setDsSignedInfo(DsSignedInfo dsSignedInfo) {
        this.dsSignedInfo = dsSignedInfo;
    }

    public DsSignatureValue getDsSignatureValue() {
        return dsSignatureValue;
    }

    public void setDsSignatureValue(DsSignatureValue dsSignatureValue) {
        this.dsSignatureValue = dsSignatureValue;
    }

    public DsKeyInfo getDsKeyInfo() {
        return dsKeyInfo;
    }

    public void setDsKeyInfo(DsKeyInfo dsKeyInfo) {
        this.dsKeyInfo = dsKeyInfo;
    }

    public DsObject getDsObject() {
        return dsObject;
    }

    public void setDsObject(DsObject dsObject) {
        this.dsObject = dsObject;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-xmlns:ds", this.xmlnsDs);
        linkedHashMap.put("-Id", this.id);
        // Example: with only dsKeyInfo set, the map holds "Tag", "-xmlns:ds", "-Id" and
        // "ds:KeyInfo", in that order.
        if (this.dsSignedInfo != null)
            linkedHashMap.put("ds:SignedInfo", this.dsSignedInfo.getMap());
        if (this.dsSignatureValue != null)
            linkedHashMap.put("ds:SignatureValue", this.dsSignatureValue.getMap());
        if (this.dsKeyInfo != null)
            linkedHashMap.put("ds:KeyInfo", this.dsKeyInfo.getMap());
        if (this.dsObject != null)
            linkedHashMap.put("ds:Object", this.dsObject.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
