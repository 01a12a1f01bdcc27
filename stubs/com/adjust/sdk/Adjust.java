/*
 * Stand-in for the Adjust SDK's entry point (attribution; its server can't be reached here). It keeps the config
 * that onCreate gets, gives the install a device id of its own (kept in the app's preferences) and logs the
 * sessions and events that it would send.
 */
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static AdjustConfig config;
    private static String adid;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        SharedPreferences prefs = adjustConfig.context.getSharedPreferences("adjust", Context.MODE_PRIVATE);
        adid = prefs.getString("adid", null);
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("adid", adid).apply();
        }
        Log.i("Adjust", "Started in " + adjustConfig.environment + " with app token " + adjustConfig.appToken);
    }

    /**
     * Set once onCreate has run; the real SDK returns null until its server assigns an adid.
     */
    public static String getAdid() {
        return adid;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w("Adjust", "Event " + event.eventToken + " dropped: the SDK is not started");
            return;
        }
        Log.i("Adjust", "Event " + event.eventToken
                + (event.currency == null ? "" : " revenue " + event.revenue + " " + event.currency));
    }

    public static void onResume() {
        Log.d("Adjust", "Session resumed");
    }

    public static void onPause() {
        Log.d("Adjust", "Session paused");
    }
}
