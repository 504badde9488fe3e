/*
 * Reads DatiContratto with a plain Gson, then resets its RiferimentoNumeroLinea from the raw JSON
 * as a list of strings. A single primitive becomes a one-item list, and an array, which makes
 * getAsJsonPrimitive throw ClassCastException, is read item by item. Any other failure is logged
 * and the value from the first pass is kept.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiContratto;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiContrattoDeserializer implements JsonDeserializer<DatiContratto> {
    @Override
    public DatiContratto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Initialize Gson
        Gson gson = new Gson();
        DatiContratto datiContratto = gson.fromJson(json, DatiContratto.class);

        // RiferimentoNumeroLinea
        try {
            // If the key is absent, getAsJsonPrimitive returns null, so getAsString throws
            // NullPointerException; the last catch logs it and keeps the first-pass value. A
            // number such as 3 is returned as the string "3".
            String s = json.getAsJsonObject().getAsJsonPrimitive("RiferimentoNumeroLinea").getAsString();
            List<String> list = new ArrayList<>(1);
            list.add(s);
            datiContratto.setRiferimentoNumeroLinea(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("RiferimentoNumeroLinea");
            List<String> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                // Each item is an object with a "content" primitive or a plain value:
                // [{"content":"1"},{"content":"2"}] and ["1","2"] give ["1","2"]. Other shapes throw
                // out of deserialize.
                String s = JavaUtils.contentOrValue(ja.get(i));
                list.add(s);
            }
            datiContratto.setRiferimentoNumeroLinea(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "RiferimentoNumeroLinea " + e.getLocalizedMessage());
        }

        return datiContratto;
    }
}
