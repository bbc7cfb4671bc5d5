/*
 * Unity player activity that forwards lifecycle, intent, activity result, permission and touch
 * events to YDSDK and YDUniAdSDK, and manages one static background music player. During creation
 * it registers an SDK listener. A background thread then polls a preference flag for up to 8
 * seconds, after which the SDK and the ad floating view are initialized on the UI thread. Music is
 * released on pause and stop, and it is restarted in onResume only when checkBgMusic found the
 * stored preference enabled. Back key presses are routed to exit through the SDK's main thread.
 */
package com.dornelia.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.common.decrypt_string;
import com.google.android.gms.AdManager;
import com.google.android.gms.Docking;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.report.td.TDEventContans;
import com.uniadsdk.utils.AdUtils;
import com.uniadsdk.utils.Consts;
import com.unity3d.player.UnityPlayerActivity;
import com.ydtx.rhsdk.IYDActivitySDKListener;
import com.ydtx.rhsdk.YDSDK;
import com.ydtx.rhsdk.plugin.YDUser;
import com.ydtx.rhsdk.utils.SimplePreference;
import com.ydtx.rhsdk.verify.URealNameInfo;
import com.ydtx.rhsdk.verify.UToken;

import java.io.IOException;

public class MainActivity extends UnityPlayerActivity {


    /**
     * Shared by all instances and by the static music methods; null means no player exists, and
     * startMusic then builds a new one.
     */
    private static MediaPlayer player;
    private static AssetManager assetManager;
    /**
     * Set to true only by checkBgMusic; nothing shown here sets it back to false, so once true it
     * stays true for the process.
     */
    static boolean first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, which is why this call
        // comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Stores this activity in Docking so that its toasts have an activity to post to.
        Docking.fromActivityOnCreate(this);
        // Must run before onResume, which reads the flag this sets.
        checkBgMusic(this);
        setYDRHSDKListener();
        YDSDK.getInstance().onCreate();
        YDUniAdSDK.getInstance().onCreate();

        String LOG_TAG = decrypt_string.decrypt(new int[]{57701,48,43,44,36,33,54,33,46});

        // A non-null bundle means the activity is being recreated; in that case the flag is stored
        // as -1 and the ad SDK is reinitialized with this activity.
        if(savedInstanceState != null) {
            Log.e(LOG_TAG, decrypt_string.decrypt(new int[]{10808,30059,30837,19479,54562,22211,21735,32310,31176,31974,20238,32310,48117,32279,42467,31581,122,121,91,76,81,78,81,76,65}));
            SimplePreference.putInt(Consts.KEY_IS_OK, -1, YDSDK.getInstance().getApplication());
            YDUniAdSDK.getInstance().reInit(this);
        }else {
            Log.e(LOG_TAG, decrypt_string.decrypt(new int[]{44068,62327,65129,51723,21310,51015,61980,49509,54831,9215,64833,102,101,71,80,77,82,77,80,93}));
        }

        // Polling happens off the UI thread so that the sleeps never block it; the initialization
        // itself is posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = false;
                int waitTime = 0;
                // Checks every 500 ms until the flag reads 1 or 8000 ms have passed, which is at
                // most 16 sleeps. A missing key reads as the default 1 and passes at once.
                while (waitTime < MAX_WAIT_TIME) {
                    Application app = YDSDK.getInstance().getApplication();
                    int isOk = SimplePreference.getInt(decrypt_string.decrypt(new int[]{57363,102,125,122,114,119,76,122,96,76,124,120}), 1, app);
                    if (isOk == 1) {
                        isSuccess = true;
                        break;
                    }
                    try {
                        Thread.sleep(500);
                        waitTime = waitTime + 500;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt ends polling early and leaves isSuccess false, which leads
                        // to the report branch.
                        break;
                    }

                }
                // Copied to a final local so that the UI-thread runnable can read it.
                final boolean finalIsOk = isSuccess;
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches initialize the SDK and show the floating view; a timeout
                        // or interrupt also sends a report event.
                        if (finalIsOk) {
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                        } else {
                            YDSDK.getInstance().init(MainActivity.this);
                            YDUniAdSDK.getInstance().setContext(MainActivity.this);
                            YDUniAdSDK.getInstance().showFloatingView(MainActivity.this);
                            AdUtils.doTDCommonReport(TDEventContans.TD_EVENT_REQUEST_AD_CONFIG, decrypt_string.decrypt(new int[]{12222,205,218,213,31072,41917,41531,19016}), decrypt_string.decrypt(new int[]{55059}));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Upper bound, in milliseconds, on how long the start-up thread waits for the flag.
     */
    private static final int MAX_WAIT_TIME = 8000;//ms


    private void setYDRHSDKListener() {
        YDSDK.getInstance().setSDKListener(new IYDActivitySDKListener() {
            @Override
            public void onRealNameResult(URealNameInfo realNameInfo) {

            }

            @Override
            public void onResult(int code,String logBody) {
                String logId = decrypt_string.decrypt(new int[]{37451,39,36,44,34,37,20,57,46,56,62,39,63});
                // Only codes 4 and 5 are handled. Code 4 reports type 1 with a fixed body, code 5
                // reports type 0 with the body the SDK supplied, and all other codes are ignored.
                // Exceptions are printed so the callback never throws.
                switch (code){
                    case 4:
                        try {
                            AdManager.getInstance().doLoginReport(logId,1,decrypt_string.decrypt(new int[]{62777,33602,43628,38697,42918}));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;

                    case 5:
                        try {
                            AdManager.getInstance().doLoginReport(logId,0,logBody);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onLoginResult(String result) {
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onAuthResult(UToken uToken) {

            }

            @Override
            public void onSwitchAccount() {

            }

            @Override
            public void onSwitchAccount(String s) {

            }

            @Override
            public void onSureQuitResult() {

            }

            @Override
            public void onCancelQuitResult() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        YDSDK.getInstance().onResume();
        YDUniAdSDK.getInstance().onResume();

        // Music plays only if checkBgMusic found the preference enabled. onPause has already
        // released any earlier player, so startMusic normally creates a new one here.
        if (first)
            startMusic(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YDSDK.getInstance().onPause();
        YDUniAdSDK.getInstance().onPause();
        // Releasing and clearing the player frees it while the activity is in the background;
        // exceptions from reset or release are ignored.
        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;

            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        YDSDK.getInstance().onStop();
        YDUniAdSDK.getInstance().onStop();
        // Repeats the release from onPause; the null check makes it a no-op when onPause has
        // already cleared the player.
        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        YDSDK.getInstance().onStart();
        YDUniAdSDK.getInstance().onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YDSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YDSDK.getInstance().onDestroy();
        YDUniAdSDK.getInstance().onDestory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YDSDK.getInstance().onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YDSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every user interaction is reported as a screen touch, on top of the per-event reporting
        // in dispatchTouchEvent.
        YDUniAdSDK.getInstance().onScreenTouchEvent();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Move events also count as screen touches. Every event, whatever its action, is passed on
        // with its coordinates before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            YDUniAdSDK.getInstance().onScreenTouchEvent();
        }
        YDUniAdSDK.getInstance().onScreenTouchEventXY(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true marks every key release as handled.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back schedules exit on the SDK's main thread. Returning false leaves every key, back
        // included, unhandled here, so default handling still proceeds.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                YDSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        exit();
                    }
                });
                break;
        }
        return false;
    }

    public void exit() {
        // exit is called only when the user plugin reports support for the named feature;
        // otherwise a back press does nothing here.
        if (YDUser.getInstance().isSupport(decrypt_string.decrypt(new int[]{48237,8,21,4,25}))) {
            YDUser.getInstance().exit();
        }
    }

    /**
     * Creates a new MediaPlayer and starts playing the bundled background track.
     */
    public void prepareMusic() {
        // Unlike startMusic, this attaches no completion listener, so the track plays through
        // once.
        player = new MediaPlayer();
        assetManager = getAssets();
        AssetFileDescriptor descriptor;
        try {
            // If openFd, setDataSource or prepare throws an IOException, the stack trace is
            // printed and the new player stays assigned but never starts.
            descriptor = assetManager.openFd(decrypt_string.decrypt(new int[]{11064,89,89,22,85,72,11}));
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            descriptor.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stopMusic(Context context) {

        // A released player cannot be used again, so clearing the field lets startMusic build a
        // fresh one.
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    public static void startMusic(Context context) {
        // An existing player is resumed from where it stopped rather than rebuilt.
        if (player != null)
            player.start();
        else {
            player = new MediaPlayer();
            assetManager = context.getAssets();

            AssetFileDescriptor descriptor;
            try {
                // The descriptor's start offset and length select the track's bytes inside the
                // asset file.
                descriptor = assetManager.openFd(decrypt_string.decrypt(new int[]{46180,5,5,74,9,20,87}));
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getLength());
                descriptor.close();
                player.prepare();
                player.start();

                // After the first full play, the listener restarts the track and turns looping on.
                // With looping set, MediaPlayer does not call the listener on later completions.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        player.start();
                        player.setLooping(true);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void checkBgMusic(Context context) {
        // Reads a boolean from a private preferences file whose name is the package name plus a
        // fixed suffix; an absent value counts as false and leaves first unchanged.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + decrypt_string.decrypt(new int[]{52154,148,204,136,148,202,214,219,195,223,200,202,200,223,220,201}), Context.MODE_PRIVATE);
        boolean auto = prefs.getBoolean(decrypt_string.decrypt(new int[]{19206,100,97,107,115,117,111,101}), false);
        if (auto)
            first = true;

    }
}
