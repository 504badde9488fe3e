/*
 * Wraps Firebase Crashlytics to enable collection and record exceptions, and reports invoice files
 * the app could not use. For such a file, the raw text is read, cleaned and checked for an invoice
 * tag through InvoiceManager. It then goes through a masking step that replaces the contents of
 * identifying XML elements. An analytics event then says whether the format was wrong or data was
 * missing. Any failure while reading or processing is recorded in Crashlytics instead of being
 * thrown.
 */
package com.cyviren.fatturaelettronica.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.InputStream

class CrashReporting {
    companion object {
        fun prepare(context: Context) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }

        fun logException(e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        fun sendWrongFormatOrMissingSomethingReport(
            inputStream: InputStream,
            isWrongFormat: Boolean = true
        ) {
            try {
                // use closes the reader after the whole stream is read into one string.
                inputStream.bufferedReader().use { it.readText() }.let { rawText ->
                    val cleanText = InvoiceManager.removeWeirdStuff(rawText)
                    // Text without an invoice tag produces no event.
                    if (InvoiceManager.hasInvoiceTag(cleanText)) {
                        obfuscateText(InvoiceManager.filterOnlyGoodInvoiceInfo(cleanText))
                        if (isWrongFormat)
                            Analytics.sendEventWithBundle("file_wrong_format")
                        else
                            Analytics.sendEventWithBundle(
                                "file_missing_stuff",
                            )
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        fun sendMissingUriExtraReport(extras: Bundle?) {
            Analytics.sendEventWithBundle("missing_uri_extra")
        }

        private fun obfuscateText(source: String): String {
            var returnString = source
            val tagsToReplaceWithTextCouples = listOf(
                "Nome", "IdCodice", "Cognome", "Telefono", "Email", "Fax",
                "Denominazione", "CodiceDestinatario", "PECDestinatario", "IdCodice", "CodEORI",
                "Indirizzo", "NumeroCivico", "CodiceFiscale", "CAP", "Comune", "Provincia", "Nazione",
                "NumeroCivico", "Ufficio", "NumeroREA",
                "Descrizione", "CodiceValore", "SoggettoEmittente",
                "Beneficiario", "CodUfficioPostale", "CognomeQuietanzante", "NomeQuietanzante",
                "CFQuietanzante", "TitoloQuietanzante", "IstitutoFinanziario", "IBAN", "ABI",
                "CAB", "BIC", "NomeAttachment", "Attachment"
            )

            val tagsToReplaceWithOneCouples = listOf(
                "CapitaleSociale", "Numero"
            )

            // Each listed tag's content becomes Text, so <Comune>Roma</Comune> becomes
            // <Comune>Text</Comune>. The lazy group stops at the first closing tag, and because .
            // skips newlines, multi-line contents stay unchanged.
            tagsToReplaceWithTextCouples.forEach { tagName ->
                returnString = returnString.replace(
                    "<$tagName>(.*?)</$tagName>".toRegex(),
                    "<$tagName>Text</$tagName>"
                )
            }
            // These two tags get 1 instead of Text, so they still hold a number.
            tagsToReplaceWithOneCouples.forEach { tagName ->
                returnString = returnString.replace(
                    "<$tagName>(.*?)</$tagName>".toRegex(),
                    "<$tagName>1</$tagName>"
                )
            }


            // Any run of 15 or more non-'>' characters between '>' and '</' becomes Text, which
            // also catches long values in tags not listed above.
            returnString = returnString.replace(">[^>]{15,}</".toRegex(), ">Text</")
            // Every yyyy-MM-dd date between tags is set to one fixed date.
            returnString = returnString.replace(">\\d{4}-\\d{2}-\\d{2}<".toRegex(), ">2019-01-01<")

            // Removes newline characters, joining the text into one line.
            returnString = returnString.replace("\\n".toRegex(), "")
            return returnString
        }

        /**
         * Dots become underscores, giving 1_2_10.
         */
        private fun buildVersion(): String = "1.2.10".replace(".", "_")
    }
}
