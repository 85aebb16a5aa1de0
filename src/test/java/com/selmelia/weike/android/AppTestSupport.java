package com.selmelia.weike.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.entity.UserType;
import com.selmelia.weike.android.entity.WebsiteConfig;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.SchoolServer;

/**
 * What the tests and the start command share: the stand-in server, a logged-in user and waiting
 * for the screens' requests.
 */
public final class AppTestSupport {

    public static final String SAMPLE_DATA = "stubs/server/sample-data.txt";

    public static SchoolServer startServer(String... dataLines) throws Exception {
        List<String> lines = dataLines.length == 0 ? Files.readAllLines(Paths.get(SAMPLE_DATA)) : Arrays.asList(dataLines);
        return new SchoolServer(0, lines);
    }

    /**
     * Sets the logged-in user, as a login would, with both servers at serverUrl.
     */
    public static LoginedUser login(String serverUrl, IndexFast... modules) {
        LoginedUser user = new LoginedUser();
        user.setTicket("ticket-1");
        WebsiteConfig websiteConfig = new WebsiteConfig();
        websiteConfig.setEtohUrl(serverUrl);
        user.setWebsiteConfig(websiteConfig);
        user.setUserType(new UserType(2));
        user.setMapType(100);
        user.setOaApiDomain(serverUrl);
        user.setSchoolId("school-1");
        user.setSyncUserId("user-1");
        user.setModuleList(modules.length == 0 ? null : Arrays.asList(modules));
        AppApplication.getApplication().setLoginedUser(user);
        return user;
    }

    /**
     * Runs the main looper until done holds (requests answer on a background thread), 10 s at most.
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The load-more footer of an AutoListView. */
    public static TextView footer(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        return (TextView) adapter.getView(adapter.getCount() - 1, null, list);
    }

    /** Rows of a list, its footer left out. */
    public static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }
}
