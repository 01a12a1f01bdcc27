package subscription

import com.revenuecat.purchases.Purchases
import premium.PremiumStatus
import purchase.PurchaseCallback

object SubscriptionChecker {
    /** Asks the billing SDK for the customer's active entitlements; any active one makes the user premium. */
    fun checkPremium(callback: PurchaseCallback) {
        // The error path leaves PremiumStatus as it was; only a successful answer updates it.
        Purchases.sharedInstance.getCustomerInfoWith({ callback.onError(it) }) { info ->
            val premium = info.entitlements.active.isNotEmpty()
            // Set before the callback, so the callback already sees the new state.
            PremiumStatus.set(premium)
            callback.onResult(premium)
        }
    }
}
