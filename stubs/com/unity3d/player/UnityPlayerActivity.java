/*
 * Stand-in for the Unity engine's player activity. The engine is not rebuilt: this is a plain
 * Activity that logs its creation.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Unity", "player activity created");
    }
}
