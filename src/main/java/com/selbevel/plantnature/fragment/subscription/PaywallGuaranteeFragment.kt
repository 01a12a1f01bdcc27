/*
 * Inflates the guarantee layout and wires its two buttons. Close passes MainActivity's class to
 * SubscriptionActivity.startActivity. The offers button pops this screen off the navigation back
 * stack, which returns to the screen that opened it. requireViewById throws if the layout lacks
 * either id, and the cast assumes a SubscriptionActivity host.
 */
package com.selbevel.plantnature.fragment.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.selbevel.plantnature.R
import com.selbevel.plantnature.core.MainActivity
import com.selbevel.plantnature.core.SubscriptionActivity

/** Shown when the paywall is closed: close leaves for MainActivity (as Back does), the button returns to the offers. */
class PaywallGuaranteeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_paywall_guarantee, container, false)
        ViewCompat.requireViewById<View>(view, R.id.btn_close).setOnClickListener {
            (activity as SubscriptionActivity).startActivity(MainActivity::class.java)
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_offers).setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        return view
    }
}
