/*
 * Drives the art-word editor with real clicks and simulated seek-bar touches, then reads its state
 * back from views, drawables and an EventBus subscriber. Each test writes a 400 x 300 main photo,
 * registers Posts, starts the screen with an ArtMideaWord and an edit flag, and waits for the
 * photo; tearDown undoes all three. The long test walks the text, background and border tabs,
 * checking that each loads its own slider range and value and changes only its own fields. It then
 * checks that Done posts one event carrying every edit. The short tests check the edit-mode action
 * and that Back posts nothing.
 */
package com.zentarix.textoverphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.TestSupport;
import com.zentarix.textoverphoto.customview.stickerpro.BackgroundDrawable;
import com.zentarix.textoverphoto.data.ArtMideaWord;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowGradientDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArtMideaEditorActivityTest {

    /**
     * JUnit makes a new test instance per method, so the list starts empty in every test.
     */
    private final Posts posts = new Posts();
    private ActivityController<ArtMideaEditorActivity> controller;
    private ArtMideaEditorActivity screen;

    public static class Posts {
        final List<MessageMideaEvent> events = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageMideaEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.writePhoto(AppMideaConstant.MAIN_PHOTO_PATH, 400, 300, Color.BLUE);
        // Registered before the screen starts so a post from Done is caught; tearDown unregisters
        // it so the default bus does not keep this instance across tests.
        EventBus.getDefault().register(posts);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posts);
        // controller stays null if a test failed before start().
        if (controller != null) controller.destroy();
        new File(AppMideaConstant.MAIN_PHOTO_PATH).delete();
    }

    @Test
    public void tabsEditTheArtWordAndDonePostsIt() throws Exception {
        ArtMideaWord word = new ArtMideaWord(R.drawable.emoji01);
        word.bgColor = Color.BLUE;
        word.bgAlpha = 100;
        word.borderColor = Color.YELLOW;
        start(word, false);
        ImageView art = screen.findViewById(R.id.imageArt);
        ImageView bg = screen.findViewById(R.id.imageBg);
        View panel = screen.findViewById(R.id.layoutColor);
        SeekBar slider = screen.findViewById(R.id.seekBar);
        TextView sliderName = screen.findViewById(R.id.tvNameSeekbar);

        assertEquals(R.drawable.emoji01, shadowOf(art.getDrawable()).getCreatedFromResId());
        // Expected art size: the 400 x 300 photo is fitted to the screen and the art's side is
        // half the fitted width. On an 800 x 1200 screen, scale = min(2, 4) = 2, the photo is 800
        // wide, and side = 400.
        float scale = Math.min(ScreenUtils.getScreenWidth() / 400f, ScreenUtils.getScreenHeight() / 300f);
        int side = (int) (400 * scale * 0.5f);
        assertEquals(side, art.getLayoutParams().width);
        assertEquals(side, bg.getLayoutParams().height);
        // A word with no text colour set is drawn white through SRC_ATOP, which keeps the image's
        // alpha and replaces its colour.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), art.getColorFilter());
        BackgroundDrawable fill = (BackgroundDrawable) bg.getBackground();
        BackgroundDrawable frame = (BackgroundDrawable) art.getBackground();
        assertEquals(Color.BLUE, fill.getBkgColor());
        assertEquals(100, fill.getAlpha());
        assertEquals(40f, fill.getCornerRadius(), 0.01f);
        assertEquals(Color.YELLOW, frameColor(frame));
        assertEquals(40f, frame.getCornerRadius(), 0.01f);
        // The colour panel stays hidden until a tab is chosen.
        assertEquals(View.GONE, panel.getVisibility());

        click(R.id.layoutTextColor);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(255, slider.getProgress());
        pickColor(5);
        // The exact progress a half-way touch gives is not fixed, so the value is read back rather
        // than assumed.
        slide(slider, 0.5f);
        int textAlpha = slider.getProgress();
        assertNotEquals(255, textAlpha);
        assertEquals(new PorterDuffColorFilter(color(5), PorterDuff.Mode.SRC_ATOP), art.getColorFilter());
        // Text alpha acts on two things at once: the art view as a 0..1 view alpha, and the frame
        // drawable as 0..255.
        assertEquals(textAlpha / 255f, art.getAlpha(), 0.001f);
        assertEquals(textAlpha, frame.getAlpha());

        click(R.id.layoutBackground);
        assertTrue(screen.findViewById(R.id.layoutBackground).isSelected());
        assertFalse(screen.findViewById(R.id.layoutTextColor).isSelected());
        // Switching tabs reloads the slider with the background alpha set before start.
        assertEquals(100, slider.getProgress());
        pickColor(20);
        slide(slider, 0.25f);
        assertEquals(color(20), fill.getBkgColor());
        assertEquals(slider.getProgress(), fill.getAlpha());
        // Moving the background slider leaves the text alpha untouched.
        assertEquals(textAlpha / 255f, art.getAlpha(), 0.001f);

        click(R.id.layoutBorder);
        assertEquals(screen.getString(R.string.border), sliderName.getText().toString());
        // Unlike the 0..255 alpha tabs, the border tab's slider runs to 400 and shows the radius,
        // 40 here.
        assertEquals(400, slider.getMax());
        assertEquals(40, slider.getProgress());
        pickColor(40);
        assertEquals(color(40), frameColor(frame));
        // The picker opens on the border colour, so OK keeps it.
        pickColor(0);
        // The latest alert dialog is the picker opened by the previous pick; if none were shown
        // this would be null and the line would throw.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color(40), frameColor(frame));
        slide(slider, 0.8f);
        int drawnRadius = slider.getProgress();
        // Drawn radius is the raw progress on both drawables; the posted word stores it divided by
        // 0.8, checked at the end.
        assertEquals(drawnRadius, frame.getCornerRadius(), 0.01f);
        assertEquals(drawnRadius, fill.getCornerRadius(), 0.01f);

        // Clicking the open tab again closes it: the panel hides and the tab is unselected.
        click(R.id.layoutBorder);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(screen.findViewById(R.id.layoutBorder).isSelected());
        // A radius past the alpha range survives a switch to an alpha tab and back.
        assertTrue(drawnRadius > 255);
        click(R.id.layoutTextColor);
        assertEquals(textAlpha, slider.getProgress());
        click(R.id.layoutBorder);
        // A difference of one is allowed because the radius goes through an int value stored on
        // the word and back to slider progress.
        assertEquals(drawnRadius, slider.getProgress(), 1);

        click(R.id.btnDone);
        assertTrue(screen.isFinishing());
        // Done posts exactly once.
        assertEquals(1, posts.events.size());
        assertEquals("ADD_ART_WORD", posts.events.get(0).action);
        ArtMideaWord posted = (ArtMideaWord) posts.events.get(0).object;
        assertEquals(R.drawable.emoji01, posted.resId);
        assertEquals(color(5), posted.textColor);
        assertEquals(textAlpha, posted.textAlpha);
        assertEquals(color(20), posted.bgColor);
        assertEquals(fill.getAlpha(), posted.bgAlpha);
        assertEquals(color(40), posted.borderColor);
        // For example, a drawn radius of 320 posts as (int) (320 / 0.8) = 400.
        assertEquals((int) (drawnRadius / 0.8f), posted.radius);
    }

    @Test
    public void doneInEditModePostsEditArtWord() throws Exception {
        start(new ArtMideaWord(R.drawable.emoji01), true);
        click(R.id.btnDone);
        assertTrue(screen.isFinishing());
        assertEquals(1, posts.events.size());
        // The action string is compared literally, mixed case included.
        assertEquals("Edit_ART_WORD", posts.events.get(0).action);
        assertEquals(R.drawable.emoji01, ((ArtMideaWord) posts.events.get(0).object).resId);
    }

    @Test
    public void backClosesWithoutPosting() throws Exception {
        start(new ArtMideaWord(R.drawable.emoji01), false);
        click(R.id.btnBack);
        assertTrue(screen.isFinishing());
        assertTrue(posts.events.isEmpty());
    }

    /**
     * setup() runs the lifecycle to resume; the photo is loaded off the main thread, so the loop
     * waits until it is shown.
     */
    private void start(ArtMideaWord word, boolean edit) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtMideaEditorActivity.class);
        intent.putExtra(ArtMideaEditorActivity.KEY_ART_WORD, word);
        intent.putExtra(ArtMideaEditorActivity.KEY_IS_EDIT, edit);
        controller = Robolectric.buildActivity(ArtMideaEditorActivity.class, intent).setup();
        screen = controller.get();
        ImageView photo = screen.findViewById(R.id.imageView);
        TestSupport.idleUntil("photo shown", () -> photo.getDrawable() != null);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not laid out, so positions such as
     * 20 and 40 need the scroll and an idle first.
     */
    private void pickColor(int position) {
        RecyclerView colors = screen.findViewById(R.id.rvColor);
        colors.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        colors.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The border is the stroke of the frame drawable; the width check pins it at 10 px.
     */
    private static int frameColor(BackgroundDrawable frame) {
        ShadowGradientDrawable shadow = shadowOf(frame);
        assertEquals(10, shadow.getStrokeWidth());
        return shadow.getStrokeColor();
    }

    /**
     * Colours are compared by palette index, parsed from the same string table the picker lists.
     */
    private static int color(int position) {
        return Color.parseColor(AppMideaConstant.COLLAGE_COLOR_BKG[position]);
    }

    private static void slide(SeekBar bar, float fraction) {
        // x is the fraction of the track between the paddings: width 500 with 20 px padding on
        // each side and fraction 0.5 gives 20 + 0.5 * 460 = 250. Down and up at one point set the
        // progress there.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
