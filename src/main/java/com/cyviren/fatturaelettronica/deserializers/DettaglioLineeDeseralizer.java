/*
 * Parses one invoice line from JSON and turns CodiceArticolo, ScontoMaggiorazione and
 * AltriDatiGestionali into lists, since each may appear once or repeated. A plain Gson pass fills
 * every field. Then three separate try blocks, in this order, each overwrite one list with the
 * same pattern: a single object goes through the calling context into a list of zero or one, and
 * an array is read element by element. A failure inside one try block is logged and the next block
 * still runs, but errors in an array branch leave the method.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.AltriDatiGestionali;
import com.cyviren.fatturaelettronica.models.CodiceArticolo;
import com.cyviren.fatturaelettronica.models.DettaglioLinee;
import com.cyviren.fatturaelettronica.models.ScontoMaggiorazione;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DettaglioLineeDeseralizer implements JsonDeserializer<DettaglioLinee> {

    /**
    *   this is a class for manage exeptional parsing in DettaglioLinee class
    *
    *
    * */
    @Override
    public DettaglioLinee deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // new Gson() carries none of the adapters registered elsewhere, and the values it gives
        // the three list fields are replaced below when the matching block succeeds.
        DettaglioLinee dettaglioLinee = new Gson().fromJson(json,DettaglioLinee.class);

        // case of CodiceArticolo is "array" element in xml schema
        try {
            // getAsJsonObject casts, so an array throws ClassCastException and goes to the loop.
            // An absent key yields null, which gives an empty list.
            CodiceArticolo currentCodiceArticoloReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("CodiceArticolo"),CodiceArticolo.class);
            List<CodiceArticolo> codiciArticolo = new ArrayList<>(1);
            // Keeps the list empty rather than holding null when the key is absent.
            if (currentCodiceArticoloReader != null) codiciArticolo.add(currentCodiceArticoloReader);
            dettaglioLinee.setCodiceArticolo(codiciArticolo);

        }catch (ClassCastException ex){
            // Example: CodiceArticolo [{A},{B}] makes the cast above throw, and this branch yields
            // a two-element list in source order.
            JsonArray arrayCodiceArticolo = json.getAsJsonObject().getAsJsonArray("CodiceArticolo");
            List<CodiceArticolo> codiciArticolo = new ArrayList<>(arrayCodiceArticolo.size());
            for (int i=0;i<arrayCodiceArticolo.size();i++)
                codiciArticolo.add(context.deserialize(arrayCodiceArticolo.get(i),CodiceArticolo.class));
            dettaglioLinee.setCodiceArticolo(codiciArticolo);

        } catch (Exception ex){

            // Reached, for instance, when json is not an object or the context throws; the field
            // keeps its plain-parse value.
            Log.e("PARSE ERROR", "CodiceArticolo " + ex.getLocalizedMessage());
        }

        // case of ScontoMaggiorazione is "array" element in xml schema
        try {
            // Same single-or-array pattern as CodiceArticolo, applied to ScontoMaggiorazione.
            ScontoMaggiorazione currentScontoMaggiorazioneReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("ScontoMaggiorazione"),ScontoMaggiorazione.class);
            List<ScontoMaggiorazione> scontiMaggiorazione = new ArrayList<>(1);
            if (currentScontoMaggiorazioneReader != null) scontiMaggiorazione.add(currentScontoMaggiorazioneReader);
            dettaglioLinee.setScontoMaggiorazione(scontiMaggiorazione);

        }catch (ClassCastException ex){
            JsonArray arrayScontoMaggiorazione = json.getAsJsonObject().getAsJsonArray("ScontoMaggiorazione");
            List<ScontoMaggiorazione> scontiMaggiorazione = new ArrayList<>(arrayScontoMaggiorazione.size());
            // Not guarded by the catch below, so an element that fails to parse aborts the whole
            // method.
            for (int i=0;i<arrayScontoMaggiorazione.size();i++)
                scontiMaggiorazione.add(context.deserialize(arrayScontoMaggiorazione.get(i),ScontoMaggiorazione.class));
            dettaglioLinee.setScontoMaggiorazione(scontiMaggiorazione);

        } catch (Exception ex){

            Log.e("PARSE ERROR", "ScontoMaggiorazione " + ex.getLocalizedMessage());
        }

        // case of AltriDatiGestionali is "array" element in xml schema
        try {
            // Same pattern again for AltriDatiGestionali.
            AltriDatiGestionali currentAltriDatiGestionaliReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("AltriDatiGestionali"),AltriDatiGestionali.class);
            List<AltriDatiGestionali> altriDatiGestionali = new ArrayList<>(1);
            if (currentAltriDatiGestionaliReader != null) altriDatiGestionali.add(currentAltriDatiGestionaliReader);
            dettaglioLinee.setAltriDatiGestionali(altriDatiGestionali);

        }catch (ClassCastException ex){
            JsonArray arrayAltriDatiGestionali = json.getAsJsonObject().getAsJsonArray("AltriDatiGestionali");
            List<AltriDatiGestionali> altriDatiGestionali = new ArrayList<>(arrayAltriDatiGestionali.size());
            for (int i=0;i<arrayAltriDatiGestionali.size();i++)
                altriDatiGestionali.add(context.deserialize(arrayAltriDatiGestionali.get(i),AltriDatiGestionali.class));
            dettaglioLinee.setAltriDatiGestionali(altriDatiGestionali);

        } catch (Exception ex){

            // Logging only, so the returned line may mix rebuilt lists with plain-parse ones.
            Log.e("PARSE ERROR", "AltriDatiGestionali " + ex.getLocalizedMessage());
        }

        // Returned even when some blocks failed.
        return dettaglioLinee;
    }
}
