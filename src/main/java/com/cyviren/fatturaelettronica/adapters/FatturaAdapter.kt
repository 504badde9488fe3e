/*
 * Shows a list of electronic invoices in a RecyclerView. Binding only assigns the invoice at the
 * row's position to the holder, and the holder's property setter fills in the file name, a
 * supplier-identifier description and the total. Taps and long presses on a row are passed to the
 * two callbacks together with the invoice the holder shows at that moment.
 */
package com.cyviren.fatturaelettronica.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyviren.fatturaelettronica.databinding.ItemFatturaBinding
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.utils.formatDefaultDate

class FatturaAdapter(val fatture: List<FatturaElettronica>,
                     val clickListener: (FatturaElettronica) -> Unit,
                     val longClickListener: (FatturaElettronica) -> Boolean) : RecyclerView.Adapter<FatturaAdapter.FatturaViewHolder>() {

    override fun onBindViewHolder(holder: FatturaViewHolder, position: Int) {
        // Assigning the property runs its setter, which does all the view updates for the row.
        holder.fattura = fatture[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FatturaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed so that the root's layout params resolve, while attachToParent is
        // false because RecyclerView adds the row itself.
        val binding = ItemFatturaBinding.inflate(inflater, parent, false)
        return FatturaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return fatture.size
    }

    inner class FatturaViewHolder(val binding: ItemFatturaBinding) : RecyclerView.ViewHolder(binding.root) {
        var fattura: FatturaElettronica? = null
            set(value) {
                field = value
                value?.let {
                    binding.titleTextView.text = it.fileName
                    val anagrafica = it.pFatturaElettronica.fatturaElettronicaHeader.cedentePrestatore.datiAnagrafici.anagrafica
                    // With several bodies only the supplier and the body count appear, so 3 bodies
                    // gives "identifier\n3 Documenti". Otherwise the first body's number and
                    // formatted date follow the identifier.
                    if (it.hasMultipleBodies()) {
                        binding.descriptionTextView.text = String.format("%s\n%d Documenti", anagrafica.identifier, it.pFatturaElettronica.fatturaElettronicaBody.size)
                    } else {
                        // Only reached when hasMultipleBodies is false, and index 0 needs at least
                        // one body in the list.
                        val datiGeneraliDocumento = it.pFatturaElettronica.fatturaElettronicaBody[0].datiGenerali.datiGeneraliDocumento
                        binding.descriptionTextView.text = anagrafica.identifier + "\n" + datiGeneraliDocumento.numero + "/" +
                                formatDefaultDate(datiGeneraliDocumento.data)
                    }
                    binding.totaleTextView.text = it.totaleGlobale
                }
            }

        init {
            binding.root.setOnClickListener {
                // The property is read at tap time, so a recycled holder reports the invoice it
                // currently shows.
                fattura?.let(clickListener)
            }
            binding.root.setOnLongClickListener {
                fattura?.run {
                    longClickListener(this)
                }
                // The long press counts as handled whenever an invoice is bound, whatever the
                // listener returns.
                return@setOnLongClickListener fattura != null
            }
        }
    }
}
