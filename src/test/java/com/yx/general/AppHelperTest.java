/*
 * Robolectric test of AppHelper.rate: it should start a market link for the package, and show a
 * toast when no activity can take that link.
 */
package com.yx.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rateOpensMarketOrToastsWhenNothingHandlesIt() {
        AppHelper.rate(app, "com.dorrovik.KingOfBoxing");
        assertEquals("market://details?id=com.dorrovik.KingOfBoxing",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With checkActivities on, Robolectric fails startActivity when no activity resolves the
        // intent, which forces the toast path.
        shadowOf(app).checkActivities(true);
        AppHelper.rate(app, "com.dorrovik.KingOfBoxing");
        assertEquals("No market app found to rate this game.", ShadowToast.getTextOfLatestToast());
    }
}
