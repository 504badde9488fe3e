package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiOrdineAcquisto;
import com.cyviren.fatturaelettronica.utils.JavaUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns RiferimentoNumeroLinea into a list, whether the input holds one value or several.
 */
public class DatiOrdineAcquistoDeserializer implements JsonDeserializer<DatiOrdineAcquisto> {

    /**
    *   this is a class for manage exeptional parsing in DatiOrdineAcquisto class
    *
    *
    * */
    @Override
    public DatiOrdineAcquisto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Plain Gson with no adapters, so this deserializer is not called again recursively.
        DatiOrdineAcquisto datiOrdineAcquisto = new Gson().fromJson(json,DatiOrdineAcquisto.class);

        // case of RiferimentoNumeroLinea is the element  "array" in xml schema
        try {
            // getAsJsonPrimitive casts, so an array here throws ClassCastException and goes to the
            // array branch. An absent key throws NullPointerException, which is only logged.
            String currentRiferimentoNumeroLineaReader = json.getAsJsonObject().getAsJsonPrimitive("RiferimentoNumeroLinea").getAsString();
            List<String> riferimentiNumeroLinea = new ArrayList<>(1);
            riferimentiNumeroLinea.add(currentRiferimentoNumeroLineaReader);
            datiOrdineAcquisto.setRiferimentoNumeroLinea(riferimentiNumeroLinea);

        }catch (ClassCastException ex){
            JsonArray arrayRiferimentiNumeroLinea = json.getAsJsonObject().getAsJsonArray("RiferimentoNumeroLinea");
            List<String> riferimentiNumeroLinea = new ArrayList<>(arrayRiferimentiNumeroLinea.size());
            // Each element is a plain value or an object with a "content" primitive. Errors here
            // escape the method, because the last catch covers only the try block.
            for (int i=0;i<arrayRiferimentiNumeroLinea.size();i++)
                riferimentiNumeroLinea.add(JavaUtils.contentOrValue(arrayRiferimentiNumeroLinea.get(i)));
            datiOrdineAcquisto.setRiferimentoNumeroLinea(riferimentiNumeroLinea);

        } catch (Exception ex){

            Log.e("PARSE ERROR", "RiferimentoNumeroLinea " + ex.getLocalizedMessage());
        }


        return datiOrdineAcquisto;
    }
}
