/*
 * main only hands the test to JUnit, because the Robolectric runner must build the Android
 * environment before any framework call; launch then walks the chain of started activities until
 * one starts none.
 */
package com.priderio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as Android does: the manifest's launcher activity from a
 * MAIN/LAUNCHER intent, then each activity that one starts. Prints each screen's texts and saves
 * its screenshot under target/. Not part of the tests: run it with mvn -q test-compile exec:exec.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 on any failure lets a build step notice it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            // setup drives the activity through create, start, resume and visible, so its views
            // are laid out before they are read.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Runs tasks posted to the main looper during startup so the screen is settled before
            // it is captured.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + name);
            // An activity that hands off at once, as the launcher does before onboarding, has
            // nothing to show.
            if (activity.isFinishing()) {
                System.out.println("(finished)");
            } else {
                View root = activity.getWindow().getDecorView();
                printTexts(root);
                Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(screenshot));
                // Named by simple class name, so an activity reached twice overwrites its earlier
                // screenshot.
                String file = "target/" + activity.getClass().getSimpleName() + ".png";
                try (FileOutputStream out = new FileOutputStream(file)) {
                    screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + file);
            }
            // Pops the next intent recorded as started by this activity, or null, which ends the
            // loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // isShown also drops views inside a hidden parent, and empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
