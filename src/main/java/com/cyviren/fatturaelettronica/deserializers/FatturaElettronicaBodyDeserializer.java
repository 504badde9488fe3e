/*
 * Parses one invoice body from JSON in two stages. First a fresh Gson with adapters for ten nested
 * types builds the whole object, so each of those types is parsed by its registered deserializer.
 * Then DatiPagamento and Allegati are each rebuilt as lists through the calling context: a lone
 * object gives a list of zero or one, and an array is read element by element. Each of these two
 * steps has its own try block, so a logged failure in the first does not stop the second.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.Allegati;
import com.cyviren.fatturaelettronica.models.CedentePrestatore;
import com.cyviren.fatturaelettronica.models.DatiBeniServizi;
import com.cyviren.fatturaelettronica.models.DatiContratto;
import com.cyviren.fatturaelettronica.models.DatiConvenzione;
import com.cyviren.fatturaelettronica.models.DatiDDT;
import com.cyviren.fatturaelettronica.models.DatiFattureCollegate;
import com.cyviren.fatturaelettronica.models.DatiGenerali;
import com.cyviren.fatturaelettronica.models.DatiOrdineAcquisto;
import com.cyviren.fatturaelettronica.models.DatiPagamento;
import com.cyviren.fatturaelettronica.models.DatiRicezione;
import com.cyviren.fatturaelettronica.models.DettaglioLinee;
import com.cyviren.fatturaelettronica.models.FatturaElettronicaBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FatturaElettronicaBodyDeserializer implements JsonDeserializer<FatturaElettronicaBody> {

    /**
    *   this is a class for manage exeptional parsing in FatturaElettronicaBody class
    *
    *
    * */
    @Override
    public FatturaElettronicaBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The builder is created on every call and applies only to this parse. DatiPagamento and
        // Allegati have no adapter in it, and both fields are overwritten below.
        FatturaElettronicaBody fatturaElettronicaBody = new GsonBuilder()
                .registerTypeAdapter(CedentePrestatore.class, new CedentePrestatoreDeserializer())
                .registerTypeAdapter(DatiGenerali.class, new DatiGeneraliDeserializer())
                .registerTypeAdapter(DatiBeniServizi.class, new DatiBeniServiziDeserializer())
                .registerTypeAdapter(DettaglioLinee.class, new DettaglioLineeDeseralizer())
                .registerTypeAdapter(DatiDDT.class, new DatiDDTDeserializer())
                .registerTypeAdapter(DatiOrdineAcquisto.class, new DatiOrdineAcquistoDeserializer())
                .registerTypeAdapter(DatiRicezione.class, new DatiRicezioneDeserializer())
                .registerTypeAdapter(DatiFattureCollegate.class, new DatiFattureCollegateDeserializer())
                .registerTypeAdapter(DatiConvenzione.class, new DatiConvenzioneDeserializer())
                .registerTypeAdapter(DatiContratto.class, new DatiContrattoDeserializer())
                .create()
                .fromJson(json,FatturaElettronicaBody.class);

        // case of DatiPagamento is array in xml schema
        try {
            // context belongs to the Gson that invoked this adapter, not the builder above, so
            // only adapters registered there apply. An absent key passes null on and yields an
            // empty list.
            DatiPagamento currentDatiPagamentoReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiPagamento"),DatiPagamento.class);
            List<DatiPagamento> datiPagamento = new ArrayList<>(1);
            // Example: a body with no DatiPagamento gets an empty list here, not null.
            if (currentDatiPagamentoReader != null) datiPagamento.add(currentDatiPagamentoReader);
            fatturaElettronicaBody.setDatiPagamento(datiPagamento);

        }catch (ClassCastException ex){
            // Reached when DatiPagamento is an array, since the cast in getAsJsonObject fails.
            JsonArray arrayDatiPagamento = json.getAsJsonObject().getAsJsonArray("DatiPagamento");
            List<DatiPagamento> datiPagamento = new ArrayList<>(arrayDatiPagamento.size());
            // Failures in this loop are not caught by the catch below and propagate to the caller.
            for (int i=0;i<arrayDatiPagamento.size();i++)
                datiPagamento.add(context.deserialize(arrayDatiPagamento.get(i),DatiPagamento.class));
            fatturaElettronicaBody.setDatiPagamento(datiPagamento);

        } catch (Exception ex){

            // Reached when json is not an object or the context throws; the field keeps the
            // plain-parse value.
            Log.e("PARSE ERROR", "DatiPagamento " + ex.getLocalizedMessage());
        }

        // case of Allegati is array in xml schema
        try {
            // Same single-or-array pattern for Allegati, through the calling context.
            Allegati currentAllegatiReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("Allegati"),Allegati.class);
            List<Allegati> allegati = new ArrayList<>(1);
            if (currentAllegatiReader != null) allegati.add(currentAllegatiReader);
            fatturaElettronicaBody.setAllegati(allegati);

        }catch (ClassCastException ex){
            // Example: Allegati [{x},{y}] gives a two-element list in source order.
            JsonArray arrayAllegati = json.getAsJsonObject().getAsJsonArray("Allegati");
            List<Allegati> allegati = new ArrayList<>(arrayAllegati.size());
            // Uncaught here as well, so one bad attachment aborts the whole body.
            for (int i=0;i<arrayAllegati.size();i++)
                allegati.add(context.deserialize(arrayAllegati.get(i),Allegati.class));
            fatturaElettronicaBody.setAllegati(allegati);

        } catch (Exception ex){

            // Logging only; the body is still returned.
            Log.e("PARSE ERROR", "Allegati " + ex.getLocalizedMessage());
        }

        // Callers get the body even when a list could not be rebuilt, so they may see plain-parse
        // values.
        return fatturaElettronicaBody;
    }
}
