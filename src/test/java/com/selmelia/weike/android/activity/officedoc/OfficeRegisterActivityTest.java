package com.selmelia.weike.android.activity.officedoc;

import static com.selmelia.weike.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmelia.weike.android.AppTestSupport;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.OfficeBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class OfficeRegisterActivityTest {

    private SchoolServer server;

    private OfficeRegisterActivity activity;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.login(server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void open(String archId, String... subApps) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeRegisterActivity.class)
                .putExtra(OfficeRegisterActivity.ARCH_ID, archId).putExtra("subApps", subApps);
        ShadowToast.reset();
        activity = Robolectric.buildActivity(OfficeRegisterActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.rootView).getVisibility() == View.VISIBLE
                || ShadowToast.getTextOfLatestToast() != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pick(int row, int index) {
        activity.findViewById(row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    private void click(int button) {
        // a second click within a second is dropped as a double click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(button).performClick();
    }

    private Map<String, String> fields(String... namesAndValues) {
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("ticket", "ticket-1");
        fields.put("unitId", "school-1");
        fields.put("userId", "user-1");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return fields;
    }

    private void assertHandedBack(boolean isCommit) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(isCommit, shadowOf(activity).getResultIntent().getBooleanExtra(OfficeRegisterActivity.IS_COMMIT, !isCommit));
    }

    @Test
    public void defaultsThenFlowIsStartedAndHandedBack() throws Exception {
        open("A1001");
        assertEquals("登记", text(R.id.title));
        assertEquals("阅办", text(R.id.method));
        assertEquals("是", text(R.id.saveDoc));
        assertEquals("永久", text(R.id.saveTime));
        assertEquals("校长审批", text(R.id.flowType));
        assertEquals(View.GONE, activity.findViewById(R.id.saveBtnArea).getVisibility());

        click(R.id.flowBtn);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(fields("archId", "A1001", "flowId", "F1", "pushArchive", "1", "savePeriod", "P1", "supervise", "0"),
                server.flows.get(0));
        assertHandedBack(true);
        assertEquals("0", shadowOf(activity).getResultIntent().getStringExtra(OfficeBaseActivity.WORK_LIST));
    }

    @Test
    public void pickedOptionsAreRegisteredDirectlyAfterConfirming() throws Exception {
        open("A1001", "W0504");
        assertEquals("跳过流转直接转发", text(R.id.saveBtn));
        pick(R.id.method, 0);
        pick(R.id.officeType, 1);
        pick(R.id.flowType, 1);
        pick(R.id.saveDoc, 1);
        assertEquals("督办", text(R.id.method));
        assertEquals("通知公告", text(R.id.officeType));
        assertEquals("办公室阅办", text(R.id.flowType));
        assertEquals(View.GONE, activity.findViewById(R.id.saveTime).getVisibility());
        activity.findViewById(R.id.time).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2027, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2027年3月5日", text(R.id.time));
        ((EditText) activity.findViewById(R.id.suggest)).setText(" 请办理 ");

        click(R.id.saveBtn);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // refused: the server's message, and the dialog stays for another try
        SchoolServer refusing = AppTestSupport.startServer("# 没有公文");
        AppTestSupport.login(refusing.getUrl());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "公文不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(confirm.isShowing());
        refusing.stop();

        AppTestSupport.login(server.getUrl());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !confirm.isShowing()));
        assertEquals(fields("archId", "A1001", "pushArchive", "0", "receiveAnnotations", "请办理", "recordType", "R2",
                "supervise", "1", "superviseTime", "2027-3-5"), server.registrations.get(0));
        Intent transmit = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficeDocTransmitActivity.class.getName(), transmit.getComponent().getClassName());
        assertEquals("A1001", transmit.getStringExtra(OfficeRegisterActivity.ARCH_ID));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertHandedBack(true);
    }

    @Test
    public void mistakesAreToldAndNothingIsSent() throws Exception {
        open("A1001");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.flowBtn);
        assertEquals("请先连接WIFI或蜂窝网络", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        ((EditText) activity.findViewById(R.id.suggest)).setText(new String(new char[501]).replace('\0', '字'));
        click(R.id.flowBtn);
        assertEquals("登记意见不能超过500个汉字", ShadowToast.getTextOfLatestToast());

        // A1002's default flow is none of its flows
        open("A1002");
        assertEquals("", text(R.id.flowType));
        click(R.id.flowBtn);
        assertEquals("请选择收文流程", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(server.flows.isEmpty());
        assertTrue(server.registrations.isEmpty());
    }

    @Test
    public void unknownDocumentIsRefusedAndLeavingReportsNoSubmit() throws Exception {
        open("A404");
        assertEquals("公文不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rootView).getVisibility());

        activity.findViewById(R.id.returnBtn).performClick();
        assertTrue(activity.isFinishing());
        assertHandedBack(false);
    }
}
