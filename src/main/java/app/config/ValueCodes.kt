/*
 * Maps four integer keys to fixed string codes and keeps a private seed array.
 */
package app.config

object ValueCodes {
    val codes: Map<Int, String> = mapOf(
        1 to "dkw9b6",
        5 to "v52n9j",
        10 to "yxumtx",
        100 to "unvdxe"
    )

    private val seeds = longArrayOf(
        0L,
        0L,
        0L,
        0L,
        0L
    )
}
