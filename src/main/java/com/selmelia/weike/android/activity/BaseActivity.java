/*
 * Base for the app's screens. Once a layout is set, it fills every @InjectView field with the
 * matching view. It also routes the back key through onBackPress, which closes the screen unless a
 * subclass overrides it.
 */
package com.selmelia.weike.android.activity;

import android.app.Activity;

import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.entity.LoginedUser;

import java.lang.reflect.Field;

public class BaseActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews();
    }

    /**
     * 注入 @InjectView 标注的控件，包括父类中的字段
     */
    private void injectViews() {
        // Walks from the concrete class up to, but not including, BaseActivity, so fields declared
        // in intermediate subclasses are injected too.
        for (Class<?> clazz = getClass(); clazz != BaseActivity.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                InjectView injectView = field.getAnnotation(InjectView.class);
                if (injectView != null) {
                    try {
                        field.setAccessible(true);
                        // findViewById returns null for an id missing from the layout just set,
                        // which leaves the field null instead of failing.
                        field.set(this, findViewById(injectView.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public LoginedUser getLoginedUser() {
        return AppApplication.getApplication().getLoginedUser();
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

    /**
     * 返回键，默认关闭当前页面
     */
    protected void onBackPress() {
        finish();
    }
}
