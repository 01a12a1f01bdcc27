/*
 * Formats RevenueCat subscription packages for display: picks the cheapest by yearly-scaled price,
 * the index to preselect, a title resource and a price string.
 */
package com.selbevel.plantnature.fragment.subscription

import com.selbevel.plantnature.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import java.text.DecimalFormat

object OfferFormatter {

    // Compares offers by their price scaled to a yearly amount
    fun findCheapestOffer(offers: List<Package>): Package? {
        return offers.minByOrNull {
            when (it.packageType) {
                // Example: a weekly price of 1,990,000 micros ranks as 103,480,000; lifetime,
                // unknown and custom prices are compared unscaled.
                PackageType.WEEKLY -> it.product.price.amountMicros * 52
                PackageType.MONTHLY -> it.product.price.amountMicros * 12
                PackageType.TWO_MONTH -> it.product.price.amountMicros * 6
                PackageType.THREE_MONTH -> it.product.price.amountMicros * 4
                PackageType.SIX_MONTH -> it.product.price.amountMicros * 2
                PackageType.ANNUAL -> it.product.price.amountMicros
                PackageType.LIFETIME -> it.product.price.amountMicros
                PackageType.UNKNOWN, PackageType.CUSTOM -> it.product.price.amountMicros
            }
        }
    }

    /**
     * Returns the first lifetime package's index through a non-local return out of forEach;
     * otherwise the cheapest package's index, or -1 when the list is empty.
     */
    fun findPreferredIndex(offerList: List<Package>): Int {
        var preferredIndex = -1
        offerList.forEach {
            when (it.packageType) {
                PackageType.LIFETIME -> return offerList.indexOf(it)
                else -> preferredIndex = offerList.indexOf(findCheapestOffer(offerList))
            }
        }
        return preferredIndex
    }

    fun getTitleResId(offer: Package): Int {
        return OfferType.values().firstOrNull { offer.packageType == it.packageType }?.title
            ?: R.string.title_yearly
    }

    fun formatPrice(offer: Package): String {
        val currency = offer.product.price.currencyCode
        // Micros become units as a float, e.g. 4,990,000 gives 4.99; the #.## pattern drops
        // trailing zeros, so 5,000,000 prints as 5.
        val price = offer.product.price.amountMicros / 1e6f
        return "$currency ${DecimalFormat("#.##").format(price)}"
    }
}
