package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * The library screens' MaterialTheme: primary is the app's dark green, the background white.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only primary, secondary and background change; the other colours keep lightColors' defaults.
    MaterialTheme(
        colors = lightColors(primary = getDarkGreen(), secondary = getLimeGreen(), background = getWhite()),
        content = content
    )
}
