/*
 * Models qualifying properties: a namespace attribute, a target attribute and optional signed
 * properties. getMap stores the two attributes as strings and nests XadesSignedProperties' own
 * map, and getMapString serialises that map. DsObject nests this map inside a signature.
 */
package com.cyviren.fatturaelettronica.models.meta.ricevutaFattura;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.models.LinkedMappable;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class XadesQualifyingProperties implements LinkedMappable {

    private static final String TAG = "XadesQualifyingProperties";

    @SerializedName("-xmlns:xades")

    @Expose
    private String xmlnsXades;
    /**
     * The target string is stored as given; nothing here ties it to any id elsewhere in the tree.
     */
    @SerializedName("-Target")

    @Expose
    private String target;
    @SerializedName("xades:SignedProperties")

    @Expose
    private XadesSignedProperties xadesSignedProperties;

    public String getXmlnsXades() {
        return xmlnsXades;
    }

    public void setXmlnsXades(String xmlnsXades) {
        this.xmlnsXades = xmlnsXades;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public XadesSignedProperties getXadesSignedProperties() {
        return xadesSignedProperties;
    }

    public void setXadesSignedProperties(XadesSignedProperties xadesSignedProperties) {
        this.xadesSignedProperties = xadesSignedProperties;
    }

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Tag", TAG);
        linkedHashMap.put("-xmlns:xades", this.xmlnsXades);
        linkedHashMap.put("-Target", this.target);
        // Example: with target "#s1" and no signed properties, the map holds "Tag", "-xmlns:xades"
        // (null) and "-Target" "#s1". The JSON drops the null entry.
        if (this.xadesSignedProperties != null)
            linkedHashMap.put("xades:SignedProperties", this.xadesSignedProperties.getMap());
        return linkedHashMap;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson();
        return gson.toJson(getMap());
    }
}
