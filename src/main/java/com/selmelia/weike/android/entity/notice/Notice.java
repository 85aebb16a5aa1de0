/*
 * Mutable holder for one announcement row, filled field by field by JsonEntityUtils.getNoticeData.
 */
package com.selmelia.weike.android.entity.notice;

/**
 * 官方公告
 */
public class Notice {

    private String name;

    /**
     * 发布时间，毫秒
     */
    private long beginTime;

    private String noticeUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
