/*
 * Returns the signed-in user's module list, or null when no user is signed in. The context
 * argument is not read.
 */
package com.selmelia.weike.android.common;

import android.content.Context;

import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;

import java.util.List;

/**
 * 首页模块
 */
public class IndexCodeConstants {

    /**
     * 用户拥有的模块列表
     */
    public static List<IndexFast> getModuleList(Context context, LoginedUser loginedUser) {
        return loginedUser == null ? null : loginedUser.getModuleList();
    }
}
