/*
 * Robolectric test of HomeActivity's shell with no user logged in, against a stub server started
 * before the test and stopped after it. It checks the bottom navigation tabs in order, and that
 * opening the side menu shows the drawer on the left with the logged-out entries.
 */
package com.welvovel.app.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.Menu;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsItsBottomTabsAndItsSideMenu() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);

        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) titles.add(tabs.getItem(i).getTitle().toString());
        // Compared as an ordered list, so a reordered, missing or extra tab fails.
        assertEquals(List.of("Home", "Promotions", "Selfcare", "Relax"), titles);

        activity.openMenu();
        // Settling before the checks lets the drawer finish opening and the menu rows get laid
        // out.
        TestHelper.settle(activity);
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
        List<String> menu = TestHelper.texts(activity.findViewById(R.id.recycler_menu));
        // containsAll checks only presence, so order and any further entries are not checked; the
        // list is the failure message.
        assertTrue(menu.toString(), menu.containsAll(List.of("Sign up", "Login", "FAQ", "Rate app", "Share app")));
    }
}
