package com.welsalia.movkan.module.splash;

import android.app.Activity;
import android.widget.ProgressBar;

import com.welsalia.movkan.R;

/**
 * A UI-thread step for an activity, picked by its number. 2: the splash's loading bar moves one
 * step forward, and stops at its end.
 */
public final class SplashUiStep implements Runnable {
    private final Activity activity;
    private final int step;

    public SplashUiStep(Activity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 2) {
            ProgressBar bar = activity.findViewById(R.id.loadingProgress);
            if (bar != null && bar.getProgress() < bar.getMax()) {
                bar.setProgress(bar.getProgress() + 1);
            }
        }
    }
}
