/*
 * Checks the parsing rules of InvoiceManager directly, without starting a screen. Text is written
 * to a fresh temporary file and passed through clearXmlAndCreateInvoice, which cleans the bytes,
 * cuts out the invoice element and builds the model. The checks cover the stripping of control
 * characters and surrounding envelope text, acceptance of any prefix or none on the root element,
 * and mapping of repeated and single elements alike to lists.
 */
package com.cyviren.fatturaelettronica

import android.net.Uri
import com.cyviren.fatturaelettronica.InvoiceSteps.PLAIN
import com.cyviren.fatturaelettronica.InvoiceSteps.TWO_BODIES
import com.cyviren.fatturaelettronica.InvoiceSteps.sample
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the opening jobs rest on: cleaning, root prefixes, one element against several. */
@RunWith(RobolectricTestRunner::class)
class InvoiceReadingTest {
    /**
     * Gives each read its own new file, deleted after the test.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * The sample's text, which the tests edit with string replacements before each read.
     */
    private val plain = sample(PLAIN).readText()

    /**
     * Returns null when the text holds no invoice root element, as the last check of the prefix
     * test relies on.
     */
    private fun read(text: String): FatturaElettronica? =
        InvoiceManager.clearXmlAndCreateInvoice(Uri.fromFile(folder.newFile().apply { writeText(text) }), false)

    private fun FatturaElettronica.body(i: Int = 0) = pFatturaElettronica.fatturaElettronicaBody[i]

    @Test
    fun cleaningKeepsOnlyTheInvoiceElement() {
        // Bytes before the first tag and after the last one go, and so do control characters
        // inside the markup, like the one within x.
        assertEquals("<a>x</a>", InvoiceManager.removeWeirdStuff("\uFEFFbytes\u0000<a>x\u0007</a>\r\nfirma\u0001"))
        // Only the prefixed root element and its content survive; the XML declaration, the
        // enclosing envelope and the trailing signature are dropped.
        assertEquals("<ns0:FatturaElettronica v=\"1\"><b/></ns0:FatturaElettronica>", InvoiceManager.filterOnlyGoodInvoiceInfo(
            "<?xml version=\"1.0\"?><busta><ns0:FatturaElettronica v=\"1\"><b/></ns0:FatturaElettronica><ds:Signature/></busta>"))

        // Junk on both sides plus a control character inside a line description, as a signed or
        // damaged file can carry.
        val dirty = "\uFEFF\u0003garbage" + plain.replace("Toner nero", "Toner\u0008 nero") + "\u0000\u0004trailing signature"
        val invoice = read(dirty)!!
        // The control character is gone from the second line's description after parsing.
        assertEquals("Toner nero", invoice.body().datiBeniServizi.dettaglioLinee[1].descrizione)
        assertTrue(invoice.hasCorrectFormat())
    }

    @Test
    fun anyRootPrefixOrNoneIsAnInvoiceAndOnlyTheRootCounts() {
        // No prefix, a common one and an arbitrary one must all parse to the same header and body.
        for (prefix in listOf("", "ns2:", "b:")) {
            val invoice = read(plain.replace("p:FatturaElettronica", "${prefix}FatturaElettronica"))!!
            // The prefix is the assertion message, so a failure names the case.
            assertEquals(prefix, "Società Alpha S.r.l.", invoice.pFatturaElettronica.fatturaElettronicaHeader
                .cedentePrestatore.datiAnagrafici.anagrafica.denominazione)
            assertEquals(prefix, "123", invoice.body().datiGenerali.datiGeneraliDocumento.numero)
        }
        // Header and body element names alone are not enough; the root element itself must appear.
        assertFalse(InvoiceManager.hasInvoiceTag("<FatturaElettronicaHeader><FatturaElettronicaBody/></FatturaElettronicaHeader>"))
        // A body without the root element reads as no invoice.
        assertNull(read("<Lotto><FatturaElettronicaBody><Numero>1</Numero></FatturaElettronicaBody></Lotto>"))
    }

    @Test
    fun oneElementAndSeveralBothBecomeLists() {
        // The sample is stored in ISO-8859-1; it is decoded as such and its declaration is
        // rewritten, because writeText saves the text as UTF-8.
        val two = read(sample(TWO_BODIES).readText(Charsets.ISO_8859_1).replace("ISO-8859-1", "UTF-8"))!!
        assertEquals(2, two.pFatturaElettronica.fatturaElettronicaBody.size)
        val ddt = two.body(0).datiGenerali.datiDDT
        assertEquals(listOf("12", "13"), ddt.map { it.numeroDDT })
        assertEquals(listOf("1", "2"), ddt[0].riferimentoNumeroLinea)
        assertEquals(listOf("TP02", "TP03"), two.body(1).datiPagamento.map { it.condizioniPagamento })
        assertEquals(listOf("Assistenza remota"), two.body(1).datiBeniServizi.dettaglioLinee.map { it.descrizione })

        val plainInvoice = read(plain)!!
        assertEquals(1, plainInvoice.pFatturaElettronica.fatturaElettronicaBody.size)
        assertEquals(listOf("Fornitura di marzo", "Riferimento ordine 77"), plainInvoice.body().datiGenerali.datiGeneraliDocumento.causale)
        assertEquals(2, plainInvoice.body().datiBeniServizi.dettaglioLinee.size)
        // A single purchase-order block still becomes a list of one, and its one line reference
        // becomes a one-item list too.
        assertEquals(listOf("1"), plainInvoice.body().datiGenerali.datiOrdineAcquisto.single().riferimentoNumeroLinea)
        assertEquals("info@alpha.example", plainInvoice.pFatturaElettronica.fatturaElettronicaHeader.cedentePrestatore.contatti.email)
        // An absent optional section is an empty list.
        val lines = plainInvoice.body().datiBeniServizi.dettaglioLinee
        for (absent in listOf(plainInvoice.body().allegati, plainInvoice.body().datiGenerali.datiContratto,
                plainInvoice.body().datiGenerali.datiGeneraliDocumento.datiCassaPrevidenziale, lines[0].scontoMaggiorazione, lines[1].codiceArticolo))
            assertTrue(absent.isEmpty())
        // Dropping the second Causale leaves one element, which still comes back as a list.
        val one = read(plain.replace("<Causale>Riferimento ordine 77</Causale>", ""))!!
        assertEquals(listOf("Fornitura di marzo"), one.body().datiGenerali.datiGeneraliDocumento.causale)
    }
}
