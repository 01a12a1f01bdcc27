/*
 * Runs interstitial ads as chained builder calls: `execute` stores the command and runnable, asks
 * `InterstitialGate` whether to go on, starts a timeout, then loads, shows, shows by click
 * frequency, or sets up a resume ad. Subclasses supply `load`, `isIntersLoaded` and
 * `displayInters`, and report back through `onAdLoaded`, `onAdFailed` and `onAdDismissed`. Those
 * callbacks log analytics, notify the listener, and choose between running the runnable,
 * reloading, or moving to the next page. Activity callbacks registered in `commonLoad` track
 * whether the host activity is in background, which blocks navigation. Click counts live in the
 * shared `AdCounterState`, and the setters must run before `execute`, which reads them.
 */
package com.jalvibex.easyad.inters

import ads.remote.RemoteConfigManager
import ads.remote.RemoteFlags
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.dialog.LoadingDialog
import app.state2.AdCounterState
import com.google.firebase.analytics.FirebaseAnalytics
import ads.listener.AdRevenueListener

/**
 * Every builder method returns `this as T`, which is an unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseInters<T, I> : LifecycleObserver {

    /**
     * Cleared to null on dismiss and on failure, so a dismissed or failed ad is never reused.
     */
    protected var interstitial: I? = null

    protected var initialized = false

    /**
     * `commonLoad` resets it to false, and the resume callback only navigates while it is still
     * false.
     */
    var showed = false

    private val tag = "BaseInters"

    internal var rcEnableKey: String? = null

    protected var activity: Activity? = null

    protected var rcAppIdKey: String? = null

    protected var handlerTimeout: Handler? = null

    private var runnableAfterAd: Runnable? = null

    /**
     * Set when the host activity pauses and cleared when any activity resumes. While it is true,
     * `gotoNextPage` does nothing and `onAdLoaded` does not show an app-open ad.
     */
    protected var activityBackground = false

    protected var rcAdUnitIdKey: String? = null

    private var buildTime: Long? = null

    /**
     * Both timestamps feed the analytics durations logged on load, on failure and on display.
     */
    private var requestSentTimeMillis: Long = 0

    private var loadedTimeMillis: Long = 0

    private var intersClickStartKey: String? = null

    private var intersClickFrequencyKey: String? = null

    /**
     * One-shot flag, used up by the first frequency check made while `clickCount` is 0.
     */
    private var displayAtFirstClick = false

    private var nextActivityClass: Class<*>? = null

    private var nextActivityIntent: Intent? = null

    var currentIntersEvent: AdCommand? = null

    protected var clearMenuClickCountAfterResumeAd = false

    var listener: AdListener? = null

    protected var impressionListener: AdRevenueListener? = null

    /**
     * Set by `onAdFailed` and cleared by `onAdLoaded`. Clicks skipped by frequency retry the load
     * while it is set.
     */
    private var errorOccurredWhileLoading = false

    private var currentActivity: Activity? = null

    private var showLoadingDialogBeforeAds = false

    /**
     * Milliseconds. `showLoadingDialogBeforeAds` replaces it with a remote config value.
     */
    private var loadingDialogDuration: Long = 1500

    private var forceUseTestId = false

    /**
     * Registered in `commonLoad` and unregistered once the host activity is destroyed.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(callbackActivity: Activity, bundle: Bundle?) {

        }

        override fun onActivityStarted(callbackActivity: Activity) {

        }

        override fun onActivityResumed(callbackActivity: Activity) {
            // The loading dialog before an ad shows over the activity resumed last.
            currentActivity = callbackActivity
            if (RemoteFlags.isSameActivity(activity, callbackActivity)) {
                // If the host comes back from background during an app-open event before an ad has
                // shown, the flow moves on to the next page instead of waiting.
                if (activityBackground && currentIntersEvent == AdCommand.AppOpenEvent) {
                    activityBackground = false
                    if (!showed) {
                        gotoNextPage()
                    }
                }
            }
            // Any resumed activity clears the flag, not only the host.
            activityBackground = false
        }

        override fun onActivityPaused(callbackActivity: Activity) {
            writeLog("LIFECYCLE_CALLBACK", callbackActivity.javaClass.simpleName + " activity paused.")
            if (RemoteFlags.isSameActivity(activity, callbackActivity)) {
                activityBackground = true
            }
            // Cancels any pending timeout callbacks whenever an activity pauses.
            handlerTimeout?.removeCallbacksAndMessages(null)
        }

        override fun onActivityStopped(callbackActivity: Activity) {

        }

        override fun onActivitySaveInstanceState(callbackActivity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(callbackActivity: Activity) {
            writeLog("LIFECYCLE_CALLBACK", callbackActivity.javaClass.simpleName + " activity destroyed.")
            // Once the host is gone, both the activity callbacks and the process observer are
            // removed, so this instance gets no further events.
            if (RemoteFlags.isSameActivity(activity, callbackActivity)) {
                activity!!.application.unregisterActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this@BaseInters)
            }
            handlerTimeout?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Hands the runnable to `LoadingDialog.show` with the configured duration only when the dialog
     * is enabled and some activity has resumed. Otherwise the runnable runs at once.
     */
    private fun checkLoadingDialog(runnable: Runnable) {
        if (showLoadingDialogBeforeAds && currentActivity != null) {
            LoadingDialog.show(currentActivity!!, loadingDialogDuration, runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * The default argument keeps the runnable stored earlier, so a call without one reuses the
     * runnable given to `setRunnable` or to a previous `execute`.
     */
    fun execute(intersEvent: AdCommand, runnableAfterAd: Runnable? = this.runnableAfterAd): T {
        this.runnableAfterAd = runnableAfterAd
        currentIntersEvent = intersEvent

        val gate = InterstitialGate(this)

        // When the gate refuses, it has already notified the listener and, for most events, moved
        // on to the next page.
        if (!gate.shouldShowInters()) {
            return this as T
        }

        val timeoutScheduler = IntersTimeoutScheduler(this)
        // Stored so that pausing or destroying an activity can cancel it.
        handlerTimeout = timeoutScheduler.startTimeout()
        // All three events only load here. For `AppOpenEvent`, `onAdLoaded` then shows the ad
        // itself.
        if (intersEvent === AdCommand.Preload || intersEvent === AdCommand.InterstitialEvent || intersEvent === AdCommand.AppOpenEvent) {
            requestSentTimeMillis = System.currentTimeMillis()
            load()
        } else if (intersEvent === AdCommand.Show) {
            show()
        } else if (intersEvent === AdCommand.ShowMore) {
            showWithFrequency()
        } else if (intersEvent === AdCommand.Resume) {
            initResumeAd()
        }

        return this as T
    }

    abstract fun clearMenuClickCountAfterResumeAd(clearKey: String): T

    private fun executeShowInters() {
        val runnable = Runnable {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
            val params = Bundle()
            // Time since load, capped at 30 minutes: an ad loaded 45 minutes earlier logs
            // 1,800,000 ms.
            params.putLong("time", (System.currentTimeMillis() - loadedTimeMillis).coerceAtMost(30 * DateUtils.MINUTE_IN_MILLIS))
            firebaseAnalytics.logEvent("ad_displayed_inters", params)
            displayInters()
            // Incremented on each display call, whether or not the dialog was shown first.
            AdCounterState.clickLimit++
            writeLog("The inters show is called")
        }
        checkLoadingDialog(runnable)
    }

    private fun initResumeAd() {
        // Observing the process lifecycle makes `onMoveToForeground` run on every app start after
        // this.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        load()
    }

    abstract fun load(): T

    private fun show() {
        // With no ad loaded, the flow goes straight to the runnable or the next activity.
        if (!isIntersLoaded()) {
            gotoNextPage()
        } else {
            executeShowInters()
        }
    }

    private fun showWithFrequency() {
        val clickCountBefore = AdCounterState.clickCount
        if (skipShowIntersDueToFrequency()) {
            // A skipped click retries a failed load and still runs the runnable, so the user's
            // action goes ahead.
            if (errorOccurredWhileLoading) {
                load()
            }
            runnableAfterAd?.run()
            return
        }
        if (isIntersLoaded()) {
            executeShowInters()
        } else {
            writeLog("The inters showMore is not shown because of inters is NULL!")
            // Undoes the increment made by the frequency check, if it made one, so this click does
            // not use up a slot while no ad is loaded.
            AdCounterState.clickCount = clickCountBefore
            load()
            runnableAfterAd?.run()
        }
    }

    /**
     * Increments `clickCount` and returns true when this click should not show an ad. With
     * frequency 3 and start 2, clicks 1, 3 and 4 are skipped while clicks 2 and 5 show. With no
     * key set, or a frequency of 1 or less, nothing is skipped and the count is not changed. The
     * `displayAtFirstClick` flag lets a click at count 0 show without counting.
     */
    private fun skipShowIntersDueToFrequency(): Boolean {
        if (intersClickFrequencyKey == null) {
            return false
        }

        val frequency =
            RemoteConfigManager.getLong(intersClickFrequencyKey!!)
        if (frequency > 1) {
            if (displayAtFirstClick && AdCounterState.clickCount == 0) {
                displayAtFirstClick = false
            } else {
                // An empty or unset start key, or a start value of 0 or less, makes the first ad
                // appear at the frequency itself.
                var startFrequency = if (TextUtils.isEmpty(
                        intersClickStartKey
                    )
                ) frequency else RemoteConfigManager.getLong(intersClickStartKey!!)
                if (startFrequency <= 0) {
                    startFrequency = frequency
                }
                AdCounterState.clickCount++
                if (AdCounterState.clickCount < startFrequency) {
                    writeLog("The inters click frequency : " + AdCounterState.clickCount % frequency + "/" + frequency)
                    return true
                }
                if ((AdCounterState.clickCount >= startFrequency) && ((AdCounterState.clickCount - startFrequency) % frequency != 0L)) {
                    writeLog("The inters click frequency : " + (AdCounterState.clickCount - startFrequency) % frequency + "/" + frequency)
                    return true
                }
                writeLog("The inters click frequency : " + frequency + "/" + frequency)
            }
        }
        return false
    }

    /**
     * Registers the lifecycle callbacks and resets the shown state before running [onInit].
     */
    fun commonLoad(onInit: Runnable): T {
        activity?.application?.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        showed = false
        if (currentIntersEvent === AdCommand.ShowMore) {
            // Clearing this flag lets `onMoveToForeground` show ads, since it returns early while
            // the flag is true.
            AdCounterState.isEnabled = false
        }
        onInit.run()
        return this as T
    }

    abstract fun isIntersLoaded(): Boolean

    abstract fun displayInters()

    fun displayAtFirstClick(): T {
        displayAtFirstClick = true
        return this as T
    }

    fun forceUseTestId(forceUseTestId: Boolean): T {
        this.forceUseTestId = forceUseTestId
        return this as T
    }

    /**
     * Returns the test id on test devices or when forced. Otherwise it reads `rcAdUnitIdKey`,
     * which must already be set.
     */
    protected fun getIntersId(testId: String): String? {
        var adId: String? = testId
        if (!RemoteFlags.isTestDevice(activity) && !forceUseTestId) {
            adId = RemoteConfigManager.getString(rcAdUnitIdKey!!)
        }
        return adId
    }

    /**
     * When both a class and an intent are given, the intent wins, because `gotoNextPage` only
     * builds one from the class if none is stored.
     */
    fun gotoNextActivity(nextActivityClass: Class<*>): T {
        this.nextActivityClass = nextActivityClass
        return this as T
    }

    fun gotoNextActivity(nextActivityIntent: Intent): T {
        this.nextActivityIntent = nextActivityIntent
        return this as T
    }

    /**
     * Used after interstitial dismiss event for passing next page.
     */
    internal fun gotoNextPage() {
        // Checks run in order: background blocks everything, then a runnable takes the place of
        // navigation, and `ShowMore` never navigates. The runnable is not cleared here, so it can
        // run again later.
        if (activityBackground) {
            writeLog("The activity can't be gone next page because of app background!")
            return
        }

        if (runnableAfterAd != null) {
            runnableAfterAd!!.run()
            return
        }


        if (nextActivityClass == null && nextActivityIntent == null) {
            writeLog("The activity can't be gone next page because of nextActivityClass and nextActivityIntent is NULL!")
            return
        }

        if (currentIntersEvent == AdCommand.ShowMore) {
            writeLog("The activity can't be gone next page because of show more inters!")
            return
        }

        writeLog("The inters next activity start and this activity finish!")

        if (nextActivityIntent == null) nextActivityIntent =
            Intent(activity, nextActivityClass)
        activity?.startActivity(nextActivityIntent)
        activity?.finish()

        // Both targets are cleared, so a given destination is started only once.
        nextActivityClass = null
        nextActivityIntent = null
    }

    /**
     * The runnable is cleared only for `Show`. For `ShowMore` and `Resume`, the same runnable runs
     * after each later dismissal.
     */
    protected fun onAdDismissed(message: String?) {
        interstitial = null
        listener?.onDismissed(message)
        writeLog("The inters was dismissed.")
        runnableAfterAd?.run()
        if (currentIntersEvent == AdCommand.Show) {
            runnableAfterAd = null
        }
        // Repeating events reload straight away so the next show has an ad ready. The others move
        // on to the next page, unless their runnable, which takes its place, has just run.
        if (currentIntersEvent == AdCommand.ShowMore || currentIntersEvent == AdCommand.Resume) {
            requestSentTimeMillis = System.currentTimeMillis()
            load()
        } else if (runnableAfterAd == null) {
            gotoNextPage()
        }
    }

    protected fun onAdFailed(message: String?, errorCode: Int?) {
        // Logs the time since the request, capped at 2 minutes. Only `AppOpenEvent` and `Show`
        // move on from here. Other events just record the error, and `ShowMore` retries it on the
        // next skipped click.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        val params = Bundle()
        params.putLong("time", (System.currentTimeMillis() - requestSentTimeMillis).coerceAtMost(2 * DateUtils.MINUTE_IN_MILLIS))
        firebaseAnalytics.logEvent("ad_error_inters", params)
        interstitial = null
        errorOccurredWhileLoading = true
        listener?.onFailed(errorCode)
        writeLog("Inters failed! Ad error code : $errorCode - message: $message")

        if (currentIntersEvent === AdCommand.AppOpenEvent) {
            gotoNextPage()
        }

        // If the ad fails to load, we also call the runnable.
        if (currentIntersEvent == AdCommand.Show) {
            runnableAfterAd?.run()
            runnableAfterAd = null
        }
    }

    protected fun onAdLoaded() {
        writeLog("The inters is ready.")
        loadedTimeMillis = System.currentTimeMillis()
        // The load-time analytics event has a duration only for `Preload`. App-open start and
        // resume log the bare event.
        if (currentIntersEvent === AdCommand.Preload) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
            val params = Bundle()
            params.putLong("time", (loadedTimeMillis - requestSentTimeMillis).coerceAtMost(2 * DateUtils.MINUTE_IN_MILLIS))
            firebaseAnalytics.logEvent("ad_loaded_inters", params)
        } else if (currentIntersEvent === AdCommand.AppOpenEvent) {
            FirebaseAnalytics.getInstance(activity!!).logEvent("ad_loaded_app_open_start", null)
        } else if (currentIntersEvent === AdCommand.Resume) {
            FirebaseAnalytics.getInstance(activity!!).logEvent("ad_loaded_app_open_resume", null)
        }
        errorOccurredWhileLoading = false
        listener?.onReady()
        // Only `AppOpenEvent` shows on load, and only when the host is in foreground and has a
        // runnable or destination to go to afterwards.
        if (currentIntersEvent !== AdCommand.AppOpenEvent) {
            return
        }
        if (activityBackground) {
            writeLog("The inters can't be shown because of app background! onReady")
        } else if (nextActivityClass == null && nextActivityIntent == null && runnableAfterAd == null) {
            writeLog("The inters can't be shown because of nextActivityClass and nextActivityIntent is NULL! onReady")
        } else {
            executeShowInters()
        }
    }

    /**
     * Entire application comes to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Runs on process start once `initResumeAd` has registered the observer. It shows a loaded
        // ad or moves on, and can reset the click count.
        if (AdCounterState.isEnabled) {
            return
        }
        show()
        if (clearMenuClickCountAfterResumeAd) {
            AdCounterState.clickCount = 0
        }
    }

    /**
     * Entire application goes to killed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyApp() {
        Log.d("EASYAD", "onDestroyApp: starts")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Set remote config key that enables the inters.
     */
    fun rcEnableKey(rcEnableKey: String): T {
        this.rcEnableKey = rcEnableKey
        return this as T
    }

    fun setIntersFrequencyKey(intersClickFrequencyKey: String): T {
        this.intersClickFrequencyKey = intersClickFrequencyKey
        return this as T
    }

    fun setRunnable(runnableAfterAd: Runnable): T {
        this.runnableAfterAd = runnableAfterAd
        return this as T
    }

    fun setAdListener(listener: AdListener): T {
        this.listener = listener
        return this as T
    }

    fun setImpressionListener(impressionListener: AdRevenueListener): T {
        this.impressionListener = impressionListener
        return this as T
    }

    fun setIntersFrequencyKey(intersClickFrequencyKey: String, intersClickStartKey: String): T {
        this.intersClickFrequencyKey = intersClickFrequencyKey
        this.intersClickStartKey = intersClickStartKey
        return this as T
    }

    fun showLoadingDialogBeforeAds(enableKey: String, durationMillisecondKey: String): T {
        // Both values are read once, at call time, so later remote config changes do not reach
        // this instance.
        showLoadingDialogBeforeAds = RemoteConfigManager.getBoolean(enableKey)
        loadingDialogDuration = RemoteConfigManager.getLong(durationMillisecondKey)
        return this as T
    }

    fun withRemoteConfigId(rcAdUnitIdKey: String): T {
        this.rcAdUnitIdKey = rcAdUnitIdKey
        return this as T
    }

    fun writeLog(message: String) {
        writeLog("EASYAD_INTERS", message)
    }

    internal fun writeLog(tag: String, message: String) {
        // Builds messages as "ActivityName : tag : message", and also uses the tag as the log tag.
        Log.i(tag, (if (activity != null) activity!!.javaClass.simpleName + " : " else "") + (if (TextUtils.isEmpty(
                tag
            )
        ) "" else "$tag : ") + message)
    }

    /**
     * Set remote config id with key value, and set the app id variable for app open.
     */
    fun withRemoteConfigId(rcAppIdKey: String, rcAdUnitIdKey: String): T {
        // `rcAppIdKey` is not read anywhere in this class.
        this.rcAppIdKey = rcAppIdKey
        this.rcAdUnitIdKey = rcAdUnitIdKey
        return this as T
    }
}
