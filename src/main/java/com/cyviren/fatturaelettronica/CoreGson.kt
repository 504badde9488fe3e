/*
 * Builds one Gson configured with custom deserializers for the invoice model types and exposes it
 * through the companion object, so every caller parses with the same registrations.
 */
package com.cyviren.fatturaelettronica

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyviren.fatturaelettronica.deserializers.DatiGeneraliDeserializer
import com.cyviren.fatturaelettronica.deserializers.DatiPagamentoDeserializer
import com.cyviren.fatturaelettronica.deserializers.DatiGeneraliDocumentoDeserializer
import com.cyviren.fatturaelettronica.deserializers.DettaglioLineeDeseralizer
import com.cyviren.fatturaelettronica.deserializers.FatturaElettronicaBodyDeserializer
import com.cyviren.fatturaelettronica.deserializers.FatturaElettronicaDeseralizer
import com.cyviren.fatturaelettronica.models.DatiGenerali
import com.cyviren.fatturaelettronica.models.DatiGeneraliDocumento
import com.cyviren.fatturaelettronica.models.DatiPagamento
import com.cyviren.fatturaelettronica.models.DettaglioLinee
import com.cyviren.fatturaelettronica.models.FatturaElettronicaBody
import com.cyviren.fatturaelettronica.models.PFatturaElettronica

/**
 * Holds one shared Gson instance built once in the companion init; the custom deserializers
 * registered there handle PFatturaElettronica, DatiGenerali, DatiGeneraliDocumento,
 * DettaglioLinee, FatturaElettronicaBody and DatiPagamento, while all other types use Gson's default reflection.
 */
class CoreGson {
    companion object {
        /**
         * Assigned once, when the companion is first accessed, so every registration below is in
         * place before any caller can read it; being a val, it cannot be replaced afterwards.
         */
        val gson: Gson

        init {
            // registerTypeAdapter binds each deserializer to exactly the class given, so a
            // subclass of one of these models would fall back to reflection unless it is
            // registered as well.
            gson = GsonBuilder()
                    .registerTypeAdapter(PFatturaElettronica::class.java, FatturaElettronicaDeseralizer())
                    .registerTypeAdapter(DatiGenerali::class.java, DatiGeneraliDeserializer())
                    .registerTypeAdapter(DatiGeneraliDocumento::class.java, DatiGeneraliDocumentoDeserializer())
                    .registerTypeAdapter(DettaglioLinee::class.java, DettaglioLineeDeseralizer())
                    .registerTypeAdapter(FatturaElettronicaBody::class.java, FatturaElettronicaBodyDeserializer())
                    .registerTypeAdapter(DatiPagamento::class.java, DatiPagamentoDeserializer())
                    .create()
        }
    }
}
