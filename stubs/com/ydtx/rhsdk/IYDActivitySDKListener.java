/*
 * Stand-in for the login/aggregation SDK's listener: the callbacks MainActivity implements.
 */
package com.ydtx.rhsdk;

import com.ydtx.rhsdk.verify.URealNameInfo;
import com.ydtx.rhsdk.verify.UToken;

public interface IYDActivitySDKListener {
    void onRealNameResult(URealNameInfo realNameInfo);

    void onResult(int code, String body);

    void onLoginResult(String body);

    void onLogout();

    void onAuthResult(UToken uToken);

    void onSwitchAccount();

    void onSwitchAccount(String s);

    void onSureQuitResult();

    void onCancelQuitResult();
}
