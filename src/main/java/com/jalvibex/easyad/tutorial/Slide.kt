/*
 * Holds one tutorial page: text resources, an optional image or animation, and title placement.
 */
package com.jalvibex.easyad.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class Slide(
    @StringRes val textResourceId: Int,
    @StringRes val descriptionText: Int,
    @DrawableRes val imageResourceId: Int?,
    @RawRes val lottieAnimationId: Int?,
    val titleOnTop: Boolean
)
