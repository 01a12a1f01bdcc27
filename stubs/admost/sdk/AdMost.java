/*
 * Stand-in for the AdMost SDK's entry point (admost.sdk.AdMost, a closed ad mediation SDK that Maven Central
 * doesn't serve). init() accepts any non-blank app id; the ad requests of the stand-in's interstitial and native
 * view fill only after that. Their answer comes after the delay that the system property "admost.latency.ms"
 * names (0 without it), as a network's answer would.
 */
package admost.sdk;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {
    public static final int AD_ERROR_NO_FILL = 400;
    public static final int AD_ERROR_INCOMPATIBLE_APP_ZONE_ID = 406;
    /** The eCPM (in cents) that the stand-in's one network bids for every filled request. */
    static final int STAND_IN_ECPM = 150;
    static final String NETWORK = "ADMOST_STAND_IN";

    private static AdMost instance;
    private String appId;

    public static synchronized AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        String id = configuration.appId;
        if (id == null || id.trim().isEmpty()) {
            listener.onInitFailed(AD_ERROR_INCOMPATIBLE_APP_ZONE_ID);
            return;
        }
        appId = id;
        listener.onInitCompleted();
    }

    public boolean isInitCompleted() {
        return appId != null;
    }

    /** The error of a request for the zone, or 0 when it fills. */
    static int errorFor(String zoneId) {
        if (zoneId == null || zoneId.trim().isEmpty()) return AD_ERROR_INCOMPATIBLE_APP_ZONE_ID;
        return getInstance().isInitCompleted() ? 0 : AD_ERROR_NO_FILL;
    }

    static long latencyMillis() {
        return Long.getLong("admost.latency.ms", 0L);
    }
}
