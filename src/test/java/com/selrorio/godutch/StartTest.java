/*
 * Launches the app through App.start and checks that MainActivity becomes the static mainActivity
 * with its action bar showing. It then draws the laid-out decor view into a bitmap and saves it as
 * a PNG. NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the README runs it: the launcher opens the main screen, whose picture is written
 * to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensMainScreen() throws Exception {
        MainActivity main = App.start().get();
        assertEquals(main, MainActivity.mainActivity);
        assertTrue(main.getSupportActionBar().isShowing());

        View screen = main.getWindow().getDecorView();
        // createBitmap throws if the decor view has no size, so the window must be laid out by
        // then.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
