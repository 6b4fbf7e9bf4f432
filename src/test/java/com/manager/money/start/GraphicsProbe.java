package com.manager.money.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsProbe {
    @Test
    public void draw() throws Exception {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setText("Hello");
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.WHITE);
        tv.measure(200, 100);
        tv.layout(0, 0, 200, 100);
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        tv.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target-4/probe.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int dark = 0;
        for (int x = 0; x < 200; x++) for (int y = 0; y < 100; y++) if (Color.red(b.getPixel(x, y)) < 128) dark++;
        System.out.println("PROBE dark pixels: " + dark);
    }
}
