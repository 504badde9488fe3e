/*
 * Reads DatiConvenzione by reflection with a plain Gson, then rebuilds RiferimentoNumeroLinea from
 * the tree so that both a lone value and an array end up as a List of strings. The shape is
 * detected by trying the primitive read first and falling back to the array read on
 * ClassCastException.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiConvenzione;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiConvenzioneDeserializer implements JsonDeserializer<DatiConvenzione> {
    @Override
    public DatiConvenzione deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Initialize Gson
        Gson gson = new Gson();
        // context is not used for this pass, since it would hand DatiConvenzione back to the
        // adapter registered for that type.
        DatiConvenzione datiConvenzione = gson.fromJson(json, DatiConvenzione.class);

        // RiferimentoNumeroLinea
        try {
            // A value "7" gives ["7"]; an absent key throws NullPointerException, which the final
            // catch logs without changing the field.
            String s = json.getAsJsonObject().getAsJsonPrimitive("RiferimentoNumeroLinea").getAsString();
            List<String> list = new ArrayList<>(1);
            list.add(s);
            datiConvenzione.setRiferimentoNumeroLinea(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("RiferimentoNumeroLinea");
            List<String> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                // Array items are read as objects or plain values: [{"content":"4"}] and ["4"] give
                // ["4"]. An exception here is not caught by the next catch.
                String s = JavaUtils.contentOrValue(ja.get(i));
                list.add(s);
            }
            datiConvenzione.setRiferimentoNumeroLinea(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "RiferimentoNumeroLinea " + e.getLocalizedMessage());
        }

        return datiConvenzione;
    }
}
