/*
 * Keeps the running application instance and the signed-in user, so any code can reach both
 * through the static getter. The instance is set only once onCreate has run, so getApplication
 * returns null before that.
 */
package com.selmelia.weike.android;

import android.app.Application;

import com.selmelia.weike.android.entity.LoginedUser;

public class AppApplication extends Application {

    private static AppApplication application;

    /**
     * 当前登录用户，由登录设置
     */
    private LoginedUser loginedUser;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static AppApplication getApplication() {
        return application;
    }

    public LoginedUser getLoginedUser() {
        return loginedUser;
    }

    public void setLoginedUser(LoginedUser loginedUser) {
        this.loginedUser = loginedUser;
    }
}
