/*
 * Lists pricing options in a RecyclerView, followed by one footer row. The footer sits at position
 * pricingOptions.size: getItemViewType maps that position to the footer type, and
 * onCreateViewHolder turns it into a plain inflated view. Every other position gets a
 * PricingViewHolder, whose setter shows the plan's text and toggles its badges. A tap on an option
 * reaches the callback only when that option is not the current plan.
 */
package com.cyviren.fatturaelettronica.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.databinding.ItemProOptionBinding
import com.cyviren.fatturaelettronica.models.custom.PricingModel
import com.cyviren.fatturaelettronica.utils.hide
import com.cyviren.fatturaelettronica.utils.show

class PricingAdapter(val pricingOptions: List<PricingModel>,
                     val clickListener: (PricingModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These values tell rows apart, and only the position equal to the list size gets the
         * footer type.
         */
        const val REGULAR_VIEW_TYPE = 0
        const val FOOTER_VIEW_TYPE = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder has nothing to bind, so only option rows read from the list, and the
        // footer's position, equal to the list size, is never used as an index.
        when (holder) {
            is PricingViewHolder -> holder.pricingOption = pricingOptions[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_pricing_footer, parent, false)
            return FooterViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemProOptionBinding.inflate(inflater, parent, false)
            return PricingViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the footer
        return pricingOptions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 options, positions 0 to 2 are regular and position 3, the extra row from
        // getItemCount, is the footer. An empty list yields just the footer at position 0.
        return if (position == pricingOptions.size) FOOTER_VIEW_TYPE else REGULAR_VIEW_TYPE
    }

    inner class PricingViewHolder(val binding: ItemProOptionBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var pricingOption: PricingModel? = null
            set(value) {
                field = value
                value?.run {
                    binding.titleTextView.text = title
                    binding.descriptionTextView.text = description
                    binding.priceTextView.text = price
                    // The current plan shows its label in place of a price. Each branch sets both
                    // views because a recycled holder keeps the previous row's visibility.
                    if (isCurrentPlan()) {
                        binding.currentPlanTextView.show()
                        binding.priceTextView.hide()
                    } else {
                        binding.currentPlanTextView.hide()
                        binding.priceTextView.show()
                    }
                    // The best-option and sale badges are also set in both directions, so a
                    // recycled row never keeps a stale badge.
                    if (getIsUnlimited()) {
                        binding.bestOptionTextView.show()
                    } else {
                        binding.bestOptionTextView.hide()
                    }
                    if (getIsSale()) {
                        binding.saleMessageTextView.show()
                    } else {
                        binding.saleMessageTextView.hide()
                    }
                }
            }

        init {
            binding.root.setOnClickListener {
                pricingOption?.run {
                    // Choosing the plan that is already active does nothing.
                    if (!isCurrentPlan()) {
                        clickListener(this)
                    }
                }
            }
        }
    }

    inner class FooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind() {
        }
    }
}
