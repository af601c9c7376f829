package com.libs.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Stand-in for the crop view library (not served here), written from the app's calls: shows the
 * picture fitted to the view, lets a drag choose the crop rectangle, and crops the picture to it.
 */
public class CropImageView extends View {
    public enum ScaleType { FIT_CENTER }

    public enum CropShape { RECTANGLE }

    public enum Guidelines { ON_TOUCH }

    public interface OnSetImageUriCompleteListener {
        void onImageLoadFailed(Exception error);
    }

    public interface OnGetCroppedImageCompleteListener {
        void onImageCropped(Bitmap bitmap);
    }

    /** True once the user chose a crop rectangle. */
    public boolean cropChanged;
    private Bitmap bitmap;
    private Rect cropRect;
    private OnSetImageUriCompleteListener loadListener;
    private OnGetCroppedImageCompleteListener cropListener;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixedAspectRatio;
    private boolean showCropOverlay = true;
    private boolean showProgressBar;
    private boolean autoZoomEnabled;
    private int maxZoom = 1;
    private float downX;
    private float downY;
    private final Paint overlay = new Paint();
    private final Handler main = new Handler(Looper.getMainLooper());

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay.setStyle(Paint.Style.STROKE);
        overlay.setStrokeWidth(4f);
        overlay.setColor(Color.WHITE);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        loadListener = listener;
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        // The picture is decoded on the main thread when this posted message runs. The library's
        // async load decodes in the background instead.
        main.post(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IllegalArgumentException("Not a picture: " + uri);
                cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                cropChanged = false;
                invalidate();
            } catch (Exception e) {
                if (loadListener != null) loadListener.onImageLoadFailed(e);
            }
        });
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** The crop rectangle in the picture's pixels; it is kept inside the picture. */
    public void setCropRect(Rect rect) {
        if (bitmap == null) return;
        Rect bounded = new Rect(rect);
        if (!bounded.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || bounded.isEmpty()) return;
        cropRect = bounded;
        cropChanged = true;
        invalidate();
    }

    public void getCroppedImageAsync() {
        main.post(() -> {
            Bitmap cropped = bitmap == null ? null
                    : Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            if (cropListener != null) cropListener.onImageCropped(cropped);
        });
    }

    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        Matrix matrix = imageToView();
        canvas.drawBitmap(bitmap, matrix, null);
        if (showCropOverlay) {
            RectF shown = new RectF(cropRect);
            matrix.mapRect(shown);
            canvas.drawRect(shown, overlay);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Matrix inverse = new Matrix();
            imageToView().invert(inverse);
            RectF chosen = new RectF(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                    Math.max(downX, event.getX()), Math.max(downY, event.getY()));
            inverse.mapRect(chosen);
            Rect rect = new Rect();
            chosen.round(rect);
            setCropRect(rect);
        }
        return true;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        // Only stored here, because onDraw always draws a plain border. The library's view draws
        // guidelines over the crop window as this value says.
        this.guidelines = guidelines;
    }

    public boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        // Only stored here, so a drag may choose a rectangle of any shape. The library keeps its
        // crop window to a fixed aspect ratio when this is on.
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        // Only stored here, so no progress bar is ever shown, while the library's view shows one
        // during its async work.
        this.showProgressBar = showProgressBar;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        // Only stored here, so this view never zooms, while the library zooms toward the crop
        // window when this is on.
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }
}
