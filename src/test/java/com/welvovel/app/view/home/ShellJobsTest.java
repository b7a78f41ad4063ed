/*
 * Robolectric tests of the app shell cover start-up calls, retry after a failed config load, every
 * side-menu entry logged out and logged in, deep links, and a push notification that routes
 * through OpenDeepLinkActivity to Home. Before each test a stub server starts and freshStart wipes
 * stored preferences and resets the account and config singletons, so no test inherits another's
 * login. Started screens are mostly not built here. Instead, opened reduces each started intent to
 * a short name that is compared with expected lists. InfinityJobsTest also calls freshStart.
 */
package com.welvovel.app.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.welvovel.app.business.AccountBusiness;
import com.welvovel.app.business.ConfigBusiness;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.firebase.MyFirebaseMessagingService;
import com.welvovel.app.helper.DeepLinkHelper;
import com.welvovel.app.view.opendeeplink.OpenDeepLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Jobs A1-A4: app start, side menu, deep links, push notification. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
        freshStart();
    }

    /**
     * SPUtils keeps its preferences across tests (a static cache): start each test as a first run,
     * with no stored account or config.
     */
    public static void freshStart() {
        SPUtils.getInstance("com.welvovel.movitel.app.shared.pref").clear();
        SPUtils.getInstance().clear();
        // Re-initialised after the clears so the account and config objects start from the emptied
        // stores, not from values loaded earlier in the run.
        AccountBusiness.Companion.getInstance().initBusiness();
        ConfigBusiness.getInstance().updateConfig();
        HomeActivity.Companion.setFirstTimeEnterApp(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        return activity;
    }

    /** Moves the main looper's clock on by exactly this much (delayed posts, tap locks). */
    public static void advance(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The text of the app's latest toast (its own layout, R.layout.custom_toast). */
    public static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
    }

    /** What a started intent opens: the hosted fragment, else the activity, else its action. */
    public static String opened(Intent intent) {
        assertNotNull("nothing was started", intent);
        // The FRAGMENT_NAME extra takes precedence over the component because fragment screens
        // share host activity classes. Only the part after the last dot is kept, so
        // a.b.LoginFragment gives LoginFragment, and a name with no dot is kept whole.
        if (intent.getStringExtra("FRAGMENT_NAME") != null) {
            String name = intent.getStringExtra("FRAGMENT_NAME");
            return name.substring(name.lastIndexOf('.') + 1);
        }
        // getShortClassName can still be fully qualified, as the logged-in menu expects for
        // NotificationActivity. Intents with no component, such as the view and chooser ones the
        // menu starts, fall back to their action.
        if (intent.getComponent() != null) return intent.getComponent().getShortClassName();
        return intent.getAction();
    }

    @Test
    public void appStartLoadsConfigRegistersDeviceAndShowsHome() {
        HomeActivity activity = home();
        // Polls until device registration reaches the server; getConfig is then checked without
        // waiting.
        TestHelper.idleUntil(() -> server.calls().contains("api/regDevice"));
        assertTrue(server.calls().contains("api/getConfig"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_content).getVisibility());
        // tab_1 is the Home tab, since tab_3 and tab_4 are Promotions and Relax in the deep-link
        // test, and it must be the visible one at start.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab_1").isVisible());
        awaitTiles(activity);
    }

    /** Waits for Home's row of function tiles (type 5), which the config's arrival brings, scrolled into view. */
    private static void awaitTiles(HomeActivity activity) {
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("tab_1").requireView().findViewById(R.id.recycler_view);
        TestHelper.idleUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Scrolling to every row of view type 5 on each poll lets the RecyclerView bind
                // it, so its tile labels can be read once the config has filled the list.
                if (list.getAdapter().getItemViewType(i) == 5) list.scrollToPosition(i);
            }
            // Only these four labels are required; other tiles may also be present.
            return TestHelper.texts(list).containsAll(List.of("Recarga", "Plano Infinito", "Minha conta", "Golo"));
        });
    }

    @Test
    public void configFailureShowsRetryViewThatLoadsAgain() throws Exception {
        // The port is read before stopping so the server can be restarted on the address the app
        // was configured to call.
        int port = URI.create(System.getProperty("app.api.baseUrl")).getPort();
        server.stop();
        HomeActivity activity = home();
        ViewGroup status = activity.findViewById(R.id.multi_status_view);
        TestHelper.idleUntil(() -> TestHelper.texts(status).toString().contains("Tap to retry"));
        // With the config load failed, the content stays hidden behind the status view.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_content).getVisibility());

        server.start(port);
        // Lets delayed main-looper posts run before the retry tap.
        advance(900);
        // The retry target is taken to be the status view's last child.
        status.getChildAt(status.getChildCount() - 1).performClick();
        TestHelper.idleUntil(() -> activity.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        assertTrue(server.calls().contains("api/getConfig"));
        awaitTiles(activity);
    }

    private List<String> openEachMenuItem(HomeActivity activity, int first) {
        List<String> out = new ArrayList<>();
        RecyclerView menu = activity.findViewById(R.id.recycler_menu);
        // Starting at first lets callers skip row 0, which in the logged-out menu holds the login
        // and sign-up buttons.
        for (int i = first; i < menu.getAdapter().getItemCount(); i++) {
            // The drawer is reopened and the row scrolled into view for every item, since
            // findViewHolderForAdapterPosition returns null for a row that is not laid out.
            activity.openMenu();
            menu.scrollToPosition(i);
            TestHelper.settle(activity);
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            advance(300);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // A click that started nothing is recorded as null, so the result keeps one entry per
            // row.
            out.add(intent == null ? null : opened(intent));
            if (intent != null && intent.getStringExtra("FRAGMENT_NAME") != null) {
                // Intents that host a fragment are also built, to check that the host attaches
                // exactly one fragment. Here the host is chosen by a suffix match on the component
                // name.
                Class<? extends Activity> host = intent.getComponent().getClassName().endsWith("TranslucentActivity")
                        ? com.welvovel.app.base.TranslucentActivity.class : com.welvovel.app.base.AloneFragmentActivity.class;
                Activity screen = Robolectric.buildActivity(host, intent).setup().get();
                TestHelper.idleFor(100);
                assertEquals(1, ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().size());
            }
        }
        return out;
    }

    @Test
    public void sideMenuLoggedOutOpensItsScreens() {
        HomeActivity activity = home();
        activity.openMenu();
        TestHelper.settle(activity);
        RecyclerView menu = activity.findViewById(R.id.recycler_menu);
        // Login and sign-up are buttons inside row 0 rather than rows of their own, so they are
        // clicked directly.
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_login).performClick();
        advance(300);
        assertEquals("LoginFragment", opened(shadowOf(activity).getNextStartedActivity()));
        activity.openMenu();
        TestHelper.settle(activity);
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sign_up).performClick();
        advance(300);
        assertEquals("SignUpFragment", opened(shadowOf(activity).getNextStartedActivity()));

        // Rows from 1 on, in order: a web view, an ACTION_VIEW intent, a chooser, then the contact
        // and about screens.
        assertEquals(List.of("WebViewFragment", Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, "ContactUsFragment",
                "AboutFragment"), openEachMenuItem(activity, 1));
    }

    @Test
    public void sideMenuLoggedInOpensItsScreens() {
        TestHelper.login("841234567", "123456");
        HomeActivity activity = home();
        List<String> opened = openEachMenuItem(activity, 1);
        // Only the first nine results are compared; the rows after them are covered by the dialog
        // check below.
        assertEquals(List.of("com.welvovel.app.view.notification.NotificationActivity", "ChangePasswordFragment",
                "com.bradavio.setting.MainActivity", "FaceIdFragment", "WebViewFragment", Intent.ACTION_VIEW,
                Intent.ACTION_CHOOSER, "ContactUsFragment", "AboutFragment"), opened.subList(0, 9));
        // At least one menu click must have left a DialogConfirm on Home.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.welvovel.app.view.dialog.DialogConfirm));
    }

    @Test
    public void deepLinkOpensItsScreenAndBadLinkToasts() {
        TestHelper.login("841234567", "123456");
        HomeActivity activity = home();
        // A handled link returns true and starts the topup screen at once, with no idling needed.
        assertTrue(DeepLinkHelper.INSTANCE.openSchemaLink(activity, "mz://topup", true));
        assertEquals("TopupFragment", opened(shadowOf(activity).getNextStartedActivity()));
        DeepLinkHelper.INSTANCE.openSchemaLink(activity, "mz://promotion", true);
        TestHelper.idleFor(300);
        // promotion and relax are checked by which tab fragment is visible, not by a started
        // intent.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab_3").isVisible());
        DeepLinkHelper.INSTANCE.openSchemaLink(activity, "mz://relax", true);
        TestHelper.idleFor(300);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab_4").isVisible());

        // An unknown link returns false and shows the common error toast.
        assertEquals(false, DeepLinkHelper.INSTANCE.openSchemaLink(activity, "mz://nowhere", true));
        assertEquals(activity.getString(R.string.msg_error_common), toast());
    }

    @Test
    public void pushNotificationOpensItsLink() {
        TestHelper.login("841234567", "123456");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message carries only data, with the link under deepLink.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("deepLink", "mz://topup").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // With no title in the message, the notification's title is empty.
        assertEquals("", shadowOf(notification).getContentTitle().toString());

        // The tap is simulated by building the activity from the intent saved in the
        // notification's PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        OpenDeepLinkActivity router = Robolectric.buildActivity(OpenDeepLinkActivity.class, tap).setup().get();
        // OpenDeepLinkActivity forwards the link to Home as the deepLink extra.
        Intent toHome = shadowOf(router).getNextStartedActivity();
        assertEquals("mz://topup", toHome.getStringExtra("deepLink"));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, toHome).setup().visible().get();
        TestHelper.idleFor(300);
        // Home opens the forwarded link while starting, which starts the topup screen.
        assertEquals("TopupFragment", opened(shadowOf(activity).getNextStartedActivity()));
    }
}
