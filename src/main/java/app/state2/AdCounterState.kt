package app.state2

object AdCounterState {
    /**
     * The click count only changes through setClickCount; nothing here increments it.
     */
    private var clickCount = 0
    private var shown = false
    private var enabled = false
    private var clickLimit = 0
    /**
     * The threshold has no setter or getter, so it stays 4.
     */
    private var threshold = 4

    fun setClickCount(count: Int) {
        clickCount = count
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setClickLimit(limit: Int) {
        clickLimit = limit
    }

    fun getClickCount() = clickCount
    fun isShown() = shown
    fun isEnabled() = enabled
    fun getClickLimit() = clickLimit
}
