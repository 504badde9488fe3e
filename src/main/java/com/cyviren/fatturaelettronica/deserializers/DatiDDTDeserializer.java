/*
 * Reads DatiDDT by reflection with a plain Gson and then normalises RiferimentoNumeroLinea to a
 * List of strings. A single primitive gives a one-item list, and an array gives one entry per item
 * in order. Errors outside the array handler are logged and the field keeps its first-pass value.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiDDT;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiDDTDeserializer implements JsonDeserializer<DatiDDT> {
    @Override
    public DatiDDT deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Initialize Gson
        Gson gson = new Gson();
        DatiDDT datiDDT = gson.fromJson(json, DatiDDT.class);

        // RiferimentoNumeroLinea
        try {
            // The primitive read goes first because getAsJsonPrimitive throws ClassCastException
            // on an array, which is how the array case is detected.
            String s = json.getAsJsonObject().getAsJsonPrimitive("RiferimentoNumeroLinea").getAsString();
            List<String> list = new ArrayList<>(1);
            list.add(s);
            datiDDT.setRiferimentoNumeroLinea(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("RiferimentoNumeroLinea");
            // Sized to the array, so ["2","4","6"] yields a three-item list; an empty array yields
            // an empty list that replaces the first-pass value.
            List<String> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                // Items are {"content": ...} objects or plain values; other shapes throw and escape
                // deserialize.
                String s = JavaUtils.contentOrValue(ja.get(i));
                list.add(s);
            }
            datiDDT.setRiferimentoNumeroLinea(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "RiferimentoNumeroLinea " + e.getLocalizedMessage());
        }

        return datiDDT;
    }
}
