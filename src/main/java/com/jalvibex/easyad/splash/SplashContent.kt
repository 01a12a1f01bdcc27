/*
 * Supplies SplashActivity's screen pieces: launchSplash fills a MutableState with the subclass's
 * config, splashContent draws from that state and stays empty while it is null, and
 * lifecycleEffect links the keep-screen-on flag to resume and pause. Both functions must get the
 * same state object for the config to show up.
 */
package com.jalvibex.easyad.splash

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the subclass's config to the composition; until then the splash is blank.
 */
fun launchSplash(activity: SplashActivity, config: MutableState<SplashConfig?>) {
    // Writing the state makes splashContent, which reads it, recompose and draw the config.
    config.value = activity.getSplashConfig()
}

/**
 * Keeps the screen on while the splash is resumed, so the chain behind it isn't cut by the screen going off.
 */
fun DisposableEffectScope.lifecycleEffect(lifecycleOwner: LifecycleOwner, view: View): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> view.keepScreenOn = true
            Lifecycle.Event.ON_PAUSE -> view.keepScreenOn = false
            else -> Unit
        }
    }
    // If the owner is already resumed, adding the observer replays ON_RESUME, so the flag turns on
    // at once.
    lifecycleOwner.lifecycle.addObserver(observer)
    // On dispose the observer is removed and the flag cleared, so leaving the composition while
    // resumed doesn't keep the screen lit.
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        view.keepScreenOn = false
    }
}

/**
 * Icon and logo in the middle; app name and ad flag at the bottom (BOTTOM).
 */
@Composable
fun splashContent(config: MutableState<SplashConfig?>, activity: SplashActivity) {
    // The state is null until launchSplash has run, and then the column isn't composed at all.
    val splashConfig = config.value ?: return
    val bottom = activity.splashFormation == SplashFormation.BOTTOM
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The two equal weighted spacers split the spare height, centring the icon and logo in the
        // space above the texts and pushing the texts to the bottom; without them
        // Arrangement.Center keeps the whole block together in the middle.
        if (bottom) Spacer(Modifier.weight(1f))
        Image(painterResource(splashConfig.appIconId), contentDescription = null, modifier = Modifier.size(120.dp))
        Spacer(Modifier.height(16.dp))
        Image(painterResource(splashConfig.logoId), contentDescription = null, modifier = Modifier.size(64.dp))
        if (bottom) Spacer(Modifier.weight(1f))
        Text(
            stringResource(splashConfig.appNameId),
            style = TextStyle(color = splashConfig.appNameColor, fontFamily = splashConfig.appNameFontFamily, fontSize = splashConfig.appNameFontSize)
        )
        Text(
            stringResource(splashConfig.adFlagId),
            style = TextStyle(color = splashConfig.adFlagColor, fontFamily = splashConfig.adFlagFontFamily, fontSize = splashConfig.adFlagFontSize)
        )
    }
}
