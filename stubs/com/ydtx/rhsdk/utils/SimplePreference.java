/*
 * Stand-in for the login/aggregation SDK's preference helper: ints kept in the SDK's own
 * SharedPreferences file.
 */
package com.ydtx.rhsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SimplePreference {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ydsdk", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue, Context context) {
        return prefs(context).getInt(key, defValue);
    }
}
