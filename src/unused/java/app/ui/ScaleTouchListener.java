/*
 * Touch callback that shrinks the view to 90% on press and restores full size on release or
 * cancel. Only a release forwards the touched view to the click listener, and only when one is
 * set. onTouchEnded leaves the scale as it is.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import listener.OnViewClickListener;
import listener.TouchCallback;

public final class ScaleTouchListener implements TouchCallback {
    public final View view;
    public final OnViewClickListener listener;

    public ScaleTouchListener(TextView textView, OnViewClickListener clickListener) {
        this.view = textView;
        this.listener = clickListener;
    }

    @Override
    public final void onPressed() {
        // Scaling happens about the view's pivot, which by default is its centre, so it shrinks
        // evenly on every side.
        this.view.setScaleX(0.9f);
        this.view.setScaleY(0.9f);
    }

    @Override
    public final void onReleased(MotionEvent motionEvent, View view) {
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
        OnViewClickListener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onViewClick(view);
        }
    }

    @Override
    public final void onCancelled() {
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }

    @Override
    public final void onTouchEnded() {
    }
}
