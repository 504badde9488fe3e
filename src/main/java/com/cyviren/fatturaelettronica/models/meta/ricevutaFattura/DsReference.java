/*
 * Models one reference: id, type and URI strings, a digest value, and optional transform and
 * digest-method objects. getMap lays these out in a fixed order and converts the two nested
 * objects through their own getMap. getMapString serialises that map with Gson rather than the
 * object itself, so the JSON carries the extra "Tag" key.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsReference implements LinkedMappable {

    private static final String TAG = "DsReference";

    @SerializedName("-Id")

    @Expose
    private String id;
    @SerializedName("ds:Transforms")

    @Expose
    private DsTransforms dsTransforms;
    @SerializedName("ds:DigestMethod")

    @Expose
    private DsDigestMethod dsDigestMethod;
    @SerializedName("ds:DigestValue")

    @Expose
    private String dsDigestValue;
    @SerializedName("-Type")

    @Expose
    private String type;
    @SerializedName("-URI")

    @Expose
    private String uRI;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DsTransforms getDsTransforms() {
        return dsTransforms;
    }

    public void setDsTransforms(DsTransforms dsTransforms) {
        this.dsTransforms = dsTransforms;
    }

    public DsDigestMethod getDsDigestMethod() {
        return dsDigestMethod;
    }

    public void setDsDigestMethod(DsDigestMethod dsDigestMethod) {
        this.dsDigestMethod = dsDigestMethod;
    }

    public String getDsDigestValue() {
        return dsDigestValue;
    }

    public void setDsDigestValue(String dsDigestValue) {
        this.dsDigestValue = dsDigestValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getURI() {
        return uRI;
    }

    public void setURI(String uRI) {
        this.uRI = uRI;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-Id", this.id);
        // Nested objects are added only when set, whereas the strings below are always put,
        // possibly with null. A default Gson then drops those null entries from the JSON.
        if (this.dsTransforms != null)
            linkedHashMap.put("ds:Transforms", this.dsTransforms.getMap());
        if (this.dsDigestMethod != null)
            linkedHashMap.put("ds:DigestMethod", this.dsDigestMethod.getMap());
        // The digest value is stored as given; nothing here encodes or checks it.
        linkedHashMap.put("ds:DigestValue", this.dsDigestValue);
        linkedHashMap.put("-Type", this.type);
        linkedHashMap.put("-URI", this.uRI);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
