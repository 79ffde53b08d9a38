/*
 * Walks the app from its launcher screen with no token. Each started activity is built from the
 * intent that started it, and after each screen the test polls for up to three seconds for the
 * next started activity. The walk ends at the first screen that starts nothing in that time. That
 * screen's decor view is drawn into a bitmap and saved as a PNG.
 */
package site.teltevex.mx.tea;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the app from its launcher, with no saved
 * token, against the replacement server; prints each screen it reaches and saves a screenshot of the last.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("[start] server: " + SERVER.baseUrl());
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("[start] screen: SplashActivity (launcher)");
        Intent intent = launch(null);
        // If the intent stayed on the list, the first poll below would return the splash screen
        // again and build it twice.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same, taken off the list
        Activity last = null;
        while (intent != null) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            last = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("[start] screen: " + screen.getSimpleName());
            // Cleared so the loop ends unless the poll finds a new started screen.
            intent = null;
            // A wall-clock window of 3000 ms per screen. A screen that opens another later than
            // that is reported as the last one.
            for (long end = System.currentTimeMillis() + 3000; intent == null && System.currentTimeMillis() < end; ) {
                waitFor("the screen to settle", () -> true);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertTrue("a screen was reached", last != null);
        View root = last.getWindow().getDecorView();
        // With the qualifiers above, the screen is 360 by 640 dp at xhdpi (scale 2), which is 720
        // by 1280 px. createBitmap throws if the view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Makes target/screenshots first, since FileOutputStream cannot create missing parent
        // directories.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath());
    }
}
