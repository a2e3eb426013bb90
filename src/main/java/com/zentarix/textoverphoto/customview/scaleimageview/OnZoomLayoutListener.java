package com.zentarix.textoverphoto.customview.scaleimageview;

/**
 * Reports pinch zoom steps and touches that reach the zoom layout itself, that is, touches no
 * sticker took.
 */
public interface OnZoomLayoutListener {

    /** Scale factor of one pinch step, relative to the previous step. */
    void onScale(float factor);

    /** Total scale when the pinch ends. */
    void onScaleFinished(float scaleFactor);

    /** A touch went down on the bare photo. */
    void onTouchDown();

    /** Total scale after each zoom step. */
    void onZoomLayoutScale(float zoomScale);

    void onTouchUp();
}
