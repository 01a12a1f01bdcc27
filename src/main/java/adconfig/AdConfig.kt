package adconfig

/**
 * The AdMost tags that the app's ad placements report under.
 */
object AdConfig {
    /**
     * Each getter returns a fixed string, so renaming one changes the tag that ad reports are
     * grouped under.
     */
    fun appOpenIntersTag() = "app_open_inters"
    fun tutorialIntersTag() = "tutorial_inters"
    fun getMenuTag() = "menu_inters"
    fun getNativeTag() = "menu_native"
}
