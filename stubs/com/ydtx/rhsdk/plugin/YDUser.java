/*
 * Stand-in for the login/aggregation SDK's user plugin. Sign-in services are not rebuilt: it
 * supports every feature, and exit finishes the activity that YDSDK.init was given.
 */
package com.ydtx.rhsdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.ydtx.rhsdk.YDSDK;

public class YDUser {
    private static final YDUser instance = new YDUser();

    public static YDUser getInstance() {
        return instance;
    }

    public boolean isSupport(String feature) {
        Log.i(YDSDK.TAG, "YDUser.isSupport " + feature);
        return true;
    }

    public void exit() {
        Log.i(YDSDK.TAG, "YDUser.exit");
        Activity activity = YDSDK.getInstance().getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
