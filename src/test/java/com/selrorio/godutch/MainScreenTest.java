/*
 * Stores the sample data before start, so MainActivity loads it, then reads back the rows it draws
 * as text. The expected lines pin the row layout, the sort orders and the number format, along
 * with the time toggle, the mask and the screenshot share.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void listsGroupsInModelOrderAndShowsTimes() {
        App.store(App.sample());
        MainActivity main = App.start().get();
        // Within Dinner, pays sort by date, then by round number, so 1차 comes before 9차 before
        // 10차. Park leads the members as the top member; Lee (30000 paid, 14000 joined) comes
        // before Kim (12000.5 joined). The payer carries the (결제) mark, and Trip shows its own $
        // because keyCurrency is unset.
        assertEquals(Arrays.asList(
                "Dinner",
                "11-20 1차 Grill Park 90,000원 (Kim,Lee,Park(결제))",
                "11-20 9차 Pub Kim 12,000.5원 (Kim(결제),Lee,Park)",
                "11-20 10차 Bar Lee 30,000원 (Kim,Lee(결제),Park)",
                " - Park", " - Lee", " - Kim",
                "Kim KB 123-456-789012 Kim Minsu",
                "Trip",
                "11-21 Taxi Kim 8,000$ (Kim(결제))"), App.lines(main));

        // Checking the box redraws at once, and the pay time is added after the date.
        MainActivity.cbShowTime.performClick();
        assertEquals("11-20 19:05 1차 Grill Park 90,000원 (Kim,Lee,Park(결제))", App.lines(main).get(1));
    }

    @Test
    public void maskHidesNamesAndAccounts() {
        App.store(App.sample());
        MainActivity main = App.start().get();
        shadowOf(main).clickMenuItem(R.id.action_mask);
        // Masked rows star the payer and member names and drop the payer mark from the join list;
        // the account keeps only its bank readable.
        assertEquals(Arrays.asList(
                "Dinner",
                "11-20 1차 Grill *** 90,000원 (Kim,Lee,Park)",
                "11-20 9차 Pub *** 12,000.5원 (Kim,Lee,Park)",
                "11-20 10차 Bar *** 30,000원 (Kim,Lee,Park)",
                " - ***", " - ***", " - ***",
                "**** KB ****-***-****** ***"), App.lines(main).subList(0, 8));

        // Toggling again restores the plain account row.
        shadowOf(main).clickMenuItem(R.id.action_mask);
        assertEquals("Kim KB 123-456-789012 Kim Minsu", App.lines(main).get(7));
    }

    /**
     * Native graphics mode lets the view really render into the bitmap, so the stored PNG has
     * data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesScreenshot() {
        App.store(App.sample());
        MainActivity main = App.start().get();
        shadowOf(main).clickMenuItem(R.id.action_share);

        // The screenshot is stored under Documents/AGoDutch/Screenshot, and one share is expected
        // to leave exactly one file there.
        File dir = new File(main.getExternalFilesDir("Documents"), "AGoDutch/Screenshot");
        File[] shots = dir.listFiles();
        assertEquals(1, shots.length);
        // The file name starts with Dinner because it is the first group that getLstGroup lists.
        assertTrue(shots[0].getName().startsWith("Dinner") && shots[0].getName().endsWith(".png"));
        assertTrue(shots[0].length() > 0);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI from the app's file provider, not as a file path.
        assertEquals("com.selrorio.godutch.fileprovider", uri.getAuthority());
        assertFalse(uri.getPath().isEmpty());
    }
}
