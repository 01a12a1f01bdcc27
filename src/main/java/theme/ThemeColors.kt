/*
 * Defines the app's fixed Compose colours as private values. It exposes them through top-level
 * getters and through the ThemeColors object, which maps splash and tutorial text and button roles
 * onto those values.
 */
package theme

import androidx.compose.ui.graphics.Color

private val lightPurple = Color(4291869951)
private val lightPurpleGrey = Color(4291609308)
private val lightPink = Color(4293900488)
private val purple = Color(4284895396)
private val purpleGrey = Color(4284636017)
private val pink = Color(4286403168)
private val darkGreen = Color(4281091902)
private val limeGreen = Color(4290172485)
private val black = Color.Black
/**
 * The button, secondary and tertiary greens repeat the same numbers as darkGreen and limeGreen, so
 * these getters return colours equal to the plain ones.
 */
private val buttonDarkGreen = Color(4281091902)
private val buttonLimeGreen = Color(4290172485)
private val buttonBlack = Color.Black
private val secondaryDarkGreen = Color(4281091902)
private val tertiaryDarkGreen = Color(4281091902)
private val white = Color.White
private val secondaryWhite = Color.White

fun getButtonDarkGreen(): Color {
    return buttonDarkGreen
}

fun getButtonLimeGreen(): Color {
    return buttonLimeGreen
}

fun getButtonBlack(): Color {
    return buttonBlack
}

fun getDarkGreen(): Color {
    return darkGreen
}

fun getLimeGreen(): Color {
    return limeGreen
}

fun getBlack(): Color {
    return black
}

fun getWhite(): Color {
    return white
}

fun getTertiaryDarkGreen(): Color {
    return tertiaryDarkGreen
}

fun getSecondaryDarkGreen(): Color {
    return secondaryDarkGreen
}

/**
 * The colours the app's splash and tutorial styles read.
 */
object ThemeColors {
    /**
     * Each property takes one private value, fixed when the object is first used.
     */
    val splashTextColor = darkGreen
    val titleTextColor = darkGreen
    val descriptionTextColor = black
    val buttonTextColor = white
    val buttonBackgroundColor = limeGreen
    val buttonColor = buttonDarkGreen
}
