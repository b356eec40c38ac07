/*
 * Walks the app's chain of start-up screens on a fixed 360x640dp xhdpi screen with native
 * graphics, printing the visible text of each screen and rendering the last one. start drives the
 * loop: it builds each activity from the intent the previous one started. print and collect turn a
 * view tree into indented text lines, and save measures, lays out and draws the final decor view
 * into a bitmap. The walk stops when a screen starts nothing more or the next intent has no
 * explicit component.
 */
package com.taldetor.yjk.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README): Robolectric creates the app's Application, this
 * starts the manifest's launcher activity, follows each activity that the app starts, prints each
 * screen and saves a PNG of the last one as target/last-screen.png. Run with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The class to build comes from the component name, so an intent without a component ends
        // the walk.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and visible, so each screen
            // is fully shown before its text is read.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs main-looper tasks due within five seconds of fake time, so delayed posts such
            // as a splash timer fire and can start the next activity.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            print(activity);
            // Takes the first activity this screen started; if it started several, the walk
            // follows only that first one.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The activity is null only when there was no launch intent at all, in which case nothing
        // is drawn.
        if (activity != null) save(activity, new File("target/last-screen.png"));
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        // A screen that finished itself after starting the next one is marked as finished.
        System.out.println("SCREEN " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.print(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out so layout-only TextViews add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first, so the printed lines follow the view
            // hierarchy top to bottom.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Display size in pixels: under xhdpi, 360x640dp becomes 720x1280.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out explicitly at exactly the screen size, so the drawing does not
        // depend on whether the window was laid out before.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
