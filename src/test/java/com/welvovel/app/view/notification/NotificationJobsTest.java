/*
 * Checks that a logged-in user can reach the notification list from the side menu, that tapping a
 * notification makes the stub server mark it read, and that the tap opens the screen its link
 * names. The server is started before each test; afterwards the account is logged out and the
 * server stopped. read() looks up a notification's read flag in the server data, and
 * simpleFragment() reduces a started intent to the simple name of the fragment it carries.
 */
package com.welvovel.app.view.notification;

import static com.welvovel.app.view.JobSteps.next;
import static com.welvovel.app.view.JobSteps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.ralvario.bradavio.R;
import com.welvovel.app.App;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job A15: the notification list, marking one read and opening its link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        // Logging out before stopping keeps the stored account from reaching the next test.
        App.Companion.getInstance().logout();
        server.stop();
    }

    @Test
    public void notificationIsListedMarkedReadAndOpensItsLink() {
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        home.openMenu();
        TestHelper.settle(home);
        tapText(home.findViewById(R.id.recycler_menu), "Notification");
        TestHelper.settle(home);
        Activity list = next(home);
        // The list loads over the network, so the test waits for a known title before checking
        // another item's text.
        TestHelper.idleUntil(() -> TestHelper.texts(list.findViewById(R.id.view_pager)).contains("Spin the lucky wheel and win prizes"));
        assertTrue(TestHelper.texts(list.findViewById(R.id.view_pager)).contains("10/12/2026"));

        tapText(list.findViewById(R.id.view_pager), "Double data this weekend on Smart packages");
        // Marking as read is its own call; the extra 200 ms lets the screen handle the response
        // before the next intent is read.
        TestHelper.idleUntil(() -> server.calls().contains("api/markReadNotification"));
        TestHelper.idleFor(200);
        // Notification 101 is the one tapped, so its read flag in the server data must now be
        // true.
        assertTrue(read("101"));
        Intent link = shadowOf(list).getNextStartedActivity();
        assertEquals("InfinityPlanFragment", simpleFragment(link));
    }

    private static String simpleFragment(Intent intent) {
        // Takes the first String extra ending in Fragment and strips its package, so
        // a.b.InfinityPlanFragment gives InfinityPlanFragment. If there is none, it returns the
        // extras' text so the failed assertion shows what was sent.
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof String && ((String) value).endsWith("Fragment")) {
                String name = (String) value;
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return String.valueOf(intent.getExtras());
    }

    private boolean read(String id) {
        for (JsonElement e : server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers").get(0)
                .getAsJsonObject().getAsJsonArray("notifications")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("read").getAsBoolean();
        }
        // An id missing from the data fails the test, with that id as the message.
        throw new AssertionError(id);
    }
}
