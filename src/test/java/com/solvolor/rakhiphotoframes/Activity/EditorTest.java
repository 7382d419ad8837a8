/*
 * Drives the app's screens under Robolectric, building each next activity by hand from the intent
 * the previous one started. openEditor taps a grid cell in FramesActivity, openPicker builds the
 * picker from the intent this starts, and pickPhoto feeds it a generated PNG through the shadow
 * content resolver. The intent pickPhoto returns builds SquareActivity. Native graphics mode lets
 * draw() render views into real bitmaps, so placement, frames, stickers and text are checked pixel
 * by pixel. AppUtils's static fields and the app's shared preferences carry state between screens
 * and are asserted directly.
 */
package com.solvolor.rakhiphotoframes.Activity;

import static com.solvolor.rakhiphotoframes.Activity.Screens.assertImageShown;
import static com.solvolor.rakhiphotoframes.Activity.Screens.cell;
import static com.solvolor.rakhiphotoframes.Activity.Screens.context;
import static com.solvolor.rakhiphotoframes.Activity.Screens.launch;
import static com.solvolor.rakhiphotoframes.Activity.Screens.locked;
import static com.solvolor.rakhiphotoframes.Activity.Screens.setOnline;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.solvolor.rakhiphotoframes.R;
import com.solvolor.rakhiphotoframes.Utility.AppUtils;
import com.solvolor.rakhiphotoframes.Utility.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The editor's jobs, drawn for real: the photo, frames and stickers are checked by their pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /** The photo's left and right halves; 200x100, so it covers the square at 3.2x, halves meeting mid-square. */
    private static final int LEFT = Color.rgb(0, 0, 160), RIGHT = Color.rgb(0, 160, 0);
    /**
     * pickPhoto registers the PNG bytes under this URI, so PhotoChooseActivity's openInputStream
     * call reads them.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    /**
     * The picker test encodes this twice and compares the results, so both encodings must match
     * byte for byte.
     */
    private static byte[] photoPng() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(LEFT);
        // Paints columns 100 to 199 RIGHT over the LEFT fill, which splits the photo at its middle
        // column.
        for (int y = 0; y < 100; y++) {
            for (int x = 100; x < 200; x++) {
                photo.setPixel(x, y, RIGHT);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The frame drawable's top-left pixel; tests look for it at (4,160), near the left edge of the
     * 320 px square, to tell which frame is drawn.
     */
    private static int frameColor(int position) {
        return BitmapFactory.decodeResource(context().getResources(), AppUtils.frameIds[position]).getPixel(0, 0);
    }

    /**
     * The centre pixel, (32,32), of the 64x64 sticker, which shows at the sticker's centre on
     * screen.
     */
    private static int stickerColor() {
        return BitmapFactory.decodeResource(context().getResources(), R.drawable.sticker1).getPixel(32, 32);
    }

    private static Bitmap draw(View view) {
        // Runs pending main-looper tasks first, so layout and posted updates are in place before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle();
        // view.draw also paints children, so getPixel sees the photo, frame and stickers stacked
        // as on screen.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Waits for the image loader until the pixel has the colour. */
    private static void assertPixelSoon(View view, int x, int y, int color) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, about 5 s in all, because the image loader decodes
        // on its own threads; the final assert then reports the last colour seen.
        for (int i = 0; i < 500 && draw(view).getPixel(x, y) != color; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(color, draw(view).getPixel(x, y));
    }

    private static MotionEvent touch(int action, float... points) {
        // points holds x,y pairs, so n pairs give n pointers with ids 0 to n-1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        // Both times are 0, precision is 1 and all flags are 0, so only the action and coordinates
        // matter to the views.
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // A single ACTION_MOVE to the target suffices, because both touch views apply the whole
        // delta from the last point in one move.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
    }

    private static PhotoChooseActivity openPicker(ActivityController<FramesActivity> frames) {
        // The grid must already have started an activity; this takes the most recent one.
        return Robolectric.buildActivity(PhotoChooseActivity.class, shadowOf(frames.get()).getNextStartedActivity())
                .setup().get();
    }

    /** Picks the photo in the gallery; returns the intent that the picker then starts. */
    private static Intent pickPhoto(PhotoChooseActivity picker) {
        picker.findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        // Registered before the result arrives, when PhotoChooseActivity opens the URI.
        shadowOf(context().getContentResolver()).registerInputStream(PICKED, new ByteArrayInputStream(photoPng()));
        // RESULT_OK with the URI makes onActivityResult copy the bytes and start the editor, whose
        // intent is returned next.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(PICKED));
        return shadowOf(picker).getNextStartedActivity();
    }

    private static SquareActivity openEditor(ActivityController<FramesActivity> frames) {
        // Picker from the grid's intent, then a picked photo, then the editor from the intent
        // carrying the copy's path.
        return Robolectric.buildActivity(SquareActivity.class, pickPhoto(openPicker(frames))).setup().get();
    }

    /** From the app's start: a tap on a free frame, the picker, the editor. */
    private static SquareActivity openEditor(int position) {
        ActivityController<FramesActivity> frames = launch();
        cell(frames.get().findViewById(R.id.recycler_view), position).performClick();
        return openEditor(frames);
    }

    /** Taps the frame button until the panel shows: a tap on a frame closes the panel without clearing its toggle. */
    private static void openFramePanel(SquareActivity editor) {
        for (int i = 0; i < 2 && editor.findViewById(R.id.frames_lay).getVisibility() != View.VISIBLE; i++) {
            editor.findViewById(R.id.add_frame_lay).performClick();
        }
    }

    private static SharedPreferences prefs() {
        // Unlock flags live in this file, one key per frame; for example, frame_twentysixValue
        // turns false once frame 26 is unlocked, and a file with no unlocks is empty.
        return context().getSharedPreferences("com.solvolor.rakhiphotoframes", Context.MODE_PRIVATE);
    }

    @Test
    public void pickedPhotoOpensTheEditorWithACopyOfIt() throws Exception {
        ActivityController<FramesActivity> frames = launch();
        cell(frames.get().findViewById(R.id.recycler_view), 0).performClick();
        PhotoChooseActivity picker = openPicker(frames);

        picker.findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // A cancelled pick with null data must start nothing.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(picker).getNextStartedActivity());

        Intent editor = pickPhoto(picker);
        assertEquals(SquareActivity.class.getName(), editor.getComponent().getClassName());
        // The "image" extra names a file holding exactly the picked bytes.
        assertArrayEquals(photoPng(), Files.readAllBytes(new File(editor.getStringExtra("image")).toPath()));
    }

    @Test
    public void photoFillsTheSquareUnderTheChosenFrameAndMoves() throws InterruptedException {
        SquareActivity editor = openEditor(30);
        View area = editor.findViewById(R.id.main_hold_lay);
        assertEquals(area.getWidth(), area.getHeight());
        assertPixelSoon(area, 4, 160, frameColor(30));
        Bitmap shown = draw(area);
        // The cover scale of 3.2 makes the photo 640x320, shifted 160 left, so screen x below 160
        // is LEFT: x 100 is LEFT, x 220 RIGHT, and (150,40) is still covered.
        assertEquals(LEFT, shown.getPixel(100, 160));
        assertEquals(RIGHT, shown.getPixel(220, 160));
        assertEquals(LEFT, shown.getPixel(150, 40));

        View photo = editor.findViewById(R.id.photoSortrView);
        // A one-finger drag of 80 px right means x 220 now shows what x 140 showed, which is LEFT.
        drag(photo, 200, 160, 280, 160);
        assertEquals(LEFT, draw(area).getPixel(220, 160));

        // The D-pad centre key restores the placement from loading, so x 220 is RIGHT again.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(RIGHT, draw(area).getPixel(220, 160));

        // Two fingers closing to half their distance halve the photo, which then leaves the top bare.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 140, 160));
        // Second finger down at index 1: centre (160,160), spread 20 + 20 = 40.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                140, 160, 180, 160));
        // Same centre, spread 10 + 10 = 20, so the photo is scaled 20/40 = 0.5 about (160,160): y
        // 0..320 becomes 80..240, and x -160..480 becomes 0..320.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 160, 170, 160));
        assertEquals(0, Color.alpha(draw(area).getPixel(150, 40)));
        // (150,160) stays left of the halves' meeting point at 160, so it is LEFT.
        assertEquals(LEFT, draw(area).getPixel(150, 160));
    }

    @Test
    public void framePanelAppliesAFreeFrameAndUnlocksALockedOne() throws InterruptedException {
        SquareActivity editor = openEditor(0);
        View area = editor.findViewById(R.id.main_hold_lay);
        View panel = editor.findViewById(R.id.frames_lay);
        RecyclerView frames = editor.findViewById(R.id.frames_recycler_view);
        editor.findViewById(R.id.add_frame_lay).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Panel cell i holds frameIds[24 + i]: cell 0 shows frame 24 here, cell 2 frame 26, and
        // cells 7 and 10 match grid cells 31 and 34 in the unlock test.
        cell(frames, 0).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertPixelSoon(area, 4, 160, frameColor(24));

        openFramePanel(editor);
        RewardedVideoAd.fillNextLoad();
        // With the next rewarded load filled, a tap on locked cell 2 stores frame 26's flag as
        // false, toasts, leaves no dialog showing, closes the panel and applies the frame.
        cell(frames, 2).performClick();
        assertFalse(prefs().getBoolean("frame_twentysixValue", true));
        assertEquals("Frame Unlocked Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, panel.getVisibility());
        assertPixelSoon(area, 4, 160, frameColor(26));
        openFramePanel(editor);
        // The reopened panel reflects the stored flag; cell 7 was never unlocked.
        assertFalse(locked(frames, 2));
        assertTrue(locked(frames, 7));
    }

    @Test
    public void framePanelLockedFrameStaysLockedWithoutRewardOrOffline() throws InterruptedException {
        SquareActivity editor = openEditor(0);
        View area = editor.findViewById(R.id.main_hold_lay);
        RecyclerView frames = editor.findViewById(R.id.frames_recycler_view);
        assertPixelSoon(area, 4, 160, frameColor(0));
        openFramePanel(editor);
        // Without a filled load, the locked cell neither unlocks nor leaves a dialog up, and no
        // preference is written.
        cell(frames, 7).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs().getAll().isEmpty());
        openFramePanel(editor);
        assertTrue(locked(frames, 7));

        // Offline, the tap only toasts; frame 0 stays drawn.
        setOnline(false);
        cell(frames, 10).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        openFramePanel(editor);
        assertTrue(locked(frames, 10));
        assertEquals(frameColor(0), draw(area).getPixel(4, 160));
    }

    @Test
    public void unlockCarriesBetweenScreensAndTheGridRefreshesOnResume() {
        ActivityController<FramesActivity> frames = launch();
        RecyclerView grid = frames.get().findViewById(R.id.recycler_view);
        RewardedVideoAd.fillNextLoad();
        // The unlock in the grid also lets the flow go on to the picker, which openEditor(frames)
        // reads.
        cell(grid, 31).performClick();
        SquareActivity editor = openEditor(frames);
        editor.findViewById(R.id.add_frame_lay).performClick();
        RecyclerView panel = editor.findViewById(R.id.frames_recycler_view);
        // Panel cell 7 is frame 31, unlocked from the grid, while cells 2 and 10 stay locked.
        assertFalse(locked(panel, 7));
        assertTrue(locked(panel, 2));
        assertTrue(locked(panel, 10));

        RewardedVideoAd.fillNextLoad();
        cell(panel, 10).performClick();
        // The grid keeps showing 34 as locked after the panel unlocks it, and re-reads the flags
        // only on resume.
        assertTrue(locked(grid, 34));
        frames.pause().resume();
        assertFalse(locked(grid, 34));
        // Frame 26 was never unlocked in this test.
        assertTrue(locked(grid, 26));
    }

    @Test
    public void panelsToggleAndCloseEachOther() {
        SquareActivity editor = openEditor(0);
        View frames = editor.findViewById(R.id.frames_lay), stickers = editor.findViewById(R.id.stickers_lay);
        View frameButton = editor.findViewById(R.id.add_frame_lay), stickerButton = editor.findViewById(R.id.add_stickers_lay);
        frameButton.performClick();
        assertEquals(View.VISIBLE, frames.getVisibility());
        // Opening the sticker panel closes the frame panel.
        stickerButton.performClick();
        assertEquals(View.GONE, frames.getVisibility());
        assertEquals(View.VISIBLE, stickers.getVisibility());
        stickerButton.performClick();
        assertEquals(View.GONE, stickers.getVisibility());
        frameButton.performClick();
        // Two taps toggle the frame panel open and shut.
        frameButton.performClick();
        assertEquals(View.GONE, frames.getVisibility());
        frameButton.performClick();
        // The text button closes whichever panel is open.
        editor.findViewById(R.id.add_text_lay).performClick();
        assertEquals(View.GONE, frames.getVisibility());
        assertEquals(View.GONE, stickers.getVisibility());
    }

    /** Runs TextActivity as the editor starts it and hands its result back. */
    private static void addText(SquareActivity editor, String value) {
        editor.findViewById(R.id.add_text_lay).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), request.getComponent().getClassName());
        // Built from the editor's own request, so the result can be routed back with
        // receiveResult.
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request).setup().get();
        ((EditText) text.findViewById(R.id.text_input)).setText(value);
        ((RadioGroup) text.findViewById(R.id.text_colors)).getChildAt(1).performClick();
        ((RadioGroup) text.findViewById(R.id.text_typefaces)).getChildAt(1).performClick();
        // Done stores the colour and typeface in AppUtils and finishes with the text.
        text.findViewById(R.id.text_done).performClick();
        assertTrue(text.isFinishing());
        // Hands TextActivity's result code and intent to the editor, as the system would.
        shadowOf(editor).receiveResult(request, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
    }

    @Test
    public void textBecomesAStickerInTheChosenStyle() {
        SquareActivity editor = openEditor(0);
        ViewGroup area = editor.findViewById(R.id.main_hold_lay);
        int children = area.getChildCount();
        addText(editor, "Rakhi");
        // Child 1 of each group selects COLORS[1] and TYPEFACES[1].
        assertEquals(Color.RED, AppUtils.textColor);
        assertEquals(Typeface.SERIF, AppUtils.textTypeface);
        assertEquals(children + 1, area.getChildCount());
        // The text becomes one StickerView, appended after the existing children.
        assertTrue(area.getChildAt(children) instanceof StickerView);
        Bitmap shown = draw(area);
        int red = 0;
        // Scans the row 10 px below the centre for exact RED pixels; text drawn in the chosen
        // colour must produce some.
        for (int x = 0; x < shown.getWidth(); x++) {
            red += shown.getPixel(x, 160 + 10) == Color.RED ? 1 : 0;
        }
        assertTrue(red > 0);
    }

    @Test
    public void emptyOrCancelledTextAddsNothing() {
        SquareActivity editor = openEditor(0);
        ViewGroup area = editor.findViewById(R.id.main_hold_lay);
        int children = area.getChildCount();
        // Empty text comes back with RESULT_OK, yet must add no view.
        addText(editor, "");
        editor.findViewById(R.id.add_text_lay).performClick();
        // A cancelled result with null data must be ignored as well.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(),
                Activity.RESULT_CANCELED, null);
        assertEquals(children, area.getChildCount());
    }

    @Test
    public void stickerIsAddedMovedResizedAndRemoved() {
        SquareActivity editor = openEditor(0);
        ViewGroup area = editor.findViewById(R.id.main_hold_lay);
        int children = area.getChildCount();
        editor.findViewById(R.id.add_stickers_lay).performClick();
        // Tapping a sticker closes the panel and adds one StickerView centred in the area.
        cell(editor.findViewById(R.id.stickers_recycler_view), 0).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.stickers_lay).getVisibility());
        assertEquals(children + 1, area.getChildCount());
        int sticker = stickerColor();
        // 64x64, centred in the 320 px square.
        assertEquals(sticker, draw(area).getPixel(160, 160));

        // The StickerView covers the whole area, so the area's touches reach it; this drag grabs
        // the bitmap and moves the centre to (220,160), giving bounds x 188..252 and y 128..192.
        drag(area, 160, 160, 220, 160);
        assertNotEquals(sticker, draw(area).getPixel(160, 160));
        assertEquals(sticker, draw(area).getPixel(220, 160));

        // (220,110) lies above the bounds' top edge at 128.
        assertNotEquals(sticker, draw(area).getPixel(220, 110));
        // Drags the bottom-right control from (252,192) to (284,224): the distance hypot(64,64)
        // over hypot(32,32) at scale 1 gives scale 2. The bounds become x 156..284, y 96..224,
        // which takes in (220,110).
        drag(area, 252, 192, 284, 224);
        assertEquals(sticker, draw(area).getPixel(220, 110));

        // A down on the new top-left corner (156,96) hits the remove control.
        area.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 156, 96));
        assertEquals(children, area.getChildCount());
    }

    @Test
    public void doneSavesTheSquareWithoutControlsAndSharesIt() throws Exception {
        SquareActivity editor = openEditor(30);
        View area = editor.findViewById(R.id.main_hold_lay);
        editor.findViewById(R.id.add_stickers_lay).performClick();
        cell(editor.findViewById(R.id.stickers_recycler_view), 0).performClick();
        assertPixelSoon(area, 4, 160, frameColor(30));
        // Done saves the area as a PNG, sets AppUtils.savedImagePath, finishes and starts
        // ShareActivity.
        editor.findViewById(R.id.done_lay).performClick();

        File saved = new File(AppUtils.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Rakhi Photo Frames/Saved Album"),
                saved.getParentFile());
        // The name is eight digits, an underscore, six digits, then .png.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG has the area's size, so area coordinates map to file pixels one to one.
        assertEquals(area.getWidth(), png.getWidth());
        assertEquals(area.getHeight(), png.getHeight());
        // The frame shows at (4,160) and the sticker's centre at (160,160); its 64x64 bounds start
        // at 128, left of the halves' split at 160, so the photo there is LEFT.
        assertEquals(frameColor(30), png.getPixel(4, 160));
        assertEquals(stickerColor(), png.getPixel(160, 160));
        // The sticker's corner, where its remove control was drawn, shows the photo.
        assertEquals(LEFT, png.getPixel(128, 128));
        assertTrue(editor.isFinishing());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // ShareActivity loads the path stored in AppUtils.savedImagePath.
        assertImageShown(share.findViewById(R.id.saved_image));
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream URI must read back the saved file's
        // exact bytes.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = context().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void doneStaysInTheEditorWhenSavingFails() throws Exception {
        SquareActivity editor = openEditor(0);
        // A file where the app's folder should be: the folder can't be made, so no PNG can be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Rakhi Photo Frames").createNewFile());
        // The save fails, so the editor toasts, stays open and starts nothing.
        editor.findViewById(R.id.done_lay).performClick();
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
