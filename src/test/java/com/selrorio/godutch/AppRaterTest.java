/*
 * Drives the rating prompt directly through AppRater.app_launched on a started MainActivity, whose
 * own start counts as the first launch. The tests backdate the first-launch time in the apprater
 * preferences to pass the three-day wait. The prompt needs both three launches and three days.
 * Later lets it return on the next launch, while Don't and Rate stop it for good; the tests check
 * this by the latest dialog staying the same object.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * Three days in milliseconds; the tests subtract one more second so the stored first launch is
     * clearly past the wait.
     */
    private static final long THREE_DAYS = 3L * 24 * 60 * 60 * 1000;

    /** Three launches, the first one more than three days ago. */
    private static MainActivity dueAfterThirdLaunch() {
        MainActivity main = App.start().get();
        AppRater.app_launched(main);
        AppRater.app_launched(main);
        assertNull("three launches, but not three days", ShadowDialog.getLatestDialog());
        // Backdated only after checking that three launches alone show nothing, so the caller's
        // next launch is the one that brings up the prompt.
        main.getSharedPreferences("apprater", 0).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - THREE_DAYS - 1000).commit();
        return main;
    }

    @Test
    public void laterKeepsPromptingDontStops() {
        MainActivity main = App.start().get();
        main.getSharedPreferences("apprater", 0).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - THREE_DAYS - 1000).commit();
        AppRater.app_launched(main);
        assertNull("three days, but only two launches", ShadowDialog.getLatestDialog());

        // This is the third launch, counting the one from start, so both conditions now hold.
        AppRater.app_launched(main);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.btnRateLater).performClick();
        assertFalse(first.isShowing());

        // After Later, the very next launch brings up a new dialog.
        AppRater.app_launched(main);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        second.findViewById(R.id.btnRateDont).performClick();
        assertFalse(second.isShowing());

        AppRater.app_launched(main);
        // After Don't, no new dialog is made, and the latest one is still the dismissed one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateOpensStoreAndStops() {
        MainActivity main = dueAfterThirdLaunch();
        AppRater.app_launched(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnRateIt).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // Rate opens the store page for this package and closes the prompt.
        assertEquals("market://details?id=com.selrorio.godutch", store.getDataString());
        assertFalse(dialog.isShowing());

        AppRater.app_launched(main);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
