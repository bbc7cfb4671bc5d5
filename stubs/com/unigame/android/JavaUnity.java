/*
 * Stand-in for the game's side of the reward bridge. The engine is not rebuilt: each call logs
 * that the result reached the game.
 */
package com.unigame.android;

import android.util.Log;

public class JavaUnity {
    public static void RewardCallBackSeccess() {
        Log.i("Unity", "RewardCallBackSeccess reached the game");
    }

    public static void RewardCallBackFail() {
        Log.i("Unity", "RewardCallBackFail reached the game");
    }
}
