/*
 * Stand-in for the ad SDK's native-ad data; nothing reads it.
 */
package com.uniadsdk.bx;

public class NativeAdData {
}
