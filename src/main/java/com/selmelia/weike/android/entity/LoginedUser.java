/*
 * Plain mutable holder for what the app knows about the signed-in user, from the request ticket to
 * the modules the home screen may offer. Every field stays null, or zero for mapType, until its
 * setter is called, and the getters return the stored references as they are.
 */
package com.selmelia.weike.android.entity;

import java.util.List;

/**
 * 登录用户
 */
public class LoginedUser {

    private String ticket;

    private WebsiteConfig websiteConfig;

    private UserType userType;

    /**
     * Stays 0 until setMapType is called.
     */
    private int mapType;

    /**
     * OA 接口域名
     */
    private String oaApiDomain;

    private String schoolId;

    private String syncUserId;

    /**
     * 用户拥有的模块
     */
    private List<IndexFast> moduleList;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public WebsiteConfig getWebsiteConfig() {
        return websiteConfig;
    }

    public void setWebsiteConfig(WebsiteConfig websiteConfig) {
        this.websiteConfig = websiteConfig;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public String getOaApiDomain() {
        return oaApiDomain;
    }

    public void setOaApiDomain(String oaApiDomain) {
        this.oaApiDomain = oaApiDomain;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSyncUserId() {
        return syncUserId;
    }

    public void setSyncUserId(String syncUserId) {
        this.syncUserId = syncUserId;
    }

    public List<IndexFast> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<IndexFast> moduleList) {
        this.moduleList = moduleList;
    }
}
