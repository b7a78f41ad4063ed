package com.welvovel.app;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.app.Activity;

import com.welvovel.app.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The start command (README): the server stand-in, then the launcher HomeActivity under Robolectric;
 * prints what the screen shows and saves a screenshot. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = TestHelper.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(1500);
        TestHelper.settle(home);
        System.out.println("The home screen shows: " + TestHelper.texts(home.getWindow().getDecorView()));
        File png = new File("target/screenshots/home.png");
        TestHelper.screenshot(home, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
