package com.selmelia.weike.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import com.selmelia.weike.android.AppTestSupport;
import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.enums.AreaTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AreaPackageConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void answersForTheGuankongBuild() {
        assertSame(AreaTypeEnum.GUANKONG, AreaPackageConfig.getCurrentEnum());
        assertTrue(AreaPackageConfig.isGuanKong());
        assertEquals("微课", AreaPackageConfig.getAppShortName());
        assertEquals("guankong", AreaPackageConfig.getAppGetuiPversion());
        assertEquals("guankong_android", AreaPackageConfig.getUpdateString());
        assertEquals(2, AreaPackageConfig.getAllowLoginMode());
        assertFalse(AreaPackageConfig.isShowCollection());
        assertTrue(AreaPackageConfig.isShowNewHome());
        assertEquals(100, AreaPackageConfig.getUnLoginMapType());
        assertEquals("http://file.corvane.example/weike/protocol.html", AreaPackageConfig.getProtocolUrl());
        assertTrue(AreaPackageConfig.getCopyRight().contains("-" + Calendar.getInstance().get(Calendar.YEAR) + " Corvane"));

        int[] drawables = {AreaPackageConfig.getLogo(context), AreaPackageConfig.getNotificationIcon(context),
                AreaPackageConfig.getMainBackground(context), AreaPackageConfig.getLoginLogo(context),
                AreaPackageConfig.getEmailLogo(context), AreaPackageConfig.getAboutLogo(context)};
        for (int drawable : drawables) {
            assertNotNull(context.getDrawable(drawable));
        }
        assertNotNull(LayoutInflater.from(context).inflate(AreaPackageConfig.getFooterLayout(), null));
        assertFalse(AreaPackageConfig.getWeixinAppId(context).isEmpty());
        assertFalse(AreaPackageConfig.getWxPayId(context).isEmpty());
        assertFalse(AreaPackageConfig.getWxMerchantId(context).isEmpty());
        assertFalse(AreaPackageConfig.getQQAppId(context).isEmpty());
    }

    @Test
    public void modulesAreThoseOfTheLoggedInUser() {
        LoginedUser user = AppTestSupport.login("http://localhost", new IndexFast("bjtz"), new IndexFast("kcb"), new IndexFast(null));
        assertTrue(AreaPackageConfig.isShowClassNotice(context, user));
        assertTrue(AreaPackageConfig.isShowTimetable(context, user));
        assertFalse(AreaPackageConfig.isShowSchoolNotice(context, user));
        assertFalse(AreaPackageConfig.hasModule(context, user, "BJTZ"));
        assertFalse(AreaPackageConfig.hasModule(context, user, ""));

        LoginedUser noModules = AppTestSupport.login("http://localhost");
        assertFalse(AreaPackageConfig.isShowClassNotice(context, noModules));
    }

    @Test
    public void areaTypeIsFoundByName() {
        for (AreaTypeEnum area : AreaTypeEnum.values()) {
            assertSame(area, AreaTypeEnum.getAreaType(area.name().toLowerCase(Locale.ROOT)));
        }
        assertNull(AreaTypeEnum.getAreaType("nowhere"));
    }
}
