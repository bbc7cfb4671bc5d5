/*
 * Application subclass that initializes Helper and passes itself to Docking when its base context
 * is attached and when it is created, each time after the parent class's own setup.
 */
package com.dornelia.common;

import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.unigame.android.Helper;
import com.ydtx.rhsdk.YDApplication;

public class BaseApp extends YDApplication {
    static {
        // Runs once when the class loads, before attachBaseContext, so the native library is
        // loaded before any later call.
        System.loadLibrary(decrypt_string.decrypt(new int[]{52116,250,245,224,253,226,241,185,248,253,246}));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.init(this);
        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }
}
