package com.jalvibex.easyad.tutorial

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only the two remote keys (the Next button's colour option and position) have no default, so every
 * caller must supply them; null colors and paddings are left for the renderer to resolve.
 */
class TutorialStyle(
    val iconRes:Int? = null,

    val titleTextSize: TextUnit = 20.sp,
    val titleTextColor: Color? = null,
    val titleFontFamily: FontFamily = FontFamily.Default,

    val descriptionTextSize: TextUnit = 16.sp,
    val descriptionTextColor: Color? = null,
    val descriptionFontFamily: FontFamily = FontFamily.Default,

    val nextButtonTextRes: Int? = null,

    val nextButtonColorIdentifier: String,
    val nextButtonColor: Color? = null,
    val nextButtonTextColor: Color? = null,

    val nextButtonBackgroundColor: Color? = null,

    val nextButtonWidth: Dp? = null,
    val paddingEnd: Dp? = null,
    val cornerRadius: Dp = 10.dp,

    val nextButtonPosition: String,

    val borderColor: Color? = null,
    val nextButtonTextFontFamily: FontFamily = FontFamily.Default,

    val hasDots: Boolean? = false,
    val isSplitScreen: Boolean? = false,
)
