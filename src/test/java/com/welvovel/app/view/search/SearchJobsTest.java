/*
 * Runs product search end to end under Robolectric against a StubServer. Each test logs in, builds
 * the home screen, switches to the second bottom-navigation item and clicks its search bar, then
 * types a query into the search screen that opens. One test checks that a matching query lists
 * packages and that a tapped row opens a detail screen showing that package. The other checks that
 * a query with no match shows the empty-state text and that the search request still reached the
 * server. The login is cleared before the server stops, so no account carries into the next test.
 */
package com.welvovel.app.view.search;

import static com.welvovel.app.view.JobSteps.next;
import static com.welvovel.app.view.JobSteps.tapText;
import static com.welvovel.app.view.JobSteps.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** Job A16: product search from the Promotions tab, and its empty view. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        App.Companion.getInstance().logout();
        server.stop();
    }

    @Test
    public void foundProductOpensItsDetail() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.edit_input)).setText("diario");
        // Waiting on any result row shows the search has answered. The row tapped next is a
        // different package from the same result list.
        waitForText(search.findViewById(R.id.recycler_view), "Diario 500MB");
        tapText(search.findViewById(R.id.recycler_view), "Diario 100MB");
        Activity detail = next(search);
        waitForText(detail.getWindow().getDecorView(), "Diario 100MB");
    }

    @Test
    public void noResultShowsTheEmptyView() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.edit_input)).setText("zzzz");
        waitForText(search.findViewById(R.id.multi_status_view), "No data product");
        // The empty view alone does not show a request was made, so the server's call log is
        // checked for the search call as well.
        assertTrue(server.calls().contains("api/searchProduct"));
    }

    private Activity openSearch() {
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_nav_view);
        // The tab is picked by menu position, index 1, and not by a fixed id, so the order of the
        // bottom menu decides which tab opens.
        tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
        // The search bar exists only once the chosen tab's content is attached. Checking for null
        // before isShown avoids clicking a view that is not there yet.
        TestHelper.idleUntil(() -> home.findViewById(R.id.layout_input_search_upgrade) != null
                && home.findViewById(R.id.layout_input_search_upgrade).isShown());
        TestHelper.idleFor(1000);
        home.findViewById(R.id.layout_input_search_upgrade).performClick();
        // Clicking the bar starts the search screen, which JobSteps.next builds from the intents
        // the home activity started.
        return next(home);
    }
}
