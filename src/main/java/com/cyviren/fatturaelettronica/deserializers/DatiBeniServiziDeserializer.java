/*
 * Builds DatiBeniServizi from a JSON object, then replaces its DettaglioLinee and DatiRiepilogo
 * lists with ones built from the raw tree through the calling context. Each member may be one
 * object or an array. A single object is wrapped in a one-item list, and an array is read item by
 * item in order. Failures other than a wrong shape are logged and leave the list as the first pass
 * set it.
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
import com.cyviren.fatturaelettronica.models.DatiBeniServizi;
import com.cyviren.fatturaelettronica.models.DatiRiepilogo;
import com.cyviren.fatturaelettronica.models.DettaglioLinee;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatiBeniServiziDeserializer implements JsonDeserializer<DatiBeniServizi> {
    @Override
    public DatiBeniServizi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new GsonBuilder().create();
        DatiBeniServizi datiBeniServizi = gson.fromJson(json, DatiBeniServizi.class);

        // DettaglioLinee
        try {
            // getAsJsonObject casts the member, so an array here throws ClassCastException and
            // control moves to the array branch below. The first-pass list is overwritten only
            // when one of the branches completes.
            DettaglioLinee dettaglioLinee = context.deserialize(json.getAsJsonObject().getAsJsonObject("DettaglioLinee"), DettaglioLinee.class);
            List<DettaglioLinee> list = new ArrayList<>(1);
            list.add(dettaglioLinee);
            datiBeniServizi.setDettaglioLinee(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DettaglioLinee");

            // Two array items give a two-item list in the same order; an empty array gives an
            // empty list.
            List<DettaglioLinee> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DettaglioLinee.class));
            }
            datiBeniServizi.setDettaglioLinee(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DettaglioLinee " + e.getLocalizedMessage());
        }


        // DatiRiepilogo
        try {
            // Same object-or-array handling as DettaglioLinee. The two members are read in
            // separate try blocks, so a logged failure on one does not stop the other.
            DatiRiepilogo datiRiepilogo = context.deserialize(json.getAsJsonObject().getAsJsonObject("DatiRiepilogo"), DatiRiepilogo.class);
            List<DatiRiepilogo> list = new ArrayList<>(1);
            list.add(datiRiepilogo);
            datiBeniServizi.setDatiRiepilogo(list);
        } catch (ClassCastException cce) {
            // In this case we have a list
            JsonArray ja = json.getAsJsonObject().getAsJsonArray("DatiRiepilogo");

            List<DatiRiepilogo> list = new ArrayList<>(ja.size());
            for (int i = 0; i < ja.size(); i++) {
                list.add(
                        context.deserialize(ja.get(i), DatiRiepilogo.class));
            }
            datiBeniServizi.setDatiRiepilogo(list);
        } catch (Exception e) {
            Log.e("PARSE ERROR", "DatiRiepilogo " + e.getLocalizedMessage());
        }

        return datiBeniServizi;
    }
}
