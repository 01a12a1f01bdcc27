/*
 * Keeps one mutable text string shared across the process.
 */
package app.config

object TextHolder {
    var text: String = ""
}
