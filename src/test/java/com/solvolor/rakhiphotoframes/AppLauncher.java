/*
 * The launcher class name from the launch intent is loaded by reflection, so the run follows
 * whatever activity the manifest marks as launcher. It then polls the main looper until every
 * laid-out grid cell has an image, prints the title, item count and visible cells with their lock
 * state, and draws the decor view into a PNG. Nothing is asserted; the run fails only if a step
 * throws.
 */
package com.solvolor.rakhiphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a device's launcher does (its MAIN/LAUNCHER activity, through App_Application), prints
 * what the first screen shows and writes a screenshot of it to target/frames-screen.png.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView frames = activity.findViewById(R.id.recycler_view);
        // At most 500 passes of 10 ms, about 5 s; output goes on even if some images never load.
        for (int i = 0; i < 500 && !imagesShown(frames); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        System.out.println("Frames: " + frames.getAdapter().getItemCount());
        // Only attached children are listed, which are the cells laid out on the first screen, not
        // all items.
        for (int i = 0; i < frames.getChildCount(); i++) {
            View cell = frames.getChildAt(i);
            boolean locked = cell.findViewById(R.id.reward_ad_lay).getVisibility() == View.VISIBLE;
            System.out.println("Shown: frame " + frames.getChildAdapterPosition(cell) + (locked ? " (locked)" : ""));
        }
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, which setup() has already measured and laid out.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // A relative path, resolved against the working directory; if the target folder is
        // missing, FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/frames-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/frames-screen.png");
    }

    /**
     * An empty grid counts as not shown, so the poll keeps waiting until cells are laid out.
     */
    private static boolean imagesShown(RecyclerView frames) {
        for (int i = 0; i < frames.getChildCount(); i++) {
            if (((ImageView) frames.getChildAt(i).findViewById(R.id.country_photo)).getDrawable() == null) {
                return false;
            }
        }
        return frames.getChildCount() > 0;
    }
}
