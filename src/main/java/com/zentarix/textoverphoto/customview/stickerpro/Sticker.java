package com.zentarix.textoverphoto.customview.stickerpro;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Base of everything placed on the photo. Place, scale, rotation and flip all live in one
 * matrix that maps the sticker's own 0..width x 0..height box onto the sticker view.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the sticker onto the sticker view's canvas through its matrix.
     */
    public abstract void draw(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /**
     * Corners in view coordinates: left-top, right-top, left-bottom, right-bottom as x, y pairs.
     */
    public float[] getBoundPoints() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /**
     * Maps the view point back into the sticker's own box, which also covers rotation and flip.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /**
     * Rotation in degrees. Read from the matrix's second column, which a horizontal flip in the
     * sticker's own box leaves alone.
     */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(-values[Matrix.MSKEW_X], values[Matrix.MSCALE_Y]));
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSKEW_X], values[Matrix.MSCALE_Y]);
    }
}
