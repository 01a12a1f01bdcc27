package com.jalvibex.easyad.tutorial

/**
 * Reklam renderleri.
 * hasDots: Sadece nokta göstergesi olan tutorial'larda true.
 */
enum class AdLayoutType(val hasDots: Boolean) {
    /**
     * Dot layouts show a page indicator of dots; the line layout sets hasDots to false.
     */
    TEXT_IMAGE_AD_DOT(hasDots = true),
    IMAGE_TEXT_AD_DOT(hasDots = true),
    IMAGE_TEXT_LINE_AD(hasDots = false),
}
