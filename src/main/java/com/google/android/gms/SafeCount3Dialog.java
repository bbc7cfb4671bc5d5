/*
 * Dialog that shows an optional message above a countdown from 3. Each second the count drops by
 * one, and at 0 the dialog dismisses itself. Its views are built in code. Unless the caller says
 * otherwise, the player may cancel it with the back key or a touch outside.
 */
package com.google.android.gms;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SafeCount3Dialog extends Dialog {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private final TextView countView;
    private int count = 3;

    public SafeCount3Dialog(Context context) {
        this(context, null);
    }

    public SafeCount3Dialog(Context context, String message) {
        this(context, message, true);
    }

    public SafeCount3Dialog(Context context, String message, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Without a message only the countdown is shown.
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            layout.addView(messageView);
        }
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setText(String.valueOf(count));
        layout.addView(countView);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MAIN_HANDLER.postDelayed(tick, 1000);
    }

    @Override
    protected void onStop() {
        // A dialog closed early, by the player or by its activity, stops counting.
        MAIN_HANDLER.removeCallbacks(tick);
        super.onStop();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count <= 0) {
                dismiss();
            } else {
                countView.setText(String.valueOf(count));
                MAIN_HANDLER.postDelayed(this, 1000);
            }
        }
    };
}
