/*
 * Holds permission name strings as compile-time constants, grouped in the nested permission class,
 * so code can refer to each permission by field name instead of repeating the literal text.
 */
package com.selmelia.weike.android;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        public static final String MESSAGE = "com.selmelia.weike.guankong.push.permission.MESSAGE";
        public static final String guankong = "getui.permission.GetuiService.com.selmelia.weike.guankong";
        public static final String MIPUSH_RECEIVE = "com.selmelia.weike.guankong.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.selmelia.weike.guankong.permission.C2D_MESSAGE";
    }
}
