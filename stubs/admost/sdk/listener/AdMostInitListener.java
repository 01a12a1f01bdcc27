/*
 * Stand-in for the AdMost SDK's init listener (admost.sdk.listener.AdMostInitListener).
 */
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
