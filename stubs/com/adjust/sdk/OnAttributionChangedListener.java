/*
 * Stand-in for the Adjust SDK's attribution listener.
 */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
