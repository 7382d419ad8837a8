/*
 * Checks the frame grid screen, started from the app's launcher entry under Robolectric: item
 * count, cell heights by group, which cells carry the lock overlay, both banner slots, and what
 * taps, back and the up arrow lead to. Tests get the activity from Screens.launch and reach cells
 * through Screens.cell, which scrolls and idles the main looper so the cell is laid out. Unlock
 * results are read back from the app's private preferences, and tap results from AppUtils static
 * fields and the next started intent. A rewarded video load fails unless
 * RewardedVideoAd.fillNextLoad() is called just before a tap, so each locked-frame test picks
 * reward or no reward with that call.
 */
package com.solvolor.rakhiphotoframes.Activity;

import static com.solvolor.rakhiphotoframes.Activity.Screens.assertImageShown;
import static com.solvolor.rakhiphotoframes.Activity.Screens.cell;
import static com.solvolor.rakhiphotoframes.Activity.Screens.context;
import static com.solvolor.rakhiphotoframes.Activity.Screens.launch;
import static com.solvolor.rakhiphotoframes.Activity.Screens.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.solvolor.rakhiphotoframes.R;
import com.solvolor.rakhiphotoframes.Utility.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {

    /**
     * Positions expected to show the lock overlay at start, in ascending order; index i here pairs
     * with index i in KEYS.
     */
    private static final List<Integer> LOCKED = Arrays.asList(2, 7, 10, 15, 18, 23, 26, 31, 34);
    /**
     * Preference key each locked position is unlocked under, e.g. position 26 is index 6 in LOCKED
     * and maps to "frame_twentysixValue".
     */
    private static final List<String> KEYS = Arrays.asList("frame_twoValue", "frame_sevenValue", "frame_tenValue",
            "frame_fifteenValue", "frame_eighteenValue", "frame_twentythreeValue", "frame_twentysixValue",
            "frame_thirtyoneValue", "frame_thirtyfourValue");

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("com.solvolor.rakhiphotoframes", Context.MODE_PRIVATE);
    }

    private static RecyclerView grid(FramesActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Screens.locked scrolls to the position first, so this also works for cells that start off
     * screen.
     */
    private static boolean locked(FramesActivity activity, int position) {
        return Screens.locked(grid(activity), position);
    }

    /**
     * getNextStartedActivity takes the oldest unread started intent, so each call checks exactly
     * one start.
     */
    private static void assertOpened(FramesActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startShowsThirtySixFramesInThreeSizeGroupsWithNineLocked() throws InterruptedException {
        FramesActivity activity = launch().get();
        assertEquals("Rakhi Frames", activity.getSupportActionBar().getTitle());
        RecyclerView grid = grid(activity);
        assertEquals(36, grid.getAdapter().getItemCount());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Positions 0-11, 12-23 and 24-35 use these heights in turn; a 320 px wide screen gives
        // 106, 200 and 160.
        int[] heights = {width / 3, width / 2 + width / 8, width / 2};
        List<Integer> locked = new ArrayList<>();
        for (int position = 0; position < 36; position++) {
            View cell = cell(grid, position);
            assertEquals(heights[position / 12], cell.findViewById(R.id.inner_lay).getHeight());
            if (locked(activity, position)) {
                locked.add(position);
            }
        }
        // Collecting in loop order checks both which positions are locked and that no extra one
        // is.
        assertEquals(LOCKED, locked);
        assertTrue(((FrameLayout) activity.findViewById(R.id.adTopView)).getChildAt(0) instanceof AdView);
        assertTrue(((FrameLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // Polls up to 500 times with 10 ms sleeps, about 5 s, for the image loader.
        assertImageShown(cell(grid, 0).findViewById(R.id.country_photo));
    }

    @Test
    public void freeFrameTapSelectsItAndOpensThePickerAfterTheInterstitial() {
        FramesActivity activity = launch().get();
        cell(grid(activity), 13).performClick();
        assertEquals(13, AppUtils.selectedPosition);
        assertEquals(1, AppUtils.selectedFrame);
        // The interstitial's show() clears its loaded flag and calls onAdClosed at once, so false
        // here means the ad ran before the picker opened.
        assertFalse(activity.interstitialAd.isLoaded());
        assertOpened(activity, PhotoChooseActivity.class);

        // With the interstitial used up, and offline, the picker opens at once.
        cell(grid(activity), 30).performClick();
        assertEquals(30, AppUtils.selectedPosition);
        assertEquals(2, AppUtils.selectedFrame);
        assertOpened(activity, PhotoChooseActivity.class);
        setOnline(false);
        cell(grid(activity), 0).performClick();
        // Position 0 is in the first group, so the selected frame is 0.
        assertEquals(0, AppUtils.selectedFrame);
        assertOpened(activity, PhotoChooseActivity.class);
    }

    @Test
    public void rewardedVideoUnlocksTheFrameForGood() {
        FramesActivity activity = launch().get();
        // The fill lasts for one load only; showing the video then calls onRewarded and
        // onRewardedVideoAdClosed in turn, during the click.
        RewardedVideoAd.fillNextLoad();
        cell(grid(activity), 26).performClick();
        // Default true makes a missing key read as locked, so false proves the flag was written.
        assertFalse(prefs().getBoolean("frame_twentysixValue", true));
        assertFalse(locked(activity, 26));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Frame Unlocked Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(26, AppUtils.selectedPosition);
        assertEquals(2, AppUtils.selectedFrame);
        assertOpened(activity, PhotoChooseActivity.class);

        // A new launch reads the preferences again: 26 stays open while 31, a different key, is
        // still locked.
        FramesActivity restarted = launch().get();
        assertFalse(locked(restarted, 26));
        assertTrue(locked(restarted, 31));
    }

    @Test
    public void eachLockedFrameUnlocksUnderItsOwnKey() {
        FramesActivity activity = launch().get();
        for (int i = 0; i < LOCKED.size(); i++) {
            // Refilled before every tap because each load clears the fill.
            RewardedVideoAd.fillNextLoad();
            cell(grid(activity), LOCKED.get(i)).performClick();
            assertFalse(KEYS.get(i), prefs().getBoolean(KEYS.get(i), true));
            // The count growing by one per tap shows each position writes its own new key and none
            // is shared.
            assertEquals(i + 1, prefs().getAll().size());
            assertFalse(locked(activity, LOCKED.get(i)));
            assertEquals(LOCKED.get(i).intValue(), AppUtils.selectedPosition);
        }
    }

    @Test
    public void lockedFrameStaysLockedOfflineOrWithoutReward() {
        FramesActivity activity = launch().get();
        setOnline(false);
        // Offline, a locked tap only toasts; no dialog is made at all.
        cell(grid(activity), 10).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        setOnline(true);
        // Online but with no fill, the load fails: a dialog was shown and dismissed, no key is
        // written, the cell stays locked and nothing is started.
        cell(grid(activity), 7).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(locked(activity, 7));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsTheInterstitialThenLeaves() {
        FramesActivity activity = launch().get();
        // Back shows the loaded interstitial, and its close callback finishes the activity without
        // starting another screen.
        activity.onBackPressed();
        assertFalse(activity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWithoutInterstitialLeavesAtOnce() {
        // Offline at start: no interstitial is made, whether back comes offline or online.
        setOnline(false);
        FramesActivity offline = launch().get();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
        // Launched while still offline; going online only afterwards still leaves it without an
        // interstitial.
        FramesActivity online = launch().get();
        setOnline(true);
        online.onBackPressed();
        assertTrue(online.isFinishing());
    }

    @Test
    public void upArrowLeavesWithoutTheInterstitial() {
        FramesActivity activity = launch().get();
        // The up arrow finishes while the interstitial is still loaded, so it was never shown.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertTrue(activity.interstitialAd.isLoaded());
    }
}
