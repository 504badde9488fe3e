// Stand-in for the CustomSnackbar library (com.kishandonga.csbx), which is not served here: builds
// and shows a real Material Snackbar on the activity's content view with the message, duration,
// background colour, action text colour and action that were set.
package com.kishandonga.csbx;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class CustomSnackbar {

    /** Called when the action is tapped, with the bar it belongs to. */
    public interface ActionListener {
        void onAction(@NonNull CustomSnackbar bar);
    }

    @NonNull private final Activity activity;
    @NonNull private CharSequence message = "";
    private int duration = Snackbar.LENGTH_SHORT;
    @ColorRes private int backgroundColorRes;
    @ColorRes private int actionTextColorRes;
    @Nullable private CharSequence actionText;
    @Nullable private ActionListener actionListener;
    @Nullable private Snackbar snackbar;

    public CustomSnackbar(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void backgroundColorRes(@ColorRes int colorRes) {
        this.backgroundColorRes = colorRes;
    }

    public void actionTextColorRes(@ColorRes int colorRes) {
        this.actionTextColorRes = colorRes;
    }

    public void message(@NonNull CharSequence message) {
        this.message = message;
    }

    /** A Snackbar duration: LENGTH_SHORT (the default), LENGTH_LONG, LENGTH_INDEFINITE or ms. */
    public void duration(int duration) {
        this.duration = duration;
    }

    public void withAction(@NonNull CharSequence text, @NonNull ActionListener listener) {
        this.actionText = text;
        this.actionListener = listener;
    }

    public void show() {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            content = activity.getWindow().getDecorView();
        }
        Snackbar bar = Snackbar.make(content, message, duration);
        if (backgroundColorRes != 0) {
            bar.setBackgroundTint(ContextCompat.getColor(activity, backgroundColorRes));
        }
        if (actionTextColorRes != 0) {
            bar.setActionTextColor(ContextCompat.getColor(activity, actionTextColorRes));
        }
        if (actionText != null && actionListener != null) {
            final ActionListener listener = actionListener;
            bar.setAction(actionText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(CustomSnackbar.this);
                }
            });
        }
        snackbar = bar;
        bar.show();
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
