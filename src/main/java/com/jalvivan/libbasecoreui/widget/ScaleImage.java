/*
 * Remembers where a touch starts. On every later move, it passes that start point together with
 * the live event to one listener, which works out any scaling itself.
 */
package com.jalvivan.libbasecoreui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A drag handle: each move reports the touch-down point (x, y) and the current event, in view coordinates. */
public class ScaleImage extends ImageView {
    private float downX, downY;
    private OnScaledListener listener;

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScaledListener(OnScaledListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            listener.onScaled(downX, downY, event);
        }
        // Returning true for every event, DOWN included, keeps this view receiving the rest of the
        // gesture; otherwise no MOVE events would arrive.
        return true;
    }

    public interface OnScaledListener {
        void onScaled(float x, float y, MotionEvent event);
    }
}
