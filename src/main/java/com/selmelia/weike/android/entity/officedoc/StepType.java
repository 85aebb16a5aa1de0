/*
 * Immutable option pairing display text with its id. It implements Serializable, so it can travel
 * in an Intent extra.
 */
package com.selmelia.weike.android.entity.officedoc;

import java.io.Serializable;

/**
 * 选项：显示内容和对应的 id
 */
public class StepType implements Serializable {

    private String content;

    private String thisId;

    public StepType(String content, String thisId) {
        this.content = content;
        this.thisId = thisId;
    }

    public String getContent() {
        return content;
    }

    public String getThisId() {
        return thisId;
    }
}
