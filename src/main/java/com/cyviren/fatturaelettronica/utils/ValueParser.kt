/*
 * Translates raw field values, keyed by their Italian field label, into text for display: coded
 * values such as TD01 or MP05 become Italian descriptions, and amounts, percentages and dates are
 * reformatted. Callers go through the String.parseValueForKey extension or
 * ValueParser.parseValueForKey, which trims the value and dispatches on the label. A code-table
 * lookup returns "" when it has no entry, and the dispatcher then falls back to the trimmed input.
 * Formatter branches return their own result directly and never reach that post-processing. The
 * only external state read is AppPreferences.currencySymbol, plus the JVM default locale and time
 * zone.
 */
package com.cyviren.fatturaelettronica.utils

import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

/**
 * Holds no instance state; every member sits in the companion object, so the class is used as
 * ValueParser.parseValueForKey without constructing it.
 */
class ValueParser {

    companion object {

        /**
         * The key must equal one of the labels exactly, including case and accented letters; an
         * unknown key leaves parsedVal empty and returns the trimmed value unchanged. Worked
         * example: key "Tipo Documento", value " TD04 ", showOriginal true → trimmed "TD04" →
         * "nota di credito" → capitalized and prefixed → "[TD04] - Nota di credito".
         */
        fun parseValueForKey(originalValue: String, key: String, showOriginal: Boolean): String {
            var parsedVal = ""
            // Trimming first means every lookup and formatter sees the bare code, and the fallback
            // result is trimmed as well.
            val originalVal = originalValue.trim()

            // Code-table branches only assign parsedVal and continue to the prefix and
            // capitalization step below; amount, percentage and date branches return at once, so
            // they are never prefixed or capitalized whatever showOriginal says.
            when (key) {
                "Formato Trasmissione" -> {
                    parsedVal = parseFormatoTrasmissione(originalVal)
                }
                "Socio Unico" -> {
                    parsedVal = parseSocioUnico(originalVal)
                }
                "Stato Liquidazione" -> {
                    parsedVal = parseStatoLiquidazione(originalVal)
                }
                "Soggetto Emittente" -> {
                    parsedVal = parseSoggettoEmittente(originalVal)
                }
                "Tipo Ritenuta" -> {
                    parsedVal = parseTipoRitenuta(originalVal)
                }
                "Sconto o Maggiorazione" -> {
                    parsedVal = parseScontoMaggiorazione(originalVal)
                }
                "Tipo Cessione Prestazione" -> {
                    parsedVal = parseTipoCessionePrestazione(originalVal)
                }
                "Esigibilità IVA" -> {
                    parsedVal = parseEsigibilitaIVA(originalVal)
                }
                "Condizioni Pagamento" -> {
                    parsedVal = parseCondizioniPagamento(originalVal)
                }
                "Tipo Documento" -> {
                    parsedVal = parseTipoDocumento(originalVal)
                }
                "Regime Fiscale" -> {
                    parsedVal = parseRegimeFiscale(originalVal)
                }
                "Tipo Cassa" -> {
                    parsedVal = parseTipoCassa(originalVal)
                }
                "Natura" -> {
                    parsedVal = parseNatura(originalVal)
                }
                "Modalità Di Pagamento" -> {
                    parsedVal = parseModalitaPagamento(originalVal)
                }
                "Importo Totale Documento",
                "Prezzo Totale",
                "Prezzo Unitario",
                "Importo",
                "Imposta",
                "Sconto Pagamento Anticipato",
                "Penalità Pagamenti Ritardati",
                "Imponibile Cassa",
                "Importo Contributo Cassa",
                "Importo Ritenuta",
                "Imponibile Importo",
                "Importo Bollo",
                "Spese Accessorie",
                "Arrotondamento",
                "Importo Pagamento" -> {
                    // With no receiver given, this resolves to the one-argument top-level wrapper
                    // at the end of the file. Text that is not a plain decimal number comes back
                    // as "0".
                    return formatDefaultCurrency(originalVal)
                }
                "Aliquota IVA",
                "Aliquota Cassa",
                "Percentuale",
                "Aliquota Ritenuta" -> {
                    // No numeric check is made here: "22.00" becomes "22.00 %", and non-numeric
                    // text gets the suffix just the same.
                    return formatDefaultPerc(originalVal)
                }
                "Data",
                "Riferimento Data",
                "Data Fine Periodo",
                "Data Inizio Periodo",
                "Data Inizio Trasporto",
                "Data DDT",
                "Data Scadenza Pagamento",
                "Data Fattura Principale",
                "Data Termini Di Pagamento",
                "Data Decorrenza Penale",
                "Data Limite Pagamento Anticipato",
                "Data Iscrizione Albo" -> {
                    // Expects the yyyy-MM-dd form; when parsing fails the caller receives "-", not
                    // the original text.
                    return formatDefaultDate(originalVal)
                }
                "Data Ora Consegna",
                "Data Ora Ritiro" -> {
                    // The input must carry milliseconds and a zone offset to parse; otherwise the
                    // result is "-".
                    return formatDefaultDateAndTime(originalVal)
                }
                "Divisa" -> {
                    // The value must be an ISO 4217 currency code, because Currency.getInstance
                    // throws IllegalArgumentException for any code it does not recognise, and
                    // nothing here catches it.
                    val currency = Currency.getInstance(originalVal)
                    // The symbol is resolved for the default display locale, so the same code can
                    // show a different symbol on devices with different locales.
                    parsedVal = currency.symbol
                }
            }

            var debugTxt = ""

            // The prefix is built whenever showOriginal is true, but it is only used in the
            // translated branch below.
            if (showOriginal) {
                debugTxt = "[$originalVal] - "
            }

            // An empty parsedVal means either an unknown key or a code missing from its table. In
            // both cases the trimmed input is returned without the "[code] - " prefix, even when
            // showOriginal is true.
            if (parsedVal.isNotEmpty()) {
                // capitalize upper-cases only the first character, so lower-case table entries
                // such as "bonifico" display as "Bonifico". Because the prefix is added before it,
                // the capital letter follows "] - ".
                parsedVal = debugTxt + parsedVal.capitalize()
            } else {
                parsedVal = originalVal
            }

            return parsedVal
        }

        /**
         * Like every parse* lookup below, this matches the trimmed code exactly and
         * case-sensitively, and returns "" for anything else. parseValueForKey treats that "" as
         * "not translated".
         */
        fun parseFormatoTrasmissione(value: String): String {
            var parsedVal = ""
            when (value) {
                "FPA12" -> {
                    parsedVal = "Fattura verso PA"
                }
                "FPR12" -> {
                    parsedVal = "Fattura verso privati"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Two codes are recognised, SU and SM; lower-case or any other text yields "".
         */
        fun parseSocioUnico(value: String): String {
            var parsedVal = ""
            when (value) {
                "SU" -> {
                    parsedVal = "Socio unico"
                }
                "SM" -> {
                    parsedVal = "Più soci"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Recognises LS and LN only; any other value yields "" and is shown raw by the dispatcher.
         */
        fun parseStatoLiquidazione(value: String): String {
            var parsedVal = ""
            when (value) {
                "LS" -> {
                    parsedVal = "In liquidazione"
                }
                "LN" -> {
                    parsedVal = "Non in liquidazione"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Recognises CC and TZ only; any other value yields "".
         */
        fun parseSoggettoEmittente(value: String): String {
            var parsedVal = ""
            when (value) {
                "CC" -> {
                    parsedVal = "Cessionario / Committente"
                }
                "TZ" -> {
                    parsedVal = "Terzo"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Recognises RT01 and RT02 only, so any other withholding code is displayed as the raw
         * code.
         */
        fun parseTipoRitenuta(value: String): String {
            var parsedVal = ""
            when (value) {
                "RT01" -> {
                    parsedVal = "Ritenuta persone fisiche"
                }
                "RT02" -> {
                    parsedVal = "Ritenuta persone giuridiche"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * SC maps to "Sconto" here and in parseTipoCessionePrestazione; the key passed to
         * parseValueForKey decides which table is consulted.
         */
        fun parseScontoMaggiorazione(value: String): String {
            var parsedVal = ""
            when (value) {
                "SC" -> {
                    parsedVal = "Sconto"
                }
                "MG" -> {
                    parsedVal = "Maggiorazione"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Four codes are recognised (SC, AC, AB, PR); anything else yields "".
         */
        fun parseTipoCessionePrestazione(value: String): String {
            var parsedVal = ""
            when (value) {
                "SC" -> {
                    parsedVal = "Sconto"
                }
                "AC" -> {
                    parsedVal = "Spesa accessoria"
                }
                "AB" -> {
                    parsedVal = "Abbuono"
                }
                "PR" -> {
                    parsedVal = "Premio"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Three codes are recognised (I, D, S). The first two texts spell the accented letter as a
         * plain a followed by a combining accent character, so string comparisons against a
         * precomposed spelling will not match.
         */
        fun parseEsigibilitaIVA(value: String): String {
            var parsedVal = ""
            when (value) {
                "I" -> {
                    parsedVal = "IVA ad esigibilita\u0300 immediata"
                }
                "D" -> {
                    parsedVal = "IVA ad esigibilita\u0300 differita"
                }
                "S" -> {
                    parsedVal = "Scissione dei pagamenti"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Recognises TP01, TP02 and TP03; other values yield "".
         */
        fun parseCondizioniPagamento(value: String): String {
            var parsedVal = ""
            when (value) {
                "TP01" -> {
                    parsedVal = "Pagamento a rate"
                }
                "TP02" -> {
                    parsedVal = "Pagamento completo"
                }
                "TP03" -> {
                    parsedVal = "Anticipo"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Only the codes listed below are translated; any other RF code returns "" and reaches the
         * user unchanged.
         */
        fun parseRegimeFiscale(value: String): String {
            var parsedVal = ""
            when (value) {
                "RF01" -> {
                    parsedVal = "Ordinario"
                }
                "RF02" -> {
                    parsedVal = "Contribuenti minimi (art.1, c.96-117, L. 244/07)"
                }
                "RF04" -> {
                    parsedVal = "Agricoltura e attività connesse e pesca (artt.34 e 34-bis, DPR 633/72)"
                }
                "RF05" -> {
                    parsedVal = "Vendita sali e tabacchi (art.74, c.1, DPR. 633/72)"
                }
                "RF06" -> {
                    parsedVal = "Commercio fiammiferi (art.74, c.1, DPR  633/72)"
                }
                "RF07" -> {
                    parsedVal = "Editoria (art.74, c.1, DPR  633/72)"
                }
                "RF08" -> {
                    parsedVal = "Gestione servizi telefonia pubblica (art.74, c.1, DPR 633/72)"
                }
                "RF09" -> {
                    parsedVal = "Rivendita documenti di trasporto pubblico e di sosta (art.74, c.1, DPR  633/72)"
                }
                "RF10" -> {
                    parsedVal = "Intrattenimenti, giochi e altre attività di cui alla tariffa allegata al DPR 640/72 (art.74, c.6, DPR 633/72)"
                }
                "RF11" -> {
                    parsedVal = "Agenzie viaggi e turismo (art.74-ter, DPR 633/72)"
                }
                "RF12" -> {
                    parsedVal = "Agriturismo (art.5, c.2, L. 413/91)"
                }
                "RF13" -> {
                    parsedVal = "Vendite a domicilio (art.25-bis, c.6, DPR  600/73)"
                }
                "RF14" -> {
                    parsedVal = "Rivendita beni usati, oggetti d’arte, d’antiquariato o da collezione (art.36, DL 41/95)"
                }
                "RF15" -> {
                    parsedVal = "Agenzie di vendite all’asta di oggetti d’arte, antiquariato o da collezione (art.40-bis, DL 41/95)"
                }
                "RF16" -> {
                    parsedVal = "IVA per cassa P.A. (art.6, c.5, DPR 633/72)"
                }
                "RF17" -> {
                    parsedVal = "IVA per cassa (art. 32-bis, DL 83/2012)"
                }
                "RF18" -> {
                    parsedVal = "Altro"
                }
                "RF19" -> {
                    parsedVal = "Regime forfettario (art.1, c.54-89, L. 190/2014)"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Covers TC01 through TC22 consecutively; codes outside that range yield "".
         */
        fun parseTipoCassa(value: String): String {
            var parsedVal = ""
            when (value) {
                "TC01" -> {
                    parsedVal = "Cassa nazionale previdenza e assistenza avvocati e procuratori legali"
                }
                "TC02" -> {
                    parsedVal = "Cassa previdenza dottori commercialisti"
                }
                "TC03" -> {
                    parsedVal = "Cassa previdenza e assistenza geometri"
                }
                "TC04" -> {
                    parsedVal = "Cassa nazionale previdenza e assistenza ingegneri e architetti liberi professionisti"
                }
                "TC05" -> {
                    parsedVal = "Cassa nazionale del notariato"
                }
                "TC06" -> {
                    parsedVal = "Cassa nazionale previdenza e assistenza ragionieri e periti commerciali"
                }
                "TC07" -> {
                    parsedVal = "Ente nazionale assistenza agenti e rappresentanti di commercio (ENASARCO)"
                }
                "TC08" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza consulenti del lavoro (ENPACL)"
                }
                "TC09" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza medici (ENPAM)"
                }
                "TC10" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza farmacisti (ENPAF)"
                }
                "TC11" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza veterinari (ENPAV)"
                }
                "TC12" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza impiegati dell'agricoltura (ENPAIA)"
                }
                "TC13" -> {
                    parsedVal = "Fondo previdenza impiegati imprese di spedizione e agenzie marittime"
                }
                "TC14" -> {
                    parsedVal = "Istituto nazionale previdenza giornalisti italiani (INPGI)"
                }
                "TC15" -> {
                    parsedVal = "Opera nazionale assistenza orfani sanitari italiani (ONAOSI)"
                }
                "TC16" -> {
                    parsedVal = "Cassa autonoma assistenza integrativa giornalisti italiani (CASAGIT)"
                }
                "TC17" -> {
                    parsedVal = "Ente previdenza periti industriali e periti industriali laureati (EPPI)"
                }
                "TC18" -> {
                    parsedVal = "Ente previdenza e assistenza pluricategoriale (EPAP)"
                }
                "TC19" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza biologi (ENPAB)"
                }
                "TC20" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza professione infermieristica (ENPAPI)"
                }
                "TC21" -> {
                    parsedVal = "Ente nazionale previdenza e assistenza psicologi (ENPAP)"
                }
                "TC22" -> {
                    parsedVal = "INPS"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Covers N1 through N7 only; a code with a suffix, such as N2 followed by more characters,
         * does not match exactly and yields "".
         */
        fun parseNatura(value: String): String {
            var parsedVal = ""
            when (value) {
                "N1" -> {
                    parsedVal = "Escluse ex art. 15"
                }
                "N2" -> {
                    parsedVal = "Non soggette"
                }
                "N3" -> {
                    parsedVal = "non imponibili"
                }
                "N4" -> {
                    parsedVal = "esenti"
                }
                "N5" -> {
                    parsedVal = "regime del margine / IVA non esposta in fattura"
                }
                "N6" -> {
                    parsedVal = "inversione contabile (per le operazioni in reverse charge ovvero " +
                            "nei casi di autofatturazione per acquisti extra UE di servizi ovvero " +
                            "per importazioni di beni nei soli casi previsti"
                }
                "N7" -> {
                    parsedVal = "IVA assolta in altro stato UE (vendite a distanza ex art. 40 c. 3 e 4 " +
                            "e art. 41 c. 1 lett. b,  DL 331/93; prestazione di servizi di " +
                            "telecomunicazioni, tele-radiodiffusione ed elettronici ex art. 7-sexies " +
                            "lett. f, g, art. 74-sexies DPR 633/72)"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Covers MP01 through MP22 consecutively. Several entries start lower-case and rely on
         * capitalize in parseValueForKey for display.
         */
        fun parseModalitaPagamento(value: String): String {
            var parsedVal = ""
            when (value) {
                "MP01" -> {
                    parsedVal = "Contanti"
                }
                "MP02" -> {
                    parsedVal = "Assegno"
                }
                "MP03" -> {
                    parsedVal = "assegno circolare"
                }
                "MP04" -> {
                    parsedVal = "contanti presso Tesoreria"
                }
                "MP05" -> {
                    parsedVal = "bonifico"
                }
                "MP06" -> {
                    parsedVal = "vaglia cambiario"
                }
                "MP07" -> {
                    parsedVal = "bollettino bancario"
                }
                "MP08" -> {
                    parsedVal = "carta di pagamento"
                }
                "MP09" -> {
                    parsedVal = "RID"
                }
                "MP10" -> {
                    parsedVal = "RID utenze"
                }
                "MP11" -> {
                    parsedVal = "RID veloce"
                }
                "MP12" -> {
                    parsedVal = "RIBA"
                }
                "MP13" -> {
                    parsedVal = "MAV"
                }
                "MP14" -> {
                    parsedVal = "quietanza erario"
                }
                "MP15" -> {
                    parsedVal = "giroconto su conti di contabilità speciale"
                }
                "MP16" -> {
                    parsedVal = "domiciliazione bancaria"
                }
                "MP17" -> {
                    parsedVal = "domiciliazione postale"
                }
                "MP18" -> {
                    parsedVal = "bollettino di c/c postale"
                }
                "MP19" -> {
                    parsedVal = "SEPA Direct Debit"
                }
                "MP20" -> {
                    parsedVal = "SEPA Direct Debit CORE"
                }
                "MP21" -> {
                    parsedVal = "SEPA Direct Debit B2B"
                }
                "MP22" -> {
                    parsedVal = "Trattenuta su somme già riscosse"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

        /**
         * Covers TD01 through TD06 only; other document types are shown as the raw code.
         */
        fun parseTipoDocumento(value: String): String {
            var parsedVal = ""
            when (value) {
                "TD01" -> {
                    parsedVal = "Fattura"
                }
                "TD02" -> {
                    parsedVal = "Acconto/anticipo su fattura"
                }
                "TD03" -> {
                    parsedVal = "acconto/anticipo su parcella "
                }
                "TD04" -> {
                    parsedVal = "nota di credito"
                }
                "TD05" -> {
                    parsedVal = "nota di debito"
                }
                "TD06" -> {
                    parsedVal = "parcella"
                }
                else -> {
                    parsedVal = ""
                }
            }
            return parsedVal
        }

    }

}

/**
 * Defaults showOriginal to true, so "TD01".parseValueForKey("Tipo Documento") yields "[TD01] -
 * Fattura".
 */
fun String.parseValueForKey(key: String, showOriginal: Boolean = true): String {
    return ValueParser.parseValueForKey(this, key, showOriginal)
}

/**
 * Rearranges a yyyy-MM-dd value into dd-MM-yyyy, using the same digits in reverse order; any parse
 * failure yields "-".
 */
fun String.formatDefaultDate(): String {
    val date = this.trim()
    // Both formatters are created per call, so no SimpleDateFormat instance, which keeps mutable
    // parse state, is shared between threads.
    val sdfInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    try {

        // SimpleDateFormat is lenient by default and parse(String) need not consume the whole
        // text. A day 30 in February therefore rolls over into March instead of failing, and
        // trailing characters after the day are ignored.
        val dateObject = sdfInput.parse(date)
        val sdfOutput = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        return sdfOutput.format(dateObject)
    } catch (e: Exception) {
        // The exception is handed to CrashReporting.logException before the "-" placeholder is
        // returned, so bad input is reported rather than thrown to the caller.
        CrashReporting.logException(e)
        return "-"
    }
}

/**
 * Turns a timestamp such as yyyy-MM-ddTHH:mm:ss.SSS+01:00 into dd-MM-yyyy HH:mm; seconds and
 * milliseconds are dropped from the output.
 */
fun String.formatDefaultDateAndTime(): String {
    val date = this.trim()

    // XXX accepts an offset such as +01:00 or Z. A timestamp without the .SSS part does not match
    // this pattern, so it fails and yields "-".
    val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
    try {

        val dateObject = sdfInput.parse(date)
        // The parsed Date is an instant, and this formatter uses the JVM default time zone. A
        // +01:00 input is therefore shown shifted by the difference between that offset and the
        // device zone.
        val sdfOutput = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())

        return sdfOutput.format(dateObject)
    } catch (e: Exception) {
        CrashReporting.logException(e)
        return "-"
    }
}

/**
 * Formats a decimal amount with an Italian comma separator and the configured currency symbol,
 * keeping at least two and at most five fraction digits.
 */
fun String.formatDefaultCurrency(): String {
    val amount = this.trim()

    // Accepts only an optional minus sign, digits and an optional dot-fraction. "1,50", "+3",
    // "1e5" and "" all return "0" with no symbol attached.
    if (!amount.matches(Regex("-?\\d+(\\.\\d+)?"))) {
        return "0"
    }

    // The number of digits shown is decided from Double.toString of this value, not from the input
    // text, so input digits beyond what the double keeps are not counted.
    val amountDouble = this.removeTrailingZeros().toDouble()

    /*
    * Per quanto riguarda le cifre significative
    * */
    return if (amountDouble.toString().contains(".")
        && amountDouble.toString().split(".").last().length > 2
    ) {
        // Reached only when the double's text has more than two fraction digits, so maxFraction is
        // 3, 4 or 5. For example, "1.23456789" gives 8 fraction digits, capped to 5, which
        // displays as "1,23457" followed by the symbol.
        val maxFraction = minOf(5, amountDouble.toString().split(".").last().length)

        String.format(
            Locale.ITALIAN,
            "%." + maxFraction + "f %s",
            amountDouble,
            AppPreferences.currencySymbol
        )
    } else {
        // Covers whole numbers and one- or two-digit fractions. "1234.5" → 1234.5 → "1234,50"
        // followed by the symbol; %f without the comma flag adds no thousands grouping.
        String.format(
            Locale.ITALIAN,
            "%.2f %s",
            amountDouble,
            AppPreferences.currencySymbol
        )
    }
}

/**
 * Only trims and appends " %"; the value is neither validated nor reformatted, so a dot separator
 * stays a dot.
 */
fun String.formatDefaultPerc(): String {
    return "${this.trim()} %"
}

// Callers use both forms: value.formatDefaultX() and formatDefaultX(value).
@JvmName("formatDefaultDateOf") fun formatDefaultDate(value: String) = value.formatDefaultDate()
/**
 * The JvmName annotations are needed because each extension and its plain-argument twin both
 * compile to a static method taking one String in the same file class; without distinct JVM names,
 * those signatures would clash.
 */
@JvmName("formatDefaultDateAndTimeOf") fun formatDefaultDateAndTime(value: String) = value.formatDefaultDateAndTime()
@JvmName("formatDefaultCurrencyOf") fun formatDefaultCurrency(value: String) = value.formatDefaultCurrency()
@JvmName("formatDefaultPercOf") fun formatDefaultPerc(value: String) = value.formatDefaultPerc()
