/*
 * Stand-in for the AdMost SDK's interstitial (admost.sdk.AdMostInterstitial). refreshAd asks the stand-in network
 * (see AdMost) and answers onReady(network, eCPM) or onFail(code); show() puts a plain full-screen placeholder
 * dialog over the activity and answers onShown; closing it (its button, Back, or by itself after the time that the
 * system property "admost.display.ms" names, 5 s without it) answers onDismiss.
 */
package admost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    private final Activity activity;
    private final String zoneId;
    private final AdMostAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private Dialog dialog;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (destroyed) return;
            int error = AdMost.errorFor(zoneId);
            if (error != 0) {
                listener.onFail(error);
                return;
            }
            loaded = true;
            listener.onReady(AdMost.NETWORK, AdMost.STAND_IN_ECPM);
            if (autoShow) show();
        }, AdMost.latencyMillis());
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    public void show() {
        show(null);
    }

    public void show(String tag) {
        if (!isLoaded()) return;
        loaded = false;
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setText(tag == null ? "Ad" : "Ad · " + tag);
        label.setTextColor(Color.WHITE);
        content.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(activity);
        close.setText("Close");
        content.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        close.setOnClickListener(v -> dialog.dismiss());
        label.setOnClickListener(v -> listener.onClicked(AdMost.NETWORK));
        dialog.setOnDismissListener(d -> {
            if (!destroyed) listener.onDismiss("closed");
        });
        dialog.show();
        listener.onShown(AdMost.NETWORK);
        Dialog shown = dialog;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (shown.isShowing()) shown.dismiss();
        }, Long.getLong("admost.display.ms", 5000L));
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
