/*
 * Robolectric tests drive the editor activity end to end. Each test starts from a 300×200 photo
 * written to the main photo path. It then acts through view clicks, slider tracking callbacks and
 * MotionEvents dispatched into the zoom layout. It reads the results back from sticker objects,
 * private fields read by reflection, started intents, dialogs and the saved PNG. Text is added by
 * clicking the text button, starting the input activity from the intent the editor fires, typing
 * and pressing done; the new text then appears as the sticker view's current sticker. Each
 * activity goes through start() so that teardown can destroy it, and teardown also deletes the
 * written photo and any saved output.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.customview.scaleimageview.ZoomLayout;
import com.zentarix.textoverphoto.customview.stickerpro.BackgroundDrawable;
import com.zentarix.textoverphoto.customview.stickerpro.DrawableSticker;
import com.zentarix.textoverphoto.customview.stickerpro.Sticker;
import com.zentarix.textoverphoto.customview.stickerpro.StickerView;
import com.zentarix.textoverphoto.customview.stickerpro.TextSticker;
import com.zentarix.textoverphoto.data.TextMideaData;
import com.zentarix.textoverphoto.styles.ManagerStyles;
import com.zentarix.textoverphoto.styles.Style;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaSquare;

/**
 * The editor: the photo under its sticker layer, the text input screen, the text tools, the
 * sticker handles and touches, saving and the back key. Native graphics, because text stickers
 * are sized from measured text and the saved file is checked pixel by pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMideaActivityTest {

    /**
     * Solid colour of the test photo, so any pixel the stickers do not cover can be compared
     * against it.
     */
    private static final int PHOTO = Color.rgb(30, 80, 150);
    /**
     * Colour the tests expect at the centre of the acess01 drawable sticker in the saved file.
     */
    private static final int STICKER = 0xFF795548;

    /**
     * Every controller made by start(), kept so cleanUp can take each activity through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private MainMideaActivity editor;
    private StickerView stickerView;
    private ZoomLayout zoom;

    @Before
    public void openEditor() throws Exception {
        // The photo must exist before the editor is created, because the editor reads it from the
        // main photo path on start.
        TestSupport.writePhoto(AppMideaConstant.MAIN_PHOTO_PATH, 300, 200, PHOTO);
        editor = start(MainMideaActivity.class, null);
        ImageView imageView = editor.findViewById(R.id.imageView);
        // The photo appears asynchronously, so the looper is run until the image view has a
        // drawable, rather than checked once.
        TestSupport.idleUntil("photo shown", () -> imageView.getDrawable() != null);
        stickerView = editor.findViewById(R.id.stickerView);
        zoom = editor.findViewById(R.id.layoutZoom);
        idle();
    }

    @After
    public void cleanUp() {
        // Editors and input screens are all torn down here, including those started by helper
        // calls in the middle of a test.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // listFiles returns null when the folder does not exist, which the next loop turns into an
        // empty array. Only files with the save prefix are removed.
        File[] saved = new File(AppMideaConstant.FOLDER_PATH).listFiles((dir, name) -> name.startsWith("TextToPhotos_"));
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
        new File(AppMideaConstant.MAIN_PHOTO_PATH).delete();
    }

    @Test
    public void opensWithThePhoto() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // Cross-multiplied 3:2 check; the 300×200 photo may be scaled, but its shape must stay
        // 3:2.
        assertEquals(shown.getWidth() * 2, shown.getHeight() * 3);
        assertEquals(PHOTO, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The sticker layer is sized to the shown photo, so it keeps the same 3:2 shape, within 3
        // px for rounding.
        assertEquals(stickerView.getWidth() * 2, stickerView.getHeight() * 3, 3);
    }

    @Test
    public void textButtonsAddCentredTextInFirstFontAndEmptyTextOnlyToasts() throws Exception {
        TextSticker sticker = addText("Hello");
        assertEquals("Hello", sticker.getText().toString());
        assertEquals(Color.WHITE, sticker.getTextPaint().getColor());
        assertEquals(35, sticker.getRealTextSize(), 0.01);
        // Typefaces cannot be compared directly, so the fonts are told apart by measured width
        // instead.
        assertEquals(width(font(0)), width(sticker.getTypeface()), 0);
        PointF centre = sticker.getMappedCenterPoint();
        assertEquals(stickerView.getWidth() / 2f, centre.x, 1);
        assertEquals(stickerView.getHeight() / 2f, centre.y, 1);
        assertEquals(View.VISIBLE, view(R.id.layoutEditTextTool).getVisibility());

        // Add opens the input screen with an empty field even while a sticker is selected.
        click(R.id.llAddtextAdd);
        AddMideaTextActivity input = startedInput();
        assertEquals("", ((EditText) input.findViewById(R.id.edAddText)).getText().toString());
        // Pressing done with empty text only shows a toast: no sticker is added and the selection
        // is unchanged.
        input.findViewById(R.id.btnDoneAddText).performClick();
        idle();
        assertEquals(editor.getString(R.string.toast_done_add_text), latestToastText());
        assertEquals(1, stickers().size());
        assertSame(sticker, stickerView.getCurrentSticker());
    }

    @Test
    public void editingTextReplacesItsTextInPlace() throws Exception {
        TextSticker sticker = addText("Hello");
        // The sticker is moved and given a border first, so the later checks prove that an edit
        // keeps both the position and the background.
        drag(sticker.getMappedCenterPoint(), -40, 30);
        click(R.id.llAddtextBorder);
        BackgroundDrawable background = sticker.getBackgroundDrawable();
        float[] place = values(sticker.getMatrix());

        // On a text sticker, the right-top handle opens the input screen to edit the text.
        tap(corner(sticker, 1));
        Intent edit = startedIntent(AddMideaTextActivity.class);
        assertEquals("Hello", ((TextMideaData) edit.getParcelableExtra("textData")).text);
        // The editor's intent is started by hand, because an intent taken from the shadow is not
        // launched automatically.
        type(start(AddMideaTextActivity.class, edit), "Hello there");
        assertEquals(1, stickers().size());
        assertEquals("Hello there", sticker.getText().toString());
        // Only the translation is compared: the text gets longer, so the size may change, but the
        // sticker must not move.
        assertEquals(place[Matrix.MTRANS_X], values(sticker.getMatrix())[Matrix.MTRANS_X], 0.01);
        assertEquals(place[Matrix.MTRANS_Y], values(sticker.getMatrix())[Matrix.MTRANS_Y], 0.01);
        assertSame(background, sticker.getBackgroundDrawable());
        assertEquals(Color.parseColor("#CAE7F5"), background.getBkgColor());

        click(R.id.llAddtextEdit);
        AddMideaTextActivity input = startedInput();
        assertEquals("Hello there", ((EditText) input.findViewById(R.id.edAddText)).getText().toString());
        type(input, "Bye");
        assertEquals(1, stickers().size());
        assertEquals("Bye", sticker.getText().toString());

        // Add, unlike edit, creates a second sticker, and the new one becomes current.
        click(R.id.llAddtextAdd);
        type(startedInput(), "New");
        assertEquals(2, stickers().size());
        assertEquals("Bye", sticker.getText().toString());
        assertEquals("New", ((TextSticker) stickerView.getCurrentSticker()).getText().toString());
    }

    @Test
    public void fontSizeColourAndAlphaTools() throws Exception {
        TextSticker sticker = addText("Hello");

        click(R.id.llAddtextFont);
        assertEquals(View.VISIBLE, view(R.id.llEditorFont).getVisibility());
        item(R.id.rvFont, 1).performClick();
        assertEquals(width(font(1)), width(sticker.getTypeface()), 0);

        click(R.id.llAddtextSize);
        SeekBar size = editor.findViewById(R.id.seekBarSize);
        // The size slider opens at the sticker's current size of 35.
        assertEquals((int) sticker.getRealTextSize(), size.getProgress());
        // The expectations show the size clamped to 10..45: progress 50 gives 45, and progress 5
        // gives 10.
        slide(size, 50);
        assertEquals(45, sticker.getRealTextSize(), 0.01);
        // setProgress without the tracking callbacks is ignored, so the size stays 45.
        size.setProgress(100);
        assertEquals(45, sticker.getRealTextSize(), 0.01);
        slide(size, 5);
        assertEquals(10, sticker.getRealTextSize(), 0.01);

        click(R.id.llAddtextColor);
        assertEquals(View.VISIBLE, view(R.id.llEditorColor).getVisibility());
        item(R.id.rvColor, 5).performClick();
        assertEquals(Color.parseColor(AppMideaConstant.COLLAGE_COLOR_BKG[5]), sticker.getTextPaint().getColor());
        // Colour item 0 opens a colour picker dialog instead of applying a colour from the list.
        item(R.id.rvColor, 0).performClick();
        pickWhite();
        assertEquals(Color.WHITE, sticker.getTextPaint().getColor());
        slide(editor.findViewById(R.id.seekBarAlphaText), 100);
        assertEquals(100, sticker.getTextPaint().getAlpha());
    }

    @Test
    public void borderTools() throws Exception {
        TextSticker sticker = addText("Hello");
        assertNull(sticker.getBackgroundDrawable());

        click(R.id.llAddtextBorder);
        BackgroundDrawable background = sticker.getBackgroundDrawable();
        assertEquals(Color.parseColor("#CAE7F5"), background.getBkgColor());
        // A new border starts at alpha 70, and the alpha slider is synced to that value.
        assertEquals(70, background.getAlpha());
        assertEquals(70, ((SeekBar) editor.findViewById(R.id.seekBarBoderAlpha)).getProgress());
        // The width slider's progress is the sticker width in pixels, as the later slides to 260
        // and 120 show.
        assertEquals(sticker.getWidth(), ((SeekBar) editor.findViewById(R.id.seekBarBoderWidth)).getProgress());

        view(R.id.viewBorderBackground).performClick();
        pickWhite();
        assertEquals(Color.WHITE, sticker.getBackgroundDrawable().getBkgColor());
        slide(editor.findViewById(R.id.seekBarBoderAlpha), 200);
        assertEquals(200, sticker.getBackgroundDrawable().getAlpha());
        slide(editor.findViewById(R.id.seekBarBoder), 30);
        assertEquals(30, sticker.getBackgroundDrawable().getCornerRadius(), 0.01);
        slide(editor.findViewById(R.id.seekBarBoderWidth), 260);
        assertEquals(260, sticker.getWidth());
        slide(editor.findViewById(R.id.seekBarBoderHeight), 120);
        // Changing the height leaves the width it was given just before.
        assertEquals(120, sticker.getHeight());
        assertEquals(260, sticker.getWidth());
    }

    @Test
    public void styleStrokeShadowAndAlignmentTools() throws Exception {
        TextSticker sticker = addText("Hello");
        Paint paint = sticker.getTextPaint();
        click(R.id.llAddtextStyle);
        assertEquals(View.VISIBLE, view(R.id.llEditorStyle).getVisibility());

        click(R.id.styleBold);
        click(R.id.styleItalic);
        click(R.id.styleUnderline);
        click(R.id.styleStrike);
        assertTrue(paint.isFakeBoldText() && paint.isUnderlineText() && paint.isStrikeThruText());
        // Italic is drawn as a text skew of -0.25. Clicking italic again removes it.
        assertEquals(-0.25f, paint.getTextSkewX(), 0.001);
        click(R.id.styleItalic);
        assertEquals(0, paint.getTextSkewX(), 0.001);
        // Italic is switched on again so that Normal is shown to clear it along with bold,
        // underline and strike, in both the paint and the sticker's flags.
        click(R.id.styleItalic);
        click(R.id.styleNormal);
        assertFalse(paint.isFakeBoldText() || paint.isUnderlineText() || paint.isStrikeThruText());
        assertEquals(0, paint.getTextSkewX(), 0.001);
        assertFalse(sticker.getBold() || sticker.getItalic() || sticker.getUnderline() || sticker.getStrike());

        // The first preset style sets stroke 2 in blue and shadow 3 in black, and keeps the text
        // white.
        item(R.id.rvStyleRandom, 0).performClick();
        assertStyle(sticker, 2, Color.BLUE, 3, Color.BLACK);
        assertEquals(Color.WHITE, paint.getColor());
        // Each arrow moves its value by exactly 1: up on stroke and down on shadow give 3 and 2,
        // and the reverse pair restores 2 and 3.
        click(R.id.ivStrokeUp);
        click(R.id.ivShadowDown);
        assertStyle(sticker, 3, Color.BLUE, 2, Color.BLACK);
        click(R.id.ivStrokeDown);
        click(R.id.ivShadowUp);
        assertStyle(sticker, 2, Color.BLUE, 3, Color.BLACK);

        view(R.id.viewStroke).performClick();
        pickWhite();
        view(R.id.viewShadow).performClick();
        pickWhite();
        assertEquals(Color.WHITE, sticker.getStrokeColor());
        assertEquals(Color.WHITE, sticker.getShadowColor());

        // Default sets stroke and shadow to 0 with a white stroke and a shadow colour of 0. The
        // down arrows then leave 0 unchanged, so the values never go negative.
        click(R.id.styleDefault);
        assertStyle(sticker, 0, Color.WHITE, 0, 0);
        click(R.id.ivStrokeDown);
        click(R.id.ivShadowDown);
        assertStyle(sticker, 0, Color.WHITE, 0, 0);

        // Random applies some style from the ManagerStyles list, so the check only asks that all
        // five values match one entry.
        click(R.id.styleRandom);
        boolean fromList = false;
        for (Style style : new ManagerStyles(editor).getStylesArrayList()) {
            fromList |= style.getStrokeWidth() == sticker.getStrokeWidth() && style.getStrokeColor() == sticker.getStrokeColor()
                    && style.getShadowDxDy() == sticker.getShadowDxDy() && style.getShadowColor() == sticker.getShadowColor()
                    && style.getTextColor() == paint.getColor();
        }
        assertTrue(fromList);
        // The stroke label shows the width as a whole number.
        assertEquals(((TextView) view(R.id.txtStyleStroke)).getText().toString(), String.valueOf((int) sticker.getStrokeWidth()));

        click(R.id.gravityLeft);
        assertEquals(0, layout(sticker).getLineLeft(0), 0.01);
        click(R.id.gravityRight);
        assertEquals(sticker.getWidth(), layout(sticker).getLineRight(0), 0.01);
        click(R.id.gravityCenter);
        // With centred text, the gaps on the left and right match to within half a pixel.
        assertEquals(sticker.getWidth() - layout(sticker).getLineRight(0), layout(sticker).getLineLeft(0), 0.5);
    }

    @Test
    public void handlesZoomRotateResetDeleteAndFlip() throws Exception {
        TextSticker text = addText("Hello");
        PointF centre = text.getMappedCenterPoint();
        // With a zoom-handle drag from distance d to 2d, turned 90°, the scale should be 2 and the
        // angle 90. The centre stays fixed.
        zoomHandleToDoubleAndQuarterTurn(text);
        assertEquals(2, text.getCurrentScale(), 0.01);
        assertEquals(90, text.getCurrentAngle(), 0.5);
        assertEquals(centre.x, text.getMappedCenterPoint().x, 0.01);
        // The left-bottom handle resets the rotation but keeps the scale.
        tap(corner(text, 2));
        assertEquals(0, text.getCurrentAngle(), 0.01);
        assertEquals(2, text.getCurrentScale(), 0.01);

        // The left-top handle deletes the sticker. With no sticker left, the selection is cleared
        // and the text tools are hidden.
        tap(corner(text, 0));
        assertTrue(stickers().isEmpty());
        assertNull(stickerView.getCurrentSticker());
        assertEquals(View.INVISIBLE, view(R.id.layoutEditTextTool).getVisibility());

        // The same event the sticker picker posts adds the drawable as the current sticker.
        EventBus.getDefault().post(new MessageMideaEvent("ADD_STICKER", R.drawable.acess01));
        Sticker image = stickerView.getCurrentSticker();
        assertTrue(image instanceof DrawableSticker);
        float[] before = image.getBoundPoints();
        // On a drawable sticker, the right-top handle mirrors it horizontally: left and right x
        // swap and y is unchanged.
        tap(corner(image, 1));
        float[] after = image.getBoundPoints();
        assertEquals(before[0], after[2], 0.01);
        assertEquals(before[2], after[0], 0.01);
        assertEquals(before[1], after[1], 0.01);
        zoomHandleToDoubleAndQuarterTurn(image);
        tap(corner(image, 2));
        assertEquals(0, image.getCurrentAngle(), 0.01);
        // A negative x scale after the reset shows that resetting the rotation does not undo the
        // mirroring.
        assertTrue("still mirrored", values(image.getMatrix())[Matrix.MSCALE_X] < 0);
        assertEquals(1, stickers().size());
    }

    @Test
    public void touchesSelectDragAndCloseToolsAndPinchZoomsThePhoto() throws Exception {
        TextSticker text = addText("Hello");
        PointF start = text.getMappedCenterPoint();
        drag(start, -80, -40);
        assertEquals(start.x - 80, text.getMappedCenterPoint().x, 0.01);
        assertEquals(start.y - 40, text.getMappedCenterPoint().y, 0.01);

        EventBus.getDefault().post(new MessageMideaEvent("ADD_STICKER", R.drawable.acess01));
        Sticker image = stickerView.getCurrentSticker();
        // A drag far past the edge is clamped, so the centre stops exactly on the view's right
        // border.
        drag(image.getMappedCenterPoint(), 1000, 0);
        assertEquals(stickerView.getWidth(), image.getMappedCenterPoint().x, 0.01);

        tap(text.getMappedCenterPoint());
        assertSame(text, stickerView.getCurrentSticker());
        assertEquals(View.VISIBLE, view(R.id.layoutEditTextTool).getVisibility());
        click(R.id.llAddtextFont);
        assertEquals(View.VISIBLE, view(R.id.llEditorFont).getVisibility());

        // A tap on an empty spot near the bottom-left corner deselects. It hides the text tools,
        // collapses the open font panel and unselects its tab.
        tap(new PointF(5, stickerView.getHeight() - 5));
        assertEquals(View.INVISIBLE, view(R.id.layoutEditTextTool).getVisibility());
        assertEquals(View.GONE, view(R.id.llEditorFont).getVisibility());
        assertFalse(view(R.id.llAddtextFont).isSelected());

        // The index of the second pointer is packed into the action bits, so POINTER_DOWN and
        // POINTER_UP refer to pointer 1.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long time = SystemClock.uptimeMillis();
        send(pinch(MotionEvent.ACTION_DOWN, time, 200));
        send(pinch(MotionEvent.ACTION_POINTER_DOWN | second, time, 200));
        for (int step = 1; step <= 5; step++) {
            // The span grows from 200 to 300 in five steps, a ratio of 1.5. The assertion allows
            // the gesture detector to reach only part of that.
            send(pinch(MotionEvent.ACTION_MOVE, time + 20 * step, 200 + 20 * step));
        }
        send(pinch(MotionEvent.ACTION_POINTER_UP | second, time + 120, 300));
        float scale = stickerView.getScaleX();
        assertTrue("scale " + scale, scale > 1.2f && scale <= 1.5f);
        assertEquals(scale, stickerView.getScaleY(), 0.001);
        // The sticker view's private zoomLayoutScale must follow the applied scale, and scale x
        // and y must stay equal.
        assertEquals(scale, (float) ReflectionHelpers.getField(stickerView, "zoomLayoutScale"), 0.001);
    }

    @Test
    public void doneSavesPhotoWithStickersAndOpensShare() throws Exception {
        TextSticker text = addText("Hello");
        // The text is moved up 60 px so that it does not cover the drawable sticker at the centre.
        drag(text.getMappedCenterPoint(), 0, -60);
        EventBus.getDefault().post(new MessageMideaEvent("ADD_STICKER", R.drawable.acess01));
        PointF image = stickerView.getCurrentSticker().getMappedCenterPoint();
        PointF deleteHandle = corner(stickerView.getCurrentSticker(), 0);

        click(R.id.btnDone);
        // Saving runs asynchronously; the share screen receives the written file as its "file"
        // extra.
        Intent share = waitForShare();
        File file = (File) share.getSerializableExtra("file");
        assertEquals(new File(AppMideaConstant.FOLDER_PATH), file.getParentFile());
        assertTrue(file.getName(), file.getName().matches("TextToPhotos_\\d{13}\\.png"));

        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The output is the size of the sticker layer, not the 300×200 source.
        assertEquals(stickerView.getWidth(), saved.getWidth());
        assertEquals(stickerView.getHeight(), saved.getHeight());
        assertEquals(PHOTO, saved.getPixel(2, 2));
        assertEquals(STICKER, saved.getPixel((int) image.x, (int) image.y));
        // A pixel just inside the corner where the delete handle sits shows the photo colour in
        // the saved file.
        assertEquals(PHOTO, saved.getPixel((int) deleteHandle.x + 2, (int) deleteHandle.y + 2));
        // Bound points 0,1 are the left-top corner and 6,7 the right-bottom, so the loops scan the
        // text's box on the image.
        float[] box = text.getBoundPoints();
        int white = 0;
        for (int y = (int) box[1]; y < box[7]; y++) {
            for (int x = (int) box[0]; x < box[6]; x++) {
                if (saved.getPixel(x, y) == Color.WHITE) {
                    white++;
                }
            }
        }
        assertTrue("white text pixels: " + white, white > 50);
    }

    @Test
    public void backClosesOneLayerAtATimeThenAsksToSave() throws Exception {
        // The photo-editing tool row opens from its tab, and Back closes it and unselects the tab.
        click(R.id.layoutEditor);
        assertEquals(View.VISIBLE, view(R.id.layoutEditPhotoTool).getVisibility());
        click(R.id.btnBack);
        assertEquals(View.GONE, view(R.id.layoutEditPhotoTool).getVisibility());
        assertFalse(view(R.id.layoutEditor).isSelected());

        addText("Hello");
        click(R.id.llAddtextStyle);
        // Nothing in the editor opens its inline input row; back still closes it first.
        view(R.id.layoutInputText).setVisibility(View.VISIBLE);
        // Each back press closes only the innermost open layer: the input row, then the style
        // panel, then the text tools. No dialog is shown yet.
        editor.onBackPressed();
        assertEquals(View.GONE, view(R.id.layoutInputText).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.llEditorStyle).getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, view(R.id.llEditorStyle).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layoutEditTextTool).getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, view(R.id.layoutEditTextTool).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // With nothing left open, back asks before leaving: neutral stays, positive saves and
        // opens share, negative finishes.
        editor.onBackPressed();
        confirmDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        confirmDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitForShare().hasExtra("file"));
        editor.onBackPressed();
        confirmDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void textShrinksToFitItsBoxDownToSixSpAndGrowsBack() throws Exception {
        TextSticker sticker = addText("Hello");
        click(R.id.llAddtextBorder);
        SeekBar height = editor.findViewById(R.id.seekBarBoderHeight);
        // A 30 px box makes the text shrink below 35 until its layout fits in 30 px.
        slide(height, 30);
        assertTrue(sticker.getRealTextSize() < 35);
        assertTrue(layout(sticker).getHeight() <= 30);
        slide(height, 0);
        // A zero-height box cannot fit any text, so the size stops at the 6 minimum.
        assertEquals(6, sticker.getRealTextSize(), 0.01);
        slide(height, 200);
        // Once there is room again, the size grows back to the original 35 and no further.
        assertEquals(35, sticker.getRealTextSize(), 0.01);

        // A 40 px width forces "Hello" to wrap; the lines must still fit the 200 px height.
        slide(editor.findViewById(R.id.seekBarBoderWidth), 40);
        assertTrue(layout(sticker).getLineCount() > 1);
        assertTrue(layout(sticker).getHeight() <= 200);
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. Registering the controller
        // lets cleanUp destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static void idle() {
        // Runs every task posted to the main looper, so the effects of clicks and events are in
        // place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return editor.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private List<?> stickers() {
        // Reads the sticker view's private list, so the count includes stickers that are not
        // selected.
        return ReflectionHelpers.getField(stickerView, "stickers");
    }

    private Intent startedIntent(Class<?> type) {
        // Pops the next started intent, so each call checks a different intent, and fails if none
        // was started.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private AddMideaTextActivity startedInput() {
        return start(AddMideaTextActivity.class, startedIntent(AddMideaTextActivity.class));
    }

    private void type(AddMideaTextActivity input, String text) {
        ((EditText) input.findViewById(R.id.edAddText)).setText(text);
        input.findViewById(R.id.btnDoneAddText).performClick();
        // The input screen must close itself on done. Idling afterwards lets the editor act on the
        // result before the caller checks it.
        assertTrue(input.isFinishing());
        idle();
    }

    private TextSticker addText(String text) {
        click(R.id.layoutText);
        type(startedInput(), text);
        return (TextSticker) stickerView.getCurrentSticker();
    }

    /** Drags the zoom handle from its corner to twice as far from the centre, a quarter turn on. */
    private void zoomHandleToDoubleAndQuarterTurn(Sticker sticker) {
        PointF centre = sticker.getMappedCenterPoint();
        PointF corner = corner(sticker, 3);
        drag(corner, centre.x - 2 * (corner.y - centre.y) - corner.x, centre.y + 2 * (corner.x - centre.x) - corner.y);
    }

    private Intent waitForShare() throws InterruptedException {
        // Uses peek, so the intent stays queued for startedIntent to pop and check.
        TestSupport.idleUntil("share screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        return startedIntent(ShareMideaActivity.class);
    }

    private void confirmDialog(int button) {
        // The back-press dialog is an AppCompat dialog, whereas the colour picker in pickWhite is
        // a framework dialog, so each is cast to its own class.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
    }

    private View item(int recyclerId, int position) {
        // The list must be laid out before a holder exists for the position; otherwise
        // findViewHolderForAdapterPosition returns null.
        idle();
        RecyclerView list = editor.findViewById(recyclerId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a slider as a user does: the editor only acts between touch start and stop. */
    private void slide(SeekBar bar, int progress) {
        editor.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        editor.onStopTrackingTouch(bar);
    }

    /** Touches the top left of the picker's saturation/brightness square (white) and presses OK. */
    private void pickWhite() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Lets the dialog lay out, so the square has a size before it is touched at (0,0).
        idle();
        View square = find(dialog.getWindow().getDecorView(), AmbilWarnaSquare.class);
        long time = SystemClock.uptimeMillis();
        square.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 0, 0, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View find(View view, Class<?> type) {
        // A depth-first search that returns the first match in pre-order, or null if the tree
        // holds no view of that type.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** ToastUtils shows its text in a custom view. */
    private static String latestToastText() {
        return ((TextView) find(ShadowToast.getLatestToast().getView(), TextView.class)).getText().toString();
    }

    /** The typeface of the index-th file under assets/font, as the editor lists them. */
    private Typeface font(int index) throws Exception {
        return Typeface.createFromAsset(editor.getAssets(), "font/" + editor.getAssets().list("font")[index]);
    }

    /** Tells the fonts apart by how wide they set a run of narrow letters. */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("iiiiiiiiii");
    }

    private static void assertStyle(TextSticker sticker, float stroke, int strokeColor, float shadow, int shadowColor) {
        assertEquals(stroke, sticker.getStrokeWidth(), 0.01);
        assertEquals(strokeColor, sticker.getStrokeColor());
        assertEquals(shadow, sticker.getShadowDxDy(), 0.01);
        assertEquals(shadowColor, sticker.getShadowColor());
        // The shadow offset is applied to the paint as well as being stored on the sticker.
        assertEquals(shadow, sticker.getTextPaint().getShadowLayerDx(), 0.01);
    }

    private static StaticLayout layout(TextSticker sticker) {
        // The sticker's private layout is read to check wrapping, alignment and fitted height.
        return ReflectionHelpers.getField(sticker, "staticLayout");
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** A corner in sticker-view coordinates, numbered as handles are: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    private static PointF corner(Sticker sticker, int corner) {
        float[] points = sticker.getBoundPoints();
        // Bound points are stored as x,y pairs, so corner n is at indices 2n and 2n+1.
        return new PointF(points[corner * 2], points[corner * 2 + 1]);
    }

    private void tap(PointF point) {
        // With no offset, drag sends only DOWN and UP, which counts as a tap.
        drag(point, 0, 0);
    }

    /** A one-finger drag at sticker-view coordinates, sent through the zoom layout as the screen does. */
    private void drag(PointF from, float dx, float dy) {
        // Events go to the zoom layout, so points in sticker-view coordinates are shifted by the
        // sticker view's offset inside it.
        float x = from.x + stickerView.getLeft();
        float y = from.y + stickerView.getTop();
        long time = SystemClock.uptimeMillis();
        send(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            // A halfway move comes before the final one, so the gesture passes through an
            // intermediate point, and each event is 10 ms after the last.
            send(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
            send(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        send(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private void send(MotionEvent event) {
        zoom.dispatchTouchEvent(event);
        // The event is recycled once it has been dispatched, and idling runs anything the touch
        // posted.
        event.recycle();
        idle();
    }

    /** Fingers at the zoom layout's middle, one above the other, span apart. */
    private MotionEvent pinch(int action, long time, float span) {
        // ACTION_DOWN carries only the first finger; every later event in the gesture carries
        // both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = zoom.getWidth() / 2f;
            // Finger 0 is span/2 above the middle and finger 1 is span/2 below, so the distance
            // between them equals span.
            coords[i].y = zoom.getHeight() / 2f + (i == 0 ? -span : span) / 2;
        }
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
