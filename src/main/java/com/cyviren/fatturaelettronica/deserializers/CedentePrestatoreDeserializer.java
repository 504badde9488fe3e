/*
 * Turns a JSON object into a CedentePrestatore in two passes: a plain Gson fills the fields by
 * reflection, then the Contatti member is read again through the calling context and set on the
 * result. A Contatti value that is not an object quietly leaves contatti null, and other failures
 * also null it but are logged.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.CedentePrestatore;
import com.cyviren.fatturaelettronica.models.Contatti;

import java.lang.reflect.Type;

public class CedentePrestatoreDeserializer implements JsonDeserializer<CedentePrestatore> {
    @Override
    public CedentePrestatore deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson is used instead of context, because context would route CedentePrestatore
        // back to the adapter registered for it.
        Gson gson = new GsonBuilder().create();
        CedentePrestatore cedentePrestatore = gson.fromJson(json, CedentePrestatore.class);

        // Contatti
        try {
            cedentePrestatore.setContatti(
                    context.deserialize(json.getAsJsonObject().getAsJsonObject("Contatti"), Contatti.class)
            );
        } catch (ClassCastException cce) {
            cedentePrestatore.setContatti(null);
        } catch (Exception ce) {
            cedentePrestatore.setContatti(null);
            Log.e("PARSE ERROR", "CedentePrestatore " + ce.getLocalizedMessage());
        }

        return cedentePrestatore;
    }
}
