/*
 * Stand-in for the game's helper on the Unity side. The engine is not rebuilt: init logs that it
 * was called.
 */
package com.unigame.android;

import android.content.Context;
import android.util.Log;

public class Helper {
    public static void init(Context context) {
        Log.i("Unity", "Helper.init " + context.getClass().getName());
    }
}
