package premium;

/**
 * The user's premium state in this process, set by the purchase check (SubscriptionChecker); subscription.SubscriptionInfo
 * is the same class. Not premium until a check says so.
 */
public class PremiumStatus {
    /**
     * Replaced as a whole by [set] and never changed in place, so a reader always holds one
     * consistent instance.
     */
    private static PremiumStatus current = new PremiumStatus(false);

    public final boolean premium;

    private PremiumStatus(boolean premium) {
        this.premium = premium;
    }

    public static PremiumStatus get() {
        return current;
    }

    /**
     * Same as [get]; this is the name the ad gate calls through SubscriptionInfo.
     */
    public static PremiumStatus current() {
        return current;
    }

    public boolean isSubscribed() {
        return premium;
    }

    public static void set(boolean premium) {
        current = new PremiumStatus(premium);
    }
}
