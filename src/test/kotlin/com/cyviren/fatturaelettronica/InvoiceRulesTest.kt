/*
 * Pins down the value-formatting and total rules that the invoice screens build on. Coded values
 * are rendered through parseValueForKey according to a field label, and amounts, percentages and
 * dates are reformatted. A body's shown total is chosen from the payment amount, the declared
 * total or a computed sum. GlobalTotalView is built straight from a body so that its rows can be
 * read as text, and the tests mutate the parsed sample in place between assertions.
 */
package com.cyviren.fatturaelettronica

import com.cyviren.fatturaelettronica.InvoiceScreens.eur
import com.cyviren.fatturaelettronica.InvoiceScreens.texts
import com.cyviren.fatturaelettronica.models.ScontoMaggiorazione
import com.cyviren.fatturaelettronica.ui.compact.GlobalTotalView
import com.cyviren.fatturaelettronica.utils.AppPreferences
import com.cyviren.fatturaelettronica.utils.ValueParser
import com.cyviren.fatturaelettronica.utils.parseValueForKey
import com.cyviren.fatturaelettronica.utils.removeTrailingZeros
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the invoice screens rest on: readable values, amounts, and the totals of a body. */
@RunWith(RobolectricTestRunner::class)
class InvoiceRulesTest {

    @Test
    fun valuesAreShownByTheirKeyAndUnknownOnesAsTheyAre() {
        // A known code for the label is shown as the bracketed code, a dash and its description.
        assertEquals("[TD01] - Fattura", "TD01".parseValueForKey("Tipo Documento"))
        // With the third argument false only the description is returned, and the surrounding
        // spaces are trimmed before lookup.
        assertEquals("Bonifico", ValueParser.parseValueForKey(" MP05 ", "Modalità Di Pagamento", false))
        assertEquals("[N3] - Non imponibili", " N3 ".parseValueForKey("Natura"))
        // An unknown code is returned trimmed and otherwise unchanged.
        assertEquals("TD99", " TD99 ".parseValueForKey("Tipo Documento"))
        assertEquals("RSSMRA80A01H501U", "RSSMRA80A01H501U".parseValueForKey("Codice Fiscale"))
        // Set before the amount checks because eur() appends this symbol.
        AppPreferences.currencySymbol = "€"
        // Amounts are rounded to five decimals, written with a decimal comma and followed by the
        // symbol.
        assertEquals(eur("12,34568"), "12.3456789".parseValueForKey("Importo"))
        // A short amount is padded to two decimals.
        assertEquals(eur("12,30"), " 12.3".parseValueForKey("Prezzo Totale"))
        // A value with a comma as decimal separator is not read as a number and comes out as 0.
        assertEquals("0", "12,5".parseValueForKey("Imposta"))
        assertEquals("22.00 %", "22.00".parseValueForKey("Aliquota IVA"))
        // A year-month-day date is shown as day-month-year; other shapes, such as a slash date or
        // a date with time, come out as a dash.
        assertEquals("10-05-2024", "2024-05-10".parseValueForKey("Data DDT"))
        assertEquals("-", "10/05/2024".parseValueForKey("Data"))
        assertEquals("-", "2024-05-09T12:30:00".parseValueForKey("Data Ora Ritiro"))
        // Rounding keeps at most five decimals and at least two: 1.234567 becomes 1.23457, 1.5
        // becomes 1.50, and 3 becomes 3.00.
        assertEquals(listOf("1.23457", "1.234", "1.50", "3.00", "0"),
            listOf("1.234567", "1.234", "1.5", "3", "1e3").map { it.removeTrailingZeros() })
    }

    @Test
    fun bodyTotalIsTheMatchingPaymentElseTheDeclaredTotalElseTheComputedOne() {
        val body = InvoiceScreens.invoice().pFatturaElettronica.fatturaElettronicaBody[0]
        val documento = body.datiGenerali.datiGeneraliDocumento
        // 200 - 10 % + cassa 8 + imposte 28.16 - ritenuta 24, as the payment says
        assertEquals(eur("192,16"), body.totaleFattura)
        assertFalse(body.isComputedTotal())

        // Appending a 5 % surcharge and a 2.00 discount, plus a rounding, changes the recomputed
        // total. The payment no longer matches it, so the shown total moves off 192.16.
        documento.scontoMaggiorazione = documento.scontoMaggiorazione +
            listOf(ScontoMaggiorazione("MG", "5.00", null), ScontoMaggiorazione("SC", null, "2.00"))
        documento.arrotondamento = "-0.16"
        assertEquals(eur("200,00"), body.totaleFattura)
        // A declared document total takes precedence over the computed one.
        documento.importoTotaleDocumento = "199.99"
        assertEquals(eur("199,99"), body.totaleFattura)
        assertFalse(body.isComputedTotal())
        // With no payment and no declared total, only the computed total is left, and
        // isComputedTotal flags it.
        body.datiPagamento = emptyList()
        documento.importoTotaleDocumento = null
        assertEquals(eur("200,00"), body.totaleFattura)
        assertTrue(body.isComputedTotal())
    }

    @Test
    fun globalTotalAddsSurchargesAndDiscountsUnlessALineAlreadyHoldsThem() {
        val body = InvoiceScreens.invoice().pFatturaElettronica.fatturaElettronicaBody[0]
        body.datiGenerali.datiGeneraliDocumento.scontoMaggiorazione = listOf(ScontoMaggiorazione("MG", "5.00", null),
            ScontoMaggiorazione("MG", null, "3.00"), ScontoMaggiorazione("SC", null, "15.00"))
        body.datiGenerali.datiGeneraliDocumento.arrotondamento = "0.01"
        // A new view for each read, so the rows always reflect the current state of the body.
        fun shown() = texts(GlobalTotalView(RuntimeEnvironment.getApplication()).apply { setData(body) })

        // A percentage surcharge is shown as its percent and the resulting amount: 5 % of 200.00
        // is 10.00. A fixed surcharge shows its amount twice, and a discount shows its amount
        // negated.
        assertEquals(listOf("Onorario:", eur("200,00"), "Maggiorazione (+5.00%):", eur("10,00"),
            "Maggiorazione (+${eur("3,00")}):", eur("3,00"), "Sconto (-${eur("15,00")}):", "-" + eur("15,00")),
            shown().take(8))
        // The rows between the discount and the rounding are skipped; the rounding of 0.01 ends in
        // a total of 210.17.
        assertEquals(listOf("Arrotondamento:", eur("0,01"), "Totale", eur("210,17")), shown().drop(14).take(4))

        // Lines that already carry the surcharge and the discount: the header rows are not repeated.
        body.datiBeniServizi.dettaglioLinee[0].apply { tipoCessionePrestazione = "MG"; prezzoUnitario = "3.00" }
        // With one line typed MG and another SC, the fixed 3.00 surcharge and 15.00 discount rows
        // vanish. The percentage row stays, and the cassa row follows it.
        body.datiBeniServizi.dettaglioLinee[1].apply { tipoCessionePrestazione = "SC"; prezzoUnitario = "-15.00" }
        assertEquals(listOf("Onorario:", eur("200,00"), "Maggiorazione (+5.00%):", eur("10,00"), "Contributo cassa TC22 (4.00 %):"),
            shown().take(5))
    }
}
