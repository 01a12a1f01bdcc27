package ads.remote

/**
 * Native ad sizes by their height in dp.
 */
enum class AdSize(val heightDp: Int) {
    /**
     * heightDp is the height NativeAdView gives the ad's slot.
     */
    NATIVE_120(120)
}
