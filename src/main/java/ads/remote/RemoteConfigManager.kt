/*
 * Reads typed config values from Firebase Remote Config, choosing per call among a registered
 * fallback provider, the remotely fetched value and the local defaults held by ConfigCache. The
 * companion ValueReader creates one manager on first use and routes all reads and fetches through
 * it. fetch() needs ConfigCache built first: it loads those defaults into Firebase, sets the fetch
 * interval from the debug flag, then fetches and activates, logging a timed analytics event and
 * running the caller's callback on completion. In developer mode a local default for the key wins
 * unless bypassed; otherwise the fallback provider is asked first.
 */
package ads.remote

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ads.provider.ValueProvider

class RemoteConfigManager : ValueProvider("firebase") {
    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * While unset, the getter falls back to ConfigCache's map, so reads before fetch still see the
     * defaults, and throws IllegalStateException if ConfigCache was never built.
     */
    private var values: Map<String, Any>? = null
        get() = field ?: ConfigCache.requireInstance()?.values
    /**
     * Only fetch() sets this, so it stays false until the first fetch.
     */
    var developerMode = false
        private set

    /**
     * These overrides read Firebase directly and skip the fallback provider and local defaults
     * that the companion readers apply.
     */
    public override fun getBoolean(key: String): Boolean? {
        return remoteConfig.getBoolean(key)
    }

    public override fun getLong(key: String): Long? {
        return remoteConfig.getLong(key)
    }

    public override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    private fun fetch(context: Context, runnable: Runnable?) {
        val startTime = System.currentTimeMillis()
        values = ConfigCache.requireInstance()?.values

        // requireInstance throws when no cache exists, so the non-null assertion only fails if the
        // cache holds no map, which the private constructor never allows.
        remoteConfig.setDefaultsAsync(values!!)
            .addOnCompleteListener { task ->
                onDefaultsSet(task)
            }

        developerMode = DebugFlags.isDebuggable(context)
        // no fetch throttling while debugging
        val minimumFetchInterval = if (developerMode) 0L else 60 * 60L
        // The interval is 0 seconds in developer mode and 3600 seconds otherwise, so outside
        // debugging a fetch within an hour of the last one may be served from cache.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
                .build()
        )

        // The listener runs on both success and failure, so the callback passed to fetch is always
        // invoked once the task ends.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
                task ->
            onFetchComplete(
                context,
                runnable,
                startTime,
                task
            )
        }
    }


    companion object ValueReader {
        private var fallbackProvider: ValueProvider? = null
        private var instance: RemoteConfigManager? = null

        fun getFallbackProvider() : ValueProvider? {
            return fallbackProvider
        }

        /**
         * Fallback provider first; when it returns null, the Firebase value unless its source is
         * static, then the local default. Wrong type or a missing key gives false.
         */
        fun getBoolean(key: String, bypassDeveloperMode: Boolean = false): Boolean {
            val instance = ensureInstance()

            return if (!instance.developerMode || bypassDeveloperMode) {
                val value = getFallbackProvider()?.getBoolean(key)

                if (value != null)
                    return value
                else {
                    val configValue = instance.remoteConfig.getValue(key)
                    // A static source means Firebase has neither a fetched nor a default value for
                    // the key, so the local map is consulted instead.
                    if (configValue.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                        instance.remoteConfig.getBoolean(key)
                    else
                        (instance.values?.get(key) as? Boolean) ?: false
                }
            } else {
                // In developer mode the local default overrides Firebase whenever the map contains
                // the key, even if a remote value exists.
                if (instance.values.isNullOrEmpty() || !instance.values!!.containsKey(key))
                    instance.remoteConfig.getBoolean(key)
                else
                    (instance.values?.get(key) as? Boolean) ?: false
            }
        }

        fun getLong(key: String): Long {
            val instance = ensureInstance()

            // Unlike the other readers, there is no bypass flag, so developer mode always prefers
            // the local default.
            return if (instance.developerMode) {
                if (instance.values.isNullOrEmpty() || !instance.values!!.containsKey(key))
                    instance.remoteConfig.getLong(key)
                else {
                    val localValue = instance.values?.get(key)
                    // Local maps may hold Int or Long; for example 30 stored as an Int returns
                    // 30L, and any other type returns 0.
                    when (localValue) {
                        is Long -> localValue
                        is Int -> localValue.toLong()
                        else -> 0
                    }
                }
            } else {
                val value = getFallbackProvider()?.getLong(key)

                if (value != null)
                    return value
                else {
                    val configValue = instance.remoteConfig.getValue(key)
                    if (configValue.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                        instance.remoteConfig.getLong(key)
                    else {
                        val localValue = instance.values?.get(key)
                        when (localValue) {
                            is Long -> localValue
                            is Int -> localValue.toLong()
                            else -> 0
                        }
                    }
                }
            }
        }

        fun getString(key: String, bypassDeveloperMode: Boolean = false): String {
            val instance = ensureInstance()

            return if (!instance.developerMode || bypassDeveloperMode) {
                val value = getFallbackProvider()?.getString(key)

                if (value != null)
                    return value
                else {
                    val configValue = instance.remoteConfig.getValue(key)
                    if (configValue.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                        instance.remoteConfig.getString(key)
                    else
                        (instance.values?.get(key) as? String) ?: ""
                }
            } else {
                if (instance.values.isNullOrEmpty() || !instance.values!!.containsKey(key))
                    instance.remoteConfig.getString(key)
                else
                    (instance.values?.get(key) as? String) ?: ""
            }
        }

        fun fetch(context: Context, runnable: Runnable?) {
            ensureInstance().fetch(context, runnable)
        }

        /**
         * Passing null removes the fallback, so readers go straight to Firebase and local
         * defaults.
         */
        fun registerFallback(provider: ValueProvider?) {
            fallbackProvider = provider
        }

        /**
         * The manager is built on first use and reused for every later read and fetch.
         */
        private fun ensureInstance(): RemoteConfigManager {
            if (instance == null) {
                instance = RemoteConfigManager()
            }
            return instance!!
        }

        private fun onFetchComplete(
            context: Context,
            runnable: Runnable?,
            startTime: Long,
            task: Task<*>
        ) {
            if (task.isSuccessful) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val arguments = Bundle()
                // Elapsed time is capped at 120000 ms; a fetch taking 150000 ms logs 120000.
                arguments.putLong(
                    "time",
                    (System.currentTimeMillis() - startTime).coerceAtMost(2 * 60 * 1000L)
                )
                firebaseAnalytics.logEvent("remote_config_loaded", arguments)

                // For fetchAndActivate the result tells whether newly fetched values were
                // activated.
                Log.i("EASYAD_RC", "remote config values updated: ${task.result as Boolean?}")
                Log.i("EASYAD_RC", "remote config fetch and activate succeeded...")
            } else {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val arguments = Bundle()
                arguments.putLong(
                    "time",
                    (System.currentTimeMillis() - startTime).coerceAtMost(2 * 60 * 1000L)
                )
                firebaseAnalytics.logEvent("remote_config_failed", arguments)

                Log.i("EASYAD_RC", "remote config fetch and activate failed!")
            }

            // The callback runs after the analytics event is logged, whether the fetch succeeded
            // or failed.
            if (runnable != null)
                runnable.run()
        }

        private fun onDefaultsSet(task: Task<*>) {
            Log.d("EASYAD_RC","remote configs default values has been set...")
        }
    }
}
