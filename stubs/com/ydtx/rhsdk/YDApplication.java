/*
 * Stand-in for the login/aggregation SDK's Application. It registers itself with YDSDK when its
 * base context is attached, so that YDSDK.getApplication() is set before any activity starts.
 */
package com.ydtx.rhsdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YDApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        YDSDK.getInstance().application = this;
        Log.i(YDSDK.TAG, "application attached");
    }
}
