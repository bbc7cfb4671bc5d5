/*
 * Stand-in for the ad SDK's ad listener: the callbacks AdManager implements.
 */
package com.uniadsdk.bx;

public interface IAdListener {
    void onLoaded(LoadAdData loadAdData);

    void onShow();

    void onClicked();

    void onSkip();

    void onClosed();

    void onReward(String code, int num);

    void onAdStyleReward();

    void onNativeAdLoaded(NativeAdData adObject);

    void onNativeReward(String code, int num);

    void onFailed(int code, String msg);

    void onLoaded();
}
