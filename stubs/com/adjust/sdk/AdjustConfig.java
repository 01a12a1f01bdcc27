/*
 * Stand-in for the Adjust SDK's AdjustConfig: the settings that Adjust.onCreate reads.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    long[] appSecret;
    LogLevel logLevel = LogLevel.INFO;
    OnAttributionChangedListener attributionListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        appSecret = new long[]{secretId, info1, info2, info3, info4};
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }
}
