/*
 * Stand-in for the ad SDK's loaded-ad data; nothing reads it.
 */
package com.uniadsdk.bx;

public class LoadAdData {
}
