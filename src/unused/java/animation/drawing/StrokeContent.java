/*
 * Draws a stroke whose colour follows a colour animation, leaving dash, width, opacity and the
 * stroke drawing itself to BaseStrokeContent. The constructor turns the model's numbered cap and
 * join types into Paint values, then registers the colour animation with the layer and listens to
 * it. Value callbacks can replace the colour or add a colour filter animation, which draw reads
 * each frame before handing off to the base class.
 */
package animation.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import core.AnimatedDrawable;
import core.AnimationProperty;

public final class StrokeContent extends BaseStrokeContent {
    public final layers.BaseLayer baseLayer;
    public final String name;
    public final boolean hidden;
    public final animations.ColorAnimation colorAnimation;

    @Nullable
    public animations.ValueCallbackAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable drawable, layers.BaseLayer layer, models.StrokeModel stroke) {
        super(drawable, layer, capOf(stroke.lineCapType), joinOf(stroke.lineJoinType), stroke.miterLimit, stroke.opacity, stroke.width,
            stroke.dashPattern, stroke.dashOffset);
        this.baseLayer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;

        colorAnimation = (animations.ColorAnimation) stroke.color.createAnimation();
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);
    }

    // Cap types are numbered from 1; 0 is rejected.
    private static Paint.Cap capOf(int lineCapType) {
        if (lineCapType == 0) {
            throw new NullPointerException();
        }
        // Example: 2 becomes case 1, ROUND; 3, any larger value and any negative value reach
        // SQUARE.
        switch (lineCapType - 1) {
            case 0:
                return Paint.Cap.BUTT;
            case 1:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    // Join types are numbered from 1; 0 is rejected.
    private static Paint.Join joinOf(int lineJoinType) {
        if (lineJoinType == 0) {
            throw new NullPointerException();
        }
        // Example: 3 becomes case 2, BEVEL; 4 or more, or a negative value, yields null, which is
        // passed on to the base constructor.
        switch (lineJoinType - 1) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }

    @Override
    public final void addValueCallback(@Nullable callbacks.ValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        // The base class sees every callback first; this class then handles only COLOR and
        // COLOR_FILTER.
        if (property == AnimationProperty.COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                // The old filter animation leaves the layer before any replacement, so at most one
                // is registered at a time.
                baseLayer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                // A null callback removes the filter animation, so draw no longer sets a filter.
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new animations.ValueCallbackAnimation(callback, null);
                colorFilterAnimation.addListener(this);
                baseLayer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The colour is computed for the current keyframe and its progress on every draw.
        paint.setColor((colorAnimation).getIntValue(
            colorAnimation.getKeyframe(), colorAnimation.getKeyframeProgress()));

        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
