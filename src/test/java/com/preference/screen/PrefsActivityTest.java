package com.preference.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsActivityTest {
    @Test
    public void opensThePreferencesOfPrefMenu() {
        PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        assertNotNull(activity.getPreferenceScreen());
        assertTrue(activity.getListView().isShown());
    }
}
