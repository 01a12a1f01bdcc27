package app.state2

object AdCounterState {
    /**
     * The menu inters' click counter; the frequency rule advances it and a splash resets it.
     */
    var clickCount = 0
    var isShown = false
    var isEnabled = false
    var clickLimit = 0
    /**
     * The threshold has no setter or getter, so it stays 4.
     */
    private var threshold = 4
}
