/*
 * Builds a DatiPagamento from a JSON object and turns its DettaglioPagamento member into a list,
 * whether the source held one object or an array. A plain Gson parse fills the fields first. The
 * try block then replaces the list, reading each entry through the calling context, so adapters
 * registered on the calling Gson apply. Other failures are logged and the plain result is
 * returned.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiPagamento;
import com.cyviren.fatturaelettronica.models.DettaglioPagamento;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiPagamentoDeserializer implements JsonDeserializer<DatiPagamento> {

    /**
    *   this is a class for manage exeptional parsing in DatiPagamento class
    *
    *
    * */
    @Override
    public DatiPagamento deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        DatiPagamento datiPagamento = new Gson().fromJson(json,DatiPagamento.class);

        // case of DettaglioPagamento is the element  "array" in xml schema
        try {
            // getAsJsonObject casts the member, so an array throws ClassCastException here and is
            // handled by the array branch.
            DettaglioPagamento currentDettaglioPagamentoReader = context.deserialize(json.getAsJsonObject().getAsJsonObject("DettaglioPagamento"),DettaglioPagamento.class);
            List<DettaglioPagamento> dettagliPagamento = new ArrayList<>(1);
            dettagliPagamento.add(currentDettaglioPagamentoReader);
            datiPagamento.setDettaglioPagamento(dettagliPagamento);

        }catch (ClassCastException ex){
            JsonArray arrayDettagliPagamento = json.getAsJsonObject().getAsJsonArray("DettaglioPagamento");
            List<DettaglioPagamento> dettagliPagamento = new ArrayList<>(arrayDettagliPagamento.size());
            // Exceptions in this loop leave the method, because the last catch guards only the try
            // block.
            for (int i=0;i<arrayDettagliPagamento.size();i++)
                dettagliPagamento.add(context.deserialize(arrayDettagliPagamento.get(i), DettaglioPagamento.class));
            datiPagamento.setDettaglioPagamento(dettagliPagamento);

        } catch (Exception ex){

            Log.e("PARSE ERROR", "DettaglioPagamento " + ex.getLocalizedMessage());
        }

        return datiPagamento;
    }
}
