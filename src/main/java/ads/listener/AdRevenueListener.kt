package ads.listener

/**
 * Receives the revenue value of each shown ad.
 */
interface AdRevenueListener {
    /**
     * The value is the ad's eCPM divided by 100, as AdRequestBuilder passes it: an eCPM of 250
     * arrives as 2.5.
     */
    fun onAdRevenue(value: Float)
}
