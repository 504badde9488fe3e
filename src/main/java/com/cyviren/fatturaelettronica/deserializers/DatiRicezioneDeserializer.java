package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiRicezione;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RiferimentoNumeroLinea becomes a list of strings, for a single value and for an array alike.
 */
public class DatiRicezioneDeserializer implements JsonDeserializer<DatiRicezione> {

    /**
    *   this is a class for manage exeptional parsing in DatiRicezione class
    *
    *
    * */
    @Override
    public DatiRicezione deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // No adapters are registered, so this method is not called again recursively.
        DatiRicezione datiRicezione = new Gson().fromJson(json,DatiRicezione.class);

        // case of RiferimentoNumeroLinea is  the element "array" in xml schema
        try {
            // Casting an array to a primitive throws ClassCastException, which sends it to the
            // loop. A missing key is only logged.
            String currentRiferimentoNumeroLineaReader = json.getAsJsonObject().getAsJsonPrimitive("RiferimentoNumeroLinea").getAsString();
            List<String> riferimentiNumeroLinea = new ArrayList<>(1);
            riferimentiNumeroLinea.add(currentRiferimentoNumeroLineaReader);
            datiRicezione.setRiferimentoNumeroLinea(riferimentiNumeroLinea);

        }catch (ClassCastException ex){
            JsonArray arrayRiferimentiNumeroLinea = json.getAsJsonObject().getAsJsonArray("RiferimentoNumeroLinea");
            List<String> riferimentiNumeroLinea = new ArrayList<>(arrayRiferimentiNumeroLinea.size());
            // Every element is a plain value or has a "content" primitive. Failures inside this
            // branch propagate to the caller instead of being logged.
            for (int i=0;i<arrayRiferimentiNumeroLinea.size();i++)
                riferimentiNumeroLinea.add(JavaUtils.contentOrValue(arrayRiferimentiNumeroLinea.get(i)));
            datiRicezione.setRiferimentoNumeroLinea(riferimentiNumeroLinea);

        } catch (Exception ex){

            Log.e("PARSE ERROR", "RiferimentoNumeroLinea " + ex.getLocalizedMessage());
        }


        return datiRicezione;
    }
}
