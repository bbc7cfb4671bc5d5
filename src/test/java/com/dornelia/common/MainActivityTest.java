/*
 * Drives the application and MainActivity under Robolectric and checks what reaches the SDKs by
 * reading the log, since YDSDK and YDUniAdSDK log each call under their TAG and Launch.log joins a
 * tag's messages one per line. Most tests start through Launch.mainActivity, which returns only
 * after start-up has handed the activity to the ad SDK. Tests that compare exact log text clear
 * ShadowLog first, so start-up messages logged under the same tag do not count.
 */
package com.dornelia.common;

import static com.dornelia.common.Launch.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.Docking;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.uniadsdk.utils.Consts;
import com.ydtx.rhsdk.YDSDK;
import com.ydtx.rhsdk.utils.SimplePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void appStartInitialisesHelperAndHandsTheAppToDocking() {
        // No activity is launched here: the application Robolectric creates from the manifest must
        // already have called Helper.init, which logs under "Unity", and must sit in Docking's
        // static mContext, read by reflection.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertTrue(log("Unity").contains("Helper.init " + BaseApp.class.getName()));
        assertSame(RuntimeEnvironment.getApplication(), ReflectionHelpers.getStaticField(Docking.class, "mContext"));
    }

    @Test
    public void startUpInitialisesTheSdksAfterThePoll() throws Exception {
        // Launch.mainActivity waits until the ad SDK's context is this activity, so the assertions
        // below see start-up complete.
        MainActivity activity = Launch.mainActivity().get();
        assertTrue(log(YDSDK.TAG).contains("init " + MainActivity.class.getName()));
        assertSame(activity, YDUniAdSDK.getInstance().getContext());
        assertTrue(log(YDUniAdSDK.TAG).contains("showFloatingView"));
        // A launch with no saved state must not take the reInit path that the next test covers.
        assertFalse(log(YDUniAdSDK.TAG).contains("reInit"));
    }

    @Test
    public void recreatedActivityClearsTheFlagAndReinitialisesTheAdSdk() throws Exception {
        // Passing a Bundle to create makes the activity look recreated, without resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create(new Bundle()).get();
        // The default of 0 lets an unset key fail the check instead of passing as -1.
        assertEquals(-1, SimplePreference.getInt(Consts.KEY_IS_OK, 0, RuntimeEnvironment.getApplication()));
        assertTrue(log(YDUniAdSDK.TAG).contains("reInit " + MainActivity.class.getName()));
        // Waiting here means the test ends only after start-up has reached the ad SDK.
        Launch.awaitSdks(activity);
    }

    @Test
    public void lifecycleReachesTheSdks() throws Exception {
        ActivityController<MainActivity> controller = Launch.mainActivity();
        // Pause, stop, restart and resume drive the restart path so that YDSDK's onRestart is
        // reached; the action "again" appears in Intent's toString as "act=again".
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        // Called directly with request code 7; RESULT_OK is -1, so the log must hold
        // "onActivityResult 7 -1".
        controller.get().onActivityResult(7, Activity.RESULT_OK, null);
        controller.get().onRequestPermissionsResult(8, new String[]{"perm"}, new int[]{0});
        controller.pause().stop().destroy();
        // Each list uses its own SDK's spelling: onDestroy for YDSDK, onDestory for YDUniAdSDK,
        // which also has no onRestart.
        for (String call : new String[]{"onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
                "onDestroy", "onNewIntent Intent { act=again", "onActivityResult 7 -1", "onRequestPermissionResult 8 [perm]"}) {
            assertTrue(call, log(YDSDK.TAG).contains(call));
        }
        for (String call : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onDestory"}) {
            assertTrue(call, log(YDUniAdSDK.TAG).contains(call));
        }
    }

    @Test
    public void musicWithTheTrackMissingIsBuiltAndReleasedCleanly() throws Exception {
        ActivityController<MainActivity> controller = Launch.mainActivity();
        // The track's name is hidden, so openFd throws and the player stays unstarted.
        MainActivity.startMusic(controller.get());
        // startMusic is expected to leave a player in the static field even though the track could
        // not be opened, and stopMusic must set it back to null.
        assertNotNull(ReflectionHelpers.getStaticField(MainActivity.class, "player"));
        MainActivity.stopMusic(controller.get());
        assertNull(ReflectionHelpers.getStaticField(MainActivity.class, "player"));

        // Pausing the activity alone must release the player that prepareMusic built; stop then
        // finishes the lifecycle.
        controller.get().prepareMusic();
        assertNotNull(ReflectionHelpers.getStaticField(MainActivity.class, "player"));
        controller.pause();
        assertNull(ReflectionHelpers.getStaticField(MainActivity.class, "player"));
        controller.stop();
    }

    @Test
    public void touchesReachTheAdSdk() throws Exception {
        MainActivity activity = Launch.mainActivity().get();
        ShadowLog.clear();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 20f, 0));
        // A MOVE is expected to give the bare onScreenTouchEvent call before the coordinates; X
        // and Y print as floats, so 10f shows as 10.0.
        assertEquals("onScreenTouchEvent\nonScreenTouchEventXY 10.0,20.0\n", log(YDUniAdSDK.TAG));

        ShadowLog.clear();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30f, 40f, 0));
        // An UP gives only the coordinates.
        assertEquals("onScreenTouchEventXY 30.0,40.0\n", log(YDUniAdSDK.TAG));

        // A down is a user interaction as well.
        ShadowLog.clear();
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 6f, 0));
        // A DOWN gives both calls, in the reverse order of a MOVE.
        assertEquals("onScreenTouchEventXY 5.0,6.0\nonScreenTouchEvent\n", log(YDUniAdSDK.TAG));
    }

    @Test
    public void backKeyExitsThroughTheUserPlugin() throws Exception {
        MainActivity activity = Launch.mainActivity().get();
        // Idling runs anything onKeyDown posted to the main looper before isFinishing is read; a
        // key other than back must leave the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Back is expected to return false from onKeyDown and, once the looper is idled, to have
        // finished the activity, which YDUser.exit does to the activity YDSDK.init was given.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginResultsFourAndFiveAreReported() throws Exception {
        Launch.mainActivity();
        // YDSDK.init already reports code 4 during start-up, so without clearing there would be
        // two report lines.
        ShadowLog.clear();
        YDSDK.getInstance().onResult(4, "ok");
        assertEquals(1, reports().length);
        // Code 4 is expected to report a map entry with the value 1; code 5 one with 0 and the
        // body as a value; any other code, such as 6, no report.
        assertTrue(reports()[0].contains("=1,"));

        ShadowLog.clear();
        YDSDK.getInstance().onResult(5, "refused by server");
        assertEquals(1, reports().length);
        assertTrue(reports()[0].contains("=0,"));
        assertTrue(reports()[0].contains("=refused by server"));

        ShadowLog.clear();
        YDSDK.getInstance().onResult(6, "other");
        assertEquals(0, reports().length);
    }

    private static String[] reports() {
        // Keeps only the lines written by AdUtils.doTDCommonReport, each of which starts with
        // "report ".
        return log(YDUniAdSDK.TAG).lines().filter(line -> line.startsWith("report ")).toArray(String[]::new);
    }
}
