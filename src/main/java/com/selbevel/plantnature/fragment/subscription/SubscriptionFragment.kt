/*
 * Loads the offerings when the view is created. isLoaded stays false until the callback arrives;
 * then the current offering's packages go to the binding, the cheapest offer's price fills
 * bestPrice, and isLoaded turns true only if there is at least one offer. A purchase starts from
 * the adapter's selected package, and after it SubscriptionChecker decides whether to open
 * MainActivity. Non-null errors from loading, buying or checking appear as a long toast.
 */
package com.selbevel.plantnature.fragment.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.selbevel.plantnature.R
import com.selbevel.plantnature.core.MainActivity
import com.selbevel.plantnature.core.SubscriptionActivity
import com.selbevel.plantnature.databinding.FragmentSubscriptionBinding
import purchase.PurchaseCallback
import subscription.SubscriptionChecker

/** The paywall's start: the offers from the billing SDK, a purchase of the selected one, close to the guarantee. */
class SubscriptionFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentSubscriptionBinding
    private val adapter = OfferAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        // OfferAdapter's "offers" binding adapter only submits to a RecyclerView whose adapter is
        // already an OfferAdapter, so the adapter is attached before any offers arrive.
        binding.rvOffers.adapter = adapter
        binding.handler = this
        binding.isLoaded = false
        Purchases.sharedInstance.getOfferingsWith({ showError(it) }) { offerings ->
            val offers = offerings.current?.availablePackages.orEmpty()
            binding.offers = offers
            // Stays null when findCheapestOffer returns null; otherwise the formatted price is put
            // into paywall_best_price.
            binding.bestPrice = OfferFormatter.findCheapestOffer(offers)
                ?.let { getString(R.string.paywall_best_price, OfferFormatter.formatPrice(it)) }
            binding.isLoaded = offers.isNotEmpty()
        }
        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_close -> NavHostFragment.findNavController(this).navigate(R.id.paywallGuaranteeFragment)
            // With no selected offer (index -1 or out of range), a tap on purchase does nothing.
            R.id.btn_purchase -> adapter.selectedOffer?.let { offer ->
                (activity as SubscriptionActivity).firebaseEvent("paywall_purchase_clicked")
                // The success handler ignores its arguments and checks premium status again, so
                // MainActivity opens only when SubscriptionChecker reports premium.
                Purchases.sharedInstance.purchasePackageWith(requireActivity(), offer, { error, _ -> showError(error) }) { _, _ ->
                    SubscriptionChecker.checkPremium(object : PurchaseCallback {
                        override fun onResult(isPremiumUser: Boolean) {
                            // A non-premium result leaves the user on the paywall.
                            if (isPremiumUser) (activity as SubscriptionActivity).startActivity(MainActivity::class.java)
                        }

                        override fun onError(e: PurchasesError?) {
                            // A null error shows no toast.
                            e?.let { showError(it) }
                        }
                    })
                }
            }
        }
    }

    private fun showError(error: PurchasesError) {
        // Shows the error's own message text.
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
    }
}
