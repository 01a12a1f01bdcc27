/*
 * Stand-in for the Adjust SDK's AdjustAttribution: the type that the attribution listener takes.
 */
package com.adjust.sdk;

public class AdjustAttribution {
}
