/*
 * Follows the app's chain of screens one started intent at a time. Each screen gets up to thirty
 * simulated seconds of main-looper time to start another screen. The activity for that screen is
 * then built from that exact intent and saved. The walk ends at the first screen that starts
 * nothing. Files are numbered in the order the screens are reached, with the splash as 1.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solvinia.doheinhindi.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric the way the launcher does (the manifest's application and launcher
 * activity), lets the splash run out and saves a PNG of each screen it reaches under target/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(screen, "1-splash");
        for (int i = 2; screen != null; i++) {
            Intent next = null;
            // One-second steps let delayed starts fire: a screen that moves on after 3 s is caught
            // on the third step.
            for (int s = 0; s < 30 && next == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println(screen.getClass().getSimpleName() + " finished: " + screen.isFinishing());
            if (next == null) break;
            // The next class is loaded from the intent's component name, so each step has to be an
            // explicit intent.
            screen = (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            save(screen, i + "-" + screen.getClass().getSimpleName());
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        // Idling first lets pending layout finish so the decor view has a size; the NATIVE
        // graphics mode makes draw produce real pixels.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target is resolved against the working directory, which under Maven holds the build
        // output.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
