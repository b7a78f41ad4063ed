/*
 * Exercises the Promotions tab against a StubServer, with every test starting from promotions().
 * That helper logs in, builds the home screen, selects the bottom-navigation item with id 3 and
 * waits for a known package in the tab's container. One test opens a package's detail screen. The
 * other two enter the Family night sub-group: one creates a group through a dialog and checks the
 * server's stored catalog, and the other picks a group that is too small for a family package and
 * expects the minimum-size message. Each test is bracketed by ShellJobsTest.freshStart and runs on
 * a 2000dp-tall screen.
 */
package com.welvovel.app.view.tabpromotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.JobTaps;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PromotionJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    @After
    public void stopServer() {
        server.stop();
        // no stored account is left to the tests that follow
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    private HomeActivity promotions() {
        // Advancing the main looper by one second runs any tasks already posted before the login
        // and the screen build.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).setSelectedItemId(3);
        // frame_container holds the selected tab's content, so this wait shows the Promotions
        // content is attached and has listed its packages.
        TestHelper.idleUntil(() -> TestHelper.texts(home.findViewById(R.id.frame_container)).contains("Diario 100MB"));
        return home;
    }

    /** B4: the Promotions tab lists parent groups and the first one's packages; a package opens its detail. */
    @Test
    public void promotionsShowGroupsAndPackages() throws Exception {
        HomeActivity home = promotions();
        List<String> texts = TestHelper.texts(home.findViewById(R.id.frame_container));
        assertTrue(texts.toString(), texts.containsAll(List.of("Internet", "Calls and SMS", "Family night", "Diario 100MB")));
        JobTaps.tapRowOf(home.findViewById(R.id.frame_container), "Diario 100MB");
        // The detail request is awaited first, so JobTaps.next builds the started screen only
        // after that call has reached the server.
        TestHelper.idleUntil(() -> server.calls().contains("api/requestGetPackageDetail"));
        FragmentActivity detail = JobTaps.next(home);
        // The description text belongs to the package detail, so its presence shows the detail
        // reached the screen.
        assertTrue(TestHelper.texts(detail.getWindow().getDecorView()).contains("100 MB of internet, valid for 24 hours."));
    }

    /**
     * Opens the Family night sub-group and waits for one of its packages to be listed. It returns
     * the same frame, so callers keep searching inside that container.
     */
    private View familyTab(HomeActivity home) {
        View frame = home.findViewById(R.id.frame_container);
        JobTaps.tapRowOf(frame, "Family night");
        TestHelper.idleUntil(() -> TestHelper.texts(frame).contains("ADOIS Familia Noite 3"));
        return frame;
    }

    /** B5: the family sub-group's "My groups" tab lists the groups; a new group is created. */
    @Test
    public void familyGroupsListAndCreate() throws Exception {
        HomeActivity home = promotions();
        View frame = familyTab(home);
        // This tab layout's id comes from the selfcare module's R class, not the app's.
        TabLayout tabs = frame.findViewById(com.ralvario.selfcare.R.id.tl_child_group);
        // Tabs are matched by their tag, not by position. If no tab carries the GROUP_MANAGER tag,
        // nothing is selected and the wait below never sees the groups.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("GROUP_MANAGER".equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        // Casa and Trabalho are groups already present in the server data before the new one is
        // added.
        TestHelper.idleUntil(() -> TestHelper.texts(frame).containsAll(List.of("Casa", "Trabalho")));

        JobTaps.tapRowOf(frame, "Create group");
        ((EditText) JobTaps.awaitDialog(home, R.id.edit_family)).setText("Amigos");
        JobTaps.inDialog(home, R.id.btn_confirm).performClick();
        TestHelper.idleUntil(() -> TestHelper.texts(frame).contains("Amigos"));
        // Besides the row on screen, the server's stored family catalog must hold the quoted name,
        // which shows the create request carried it.
        assertTrue(server.data().getAsJsonObject("catalog").getAsJsonObject("family").toString().contains("\"Amigos\""));
    }

    /** B5 check: buying a family package for a group below its minimum size is refused, saying the minimum. */
    @Test
    public void familyPackageRefusesAGroupBelowItsMinimum() throws Exception {
        HomeActivity home = promotions();
        View frame = familyTab(home);
        JobTaps.tapRowOf(frame, "ADOIS Familia Noite 3");
        // The group picker is a dialog, so its list is found through the dialog and then waited on
        // until the Trabalho row is bound.
        RecyclerView groups = (RecyclerView) JobTaps.awaitDialog(home, R.id.list_item_group);
        TestHelper.idleUntil(() -> TestHelper.texts(groups).contains("Trabalho"));
        JobTaps.tapRowOf(groups, "Trabalho");
        // The refusal is read from the dialog's texts, not from a toast, and must state the
        // minimum of 3 members.
        TestHelper.idleUntil(() -> JobTaps.dialogTexts(home).contains("A group needs at least 3 members."));
    }
}
