/*
 * Holds one home-screen module, identified only by a code fixed at construction.
 */
package com.selmelia.weike.android.entity;

/**
 * 首页模块
 */
public class IndexFast {

    private String code;

    public IndexFast(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
