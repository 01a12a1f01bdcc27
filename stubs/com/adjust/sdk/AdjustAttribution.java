/*
 * Stand-in for the Adjust SDK's AdjustAttribution: the network that the install is attributed to.
 */
package com.adjust.sdk;

public class AdjustAttribution {
    public final String network;

    public AdjustAttribution(String network) {
        this.network = network;
    }
}
