/*
 * Holds a canonicalization method, a signature method and a list of references. getMap converts
 * each into maps, turning the reference list into a list of maps in the list's order. getMapString
 * serialises the result.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings("unused")
public class DsSignedInfo implements LinkedMappable {

    private static final String TAG = "DsSignedInfo";

    @SerializedName("ds:CanonicalizationMethod")

    @Expose
    private DsCanonicalizationMethod dsCanonicalizationMethod;
    @SerializedName("ds:SignatureMethod")

    @Expose
    private DsSignatureMethod dsSignatureMethod;
    /**
     * Starts null; getMap treats null the same as an empty list.
     */
    @SerializedName("ds:Reference")

    @Expose
    private List<DsReference> dsReference = null;

    public DsCanonicalizationMethod getDsCanonicalizationMethod() {
        return dsCanonicalizationMethod;
    }

    public void setDsCanonicalizationMethod(DsCanonicalizationMethod dsCanonicalizationMethod) {
        this.dsCanonicalizationMethod = dsCanonicalizationMethod;
    }

    public DsSignatureMethod getDsSignatureMethod() {
        return dsSignatureMethod;
    }

    public void setDsSignatureMethod(DsSignatureMethod dsSignatureMethod) {
        this.dsSignatureMethod = dsSignatureMethod;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in later getMap calls.
     */
    public List<DsReference> getDsReference() {
        return dsReference;
    }

    public void setDsReference(List<DsReference> dsReference) {
        this.dsReference = dsReference;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        if (this.dsCanonicalizationMethod != null)
            linkedHashMap.put("ds:CanonicalizationMethod", this.dsCanonicalizationMethod.getMap());
        if (this.dsSignatureMethod != null)
            linkedHashMap.put("ds:SignatureMethod", this.dsSignatureMethod.getMap());
        // "ds:Reference" is always present. With a null or empty list it maps to an empty list,
        // serialised as []. With two references it holds two maps in the same order. Each element
        // must be non-null, since getMap is called on it.
        List<Object> references = new ArrayList<>();
        if (dsReference != null)
            for (DsReference dsReferenceResult : dsReference)
                references.add(dsReferenceResult.getMap());
        linkedHashMap.put("ds:Reference", references);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
