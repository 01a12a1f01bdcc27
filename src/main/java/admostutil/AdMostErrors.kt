/*
 * Turns AdMost error codes into short log messages; unknown codes keep their number.
 */
package admostutil

import admost.sdk.AdMost

object AdMostErrors {
    fun describe(code: Int): String = when (code) {
        AdMost.AD_ERROR_NO_FILL -> "No fill"
        AdMost.AD_ERROR_INCOMPATIBLE_APP_ZONE_ID -> "Incompatible app or zone id"
        else -> "AdMost error $code"
    }
}
