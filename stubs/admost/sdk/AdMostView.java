/*
 * Stand-in for the AdMost SDK's native ad view (admost.sdk.AdMostView). load(tag) asks the stand-in network (see
 * AdMost) and answers onReady(network, eCPM, view) with the binder's layout inflated as a plain placeholder ad, or
 * onFail(code).
 */
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    private final Activity activity;
    private final String zoneId;
    private final AdMostViewListener listener;
    private final AdMostViewBinder binder;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
        this.binder = binder;
    }

    public void load(String tag) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int error = AdMost.errorFor(zoneId);
            if (error != 0) {
                listener.onFail(error);
                return;
            }
            View view = LayoutInflater.from(activity).inflate(binder.layoutId, null, false);
            view.setContentDescription(tag);
            listener.onReady(AdMost.NETWORK, AdMost.STAND_IN_ECPM, view);
        }, AdMost.latencyMillis());
    }
}
