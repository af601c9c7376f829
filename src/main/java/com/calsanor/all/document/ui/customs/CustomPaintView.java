/*
 * Lets the user draw or erase freehand strokes on an off-screen bitmap, which is then shown on
 * screen. onMeasure creates the bitmap and its canvas the first time the view is measured.
 * onTouchEvent draws a line from the previous touch point to each new one, using the pencil or the
 * eraser paint, and onDraw copies the bitmap to the screen. hasDrawn records whether any visible
 * stroke was made. getPaintBit exposes the bitmap, which is recycled and dropped when the view
 * leaves the window.
 */
package com.calsanor.all.document.ui.customs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomPaintView extends View {
    /**
     * ARGB_8888 layer that holds all strokes. It is null before the first measure and after a
     * detach.
     */
    public Bitmap bitmap;
    public Canvas canvas = null;

    public boolean eraserMode;
    /**
     * Last touch point, which starts the next segment. It is set on ACTION_DOWN and after each
     * move.
     */
    public float lastX;
    public float lastY;
    /**
     * Pencil colour that setEraser restores when eraser mode is switched off.
     */
    public int color = Color.RED;
    public Paint pencilPaint;
    public Paint eraserPaint;
    /**
     * Becomes true on the first move drawn with a non-transparent pencil colour. This class never
     * resets it.
     */
    public boolean hasDrawn = false;

    public Bitmap getPaintBit() {
        return this.bitmap;
    }


    public CustomPaintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Round joins and caps let consecutive segments blend into one smooth stroke.
        this.pencilPaint = new Paint();
        this.pencilPaint.setAntiAlias(true);
        this.pencilPaint.setColor(Color.RED);
        this.pencilPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pencilPaint.setStrokeCap(Paint.Cap.ROUND);

        // Transparent DST_IN stroke clears the pixels it passes over
        this.eraserPaint = new Paint();
        this.eraserPaint.setAlpha(0);
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.eraserPaint.setAntiAlias(true);
        this.eraserPaint.setDither(true);
        this.eraserPaint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    public void setEraser(boolean eraserMode) {
        this.eraserMode = eraserMode;
        // In eraser mode the pencil colour becomes fully transparent, which keeps onTouchEvent
        // from setting hasDrawn. Leaving eraser mode restores the last setColor value.
        this.pencilPaint.setColor(eraserMode ? Color.TRANSPARENT : color);
    }

    public void setColor(int color) {
        this.color = color;
        this.pencilPaint.setColor(color);
    }

    public void setWidthPencil(float width) {
        this.pencilPaint.setStrokeWidth(width);
    }

    public void setWidthEraser(float width) {
        this.eraserPaint.setStrokeWidth(width);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Bitmap bitmap = this.bitmap;
        // The isRecycled check stops a repeated detach from recycling the same bitmap twice. The
        // field is cleared so that onMeasure makes a new bitmap when the view is attached again.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.bitmap == null) {
            // The bitmap is sized from the first measured width and height. Later measures keep it
            // even if the view's size changes, so strokes beyond its edges are not kept.
            this.bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        // Returning true on DOWN claims the gesture, so the following MOVE events come to this
        // view.
        if (action == MotionEvent.ACTION_DOWN) {

            this.lastX = x;
            this.lastY = y;
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // UP and CANCEL end the gesture without drawing, so no segment is added for the
            // release point.
            return false;
        } else {
            if (action == MotionEvent.ACTION_MOVE) {

                // Each move draws one straight segment, so a fast swipe that delivers few events
                // becomes a polyline through those points. postInvalidate then schedules onDraw to
                // copy the updated bitmap to the screen.
                this.canvas.drawLine(this.lastX, this.lastY, x, y, this.eraserMode ? this.eraserPaint : this.pencilPaint);
                this.lastX = x;
                this.lastY = y;
                postInvalidate();
                if (this.pencilPaint.getColor() != Color.TRANSPARENT) {
                    hasDrawn = true;
                }
                return true;
            } else if (action != MotionEvent.ACTION_CANCEL) {
                return onTouchEvent;
            } else {
                return false;
            }
        }
    }
}
