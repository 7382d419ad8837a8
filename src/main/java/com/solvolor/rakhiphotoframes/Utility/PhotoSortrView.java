package com.solvolor.rakhiphotoframes.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The photo under the frame. It is scaled to cover the given area; one finger drags it and two fingers
 * pinch-zoom it.
 */
public class PhotoSortrView extends View {

    private Bitmap photo;
    private final Matrix matrix = new Matrix();
    private final Matrix loadedMatrix = new Matrix();
    private float lastX, lastY, lastSpan;

    public PhotoSortrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scales the photo to cover width x height and centres it there. */
    public void loadPhoto(Context context, Bitmap bitmap, int width, int height) {
        photo = bitmap;
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        loadedMatrix.setScale(scale, scale);
        loadedMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        matrix.set(loadedMatrix);
        invalidate();
    }

    public void unloadPhoto() {
        photo = null;
        invalidate();
    }

    /** Puts the photo back where loadPhoto placed it. */
    public void onCenterKey() {
        matrix.set(loadedMatrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (photo != null) {
            canvas.drawBitmap(photo, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (photo == null) {
            return false;
        }
        // The centre and spread of the fingers that stay down; a lifting finger is left out.
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0, span = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                span += Math.hypot(event.getX(i) - x, event.getY(i) - y);
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastSpan > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
