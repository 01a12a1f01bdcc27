/*
 * Stand-in for the AdMost SDK's native/banner view listener (admost.sdk.listener.AdMostViewListener).
 */
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);
}
