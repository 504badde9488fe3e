/*
 * Reads DatiFattureCollegate with a plain Gson, then replaces RiferimentoNumeroLinea with a List
 * of strings built from the raw JSON, accepting either one primitive or an array.
 * ClassCastException is caught before Exception, so the array case is handled and only other
 * failures reach the log.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiFattureCollegate;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiFattureCollegateDeserializer implements JsonDeserializer<DatiFattureCollegate> {
    @Override
    public DatiFattureCollegate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Initialize Gson
        Gson gson = new Gson();
        DatiFattureCollegate datiFattureCollegate = gson.fromJson(json, DatiFattureCollegate.class);

        // RiferimentoNumeroLinea
        try {
            // For "RiferimentoNumeroLinea": "5" this gives ["5"]; a missing key makes getAsString
            // throw NullPointerException, which is logged and leaves the first-pass value in
            // place.
            String s = json.getAsJsonObject().getAsJsonPrimitive("RiferimentoNumeroLinea").getAsString();
            List<String> list = new ArrayList<>(1);
            list.add(s);
            datiFattureCollegate.setRiferimentoNumeroLinea(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("RiferimentoNumeroLinea");
            // The field is replaced only after the whole array has been read into this list.
            List<String> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                // Example: [{"content":"1"},{"content":"5"}] and ["1","5"] yield ["1","5"]. Objects
                // without "content" throw out of this handler uncaught.
                String s = JavaUtils.contentOrValue(ja.get(i));
                list.add(s);
            }
            datiFattureCollegate.setRiferimentoNumeroLinea(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "RiferimentoNumeroLinea " + e.getLocalizedMessage());
        }

        return datiFattureCollegate;
    }
}
