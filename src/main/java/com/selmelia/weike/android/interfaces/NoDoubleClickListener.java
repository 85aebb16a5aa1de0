/*
 * Filters clicks so that subclasses see at most one per second.
 */
package com.selmelia.weike.android.interfaces;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击：离上次点击不到一秒的点击被丢弃
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starting at minus one second lets the first click through even while elapsedRealtime is
     * still under 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Dropped clicks don't move the timer: clicks at 5000, 5600 and 6000 ms deliver the first
        // and third.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
