/*
 * Stand-in for the ad SDK. Ad services are not rebuilt: each call is logged, and an ad "shown" at
 * a scene drives the listener as a watched reward ad would (onShow, onReward, onClosed), or
 * onFailed while no context has been set. Blacklist status is read from the system property
 * uniad.blacklist, so that a run can set it.
 */
package com.uniadsdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.uniadsdk.bx.IAdListener;

public class YDUniAdSDK {
    public static final String TAG = "YDUniAdSDK";
    private static final YDUniAdSDK instance = new YDUniAdSDK();
    private Context context;

    public static YDUniAdSDK getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        Log.i(TAG, "setContext " + context);
    }

    public void reInit(Activity activity) {
        Log.i(TAG, "reInit " + activity.getClass().getName());
    }

    public void showFloatingView(Activity activity) {
        Log.i(TAG, "showFloatingView " + activity.getClass().getName());
    }

    public boolean isBlackListUser() {
        return Boolean.getBoolean("uniad.blacklist");
    }

    public void showAdByScene(Context context, String scene, IAdListener listener) {
        Log.i(TAG, "showAdByScene " + scene);
        if (context == null) {
            Log.i(TAG, "onFailed " + scene + ": no context");
            listener.onFailed(-1, "no context");
            return;
        }
        Log.i(TAG, "ad shown and rewarded " + scene);
        listener.onShow();
        listener.onReward(scene, 1);
        listener.onClosed();
    }

    public void delayShowAdByScene(final Context context, final String scene, long time, final IAdListener listener) {
        Log.i(TAG, "delayShowAdByScene " + scene + " after " + time + " ms");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdByScene(context, scene, listener);
            }
        }, time);
    }

    public void onScreenTouchEvent() {
        Log.i(TAG, "onScreenTouchEvent");
    }

    public void onScreenTouchEventXY(MotionEvent event) {
        Log.i(TAG, "onScreenTouchEventXY " + event.getX() + "," + event.getY());
    }

    public void onCreate() {
        Log.i(TAG, "onCreate");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestory() {
        Log.i(TAG, "onDestory");
    }
}
