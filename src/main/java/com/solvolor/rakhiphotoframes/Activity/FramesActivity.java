/*
 * Shows a two-column staggered grid of 36 frame drawables, loads two adaptive banners and an
 * interstitial when the device is online, and keeps nine of the frames locked until the user
 * watches a rewarded video. Lock state lives in SharedPreferences booleans that read as true
 * (locked) when missing. onCreate, onResume and each reward-close callback turn those booleans
 * into the unlockFlags list of 0/1 values, and buildFrameList pairs that list with drawable ids
 * and a view type of 0, 1 or 2. FrameAdapter sizes and fills each tile from the shared frames
 * list, and FrameViewHolder.onClick either starts the reward flow or records the choice in
 * AppUtils and moves on to PhotoChooseActivity, showing the interstitial first when one is loaded;
 * the shouldRefresh flag makes the next onResume reread the locks.
 */
package com.solvolor.rakhiphotoframes.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solvolor.rakhiphotoframes.App_Application;
import com.solvolor.rakhiphotoframes.R;
import com.solvolor.rakhiphotoframes.Utility.AppUtils;
import com.solvolor.rakhiphotoframes.model.FrameItem2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all grid state as plain fields; the inner adapter and view holder are non-static and read
 * and write these fields directly, including frames, unlockFlags, prefs, progressDialog and the
 * reward flag, so any change to how these fields are filled affects binding and clicking at once.
 */
public class FramesActivity extends AppCompatActivity {

    /**
     * Raw pixel size of the default display, read once in onCreate; only the width is used
     * afterwards, and it is what the adapter divides to size its tiles.
     */
    int screenWidth, screenHeight;

    /**
     * Created only when onCreate finds a connection, so it stays null when the activity starts
     * offline; the back-press and unlocked-tile paths catch the resulting NullPointerException and
     * go on without an ad.
     */
    InterstitialAd interstitialAd;
    /**
     * Both banners use the same ad unit string and are sized through buildAdSize, so they get the
     * same width; like the interstitial they exist only when onCreate ran online.
     */
    AdView bannerAd, topBannerAd;
    /**
     * Containers come from the layout ids adView and adTopView; each receives its AdView as a
     * child at runtime rather than declaring the ad in XML.
     */
    FrameLayout bannerContainer, topBannerContainer;

    /**
     * Two vertical spans, so tiles of different heights (view types 0, 1 and 2) pack into two
     * columns without aligning rows.
     */
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Built once in onCreate; updateFrames, onResume and every reward callback call
     * notifyDataSetChanged on it, so all of them rely on onCreate having created it first.
     */
    FrameAdapter adapter;

    /**
     * Looked up from recycler_view in onCreate and given a fixed-size hint and the staggered
     * layout manager before its adapter is set.
     */
    RecyclerView recyclerView;
    /**
     * Current grid data shared by the activity and its adapter; every refresh assigns a new list
     * from buildFrameList instead of changing items in place, so callers must notify the adapter
     * after assigning it.
     */
    List<FrameItem2> frames;
    /**
     * Private preference file named after the package; it holds the nine lock booleans keyed
     * frame_twoValue through frame_thirtyfourValue, where true or missing means locked and false
     * means unlocked.
     */
    SharedPreferences prefs;

    /**
     * Lock state indexed by grid position 0 to 35: 1 shows the reward overlay and sends taps into
     * the video flow, 0 means the frame opens directly. buildFrameList reads indices 0 to 35, so
     * every producer clears it and adds exactly 36 values before that call.
     */
    ArrayList<Integer> unlockFlags = new ArrayList<>();

    /**
     * One dialog reference reused by all nine reward branches; each tap creates a new dialog and
     * overwrites this field, and the load-failure and close callbacks dismiss whichever dialog it
     * holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Rewarded ad handle fetched from MobileAds on each locked tap; the listener set on it at that
     * time decides which preference key gets written when the video closes.
     */
    private RewardedVideoAd rewardedAd;
    /**
     * Set only by onRewarded and tested by onRewardedVideoAdClosed; it is cleared after a
     * successful unlock, so a video closed before the reward is granted leaves it false and the
     * close handler only dismisses the dialog.
     */
    boolean rewardEarned = false;

    /**
     * Boxed flag read by onResume; set true when the interstitial closes on the tile path and when
     * a reward unlock finishes, just before PhotoChooseActivity starts. Nothing in this class sets
     * it back to false, so once it is true each later resume rebuilds the lock list and the grid.
     */
    Boolean shouldRefresh = false;
    /**
     * When true, back finishes immediately without offering the interstitial; the interstitial's
     * onAdClosed sets it on both of its branches, so after the user has seen that ad once the back
     * key no longer shows it.
     */
    boolean exitAllowed = false;
    /**
     * Tells the interstitial close handler why the ad was shown: true means it came from the back
     * key and the activity should finish, false means a tile tap and the photo picker should open.
     */
    boolean backPressed = false;

    /**
     * Back key handling: offers the loaded interstitial before leaving, and otherwise finishes
     * straight away.
     */
    @Override
    public void onBackPressed() {
        // Once the interstitial has been closed during this activity's life, back skips the ad
        // entirely.
        if (exitAllowed)
            finish();
        else {

            // Offline there is no point trying to show an ad, so the activity simply finishes.
            if (AppUtils.isOnline(this)) {

                // The try block covers the case where interstitialAd was never created because
                // onCreate ran offline but the device is online now.
                try {

                    // When the ad is shown, finishing is deferred to the listener's onAdClosed,
                    // which sees backPressed and calls finish; the flag has to be set before show
                    // so that callback takes the exit branch rather than opening
                    // PhotoChooseActivity.
                    if (interstitialAd.isLoaded()) {
                        backPressed = true;
                        interstitialAd.show();
                    } else {

                        // Ad still loading or failed to load: leave immediately rather than
                        // waiting for it.
                        finish();
                    }

                } catch (NullPointerException e) {

                    // interstitialAd was null because onCreate ran without a connection; the back
                    // press still exits normally.
                    finish();

                }

            } else {

                finish();
            }
        }
    }

    /**
     * Asks the ads SDK for an anchored adaptive banner size matching the full display width in the
     * current orientation. The SDK expects the width in density-independent units, so the pixel
     * width is divided by the display density first.
     */
    private AdSize buildAdSize() {

        // Reads metrics from the default display again rather than reusing screenWidth, so a
        // banner sized later would follow the current display metrics.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Kept as float so the division below is done in floating point before truncation.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: a width of 1080 pixels at density 2.75 gives 392.7, which the cast truncates
        // toward zero to 392.
        int adWidth = (int) (widthPixels / density);
        // The returned size carries the width passed in and a height chosen by the SDK for that
        // width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Sizes and requests the bottom banner. bannerAd must already exist, which onCreate only
     * arranges when online, and setAdSize comes before loadAd because the request needs a size.
     */
    private void loadBannerAd() {

        // A default request with no targeting extras.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();

        // The adaptive size is assigned once per AdView, before its first load.
        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);

    }

    /**
     * Same sequence as loadBannerAd for the top banner; both share buildAdSize so their widths
     * match.
     */
    private void loadTopBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();

        // Must run before loadAd below, as in the bottom banner.
        topBannerAd.setAdSize(adSize);

        topBannerAd.loadAd(adRequest);

    }

    /**
     * Builds the 36 grid items in display order: drawable frameN sits at index N-1, the view type
     * is 0 for indices 0 to 11, 1 for 12 to 23 and 2 for 24 to 35, and the reward flag is the
     * unlockFlags value at the same index. Example: index 15 gets frame16, view type 1 and the
     * flag derived from frame_fifteenValue.
     */
    private List<FrameItem2> buildFrameList() {
        List<FrameItem2> frameList = new ArrayList<>();

        // Throws IndexOutOfBoundsException if unlockFlags holds fewer than 36 values, which is why
        // every caller clears and refills it with exactly 36 entries first.
        frameList.add(new FrameItem2(R.drawable.frame1, 0, unlockFlags.get(0)));
        frameList.add(new FrameItem2(R.drawable.frame2, 0, unlockFlags.get(1)));
        frameList.add(new FrameItem2(R.drawable.frame3, 0, unlockFlags.get(2)));
        frameList.add(new FrameItem2(R.drawable.frame4, 0, unlockFlags.get(3)));
        frameList.add(new FrameItem2(R.drawable.frame5, 0, unlockFlags.get(4)));
        frameList.add(new FrameItem2(R.drawable.frame6, 0, unlockFlags.get(5)));
        frameList.add(new FrameItem2(R.drawable.frame7, 0, unlockFlags.get(6)));
        frameList.add(new FrameItem2(R.drawable.frame8, 0, unlockFlags.get(7)));
        frameList.add(new FrameItem2(R.drawable.frame9, 0, unlockFlags.get(8)));
        frameList.add(new FrameItem2(R.drawable.frame10, 0, unlockFlags.get(9)));
        frameList.add(new FrameItem2(R.drawable.frame11, 0, unlockFlags.get(10)));
        frameList.add(new FrameItem2(R.drawable.frame12, 0, unlockFlags.get(11)));

        // Indices 12 to 23 use view type 1, which the adapter draws as the tallest tile; locked
        // positions 15, 18 and 23 fall in this block.
        frameList.add(new FrameItem2(R.drawable.frame13, 1, unlockFlags.get(12)));
        frameList.add(new FrameItem2(R.drawable.frame14, 1, unlockFlags.get(13)));
        frameList.add(new FrameItem2(R.drawable.frame15, 1, unlockFlags.get(14)));
        frameList.add(new FrameItem2(R.drawable.frame16, 1, unlockFlags.get(15)));
        frameList.add(new FrameItem2(R.drawable.frame17, 1, unlockFlags.get(16)));
        frameList.add(new FrameItem2(R.drawable.frame18, 1, unlockFlags.get(17)));
        frameList.add(new FrameItem2(R.drawable.frame19, 1, unlockFlags.get(18)));
        frameList.add(new FrameItem2(R.drawable.frame20, 1, unlockFlags.get(19)));
        frameList.add(new FrameItem2(R.drawable.frame21, 1, unlockFlags.get(20)));
        frameList.add(new FrameItem2(R.drawable.frame22, 1, unlockFlags.get(21)));
        frameList.add(new FrameItem2(R.drawable.frame23, 1, unlockFlags.get(22)));
        frameList.add(new FrameItem2(R.drawable.frame24, 1, unlockFlags.get(23)));

        // Indices 24 to 35 use view type 2, drawn as square tiles; locked positions 26, 31 and 34
        // fall in this block.
        frameList.add(new FrameItem2(R.drawable.frame25, 2, unlockFlags.get(24)));
        frameList.add(new FrameItem2(R.drawable.frame26, 2, unlockFlags.get(25)));
        frameList.add(new FrameItem2(R.drawable.frame27, 2, unlockFlags.get(26)));
        frameList.add(new FrameItem2(R.drawable.frame28, 2, unlockFlags.get(27)));
        frameList.add(new FrameItem2(R.drawable.frame29, 2, unlockFlags.get(28)));
        frameList.add(new FrameItem2(R.drawable.frame30, 2, unlockFlags.get(29)));
        frameList.add(new FrameItem2(R.drawable.frame31, 2, unlockFlags.get(30)));
        frameList.add(new FrameItem2(R.drawable.frame32, 2, unlockFlags.get(31)));
        frameList.add(new FrameItem2(R.drawable.frame33, 2, unlockFlags.get(32)));
        frameList.add(new FrameItem2(R.drawable.frame34, 2, unlockFlags.get(33)));
        frameList.add(new FrameItem2(R.drawable.frame35, 2, unlockFlags.get(34)));
        frameList.add(new FrameItem2(R.drawable.frame36, 2, unlockFlags.get(35)));

        // Returns a fresh list each time, so callers replace the frames field rather than editing
        // the old list.
        return frameList;
    }


    /**
     * Swaps the backing list and redraws every tile; the adapter keeps no copy and reads the
     * activity's frames field, so assigning the field is what changes the data it binds.
     */
    public void updateFrames(List<FrameItem2> frames) {

        this.frames = frames;
        // Requires adapter to exist, which holds once onCreate has finished.
        adapter.notifyDataSetChanged();

    }

    /**
     * Sets up the action bar, ads and lock state, then builds the grid; the lock list has to be
     * filled before buildFrameList runs at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout supplies adView, adTopView and recycler_view, all looked up below.
        setContentView(R.layout.activity_frames);

        // getSupportActionBar returns null when the theme provides no action bar, so this line and
        // the two after it depend on the activity theme having one.
        getSupportActionBar().setTitle("Rakhi Frames");

        // Shows the up arrow; onOptionsItemSelected handles its home id by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Full display size in pixels, captured once; rotation recreates the activity by default
        // and would rerun this.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The adapter receives this full width and halves it per tile, matching the two spans of
        // the grid.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Banners are created only online; offline the containers stay empty and bannerAd and
        // topBannerAd stay null.
        if (AppUtils.isOnline(this)) {

            bannerContainer = findViewById(R.id.adView);
            // The AdView is created in code so buildAdSize can measure the display before
            // loadBannerAd assigns its size.
            bannerAd = new AdView(this);
            // The unit id comes from a string resource, shared with the top banner.
            bannerAd.setAdUnitId(getString(R.string.admob_Banner_id));
            // Added to its container before the request so the loaded ad has a place to draw.
            bannerContainer.addView(bannerAd);
            loadBannerAd();

            //Top Ad
            topBannerContainer = findViewById(R.id.adTopView);
            // Second banner above the grid, built the same way and using the same unit id
            // resource.
            topBannerAd = new AdView(this);
            topBannerAd.setAdUnitId(getString(R.string.admob_Banner_id));
            topBannerContainer.addView(topBannerAd);
            // Requests the top banner only after it is attached, like the bottom one.
            loadTopBannerAd();

        }

        // A separate connection check guards the interstitial, so it is created only when the
        // device is online at this point.
        if (AppUtils.isOnline(this)) {

            interstitialAd = new InterstitialAd(this);
            // Uses its own interstitial unit id resource, distinct from the banner id.
            interstitialAd.setAdUnitId(getString(R.string.admob_Middle_Interstitial_id));

            AdRequest adReq = new AdRequest.Builder().build();

            // loadAd returns before the ad arrives, so attaching the listener on the next
            // statement still catches the later load and close events.
            interstitialAd.loadAd(adReq);

            // One listener serves both callers of show: the back key and the unlocked-tile tap,
            // told apart by backPressed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // After the interstitial: leave if it was shown on back press, else open the photo picker
                    if (backPressed) {
                        // Marks that the user has already seen this ad, so any later back press
                        // would skip it, then closes the grid.
                        exitAllowed = true;
                        finish();
                    } else {
                        // Tile path: onClick has already stored AppUtils.selectedPosition and
                        // selectedFrame, and exitAllowed now makes the next back press on this
                        // screen leave without another ad.
                        exitAllowed = true;
                        // Makes onResume reread the lock preferences when the user comes back from
                        // PhotoChooseActivity.
                        shouldRefresh = true;
                        // Starts the picker on top of this activity, which stays in the back
                        // stack.
                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                        startActivity(intent);
                    }

                }

                // Nothing is done on failure; isLoaded then stays false, so both the back path and
                // the tile path fall through to their no-ad branches.
                @Override
                public void onAdFailedToLoad(int i) {

                }

                // Left empty; no state changes when the ad sends the user out of the app.
                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }
            });

        }

        // Opens the same private preference file the reward handlers write to, so reads here see
        // earlier unlocks.
        prefs = getSharedPreferences("com.solvolor.rakhiphotoframes", Context.MODE_PRIVATE);

        // Clearing first keeps the list at exactly 36 entries, which buildFrameList depends on.
        unlockFlags.clear();
        // Only indices 2, 7, 10, 15, 18, 23, 26, 31 and 34 have a preference key; every other
        // index is fixed at 0, so those frames can never be locked.
        for (int i = 0; i < 36; i++) {
            if (i == 2) {
                // A missing key reads as true, so on first run each of the nine frames starts
                // locked until a reward writes false. Example: with no frame_twoValue stored the
                // read gives true and index 2 gets 1.
                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                // Logs each of the nine reads at error level under the tag vlaue, here and in
                // every rebuild below.
                Log.e("vlaue", "frame_twoValue : " + second_frame);

                // true (locked or never unlocked) becomes 1 and false (unlocked by a reward)
                // becomes 0; the adapter shows the overlay only for 1.
                if (second_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 7) {
                // Index 7 holds frame8, the second locked tile among view type 0.
                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                if (seven_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 10) {
                // Index 10 holds frame11, the last locked tile among view type 0.
                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                if (ten_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 15) {
                // Index 15 holds frame16, the first locked tile among view type 1.
                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                if (fifteen_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 18) {
                // Index 18 holds frame19 in the view type 1 block.
                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                if (eighteenth_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 23) {
                // Index 23 holds frame24, the last item of the view type 1 block.
                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                if (twentythird_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 26) {
                // Index 26 holds frame27, the first locked tile among view type 2.
                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                if (twentysixth_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 31) {
                // Index 31 holds frame32 in the view type 2 block.
                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                if (thirtyfirst_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (i == 34) {
                // Index 34 holds frame35, the last lockable position; index 35 always stays open.
                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                if (thirtyfourth_frame) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else {

                // The 27 positions without a key are always open.
                unlockFlags.add(0);
            }
        }

        // Logs all 36 flags; get(i) relies on the loop above having added exactly 36 values.
        for (int i = 0; i < 36; i++) {
            Log.e("values", String.valueOf(unlockFlags.get(i)));
        }

        recyclerView = findViewById(R.id.recycler_view);

        // Declares that the RecyclerView's own size does not depend on its contents; tile sizes
        // are still set per item during binding.
        recyclerView.setHasFixedSize(true);

        // Two columns, scrolling vertically; with tiles of three different heights the columns
        // stagger.
        layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);

        // The layout manager is attached before the adapter is set below.
        recyclerView.setLayoutManager(layoutManager);

        // frames is null on a fresh instance, so this branch builds both the list and the adapter;
        // the adapter has to exist before onResume or any reward callback calls
        // notifyDataSetChanged.
        if (frames == null) {
            frames = buildFrameList();
            // The adapter ignores the context and height arguments and keeps only screenWidth for
            // sizing.
            adapter = new FrameAdapter(this, screenWidth, screenHeight);
            // Setting the adapter starts binding, which reads the frames field assigned just
            // above.
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Inflates no menu; returning true still lets the options menu show, so only the up arrow
     * enabled in onCreate acts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The up arrow finishes directly and does not offer the interstitial that the back key
            // may show.
            case android.R.id.home:
                finish();
                return true;
            // Any other item goes to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds nothing to the default menu preparation.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Rebuilds the lock list and the grid after the user returns, so an unlock made on the way to
     * PhotoChooseActivity shows here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // False on the first resume after onCreate, so the list onCreate built is kept; becomes
        // true only after the interstitial close or a reward unlock has started
        // PhotoChooseActivity.
        if (shouldRefresh) {

            // Same preference reading as onCreate, repeated so this run uses the current stored
            // values. Example: if frame_tenValue is now false, index 10 gets 0 and its overlay is
            // hidden on the next bind.
            unlockFlags.clear();
            for (int i = 0; i < 36; i++) {
                if (i == 2) {
                    // Missing still means locked; only a false written by a reward handler turns
                    // this index open.
                    Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                    Log.e("vlaue", "frame_twoValue : " + second_frame);

                    if (second_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 7) {
                    // Index 7 reads frame_sevenValue with the same true default.
                    Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                    Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                    if (seven_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 10) {
                    // Index 10 reads frame_tenValue.
                    Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                    Log.e("vlaue", "frame_tenValue : " + ten_frame);

                    if (ten_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 15) {
                    // Index 15 reads frame_fifteenValue.
                    Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                    Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                    if (fifteen_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 18) {
                    // Index 18 reads frame_eighteenValue.
                    Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                    Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                    if (eighteenth_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 23) {
                    // Index 23 reads frame_twentythreeValue.
                    Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                    Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                    if (twentythird_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 26) {
                    // Index 26 reads frame_twentysixValue.
                    Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                    Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                    if (twentysixth_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 31) {
                    // Index 31 reads frame_thirtyoneValue.
                    Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                    Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                    if (thirtyfirst_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else if (i == 34) {
                    // Index 34 reads frame_thirtyfourValue.
                    Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                    Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                    if (thirtyfourth_frame) {
                        unlockFlags.add(1);
                    } else {
                        unlockFlags.add(0);
                    }
                } else {

                    // Indices without a key stay open.
                    unlockFlags.add(0);
                }
            }

            // Rebuilds the items from the refreshed flags; the list must have 36 entries by this
            // point.
            frames = buildFrameList();
            // updateFrames stores the list and notifies the adapter; the notify call after it
            // redraws again with the same data.
            updateFrames(frames);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Non-static inner adapter, so it reads the activity's frames field directly; item count, view
     * type and binding all index that same list, so replacing frames and notifying is enough to
     * change what is drawn.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        /**
         * Full screen width in pixels; every tile dimension is a fraction of it.
         */
        private int itemSize;

        /**
         * Only screenWidth is stored; context and screenHeight are accepted but not kept.
         */
        public FrameAdapter(Context context, int screenWidth, int screenHeight) {

            itemSize = screenWidth;

        }

        /**
         * Sizes each tile from its view type, shows or hides the lock overlay from the reward
         * flag, then loads the drawable. It switches on the holder's type, which RecyclerView sets
         * from getItemViewType, so it matches frames.get(position).getViewType().
         */
        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {
            // Each case writes to the existing layout params in place; the views pick up the new
            // sizes when they are next laid out.
            switch (holder.getItemViewType()) {
                case 0:

                    // Type 0 tile: half the screen wide and a third tall. Example: a width of 1080
                    // gives 540 by 360 pixels.
                    holder.innerLayout.getLayoutParams().width = itemSize / 2;
                    holder.innerLayout.getLayoutParams().height = itemSize / 3;

                    // Flag 0 means open; the overlay is still sized, but hidden.
                    if (frames.get(position).getRewardFlag() == 0) {

                        // Both branches size the overlay the same as the inner layout; only
                        // visibility differs.
                        holder.rewardLayout.getLayoutParams().width = itemSize / 2;
                        holder.rewardLayout.getLayoutParams().height = itemSize / 3;

                        // Visibility is set on every bind because a recycled holder can move from
                        // a locked tile to an open one, and GONE also removes the overlay from
                        // layout.
                        holder.rewardLayout.setVisibility(View.GONE);
                    } else {

                        holder.rewardLayout.getLayoutParams().width = itemSize / 2;
                        holder.rewardLayout.getLayoutParams().height = itemSize / 3;

                        // Locked tile: the overlay covers the whole tile, and taps go to the
                        // reward flow in onClick.
                        holder.rewardLayout.setVisibility(View.VISIBLE);
                    }

                    // The image is requested by a string built from the drawable scheme prefix and
                    // the numeric resource id, and handed to the shared imageLoader held by
                    // App_Application.
                    App_Application.imageLoader.displayImage("drawable://" + frames.get(position).getDrawableId(), holder.photoView);

                    break;

                case 1:

                    // Type 1 tile: same half width as the others.
                    holder.innerLayout.getLayoutParams().width = itemSize / 2;
                    // Height is w/2 + w/8 with integer division per term. Example: 1080 gives 540
                    // + 135 = 675; 1081 also gives 540 + 135 = 675.
                    holder.innerLayout.getLayoutParams().height = (itemSize / 2) + (itemSize / 8);

                    // Overlay sizing mirrors the tile, as in type 0.
                    if (frames.get(position).getRewardFlag() == 0) {
                        holder.rewardLayout.getLayoutParams().width = itemSize / 2;
                        holder.rewardLayout.getLayoutParams().height = (itemSize / 2) + (itemSize / 8);

                        holder.rewardLayout.setVisibility(View.GONE);
                    } else {
                        holder.rewardLayout.getLayoutParams().width = itemSize / 2;
                        holder.rewardLayout.getLayoutParams().height = (itemSize / 2) + (itemSize / 8);

                        holder.rewardLayout.setVisibility(View.VISIBLE);
                    }

                    // Same image loading as type 0.
                    App_Application.imageLoader.displayImage("drawable://" + frames.get(position).getDrawableId(), holder.photoView);

                    break;

                case 2:

                    // Type 2 tile is square.
                    holder.innerLayout.getLayoutParams().width = itemSize / 2;
                    // Example: a width of 1080 gives a 540 by 540 tile.
                    holder.innerLayout.getLayoutParams().height = itemSize / 2;

                    // Overlay sizing again mirrors the tile, so the lock cover fills the square.
                    if (frames.get(position).getRewardFlag() == 0) {
                        holder.rewardLayout.getLayoutParams().width = itemSize / 2;
                        holder.rewardLayout.getLayoutParams().height = itemSize / 2;

                        holder.rewardLayout.setVisibility(View.GONE);
                    } else {
                        holder.rewardLayout.getLayoutParams().width = itemSize / 2;
                        holder.rewardLayout.getLayoutParams().height = itemSize / 2;

                        holder.rewardLayout.setVisibility(View.VISIBLE);
                    }

                    // Same image loading as the other types.
                    App_Application.imageLoader.displayImage("drawable://" + frames.get(position).getDrawableId(), holder.photoView);

                    break;
            }
        }

        /**
         * Every view type inflates the same layout; the types differ only in the sizes applied
         * during binding.
         */
        @Override
        public FrameAdapter.FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // All three cases and the fallback after the switch build identical holders.
            switch (viewType) {
                case 0: {
                    // Inflating with a null root means the layout root's own layout_ attributes
                    // from XML are not applied; sizing is done on the inner children during
                    // binding.
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(itemView);
                }
                case 1: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(itemView);
                }
                case 2: {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_activity_frames_view, null);
                    return new FrameViewHolder(itemView);
                }
            }
            // Reached for view types other than 0, 1 and 2, which buildFrameList never produces.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_activity_frames_view, null);
            return new FrameViewHolder(itemView);
        }

        /**
         * Count follows the current frames list, which holds 36 items from each build.
         */
        @Override
        public int getItemCount() {

            // frames is non-null here because onCreate builds it before setting the adapter.
            return frames.size();

        }

        /**
         * The view type comes straight from each item, 0, 1 or 2, according to the index block set
         * in buildFrameList.
         */
        @Override
        public int getItemViewType(int position) {

            return frames.get(position).getViewType();
        }

        /**
         * Holds the three views that binding touches and acts as its own click listener; clicks
         * consult the activity's frames list at the holder's current position.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * Target for the frame drawable, looked up by the id country_photo.
             */
            public ImageView photoView;
            /**
             * Tile container whose size the adapter sets per view type.
             */
            public RelativeLayout innerLayout;
            /**
             * Lock overlay, visible only when the item's reward flag is 1.
             */
            public RelativeLayout rewardLayout;

            /**
             * Looks up the child views once per inflated item so each bind avoids repeated
             * findViewById calls.
             */
            public FrameViewHolder(View itemView) {
                super(itemView);

                // The whole item view is clickable, overlay included, so taps on a locked tile
                // still reach onClick.
                itemView.setOnClickListener(this);
                innerLayout = itemView.findViewById(R.id.inner_lay);
                photoView = itemView.findViewById(R.id.country_photo);
                rewardLayout = itemView.findViewById(R.id.reward_ad_lay);

            }

            /**
             * Chooses between the reward flow and opening the photo picker from the tapped item's
             * reward flag.
             */
            @Override
            public void onClick(View v) {

                // Locked frames are unlocked by watching a rewarded video ad
                if (frames.get(getPosition()).getRewardFlag() == 1) {


                    // getPosition returns the holder's position in the adapter. Only the nine
                    // indices with a preference key can carry flag 1, so a locked tap matches
                    // exactly one of the nine separate position checks below and the others do
                    // nothing.
                    if(getPosition()==2){

                        // Offline a toast is shown and the tile stays locked; nothing is stored.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            // Modal dialog covering the wait; the load-failure and close callbacks
                            // are the ones that dismiss it.
                            progressDialog = new ProgressDialog(FramesActivity.this);
                            // Not cancelable, so the back key cannot dismiss it while the video
                            // loads.
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Fetches the SDK's rewarded ad object for this activity; the listener
                            // set next replaces any earlier one.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    // Shows as soon as the load succeeds; isLoaded is checked
                                    // again before show.
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Only this callback sets the flag; a video closed before the
                                    // reward leaves it false and the close handler just dismisses
                                    // the dialog.
                                    rewardEarned = true;

                                    // Uses the base context, so the toast does not depend on the
                                    // activity window.
                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // On failure the dialog closes, nothing is written and the
                                    // tile stays locked, so the user can tap again.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // The unlock work runs on close rather than in onRewarded, so
                                    // PhotoChooseActivity opens only after the video has been
                                    // dismissed.
                                    if (rewardEarned) {
                                        // Reads the tapped item's view type, 0 for index 2, from
                                        // the list built before the unlock.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        // commit writes synchronously, so the rebuild below and
                                        // later activity starts read the unlocked value; false is
                                        // the unlocked state because a missing key reads as true.
                                        SharedPreferences.Editor editor = prefs.edit();
                                        // Only the key for this index changes; the other eight
                                        // keep their stored values.
                                        editor.putBoolean("frame_twoValue", false);
                                        editor.commit();

                                        // Recomputes all 36 flags exactly as onCreate does, so
                                        // index 2 now reads false and gets 0.
                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                // For the index just unlocked this read returns
                                                // false; for the others it returns their stored
                                                // state.
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // A new list with flag 0 at index 2, so the overlay
                                        // disappears on redraw.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        // A second notify after updateFrames, redrawing with the
                                        // same data.
                                        adapter.notifyDataSetChanged();

                                        // Cleared so the next locked tap starts from false and
                                        // needs its own reward.
                                        rewardEarned = false;

                                        // Makes the next onResume reread the preferences after the
                                        // user returns.
                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stored right before the activity starts; the rebuild
                                        // keeps the same 36 items in the same order, so
                                        // getPosition still gives 2.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        // Closed without the reward: only the dialog goes away and
                                        // the frame stays locked.
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Loading starts after the listener is attached, so the loaded and
                            // failed callbacks reach this listener.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Shown when offline at tap time; the tile remains locked.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Locked tile at index 7, frame8, view type 0; on reward it writes
                    // frame_sevenValue.
                    if (getPosition() == 7) {

                        // Offline shows the same toast as the other branches; nothing is stored.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            // New dialog for this attempt, replacing any earlier one in
                            // progressDialog.
                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same rewarded flow as index 2; only the preference key written on
                            // close differs.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Set only when the reward is granted; checked in the close
                                    // handler below.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Load failure: the dialog closes and index 7 stays locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock only if the reward was granted during this video.
                                    if (rewardEarned) {
                                        // Index 7 is in the first block, so selectedFrame becomes
                                        // 0.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false marks frame8 as unlocked; the rebuild below reads
                                        // it back.
                                        editor.putBoolean("frame_sevenValue", false);
                                        // Written synchronously so the rebuild reads the new
                                        // value.
                                        editor.commit();

                                        // Full rebuild; example: frame_sevenValue now false gives
                                        // index 7 a 0 while untouched keys keep their earlier
                                        // state.
                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                // This read now returns false, so index 7 becomes
                                                // open.
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // New list reflecting the unlocked frame8.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        // Reset so another locked tile needs its own reward.
                                        rewardEarned = false;

                                        // Next onResume will reread the preferences after the
                                        // picker closes.
                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Still 7, since the rebuild does not reorder items.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        // Closed early without the reward: dialog dismissed, lock
                                        // kept.
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Request issued after the listener is in place.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame8: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();

                        }

                    }

                    // Locked tile at index 10, frame11, the last lockable item of view type 0; on
                    // reward it writes frame_tenValue.
                    if (getPosition() == 10) {

                        // Needs a connection before the video can load.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same rewarded handle and listener pattern as the other branches.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Granted reward; the close handler acts on it.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure leaves frame11 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Only a granted reward unlocks index 10.
                                    if (rewardEarned) {
                                        // Index 10 is in the first block, so selectedFrame becomes
                                        // 0.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // Turns index 10 open; the other keys keep their stored
                                        // values.
                                        editor.putBoolean("frame_tenValue", false);
                                        // Synchronous write before the rebuild reads it.
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                // Reads false now, so index 10 gets 0.
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // New list with frame11's overlay hidden.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Position 10 is stored for the next screen.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        // No reward: dismiss and keep the lock.
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Starts the load after the listener is set.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame11: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();

                        }

                    }

                    // Locked tile at index 15, frame16, the first locked item of view type 1; on
                    // reward it writes frame_fifteenValue.
                    if (getPosition() == 15) {

                        // Offline taps end at the toast below.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            // New non-cancelable dialog for this attempt.
                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    // Shows the video once it has loaded.
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Granted reward recorded for the close handler.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure keeps frame16 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock path for index 15.
                                    if (rewardEarned) {
                                        // Index 15 is in the second block, so selectedFrame
                                        // becomes 1.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false marks frame16 unlocked.
                                        editor.putBoolean("frame_fifteenValue", false);
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                // Reads false now, so index 15 gets 0.
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // New list with the overlay gone for index 15.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stores 15 as the selected position.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Load starts after the listener is attached.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame16: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Locked tile at index 18, frame19, view type 1; on reward it writes
                    // frame_eighteenValue.
                    if (getPosition() == 18) {

                        // Requires a connection, as in the other branches.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same rewarded flow; only the key written differs.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Reward granted for frame19.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure keeps index 18 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock only after a granted reward.
                                    if (rewardEarned) {
                                        // Index 18 gives selectedFrame 1.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false unlocks index 18 for all later rebuilds.
                                        editor.putBoolean("frame_eighteenValue", false);
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                // Reads false now, so index 18 gets 0.
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // Rebuilt list drops the overlay from frame19.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stores 18 as the selected position.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Load issued last.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame19: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Locked tile at index 23, frame24, the last item of view type 1; on reward it
                    // writes frame_twentythreeValue.
                    if (getPosition() == 23) {

                        // Offline check before any dialog appears.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same rewarded handle and listener pattern.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Reward granted for frame24.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure keeps index 23 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock path for index 23.
                                    if (rewardEarned) {
                                        // Index 23 is still in the second block, so selectedFrame
                                        // becomes 1.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false unlocks frame24.
                                        editor.putBoolean("frame_twentythreeValue", false);
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                // Reads false now, so index 23 gets 0.
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // New list reflecting the unlock.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stores 23 as the selected position.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Load starts after the listener.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame24: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Locked tile at index 26, frame27, the first locked item of view type 2; on
                    // reward it writes frame_twentysixValue.
                    if (getPosition() == 26) {

                        // Connection required before loading the video.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same flow as the other locked tiles.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Reward granted for frame27.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure keeps index 26 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock only after the reward.
                                    if (rewardEarned) {
                                        // Index 26 is in the third block, so selectedFrame becomes
                                        // 2.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false unlocks frame27.
                                        editor.putBoolean("frame_twentysixValue", false);
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                // Reads false now, so index 26 gets 0.
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // Rebuilt list hides the overlay for index 26.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stores 26 as the selected position.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Load issued after the listener.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame27: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Locked tile at index 31, frame32, view type 2; on reward it writes
                    // frame_thirtyoneValue.
                    if (getPosition() == 31) {

                        // Offline taps end at the toast.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same rewarded flow; only the key differs.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Reward granted for frame32.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure keeps index 31 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock path for index 31.
                                    if (rewardEarned) {
                                        // Index 31 gives selectedFrame 2.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false unlocks frame32.
                                        editor.putBoolean("frame_thirtyoneValue", false);
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                // Reads false now, so index 31 gets 0.
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // New list reflecting frame32 as open.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stores 31 as the selected position.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Load starts after the listener is set.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame32: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Locked tile at index 34, frame35, the last lockable position; on reward it
                    // writes frame_thirtyfourValue.
                    if (getPosition() == 34) {

                        // Connection needed before the video can load.
                        if(AppUtils.isOnline(FramesActivity.this)){

                            progressDialog = new ProgressDialog(FramesActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();

                            // Same rewarded handle and listener pattern.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(FramesActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoAdLoaded() {

                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {

                                    // Reward granted for frame35.
                                    rewardEarned = true;

                                    Toast.makeText(getBaseContext(),"Frame Unlocked Successfully",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {

                                    // Failure keeps index 34 locked.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {

                                    // Unlock only after a granted reward.
                                    if (rewardEarned) {
                                        // Index 34 is in the third block, so selectedFrame becomes
                                        // 2.
                                        AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                                        progressDialog.dismiss();

                                        SharedPreferences.Editor editor = prefs.edit();
                                        // false unlocks frame35.
                                        editor.putBoolean("frame_thirtyfourValue", false);
                                        editor.commit();

                                        unlockFlags.clear();
                                        for (int i = 0; i < 36; i++) {
                                            if (i == 2) {
                                                Boolean second_frame = prefs.getBoolean("frame_twoValue", true);
                                                Log.e("vlaue", "frame_twoValue : " + second_frame);

                                                if (second_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 7) {
                                                Boolean seven_frame = prefs.getBoolean("frame_sevenValue", true);
                                                Log.e("vlaue", "frame_sevenValue : " + seven_frame);

                                                if (seven_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 10) {
                                                Boolean ten_frame = prefs.getBoolean("frame_tenValue", true);
                                                Log.e("vlaue", "frame_tenValue : " + ten_frame);

                                                if (ten_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 15) {
                                                Boolean fifteen_frame = prefs.getBoolean("frame_fifteenValue", true);
                                                Log.e("vlaue", "frame_fifteenValue : " + fifteen_frame);

                                                if (fifteen_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 18) {
                                                Boolean eighteenth_frame = prefs.getBoolean("frame_eighteenValue", true);
                                                Log.e("vlaue", "frame_eighteenValue : " + eighteenth_frame);

                                                if (eighteenth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 23) {
                                                Boolean twentythird_frame = prefs.getBoolean("frame_twentythreeValue", true);
                                                Log.e("vlaue", "frame_twentythreeValue : " + twentythird_frame);

                                                if (twentythird_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 26) {
                                                Boolean twentysixth_frame = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + twentysixth_frame);

                                                if (twentysixth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 31) {
                                                Boolean thirtyfirst_frame = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + thirtyfirst_frame);

                                                if (thirtyfirst_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (i == 34) {
                                                // Reads false now, so index 34 gets 0.
                                                Boolean thirtyfourth_frame = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + thirtyfourth_frame);

                                                if (thirtyfourth_frame) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {

                                                unlockFlags.add(0);
                                            }
                                        }

                                        // Rebuilt list with index 34 open.
                                        frames = buildFrameList();
                                        updateFrames(frames);
                                        adapter.notifyDataSetChanged();

                                        rewardEarned = false;

                                        shouldRefresh = true;

                                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                        // Stores 34 as the selected position.
                                        AppUtils.selectedPosition = getPosition();
                                        startActivity(intent);
                                    } else {

                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }

                                @Override
                                public void onRewardedVideoCompleted() {

                                }
                            });
                            // Load issued last, after the listener.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());

                        }else{

                            // Offline tap on frame35: toast only.
                            Toast.makeText(FramesActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                        }

                    }

                } else {

                    // Open tile: position and view type are stored first so they are set whichever
                    // route below starts PhotoChooseActivity, including the interstitial close
                    // handler.
                    AppUtils.selectedPosition = getAdapterPosition();
                    // Example: a tap on index 20 stores selectedPosition 20 and selectedFrame 1.
                    AppUtils.selectedFrame = frames.get(getAdapterPosition()).getViewType();

                    // Offline the picker opens at once with no ad attempt.
                    if (AppUtils.isOnline(FramesActivity.this)) {

                        // The try block covers interstitialAd being null when onCreate ran
                        // offline.
                        try {

                            // When shown, the listener's onAdClosed opens PhotoChooseActivity and
                            // sets shouldRefresh, because backPressed is false on this path unless
                            // the back key showed the ad earlier.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {

                                // Ad not ready: opens the picker directly without setting
                                // shouldRefresh, so the next onResume keeps the current list
                                // unless the flag was already true.
                                Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                                startActivity(intent);

                            }

                        } catch (NullPointerException e) {

                            // interstitialAd was never created; the picker still opens.
                            Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                            startActivity(intent);

                        }

                    } else {

                        // No connection at tap time: go straight to the picker.
                        Intent intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                        startActivity(intent);

                    }

                }
            }
        }
    }
}
