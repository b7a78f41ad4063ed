/*
 * Builds PrefsActivity with no intent extras and checks that it has a preference screen whose list
 * is on screen.
 */
package com.preference.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {
    @Test
    public void opensThePreferencesOfPrefMenu() {
        PrefsActivity activity = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        assertNotNull(activity.getPreferenceScreen());
        // isShown holds only when the list and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.getListView().isShown());
    }
}
