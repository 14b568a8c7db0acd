/*
 * Starts the app from its launcher, draws the top window into a bitmap, saves it as a PNG and
 * prints the screen text.
 */
package com.sellelia.sunstu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: runs the app from its launcher, prints the screen and saves it as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // NATIVE graphics mode makes draw produce real pixels; at 360×640 dp and xhdpi (2×), the
        // bitmap is 720×1280.
        Phone p = new Phone().launch();
        View root = p.top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + p.top().getClass().getSimpleName() + " ==\n" + p.screen() + "== saved target/start.png ==");
    }
}
