/*
 * Drives the subscription flow on Robolectric with three offers read from a temporary file whose
 * path Purchases gets through a system property. Rows must appear in file order with lifetime
 * preselected and the annual price as best price. Picking a row moves the check, and an unpaid
 * purchase leaves premium off. Back on the paywall stays put, closing it shows the offers screen,
 * and Back there starts MainActivity and finishes.
 */
package com.selbevel.plantnature.fragment.subscription

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.Purchases
import com.selbevel.plantnature.R
import com.selbevel.plantnature.core.MainActivity
import com.selbevel.plantnature.core.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import premium.PremiumStatus
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PaywallTest {
    @After
    fun reset() {
        // Clearing the property keeps later tests from reading this test's offers file.
        System.clearProperty(Purchases.OFFERS_FILE_PROPERTY)
    }

    @Test
    fun paywallListsOffersAnswersUnpaidAndLeavesThroughTheGuarantee() {
        val offers = File.createTempFile("offers", ".txt").apply { deleteOnExit() }
        // Each line holds an identifier, a package type, a price in micros and a currency; the
        // rows appear in this order.
        offers.writeText("annual ANNUAL 29990000 USD\nweekly WEEKLY 2990000 USD\nlifetime LIFETIME 59990000 USD\n")
        System.setProperty(Purchases.OFFERS_FILE_PROPERTY, offers.path)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // Idling runs the work posted during setup, so the list and labels are filled before they
        // are checked.
        ShadowLooper.idleMainLooper()

        val list = activity.requireViewById<RecyclerView>(R.id.rv_offers)
        // getChildAt returns laid-out children, which match the offer positions here because all
        // three rows fit on the 891 dp screen.
        fun row(i: Int) = list.getChildAt(i)
        fun text(v: View, id: Int) = v.requireViewById<TextView>(id).text.toString()
        fun checked(i: Int) = row(i).requireViewById<RadioButton>(R.id.rb_selected).isChecked
        assertEquals(listOf("Yearly", "Weekly", "Lifetime"), (0..2).map { text(row(it), R.id.tv_title) })
        assertEquals(listOf("USD 29.99", "USD 2.99", "USD 59.99"), (0..2).map { text(row(it), R.id.tv_price) })
        assertEquals(listOf(false, false, true), (0..2).map(::checked))
        // The best price is annual at 29.99, against weekly at 2.99 x 52 = 155.48 a year.
        assertEquals("Best price: USD 29.99", activity.requireViewById<TextView>(R.id.tv_best_price).text.toString())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progress).visibility)

        row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false, false), (0..2).map(::checked))

        activity.requireViewById<View>(R.id.btn_purchase).performClick()
        // No payment happens here; the toast names the selected offer by its identifier from the
        // file.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("annual was not purchased"))
        assertFalse(PremiumStatus.get().premium)

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The paywall consumes Back: the activity keeps running and the purchase button stays
        // shown.
        assertFalse(activity.isFinishing)
        assertTrue(activity.requireViewById<View>(R.id.btn_purchase).isShown)
        assertEquals(R.id.subscriptionFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)

        activity.requireViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.requireViewById<View>(R.id.btn_offers).isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the offers screen starts MainActivity and finishes this activity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
