package com.selmelia.weike.android.activity.notice;

import static com.selmelia.weike.android.AppTestSupport.footer;
import static com.selmelia.weike.android.AppTestSupport.rows;
import static com.selmelia.weike.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmelia.weike.android.AppTestSupport;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.common.CommonWebViewActivity;
import com.selmelia.weike.android.util.DateUtils;
import com.selmelia.weike.android.view.AutoListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    private SchoolServer server;

    private NoticeActivity activity;

    private AutoListView list;

    @After
    public void stopServer() {
        server.stop();
    }

    private void open(String... dataLines) throws Exception {
        server = AppTestSupport.startServer(dataLines);
        AppTestSupport.login(server.getUrl());
        activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        list = activity.findViewById(R.id.noticeListView);
    }

    private TextView cell(int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void showsNewestNoticesAndOpensOne() throws Exception {
        open();
        assertTrue(waitFor(() -> rows(list) > 0));
        assertEquals("官方公告", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(10, rows(list));
        assertEquals("2027年寒假放假通知", cell(0, R.id.titleText).getText().toString());
        assertEquals(DateUtils.date2ShortStringByYear(new Date(1797292800000L)), cell(0, R.id.creationTimeText).getText().toString());

        list.getAdapter().getView(1, null, list).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        assertEquals("http://notice.corvane.example/11.htm", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        activity.findViewById(R.id.returnBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reachingTheEndAppendsOlderNoticesUntilAnEmptyPage() throws Exception {
        open();
        assertTrue(waitFor(() -> rows(list) == 10));
        list.setSelection(rows(list) - 1);
        assertTrue(waitFor(() -> rows(list) == 13));
        assertEquals("关于做好校园安全工作的通知", cell(10, R.id.titleText).getText().toString());
        assertEquals("2025年度工作总结", cell(12, R.id.titleText).getText().toString());
        assertEquals(View.VISIBLE, footer(list).getVisibility());

        list.setSelection(rows(list) - 1);
        assertTrue(waitFor(() -> footer(list).getVisibility() == View.GONE));
        assertEquals(13, rows(list));
    }

    @Test
    public void emptyListSaysSoAndFailureHidesTheFooter() throws Exception {
        open("# 没有公告");
        assertTrue(waitFor(() -> "暂无公告".equals(footer(list).getText().toString())));
        assertEquals(View.VISIBLE, footer(list).getVisibility());
        assertEquals(0, rows(list));

        server.stop();
        activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        list = activity.findViewById(R.id.noticeListView);
        assertTrue(waitFor(() -> footer(list).getVisibility() == View.GONE));
        assertEquals(0, rows(list));
    }
}
