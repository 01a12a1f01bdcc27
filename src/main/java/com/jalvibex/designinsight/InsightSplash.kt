package com.jalvibex.designinsight

import com.jalvibex.easyad.splash.SplashActivity
import com.jalvibex.easyad.splash.SplashFormation

/**
 * The design-insight splash: icon and logo in the middle, app name and ad flag at the bottom.
 */
abstract class InsightSplash : SplashActivity(SplashFormation.BOTTOM)
