package com.jalvibex.easyad.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * Image and animation are both optional and may be null.
 */
data class Slide(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int?,
    @RawRes val animation: Int?,
    val showAd: Boolean
)
