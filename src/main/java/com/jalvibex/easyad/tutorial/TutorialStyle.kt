package com.jalvibex.easyad.tutorial

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only text, textSize and hint have no default, so every caller must supply them; null colors and
 * paddings are left for the renderer to resolve.
 */
class TutorialStyle(
    val iconRes:Int? = null,

    val titleSize: TextUnit = 20.sp,
    val titleColor: Color? = null,
    val titleFont: FontFamily = FontFamily.Default,

    val subtitleSize:TextUnit = 16.sp,
    val subtitleColor:Color? = null,
    val subtitleFont: FontFamily = FontFamily.Default,

    val badgeRes: Int? = null,

    val text:String,
    val textSize: TextUnit,
    val textColor: Color? = null,

    val backgroundColor: Color? = null,

    val paddingStart: Dp? = null,
    val paddingEnd: Dp? = null,
    val cornerRadius: Dp = 10.dp,

    val hint:String,

    val borderColor: Color? = null,
    val boldFont: FontFamily = FontFamily.Default,

    val showIcon: Boolean? = false,
    val showBorder: Boolean? = false,
)
