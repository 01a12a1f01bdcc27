package subscription

/** The premium state under the name the ad gate uses: `SubscriptionInfo.current()?.isSubscribed`. */
typealias SubscriptionInfo = premium.PremiumStatus
