/*
 * Checks the home tab's feed against a StubServer. After logging in, the test waits for the feed
 * list to show the subscriber number, a group title and a package name, and waits for an item of
 * view type 4. It then fires a refresh and expects exactly one more home request in the server's
 * call log. Each test runs between two calls to ShellJobsTest.freshStart, one after the server
 * starts and one after it stops.
 */
package com.welvovel.app.view.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The h2000dp qualifier makes the Robolectric screen 2000dp tall, so rows far down the feed are
 * laid out and their texts can be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeFeedJobsTest {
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

    /** B1: the home tab shows the account header, the promotion groups with their packages, and refreshes. */
    @Test
    public void homeFeedShowsHeaderPackagesAndRefreshes() {
        TestHelper.login("841234567", "123456");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestHelper.idleUntil(() -> TestHelper.texts(list).contains("Diario 100MB"));
        List<String> texts = TestHelper.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("841234567", "Internet packages", "Diario 100MB")));
        // The refresh is only fired after an item of view type 4 is present in the adapter, so the
        // first load has finished before calls are counted.
        TestHelper.idleUntil(() -> hasRow(list, 4));

        // The number of home calls is taken after the first load, so the comparison below measures
        // only what the refresh adds.
        int homeCalls = Collections.frequency(server.calls(), "api/getHome");
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it directly starts a refresh without simulating a swipe gesture.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        TestHelper.idleUntil(() -> Collections.frequency(server.calls(), "api/getHome") > homeCalls);
        // Exactly one extra call is required, so a refresh that asked for the home data twice
        // fails here even though the wait above passed.
        assertEquals(homeCalls + 1, Collections.frequency(server.calls(), "api/getHome"));
    }

    /**
     * Scans every adapter position for the given view type and returns false for an empty adapter.
     * The list must already have an adapter set.
     */
    private static boolean hasRow(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) return true;
        }
        return false;
    }
}
