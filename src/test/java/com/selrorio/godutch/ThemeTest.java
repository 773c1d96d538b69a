/*
 * Robolectric tests of the theme screen. One test reaches ColorActivity through settings and
 * checks its rows and the stored theme, then checks that ColorActivity and MainActivity both come
 * back as new instances in the picked colors. The other test toggles night mode. Both rely on the
 * static ColorActivity.activity and MainActivity.mainActivity to find the recreated screens.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ThemeTest {
    /**
     * Styles in the order the color screen lists its rows; index 0 is the theme in use before any
     * pick.
     */
    private static final int[] THEMES = {R.style.AppTheme, R.style.Mantis, R.style.Orange, R.style.Lavender,
            R.style.OrangePeel, R.style.SteelBlue, R.style.Alpine, R.style.Charm};

    private static ColorActivity openFromSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(settings.getListView()).performItemClick(2);
        return Robolectric.buildActivity(ColorActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private static int toolbarColor(View toolbar) {
        // Throws ClassCastException if the background is not a plain color.
        return ((ColorDrawable) toolbar.getBackground()).getColor();
    }

    @Test
    public void picksThemeForEveryScreen() {
        ActivityController<MainActivity> mainController = App.start();
        ColorActivity color = openFromSettings(mainController.get());
        RecyclerView rows = color.findViewById(R.id.colors);
        assertEquals(8, rows.getChildCount());
        for (int i = 0; i < THEMES.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(Util.mapTheme.get(THEMES[i]), ((TextView) row.findViewById(R.id.tv_theme)).getText().toString());
            assertEquals(i == 0, ((ToggleButton) row.findViewById(R.id.btn_colorAccent)).isChecked());
        }
        assertEquals(0xFF3F51B5, toolbarColor(color.findViewById(R.id.topAppBarColor)));

        // Picking row 1 stores Mantis's style id as a string under keyTheme and recreates
        // ColorActivity, so the static field now holds a new instance in the new color.
        rows.getChildAt(1).findViewById(R.id.btn_colorPrimary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(R.style.Mantis), Util.getPref("keyTheme", ""));
        assertNotSame(color, ColorActivity.activity);
        assertEquals(0xFF74C365, toolbarColor(ColorActivity.activity.findViewById(R.id.topAppBarColor)));

        MainActivity before = mainController.get();
        // MainActivity takes up the theme on resume by recreating itself; the looper must run for
        // the new instance to exist.
        mainController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, MainActivity.mainActivity);
        Toolbar toolbar = MainActivity.mainActivity.findViewById(R.id.toolbar);
        assertEquals(0xFF74C365, toolbarColor(toolbar));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightToggleStoresAndRestarts() {
        App.start();
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        ToggleButton night = color.findViewById(R.id.tbNightMode);
        // The word stays on one line, below the check mark drawn when the toggle is on.
        assertEquals(1, night.getLineCount());
        // The click stores "true" under the night_mode string's key, finishes this screen and
        // starts a fresh ColorActivity.
        night.performClick();
        assertEquals("true", Util.getPref(color.getString(R.string.night_mode), ""));
        assertTrue(color.isFinishing());
        Intent restart = shadowOf(color).getNextStartedActivity();
        assertEquals(ColorActivity.class.getName(), restart.getComponent().getClassName());
    }
}
