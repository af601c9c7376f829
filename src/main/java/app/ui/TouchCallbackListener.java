/*
 * Adapts a view's touch events to a TouchCallback. Down calls onPressed, up calls onReleased with
 * the event and the view, and cancel calls onCancelled; both up and cancel then end with
 * onTouchEnded. Moves and all other actions are ignored.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import listener.TouchCallback;

/** Turns the touch events of a view into the stages of a TouchCallback. */
public final class TouchCallbackListener implements View.OnTouchListener {
    private final TouchCallback callback;

    public TouchCallbackListener(TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index, so the cases compare against the plain action.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                callback.onPressed();
                break;
            case MotionEvent.ACTION_UP:
                callback.onReleased(event, view);
                callback.onTouchEnded();
                break;
            case MotionEvent.ACTION_CANCEL:
                callback.onCancelled();
                callback.onTouchEnded();
                break;
            default:
                break;
        }
        // Returning true consumes every event, including the ignored ones, so the view keeps
        // getting the gesture and its own onTouchEvent is not called.
        return true;
    }
}
