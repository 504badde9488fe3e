/*
 * Builds DatiGenerali from a JSON object in two stages. A local Gson with
 * DatiGeneraliDocumentoDeserializer registered fills the object by reflection. Then seven members
 * that may hold one object or an array are read again through the calling context and stored as
 * lists, and DatiTrasporto is read as a single object. Each member has its own try block, so a
 * logged failure on one does not stop the rest, and that member keeps whatever the first stage
 * set. Absent list members give empty lists, not null.
 */
package com.cyviren.fatturaelettronica.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.cyviren.fatturaelettronica.models.DatiContratto;
import com.cyviren.fatturaelettronica.models.DatiConvenzione;
import com.cyviren.fatturaelettronica.models.DatiDDT;
import com.cyviren.fatturaelettronica.models.DatiFattureCollegate;
import com.cyviren.fatturaelettronica.models.DatiGenerali;
import com.cyviren.fatturaelettronica.models.DatiGeneraliDocumento;
import com.cyviren.fatturaelettronica.models.DatiOrdineAcquisto;
import com.cyviren.fatturaelettronica.models.DatiRicezione;
import com.cyviren.fatturaelettronica.models.DatiSAL;
import com.cyviren.fatturaelettronica.models.DatiTrasporto;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiGeneraliDeserializer implements JsonDeserializer<DatiGenerali> {
    @Override
    public DatiGenerali deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Initialize Gson
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DatiGeneraliDocumento.class, new DatiGeneraliDocumentoDeserializer())
                .create();
        DatiGenerali datiGenerali = gson.fromJson(json, DatiGenerali.class);

        // DatiContratto
        try {
            // getAsJsonObject returns null for an absent key and throws ClassCastException when
            // the member is an array. context.deserialize returns null for a null element, which
            // the null check below turns into an empty list.
            DatiContratto datiContratto = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiContratto"), DatiContratto.class);
            List<DatiContratto> list = new ArrayList<>(1);
            if (datiContratto != null) list.add(datiContratto);
            datiGenerali.setDatiContratto(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiContratto");

            // Each array item goes through context, so items use the same adapter lookup as a
            // single object; three items give a three-item list in document order. If the member
            // is a primitive instead, getAsJsonArray throws ClassCastException here, which the
            // later catch does not cover, so it leaves deserialize.
            List<DatiContratto> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiContratto.class));
            }
            datiGenerali.setDatiContratto(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiContratto " + e.getLocalizedMessage());
        }

        // DatiRicezione
        try {
            // Same pattern as DatiContratto: one object gives a one-item list, an array of two
            // gives two items, and an absent key gives an empty list.
            DatiRicezione datiRicezione = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiRicezione"), DatiRicezione.class);
            List<DatiRicezione> list = new ArrayList<>(1);
            if (datiRicezione != null) list.add(datiRicezione);
            datiGenerali.setDatiRicezione(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiRicezione");

            List<DatiRicezione> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiRicezione.class));
            }
            datiGenerali.setDatiRicezione(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiRicezione " + e.getLocalizedMessage());
        }

        // DatiDDT
        try {
            // context routes each DatiDDT, single or in the array, to whatever adapter the calling
            // Gson has for that type.
            DatiDDT datiDDT = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiDDT"), DatiDDT.class);
            List<DatiDDT> list = new ArrayList<>(1);
            if (datiDDT != null) list.add(datiDDT);
            datiGenerali.setDatiDDT(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiDDT");

            List<DatiDDT> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiDDT.class));
            }
            datiGenerali.setDatiDDT(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiDDT " + e.getLocalizedMessage());
        }

        // DatiOrdineAcquisto
        try {
            // A single object becomes a one-element list, an absent one an empty list; an array
            // keeps its size, e.g. two entries give a list of two.
            DatiOrdineAcquisto datiOrdineAcquisto = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiOrdineAcquisto"), DatiOrdineAcquisto.class);
            List<DatiOrdineAcquisto> list = new ArrayList<>(1);
            if (datiOrdineAcquisto != null) list.add(datiOrdineAcquisto);
            datiGenerali.setDatiOrdineAcquisto(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiOrdineAcquisto");

            List<DatiOrdineAcquisto> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiOrdineAcquisto.class));
            }
            datiGenerali.setDatiOrdineAcquisto(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiOrdineAcquisto " + e.getLocalizedMessage());
        }

        // DatiFattureCollegate
        try {
            // DatiFattureCollegate and DatiConvenzione below repeat the same steps with only the
            // member name and setter changed, so the key string and the setter must be edited
            // together.
            DatiFattureCollegate datiFattureCollegate = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiFattureCollegate"), DatiFattureCollegate.class);
            List<DatiFattureCollegate> list = new ArrayList<>(1);
            if (datiFattureCollegate != null) list.add(datiFattureCollegate);
            datiGenerali.setDatiFattureCollegate(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiFattureCollegate");

            List<DatiFattureCollegate> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiFattureCollegate.class));
            }
            // An item that throws inside this loop is not caught by the catch below and leaves
            // deserialize, so no DatiGenerali is returned.
            datiGenerali.setDatiFattureCollegate(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiFattureCollegate " + e.getLocalizedMessage());
        }

        // DatiConvenzione
        try {
            // For "DatiConvenzione": [{...},{...}] the first getAsJsonObject throws
            // ClassCastException and the handler yields a two-item list.
            DatiConvenzione datiConvenzione = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiConvenzione"), DatiConvenzione.class);
            List<DatiConvenzione> list = new ArrayList<>(1);
            if (datiConvenzione != null) list.add(datiConvenzione);
            datiGenerali.setDatiConvenzione(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiConvenzione");

            List<DatiConvenzione> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiConvenzione.class));
            }
            datiGenerali.setDatiConvenzione(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiConvenzione " + e.getLocalizedMessage());
        }

        // DatiSAL
        try {
            // An empty array [] yields an empty list through the array branch, while an absent key
            // yields an empty list through the null check.
            DatiSAL datiSAL = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiSAL"), DatiSAL.class);
            List<DatiSAL> list = new ArrayList<>(1);
            if (datiSAL != null) list.add(datiSAL);
            datiGenerali.setDatiSAL(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiSAL");

            List<DatiSAL> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiSAL.class));
            }
            datiGenerali.setDatiSAL(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiSAL " + e.getLocalizedMessage());
        }

        // DatiTrasporto
        try {
            // DatiTrasporto is kept as one object with no array branch. An array here throws
            // ClassCastException, which the general catch logs, leaving the first-pass value; an
            // absent key sets null.
            DatiTrasporto datiTrasporto = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiTrasporto"), DatiTrasporto.class);
            datiGenerali.setDatiTrasporto(datiTrasporto);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiTrasporto " + e.getLocalizedMessage());
        }

        return datiGenerali;
    }
}
