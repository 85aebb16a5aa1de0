/*
 * Mutable holder for one site setting, etohUrl, which stays null until set.
 */
package com.selmelia.weike.android.entity;

/**
 * 用户所在站点的配置
 */
public class WebsiteConfig {

    private String etohUrl;

    public String getEtohUrl() {
        return etohUrl;
    }

    public void setEtohUrl(String etohUrl) {
        this.etohUrl = etohUrl;
    }
}
