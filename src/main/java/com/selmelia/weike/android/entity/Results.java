/*
 * Immutable outcome of a request: success flag, message to show, and parsed entity. The entity is
 * null on failure or when no data callback was set.
 */
package com.selmelia.weike.android.entity;

/**
 * 请求结果
 */
public class Results {

    private boolean success;

    private String message;

    private Object object;

    public Results(boolean success, String message, Object object) {
        this.success = success;
        this.message = message;
        this.object = object;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
