package com.welvovel.app.view.fixedbroadband;

import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.click;
import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.next;
import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.toast;
import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.type;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.helper.DeepLinkHelper;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs E7-E11: FTTH subscriptions, reached by mz://ftth. */
@RunWith(RobolectricTestRunner.class)
public class FtthJobsTest {
    private StubServer server;
    private FragmentActivity ftth;

    @Before
    public void setUp() throws Exception {
        server = TestHelper.startServer();
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        DeepLinkHelper.INSTANCE.openSchemaLink(home, "mz://ftth", false);
        ftth = next(home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String screen(Activity a) {
        return TestHelper.texts(a.getWindow().getDecorView()).toString();
    }

    /** The row of the list at the position, once shown. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        TestHelper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        TestHelper.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void e7FindsTheSubscriptionsItsMonthsAndDaysForAnAmount() {
        View sub = row(ftth, R.id.revFTTHPayment, 0);
        assertTrue(screen(ftth), screen(ftth).contains("850100101") && screen(ftth).contains("Joao Manuel"));
        sub.findViewById(R.id.btn_payment).performClick();
        row(ftth, R.id.prepaid_ftth_payment, 1);
        assertTrue(screen(ftth), screen(ftth).contains("3 months"));
        View others = row(ftth, R.id.prepaid_ftth_payment, 4);
        type(others, R.id.tv_price_ftth, "3000");
        TestHelper.idleUntil(() -> screen(ftth).contains("3000 MT buys 60 days"));
    }

    @Test
    public void e7RefusesABlankSearch() {
        type(ftth.getWindow().getDecorView(), R.id.autoCompleteFTTHPayment, "  ");
        ftth.findViewById(R.id.btn_search).performClick();
        assertTrue(toast(), toast().contains(ftth.getString(R.string.pls_input_id_name_etc)));
    }
}
