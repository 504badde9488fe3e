/*
 * Builds DatiGeneraliDocumento with a plain Gson, then rereads three members from the raw JSON and
 * stores each as a list. DatiCassaPrevidenziale and ScontoMaggiorazione are read as objects
 * through the calling context, and Causale is read as strings. For each, the single-value read is
 * tried first and a ClassCastException switches to the array read. Other failures are logged and
 * leave the first-pass value. Each member is handled in its own try, so one failure does not skip
 * the others.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiCassaPrevidenziale;
import com.cyviren.fatturaelettronica.models.DatiGeneraliDocumento;
import com.cyviren.fatturaelettronica.models.ScontoMaggiorazione;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiGeneraliDocumentoDeserializer implements JsonDeserializer<DatiGeneraliDocumento> {
    @Override
    public DatiGeneraliDocumento deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Initialize Gson
        Gson gson = new Gson();
        // A plain Gson is used, not context, so this type is not routed back to the adapter
        // registered for it, such as the one set up in DatiGeneraliDeserializer.
        DatiGeneraliDocumento datiGeneraliDocumento = gson.fromJson(json, DatiGeneraliDocumento.class);

        // DatiCassaPrevidenziale
        try {
            // An absent key gives a null element, context.deserialize returns null for it, and the
            // null check leaves an empty list.
            DatiCassaPrevidenziale datiCassaPrevidenziale = context.deserialize(
                    json.getAsJsonObject().getAsJsonObject("DatiCassaPrevidenziale"),
                    DatiCassaPrevidenziale.class
            );
            List<DatiCassaPrevidenziale> list = new ArrayList<>(1);
            if (datiCassaPrevidenziale != null) list.add(datiCassaPrevidenziale);
            datiGeneraliDocumento.setDatiCassaPrevidenziale(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiCassaPrevidenziale");

            // An array of two entries gives a two-item list. An item that fails to deserialize
            // throws out of deserialize, since the catch below covers only the try block.
            List<DatiCassaPrevidenziale> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiCassaPrevidenziale.class));
            }
            datiGeneraliDocumento.setDatiCassaPrevidenziale(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiCassaPrevidenziale " + e.getLocalizedMessage());
        }


        // Causale
        try {
            // A single string such as "A" gives a one-item list. An absent key makes getAsString
            // throw NullPointerException, which the last catch logs, keeping the first-pass value.
            String s = json.getAsJsonObject().getAsJsonPrimitive("Causale").getAsString();
            List<String> list = new ArrayList<>(1);
            list.add(s);
            datiGeneraliDocumento.setCausale(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("Causale");
            if(ja == null) {
                ja = new JsonArray();
            }
            List<String> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                // Example: [{"content":"A"},{"content":"B"}] or ["A","B"] gives ["A","B"]. Any other
                // item shape throws out of deserialize, since the catch below does not cover this
                // handler.
                String s = JavaUtils.contentOrValue(ja.get(i));
                list.add(s);
            }
            datiGeneraliDocumento.setCausale(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "Causale " + e.getLocalizedMessage());
        }

        // ScontoMaggiorazione
        try {
            // Same object-or-array handling as DatiCassaPrevidenziale. A value that is a primitive
            // fails the first read with ClassCastException, then fails again in getAsJsonArray and
            // escapes deserialize.
            ScontoMaggiorazione scontoMaggiorazione = context.deserialize(
                    json.getAsJsonObject().getAsJsonObject("ScontoMaggiorazione"),
                    ScontoMaggiorazione.class
            );
            List<ScontoMaggiorazione> list = new ArrayList<>(1);
            if (scontoMaggiorazione != null) list.add(scontoMaggiorazione);
            datiGeneraliDocumento.setScontoMaggiorazione(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("ScontoMaggiorazione");

            List<ScontoMaggiorazione> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), ScontoMaggiorazione.class));
            }
            datiGeneraliDocumento.setScontoMaggiorazione(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "ScontoMaggiorazione " + e.getLocalizedMessage());
        }

        return datiGeneraliDocumento;
    }
}
