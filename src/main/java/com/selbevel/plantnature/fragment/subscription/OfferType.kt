/*
 * Maps seven billing package types one-to-one to title string resources; a PackageType not listed
 * here has no entry and no title.
 */
package com.selbevel.plantnature.fragment.subscription

import com.revenuecat.purchases.PackageType
import com.selbevel.plantnature.R

/** The paywall's title for each kind of offer. */
enum class OfferType(val packageType: PackageType, val title: Int) {
    WEEKLY(PackageType.WEEKLY, R.string.title_weekly),
    MONTHLY(PackageType.MONTHLY, R.string.title_monthly),
    TWO_MONTH(PackageType.TWO_MONTH, R.string.title_two_months),
    THREE_MONTH(PackageType.THREE_MONTH, R.string.title_three_months),
    SIX_MONTH(PackageType.SIX_MONTH, R.string.title_six_months),
    ANNUAL(PackageType.ANNUAL, R.string.title_yearly),
    LIFETIME(PackageType.LIFETIME, R.string.title_lifetime)
}
