/*
 * Runs the square photo editor. It decodes the photo named by the "image" extra and shows it under
 * a frame overlay inside a square canvas as wide as the screen, where the user can add text and
 * sticker overlays and pick another frame. Two RecyclerView adapters feed the sticker and frame
 * grids and read and write the activity's fields directly. Up to three frames are locked by
 * SharedPreferences flags; picking one loads a rewarded video whose callbacks clear the flag and
 * rebuild the frame list. On Done the canvas is captured as a PNG under external storage, its path
 * is stored in AppUtils and ShareActivity is started.
 */
package com.solvolor.rakhiphotoframes.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.solvolor.rakhiphotoframes.App_Application;
import com.solvolor.rakhiphotoframes.R;
import com.solvolor.rakhiphotoframes.Utility.AppUtils;
import com.solvolor.rakhiphotoframes.Utility.PhotoSortrView;
import com.solvolor.rakhiphotoframes.Utility.StickerView;
import com.solvolor.rakhiphotoframes.model.FrameItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so the four option buttons share one onClick that
 * branches on the tapped view. The two inner adapters are non-static, so they read imageLoader,
 * displayOptions, prefs, unlockFlags and the panel flags directly and write several of them back.
 */
public class SquareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult for TextActivity; onActivityResult acts only
     * on results that carry this code.
     */
    private static final int TEXT_REQUEST = 1;

    /**
     * Display size in pixels, filled in onCreate. Every size on this screen derives from
     * screenWidth: the square canvas, the sticker cells at a quarter of it and the frame cells at
     * half of it.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Static so that the static hidePanels can reach them. They stay null until onCreate has found
     * them, so hidePanels must not run before then. The main layout is the square canvas holding
     * the photo, the frame overlay and every added StickerView; the other two are the sticker and
     * frame panels.
     */
    public static RelativeLayout mainHoldLayout, stickersLayout, framesLayout;

    /**
     * Bottom bar with the four option buttons; onCreate sizes it to the full width and one eighth
     * of the screen height.
     */
    RelativeLayout optionsLayout;
    /**
     * Shows the decoded photo inside the canvas; it also gets the D-pad center key and the unload
     * call in onDestroy.
     */
    PhotoSortrView photoSortr;
    /**
     * Frame overlay inside the canvas; its image is replaced through App_Application.imageLoader
     * whenever a frame is picked or unlocked.
     */
    ImageView frameImage;
    /**
     * Option buttons; onClick compares the tapped view against each of these by identity.
     */
    RelativeLayout addFrameLayout, addTextLayout, addStickersLayout, doneLayout;
    /**
     * Image loader singleton configured in onCreate; both adapters load their cell thumbnails
     * through it with displayOptions.
     */
    private ImageLoader imageLoader;
    /**
     * Built in onCreate with memory and disk caching on and no placeholder images, then also set
     * as the loader's default options.
     */
    DisplayImageOptions displayOptions;

    /**
     * The sticker and frame grids. Their adapters are kept in fields so the reward callbacks can
     * reach frameAdapter and swap its list.
     */
    RecyclerView stickersRecyclerView;
    RecyclerView framesRecyclerView;
    StickerAdapter stickerAdapter;
    FrameAdapter frameAdapter;
    /**
     * Path of the source photo, read from the "image" intent extra.
     */
    String imagePath;
    /**
     * Decoded source photo. After an OutOfMemoryError it holds a copy decoded at a quarter of each
     * side.
     */
    Bitmap photoBitmap;
    /**
     * Private preferences holding one boolean per lockable frame; true, or a key that is absent,
     * means locked.
     */
    SharedPreferences prefs;
    /**
     * Loading dialog shown while a rewarded video loads. A new dialog is created for each tap on a
     * locked frame and replaces the previous reference.
     */
    ProgressDialog progressDialog;
    /**
     * Rewarded video object fetched from MobileAds on each tap on a locked frame; its listener
     * starts playback once loading ends.
     */
    private RewardedVideoAd rewardedAd;

    /**
     * The twelve frames in grid order, built from unlockFlags. It is rebuilt and handed to the
     * adapter after each unlock.
     */
    List<FrameItem> frameItems;

    /**
     * Thirty-two sticker drawables. A cell's adapter position indexes this array both for its
     * thumbnail and for the bitmap added on tap.
     */
    int[] stickerResIds = {
            R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
            R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8,
            R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12,
            R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16,
            R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20,
            R.drawable.sticker21, R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24,
            R.drawable.sticker25, R.drawable.sticker26, R.drawable.sticker27, R.drawable.sticker28,
            R.drawable.sticker29, R.drawable.sticker30, R.drawable.sticker31, R.drawable.sticker32
    };

    /**
     * Next id given to a new StickerView. The first overlay gets 0 and each later one gets one
     * more; text and stickers share this counter.
     */
    int viewIdCounter = 0;

    /**
     * Track whether the frame or sticker panel is open, so a second tap on the same option button
     * closes it. onClick keeps at most one of them true.
     */
    boolean framesVisible = false;
    boolean stickersVisible = false;

    /**
     * One entry per frame, in buildFrameList order: 1 for locked, 0 for free. It must hold twelve
     * entries before buildFrameList runs, because that method reads indices 0 through 11.
     */
    ArrayList<Integer> unlockFlags = new ArrayList<>();
    /**
     * Set to true in onRewarded and read in onRewardedVideoAdClosed. It is reset to false after a
     * frame is unlocked, so each later unlock needs a new onRewarded call first.
     */
    boolean frameUnlocked = false;

    /**
     * Sets up in a fixed order: decode the photo, read the screen size, configure the image
     * loader, read the lock flags and build the frame list, then size the layouts and attach the
     * adapters. The flags must be read before buildFrameList runs, and the screen size must be
     * known before any layout or adapter that uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        getSupportActionBar().hide();

        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // throws.
        imagePath = getIntent().getExtras().getString("image");
        try {
            // A full-size decode is tried first. Only when it runs out of memory is the file
            // decoded again with inSampleSize 4, which keeps one pixel in four along each side: a
            // 4000 x 3000 photo becomes 1000 x 750, a sixteenth of the pixels.
            photoBitmap = BitmapFactory.decodeFile(imagePath);
        } catch (OutOfMemoryError e) {
            Log.e("out of memory", "out of memory");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            photoBitmap = BitmapFactory.decodeFile(imagePath, options);
        }

        // widthPixels and heightPixels are the display size in pixels, for example 1080 and 1920
        // on a 1080 x 1920 screen. The examples below use these numbers.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Edit Photo");
        getSupportActionBar().setElevation(0);

        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
        displayOptionsBuilder.showImageOnLoading(null);
        displayOptionsBuilder.showImageForEmptyUri(null);
        displayOptionsBuilder.showImageOnFail(null);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.cacheOnDisk(true);
        displayOptions = displayOptionsBuilder.build();

        ImageLoaderConfiguration.Builder configurationBuilder = new ImageLoaderConfiguration.Builder(this);
        configurationBuilder.defaultDisplayImageOptions(displayOptions);
        // Both caches are capped at 52428800 bytes, which is 50 MiB.
        configurationBuilder.memoryCacheSize(52428800);
        configurationBuilder.diskCacheSize(52428800);
        // Up to five images load at once.
        configurationBuilder.threadPoolSize(5);
        // Only one decoded size per image URI is kept in the memory cache.
        configurationBuilder.denyCacheImageMultipleSizesInMemory();
        ImageLoaderConfiguration loaderConfiguration = configurationBuilder.build();
        imageLoader.init(loaderConfiguration);

        // MODE_PRIVATE keeps this preferences file to the app; the three frame keys read below are
        // stored here.
        prefs = getSharedPreferences("com.solvolor.rakhiphotoframes", Context.MODE_PRIVATE);

        // 1 marks a frame that stays locked until a rewarded video has been watched
        unlockFlags.clear();
        // Index 2 reads "frame_twentysixValue", index 7 reads "frame_thirtyoneValue" and index 10
        // reads "frame_thirtyfourValue". The same mapping is repeated in each onRewardedVideoAdClosed
        // below and must stay in step with FrameViewHolder.onClick.
        for (int counter = 0; counter < 12; counter++) {
            // A key that is absent reads as true, so on a first run all three lockable frames are
            // locked and the flags come out as 0,0,1,0,0,0,0,1,0,0,1,0. Once a key has been set to
            // false, its index reads 0.
            if (counter == 2) {
                Boolean value = prefs.getBoolean("frame_twentysixValue", true);
                Log.e("vlaue", "frame_twentysixValue : " + value);
                if (value) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (counter == 7) {
                Boolean value = prefs.getBoolean("frame_thirtyoneValue", true);
                Log.e("vlaue", "frame_thirtyoneValue : " + value);
                if (value) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else if (counter == 10) {
                Boolean value = prefs.getBoolean("frame_thirtyfourValue", true);
                Log.e("vlaue", "frame_thirtyfourValue : " + value);
                if (value) {
                    unlockFlags.add(1);
                } else {
                    unlockFlags.add(0);
                }
            } else {
                unlockFlags.add(0);
            }
        }

        // Must run after the loop above has filled all twelve flags.
        frameItems = buildFrameList();

        optionsLayout = findViewById(R.id.options_lay);
        optionsLayout.getLayoutParams().width = screenWidth;
        // One eighth of the screen height, for example 1920 / 8 = 240 pixels.
        optionsLayout.getLayoutParams().height = screenHeight / 8;

        mainHoldLayout = findViewById(R.id.main_hold_lay);
        mainHoldLayout.getLayoutParams().width = screenWidth;
        // The height is set to the width, not the screen height, so the canvas is square, for
        // example 1080 x 1080. This square is what Done captures.
        mainHoldLayout.getLayoutParams().height = screenWidth;

        photoSortr = findViewById(R.id.photoSortrView);
        // The photo view gets the canvas bounds, screenWidth on both sides.
        photoSortr.loadPhoto(this, photoBitmap, screenWidth, screenWidth);

        frameImage = findViewById(R.id.frame);
        App_Application.imageLoader.displayImage("drawable://" + AppUtils.frameIds[AppUtils.selectedPosition], frameImage);

        addFrameLayout = findViewById(R.id.add_frame_lay);
        addFrameLayout.setOnClickListener(this);

        addTextLayout = findViewById(R.id.add_text_lay);
        addTextLayout.setOnClickListener(this);

        addStickersLayout = findViewById(R.id.add_stickers_lay);
        addStickersLayout.setOnClickListener(this);

        doneLayout = findViewById(R.id.done_lay);
        doneLayout.setOnClickListener(this);

        stickersLayout = findViewById(R.id.stickers_lay);
        // Both panels start hidden, in step with framesVisible and stickersVisible, which start
        // false.
        stickersLayout.setVisibility(View.GONE);

        stickersRecyclerView = findViewById(R.id.stickers_recycler_view);
        // Three columns. onBindViewHolder sizes each cell to a quarter of the screen width, for
        // example 270 pixels on a 1080-wide screen.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        stickersRecyclerView.setLayoutManager(layoutManager);
        stickersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerResIds);
        stickersRecyclerView.setAdapter(stickerAdapter);

        framesLayout = findViewById(R.id.frames_lay);
        framesLayout.setVisibility(View.GONE);
        framesRecyclerView = findViewById(R.id.frames_recycler_view);
        // Two columns of frame cells, each a square half the screen width, for example 540 x 540.
        GridLayoutManager framesLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        framesLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        framesRecyclerView.setLayoutManager(framesLayoutManager);
        framesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        frameAdapter = new FrameAdapter(getApplicationContext(), frameItems);
        framesRecyclerView.setAdapter(frameAdapter);
    }

    /**
     * Pairs each of the twelve frame drawables with its lock flag. The flag becomes the item's
     * type and so its view type in FrameAdapter. Position n takes unlockFlags.get(n), so list
     * position and flag index always agree; fewer than twelve flags would throw.
     */
    private List<FrameItem> buildFrameList() {
        List<FrameItem> items = new ArrayList<>();
        items.add(new FrameItem(R.drawable.frame25, unlockFlags.get(0)));
        items.add(new FrameItem(R.drawable.frame26, unlockFlags.get(1)));
        items.add(new FrameItem(R.drawable.frame27, unlockFlags.get(2)));
        items.add(new FrameItem(R.drawable.frame28, unlockFlags.get(3)));
        items.add(new FrameItem(R.drawable.frame29, unlockFlags.get(4)));
        items.add(new FrameItem(R.drawable.frame30, unlockFlags.get(5)));
        items.add(new FrameItem(R.drawable.frame31, unlockFlags.get(6)));
        items.add(new FrameItem(R.drawable.frame32, unlockFlags.get(7)));
        items.add(new FrameItem(R.drawable.frame33, unlockFlags.get(8)));
        items.add(new FrameItem(R.drawable.frame34, unlockFlags.get(9)));
        items.add(new FrameItem(R.drawable.frame35, unlockFlags.get(10)));
        items.add(new FrameItem(R.drawable.frame36, unlockFlags.get(11)));
        return items;
    }

    /**
     * Renders the text into a new bitmap sized to fit it, which onActivityResult wraps in a
     * StickerView. The text uses an 80-pixel font size, is anti-aliased and is drawn from the left
     * edge on its baseline.
     */
    public Bitmap createTextBitmap(String value, int color, Typeface typeFace) {
        Paint paint = new Paint();
        paint.setTextSize(80);
        paint.setColor(color);
        paint.setTypeface(typeFace);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setShadowLayer(0f, 1f, 1f, Color.BLACK);
        paint.setAntiAlias(true);

        // ascent() is negative, so its negation is the distance from the top of the bitmap to the
        // baseline. With a measured width of 300, an ascent of -74 and a descent of 20, the bitmap
        // is 350 x 124 and the text sits on y = 74, leaving 50 spare pixels to the right and 30
        // below.
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(value) + 50);
        int height = (int) (baseline + paint.descent() + 30);

        // A new ARGB_8888 bitmap starts transparent, so only the drawn text shows over the photo.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(value, 0, baseline, paint);
        return bitmap;
    }

    /**
     * Closes both panels and asks every StickerView in the canvas to hide its controls; the
     * instanceof check skips other children such as the photo and frame. It changes views only;
     * the toggle flags are instance fields, and callers such as the done branch reset them.
     */
    public static void hidePanels() {
        framesLayout.setVisibility(View.GONE);
        stickersLayout.setVisibility(View.GONE);
        for (int count = 0; count < mainHoldLayout.getChildCount(); count++) {
            if (mainHoldLayout.getChildAt(count) instanceof StickerView) {
                ((StickerView) (mainHoldLayout.getChildAt(count))).hideControls();
            }
        }
    }

    /**
     * Only a RESULT_OK reply to TEXT_REQUEST adds anything. The "TADA" extra is the typed text,
     * and an empty string adds nothing. The color and typeface come from AppUtils, not from the
     * reply.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEXT_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (!data.getExtras().getString("TADA").equalsIgnoreCase("")) {
                    Bitmap bitmap = createTextBitmap(data.getExtras().getString("TADA"), AppUtils.textColor, AppUtils.textTypeface);
                    // hidePanels runs before addView, so hideControls reaches only the overlays
                    // already in the canvas, not the new one.
                    hidePanels();
                    StickerView stickerView = new StickerView(getApplicationContext(), bitmap, screenWidth / 2, screenWidth / 2);
                    mainHoldLayout.addView(stickerView);
                    stickerView.setId(viewIdCounter++);
                    // Tapping any overlay closes the panels and hides every overlay's controls.
                    stickerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hidePanels();
                        }
                    });
                }
            }
        }
    }

    /**
     * Leaves the editor at once: nothing is saved and no confirmation is asked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each branch matches one option button by identity, so a tap runs at most one of them.
     * Opening one panel always closes the other: the frame and sticker buttons each toggle their
     * own panel and force the other one shut.
     */
    @Override
    public void onClick(View view) {
        if (view == addFrameLayout) {
            stickersVisible = false;
            stickersLayout.setVisibility(View.GONE);
            if (framesVisible) {
                framesLayout.setVisibility(View.GONE);
                framesVisible = false;
            } else {
                framesLayout.setVisibility(View.VISIBLE);
                framesVisible = true;
            }
        }
        // Text closes both panels before handing over to TextActivity; the text comes back through
        // onActivityResult.
        if (view == addTextLayout) {
            stickersVisible = false;
            framesVisible = false;
            framesLayout.setVisibility(View.GONE);
            stickersLayout.setVisibility(View.GONE);
            Intent intent = new Intent(SquareActivity.this, TextActivity.class);
            startActivityForResult(intent, TEXT_REQUEST);
        }
        if (view == addStickersLayout) {
            framesVisible = false;
            framesLayout.setVisibility(View.GONE);
            if (stickersVisible) {
                stickersLayout.setVisibility(View.GONE);
                stickersVisible = false;
            } else {
                stickersLayout.setVisibility(View.VISIBLE);
                stickersVisible = true;
            }
        }
        // Done calls hidePanels first, so every StickerView has had hideControls called before the
        // canvas is captured. The canvas is then drawn through its drawing cache and written as a
        // PNG. Only a successful write leads on to ShareActivity.
        if (view == doneLayout) {
            hidePanels();
            stickersVisible = false;
            framesVisible = false;
            framesLayout.setVisibility(View.GONE);
            stickersLayout.setVisibility(View.GONE);
            try {
                mainHoldLayout.setDrawingCacheEnabled(true);
                // The copy is taken while the cache is still enabled, so the saved bitmap no
                // longer depends on the cache once it is switched off. getDrawingCache can return
                // null; then copy throws and control goes to the catch.
                Bitmap bitmap = mainHoldLayout.getDrawingCache(true);
                Bitmap savedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                mainHoldLayout.setDrawingCacheEnabled(false);

                // The album folders are created under the external storage root if they are
                // absent. If a folder cannot be made, the FileOutputStream below throws and
                // control goes to the catch.
                File mainDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                File appDir = new File(mainDir, "Rakhi Photo Frames");
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                File albumDir = new File(appDir, "Saved Album");
                if (!albumDir.exists()) {
                    albumDir.mkdirs();
                }
                // The name is the current local time as eight date digits, an underscore and six
                // time digits, plus .png. A second save within the same second gets the same name,
                // and FileOutputStream replaces that file.
                String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                File destination = new File(albumDir.getAbsolutePath() + File.separator + date + ".png");
                FileOutputStream fos = new FileOutputStream(destination);
                // PNG is lossless, so the encoder ignores the quality value of 100.
                boolean written = savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // A PNG that could not be written in full (e.g. a full disk) is a failed save too.
                if (!written) {
                    throw new IOException("PNG not written");
                }
                // This is set only after the stream has closed. If anything above throws, the path
                // keeps its earlier value and the editor stays open, so nothing stale is shared.
                AppUtils.savedImagePath = destination.getAbsolutePath();
            } catch (Exception ex) {
                // Every failure, from storage access to a null cache, is reported the same way.
                // The return keeps the user in the editor with the overlays still in place.
                ex.printStackTrace();
                Toast.makeText(SquareActivity.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only after a successful write. finish() removes the editor, so pressing back
            // on the share screen does not return here.
            Intent intent = new Intent(SquareActivity.this, ShareActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Both only defer to the superclass; no editor state is saved or restored across pause and
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Feeds the sticker grid from an array of drawable ids. A tap on a cell adds that sticker to
     * the canvas and closes the sticker panel.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        int[] stickerIds;

        public StickerAdapter(Context context, int[] stickerIds) {
            this.stickerIds = stickerIds;
        }

        /**
         * Holds the card and image of one cell from recycler_view_items, which FrameAdapter
         * inflates as well.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            RelativeLayout cardLayout;

            public StickerViewHolder(View view) {
                super(view);
                cardLayout = view.findViewById(R.id.cardview1);
                image = view.findViewById(R.id.gridImage);
            }
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_items, parent, false);
            return new StickerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StickerViewHolder holder, final int position) {
            // Cells are sized to a square quarter of the screen width on every bind.
            holder.cardLayout.getLayoutParams().width = screenWidth / 4;
            holder.cardLayout.getLayoutParams().height = screenWidth / 4;

            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loaded through the image loader with the caching options, so scrolling back reuses
            // the cached thumbnail.
            imageLoader.displayImage("drawable://" + stickerIds[position], holder.image, displayOptions);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full drawable is decoded here, apart from the cached thumbnail, so the
                    // overlay is built from the resource itself. position is the one captured when
                    // this cell was bound.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerIds[position]);
                    hidePanels();
                    StickerView stickerView = new StickerView(getApplicationContext(), bitmap, screenWidth / 2, screenWidth / 2);
                    mainHoldLayout.addView(stickerView);
                    // Ids come from the same counter that text overlays use.
                    stickerView.setId(viewIdCounter++);
                    stickerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hidePanels();
                        }
                    });

                    // The panel is closed and stickersVisible set false, so the next tap on the
                    // sticker button opens it again.
                    stickersVisible = false;
                    stickersLayout.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Always the full array length: thirty-two cells.
            return stickerIds.length;
        }
    }

    /**
     * Shows the twelve frames. Each item's type doubles as its view type: 0 binds a plain cell and
     * 1 also shows the reward overlay. A tap on a type 0 cell applies the frame at once; a tap on
     * a type 1 cell starts the rewarded video flow for that position.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        private List<FrameItem> frames;

        public FrameAdapter(Context context, List<FrameItem> frames) {
            // The list reference is stored as given; updateFrames replaces it after an unlock.
            this.frames = frames;
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView image;
            RelativeLayout cardLayout, adLayout;

            public FrameViewHolder(View view) {
                super(view);
                cardLayout = view.findViewById(R.id.cardview1);
                image = view.findViewById(R.id.gridImage);
                // reward_ad_lay is the overlay shown on locked cells; the holder listens for taps
                // on the whole cell.
                adLayout = view.findViewById(R.id.reward_ad_lay);

                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // hidePanels runs first on every tap. Type 1 items can only sit at positions 2, 7
                // and 10, because buildFrameList takes the type from unlockFlags and only those
                // indices are ever set to 1. Each of the three blocks below handles one of these
                // positions and differs only in the preference key it clears.
                hidePanels();

                if (frames.get(getPosition()).getType() == 1) {

                    if (getPosition() == 2) {
                        // Without a network connection the user gets a toast and the frame stays
                        // locked; no dialog is shown.
                        if (AppUtils.isNetworkAvailable(SquareActivity.this)) {
                            progressDialog = new ProgressDialog(SquareActivity.this);
                            // The dialog cannot be cancelled by the user. In this flow it is
                            // dismissed only in onRewardedVideoAdClosed and
                            // onRewardedVideoAdFailedToLoad.
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();
                            // Each tap sets a new listener on the rewarded video object, replacing
                            // any earlier one, so callbacks reach the listener of the latest tap.
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(SquareActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                // Opened, started, completed and left-application need no action;
                                // the flow runs on loaded, rewarded, closed and failed-to-load.
                                @Override
                                public void onRewardedVideoCompleted() {

                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {
                                    // The frame is unlocked only if onRewarded has set
                                    // frameUnlocked first. Otherwise the dialog is closed and nothing changes.
                                    if (frameUnlocked) {
                                        // The key is written with commit, which saves before it
                                        // returns. The flags are then read back from the
                                        // preferences, not edited in place, so unlockFlags always
                                        // matches what is stored. If the other two frames are
                                        // still locked, the flags then read
                                        // 0,0,0,0,0,0,0,1,0,0,1,0.
                                        progressDialog.dismiss();
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("frame_twentysixValue", false);
                                        editor.commit();
                                        unlockFlags.clear();
                                        // The same rebuild as in onCreate, giving twelve fresh
                                        // entries.
                                        for (int counter = 0; counter < 12; counter++) {
                                            if (counter == 2) {
                                                Boolean value = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (counter == 7) {
                                                Boolean value = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (counter == 10) {
                                                Boolean value = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {
                                                unlockFlags.add(0);
                                            }
                                        }
                                        // A new list is built from the fresh flags and handed to
                                        // this adapter. The cell at position 2 now has type 0 and
                                        // rebinds without its reward overlay.
                                        frameItems = buildFrameList();
                                        updateFrames(frameItems);
                                        frameAdapter.notifyDataSetChanged();

                                        frameUnlocked = false;

                                        // frames now refers to the new list. Position 2 still
                                        // holds the same drawable, which is applied to the overlay
                                        // before the panel closes, just as a tap on a free frame
                                        // would do.
                                        App_Application.imageLoader.displayImage("drawable://" + frames.get(getPosition()).getImageId(), frameImage);
                                        framesVisible = false;
                                        framesLayout.setVisibility(View.GONE);
                                    } else {
                                        // Closed without a reward: the dialog goes away and the
                                        // frame stays locked.
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {
                                    // Only sets the flag and shows a toast; the unlock itself is
                                    // done in onRewardedVideoAdClosed.
                                    frameUnlocked = true;
                                    Toast.makeText(getBaseContext(), "Frame Unlocked Successfully", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {
                                    // On a load failure the dialog is removed and nothing else
                                    // changes, so the frame stays locked and can be tapped again.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onRewardedVideoAdLoaded() {
                                    // Playback starts as soon as loading finishes, guarded by
                                    // isLoaded.
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }
                            });

                            // The ad unit id comes from the string resources; the load result
                            // arrives through the listener above.
                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());
                        } else {
                            Toast.makeText(SquareActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Position 7 runs the same flow, with frame_thirtyoneValue as the key cleared
                    // on a reward. On a first run, a reward here leaves flags of 1 at indices 2
                    // and 10 only.
                    if (getPosition() == 7) {

                        if (AppUtils.isNetworkAvailable(SquareActivity.this)) {
                            progressDialog = new ProgressDialog(SquareActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(SquareActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoCompleted() {

                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {
                                    if (frameUnlocked) {
                                        progressDialog.dismiss();
                                        SharedPreferences.Editor editor = prefs.edit();
                                        // Only this key changes. The loop then re-reads all three
                                        // keys, so unlocks from earlier rewards stay in effect.
                                        editor.putBoolean("frame_thirtyoneValue", false);
                                        editor.commit();
                                        unlockFlags.clear();
                                        for (int counter = 0; counter < 12; counter++) {
                                            if (counter == 2) {
                                                Boolean value = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (counter == 7) {
                                                Boolean value = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (counter == 10) {
                                                Boolean value = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {
                                                unlockFlags.add(0);
                                            }
                                        }
                                        frameItems = buildFrameList();
                                        updateFrames(frameItems);
                                        frameAdapter.notifyDataSetChanged();

                                        frameUnlocked = false;

                                        // The frame at position 7 is applied and the frame panel
                                        // closed.
                                        App_Application.imageLoader.displayImage("drawable://" + frames.get(getPosition()).getImageId(), frameImage);
                                        framesVisible = false;
                                        framesLayout.setVisibility(View.GONE);
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {
                                    frameUnlocked = true;
                                    Toast.makeText(getBaseContext(), "Frame Unlocked Successfully", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onRewardedVideoAdLoaded() {
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }
                            });

                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());
                        } else {
                            Toast.makeText(SquareActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Position 10 runs the same flow once more, clearing frame_thirtyfourValue.
                    // Once all three keys are false, every flag is 0 and no cell shows the reward
                    // overlay.
                    if (getPosition() == 10) {

                        if (AppUtils.isNetworkAvailable(SquareActivity.this)) {
                            progressDialog = new ProgressDialog(SquareActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Video Ad Loading ....");
                            progressDialog.show();
                            rewardedAd = MobileAds.getRewardedVideoAdInstance(SquareActivity.this);
                            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onRewardedVideoCompleted() {

                                }

                                @Override
                                public void onRewardedVideoAdOpened() {

                                }

                                @Override
                                public void onRewardedVideoStarted() {

                                }

                                @Override
                                public void onRewardedVideoAdClosed() {
                                    if (frameUnlocked) {
                                        progressDialog.dismiss();
                                        SharedPreferences.Editor editor = prefs.edit();
                                        // Committed before the re-read below, as in the other two
                                        // blocks.
                                        editor.putBoolean("frame_thirtyfourValue", false);
                                        editor.commit();
                                        unlockFlags.clear();
                                        for (int counter = 0; counter < 12; counter++) {
                                            if (counter == 2) {
                                                Boolean value = prefs.getBoolean("frame_twentysixValue", true);
                                                Log.e("vlaue", "frame_twentysixValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (counter == 7) {
                                                Boolean value = prefs.getBoolean("frame_thirtyoneValue", true);
                                                Log.e("vlaue", "frame_thirtyoneValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else if (counter == 10) {
                                                Boolean value = prefs.getBoolean("frame_thirtyfourValue", true);
                                                Log.e("vlaue", "frame_thirtyfourValue : " + value);
                                                if (value) {
                                                    unlockFlags.add(1);
                                                } else {
                                                    unlockFlags.add(0);
                                                }
                                            } else {
                                                unlockFlags.add(0);
                                            }
                                        }
                                        frameItems = buildFrameList();
                                        updateFrames(frameItems);
                                        frameAdapter.notifyDataSetChanged();

                                        frameUnlocked = false;

                                        // The frame at position 10 is applied and the frame panel
                                        // closed.
                                        App_Application.imageLoader.displayImage("drawable://" + frames.get(getPosition()).getImageId(), frameImage);
                                        framesVisible = false;
                                        framesLayout.setVisibility(View.GONE);
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onRewarded(RewardItem rewardItem) {
                                    frameUnlocked = true;
                                    Toast.makeText(getBaseContext(), "Frame Unlocked Successfully", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onRewardedVideoAdFailedToLoad(int i) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onRewardedVideoAdLoaded() {
                                    if (rewardedAd.isLoaded()) {
                                        rewardedAd.show();
                                    }
                                }

                                @Override
                                public void onRewardedVideoAdLeftApplication() {

                                }
                            });

                            rewardedAd.loadAd(getResources().getString(R.string.admob_Rewarded_id),
                                    new AdRequest.Builder().build());
                        } else {
                            Toast.makeText(SquareActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A free frame is applied at once through App_Application.imageLoader. The
                    // panel closes, its flag is cleared and every cell is rebound.
                    App_Application.imageLoader.displayImage("drawable://" + frames.get(getPosition()).getImageId(), frameImage);
                    framesVisible = false;
                    framesLayout.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }

            }
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both view types inflate the same layout; they differ only in the overlay visibility
            // set in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_items, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {
            // Switches on the view type, which equals the item's lock flag. Both cases size the
            // card and the overlay to half the screen width. The type then fixes the overlay
            // visibility: hidden for free frames, shown for locked ones.
            switch (holder.getItemViewType()) {
                case 0:
                    holder.cardLayout.getLayoutParams().width = screenWidth / 2;
                    holder.cardLayout.getLayoutParams().height = screenWidth / 2;
                    holder.adLayout.getLayoutParams().width = screenWidth / 2;
                    holder.adLayout.getLayoutParams().height = screenWidth / 2;
                    holder.adLayout.setVisibility(View.GONE);

                    holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageLoader.displayImage("drawable://" + frames.get(position).getImageId(), holder.image, displayOptions);
                    break;

                case 1:
                    holder.cardLayout.getLayoutParams().width = screenWidth / 2;
                    holder.cardLayout.getLayoutParams().height = screenWidth / 2;
                    holder.adLayout.getLayoutParams().width = screenWidth / 2;
                    holder.adLayout.getLayoutParams().height = screenWidth / 2;
                    holder.adLayout.setVisibility(View.VISIBLE);
                    Log.e("v1", "" + position);
                    holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageLoader.displayImage("drawable://" + frames.get(position).getImageId(), holder.image, displayOptions);
                    break;

            }
        }

        public void updateFrames(List<FrameItem> frames) {
            // Swaps in the new list and rebinds. Taps read by the holders after this call use the
            // new list.
            this.frames = frames;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Twelve for the list that buildFrameList returns.
            return frames.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the lock flag, so RecyclerView keeps separate pools for free and locked
            // cells and onBindViewHolder can branch on it.
            return frames.get(position).getType();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The photo view's unloadPhoto is called after the superclass has handled destruction.
        photoSortr.unloadPhoto();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The D-pad center key goes to the photo view and is consumed; every other key is left to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            photoSortr.onCenterKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
