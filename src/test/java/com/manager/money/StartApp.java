/*
 * Runs the launch path under Robolectric with native graphics: builds the splash activity,
 * advances the main looper's clock, builds MainActivity from whatever intent the splash started,
 * and passes only if MainActivity was reached.
 */
package com.manager.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.manager.money.activity.MainActivity;
import com.manager.money.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README "Start"): starts the app as its launcher does, lets the main looper
 * run past the splash delay, prints the screen it reached and that screen's visible text, and
 * saves a screenshot of it as start-screen.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start, resume and visible, as a real launch
        // would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Four seconds of looper time runs the splash's delayed tasks without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next intent is always built as MainActivity whichever class it names; with no
        // started intent the splash itself is reported and the final check fails.
        Activity reached = next == null ? splash : Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = reached.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Reached: " + reached.getClass().getSimpleName());
        System.out.println("Visible text:" + text);

        // Measuring and laying out at exactly 1080 by 2160 gives the view tree the bitmap's size
        // before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The buildDirectory system property picks the folder; without it the file goes to target
        // under the working directory.
        File file = new File(System.getProperty("buildDirectory", "target"), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
        // The assertion comes last so the screen name, its text and the screenshot are produced
        // even when it fails.
        assertTrue(reached instanceof MainActivity);
    }

    private static void collectText(View view, StringBuilder text) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
