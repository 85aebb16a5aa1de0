/*
 * Lists the build regions, each with a Chinese display name and a start year kept as a string.
 * getAreaType looks a region up by constant name, ignoring case, never by display name, which UCAN
 * and YOUKEN share.
 */
package com.selmelia.weike.android.enums;

/**
 * 打包区域
 */
public enum AreaTypeEnum {
    WEIKE("微课", "2014"),
    UCAN("优肯", "2016"),
    GUANKONG("管控", "2015"),
    XINGHUA("兴华", "2017"),
    XIZANG("西藏", "2017"),
    CUSTOM("教育通", "2015"),
    CHENGDE("承德", "2016"),
    JILIN("吉教", "2017"),
    SHANXIOA("教育OA", "2018"),
    QIANXI("迁西", "2016"),
    YOUKEN("优肯", "2018"),
    BINJIANG("滨江", "2017"),
    LANZHOU("兰州", "2018"),
    SONGPAN("松潘", "2018");

    private String nameValue;

    private String appStartYear;

    AreaTypeEnum(String nameValue, String appStartYear) {
        this.nameValue = nameValue;
        this.appStartYear = appStartYear;
    }

    /**
     * 根据区域标识（如 guankong）取枚举，未知的返回 null
     */
    public static AreaTypeEnum getAreaType(String areaType) {
        for (AreaTypeEnum areaTypeEnum : values()) {
            // equalsIgnoreCase is false for null, so a null key falls through to the null result.
            if (areaTypeEnum.name().equalsIgnoreCase(areaType)) {
                return areaTypeEnum;
            }
        }
        return null;
    }

    public String getNameValue() {
        return nameValue;
    }

    public String getAppStartYear() {
        return appStartYear;
    }
}
