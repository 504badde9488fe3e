/*
 * Tests saving an invoice from CompactInvoiceActivity, reopening it from MainActivity's list and
 * deleting it, and the free plan's limit on stored invoices. The compact view shows the store
 * button or the delete button depending on whether the XML is in the XML folder, and visible reads
 * that state.
 */
package com.cyviren.fatturaelettronica

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.cyviren.fatturaelettronica.InvoiceSteps.PLAIN
import com.cyviren.fatturaelettronica.InvoiceSteps.TWO_BODIES
import com.cyviren.fatturaelettronica.InvoiceSteps.dialog
import com.cyviren.fatturaelettronica.InvoiceSteps.openCompact
import com.cyviren.fatturaelettronica.InvoiceSteps.sample
import com.cyviren.fatturaelettronica.InvoiceSteps.startCompact
import com.cyviren.fatturaelettronica.InvoiceSteps.startMain
import com.cyviren.fatturaelettronica.InvoiceSteps.stored
import com.cyviren.fatturaelettronica.activities.CompactInvoiceActivity
import com.cyviren.fatturaelettronica.activities.PricingActivity
import com.cyviren.fatturaelettronica.utils.InvoiceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: save and delete from the compact view, and the plan's limit. */
@RunWith(RobolectricTestRunner::class)
class StoreDeleteTest {

    private fun CompactInvoiceActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun savedInvoiceComesBackInTheListAndIsDeletedFromItsView() {
        val compact = openCompact(sample(PLAIN))
        assertTrue(compact.visible(R.id.storeButton))
        assertFalse(compact.visible(R.id.deleteButton))
        // Saving writes the XML into the XML folder and swaps the store button for the delete
        // button.
        compact.findViewById<View>(R.id.storeButton).performClick()
        assertTrue(File(InvoiceManager.getXmlDirectoryPath(), PLAIN).exists())
        assertFalse(compact.visible(R.id.storeButton))
        assertTrue(compact.visible(R.id.deleteButton))

        val main = startMain()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The saved file is the only entry, so the first child is this invoice.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        val again = startCompact(shadowOf(main).nextStartedActivity)
        assertTrue(again.visible(R.id.deleteButton))
        again.findViewById<View>(R.id.deleteButton).performClick()
        assertEquals("Elimina documento", dialog().titleView.text.toString())
        // Confirming removes the file and finishes the view.
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertFalse(File(InvoiceManager.getXmlDirectoryPath(), PLAIN).exists())
        assertTrue(again.isFinishing)
    }

    @Test
    fun atTheFreeLimitSavingShowsTheLimitDialog() {
        (1..5).forEach { stored(PLAIN, "copia$it.xml") }
        // With five files already stored, the free limit of 5 is reached, so this sixth save is
        // refused.
        val compact = openCompact(sample(TWO_BODIES))
        compact.findViewById<View>(R.id.storeButton).performClick()
        assertEquals("Limite raggiunto", dialog().titleView.text.toString())
        // The refused invoice is not written, and the store button stays visible.
        assertFalse(File(InvoiceManager.getXmlDirectoryPath(), TWO_BODIES).exists())
        assertTrue(compact.visible(R.id.storeButton))
        // The neutral button leads to the plans screen.
        dialog().getActionButton(DialogAction.NEUTRAL).performClick()
        assertEquals(PricingActivity::class.java.name, shadowOf(compact).nextStartedActivity.component!!.className)
    }
}
