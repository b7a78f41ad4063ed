/*
 * Robolectric tests that open side-menu entries of the home screen and check the screens they
 * start. Setup starts the stub server, builds a visible HomeActivity and waits until the config
 * holds a non-empty FAQ link. Each test calls fromMenu, which opens the menu, lays out its list,
 * taps the entry by its text and returns the activity that was started.
 */
package com.welvovel.app.view.webview;

import static com.welvovel.app.view.JobSteps.next;
import static com.welvovel.app.view.JobSteps.tapText;
import static com.welvovel.app.view.JobSteps.layOutFully;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.business.ConfigBusiness;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Jobs A20 and A21: web pages (FAQ), about and contact us, from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The FAQ test compares the page URL with this link, so both a null and an empty link keep
        // the wait going.
        TestHelper.idleUntil(() -> ConfigBusiness.getInstance().getLinkFAQ() != null && !ConfigBusiness.getInstance().getLinkFAQ().isEmpty());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void faqOpensItsWebPage() {
        Activity page = fromMenu("FAQ");
        assertEquals("FAQ", TestHelper.texts(page.findViewById(R.id.tv_title)).get(0));
        WebView web = page.findViewById(R.id.web_view);
        // The WebView shadow reports the URL last passed to it, which must equal the configured
        // FAQ link.
        assertEquals(ConfigBusiness.getInstance().getLinkFAQ(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndContactUsItsText() {
        Activity about = fromMenu("About");
        List<String> texts = TestHelper.texts(about.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("2.0.45 - 146"));
        // Closing the about screen means the next menu tap starts again from the home screen.
        about.finish();

        Activity contact = fromMenu("Contact us");
        assertTrue(TestHelper.texts(contact.getWindow().getDecorView()).contains("Contact us by phone or email."));
    }

    private Activity fromMenu(String item) {
        TestHelper.idleFor(900);
        home.openMenu();
        TestHelper.settle(home);
        // A RecyclerView binds only the rows it lays out, so it is laid out in full to let tapText
        // find entries further down the list.
        layOutFully(home.findViewById(R.id.recycler_menu));
        tapText(home.findViewById(R.id.recycler_menu), item);
        // Lets the tap's activity start finish before next reads it.
        TestHelper.settle(home);
        return next(home);
    }
}
