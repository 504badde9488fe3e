/*
 * Parses a whole PFatturaElettronica from JSON with a Gson that has the FatturaElettronicaBody and
 * DatiTrasmissione adapters, then rewrites the FatturaElettronicaBody member as a list through the
 * calling context. A single body object becomes a one-element list and an array is read element by
 * element. Any other failure is logged while the first parse result is returned.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiTrasmissione;
import com.cyviren.fatturaelettronica.models.FatturaElettronicaBody;
import com.cyviren.fatturaelettronica.models.PFatturaElettronica;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FatturaElettronicaDeseralizer implements JsonDeserializer<PFatturaElettronica> {

    /**
     * this is a class for manage exeptional parsing in PFatturaElettronica class
     *
     *
     */
    @Override
    public PFatturaElettronica deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {


        // Registering the two adapters here makes them apply wherever this parse meets those
        // types. The body field it sets is replaced below.
        PFatturaElettronica fatturaElettronica = new GsonBuilder()
                .registerTypeAdapter(FatturaElettronicaBody.class,new FatturaElettronicaBodyDeserializer())
                .registerTypeAdapter(DatiTrasmissione.class, new DatiTrasmissioneDeserializer())
                .create()
                .fromJson(json, PFatturaElettronica.class);

        // case of FatturaElettronicaBody is array in xml schema
        try {
            // The cast fails with ClassCastException when the member is an array, which switches
            // to the loop below.
            FatturaElettronicaBody elementReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("FatturaElettronicaBody"), FatturaElettronicaBody.class);
            List<FatturaElettronicaBody> fatturaElettronicaBody= new ArrayList<>(1);
            fatturaElettronicaBody.add(elementReader);
            fatturaElettronica.setFatturaElettronicaBody(fatturaElettronicaBody);

        } catch (ClassCastException ex) {
            JsonArray arrayElementReader = json.getAsJsonObject().getAsJsonArray("FatturaElettronicaBody");
            List<FatturaElettronicaBody> elementsReader = new ArrayList<>(arrayElementReader.size());

            // Errors here escape the method, because the final catch guards only the try block.
            for (int i = 0; i < arrayElementReader.size(); i++) {
                elementsReader.add(context.deserialize(arrayElementReader.get(i), FatturaElettronicaBody.class));
            }
            fatturaElettronica.setFatturaElettronicaBody(elementsReader);


        } catch (Exception ex) {

            Log.e("PARSE ERROR", "FatturaElettronicaBody " + ex.getLocalizedMessage());
        }

        return fatturaElettronica;
    }
}
