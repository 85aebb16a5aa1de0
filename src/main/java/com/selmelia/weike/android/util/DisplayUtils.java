/*
 * Reads screen sizes in pixels. System bar heights come from the platform's own dimension
 * resources, and dp values are converted with the context's density.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics() {
        // Uses the system resources rather than a context, so per-context configuration is
        // ignored.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getPxByDp(Context context, float dp) {
        // Adds 0.5 before the int cast to round. For example, 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 系统尺寸，没有时为 0
     */
    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
