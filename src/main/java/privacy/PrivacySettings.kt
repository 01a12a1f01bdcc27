package privacy

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The user's privacy choices, kept in the app's default preferences. */
class PrivacySettings private constructor(private val prefs: SharedPreferences) {
    /** When set, ads are not personalised. */
    var limitAds: Boolean
        get() = prefs.getBoolean("limit_ads", false)
        set(value) = prefs.edit().putBoolean("limit_ads", value).apply()

    companion object {
        // Each [init] builds a new instance over the same preferences, so calling it again keeps
        // the stored choices.
        private var instance: PrivacySettings? = null

        /** Null until [init] has run (the application does it at start). */
        @JvmStatic
        fun getInstance(): PrivacySettings? = instance

        @JvmStatic
        fun init(context: Context) {
            // The application context keeps the instance from holding an activity.
            instance = PrivacySettings(PreferenceManager.getDefaultSharedPreferences(context.applicationContext))
        }
    }
}
