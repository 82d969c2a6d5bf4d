/*
 * Resolves the launcher from the package's launch intent and builds it through create, start and
 * resume. It then draws its window into an ARGB bitmap, writes that as a PNG and prints the file's
 * absolute path.
 */
package com.mirarel.rockingstickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, by its manifest's launcher, with Robolectric as the host, and
 * writes a screenshot of the first window to target/start.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class by name keeps the test following the manifest. asSubclass throws
        // ClassCastException if the entry is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View window = activity.getWindow().getDecorView();
        // setup must already have laid out the decor view, since its width and height size the
        // bitmap and createBitmap throws on a zero size.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        File file = new File("target/start.png");
        try (FileOutputStream output = new FileOutputStream(file)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screenshot of " + launcher.getSimpleName() + ": " + file.getAbsolutePath());
    }
}
