package com.jalvibex.easyad.splash

/**
 * Where the app name and the ad flag sit: at the bottom of the screen.
 */
enum class SplashFormation {
    /**
     * The only formation. splashContent checks for it to add the weighted spacers.
     */
    BOTTOM,
}
