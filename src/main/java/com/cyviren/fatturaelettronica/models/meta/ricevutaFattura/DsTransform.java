/*
 * Represents one transform with an algorithm string and an optional XPath object, offered as an
 * ordered map or JSON text. getMap stores the algorithm under "-Algorithm" and nests the XPath's
 * own map under "XPath".
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class DsTransform implements LinkedMappable {

    private static final String TAG = "DsTransform";

    @SerializedName("-Algorithm")

    @Expose
    private String algorithm;
    /**
     * Unlike the other child keys in these classes, this one has no "ds:" prefix; getMap uses the
     * same "XPath" key.
     */
    @SerializedName("XPath")

    @Expose
    private XPath xPath;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public XPath getXPath() {
        return xPath;
    }

    public void setXPath(XPath xPath) {
        this.xPath = xPath;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-Algorithm", this.algorithm);
        // Left out of the map when null, while a null algorithm is still put.
        if (this.xPath != null)
            linkedHashMap.put("XPath", this.xPath.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
