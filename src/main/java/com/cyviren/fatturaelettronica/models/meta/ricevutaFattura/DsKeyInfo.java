/*
 * Holds a key-info element with an id and an optional certificate block, and turns it into an
 * ordered map or a JSON string. getMap writes "Tag" first, then "-Id", then the nested DsX509Data
 * map, and getMapString's JSON keeps that order.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsKeyInfo implements LinkedMappable {

    /**
     * Stored under the "Tag" key of every map this class builds, so the class can be recognised in
     * the output.
     */
    private static final String TAG = "DsKeyInfo";

    @SerializedName("-Id")

    @Expose
    private String id;
    @SerializedName("ds:X509Data")

    @Expose
    private DsX509Data dsX509Data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DsX509Data getDsX509Data() {
        return dsX509Data;
    }

    public void setDsX509Data(DsX509Data dsX509Data) {
        this.dsX509Data = dsX509Data;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-Id", this.id);
        // A null certificate block leaves the key out entirely, while a null id is still stored,
        // with a null value.
        if (this.dsX509Data != null)
            linkedHashMap.put("ds:X509Data", this.dsX509Data.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
