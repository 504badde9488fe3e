/*
 * Drives the main screen's invoice list end to end under Robolectric. Two sample XML files are
 * copied into the stored-invoices folder and the list is read row by row. A tap is checked to
 * start the compact screen with the parsed invoice, and long presses delete both files through the
 * bottom sheet. Every step runs on one activity, so each assertion depends on what the earlier
 * deletions left behind.
 */
package com.cyviren.fatturaelettronica

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyviren.fatturaelettronica.InvoiceSteps.PLAIN
import com.cyviren.fatturaelettronica.InvoiceSteps.TWO_BODIES
import com.cyviren.fatturaelettronica.InvoiceSteps.click
import com.cyviren.fatturaelettronica.InvoiceSteps.idle
import com.cyviren.fatturaelettronica.InvoiceSteps.invoiceOf
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.InvoiceSteps.stored
import com.cyviren.fatturaelettronica.InvoiceSteps.texts
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J2: the stored invoices in the list; tap opens, long press deletes. */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {

    @Test
    fun rowsShowStoredInvoicesTapOpensLongPressDeletes() {
        // Distinct modification times fix which file is older, and the expected rows put that
        // older file at index 0.
        stored(PLAIN).setLastModified(1_000_000)
        stored(TWO_BODIES).setLastModified(2_000_000)
        // A PDF with the same base name as the first invoice; the last assertion expects deleting
        // that invoice to remove this file too.
        val pdf = File(InvoiceManager.getPdfDirectoryPath(), "IT01234567890_FPR01.pdf").apply { writeText("%PDF") }

        val main = startMain()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        // Each row reads file name, supplier name over number and date, then the total with the
        // currency symbol.
        assertEquals(listOf(PLAIN, "Società Alpha S.r.l.\n123/18-03-2024", "61.00 €"), texts(list.getChildAt(0)))
        // A file with two bodies shows the body count in place of a document number.
        assertEquals(listOf(TWO_BODIES, "Mario Rossi\n2 Documenti", "1142.00 €"), texts(list.getChildAt(1)))

        list.getChildAt(0).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(CompactInvoiceActivity::class.java.name, open.component!!.className)
        // A tap on a stored row passes body index 0, while a file picked with + passes -1; the -9
        // default makes a missing extra fail.
        assertEquals(0, open.getIntExtra("INTENT_BODY_INDEX", -9))
        assertEquals("123", invoiceOf(open).pFatturaElettronica.fatturaElettronicaBody[0].datiGenerali.datiGeneraliDocumento.numero)

        list.getChildAt(1).performLongClick()
        val sheet = ShadowDialog.getLatestDialog()
        // InvoiceSteps.texts keeps empty TextViews, hence the filter; the sheet is titled with the
        // file name.
        assertEquals(listOf(TWO_BODIES, "Condividi", "Elimina"), texts(sheet.window!!.decorView).filter { it.isNotEmpty() })
        click(sheet.window!!.decorView, "Elimina")
        // Draining the main looper lets the deletion's pending work finish before the row count is
        // read.
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(File(InvoiceManager.getXmlDirectoryPath(), TWO_BODIES).exists())

        // After the first deletion the remaining invoice has moved up to index 0.
        list.getChildAt(0).performLongClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Elimina")
        idle()
        // With no invoices left, the empty layout replaces the list, the XML folder is empty and
        // the PDF sharing the deleted invoice's base name is gone.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(View.GONE, list.visibility)
        assertEquals(0, File(InvoiceManager.getXmlDirectoryPath()).list()!!.size)
        assertFalse(pdf.exists())
    }
}
