package com.jalvibex.easyad.splash

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * What the splash shows: the app icon and logo, the app name and the ad flag, with their text styles.
 */
data class SplashConfig(
    @DrawableRes val appIconId: Int,
    @DrawableRes val logoId: Int,
    @StringRes val appNameId: Int,
    val appNameColor: Color,
    val appNameFontFamily: FontFamily,
    val appNameFontSize: TextUnit,
    @StringRes val adFlagId: Int,
    val adFlagColor: Color,
    val adFlagFontFamily: FontFamily,
    val adFlagFontSize: TextUnit,
)
