/*
 * Carries a certificate as a plain string and exposes it as a two-entry map ("Tag" and
 * "ds:X509Certificate") or as that map in JSON. Nothing here parses or validates the string.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsX509Data implements LinkedMappable {

    private static final String TAG = "DsX509Data";

    @SerializedName("ds:X509Certificate")

    @Expose
    private String dsX509Certificate;

    public String getDsX509Certificate() {
        return dsX509Certificate;
    }

    public void setDsX509Certificate(String dsX509Certificate) {
        this.dsX509Certificate = dsX509Certificate;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        // Put even when null, so the key is always in the map; a default Gson then omits it from
        // the JSON.
        linkedHashMap.put("ds:X509Certificate", this.dsX509Certificate);
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
