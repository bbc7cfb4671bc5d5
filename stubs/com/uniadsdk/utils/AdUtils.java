/*
 * Stand-in for the ad SDK's report utility. Ad services are not rebuilt: each report is logged
 * with its event and values.
 */
package com.uniadsdk.utils;

import android.util.Log;

import com.uniadsdk.plugin.YDUniAdSDK;

import java.util.Map;

public class AdUtils {
    public static void doTDCommonReport(String event, String key, String value) {
        Log.i(YDUniAdSDK.TAG, "report " + event + " " + key + "=" + value);
    }

    public static void doTDCommonReport(String event, Map<String, Object> map) {
        Log.i(YDUniAdSDK.TAG, "report " + event + " " + map);
    }
}
