/*
 * Static bridge between the game's UI events and AdManager: each hook logs a label and requests an
 * ad for a fixed scene name. It keeps the application context and the current activity, which are
 * set from BaseApp and MainActivity during their creation, and it uses the activity to post toasts
 * on that activity's UI thread. Blacklist status is read from YDUniAdSDK on every call rather than
 * cached.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.common.decrypt_string;
import com.uniadsdk.plugin.YDUniAdSDK;

public class Docking {
    /**
     * Set in each MainActivity.onCreate; until then showToast shows nothing.
     */
    private static Activity mActivity;
    private static Context mContext;
    /**
     * Constant false, so log never writes, although callers still build their messages.
     */
    private static final boolean DEBUG = false;
    private static final String TAG = "BigAndroid";

    public static void log(String msg) {
        if (DEBUG) Log.d(TAG, msg);
    }

    public static boolean isBlackListUser(){
        return YDUniAdSDK.getInstance().isBlackListUser();


    }
    /**
     * Empty; BaseApp calls it during attachBaseContext.
     */
    public static void fromApplicationAttachBaseContext(Context context) {

    }

    /**
     * Keeps the application as the context for the rest of the process.
     */
    public static void fromApplicationOnCreate(Application application) {
        mContext = application;

    }

    public static void fromActivityOnCreate(Activity activity) {
        mActivity = activity;

    }

    /**
     * Returns true only when the user is not on the blacklist.
     */
    static boolean isTimeReady() {
        return !isBlackListUser();
    }

    /**
     * Used by the hooks below; the scene string passes unchanged to AdManager.
     */
    static void showAdByScene(String scene) {
        AdManager.getInstance().showAdByScene(scene);

    }

    public static void CallSplash() {
        log(decrypt_string.decrypt(new int[]{13266,24637,18170,31886,27858,28573}));
        showAdByScene(decrypt_string.decrypt(new int[]{48675,100,66,78,70,110,66,74,77,115,66,68,70}));
        
    }

    static void delayShowAdByScene(String scene, long duration) {
        AdManager.getInstance().delayShowAdByScene(scene, duration);

    }

    public static void UIManager_ShowLose() {
        log(decrypt_string.decrypt(new int[]{23964,13220,16275,1197,53433}));
        showAdByScene(decrypt_string.decrypt(new int[]{44931,196,226,238,230,197,226,234,239}));
        
    }

    public static void UIManager_ShowWin() {
        log(decrypt_string.decrypt(new int[]{53650,49066,45981,20814,33723}));
        showAdByScene(decrypt_string.decrypt(new int[]{57876,83,117,121,113,66,125,119,96,123,102,109}));
        
    }

    public static void UIManager_OpenShop() {
        log(decrypt_string.decrypt(new int[]{48854,56453,57814,60304,57409}));
        showAdByScene(decrypt_string.decrypt(new int[]{50375,148,175,168,176,148,175,168,183,146,142}));
        
    }

    public static void UIManager_CloseShop() {
        log(decrypt_string.decrypt(new int[]{26036,13511,61529,12530,15139}));
        showAdByScene(decrypt_string.decrypt(new int[]{34855,111,78,67,66,116,79,72,87,114,110}));
        
    }

    public static void UIManager_ShowOptions() {
        log(decrypt_string.decrypt(new int[]{42420,51175,64180,11786,56026}));
        showAdByScene(decrypt_string.decrypt(new int[]{7421,174,149,146,138,174,152,137,137,148,147,154,168,180}));
        
    }

    public static void UIManager_CloseOptionsNPause() {
        log(decrypt_string.decrypt(new int[]{44537,15865,64515,9799,53911}));
        showAdByScene(decrypt_string.decrypt(new int[]{34299,179,146,159,158,168,158,143,143,146,149,156,174,178}));
        
    }

    public static void WinStandart_NextButton() {
        log(decrypt_string.decrypt(new int[]{22814,55746,2871,11346,52860,10663,2277,5909,5918,2157}));
        showAdByScene(decrypt_string.decrypt(new int[]{5741,34,3,46,1,4,14,6,35,8,21,25,33,8,27,8,1,47,25,3}));
        
    }

    /**
     * Unlike the other hooks, this one only logs and requests no ad.
     */
    public static void MergeUI_BuyTank() {
        log(decrypt_string.decrypt(new int[]{39827,54696,998,60202,51816,5822,54755,52469,51928}));

    }

    public static void MergeUI_CloseMergeUI() {
        log(decrypt_string.decrypt(new int[]{26879,6214,14596,2791,3432}));
        showAdByScene(decrypt_string.decrypt(new int[]{14447,40,14,2,10,60,27,14,29,27}));
        
    }

    public static void DefeatUI_Restart() {
        log(decrypt_string.decrypt(new int[]{6580,16517,38033,26893,18511,34937,31748,18100,16511}));
        showAdByScene(decrypt_string.decrypt(new int[]{49860,139,170,135,168,173,167,175,150,161,183,176,165,182,176,134,176,170}));
        
    }

    static void ShowRewardVideo() {
        log(decrypt_string.decrypt(new int[]{26701,30,37,34,58,31,40,58,44,63,41,27,36,41,40,34}));
        showAdByScene(decrypt_string.decrypt(new int[]{23457,226,237,224,232,236,254,243,228,246,224,243,229}));
        
    }

    public static void WinTankDecal_CloseWindow() {
        log(decrypt_string.decrypt(new int[]{10207,42755,30198,48985,29705,32393,30062,22374,30244,27090,26969,44029,44029}));
        showAdByScene(decrypt_string.decrypt(new int[]{25524,251,218,247,216,221,215,223,250,219,224,220,213,218,223,199,246,192,218}));
        
    }


     /**
      * Posts the toast to the stored activity's UI thread, so it can be called from any thread.
      * Without an activity it shows nothing, and any exception is swallowed. The returned fixed
      * string does not depend on msg.
      */
     static String showToast(final String  msg) {
        try {
            if(mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }catch (Exception e){
        }
        return decrypt_string.decrypt(new int[]{54855});
    }
}
