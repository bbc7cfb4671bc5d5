/*
 * Test helper: launches MainActivity as Android does and waits for its start-up thread, and reads
 * what reached a stand-in from its log.
 */
package com.dornelia.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uniadsdk.plugin.YDUniAdSDK;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class Launch {
    public static ActivityController<MainActivity> mainActivity() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitSdks(controller.get());
        return controller;
    }

    /** Idles the main looper until start-up has handed the activity to the ad SDK. */
    static void awaitSdks(MainActivity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (YDUniAdSDK.getInstance().getContext() != activity) {
            assertTrue("start-up did not initialise the SDKs", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Every message logged under the tag, one a line. */
    public static String log(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }
}
