package purchase

import com.revenuecat.purchases.PurchasesError

/** The answer of a premium check: onResult with the state, or onError when the check failed. */
interface PurchaseCallback {
    /**
     * Called only after a successful check; true when an entitlement is active.
     */
    fun onResult(isPremiumUser: Boolean)
    fun onError(e: PurchasesError?)
}
