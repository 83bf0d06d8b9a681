/*
 * Runs as a test so Robolectric can host the app. It bonds the computers named in the system
 * property, starts MainActivity, and if the first-run guide is launched it builds that guide,
 * shows both of its pages and taps OK. Each screen shown is printed as its visible texts and drawn
 * to a PNG, which needs the native graphics mode set on the class.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.help.HelpActivity;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the app under Robolectric as a user finds it, with the
 * computers named in -Dcomputers="A,B" bonded, prints the texts of each screen it shows and writes
 * a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        String computers = System.getProperty("computers", "").trim();
        // An empty or blank property gives no computers, since splitting an empty string would
        // yield one empty name; commas may have spaces around them, so "A, B" gives two names.
        Watch.prepare(computers.isEmpty() ? new String[0] : computers.split("\\s*,\\s*"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // On a first run the app opens its help overlay on top; the user reads it and taps OK.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The guide is only started on a first run; on any other run the next Intent is null or
        // another activity, and only the main screen is shown.
        if (next != null && HelpActivity.class.getName().equals(next.getComponent().getClassName())) {
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
            show("help", help);
            // Jumps straight to the second page without animation, so its capture does not depend
            // on gesture timing.
            help.binding.helpViewpager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            show("help-2", help);
            // OK closes the guide, so the last capture is MainActivity as the user is left with
            // it.
            help.findViewById(R.id.ok_button).performClick();
        }
        show("main", main);
    }

    private static void show(String name, Activity activity) throws IOException {
        // Runs pending layout and posted work first, so the texts and size reflect the finished
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + String.join(" | ", Watch.texts(root)));
        // Takes the decor view's laid-out size; createBitmap throws if the view was never laid out
        // and has zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file goes under target/ in the working directory, and each name
        // overwrites its file from the previous run.
        File file = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }
}
