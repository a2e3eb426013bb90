/*
 * Draws a list of stickers over this view's child, marks one as current, and turns touches into
 * moves of that sticker. On a down, a handle of the current sticker is checked first, then the
 * topmost sticker. If neither is hit, the down returns false so the parent gets the gesture. The
 * down stores the sticker's matrix, its centre, and the touch's distance and angle from that
 * centre. Each move rebuilds the matrix from that stored state, either directly for drags or
 * through the handle's StickerIconEvent, which may call back into zoomAndRotateCurrentSticker.
 * save draws the same picture without border or handles into a PNG.
 */
package com.zentarix.textoverphoto.customview.stickerpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The photo's frame: its child is the photo, and the stickers are drawn over it. The current
 * sticker gets a border and corner handles. Touches that hit no sticker and no handle are left
 * to the parent, which zooms the photo.
 */
public class StickerView extends FrameLayout {

    /**
     * Handle radius in dp, turned into px by density and divided by zoomLayoutScale both when
     * drawing and in findIcon, so the hit area matches what is drawn; density 2 at zoom 2 gives 14
     * px.
     */
    private static final float ICON_RADIUS_DP = 14;
    private static final float BORDER_WIDTH_DP = 1.5f;

    /**
     * currentMode decides what a move and an up do; it is set at the down and reset to MODE_NONE
     * at up or cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    /**
     * List order is draw order, so the last sticker is on top; findSticker searches from the end
     * for the same reason.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Starts empty, so no handles are drawn or hit until setIcons is called.
     */
    private List<BitmapStickerIcon> icons = Collections.emptyList();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * A touch that goes further than this from the down counts as a drag rather than a click at
     * the up.
     */
    private final int touchSlop;

    /**
     * May be null; replace, removeCurrentSticker, flipCurrentSticker, resetCurrentStickerRotation
     * and zoomAndRotateCurrentSticker use it without a check, so they need a current sticker.
     */
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private boolean showBorder;
    private boolean showIcons;
    // Scale the parent zoom puts on this view; handles are drawn and hit at 1 / scale so they
    // keep their size on screen.
    private float zoomLayoutScale = 1f;

    // State stored at the down, which drags and the zoom handle work from.
    private int currentMode = MODE_NONE;
    /**
     * downMatrix holds the sticker's matrix at the down; moveMatrix is a reused buffer that each
     * move fills from it.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private float downX;
    private float downY;
    /**
     * Sticker centre in view coordinates at the down, the pivot for zoom and rotation.
     */
    private PointF midPoint = new PointF();
    private float oldDistance;
    private float oldRotation;
    private boolean moved;
    /**
     * Sticker and event time of the last click, used to spot a second click that makes a double
     * tap.
     */
    private Sticker lastClickedSticker;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * When constrained, a dragged sticker's centre stays inside this view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setZoomLayoutScale(float zoomLayoutScale) {
        this.zoomLayoutScale = zoomLayoutScale;
        invalidate();
    }

    /**
     * Places the sticker in the centre and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        // setTranslate replaces any earlier transform; for example, a 400x200 sticker in a
        // 1080x1920 view goes to (340, 860).
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Puts a changed sticker in place of the current one, at the current one's place.
     */
    public void replace(Sticker sticker) {
        // The editor mostly passes the current sticker back itself, and some Matrix
        // implementations reset a matrix that is set from itself.
        if (sticker != handlingSticker) {
            sticker.setMatrix(handlingSticker.getMatrix());
        }
        // The current sticker must be in the list; otherwise indexOf gives -1 and set throws
        // IndexOutOfBoundsException.
        stickers.set(stickers.indexOf(handlingSticker), sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        // Kept in a local so the listener still receives the removed sticker after the field is
        // cleared.
        Sticker sticker = handlingSticker;
        stickers.remove(sticker);
        handlingSticker = null;
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    /**
     * Mirrors the current sticker across its own vertical centre line.
     */
    public void flipCurrentSticker() {
        // preScale pivots in the sticker's own coordinates, so it mirrors before the existing move
        // and rotation and the sticker stays where it is; a 400 px wide sticker flips about x =
        // 200.
        handlingSticker.getMatrix().preScale(-1, 1, handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
        if (listener != null) {
            listener.onStickerFlipped(handlingSticker);
        }
        invalidate();
    }

    public void resetCurrentStickerRotation() {
        PointF center = handlingSticker.getMappedCenterPoint();
        // postRotate works in view coordinates about the mapped centre, so it undoes
        // getCurrentAngle without moving the centre.
        handlingSticker.getMatrix().postRotate(-handlingSticker.getCurrentAngle(), center.x, center.y);
        invalidate();
    }

    /**
     * Scales and rotates the current sticker about its centre, by how far and at what angle the
     * touch is from the centre compared with the down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Ratio of the current distance from the centre to the distance at the down; a down 100 px
        // away now dragged to 150 px gives 1.5, and a turn from 0° to 90° adds 90°. Starting again
        // from downMatrix on every move keeps steps from adding up.
        float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
        float rotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
    }

    /**
     * Writes the photo with its stickers, without border or handles, as a PNG.
     */
    public void save(File file) {
        // Uses the view's current size, so the view must already be laid out; Bitmap.createBitmap
        // throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Calls the superclass directly to draw only the child photo, skipping this class's
        // dispatchDraw and so its handles.
        super.dispatchDraw(canvas);
        drawStickers(canvas, false);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, so the stickers are drawn over the photo.
        super.dispatchDraw(canvas);
        drawStickers(canvas, true);
    }

    private void drawStickers(Canvas canvas, boolean withHandles) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!withHandles || handlingSticker == null) {
            return;
        }
        // Four corners as x,y pairs; the border loop goes through corners 0, 1, 3, 2, so corners 1
        // and 2 are diagonal.
        float[] p = handlingSticker.getBoundPoints();
        if (showBorder) {
            // Divided by the zoom so the line keeps its width on screen; 1.5 dp at density 3 and
            // zoom 1.5 gives 3 px.
            borderPaint.setStrokeWidth(BORDER_WIDTH_DP * density / zoomLayoutScale);
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                    p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
        }
        if (showIcons) {
            float radius = ICON_RADIUS_DP * density / zoomLayoutScale;
            for (BitmapStickerIcon icon : icons) {
                // gravity picks a corner, 0 to 3; gravity 3 reads p[6] and p[7].
                float x = p[icon.gravity * 2];
                float y = p[icon.gravity * 2 + 1];
                icon.drawable.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
                icon.drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The photo child takes no touches; this view decides whether a touch is a sticker's.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down gives the whole gesture to the parent.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down's result decides whether this view gets the rest of the gesture.
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only clears the mode; no up callbacks or listener calls are made.
                currentMode = MODE_NONE;
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        // Handles win over stickers, even when another sticker lies under the handle.
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            currentMode = MODE_ICON;
        } else {
            // A down on empty space clears the current sticker, and invalidate removes its border
            // and handles.
            handlingSticker = findSticker(downX, downY);
            if (handlingSticker == null) {
                currentMode = MODE_NONE;
                invalidate();
                return false;
            }
            currentMode = MODE_DRAG;
        }
        downMatrix.set(handlingSticker.getMatrix());
        midPoint = handlingSticker.getMappedCenterPoint();
        oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
        if (currentMode == MODE_ICON) {
            currentIcon.iconEvent.onActionDown(this, event);
        } else if (listener != null) {
            listener.onStickerTouchedDown(handlingSticker);
        }
        invalidate();
        return true;
    }

    private void onTouchMove(MotionEvent event) {
        // Once set, moved stays true for the rest of the gesture, even if the finger comes back.
        if (distance(downX, downY, event.getX(), event.getY()) > touchSlop) {
            moved = true;
        }
        if (currentMode == MODE_ICON) {
            currentIcon.iconEvent.onActionMove(this, event);
        } else if (currentMode == MODE_DRAG) {
            moveMatrix.set(downMatrix);
            // Adds the finger's offset from the down to the matrix stored at the down.
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            handlingSticker.setMatrix(moveMatrix);
            if (constrained) {
                constrainCurrentSticker();
            }
        }
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        if (currentMode == MODE_ICON) {
            currentIcon.iconEvent.onActionUp(this, event);
        } else if (currentMode == MODE_DRAG && listener != null) {
            if (moved) {
                listener.onStickerDragFinished(handlingSticker);
            } else {
                listener.onStickerClicked(handlingSticker);
                // A second click on the same sticker within the double-tap timeout reports both
                // clicked and double-tapped; the time is updated, so a third quick click counts
                // again.
                if (handlingSticker == lastClickedSticker
                        && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                    listener.onStickerDoubleTapped(handlingSticker);
                }
                lastClickedSticker = handlingSticker;
                lastClickTime = event.getEventTime();
            }
        }
        currentMode = MODE_NONE;
        invalidate();
    }

    /**
     * Shifts the current sticker back so its centre is inside this view.
     */
    private void constrainCurrentSticker() {
        PointF center = handlingSticker.getMappedCenterPoint();
        // Pulls the centre back to the nearest edge: a centre at x = -20 gives dx = 20, one 30 px
        // past the width gives -30, and one inside gives 0.
        float dx = Math.max(0, -center.x) - Math.max(0, center.x - getWidth());
        float dy = Math.max(0, -center.y) - Math.max(0, center.y - getHeight());
        handlingSticker.getMatrix().postTranslate(dx, dy);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (!showIcons || handlingSticker == null) {
            return null;
        }
        float[] p = handlingSticker.getBoundPoints();
        float radius = ICON_RADIUS_DP * density / zoomLayoutScale;
        for (BitmapStickerIcon icon : icons) {
            // The first icon in list order within the radius wins when handles overlap.
            if (distance(x, y, p[icon.gravity * 2], p[icon.gravity * 2 + 1]) <= radius) {
                return icon;
            }
        }
        return null;
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        // atan2 in degrees, -180 to 180; since y grows downward, positive angles turn clockwise on
        // screen.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
