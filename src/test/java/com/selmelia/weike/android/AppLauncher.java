/*
 * Opens one app screen under Robolectric against the server named by a system property and prints
 * what it shows to standard output. It signs in first, then builds either the registration screen
 * from archId and subApps or the notice screen. It waits for the screen to settle and prints its
 * labels, rows and any message.
 */
package com.selmelia.weike.android;

import static com.selmelia.weike.android.AppTestSupport.footer;
import static com.selmelia.weike.android.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmelia.weike.android.activity.notice.NoticeActivity;
import com.selmelia.weike.android.activity.officedoc.OfficeRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: opens one screen of the app in Robolectric against a running stand-in server
 * and prints what it shows. Not part of the plain test run:
 * mvn -q test -Dtest=AppLauncher -Dscreen=notice|register -Dserver=http://127.0.0.1:8089 [-DarchId=A1001 -DsubApps=W0504]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Runs before either screen is built.
        AppTestSupport.login(System.getProperty("server", "http://127.0.0.1:8089"));
        if ("register".equals(System.getProperty("screen"))) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeRegisterActivity.class)
                    .putExtra(OfficeRegisterActivity.ARCH_ID, System.getProperty("archId", ""))
                    .putExtra("subApps", System.getProperty("subApps", "").split(","));
            Activity activity = Robolectric.buildActivity(OfficeRegisterActivity.class, intent).setup().get();
            // The condition holds once the form is visible or any toast has been shown, so both
            // success and failure end the wait.
            waitFor(() -> activity.findViewById(R.id.rootView).getVisibility() == View.VISIBLE
                    || ShadowToast.getTextOfLatestToast() != null);
            print(activity, R.id.title, "");
            // A hidden form means the load ended in a toast, so only that text is printed.
            if (activity.findViewById(R.id.rootView).getVisibility() != View.VISIBLE) {
                System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            int[] rows = {R.id.method, R.id.time, R.id.saveDoc, R.id.saveTime, R.id.officeType, R.id.flowType};
            for (int row : rows) {
                // Each row's hint serves as its label, and print skips rows that are not shown.
                print(activity, row, ((TextView) activity.findViewById(row)).getHint() + ": ");
            }
            print(activity, R.id.flowBtn, "按钮: ");
            print(activity, R.id.saveBtn, "按钮: ");
        } else {
            Activity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.noticeListView);
            // Settled once the footer no longer says 正在加载... or at least one row exists.
            waitFor(() -> !"正在加载...".equals(footer(list).getText().toString()) || AppTestSupport.rows(list) > 0);
            print(activity, R.id.title, "");
            for (int i = 0; i < AppTestSupport.rows(list); i++) {
                // Rows are rendered straight from the adapter, so every row prints, not only those
                // on screen.
                View row = list.getAdapter().getView(i, null, list);
                System.out.println(((TextView) row.findViewById(R.id.titleText)).getText() + "  "
                        + ((TextView) row.findViewById(R.id.creationTimeText)).getText());
            }
            // A visible footer holds either the empty-data text or the loading text.
            if (footer(list).getVisibility() == View.VISIBLE) {
                System.out.println(footer(list).getText());
            }
        }
    }

    /** A view's text, or nothing when it does not show. */
    private static void print(Activity activity, int id, String label) {
        // isShown also checks the ancestors, so a view inside a hidden parent prints nothing.
        View view = activity.findViewById(id);
        if (view.isShown()) {
            System.out.println(label + ((TextView) view).getText());
        }
    }
}
