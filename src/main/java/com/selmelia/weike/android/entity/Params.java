/*
 * Wraps one BaseHttpTask argument, either a string or a field map. The constructor that was not
 * used leaves its field null.
 */
package com.selmelia.weike.android.entity;

import java.util.Map;

/**
 * 请求参数：登录票据、地址或表单字段
 */
public class Params {

    private String value;

    private Map<String, ?> map;

    public Params(String value) {
        this.value = value;
    }

    public Params(Map<String, ?> map) {
        this.map = map;
    }

    public String getValue() {
        return value;
    }

    public Map<String, ?> getMap() {
        return map;
    }
}
