package com.solvolor.rakhiphotoframes.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sticker or a text over the photo. It covers its parent and draws its bitmap around a centre point;
 * touches outside the bitmap pass on to the views below. Dragging the bitmap moves it, the bottom-right
 * control scales it and the top-left control removes it. A tap reaches the OnClickListener.
 */
public class StickerView extends View {

    private static final float CONTROL_RADIUS = 24;
    private static final int NONE = 0, MOVE = 1, SCALE = 2;

    private final Bitmap bitmap;
    private float centerX, centerY, scale = 1;
    private boolean controlsVisible = true;
    private int mode = NONE;
    private boolean moved;
    private float lastX, lastY;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint removePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, Bitmap bitmap, int x, int y) {
        super(context);
        this.bitmap = bitmap;
        centerX = x;
        centerY = y;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
        removePaint.setColor(0xFFD32F2F);
        scalePaint.setColor(0xFF388E3C);
    }

    /** Hides the border and the controls until the sticker is handled again. */
    public void hideControls() {
        controlsVisible = false;
        invalidate();
    }

    private RectF bounds() {
        float halfWidth = bitmap.getWidth() * scale / 2, halfHeight = bitmap.getHeight() * scale / 2;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    private static boolean near(float x, float y, float pointX, float pointY) {
        return Math.hypot(x - pointX, y - pointY) <= CONTROL_RADIUS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = bounds();
        canvas.drawBitmap(bitmap, null, bounds, null);
        if (controlsVisible) {
            canvas.drawRect(bounds, borderPaint);
            canvas.drawCircle(bounds.left, bounds.top, CONTROL_RADIUS, removePaint);
            canvas.drawCircle(bounds.right, bounds.bottom, CONTROL_RADIUS, scalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        RectF bounds = bounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (controlsVisible && near(x, y, bounds.left, bounds.top)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (controlsVisible && near(x, y, bounds.right, bounds.bottom)) {
                    mode = SCALE;
                } else if (bounds.contains(x, y)) {
                    mode = MOVE;
                } else {
                    return false;
                }
                controlsVisible = true;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == SCALE) {
                    // The corner follows the finger: the scale is its distance from the centre over the
                    // corner's distance at scale 1.
                    scale = (float) (Math.hypot(x - centerX, y - centerY)
                            / Math.hypot(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f));
                } else if (mode == MOVE) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                }
                moved = moved || x != lastX || y != lastY;
                break;
            case MotionEvent.ACTION_UP:
                if (mode != NONE && !moved) {
                    performClick();
                }
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
