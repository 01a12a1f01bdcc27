/*
 * Hosts the paywall's navigation graph. A destination listener records the current fragment id,
 * which a custom Back handler reads: from the guarantee fragment, Back leaves for MainActivity,
 * and anywhere else it navigates up. The activity logs a paywall view when it is created.
 */
package com.selbevel.plantnature.core

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.selbevel.plantnature.R
import com.selbevel.plantnature.databinding.ActivitySubscriptionBinding

class SubscriptionActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    /**
     * Lazy, because the NavHostFragment only exists after setContentView. Reading this earlier
     * makes the cast fail on a null fragment.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private lateinit var binding: ActivitySubscriptionBinding
    /**
     * No destination is reported yet, so Back falls through to navigateUp until the listener
     * fires.
     */
    private var fragmentDestination: Int = MainActivity.NO_DESTINATION
    private val firebaseAnalytics: FirebaseAnalytics? by lazy {
        FirebaseAnalytics.getInstance(this)
    }
    fun firebaseEvent(event: String) {
        firebaseAnalytics?.logEvent(event, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        // Registered before any Back press can happen, so fragmentDestination tracks every
        // destination change from here on.
        navController.addOnDestinationChangedListener(this)
        firebaseEvent("paywall_page_seen")
        // Bound to this activity's lifecycle, and it replaces the default Back behaviour
        // completely.
        onBackPressedDispatcher.addCallback(this) {
            if (fragmentDestination == R.id.paywallGuaranteeFragment) {
                startActivity(MainActivity::class.java)
            } else {
                // navigateUp returns false at the start destination and then does nothing, so
                // Back can never close the activity from there.
                navController.navigateUp()
            }
        }
    }

    /**
     * Stores only the id; that id is the single input to the Back decision above.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        fragmentDestination = destination.id
    }

    /**
     * A Class-taking overload, separate from the framework startActivity(Intent) it calls. It
     * clears activities above the target and finishes this one, so Back cannot return to the
     * paywall.
     */
    fun startActivity(nextActivity: Class<*>) {
        val intent = Intent(this, nextActivity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }
}
