/*
 * Maps the build's area to its feature switches, display names, resource ids and web addresses.
 * The area comes from a string resource that is read once through the application singleton and
 * cached as an AreaTypeEnum, so the application must exist before the first call. Most methods
 * switch on that cached enum and fall back to a default branch for areas they do not list. The
 * module checks work differently: they scan the logged-in user's module list by code through
 * hasModule. The drawable getters join a fixed prefix with the raw area string and resolve the
 * resource by name on each call, without using the cached enum.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.common.IndexCodeConstants;
import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.enums.AreaTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * 打包区域控制
 */
public class AreaPackageConfig {
    
    /**
     * Each prefix is joined with the raw area string from getAreaType to form a drawable name. For
     * an area string "abc", the logo getter looks up "icon_abc". Every area therefore needs one
     * drawable per prefix named this way.
     */
    private final static String LOGO_PRE = "icon_";
    private final static String LOGIN_LOGO_PRE = "logo_login_";
    private final static String EMAIL_LOGO_PRE = "logo_email_";
    private final static String ABOUT_PRE = "about_";
    private final static String MAIN_BG_PRE = "welcome_";
    private final static String NOTIFY_PRE = "notification_";
    /**
     * Lazily filled by getCurrentEnum on first use and then reused for the rest of the process.
     * Later changes to the area resource are not picked up once this is set.
     */
    private static AreaTypeEnum currentEnum = null;// 当前自己的枚举
    
    /**
     * 判断是否有模块code对应的权限
     * @param loginUser
     * @param code
     * @return
     */
    public static boolean hasModule(Context context, LoginedUser loginUser, String code) {
        // A null or empty code cannot match any module, so the method returns before the module
        // list is loaded.
        if (Validators.isEmpty(code)) {
            return false;
        }
        
        // The list is resolved from the context and user on every call, so the helpers below each
        // repeat this lookup. A missing or empty list means the user has no modules, and every
        // check answers false.
        List<IndexFast> dataList = IndexCodeConstants.getModuleList(context, loginUser);
        if (Validators.isEmpty(dataList)) {
            return false;
        }
        // The scan compares codes exactly and case-sensitively. It stops at the first match, so
        // duplicate entries do not change the result. Entries whose code is null simply fail the
        // equals test.
        boolean found = false;
        for (IndexFast indexFast : dataList) {
            if (code.equals(indexFast.getCode())) {
                found = true;
                break;
            }
        }
        return found;
    }
    
    /**
     * 是否显示班级通知
     * @return
     */
    public static boolean isShowClassNotice(Context context, LoginedUser loginUser) {
        // This and the helpers below differ only in the module code they pass to hasModule. Their
        // answers depend on the user's module list, not on the build area.
        return hasModule(context, loginUser, "bjtz");
    }
    
    /**
     * 是否显示学校通知
     * @return
     */
    public static boolean isShowSchoolNotice(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "xxtz");
    }
    
    /**
     * 是否显示单位通知
     * @return
     */
    
    public static boolean isShowUnitNotice(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "dwtz");
    }
    
    /**
     * 是否显示发成绩
     * @return
     */
    public static boolean isShowSendScore(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "fcj");
    }
    
    /**
     * 是否显示成绩
     * @return
     */
    public static boolean isShowScore(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "cjd");
    }
    
    /**
     * 是否显示我的班级
     * @return
     */
    public static boolean isShowMyClass(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "wdbj");
    }
    
    /**
     * 是否显示我的孩子
     * @return
     */
    public static boolean isShowMyChild(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "wdhz");
    }
    
    /**
     * 是否显示通讯录
     * @return
     */
    public static boolean isShowContact(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "txl");
    }
    
    /**
     * 是否显示课程表
     * @return
     */
    public static boolean isShowTimetable(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "kcb");
    }
    
    /**
     * 是否显示毕业纪念册
     * @return
     */
    public static boolean isShowGraduateBook(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "bjjnc");
    }
    
    /**
     * 是否显示预约
     * @return
     */
    public static boolean isShowOrder(Context context, LoginedUser loginUser) {
        return hasModule(context, loginUser, "ydyy");
    }
    
    /**
     * xx社交圈
     * @return
     */
    public static boolean isShowCircle() {
        // Five areas hide this circle: UCAN, YOUKEN, SHANXIOA, XIZANG and JILIN. Every other area
        // falls out of the switch and gets true.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return false;
            case SHANXIOA:
                return false;
            case XIZANG:
                return false;
            case JILIN:
                return false;
            default:
                break;
        }
        return true;
    }
    
    /**
     * 班级社交圈
     * @return
     */
    public static boolean isShowLearningCircle() {
        // SHANXIOA, XIZANG and JILIN are hidden here and in isShowCircle, which also hides UCAN and
        // YOUKEN. An area never shows this circle while showing the other one.
        switch (getCurrentEnum()) {
            case SHANXIOA:
                return false;
            case XIZANG:
                return false;
            case JILIN:
                return false;
            default:
                break;
        }
        return true;
    }
    
    /**
     * 是否显示收藏
     * @return
     */
    
    public static boolean isShowCollection() {
        // GUANKONG and JILIN hide the collection feature. All other areas reach the final return
        // true.
        switch (getCurrentEnum()) {
            case GUANKONG:
            case JILIN:
                return false;
            default:
                break;
        }
        return true;
    }
    
    /**
     * 是否有积分
     * @return
     */
    
    public static boolean isShowIntegral() {
        // JILIN is the only area without points. Each other area falls through to true.
        switch (getCurrentEnum()) {
            case JILIN:
                return false;
            default:
                break;
        }
        return true;
    }
    
    /**
     * 是否显示网关申请列表
     * @return
     */
    public static boolean isShowGatewayActivity() {
        // JILIN and SHANXIOA hide the gateway application list. Other areas show it.
        switch (getCurrentEnum()) {
            case JILIN:
            case SHANXIOA:
                return false;
            default:
                break;
        }
        return true;
    }
    
    
    
    /**
     * 是否可以修改手机
     * @return
     */
    public static boolean canChangePhone() {
        // XIZANG and QIANXI block changing the phone number. Any area not listed may change it.
        switch (getCurrentEnum()) {
            case XIZANG:
                return false;
            case QIANXI:
                return false;
            default:
                break;
        }
        return true;
    }
    
    /**
     * 根据枚举返回APP的称呼
     * @return
     */
    public static String getAppShortName() {
        // The value starts at the WEIKE name, which serves as the fallback for areas without a
        // case, such as GUANKONG, BINJIANG, LANZHOU and SONGPAN. UCAN and YOUKEN share one name.
        String appShortName = "微课";
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                appShortName = "优肯";
                break;
            case XIZANG:
                appShortName = "";
                break;
            case CUSTOM:
                appShortName = "教育通";
                break;
            case CHENGDE:
                appShortName = "承德";
                break;
            case QIANXI:
                appShortName = "迁西";
                break;
            case JILIN:
                appShortName = "吉教";
                break;
            case SHANXIOA:
                appShortName = "教育OA";
                break;
            case XINGHUA:
                appShortName = "兴华";
                break;
            default:
                break;
        }
        return appShortName;
    }
    
    public static String getFriendPrefix() {
        String friendPrefix = "微课";
        // This mirrors getAppShortName except for XIZANG, JILIN and SHANXIOA, whose prefix differs
        // from their short name. Any area without a case keeps the WEIKE prefix.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                friendPrefix = "优肯";
                break;
            case XIZANG:
                friendPrefix = "我的";
                break;
            case CUSTOM:
                friendPrefix = "教育通";
                break;
            case CHENGDE:
                friendPrefix = "承德";
                break;
            case QIANXI:
                friendPrefix = "迁西";
                break;
            case JILIN:
                friendPrefix = "";
                break;
            case SHANXIOA:
                friendPrefix = "";
                break;
            case XINGHUA:
                friendPrefix = "兴华";
                break;
            default:
                break;
        }
        return friendPrefix;
    }
    
    /**
     * 账号的称呼，如：吉教号
     * @return
     */
    public static String getAppShortNumber() {
        // The account label is usually the short name followed by "号". XIZANG and SHANXIOA use
        // their own words instead. Areas without a case keep the WEIKE label.
        String appShortNumber = "微课号";
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                appShortNumber = "优肯号";
                break;
            case XIZANG:
                appShortNumber = "帐号";
                break;
            case CUSTOM:
                appShortNumber = "教育通号";
                break;
            case CHENGDE:
                appShortNumber = "承德号";
                break;
            case QIANXI:
                appShortNumber = "迁西号";
                break;
            case JILIN:
                appShortNumber = "吉教号";
                break;
            case SHANXIOA:
                appShortNumber = "ID";
                break;
            case XINGHUA:
                appShortNumber = "兴华号";
                break;
            default:
                break;
        }
        return appShortNumber;
    }
    
    /**
     * 根据枚举返回个推版本标识
     * @return
     */
    public static String getAppGetuiPversion() {
        // Most listed areas use their own lowercase name. The exceptions are UCAN, which uses
        // "activity", and SHANXIOA, which keeps its mixed case. WEIKE and any other unlisted area
        // send the initial value "1".
        String pversion = "1";
        switch (getCurrentEnum()) {
            case UCAN:
                pversion = "activity";
                break;
            case YOUKEN:
                pversion = "youken";
                break;
            case GUANKONG:
                pversion = "guankong";
                break;
            case CUSTOM:
                pversion = "custom";
                break;
            case XIZANG:
                pversion = "xizang";
                break;
            case CHENGDE:
                pversion = "chengde";
                break;
            case QIANXI:
                pversion = "qianxi";
                break;
            case BINJIANG:
                pversion = "binjiang";
                break;
            case JILIN:
                pversion = "jilin";
                break;
            case SHANXIOA:
                pversion = "shanxiOA";
                break;
            case XINGHUA:
                pversion = "xinghua";
                break;
            case LANZHOU:
                pversion = "lanzhou";
                break;
            case SONGPAN:
                pversion = "songpan";
                break;
            default:
                break;
        }
        return pversion;
    }
    
    /**
     * 获取当前地区的类型
     * @return
     */
    public static AreaTypeEnum getCurrentEnum() {
        // The resource is read and parsed only while the cache is empty. Every switch in this
        // class goes through this method, so the first one triggers the read.
        if (currentEnum == null) {
            currentEnum = AreaTypeEnum.getAreaType(getAreaType());
        }
        
        return currentEnum;
    }
    
    /**
     * 自己设置默认地区
     * @return
     */
    public static String getDefaultRegion() {
        // Only UCAN and YOUKEN get a distinct region. Each other case, including default, returns
        // the same code, so a new area needs no case here unless it wants a different one.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return "ucan";
            case GUANKONG:
                return "000000";
            case CUSTOM:
                return "000000";
            case XIZANG:
                return "000000";
            case CHENGDE:
                return "000000";
            case QIANXI:
                return "000000";
            case BINJIANG:
                return "000000";
            case JILIN:
                return "000000";
            case SHANXIOA:
                return "000000";
            case XINGHUA:
                return "000000";
            case LANZHOU:
                return "000000";
            case SONGPAN:
                return "000000";
            case WEIKE:
                return "000000";
            default:
                return "000000";
        }
    }
    
    /**
     * 版本区域标识
     * @return
     */
    public static String getAreaType() {
        // This is the raw string behind both the enum lookup and the drawable names. It is read
        // fresh on every call, unlike the cached enum.
        return AppApplication.getApplication().getResources().getString(R.string.areaType);
    }
    
    /**
     * 是否是管控版本
     * @return
     */
    public static boolean isGuanKong() {
        // isGuanKong, isCmcc and isSongpan each test for a single enum value: GUANKONG, CHENGDE
        // and SONGPAN in that order.
        switch (getCurrentEnum()) {
            case GUANKONG:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 是否是cmcc版本
     * @return
     */
    public static boolean isCmcc() {
        switch (getCurrentEnum()) {
            case CHENGDE:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 是否是松潘版本
     * @return
     */
    public static boolean isSongpan() {
        switch (getCurrentEnum()) {
            case SONGPAN:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 是否有注册管制
     * @return
     */
    public static boolean registerControl() {
        // Every area except WEIKE has registration control. A new area therefore gets control
        // unless it is added here.
        switch (getCurrentEnum()) {
            case WEIKE:
                return false;
            default:
                return true;
        }
    }
    
    /**
     * 验证登录方式
     */
    public static int getAllowLoginMode() {
        // GUANKONG, WEIKE and CUSTOM return 2, XIZANG returns 1, and all other areas return 0.
        // Callers compare against these numbers, so the values must stay as they are.
        switch (getCurrentEnum()) {
            case GUANKONG:
                return 2;
            case WEIKE:
                return 2;
            case CUSTOM:
                return 2;
            case XIZANG:
                return 1;
            default:
                break;
        }
        return 0;
    }
    
    /**
     * 是否显示学校启动页
     * @return
     */
    public static boolean isShowSchoolLaunch() {
        // Six areas show the school launch page: GUANKONG, WEIKE, CUSTOM, XIZANG, CHENGDE and
        // QIANXI. The rest, including UCAN, YOUKEN and JILIN, do not.
        switch (getCurrentEnum()) {
            case GUANKONG:
                return true;
            case WEIKE:
                return true;
            case CUSTOM:
                return true;
            case XIZANG:
                return true;
            case CHENGDE:
                return true;
            case QIANXI:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 找回密码是否有管制
     * @return
     */
    public static boolean findPwdControl() {
        // Only LANZHOU and SONGPAN get control. GUANKONG returns false, which is what the default
        // path returns anyway.
        switch (getCurrentEnum()) {
            case LANZHOU:
                return true;
            case SONGPAN:
                return true;
            case GUANKONG:
                return false;
            default:
                break;
        }
        return false;
    }
    
    /**
     * 密码加密算法--弱加密
     * true 弱加密 false 强加密
     * @return
     */
    public static boolean weakenPwdControl() {
        // Only XIZANG gets true, meaning the weak scheme per the Javadoc. BINJIANG's explicit
        // false matches the default path. modifyPwdControl below uses the same mapping, so both
        // should change together to keep login and password change consistent.
        switch (getCurrentEnum()) {
            case XIZANG:
                return true;
            case BINJIANG:
                return false;
            default:
                break;
        }
        return false;
    }
    
    /**
     * 密码加密算法--修改密码
     * false 强加密 true 弱加密
     * @return
     */
    public static boolean modifyPwdControl() {
        // The same area mapping as weakenPwdControl: XIZANG answers true and every other area
        // answers false.
        switch (getCurrentEnum()) {
            case XIZANG:
                return true;
            case BINJIANG:
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Logo
     */
    public static int getLogo(Context context) {
        // getIdentifier looks the name up at runtime and returns 0 when no drawable of that name
        // exists. Callers must handle 0 for an area that lacks the image. The five getters below
        // follow the same pattern with their own prefixes.
        return context.getResources().getIdentifier(LOGO_PRE + getAreaType(), "drawable",
                context.getPackageName());
    }
    
    /**
     * notification LOGO
     */
    public static int getNotificationIcon(Context context) {
        return context.getResources().getIdentifier(NOTIFY_PRE + getAreaType(), "drawable",
                context.getPackageName());
    }
    
    /**
     * 主背景图
     */
    public static int getMainBackground(Context context) {
        return context.getResources().getIdentifier(MAIN_BG_PRE + getAreaType(),
                "drawable", context.getPackageName());
    }
    
    /**
     * 登录页logo
     */
    public static int getLoginLogo(Context context) {
        return context.getResources().getIdentifier(LOGIN_LOGO_PRE
                + getAreaType(), "drawable", context.getPackageName());
    }
    
    /**
     * 邮件页logo
     */
    public static int getEmailLogo(Context context) {
        return context.getResources().getIdentifier(EMAIL_LOGO_PRE
                + getAreaType(), "drawable", context.getPackageName());
    }
    
    /**
     * logo
     */
    public static int getAboutLogo(Context context) {
        return context.getResources().getIdentifier(ABOUT_PRE + getAreaType(),
                "drawable", context.getPackageName());
    }
    
    /**
     * 微信appid
     */
    public static String getWeixinAppId(Context context) {
        // This and the next three getters read one string resource each. They do not switch on the
        // area, so the value differs only through the resources built into each area's package.
        return context.getResources().getString(R.string.wxId);
    }
    
    /**
     * 微信支付appid
     */
    public static String getWxPayId(Context context) {
        return context.getResources().getString(R.string.wxPayId);
    }
    
    /**
     * 微信商户号
     * @param context
     * @return
     */
    public static String getWxMerchantId(Context context) {
        return context.getResources().getString(R.string.wxMerchantId);
    }
    
    /**
     * qq appid
     */
    public static String getQQAppId(Context context) {
        return context.getResources().getString(R.string.qqId);
    }
    
    /**
     * 静态文件域名
     */
    public static String getStaticDomain() {
        // UCAN and YOUKEN use one static file domain and all other areas share the other.
        // getProtocolUrl builds on this result.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return "http://file.lumora.example";
            default:
                return "http://file.corvane.example";
        }
    }
    
    /**
     * 判断是否支持华为推送
     */
    public static boolean isSupportHuawei() {
        // This and the next three push-support checks cover the same areas. JILIN, LANZHOU,
        // SONGPAN and any area not listed get false, so a new area has to be added to each of the
        // four.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return true;
            case GUANKONG:
                return true;
            case WEIKE:
                return true;
            case CUSTOM:
                return true;
            case XIZANG:
                return true;
            case CHENGDE:
                return true;
            case QIANXI:
                return true;
            case BINJIANG:
                return true;
            case SHANXIOA:
                return true;
            case XINGHUA:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 判断是否支持小米推送
     */
    public static boolean isSupportXiaomi() {
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return true;
            case GUANKONG:
                return true;
            case WEIKE:
                return true;
            case CUSTOM:
                return true;
            case XIZANG:
                return true;
            case CHENGDE:
                return true;
            case QIANXI:
                return true;
            case BINJIANG:
                return true;
            case SHANXIOA:
                return true;
            case XINGHUA:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 判断是否支持魅族推送
     */
    public static boolean isSupportMeizu() {
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return true;
            case GUANKONG:
                return true;
            case WEIKE:
                return true;
            case CUSTOM:
                return true;
            case XIZANG:
                return true;
            case CHENGDE:
                return true;
            case QIANXI:
                return true;
            case BINJIANG:
                return true;
            case SHANXIOA:
                return true;
            case XINGHUA:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * 判断是否支持OPPO推送
     */
    public static boolean isSupportOppo() {
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return true;
            case GUANKONG:
                return true;
            case WEIKE:
                return true;
            case CUSTOM:
                return true;
            case XIZANG:
                return true;
            case CHENGDE:
                return true;
            case QIANXI:
                return true;
            case BINJIANG:
                return true;
            case SHANXIOA:
                return true;
            case XINGHUA:
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断是否支持vivo推送
     */
    public static boolean isSupportVivo() {
        switch (getCurrentEnum()) {
            default:
                return false;
        }
    }

    /**
     * Unlike most checks here, UCAN and YOUKEN differ: UCAN allows other sharing and YOUKEN does
     * not. WEIKE, BINJIANG, JILIN, XINGHUA and any unlisted area get true.
     */
    public static boolean isSupportOtherShare() {
        switch (getCurrentEnum()) {
            case YOUKEN:
                return false;
            case GUANKONG:
                return false;
            case CUSTOM:
                return false;
            case XIZANG:
                return false;
            case CHENGDE:
                return false;
            case QIANXI:
                return false;
            case SHANXIOA:
                return false;
            case LANZHOU:
                return false;
            case SONGPAN:
                return false;
            default:
                return true;
        }
    }
    
    /**
     * 更新标题
     * @return
     */
    public static String getUpdateString() {
        // Each listed area returns its lowercase name plus "_android", except SHANXIOA, which
        // keeps its mixed case. Unlisted areas fall back to the WEIKE tag.
        switch (getCurrentEnum()) {
            case UCAN:
                return "ucan_android";
            case YOUKEN:
                return "youken_android";
            case GUANKONG:
                return "guankong_android";
            case CUSTOM:
                return "custom_android";
            case XIZANG:
                return "xizang_android";
            case CHENGDE:
                return "chengde_android";
            case QIANXI:
                return "qianxi_android";
            case BINJIANG:
                return "binjiang_android";
            case JILIN:
                return "jilin_android";
            case SHANXIOA:
                return "shanxiOA_android";
            case XINGHUA:
                return "xinghua_android";
            case LANZHOU:
                return "lanzhou_android";
            case SONGPAN:
                return "songpan_android";
            case WEIKE:
                return "weike_android";
            default:
                return "weike_android";
        }
    }
    
    /**
     * 显示版权信息
     * @return
     */
    public static String getCopyRight() {
        // If formatting the current year yields nothing, it becomes empty. In that case the range
        // below degrades to the start year followed by a dash.
        String curYear = DateUtils.date2String(new Date(), "yyyy");
        if (Validators.isEmpty(curYear)) {
            curYear = "";
        }
        // When the enum has no start year, it takes the current year. The two then match and no
        // range is printed.
        String startYear = getCurrentEnum().getAppStartYear();
        if (Validators.isEmpty(startYear)) {
            startYear = curYear;
        }
        
        // Differing years become a range, so a start year S and current year C give "S-C". Equal
        // years stay a single year.
        if (!startYear.equals(curYear)) {
            startYear += "-" + curYear;
        }
        // XINGHUA returns a fixed notice without the year span computed above. UCAN and YOUKEN use
        // the Lumora notice, and the rest use Corvane.
        switch (getCurrentEnum()) {
            case XINGHUA:
                return "兴华中学版权所有";
            case UCAN:
            case YOUKEN:
                return "Copyright© " + startYear + " Lumora.All Rights Reserved.";
            default:
                return "Copyright© " + startYear + " Corvane.All Rights Reserved.";
        }
    }
    
    /**
     * 拨打电话号码
     * @return
     */
    public static String getCallPhone() {
        // The initial value is overwritten in both branches. UCAN and YOUKEN get one number and
        // all other areas the other.
        String phone = "400-000-0000";
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                phone = "0000-00000000";
                break;
            default:
                phone = "400-000-0000";
                break;
        }
        return phone;
    }

    /**
     * 变换静态文件地址
     * @param url
     * @return
     */
    public static String changePublicUrl(String url) {
        // The rewrite happens only for UCAN and YOUKEN with a non-empty url. String.replace swaps
        // every occurrence of the first host for the second. Null or empty urls, and urls for
        // other areas, come back unchanged.
        if ((getCurrentEnum() == AreaTypeEnum.UCAN ||
                getCurrentEnum() == AreaTypeEnum.YOUKEN) && !TextUtils.isEmpty(url)) {
            return url.replace("mp.app.corvane.example", "mp.lumora.example");
        }
        return url;
    }
    
    /**
     * 获取常见问题连接,通用
     * @param lastBaseUrl
     * @return
     */
    public static String getQAUrl(String lastBaseUrl) {
        // UCAN and YOUKEN pages are on the https domain and the other listed areas on the http
        // one. WEIKE, GUANKONG, BINJIANG and any other unlisted area build the address from the
        // caller's base url instead.
        switch (getCurrentEnum()) {
            case UCAN:
                return "https://file.lumora.example/weike/help/uCanFrequentQA.html";
            case YOUKEN:
                return "https://file.lumora.example/weike/help/youkenFrequentQA.html";
            case CUSTOM:
                return "http://file.corvane.example/weike/help/customFrequentQA.html";
            case XIZANG:
                return "http://file.corvane.example/weike/help/xizangFrequentQA.html";
            case CHENGDE:
                return "http://file.corvane.example/weike/help/chengdeFrequentQA.html";
            case QIANXI:
                return "http://file.corvane.example/weike/help/qianxiFrequentQA.html";
            case JILIN:
                return "http://file.corvane.example/weike/help/jilinFrequentQA.html";
            case SHANXIOA:
                return "http://file.corvane.example/weike/help/shanxiOAFrequentQA.html";
            case XINGHUA:
                return "http://file.corvane.example/weike/help/xinghuaFrequentQA.html";
            case LANZHOU:
                return "http://file.corvane.example/weike/help/lanzhouFrequentQA.html";
            case SONGPAN:
                return "http://file.corvane.example/weike/help/songpanFrequentQA.html";
            case WEIKE:
                // The path is appended to lastBaseUrl as given. A null base becomes the text
                // "null" through string concatenation, so callers should pass a real base.
                return lastBaseUrl + "/help.htm?mapType=-100&device=1";
            default:
                return lastBaseUrl + "/help.htm?mapType=-100&device=1";
        }
    }
    
    /**
     * 获取协议连接,通用
     * @return
     */
    public static String getProtocolUrl() {
        // Each listed area gets its own protocol page under getStaticDomain. WEIKE and any
        // unlisted area share the generic page. This makes the domain choice follow the
        // UCAN/YOUKEN split there.
        switch (getCurrentEnum()) {
            case UCAN:
                return getStaticDomain() + "/weike/ucanProtocol.html";
            case YOUKEN:
                return getStaticDomain() + "/weike/youkenProtocol.html";
            case CUSTOM:
                return getStaticDomain() + "/weike/customProtocol.html";
            case XIZANG:
                return getStaticDomain() + "/weike/xizangProtocol.html";
            case CHENGDE:
                return getStaticDomain() + "/weike/chengdeProtocol.html";
            case QIANXI:
                return getStaticDomain() + "/weike/qianxiProtocol.html";
            case JILIN:
                return getStaticDomain() + "/weike/jilinProtocol.html";
            case SHANXIOA:
                return getStaticDomain() + "/weike/shanxiOAProtocol.html";
            case XINGHUA:
                return getStaticDomain() + "/weike/xinghuaProtocol.html";
            case LANZHOU:
                return getStaticDomain() + "/weike/lanzhouProtocol.html";
            case SONGPAN:
                return getStaticDomain() + "/weike/songpanProtocol.html";
            case WEIKE:
                return getStaticDomain() + "/weike/protocol.html";
            default:
                return getStaticDomain() + "/weike/protocol.html";
        }
    }

    /**
     * 根据区域返回是否使用优肯布局
     *
     * @return
     */
    public static int getFooterLayout() {
        // The result is a layout resource id. UCAN and YOUKEN share their own footer and every
        // other area uses the standard one.
        switch (getCurrentEnum()) {
            case UCAN:
            case YOUKEN:
                return R.layout.frame_footer_ucan;
            default:
                return R.layout.frame_footer;
        }
    }

    /**
     * 根据区域获取导航title
     *
     * @return
     */
    public static String getTopName(String defaultName) {
        // UCAN and YOUKEN title the page with their enum's name value and ignore defaultName.
        // Other areas return defaultName as passed.
        switch (getCurrentEnum()) {
            case UCAN:
                return getCurrentEnum().getNameValue();
            case YOUKEN:
                return getCurrentEnum().getNameValue();
            default:
                return defaultName;
        }
    }

    /**
     * 根据区域获取首页底边栏文字
     *
     * @return
     */
    public static String[] getHomePageFooterText(boolean order) {
        // A new array is built on each call, so callers may modify it freely. UCAN and YOUKEN
        // ignore the order flag and get the same seven labels.
        switch (getCurrentEnum()) {
            case UCAN:
                return new String[]{"消息", "首页", "通讯录", "我", "首页", "首页", "首页"};
            case YOUKEN:
                return new String[]{"消息", "首页", "通讯录", "我", "首页", "首页", "首页"};
            default:
                // Both orders contain the same seven labels. With order set, "首页" moves from the
                // last slot to the first and the rest shift right by one. Index-based callers must
                // therefore pass the same flag they used to build their tabs.
                if(order){
                    return new String[]{"首页", "消息", "学习", "通讯录", "我", "工作", "学习"};
                }
                return new String[]{"消息", "学习", "通讯录", "我", "工作", "学习", "首页"};
        }
    }

    /**
     * 是否显示新版首页
     * @return
     */
    public static boolean isShowNewHome() {
        // WEIKE, GUANKONG, BINJIANG, LANZHOU and SONGPAN show the new home page, and all others
        // fall back to the old one.
        switch (getCurrentEnum()) {
            case WEIKE:
                return true;
            case LANZHOU:
                return true;
            case BINJIANG:
                return true;
            case SONGPAN:
                return true;
            case GUANKONG:
                return true;
            default:
                return false;
        }
    }

    /**
     * 获取无登录用户首页状态地图类型
     * @return
     */
    public static int getUnLoginMapType() {
        // Each area maps to its own number. GUANKONG, CUSTOM, WEIKE and any unlisted area share
        // 100, so a new area without a case gets 100 too.
        switch (getCurrentEnum()) {
            case UCAN:
                return 216;
            case YOUKEN:
                return 256;
            case GUANKONG:
                return 100;
            case CUSTOM:
                return 100;
            case XIZANG:
                return 259;
            case CHENGDE:
                return 225;
            case QIANXI:
                return 254;
            case BINJIANG:
                return 207;
            case JILIN:
                return 215;
            case SHANXIOA:
                return 228;
            case XINGHUA:
                return 223;
            case LANZHOU:
                return 230;
            case SONGPAN:
                return 231;
            case WEIKE:
                return 100;
            default:
                return 100;
        }
    }

}
