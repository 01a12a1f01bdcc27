/*
 * Base splash screen that runs a chain of startup steps and, separately, draws the Compose splash
 * UI. A launch from a notification skips everything and opens the default destination at once. Any
 * other launch runs its steps in a fixed nested order: remote config fetch, ad SDK init, consent,
 * subscription check, tutorial check, then loading the first interstitial. Each step starts only
 * inside the callback of the one before it. Subclasses supply the config, the destination, ad
 * loading, the subscription check and the subscribed-user route.
 */
package com.jalvibex.easyad.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import app.consent.ConsentManager
import app.state2.AdCounterState
import ads.remote.NotificationChecker
import ads.remote.RemoteConfigManager
import androidx.activity.ComponentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvibex.easyad.inters.BaseInters
import com.jalvibex.easyad.tutorial.TutorialFlow
import v4.SplashContainer

abstract class SplashActivity(
    val splashFormation: SplashFormation = SplashFormation.BOTTOM,
) : ComponentActivity() {

    abstract fun getSplashConfig(): SplashConfig
    abstract fun loadDefaultDestination(): Class<*>
    abstract fun loadS1Inters(config: Boolean): BaseInters<*,*>?
    abstract fun checkSubscribe(onResult: (Boolean) -> Unit)
    abstract fun initAdmost(onInit: Runnable)
    abstract fun navigateOnSubscribedUser()

    protected fun emitEventsOnTutorialNotEnabled() {
        FirebaseAnalytics.getInstance(this).logEvent("home_page_seen", null)
    }

    protected fun startMainActivity() {
        startActivity(
            Intent(this, loadDefaultDestination()).apply {
                // CLEAR_TASK together with NEW_TASK drops the splash from the back stack, so Back
                // does not return to it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The counter is reset every time the splash is created, so counts start fresh on each
        // launch.
        AdCounterState.clickCount = 0

        FirebaseAnalytics.getInstance(this).logEvent("splash_page_seen", null)

        if (NotificationChecker.isNotificationIntent(intent)) {
            FirebaseAnalytics.getInstance(this).logEvent("notification_clicked", null)
            startMainActivity()
            // Returning here skips both the startup chain and setContent.
            return
        }

        var s1Inters: BaseInters<*,*>? = null

        // Each nested callback depends on the one before it having finished: config values first,
        // then SDK init, consent and so on.
        RemoteConfigManager.fetch(this@SplashActivity) {

            initAdmost() {
                ConsentManager.showConsentIfNeeded(this@SplashActivity) {

                    checkSubscribe { isSubscribed ->
                        if (isSubscribed) {
                            navigateOnSubscribedUser()
                            // Subscribed users skip the tutorial check and ad loading, and the
                            // subclass handles their navigation.
                            return@checkSubscribe
                        }

                        TutorialFlow.checkTutorial(this@SplashActivity) { enabled ->
                            if (!enabled) {
                                emitEventsOnTutorialNotEnabled()
                            }

                            s1Inters = loadS1Inters(enabled)

                            // With no interstitial returned, the splash falls back to the main
                            // destination after 2500 ms.
                            if (s1Inters == null) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    startMainActivity()
                                }, 2500)
                            }
                        }
                    }
                }
            }
        }

        // The UI is set at once, while the startup chain runs. config starts as null and is passed
        // to launchSplash and splashContent.
        setContent {
            val config = remember { mutableStateOf<SplashConfig?>(null) }
            val lifecycleOwner = LocalLifecycleOwner.current
            val view = LocalView.current

            // Keyed on lifecycleOwner, so the effect is disposed and re-run if the owner changes.
            DisposableEffect(lifecycleOwner) { lifecycleEffect(lifecycleOwner, view) }

            // The constant key makes this run once while the composition stays active.
            LaunchedEffect(true) {
                launchSplash(this@SplashActivity, config)
            }

            SplashContainer.show {
                splashContent(config = config, activity = this@SplashActivity)
            }
        }
    }
}
