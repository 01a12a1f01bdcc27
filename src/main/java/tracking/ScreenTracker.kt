/*
 * Logs an analytics screen_view each time a fragment in the activity resumes. The fragment's class
 * is logged as the screen name and the activity's class as the screen class.
 */
package tracking

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a screen_view event for every screen (fragment) the activity shows.
 */
object ScreenTracker {
    fun attach(activity: FragmentActivity) {
        val analytics = FirebaseAnalytics.getInstance(activity)
        // With true, fragments in child fragment managers, such as navigation destinations, are
        // reported as well.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // The navigation host only contains the real screens, so it is skipped.
                if (f is NavHostFragment) return
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, f.javaClass.simpleName)
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
            }
        }, true)
    }
}
