/*
 * Sets up process-wide services when the app starts and keeps a static reference to the
 * application for getContext. onCreate creates the notification channel and initialises privacy
 * settings, configuration defaults, the attribution tracker and ads. It then schedules two
 * notification alarms, each driven by its own remote config keys and opening StartActivity.
 */
package com.selbevel.plantnature.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.selbevel.plantnature.R;

import ads.remote.ConfigCache;
import analytics.AdjustTracker;
import app.config.DefaultConfig;
import notification.AlarmScheduler;
import privacy.PrivacySettings;
import setup.AdsSetup;

public class MyApplication extends MultiDexApplication {

    /**
     * Id of the notification channel created below; notifications must use this id to appear on
     * API 26 and above.
     */
    public static final String CHANNEL_ID = "1";
    private static MyApplication myApplication = null;

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; older versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getContext() {
        return myApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so code run by the initialisers below can already reach the instance through
        // getContext.
        myApplication = this;

        createNotificationChannel();
        PrivacySettings.init(this);

        // Builds the config cache from DefaultConfig defaults before the alarm schedulers read
        // their remote config keys.
        new ConfigCache.Builder(DefaultConfig.INSTANCE.getDefaults()).build();

        AdjustTracker.INSTANCE
                .setAppToken("YOUR_APP_TOKEN")
                .setAppSecret(1L, 0L, 0L, 0L, 0L)
                .start(this, false, null);

        new AdsSetup.Builder(this)
                .setAppId(getString(R.string.admost_app_id))
                .setZoneId(getString(R.string.admost_zone_id))
                .setTestMode(false, false)
                .setAdjustId(Adjust.getAdid())
                .init();

        // The first alarm passes null for the hour key, while the periodic one reads its hour from
        // periodic_notification_hour.
        new AlarmScheduler(this)
                .setRemoteConfigKeys("default_notification_enable",
                        "default_notification_title",
                        "default_notification_message",
                        null)
                .setIcon(R.drawable.ic_notification)
                .setLaunchActivity(StartActivity.class)
                .schedule();

        new AlarmScheduler(this)
                .setRemoteConfigKeys("periodic_notification_enable",
                        "periodic_notification_title",
                        "periodic_notification_message",
                        "periodic_notification_hour")
                .setIcon(R.drawable.ic_notification)
                .setLaunchActivity(StartActivity.class)
                .schedule();

    }
}
