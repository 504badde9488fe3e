/*
 * Builds a DatiTrasmissione from a JSON object with a plain Gson, then re-reads
 * ContattiTrasmittente as a single object through the calling context, so the caller's registered
 * adapters decide how the contact is parsed.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.Contatti;
import com.cyviren.fatturaelettronica.models.DatiTrasmissione;

import java.lang.reflect.Type;

public class DatiTrasmissioneDeserializer implements JsonDeserializer<DatiTrasmissione> {

    /**
    *   this is a class for manage exeptional parsing in DatiTrasmissione class
    *
    *
    * */
    @Override
    public DatiTrasmissione deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        DatiTrasmissione datiTrasmissione = new GsonBuilder().create().fromJson(json,DatiTrasmissione.class);

        // ContattiTrasmittente is a single object element,
        // dont need array managing in this section
        try {
            // An array here throws ClassCastException on the cast and the field is set to null. An
            // absent key gives null from the context, which clears the field too.
            Contatti currentContattiTrasmittenteReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("ContattiTrasmittente"),Contatti.class);
            datiTrasmissione.setContattiTrasmittente(currentContattiTrasmittenteReader);

        } catch (ClassCastException ex){

            datiTrasmissione.setContattiTrasmittente(null);
        }
        catch (Exception ex){

            // Reached, for instance, when json is not an object; the field keeps its plain-parse
            // value.
            Log.e("PARSE ERROR", "ContattiTrasmittente " + ex.getLocalizedMessage());
        }

        return datiTrasmissione;
    }
}
