/*
 * Keeps the offer list and the selected index. submit replaces the list, asks OfferFormatter for
 * the preferred index and redraws every row. A tap stores the holder's position in selected and
 * redraws, and each row is bound as selected when its position equals selected. selectedOffer
 * turns the index back into a Package, or null when the index is out of range.
 */
package com.selbevel.plantnature.fragment.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.Package
import com.selbevel.plantnature.databinding.ItemOfferBinding

/** The paywall's offer rows; the preferred offer (OfferFormatter) starts selected, a tap selects another. */
class OfferAdapter : RecyclerView.Adapter<OfferAdapter.Holder>() {
    private var offers: List<Package> = emptyList()
    var selected = -1
        private set

    val selectedOffer: Package? get() = offers.getOrNull(selected)

    class Holder(val binding: ItemOfferBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(offers: List<Package>) {
        this.offers = offers
        selected = OfferFormatter.findPreferredIndex(offers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // One listener per holder reads the holder's position at tap time, so recycled holders
        // select the right row; during layout changes the position can be NO_POSITION (-1), which
        // leaves nothing selected.
        holder.binding.handler = android.view.View.OnClickListener {
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.offer = offers[position]
        holder.binding.isSelected = position == selected
        // Applies the offer and isSelected now instead of on the next frame, so a recycled row
        // never shows its previous offer.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = offers.size

    companion object {
        /**
         * Lets a layout bind a list to the "offers" attribute; null becomes an empty list, and a
         * RecyclerView whose adapter is not an OfferAdapter is left alone.
         */
        @JvmStatic
        @BindingAdapter("offers")
        fun setOffers(view: RecyclerView, offers: List<Package>?) {
            (view.adapter as? OfferAdapter)?.submit(offers.orEmpty())
        }
    }
}
