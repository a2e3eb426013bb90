package com.zentarix.textoverphoto.customview.scaleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lets the user pinch-zoom and pan its only child. The child gets each touch first; the layout
 * handles the touches the child does not take, and takes over as soon as a second finger comes
 * down. Zoom and pan go on the child as scale and translation around its centre.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private OnZoomLayoutListener listener;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, this);
        // Double-tap-and-drag zoom would fire while a sticker is tapped twice and dragged.
        scaleDetector.setQuickScaleEnabled(false);
    }

    public void setListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Back to scale 1 with no pan.
     */
    public void reset() {
        scale = 1f;
        apply(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Events seen here belong to a gesture the child may own; the detector still needs them
        // so a pinch that starts on a sticker has its first finger.
        scaleDetector.onTouchEvent(ev);
        return ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Panning goes on from a finger that stays down.
                int index = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(index);
                lastY = ev.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1 && scale > 1f) {
                    View child = getChildAt(0);
                    apply(child.getTranslationX() + ev.getX() - lastX, child.getTranslationY() + ev.getY() - lastY);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        float factor = newScale / scale;
        scale = newScale;
        // Keeps the photo point under the fingers' focus where it is: its offset from the child's
        // centre grows by the same factor as the scale.
        View child = getChildAt(0);
        float fx = detector.getFocusX() - (child.getLeft() + child.getWidth() / 2f);
        float fy = detector.getFocusY() - (child.getTop() + child.getHeight() / 2f);
        apply(fx - factor * (fx - child.getTranslationX()), fy - factor * (fy - child.getTranslationY()));
        if (listener != null) {
            listener.onScale(detector.getScaleFactor());
            listener.onZoomLayoutScale(scale);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (listener != null) {
            listener.onScaleFinished(scale);
        }
    }

    /**
     * Sets the child's scale and translation, keeping the translation small enough that the
     * zoomed child still covers its own unzoomed area.
     */
    private void apply(float tx, float ty) {
        View child = getChildAt(0);
        float maxX = (scale - 1f) * child.getWidth() / 2f;
        float maxY = (scale - 1f) * child.getHeight() / 2f;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(Math.max(-maxX, Math.min(maxX, tx)));
        child.setTranslationY(Math.max(-maxY, Math.min(maxY, ty)));
    }
}
