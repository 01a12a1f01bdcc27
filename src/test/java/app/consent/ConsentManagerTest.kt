/*
 * Checks when ConsentManager.showConsentIfNeeded calls its dismissal callback. With no config
 * provider registered, it calls the callback straight away and shows no dialog. When a fallback
 * provider returns true for "show_google_consent_dialog", it shows a form and calls the callback
 * only after the form's positive button is pressed. The dismissal count is a per-test field, so
 * each test starts from zero.
 */
package app.consent

import ads.provider.ValueProvider
import ads.remote.RemoteConfigManager
import android.app.Activity
import android.content.DialogInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var dismissed = 0

    /**
     * Removes the fallback provider after each test, so the next test sees consent off again.
     */
    @After
    fun reset() = RemoteConfigManager.registerFallback(null)

    @Test
    fun consentOffDismissesAtOnce() {
        ConsentManager.showConsentIfNeeded(activity) { dismissed++ }
        assertEquals(1, dismissed)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun consentOnDismissesAfterTheForm() {
        RemoteConfigManager.registerFallback(object : ValueProvider("test") {
            // Only the consent key answers true. Every other lookup returns null from this
            // provider.
            override fun getBoolean(key: String) = if (key == "show_google_consent_dialog") true else null
            override fun getLong(key: String): Long? = null
            override fun getString(key: String): String? = null
        })
        ConsentManager.showConsentIfNeeded(activity) { dismissed++ }
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        assertEquals(0, dismissed)

        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is idled after the click, so the count is checked only after any pending
        // main-thread work has run.
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
    }
}
