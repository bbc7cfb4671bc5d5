/*
 * Singleton that asks YDUniAdSDK to show ads for named scenes and turns the ad callbacks into
 * reward success or failure calls to JavaUnity. isReward is shared state: the reward callbacks set
 * it, the close callback reads it and clears it once the success is reported (for one scene,
 * always), and the delayed failure runnable also clears it. For one scene, a failed ad schedules
 * that runnable after 800 ms, and a later show cancels it, so the failure reaches the game only if
 * no ad appears in time. Dialogs are built only when the SDK holds a context.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.uniadsdk.bx.IAdListener;
import com.uniadsdk.bx.LoadAdData;
import com.uniadsdk.bx.NativeAdData;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.utils.AdUtils;
import com.unigame.android.JavaUnity;
import com.ydtx.rhsdk.YDSDK;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Handler on the main looper, used to post and cancel the delayed failure runnable.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully built
     * instance.
     */
    private volatile static AdManager instance;
    /**
     * Set by onReward or onAdStyleReward and read when the ad closes.
     */
    private boolean isReward = false;

    public static AdManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void showAdByScene(String scene) {
        // A toast is shown for one specific scene before the ad request is posted.
        if(decrypt_string.decrypt(new int[]{37761, 194, 205, 192, 200, 204, 222, 211, 196, 214, 192, 211, 197}).equals(scene)){
            Docking.showToast(decrypt_string.decrypt(new int[]{7152, 17062, 18753, 17807, 20410, 18563, 18422, 17648, 16955, 222, 222, 222}));
        }
        // Everything below is posted to run on the main thread, so the dialog and the ad call
        // reach the UI from there.
        YDSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Blacklisted users see a dialog for this scene, and the ad request below is still
                // made afterwards.
                if(YDUniAdSDK.getInstance().isBlackListUser() && scene.equals(decrypt_string.decrypt(new int[]{50868,247,248,245,253,249,235,230,241,227,245,230,240})) && YDUniAdSDK.getInstance().getContext() != null){
                    new SafeCount3Dialog(YDUniAdSDK.getInstance().getContext(), decrypt_string.decrypt(new int[]{36757, 54979, 56612, 53738, 56287, 56550, 54163, 53397, 54878, 187, 187, 187}),false).show();
                }
                YDUniAdSDK.getInstance().showAdByScene(YDUniAdSDK.getInstance().getContext(), scene, new IAdListener() {
                    @Override
                    public void onLoaded(LoadAdData loadAdData) {

                    }

                    @Override
                    public void onShow() {
                        // An ad that shows cancels any pending delayed failure for this scene, so
                        // an earlier failure no longer gets reported.
                        if(scene.equals(decrypt_string.decrypt(new int[]{58564,135,136,133,141,137,155,150,129,147,133,150,128}))){
                            MAIN_HANDLER.removeCallbacks(delayFailRunnable);
                        }
                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onSkip() {

                    }

                    @Override
                    public void onClosed() {
                        // A reward earned during this ad reports success once and is cleared, so
                        // a later ad closed without one reports no success. Without one, only the
                        // specific scene reports failure and opens a dialog.
                        if(isReward){
                            JavaUnity.RewardCallBackSeccess();
                            isReward = false;
                        }else{
                            //未奖励
                            if(scene.equals(decrypt_string.decrypt(new int[]{59247,44,35,46,38,34,48,61,42,56,46,61,43}))){
                                JavaUnity.RewardCallBackFail();
                                if(YDUniAdSDK.getInstance().getContext() != null) {
                                    new SafeCount3Dialog(YDUniAdSDK.getInstance().getContext(), decrypt_string.decrypt(new int[]{33863,55864,53261,58221,57578,57291})).show();
                                }
                            }
                        }
                        // For this scene isReward is cleared in either case; the delayed failure
                        // runnable clears it as well.
                        if(scene.equals(decrypt_string.decrypt(new int[]{59247,44,35,46,38,34,48,61,42,56,46,61,43}))){
                            isReward = false;
                        }
                    }

                    @Override
                    public void onReward(String code, int num) {
                        isReward = true;
                    }

                    @Override
                    public void onAdStyleReward() {
                        isReward = true;
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAdData adObject) {

                    }

                    @Override
                    public void onNativeReward(String code, int num) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Removing before posting keeps a single pending failure. For example, two
                        // failures 300 ms apart produce one report, 800 ms after the second.
                        if(scene.equals(decrypt_string.decrypt(new int[]{33263,172,163,174,166,162,176,189,170,184,174,189,171}))){
                            MAIN_HANDLER.removeCallbacks(delayFailRunnable);
                            MAIN_HANDLER.postDelayed(delayFailRunnable,800);
                        }
                    }

                    @Override
                    public void onLoaded() {

                    }
                });
            }
        });

    }

    /**
     * There is one runnable per AdManager, so removeCallbacks and postDelayed always refer to the
     * same object.
     */
    private Runnable delayFailRunnable = new Runnable() {
        @Override
        public void run() {
            isReward = false;
            Docking.showToast(decrypt_string.decrypt(new int[]{6593,16535,19312,39542,18967,16624,38116,59085,37430,25548,19919,18508,37396}));
            JavaUnity.RewardCallBackFail();
            if(YDUniAdSDK.getInstance().getContext() != null) {
                new SafeCount3Dialog(YDUniAdSDK.getInstance().getContext()).show();
            }
        }
    };

    /**
     * Forwards the scene and delay to the SDK. Every callback is empty, so the outcome of a
     * delayed ad is not acted on here.
     */
    public void delayShowAdByScene(String scene,long time) {
        YDUniAdSDK.getInstance().delayShowAdByScene(YDUniAdSDK.getInstance().getContext(), scene,time, new IAdListener() {
            @Override
            public void onLoaded(LoadAdData loadAdData) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onReward(String code, int num) {

            }

            @Override
            public void onAdStyleReward() {

            }

            @Override
            public void onNativeAdLoaded(NativeAdData adObject) {

            }

            @Override
            public void onNativeReward(String code, int num) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onLoaded() {

            }
        });
    }



    /**
     * Collects the id, type and body into a map under three fixed keys and hands it to the ad
     * SDK's common report, with the id as the event.
     */
    public void doLoginReport(String logId,int logType,String logBody){
        Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{34364,89,74,89,82,72,114,93,81,89}),logId);
        map.put(decrypt_string.decrypt(new int[]{33528,138,157,139,141,148,140,187,151,156,157}),logType);
        map.put(decrypt_string.decrypt(new int[]{16781,255,232,254,248,225,249,192,254,234}),logBody);
        AdUtils.doTDCommonReport(logId, map);
    }
}
