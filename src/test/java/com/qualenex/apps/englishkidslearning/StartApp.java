/*
 * Runs the app from a JUnit test. setupActivity takes MainActivity through its lifecycle until
 * visible; the click records the next Intent, and buildActivity with that Intent brings the memory
 * game up the same way. save lets queued work finish, then draws each window into a PNG under
 * target and prints its absolute path.
 */
package com.qualenex.apps.englishkidslearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric is the app's host. It launches MainActivity, presses
 * the Memory Game button, launches the activity that the button asked for, and saves both screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        save(main, "main.png");
        main.findViewById(R.id.memorygame).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(MemoryGameActivity.class, next).setup().get();
        save(game, "memory_game.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Twenty rounds of looper idling and 50 ms of real sleep, about one second, let work on
        // other threads post its results before drawing.
        for (int k = 0; k < 20; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
    }
}
