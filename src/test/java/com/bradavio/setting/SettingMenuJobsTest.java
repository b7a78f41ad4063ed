/*
 * Drives the app from a logged-in home screen into the settings menu activity and through each of
 * its rows, against the stub server. The server is started before each test and stopped after it.
 * The test logs in through the API first, so the side menu shows its logged-in rows. Robolectric
 * only records started intents, so the test builds each next activity from the recorded intent
 * itself.
 */
package com.bradavio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.preference.screen.PrefsActivity;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import arias.background.chooser.JeremySettings;
import com.ui.PremiumOptions.ApoiantesActivity;
import com.ui.PremiumOptions.BetaActivity;
import com.ui.PremiumOptions.CrsditoActivity;
import com.ui.PremiumOptions.UpdateActivity;
import stubserver.StubServer;

/** Job H1: the menu of com.bradavio.setting.MainActivity, reached from the side menu's language item. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenuJobsTest {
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
    public void languageItemOpensTheMenuWhoseRowsOpenTheirScreens() {
        // Stores the account directly, so the home screen opens already signed in.
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(500);
        home.openMenu();
        TestHelper.settle(home);
        // Logged in, the side menu lists header, notifications, change password, then language.
        RecyclerView items = home.findViewById(R.id.recycler_menu);
        // Scrolling first makes the row bound, so findViewHolderForAdapterPosition has a holder
        // for it.
        items.scrollToPosition(3);
        TestHelper.settle(home);
        View language = items.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(TestHelper.texts(language).contains(home.getString(R.string.menu_change_language)));
        language.performClick();
        // The click's effect may follow later looper work, so the test waits until a started
        // intent is recorded.
        TestHelper.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Built from the recorded intent, so the menu gets whatever extras the side menu passed.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, started).setup().visible().get();
        TestHelper.settle(menu);
        // Its fonts come from the assets: a missing one would show "Error Loading Font".
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The menu's views are looked up by id name at run time rather than through R.
        TextView name = menu.findViewById(id(menu, "mFnmodsName"));
        View panel = menu.findViewById(id(menu, "mFnmodsLinearProfile"));
        // Each click on the panel flips the header. The first shows the version text and hides the
        // clock; the second shows the credit text with the profile visible.
        panel.performClick();
        assertEquals("Versao 4 UI", name.getText().toString());
        assertEquals(View.GONE, menu.findViewById(id(menu, "mFnmodsTextClok")).getVisibility());
        panel.performClick();
        assertEquals("BY Acme Labs", name.getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(id(menu, "mFnmodsProfile")).getVisibility());

        ListView list = menu.findViewById(id(menu, "mFnmodsListData"));
        List<Class<? extends Activity>> screens = List.of(ApoiantesActivity.class, com.ui.PremiumOptions.MainActivity.class,
                JeremySettings.class, BetaActivity.class, PrefsActivity.class, BetaActivity.class, CrsditoActivity.class,
                UpdateActivity.class, com.bradavio.about.MainActivity.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter rather than taken from the laid-out
            // children, so every row is checked however short the screen is.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(id(menu, "mFnmodsNameItem"))).getText().toString());
            row.findViewById(id(menu, "mFnmodsLinearBase")).performClick();
            // getNextStartedActivity takes the intent off the recorded list, so each row's check
            // sees only its own start.
            Intent next = shadowOf(menu).getNextStartedActivity();
            // Rows 0 to 8 map to the nine screens in order; for example, row 4, "Configurações Do
            // MENU", maps to PrefsActivity. Row 9 lies past that list and must share text through
            // a chooser.
            if (i < screens.size()) {
                assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
                // Building each screen checks that it starts from that intent without failing.
                Robolectric.buildActivity(screens.get(i), next).setup();
            } else {
                assertEquals(Intent.ACTION_CHOOSER, next.getAction());
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, shared.getAction());
                assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Olá Você foi Recomendo"));
            }
        }
        assertEquals(10, names.size());
        assertEquals("Configurações Do MENU", names.get(4));
        assertEquals("Compartilhar", names.get(9));
    }

    private static int id(Activity a, String name) {
        // getIdentifier returns 0 when the package has no id of that name.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
