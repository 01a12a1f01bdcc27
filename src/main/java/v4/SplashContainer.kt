package v4

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * The splash's frame: the app theme and a full-screen surface around the content.
 */
object SplashContainer {
    @Composable
    fun show(content: @Composable () -> Unit) {
        AppTheme {
            // Fills the screen with the theme's background, white from AppTheme, under the
            // content.
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                content()
            }
        }
    }
}
