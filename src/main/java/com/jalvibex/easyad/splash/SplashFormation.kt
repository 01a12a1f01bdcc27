package com.jalvibex.easyad.splash

/**
 * Where the app name and the ad flag sit: under the icon in the middle, or at the bottom of the screen.
 */
enum class SplashFormation {
    CENTER,
    BOTTOM,
}
