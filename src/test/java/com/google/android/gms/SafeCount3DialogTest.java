/*
 * Checks SafeCount3Dialog's text and dismissal by advancing the main looper's clock one second at
 * a time and reading its views through the window's content frame.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SafeCount3DialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void countsDownFromThreeAndClosesItselfIgnoringBack() {
        SafeCount3Dialog dialog = new SafeCount3Dialog(activity, "wait", false);
        dialog.show();
        assertEquals("wait 3", texts(dialog));
        // Back changes nothing, because this dialog was built not cancelable.
        dialog.onBackPressed();
        for (String count : new String[]{"wait 2", "wait 1"}) {
            // Each idled second runs one tick: 3 becomes 2, then 1; the third second takes the
            // count to 0 and dismisses the dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(dialog.isShowing());
            assertEquals(count, texts(dialog));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAMessageShowsTheCountAloneAndCanBeCancelled() {
        SafeCount3Dialog dialog = new SafeCount3Dialog(activity);
        dialog.show();
        assertEquals("3", texts(dialog));
        // The one-argument constructor passes cancelable as true, so back closes the dialog at
        // once.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    private static String texts(SafeCount3Dialog dialog) {
        // The content frame's first child is the LinearLayout the constructor set; its TextViews
        // are joined with spaces, the message first when there is one.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.append(i == 0 ? "" : " ").append(((TextView) layout.getChildAt(i)).getText());
        }
        return texts.toString();
    }
}
