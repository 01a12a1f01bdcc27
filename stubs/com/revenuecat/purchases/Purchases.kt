/*
 * Stand-in for RevenueCat's Purchases SDK (billing; the stores and RevenueCat's server can't be reached here).
 * Offerings come from the file that the system property "plantnature.revenuecat.offers" names, one package a line:
 * `identifier PACKAGE_TYPE amountMicros currencyCode`. A purchase answers unpaid; only a test's own call to
 * setPurchased (not in the real SDK) marks an entitlement active. Callbacks run at once, on the caller's thread.
 */
package com.revenuecat.purchases

import android.app.Activity
import java.io.File

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

class Price(val amountMicros: Long, val currencyCode: String)

class StoreProduct(val price: Price)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?)

/**
 * The values here are entitlement names; the real map holds EntitlementInfo objects.
 */
class EntitlementInfos(val active: Map<String, String>)

class CustomerInfo(val entitlements: EntitlementInfos)

class StoreTransaction

class PurchasesError(val message: String)

class Purchases private constructor() {
    private val activeEntitlements = LinkedHashMap<String, String>()

    companion object {
        const val OFFERS_FILE_PROPERTY = "plantnature.revenuecat.offers"

        @JvmStatic
        val sharedInstance = Purchases()
    }

    /** Not in the real SDK: a test's own call marks the purchase of [entitlement] (or takes it back). */
    fun setPurchased(entitlement: String, purchased: Boolean) {
        if (purchased) activeEntitlements[entitlement] = entitlement else activeEntitlements.remove(entitlement)
    }

    fun getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(CustomerInfo(EntitlementInfos(LinkedHashMap(activeEntitlements))))
    }

    fun getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val path = System.getProperty(OFFERS_FILE_PROPERTY)
            ?: return onError(PurchasesError("No offerings are configured"))
        val packages = try {
            File(path).readLines().filter { it.isNotBlank() }.map { line ->
                val (id, type, micros, currency) = line.trim().split(Regex("\\s+"))
                Package(id, PackageType.valueOf(type), StoreProduct(Price(micros.toLong(), currency)))
            }
        } catch (e: Exception) {
            return onError(PurchasesError("The offerings could not be read: ${e.message}"))
        }
        onSuccess(Offerings(Offering(packages)))
    }

    fun purchasePackageWith(
        activity: Activity,
        packageToPurchase: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit
    ) {
        // false means a failure, not a user cancellation.
        onError(PurchasesError("The store is not available: ${packageToPurchase.identifier} was not purchased"), false)
    }
}
