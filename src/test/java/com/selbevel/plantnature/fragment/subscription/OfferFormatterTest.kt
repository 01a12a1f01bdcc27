/*
 * Tests OfferFormatter on packages built from a type, a price in micros and a currency. Without a
 * lifetime offer, the cheapest one by yearly cost is chosen. A lifetime offer is preferred at any
 * index. Empty input gives null and -1. Prices are formatted as code plus amount, and each package
 * type maps to a title, with CUSTOM falling back to yearly.
 */
package com.selbevel.plantnature.fragment.subscription

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.StoreProduct
import com.selbevel.plantnature.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

class OfferFormatterTest {
    /**
     * The package identifier is the type's name; micros are millionths of the unit, so 4_990_000
     * formats as 4.99.
     */
    private fun offer(type: PackageType, micros: Long, currency: String = "USD") =
        Package(type.name, type, StoreProduct(Price(micros, currency)))

    @Test
    fun cheapestByYearlyPriceIsPreferredWithoutLifetime() {
        val weekly = offer(PackageType.WEEKLY, 2_990_000)     // 155.48 a year
        val monthly = offer(PackageType.MONTHLY, 9_990_000)   // 119.88 a year
        val annual = offer(PackageType.ANNUAL, 129_990_000)
        val offers = listOf(weekly, monthly, annual)
        // Monthly wins even over the annual plan at 129.99 a year, and index 1 is its position in
        // the list.
        assertEquals(monthly, OfferFormatter.findCheapestOffer(offers))
        assertEquals(1, OfferFormatter.findPreferredIndex(offers))
        assertNull(OfferFormatter.findCheapestOffer(emptyList()))
        assertEquals(-1, OfferFormatter.findPreferredIndex(emptyList()))
    }

    @Test
    fun lifetimeIsPreferredWhereverItIs() {
        val lifetime = offer(PackageType.LIFETIME, 99_990_000)
        val weekly = offer(PackageType.WEEKLY, 990_000)
        // Lifetime at 99.99 beats a weekly plan costing 51.48 a year, so lifetime is preferred by
        // type, not by price.
        assertEquals(0, OfferFormatter.findPreferredIndex(listOf(lifetime, weekly)))
        assertEquals(1, OfferFormatter.findPreferredIndex(listOf(weekly, lifetime)))
    }

    @Test
    fun titleAndPriceText() {
        val locale = Locale.getDefault()
        // A US default locale makes the decimal separator a dot; the finally block restores the
        // old locale for other tests.
        Locale.setDefault(Locale.US)
        try {
            assertEquals("USD 4.99", OfferFormatter.formatPrice(offer(PackageType.MONTHLY, 4_990_000)))
            // 5_000_000 gives "EUR 5" and 4_500_000 gives "EUR 4.5": trailing zeros are dropped,
            // while 4.99 keeps both digits.
            assertEquals("EUR 5", OfferFormatter.formatPrice(offer(PackageType.MONTHLY, 5_000_000, "EUR")))
            assertEquals("EUR 4.5", OfferFormatter.formatPrice(offer(PackageType.MONTHLY, 4_500_000, "EUR")))
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(R.string.title_weekly, OfferFormatter.getTitleResId(offer(PackageType.WEEKLY, 1)))
        assertEquals(R.string.title_lifetime, OfferFormatter.getTitleResId(offer(PackageType.LIFETIME, 1)))
        assertEquals(R.string.title_yearly, OfferFormatter.getTitleResId(offer(PackageType.CUSTOM, 1)))
    }
}
