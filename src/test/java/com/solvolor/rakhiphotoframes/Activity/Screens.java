package com.solvolor.rakhiphotoframes.Activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvolor.rakhiphotoframes.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helper: starts the app from its launcher entry and reaches the cells of its grids. */
class Screens {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own start: the manifest's launcher activity. */
    static ActivityController<FramesActivity> launch() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(FramesActivity.class, launch).setup();
    }

    /** Scrolls a grid to an item and returns its laid-out cell. */
    static View cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a grid cell shows the lock overlay. */
    static boolean locked(RecyclerView grid, int position) {
        return cell(grid, position).findViewById(R.id.reward_ad_lay).getVisibility() == View.VISIBLE;
    }

    /** Waits for the image loader, which decodes on its own threads and posts to the main looper. */
    static void assertImageShown(ImageView image) throws InterruptedException {
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
