/*
 * Wraps a single int type value, fixed at construction.
 */
package com.selmelia.weike.android.entity;

/**
 * 用户类型，value 为服务端的类型值
 */
public class UserType {

    private int value;

    public UserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
