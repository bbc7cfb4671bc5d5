/*
 * The start: does the hosts' part and no more. Robolectric creates BaseApp from the manifest and
 * launches MainActivity; once start-up has initialised the SDKs, the Docking hooks named in the
 * system property "hooks" are called in order, as the game's C# calls them (comma-separated,
 * Name or Name:arg:arg, a number passed as long), and the activity is then paused, stopped and
 * destroyed. Log output goes to stdout.
 *   mvn -q test -Dtest=Play -Dhooks=CallSplash,ShowRewardVideo
 */
package com.dornelia.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.Docking;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class Play {
    @BeforeClass
    public static void logToStdout() {
        // Runs before Robolectric creates BaseApp, so its start-up is shown too.
        ShadowLog.stream = System.out;
    }

    @Test
    public void play() throws Exception {
        ActivityController<MainActivity> controller = Launch.mainActivity();
        for (String hook : System.getProperty("hooks", "").split(",")) {
            if (hook.isEmpty()) {
                continue;
            }
            String[] parts = hook.split(":");
            Object[] args = new Object[parts.length - 1];
            for (int i = 1; i < parts.length; i++) {
                args[i - 1] = parts[i].matches("-?\\d+") ? (Object) Long.parseLong(parts[i]) : parts[i];
            }
            System.out.println("== Docking." + hook);
            call(parts[0], args);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
        controller.pause().stop().destroy();
    }

    private static void call(String name, Object[] args) throws Exception {
        for (Method method : Docking.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                Object result = method.invoke(null, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("   returned " + result);
                }
                return;
            }
        }
        throw new NoSuchMethodException("Docking." + name + " with " + args.length + " arguments");
    }
}
