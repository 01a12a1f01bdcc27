/*
 * Holds two named Long timeouts: 15_000 for inters and 30_000 for app open.
 */
package app.dialog

object TimeoutConfig {
    val timeouts: Map<String, Long> = mapOf(
        "timeout_inters" to 15_000L,
        "timeout_app_open" to 30_000L
    )
}
