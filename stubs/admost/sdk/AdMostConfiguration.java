/*
 * Stand-in for the AdMost SDK's init configuration (admost.sdk.AdMostConfiguration): the app id that init checks.
 */
package admost.sdk;

import android.content.Context;

public class AdMostConfiguration {
    final String appId;

    private AdMostConfiguration(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private final String appId;

        public Builder(Context context, String appId) {
            this.appId = appId;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(appId);
        }
    }
}
