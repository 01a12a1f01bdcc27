package com.jalvibex.easyad.inters

/**
 * What BaseInters.execute does: Preload, InterstitialEvent and AppOpenEvent load (InterstitialEvent
 * and AppOpenEvent with a timeout; AppOpenEvent shows by itself when ready and then leaves), Show
 * shows at once, ShowMore shows by the click frequency, Resume shows on returning to the app.
 */
enum class AdCommand {
    /**
     * Three commands load and three show. Only AppOpenEvent both loads and then shows.
     */
    Preload, InterstitialEvent, AppOpenEvent, Show, ShowMore, Resume
}
