/*
 * Calls Docking's static hooks as the game would and checks, under the ad SDK's tag and the game's
 * "Unity" tag, which scene each hook shows and whether the reward reaches the game. It also covers
 * an ad asked for while the SDK has no context, a delayed ad, blacklist status and a toast. Each
 * call is followed by idling the main looper, so that anything the hooks post there runs before
 * the log is read.
 */
package com.google.android.gms;

import static com.dornelia.common.Launch.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornelia.common.Launch;
import com.uniadsdk.plugin.YDUniAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DockingTest {
    @Test
    public void everyHookShowsAnAdAtItsSceneAndTheRewardReachesTheGame() throws Exception {
        Launch.mainActivity();
        // Each hook must log its own showAdByScene line first; the set of first lines, compared
        // with the hook count, proves that no two hooks share a scene.
        Runnable[] hooks = {Docking::CallSplash, Docking::UIManager_ShowLose, Docking::UIManager_ShowWin,
                Docking::UIManager_OpenShop, Docking::UIManager_CloseShop, Docking::UIManager_ShowOptions,
                Docking::UIManager_CloseOptionsNPause, Docking::WinStandart_NextButton, Docking::MergeUI_CloseMergeUI,
                Docking::DefeatUI_Restart, Docking::ShowRewardVideo, Docking::WinTankDecal_CloseWindow};
        Set<String> scenes = new HashSet<>();
        for (Runnable hook : hooks) {
            ShadowLog.clear();
            hook.run();
            shadowOf(Looper.getMainLooper()).idle();
            String shown = log(YDUniAdSDK.TAG);
            assertTrue(shown, shown.startsWith("showAdByScene ") && shown.contains("ad shown and rewarded"));
            scenes.add(shown.lines().findFirst().get());
            // Exactly one success line per hook: the reward reaches the game once and never as a
            // failure.
            assertEquals("RewardCallBackSeccess reached the game\n", log("Unity"));
        }
        assertEquals(hooks.length, scenes.size());

        ShadowLog.clear();
        Docking.MergeUI_BuyTank();
        shadowOf(Looper.getMainLooper()).idle();
        // MergeUI_BuyTank is expected to show no ad at all.
        assertEquals("", log(YDUniAdSDK.TAG));
    }

    @Test
    public void adBeforeTheSdkHasAContextFailsQuietly() {
        // With no context the ad SDK calls onFailed, and the game must hear neither success nor
        // failure.
        YDUniAdSDK.getInstance().setContext(null);
        ShadowLog.clear();
        Docking.CallSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log(YDUniAdSDK.TAG).contains("onFailed"));
        assertEquals("", log("Unity"));
    }

    @Test
    public void delayedAdIsShownOnlyAfterItsDelay() throws Exception {
        Launch.mainActivity();
        ShadowLog.clear();
        Docking.delayShowAdByScene("later", 2000);
        // At 1999 ms the 2000 ms delay is just short; one more millisecond reaches it exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(log(YDUniAdSDK.TAG).contains("showAdByScene later"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(log(YDUniAdSDK.TAG).contains("showAdByScene later"));
    }

    @Test
    public void blacklistFollowsTheAdSdk() {
        // The property is cleared in finally so that a failing assertion cannot leave later tests
        // blacklisted; isTimeReady is expected to be the opposite of isBlackListUser in both
        // states.
        try {
            System.setProperty("uniad.blacklist", "true");
            assertTrue(Docking.isBlackListUser());
            assertFalse(Docking.isTimeReady());
        } finally {
            System.clearProperty("uniad.blacklist");
        }
        assertFalse(Docking.isBlackListUser());
        assertTrue(Docking.isTimeReady());
    }

    @Test
    public void showToastPostsOnTheActivity() throws Exception {
        Launch.mainActivity();
        Docking.showToast("saved");
        // The toast is read only after idling, since showToast posts its work onto the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
