/*
 * Stand-in for the login/aggregation SDK. Sign-in services are not rebuilt: each call is logged,
 * init logs the player in and reports code 4 to the listener, and onResult hands any other result
 * to the listener, so that a run can deliver a failed login (code 5).
 */
package com.ydtx.rhsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class YDSDK {
    public static final String TAG = "YDSDK";
    private static final YDSDK instance = new YDSDK();
    Application application;
    private Activity activity;
    private IYDActivitySDKListener listener;

    public static YDSDK getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSDKListener(IYDActivitySDKListener listener) {
        this.listener = listener;
        Log.i(TAG, "setSDKListener");
    }

    public void init(Activity activity) {
        this.activity = activity;
        Log.i(TAG, "init " + activity.getClass().getName() + ": player logged in");
        onResult(4, "logged in");
    }

    public void onResult(int code, String body) {
        Log.i(TAG, "onResult " + code + " " + body);
        if (listener != null) {
            listener.onResult(code, body);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onCreate() {
        Log.i(TAG, "onCreate");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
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

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions));
    }
}
