/*
 * Drives the photo editing screen. A base image loaded from AppMideaConstant.MAIN_PHOTO_PATH sits
 * in an ImageView under a StickerView that holds text, art-word and drawable stickers, all inside
 * a ZoomLayout. Buttons, seek bars, the color, font and style lists and a color picker edit
 * whichever sticker stickerView reports as current, and the shared typeColor field decides which
 * property a color or the shared alpha bar changes. Other screens report back through
 * onMessageEvent, which reloads the photo or adds or edits a sticker. Flips and rotation are
 * stored as flags and reapplied to originalBitmap. Saving writes the sticker view to a PNG on a
 * worker thread, then shows an ad and the share screen.
 */
package com.zentarix.textoverphoto.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.activity.gallery.GalleryActivity;
import com.zentarix.textoverphoto.adapter.ColorMideaAdapter;
import com.zentarix.textoverphoto.adapter.FontMideaAdapter;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.customview.scaleimageview.OnZoomLayoutListener;
import com.zentarix.textoverphoto.customview.scaleimageview.ZoomLayout;
import com.zentarix.textoverphoto.customview.stickerpro.ArtWordSticker;
import com.zentarix.textoverphoto.customview.stickerpro.BackgroundDrawable;
import com.zentarix.textoverphoto.customview.stickerpro.BitmapStickerIcon;
import com.zentarix.textoverphoto.customview.stickerpro.DeleteIconEvent;
import com.zentarix.textoverphoto.customview.stickerpro.DrawableSticker;
import com.zentarix.textoverphoto.customview.stickerpro.FlipHorizontallyEvent;
import com.zentarix.textoverphoto.customview.stickerpro.ResetRotationEvent;
import com.zentarix.textoverphoto.customview.stickerpro.Sticker;
import com.zentarix.textoverphoto.customview.stickerpro.StickerIconEvent;
import com.zentarix.textoverphoto.customview.stickerpro.StickerView;
import com.zentarix.textoverphoto.customview.stickerpro.TextSticker;
import com.zentarix.textoverphoto.customview.stickerpro.ZoomIconEvent;
import com.zentarix.textoverphoto.data.ArtMideaWord;
import com.zentarix.textoverphoto.data.TextMideaData;
import com.zentarix.textoverphoto.styles.ManagerStyles;
import com.zentarix.textoverphoto.styles.Style;
import com.zentarix.textoverphoto.styles.StyleAdapter;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.DialogMideaUtil;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.zentarix.textoverphoto.utility.UpdateMideaSDCard;
import com.zentarix.textoverphoto.utility.admanager.InterstitialFbUtils;
import com.zentarix.textoverphoto.utility.admanager.InterstitialUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the listener for the color list, the font list, the style list and all six seek bars, so
 * each callback first checks which sticker type is current and, for the seek bars, which bar
 * fired.
 */
public class MainMideaActivity extends BaseActivity implements ColorMideaAdapter.ColorAdapterListener, FontMideaAdapter.FontAdapterListener, SeekBar.OnSeekBarChangeListener, StyleAdapter.StyleRandomAdapterLisener {


    /**
     * Extra keys sent to CropMideaActivity; IS_FLIP_H, IS_FLIP_V and KEY_DEGREE carry the current
     * flip flags and rotation so the crop screen receives the orientation the preview shows.
     */
    public static final String IS_FROM_MAIN = "isFromMain";
    public static final String IS_FLIP_H = "isFlipH";
    public static final String IS_FLIP_V = "isFlipV";
    public static final String KEY_DEGREE = "degree";
    @BindView(R.id.rvFont)
    RecyclerView rvFont;

    /**
     * Defaults used when a text sticker first gets a background in updateBorderUI; the alpha of 70
     * is on the 0..255 scale of seekBarBorderAlpha and the radius of 10 is on the 0..100 scale of
     * seekBarBorder.
     */
    private final int DEFAULT_BG_COLOR = Color.parseColor("#CAE7F5");
    private final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private final int DEFAULT_BG_ALPHA = 70;
    private final int DEFAULT_CORNNER_RADIUS = 10;

    /**
     * Maximum values given to the seek bars in initSeekBar. Progress values reach the stickers
     * unchanged, so these are also the largest alpha, corner radius and background width or height
     * a drag can set; seekBarSize is rescaled by changeSeekBarSize.
     */
    private final int BG_ALPHA_MAX = 255;
    private final int CONNER_RADIUS_MAX = 100;
    private final int TEXT_SIZE_MAX = 100;
    private final int BORDER_SIZE_MAX = 500;
    private final int ALPHA_TEXT_MAX = 255;

    @BindView(R.id.rvColor)
    RecyclerView rvColor;
    @BindView(R.id.layoutEditor)
    LinearLayout layoutEditor;
    @BindView(R.id.llEditorColor)
    LinearLayout llEditorColor;
    @BindView(R.id.seekBarBoderAlpha)
    SeekBar seekBarBorderAlpha;
    @BindView(R.id.seekBarBoder)
    SeekBar seekBarBorder;
    @BindView(R.id.seekBarBoderWidth)
    SeekBar seekBarBorderWidth;
    @BindView(R.id.seekBarBoderHeight)
    SeekBar seekBarBorderHeight;
    @BindView(R.id.seekBarSize)
    SeekBar seekBarSize;

    @BindView(R.id.viewBorderBackground)
    View viewBorderBackground;
    @BindView(R.id.viewShadow)
    View viewShadow;
    @BindView(R.id.viewStroke)
    View viewStroke;
    /**
     * Shared between text-color alpha and the three art-word modes; its max and progress are reset
     * whenever the mode changes, by the llAddtextColor case and by showLayoutArtTool.
     */
    @BindView(R.id.seekBarAlphaText)
    SeekBar seekBarAlphaText;
    @BindView(R.id.tvNameSeekbar)
    TextView tvNameSeekbar;
    private ColorMideaAdapter colorAdapter;
    private FontMideaAdapter fontAdapter;
    @BindView(R.id.edAddText)
    EditText edAddText;
    @BindView(R.id.layoutEditTextTool)
    LinearLayout layoutEditTextTool;
    @BindView(R.id.layoutEditPhotoTool)
    LinearLayout layoutEditPhotoTool;
    @BindView(R.id.stickerView)
    StickerView stickerView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.llEdit)
    LinearLayout layoutMainMenu;
    @BindView(R.id.layoutInputText)
    View layoutInputText;
    @BindView(R.id.layoutZoom)
    ZoomLayout layoutZoom;
    @BindView(R.id.layoutEditArtTool)
    LinearLayout layoutEditArtTool;
    @BindView(R.id.txtStyleStroke)
    TextView txtStyleStroke;
    @BindView(R.id.txtStyleShadow)
    TextView txtStyleShadow;
    @BindView(R.id.layoutChooseArt)
    LinearLayout layoutChooseArt;
    @BindView(R.id.rvStyleRandom)
    RecyclerView rvTyleRandom;

    private Dialog dialogSaveImage;
    /**
     * The bitmap as Glide delivered it, left untransformed so updateBitmap can rebuild the preview
     * from it; null until the first load completes.
     */
    private Bitmap originalBitmap;
    /**
     * Orientation state applied by updateBitmap and passed to the crop screen. degrees only takes
     * 0, -90, -180 or -270, cycled by the rotate button, and loadImage resets all three.
     */
    private boolean isFlipH;
    private boolean isFlipV;
    private int degrees = 0;
    /**
     * Icon sets swapped onto stickerView by showStickerTools: drawable stickers get the flip icon,
     * every other sticker type gets the edit icon in that entry instead.
     */
    public List<BitmapStickerIcon> listIconSticker = new ArrayList<>();
    public List<BitmapStickerIcon> listIconText = new ArrayList<>();
    /**
     * True after editTextSticker opens the text screen for the current sticker, so the returned
     * text replaces that sticker's text; the add-text buttons set it false so the result becomes a
     * new sticker.
     */
    private boolean isEdittingText;

    /**
     * Styles from ManagerStyles, shown in rvTyleRandom and also indexed directly by the
     * styleRandom button.
     */
    private ArrayList<Style> listTyleRandom = new ArrayList<>();
    private StyleAdapter styleRandomAdapter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_edit;
    }

    /**
     * Dismissing here and in onStop keeps the wait dialog from staying attached once the activity
     * leaves the screen. saveImage shows the dialog but never dismisses it, so this is what hides
     * it after the share screen opens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != dialogSaveImage && dialogSaveImage.isShowing()) {
            dialogSaveImage.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != dialogSaveImage && dialogSaveImage.isShowing()) {
            dialogSaveImage.dismiss();
        }
    }

    /**
     * Creates the wait dialog first because saveImage relies on it, then starts the image load.
     * initRecyclerViewTyle must run before any styleRandom click because it fills listTyleRandom,
     * and initSeekBar sets every max before attaching listeners.
     */
    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        dialogSaveImage = DialogMideaUtil.createDialog(MainMideaActivity.this, getResources().getString(R.string.message_wait));
        loadImage();
        initStickerView();
        initRecyclerViewFont();
        initRecyclerViewColor();
        initSeekBar();
        initRecyclerViewTyle();
        initZoomLayout();
    }

    /**
     * Fills listTyleRandom from ManagerStyles and shows it as a horizontal list; its clicks come
     * back through onClickItemSTyle.
     */
    private void initRecyclerViewTyle() {
        ManagerStyles manager = new ManagerStyles(MainMideaActivity.this);
        listTyleRandom = manager.getStylesArrayList();
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        styleRandomAdapter = new StyleAdapter(MainMideaActivity.this, listTyleRandom, this);
        rvTyleRandom.setLayoutManager(layout);
        rvTyleRandom.setAdapter(styleRandomAdapter);
    }

    private void initZoomLayout() {
        layoutZoom.setListener(new OnZoomLayoutListener() {
            @Override
            public void onScale(float factor) {
                LogUtils.e("SCALE FACTOR X: " + factor);
            }

            @Override
            public void onScaleFinished(float scaleFactor) {
                LogUtils.e("onScaleFinished: " + scaleFactor);
            }

            // A touch on the zoom layout closes every edit panel. It hides both tool rows, passes
            // 0 to showLayout and setSelectedBackground so all panels close and all tabs deselect,
            // and hides the sticker border and icons.
            @Override
            public void onTouchDown() {
                LogUtils.e("onTouchDown");
                layoutEditTextTool.setVisibility(View.INVISIBLE);
                layoutEditArtTool.setVisibility(View.INVISIBLE);
                showLayout(0);
                setShowSickerIcon(false);
                setSelectedBackground(0);
            }

            // Keeps stickerView informed of the current zoom factor; unScalePhotoMain sets it back
            // to 1.0 when the layout is reset, so both values stay equal.
            @Override
            public void onZoomLayoutScale(float zoomScale) {
                stickerView.setZoomLayoutScale(zoomScale);
            }

            @Override
            public void onTouchUp() {
            }
        });
    }

    /**
     * Posts the reset so it runs on the UI thread after pending layout work, then sets the sticker
     * view's zoom factor back to 1.0 to match the reset ZoomLayout. loadImage calls it so a newly
     * loaded photo starts unzoomed.
     */
    private void unScalePhotoMain(){
        layoutZoom.post(new Runnable() {
            @Override
            public void run() {
                layoutZoom.reset();
                stickerView.setZoomLayoutScale(1.0f);
            }
        });
    }

    private void initRecyclerViewColor() {
        colorAdapter = new ColorMideaAdapter(this, this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvColor.setLayoutManager(layoutManager);
        rvColor.setAdapter(colorAdapter);
    }

    /**
     * Lists the file names under the assets folder font and hands them to FontMideaAdapter. A
     * GridLayoutManager with a span of 1 in vertical orientation lays them out as a single column,
     * and font picks arrive as a Typeface through onClickItemFont.
     */
    private void initRecyclerViewFont() {

        List<String> listFont = Arrays.asList(getListFont());
        fontAdapter = new FontMideaAdapter(this, listFont, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvFont.setLayoutManager(layoutManager);
        rvFont.setAdapter(fontAdapter);
        fontAdapter.setTextFont(listFont);

    }

    /**
     * All six bars share this activity as listener, so onProgressChanged tells them apart by view
     * id.
     */
    private void initSeekBar() {
        seekBarBorderAlpha.setMax(BG_ALPHA_MAX);
        seekBarBorder.setMax(CONNER_RADIUS_MAX);
        seekBarSize.setMax(TEXT_SIZE_MAX);
        seekBarBorderHeight.setMax(BORDER_SIZE_MAX);
        seekBarBorderWidth.setMax(BORDER_SIZE_MAX);
        seekBarAlphaText.setMax(ALPHA_TEXT_MAX);

        seekBarBorderAlpha.setOnSeekBarChangeListener(this);
        seekBarBorder.setOnSeekBarChangeListener(this);
        seekBarBorderHeight.setOnSeekBarChangeListener(this);
        seekBarBorderWidth.setOnSeekBarChangeListener(this);
        seekBarSize.setOnSeekBarChangeListener(this);
        seekBarAlphaText.setOnSeekBarChangeListener(this);
    }


    /**
     * Builds the corner icons of the sticker view and the listener that switches icon sets and
     * tool rows as stickers are added, tapped or deleted. The view starts with listIconSticker,
     * unlocked and constrained.
     */
    private void initStickerView() {

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_sticker_delete),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_scale),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_sticker_flip),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon resetcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_reset_rotation),

                2);
        resetcon.setIconEvent(new ResetRotationEvent());

        // What the edit icon does depends on the current sticker: a text sticker reopens the text
        // screen through editTextSticker, and anything else is treated as an art word and opens
        // ChooseMideaArtActivity in edit mode.
        BitmapStickerIcon editIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_edit),
                1);
        editIcon.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionDown(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    editTextSticker();
                } else {

                    // The cast relies on listIconText being set only for non-drawable stickers,
                    // which in this activity are the text and art-word stickers.
                    ArtWordSticker artSticker = (ArtWordSticker) stickerView.getCurrentSticker();
                    Intent i = new Intent(MainMideaActivity.this, ChooseMideaArtActivity.class);
                    i.putExtra(ChooseMideaArtActivity.KEY_IS_EDIT, true);
                    ActivityUtils.startActivity(i);
                }
            }
        });

        // Both lists hold the delete, zoom and reset-rotation icons in the same entries; only the
        // third entry differs, flip for drawable stickers and edit for text and art words.
        listIconSticker = Arrays.asList(deleteIcon, zoomIcon, flipIcon, resetcon);
        listIconText = Arrays.asList(deleteIcon, zoomIcon, editIcon, resetcon);


        stickerView.setIcons(listIconSticker);
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                LogUtils.d("onStickerAdded");
                showStickerTools(sticker);
            }

            // Chooses the icon set by sticker type; it runs on add and on every touch down, so the
            // set follows the sticker that was last touched or added.
            private void showStickerTools(Sticker sticker) {
                if (sticker instanceof DrawableSticker) {
                    stickerView.setIcons(listIconSticker);
                } else {
                    stickerView.setIcons(listIconText);
                }
            }

            // Tapping a text sticker shows the text tool row and closes any open sub panel; any
            // other sticker that is not an art word only hides the text tools.
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                LogUtils.d("onStickerClicked");

                if (sticker instanceof TextSticker) {
                    layoutEditTextTool.setVisibility(View.VISIBLE);
                    layoutEditArtTool.setVisibility(View.GONE);
                    layoutEditPhotoTool.setVisibility(View.GONE);
                    showLayout(0);
                } else if (sticker instanceof ArtWordSticker) {
                    // A tap on an art word opens its tool row; nothing else shows that row.
                    showLayoutArtTool();
                } else {
                    layoutEditTextTool.setVisibility(View.INVISIBLE);
                }
            }

            // Deleting any sticker closes both tool rows and every sub panel, which would
            // otherwise keep editing a sticker that is gone.
            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                LogUtils.d("onStickerDeleted");
                layoutEditTextTool.setVisibility(View.INVISIBLE);
                layoutEditArtTool.setVisibility(View.INVISIBLE);
                showLayout(0);
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                LogUtils.d("onStickerDragFinished");
            }

            // Touch down switches the icon set and turns the border and icons back on, undoing the
            // hiding done by the zoom layout's onTouchDown.
            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                LogUtils.d("onStickerTouchedDown");
                showStickerTools(sticker);

                setShowSickerIcon(true);
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                LogUtils.d("onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                LogUtils.d("onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

                LogUtils.d("onDoubleTapped: double tap will be with two click");

            }
        });
    }

    private void updateBitmap() {
        // Always rebuilds from the untouched originalBitmap, so flips and rotation are applied
        // once from the source instead of stacking on an already transformed image. originalBitmap
        // is only set once the Glide callback in loadImage has run; until then nothing is drawn.
        Bitmap bitmapCopy = originalBitmap == null ? null : originalBitmap.copy(originalBitmap.getConfig(), true);
        // The flips are posted before the rotation, so the image is mirrored first and then
        // turned; for example isFlipH with degrees -90 mirrors left to right and then rotates a
        // quarter turn counterclockwise.
        Matrix matrix = new Matrix();
        if (isFlipH) {
            matrix.postScale(-1, 1);
        }
        if (isFlipV) {
            matrix.postScale(1, -1);
        }
        matrix.postRotate(degrees);

        if (bitmapCopy != null) {
            // createBitmap applies the matrix with filtering and returns a bitmap sized to the
            // transformed bounds, so a 90 degree turn swaps width and height.
            imageView.setImageBitmap(Bitmap.createBitmap(bitmapCopy, 0, 0, bitmapCopy.getWidth(), bitmapCopy.getHeight(), matrix, true));
        }
    }

    /**
     * Resets zoom and orientation before loading because the new image is shown untransformed and
     * the flags must match it. Both Glide caches are skipped so a changed file at the same path is
     * read again on each RELOAD_MAIN_PHOTO event, and the override asks for a bitmap sized to fit
     * 1000 by 1000.
     */
    private void loadImage() {
        unScalePhotoMain();
        isFlipH = false;
        isFlipV = false;
        degrees = 0;
        Glide.with(MainMideaActivity.this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(AppMideaConstant.MAIN_PHOTO_PATH)
                .apply(new RequestOptions().override(1000, 1000))
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    // The bitmap is stored as originalBitmap before being shown; a flip or rotate
                    // pressed before this callback has nothing to draw.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        originalBitmap = resource;
                        imageView.setImageBitmap(resource);
                    }
                });

    }


    /**
     * One handler for every button on the screen; the switch on the view id routes each button to
     * its panel, its sticker edit or its navigation.
     */
    @OnClick({R.id.btnBack, R.id.btnDone, R.id.layoutEditor, R.id.layoutCrop, R.id.layoutFilter
            , R.id.layoutReplace, R.id.layoutFlipH, R.id.layoutFlipV, R.id.layoutRotate
            , R.id.layoutText, R.id.layoutSticker, R.id.btnBackAddText, R.id.btnDoneAddText
            , R.id.llAddtextFont, R.id.llAddtextSize, R.id.llAddtextColor, R.id.llAddtextBorder, R.id.llAddtextStyle, R.id.llAddtextEdit, R.id.llAddtextAdd,
            R.id.styleDefault, R.id.styleItalic, R.id.styleStrike, R.id.styleBold, R.id.styleNormal, R.id.styleUnderline, R.id.styleRandom,
            R.id.viewBorderBackground, R.id.viewShadow, R.id.viewStroke
            , R.id.gravityLeft, R.id.gravityCenter, R.id.gravityRight
            , R.id.ivStrokeUp, R.id.ivStrokeDown, R.id.ivShadowUp, R.id.ivShadowDown, R.id.layoutChooseArt,
            R.id.layoutTextColor, R.id.layoutBackground, R.id.layoutBorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab buttons toggle their highlight and their panel together; tapping an open tab
            // again closes both because setSelectedBackground and showLayout each toggle a
            // matching id.
            case R.id.llAddtextFont:
                setSelectedBackground(R.id.llAddtextFont);
                showLayout(R.id.llEditorFont);
                break;
            case R.id.llAddtextBorder:
                setSelectedBackground(R.id.llAddtextBorder);
                showLayout(R.id.llEditorBorder);
                updateBorderUI();
                break;
            // Switches the shared alpha bar back to text-color mode, restoring the 255 max that an
            // art mode may have changed, and loads the text paint's alpha into it.
            case R.id.llAddtextColor:
                typeColor = TypeColor.COLOR_TEXT;
                seekBarAlphaText.setMax(ALPHA_TEXT_MAX);
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    seekBarAlphaText.setProgress(textSticker.getTextPaint().getAlpha());
                }

                setSelectedBackground(R.id.llAddtextColor);
                showLayout(R.id.llEditorColor);
                break;
            case R.id.llAddtextSize:
                setSelectedBackground(R.id.llAddtextSize);
                showLayout(R.id.llEditorSize);

                // Shows the sticker's real text size as progress; when the bar is dragged,
                // changeSeekBarSize scales progress by 90/100 to get the size applied.
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    seekBarSize.setProgress((int) textSticker.getRealTextSize());
                }

                break;
            case R.id.llAddtextStyle:
                setSelectedBackground(R.id.llAddtextStyle);
                showLayout(R.id.llEditorStyle);
                updateStyleUI();
                break;
            case R.id.llAddtextEdit:
                setSelectedBackground(0);
                editTextSticker();
                break;
            // Clears stroke and shadow on the sticker, passing the current stroke swatch color,
            // then resets both counters to 0 and both swatches to their default colors so the
            // panel matches the sticker.
            case R.id.styleDefault:
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.clearStroke(((ColorDrawable) viewStroke.getBackground()).getColor());
                    txtStyleStroke.setText("0");
                    viewStroke.setBackgroundColor(getResources().getColor(R.color.color_default_stroke));

                    textSticker.clearShadowLayer();
                    txtStyleShadow.setText("0");
                    viewShadow.setBackgroundColor(getResources().getColor(R.color.color_default_shadow));
                    stickerView.invalidate();
                }
                break;
            // The paint is set from the old flag before the flag is toggled: with getItalic false
            // the skew becomes -0.25, leaning the text to the right, and the flag then becomes
            // true.
            case R.id.styleItalic:
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    if (!textSticker.getItalic()) {
                        textSticker.getTextPaint().setTextSkewX(-0.25f);
                    } else {
                        textSticker.getTextPaint().setTextSkewX(0);
                    }
                    stickerView.invalidate();
                    textSticker.setItalic(!textSticker.getItalic());
                }
                break;
            // Strike, bold and underline follow the same order: the paint gets the negated flag,
            // then the stored flag is flipped so the two agree.
            case R.id.styleStrike:
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.getTextPaint().setStrikeThruText(!textSticker.getStrike());
                    stickerView.invalidate();
                    textSticker.setStrike(!textSticker.getStrike());
                }
                break;
            case R.id.styleBold:
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.getTextPaint().setFakeBoldText(!textSticker.getBold());
                    stickerView.invalidate();
                    textSticker.setBold(!textSticker.getBold());
                }
                break;
            // Turns all four styles off in both the paint and the stored flags; stroke and shadow
            // are left as they are.
            case R.id.styleNormal:
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.getTextPaint().setFakeBoldText(false);
                    textSticker.getTextPaint().setTextSkewX(0);
                    textSticker.getTextPaint().setUnderlineText(false);
                    textSticker.getTextPaint().setStrikeThruText(false);
                    textSticker.setBold(false);
                    textSticker.setItalic(false);
                    textSticker.setUnderline(false);
                    textSticker.setStrike(false);
                    stickerView.invalidate();
                }
                break;
            case R.id.styleUnderline:
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.getTextPaint().setUnderlineText(!textSticker.getUnderline());
                    stickerView.invalidate();
                    textSticker.setUnderline(!textSticker.getUnderline());
                }
                break;
            // nextInt((18 - 0) + 1) returns 0..18, so the pick is one of the first 19 styles and
            // listTyleRandom has to hold at least that many.
            case R.id.styleRandom:

                Random r = new Random();
                int min = 0;
                int max = 18;
                int random = r.nextInt((max - min) + 1) + min;

                Style style = listTyleRandom.get(random);
                setStyle(style);
                break;

            // Each swatch sets typeColor before opening the picker so onOk knows which property
            // the chosen color is for; the picker starts from the swatch's current color.
            case R.id.viewBorderBackground:
                typeColor = TypeColor.BG_TEXT;
                openPickerDialog(((ColorDrawable) viewBorderBackground.getBackground()).getColor());
                break;
            case R.id.viewStroke:
                typeColor = TypeColor.STROKE_TEXT;
                openPickerDialog(((ColorDrawable) viewStroke.getBackground()).getColor());
                break;
            case R.id.viewShadow:
                typeColor = TypeColor.SHADOW_TEXT;
                openPickerDialog(((ColorDrawable) viewShadow.getBackground()).getColor());
                break;
            // The counter text holds the stroke width: getStrokeValue parses it, the value is
            // raised by one and written back, so "3" becomes 4. The width goes to the sticker with
            // the swatch color and the text's own color, and resizeText plus replace refit the
            // sticker.
            case R.id.ivStrokeUp:

                int increasStroke = getStrokeValue() + 1;
                txtStyleStroke.setText(String.valueOf(increasStroke));
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.setStroke(increasStroke
                            , ((ColorDrawable) viewStroke.getBackground()).getColor()
                            , textSticker.getTextPaint().getColor())
                            .resizeText();

                    stickerView.replace(textSticker);
                    stickerView.invalidate();
                }
                break;
            // Lowering stops at 0: with the counter at 0 nothing changes, otherwise the counter
            // and the sticker drop by one together.
            case R.id.ivStrokeDown:

                int currentStroke = getStrokeValue();
                if (currentStroke > 0) {
                    currentStroke = currentStroke - 1;
                    txtStyleStroke.setText(String.valueOf(currentStroke));
                    if (isValidTextSticker()) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        textSticker.setStroke(currentStroke
                                , ((ColorDrawable) viewStroke.getBackground()).getColor()
                                , textSticker.getTextPaint().getColor())
                                .resizeText();

                        stickerView.replace(textSticker);
                        stickerView.invalidate();
                    }
                }

                break;

            // The same value goes to all three numeric shadow arguments, so a counter of 2 passes
            // 2 for each; the color comes from the shadow swatch. Lowering below 0 is refused as
            // it is for stroke.
            case R.id.ivShadowUp:

                int increasShadow = getShadowValue() + 1;
                txtStyleShadow.setText(String.valueOf(increasShadow));
                if (isValidTextSticker()) {
                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    textSticker.setShadowLayer(increasShadow
                            , increasShadow
                            , increasShadow, ((ColorDrawable) viewShadow.getBackground()).getColor());
                    stickerView.invalidate();
                }
                break;
            case R.id.ivShadowDown:
                int currentShadow = getShadowValue();
                if (currentShadow > 0) {
                    currentShadow = currentShadow - 1;
                    txtStyleShadow.setText(String.valueOf(currentShadow));
                    if (isValidTextSticker()) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        textSticker.setShadowLayer(currentShadow
                                , currentShadow
                                , currentShadow, ((ColorDrawable) viewShadow.getBackground()).getColor());
                        stickerView.invalidate();
                    }
                }

                break;
            // ALIGN_NORMAL and ALIGN_OPPOSITE are the start and end of the text direction, so they
            // show as left and right for left-to-right text.
            case R.id.gravityLeft:
                setGravityText(Layout.Alignment.ALIGN_NORMAL);
                break;
            case R.id.gravityCenter:
                setGravityText(Layout.Alignment.ALIGN_CENTER);
                break;
            case R.id.gravityRight:
                setGravityText(Layout.Alignment.ALIGN_OPPOSITE);
                break;
            case R.id.layoutChooseArt:
                Intent intentStart = new Intent(this, ChooseMideaArtActivity.class);
                startActivity(intentStart);
                break;
            // The three art tabs only store which property the color list and alpha bar will edit;
            // showLayoutArtTool reads typeColor to highlight the tab and set the bar's range and
            // position.
            case R.id.layoutTextColor:
                typeColor = TypeColor.TEXT_ART;
                showLayoutArtTool();
                break;
            case R.id.layoutBackground:
                typeColor = TypeColor.BG_ART;
                showLayoutArtTool();
                break;
            case R.id.layoutBorder:
                typeColor = TypeColor.BORDER_ART;
                showLayoutArtTool();
                break;
            // Toggles the photo tool row and keeps the editor button's highlight in step with its
            // visibility.
            case R.id.layoutEditor:
                if (layoutEditPhotoTool.getVisibility() == View.GONE) {
                    layoutEditPhotoTool.setVisibility(View.VISIBLE);
                    selectEditTool(true);
                } else {
                    layoutEditPhotoTool.setVisibility(View.GONE);
                    selectEditTool(false);
                }
                break;

            // The crop screen gets the current orientation because flips and rotation here only
            // change the preview bitmap built by updateBitmap.
            case R.id.layoutCrop:

                Intent intent = new Intent(MainMideaActivity.this, CropMideaActivity.class);
                intent.putExtra(IS_FROM_MAIN, true);
                intent.putExtra(IS_FLIP_H, isFlipH);
                intent.putExtra(IS_FLIP_V, isFlipV);
                intent.putExtra(KEY_DEGREE, degrees);

                startActivity(intent);
                break;
            case R.id.layoutFilter:
                startActivity(new Intent(MainMideaActivity.this, FilterMideaActivity.class));
                break;
            case R.id.layoutReplace:
                Intent galleryIntent = new Intent(MainMideaActivity.this, GalleryActivity.class);
                galleryIntent.putExtra(GalleryActivity.KEY_REPLACE, true);
                startActivity(galleryIntent);
                break;
            // Each flip toggles its flag and rebuilds the preview from originalBitmap; flipping
            // the same axis twice gives back the original.
            case R.id.layoutFlipH:
                isFlipH = !isFlipH;
                updateBitmap();
                break;
            case R.id.layoutFlipV:
                isFlipV = !isFlipV;
                updateBitmap();
                break;
            // Steps counterclockwise by 90 through 0, -90, -180, -270; at -270 the check fails, so
            // the next press returns to 0 rather than -360.
            case R.id.layoutRotate:
                if (degrees > -270) {
                    degrees = degrees - 90;
                } else {
                    degrees = 0;
                }
                updateBitmap();
                break;
            // Clearing isEdittingText and the tab highlights makes the text returned from
            // AddMideaTextActivity create a new sticker instead of editing the current one.
            case R.id.layoutText:
            case R.id.llAddtextAdd:
                setSelectedBackground(0);
                isEdittingText = false;
                ActivityUtils.startActivity(AddMideaTextActivity.class);
                break;
            case R.id.layoutSticker:
                startActivity(new Intent(MainMideaActivity.this, StickersMideaActivity.class));
                break;
            // Both back buttons go through onBackPressed so panels close one layer at a time.
            case R.id.btnBackAddText:
                onBackPressed();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            // Empty input is refused with a toast. Otherwise the input panel closes, the text
            // tools open, and the text either replaces the current sticker's text while an edit is
            // in progress or becomes a new sticker; getLineCount gives the line count used to size
            // the background.
            case R.id.btnDoneAddText:
                if (edAddText.getText().toString().equals("")) {
                    ToastUtils.showLong(getString(R.string.toast_done_add_text));
                } else {
                    layoutInputText.setVisibility(View.GONE);
                    layoutEditTextTool.setVisibility(View.VISIBLE);
                    layoutEditPhotoTool.setVisibility(View.GONE);
                    selectEditTool(false);
                    KeyboardUtils.hideSoftInput(edAddText);

                    if (isEdittingText && stickerView != null && stickerView.getCurrentSticker() != null) {
                        updateTextToSticker(edAddText.getText().toString(), edAddText.getLineCount());
                    } else {
                        addTextSticker(edAddText.getText().toString(), edAddText.getLineCount());
                    }
                }

                break;
            case R.id.btnDone:
                saveImage();
                break;

        }
    }

    /**
     * Highlights only the art tab whose id matches and clears the other two.
     */
    private void setArtToolSelected(int layoutId) {
        for (int i = 0; i < listArtLayout.length; i++) {
            if (layoutId == listArtLayout[i]) {
                findViewById(listArtLayout[i]).setSelected(true);
            } else {
                findViewById(listArtLayout[i]).setSelected(false);
            }
        }
    }

    /**
     * Reads the counter text as an int; empty or non-numeric text falls back to 0, so the up and
     * down buttons work before updateStyleUI has filled the counters.
     */
    private int getShadowValue() {
        try {
            return Integer.parseInt(txtStyleShadow.getText().toString());
        } catch (Exception e) {
        }

        return 0;
    }

    private int getStrokeValue() {
        try {
            return Integer.parseInt(txtStyleStroke.getText().toString());
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Toggles the highlight of the matching id and clears every other entry in
     * listLayoutBackground. An id not in the list, such as 0, clears them all, and findViewById is
     * then never called with that id.
     */
    public void setSelectedBackground(int layoutId) {
        for (int i = 0; i < listLayoutBackground.length; i++) {
            if (layoutId == listLayoutBackground[i]) {
                if (findViewById(layoutId).isSelected()) {
                    findViewById(layoutId).setSelected(false);
                } else {
                    findViewById(layoutId).setSelected(true);
                }
            } else {
                findViewById(listLayoutBackground[i]).setSelected(false);
            }
        }
    }

    /**
     * Copies the sticker's stroke width and shadow value into the counters as truncated ints, so
     * 2.7 shows as 2. A stored color of 0, which also equals Color.TRANSPARENT, counts as unset
     * and the swatch shows the default color.
     */
    private void updateStyleUI() {
        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            txtStyleStroke.setText((int) textSticker.getStrokeWidth() + "");
            txtStyleShadow.setText((int) textSticker.getShadowDxDy() + "");
            if (textSticker.getStrokeColor() != 0) {
                viewStroke.setBackgroundColor(textSticker.getStrokeColor());
            } else {
                viewStroke.setBackgroundColor(getResources().getColor(R.color.color_default_stroke));
            }

            if (textSticker.getShadowColor() != 0) {
                viewShadow.setBackgroundColor(textSticker.getShadowColor());
            } else {
                viewShadow.setBackgroundColor(getResources().getColor(R.color.color_default_shadow));
            }
        }
    }

    /**
     * Marks an edit in progress and sends the sticker's text to AddMideaTextActivity; the answer
     * arrives as an ADD_OR_EDIT_TEXT event, which updateTextToSticker applies to the sticker that
     * is still current.
     */
    private void editTextSticker() {
        if (isValidTextSticker()) {
            isEdittingText = true;
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();

            TextMideaData textMideaData = new TextMideaData(textSticker.getText().toString(), 1);
            Intent intent = new Intent(MainMideaActivity.this, AddMideaTextActivity.class);
            intent.putExtra(AddMideaTextActivity.KEY_TEXT_DATA, textMideaData);
            startActivity(intent);
        }
    }

    /**
     * Shows the wait dialog, then writes the sticker view to a PNG named with the current time in
     * milliseconds on a new thread so the UI thread is not blocked. Back on the UI thread it shows
     * the first interstitial if it can, otherwise starts that one loading and shows the second;
     * both listeners open the share screen when the ad closes.
     */
    private void saveImage() {
        if (dialogSaveImage != null && !dialogSaveImage.isShowing()) {
            dialogSaveImage.show();
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(AppMideaConstant.FOLDER_PATH + "/TextToPhotos_" + TimeUtils.getNowMills() + ".png");
                stickerView.save(file);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (InterstitialFbUtils.getInstance().canShowInterstitialAd()) {
                            InterstitialFbUtils.getInstance().showInterstitialAd(new InterstitialFbUtils.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    goToShareActivity(file);
                                }
                            });
                        } else {
                            InterstitialFbUtils.getInstance().loadInterstitialAd();
                            InterstitialUtils.getInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    goToShareActivity(file);
                                }
                            });
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * Registers the file with the gallery through UpdateMideaSDCard, then passes the File itself,
     * which is Serializable, to ShareMideaActivity together with the isShowAds flag.
     */
    private void goToShareActivity(File file) {
        UpdateMideaSDCard.addPhotoToGallery(MainMideaActivity.this, file.getAbsolutePath());
        Intent intent = new Intent(MainMideaActivity.this, ShareMideaActivity.class);
        intent.putExtra(ShareMideaActivity.KEY_FILE, file);
        intent.putExtra("isShowAds", true);
        startActivity(intent);
    }

    /**
     * Changes alignment only for a text sticker; resizeText refits the text to the new alignment
     * before the redraw.
     */
    private void setGravityText(Layout.Alignment alignment) {
        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            textSticker.setTextAlign(alignment);
            textSticker.resizeText();
            stickerView.invalidate();
        }


    }

    /**
     * Opening the border panel gives a text sticker a default background if it has none:
     * sticker-sized, alpha 70, radius 10, default color. The swatch and four bars are then loaded
     * from it; these setProgress calls are not written back because onProgressChanged ignores
     * changes while isTouchSeebar is false, and SeekBar clamps values above a bar's max.
     */
    private void updateBorderUI() {

        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            BackgroundDrawable backgroundDrawable = textSticker.getBackgroundDrawable();
            if (null == backgroundDrawable) {
                backgroundDrawable = new BackgroundDrawable();
                backgroundDrawable.setSize(textSticker.getWidth(), textSticker.getHeight());
                backgroundDrawable.setAlpha(DEFAULT_BG_ALPHA);
                backgroundDrawable.setCornerRadius(DEFAULT_CORNNER_RADIUS);
                backgroundDrawable.setColor(DEFAULT_BG_COLOR);

                textSticker.setBackgroundDrawable(backgroundDrawable);
                stickerView.invalidate();

            }

            viewBorderBackground.setBackgroundColor(backgroundDrawable.getBkgColor());
            seekBarBorderAlpha.setProgress(backgroundDrawable.getAlpha());
            seekBarBorder.setProgress((int) backgroundDrawable.getCornerRadius());
            seekBarBorderWidth.setProgress(textSticker.getWidth());
            seekBarBorderHeight.setProgress(textSticker.getHeight());
        }
    }

    /**
     * Only changes made during a drag are applied; isTouchSeebar is true between
     * onStartTrackingTouch and onStopTrackingTouch, which filters out the setProgress calls the
     * panels make when they open.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.e("onProgressChanged = isTouchSeebar: " + isTouchSeebar);
        if (!isTouchSeebar) {
            return;
        }

        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            // A sticker without a background gets a new one in the default color, attached only by
            // the branches that call setBackgroundDrawable. Its size is set to the sticker's width
            // and height before the switch so each branch starts from the current size.
            BackgroundDrawable backgroundDrawable = textSticker.getBackgroundDrawable();
            if (null == backgroundDrawable) {
                backgroundDrawable = new BackgroundDrawable();
                backgroundDrawable.setColor(DEFAULT_BG_COLOR);
            }
            backgroundDrawable.setSize(textSticker.getWidth(), textSticker.getHeight());
            switch (seekBar.getId()) {
                case R.id.seekBarBoder:
                    backgroundDrawable.setCornerRadius(progress);
                    textSticker.setBackgroundDrawable(backgroundDrawable);
                    stickerView.invalidate();

                    break;
                case R.id.seekBarBoderAlpha:
                    backgroundDrawable.setAlpha(progress);
                    textSticker.setBackgroundDrawable(backgroundDrawable);
                    stickerView.invalidate();

                    break;
                // The width and height bars replace one dimension with the progress and keep the
                // other, then resizeText refits the text inside; width 300 on a sticker 120 high
                // gives a 300 by 120 background.
                case R.id.seekBarBoderWidth:
                    backgroundDrawable.setSize(progress, textSticker.getHeight());
                    textSticker.setBackgroundDrawable(backgroundDrawable).resizeText();
                    stickerView.invalidate();

                    break;
                case R.id.seekBarBoderHeight:
                    backgroundDrawable.setSize(textSticker.getWidth(), progress);
                    textSticker.setBackgroundDrawable(backgroundDrawable).resizeText();
                    stickerView.invalidate();
                    break;
                case R.id.seekBarSize:
                    changeSeekBarSize(progress);
                    break;
                // The bar changes text alpha only in text-color mode; with any other typeColor the
                // text is left untouched.
                case R.id.seekBarAlphaText:
                    if (typeColor == TypeColor.COLOR_TEXT) {
                        textSticker.setAlpha(progress);
                        stickerView.invalidate();
                    }
                    break;
            }

        } else if (stickerView != null && stickerView.getCurrentSticker() instanceof ArtWordSticker) {

            // For an art word the shared bar means text alpha, background alpha or border radius
            // depending on typeColor, matching the range showLayoutArtTool gave it; updateArtWord
            // pushes the word back to the sticker after any bar moves.
            ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
            ArtMideaWord wordArt = sticker.getArtWord();
            if (seekBar.getId() == R.id.seekBarAlphaText) {
                if (typeColor == TypeColor.TEXT_ART) {
                    wordArt.textAlpha = progress;
                } else if (typeColor == TypeColor.BG_ART) {
                    wordArt.bgAlpha = progress;
                } else if (typeColor == TypeColor.BORDER_ART) {
                    wordArt.radius = progress;
                }
            }

            updateArtWord(wordArt);
        }

    }

    /**
     * Maps progress 0..100 to a text size of 0..90 using integer math and a floor of 10: progress
     * 50 gives 45, progress 5 gives 4, which becomes 10, and progress 100 gives 90.
     */
    private void changeSeekBarSize(int progress) {

        int textSize = progress * 90 / 100;
        if (textSize < 10) textSize = 10;

        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            String text = textSticker.getText().toString();
            int line = textSticker.getLine();
            // Measures the text at the new size to derive the background: width is the text width
            // plus 20 divided by the line count, height is the line height times the line count
            // plus 20. A run 300 wide and 40 high on 2 lines gives 160 by 100.
            Paint paint = new Paint();

            paint.setTypeface(textSticker.getTypeface());
            paint.setTextSize(textSize);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            int width = (bounds.width() + 20) / line;
            int height = bounds.height() * line + 20;

            BackgroundDrawable backgroundDrawable = textSticker.getBackgroundDrawable();
            if (backgroundDrawable == null) {
                backgroundDrawable = new BackgroundDrawable();
            }
            // Height can only grow: a background already taller than the computed height keeps its
            // height, while the width always takes the computed value.
            int backgroundHeight = backgroundDrawable.getHeight() > height ? backgroundDrawable.getHeight() : height;

            backgroundDrawable.setSize(width, backgroundHeight);
            textSticker.setBackgroundDrawableFirst(backgroundDrawable)
                    .setMaxTextSize(textSize).resizeText();

            stickerView.replace(textSticker);
        }
    }

    /**
     * Set only while the user is dragging a bar; onProgressChanged reads it to ignore changes made
     * from code.
     */
    boolean isTouchSeebar = false;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        LogUtils.e("onStartTrackingTouch");

        isTouchSeebar = true;

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.e("onStopTrackingTouch");
        isTouchSeebar = false;

    }

    /**
     * Opens the picker at initColor. On OK the color goes to the property named by typeColor, but
     * only when the current sticker is the kind that mode edits; otherwise the color is dropped.
     * Cancel changes nothing.
     */
    private void openPickerDialog(int initColor) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(MainMideaActivity.this
                , initColor
                , true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // The background takes the picked color, while its alpha and corner radius are
                // read from the two border bars, so their current positions are reapplied at the
                // same time.
                if (typeColor == TypeColor.BG_TEXT) {
                    if (isValidTextSticker()) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        viewBorderBackground.setBackgroundColor(color);
                        BackgroundDrawable backgroundDrawable = textSticker.getBackgroundDrawable();
                        if (null == backgroundDrawable) {
                            backgroundDrawable = new BackgroundDrawable();
                            backgroundDrawable.setSize(textSticker.getWidth(), textSticker.getHeight());
                        }
                        backgroundDrawable.setColor(color);
                        backgroundDrawable.setAlpha(seekBarBorderAlpha.getProgress());
                        backgroundDrawable.setCornerRadius(seekBarBorder.getProgress());
                        textSticker.setBackgroundDrawable(backgroundDrawable);

                        stickerView.invalidate();
                    }
                } else if (typeColor == TypeColor.STROKE_TEXT) {
                    // Stroke and shadow keep their current width or value and change only their
                    // color; the swatch is updated as well so later up and down presses reuse the
                    // new color.
                    if (isValidTextSticker()) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        viewStroke.setBackgroundColor(color);

                        textSticker.setStroke(textSticker.getStrokeWidth(), color, textSticker.getTextPaint().getColor()).resizeText();
                        stickerView.invalidate();

                    }
                } else if (typeColor == TypeColor.SHADOW_TEXT) {
                    if (isValidTextSticker()) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        viewShadow.setBackgroundColor(color);
                        textSticker.setShadowLayer(textSticker.getShadowDxDy(), textSticker.getShadowDxDy(), textSticker.getShadowDxDy(), color);

                        stickerView.invalidate();
                    }
                } else if (typeColor == TypeColor.COLOR_TEXT) {
                    if (isValidTextSticker()) {
                        TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                        textSticker.setTextColor(color).resizeText();
                        stickerView.replace(textSticker);
                    }
                } else if (typeColor == TypeColor.TEXT_ART) {
                    // In the art-word modes the color is written straight into the ArtMideaWord
                    // field for that mode, and updateArtWord pushes the word back to the sticker.
                    if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                        ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                        sticker.getArtWord().textColor = color;
                        updateArtWord(sticker.getArtWord());
                    }
                } else if (typeColor == TypeColor.BG_ART) {
                    if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                        ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                        sticker.getArtWord().bgColor = color;
                        updateArtWord(sticker.getArtWord());
                    }
                } else if (typeColor == TypeColor.BORDER_ART) {
                    if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                        ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                        sticker.getArtWord().borderColor = color;
                        updateArtWord(sticker.getArtWord());
                    }
                }
            }
        });
        colorPickerDialog.show();
    }

    /**
     * Returns the file names in the assets folder font, or null when the folder cannot be listed;
     * addTextSticker uses the first name as the default font, so at least one font has to exist
     * there.
     */
    private String[] getListFont() {

        try {
            return getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Target of the shared color list, color picker and alpha bar: the first four values edit text
     * stickers and the last three edit art words.
     */
    enum TypeColor {
        BG_TEXT, STROKE_TEXT, SHADOW_TEXT, COLOR_TEXT, BG_ART, TEXT_ART, BORDER_ART
    }

    /**
     * Null until a color tab or swatch sets it; showLayoutArtTool replaces any value outside the
     * three art modes with TEXT_ART.
     */
    private TypeColor typeColor;

    /**
     * Sub panels that showLayout keeps to at most one open and that isShowSubMenu closes on back.
     */
    int[] listLayout = new int[]{R.id.layoutInputText, R.id.llEditorFont, R.id.llEditorSize, R.id.llEditorColor, R.id.llEditorBorder, R.id.llEditorStyle};

    /**
     * Art-mode tabs highlighted one at a time by setArtToolSelected.
     */
    int[] listArtLayout = new int[]{R.id.layoutTextColor, R.id.layoutBackground, R.id.layoutBorder};

    /**
     * Tabs whose highlight setSelectedBackground keeps to at most one at a time.
     */
    int[] listLayoutBackground = new int[]{R.id.layoutFlipH, R.id.layoutFlipV, R.id.layoutRotate, R.id.llAddtextFont, R.id.llAddtextSize, R.id.llAddtextColor, R.id.llAddtextBorder, R.id.llAddtextStyle};

    /**
     * Toggles the visibility of the matching panel and hides all the others, so at most one stays
     * visible; passing 0 or any unlisted id hides them all.
     */
    private void showLayout(int layoutId) {
        for (int i = 0; i < listLayout.length; i++) {
            if (listLayout[i] == layoutId) {
                if (findViewById(layoutId).getVisibility() == View.GONE) {
                    findViewById(layoutId).setVisibility(View.VISIBLE);
                } else {
                    findViewById(layoutId).setVisibility(View.GONE);
                }
            } else {
                findViewById(listLayout[i]).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the first visible panel and reports true, or reports false when none is open;
     * onBackPressed relies on this to close an open panel before it reaches the tool rows.
     */
    private boolean isShowSubMenu() {
        for (int i = 0; i < listLayout.length; i++) {
            if (findViewById(listLayout[i]).getVisibility() == View.VISIBLE) {
                findViewById(listLayout[i]).setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the editor button's highlight in step with the photo tool row.
     */
    private void selectEditTool(boolean isSelect) {
        findViewById(R.id.layoutEditor).setSelected(isSelect);
    }

    private void addTextSticker(String text, int line) {
        setShowSickerIcon(true);

        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + getListFont()[0]);
        textPaint.setTypeface(typeface);
        float textSize = 35;
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int width = (bounds.width() + 20) / line;
        int height = bounds.height() * line + 20;

        BackgroundDrawable drawable = new BackgroundDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(width, height);
        drawable.setBounds(new Rect(5, 5, 5, 5));
        TextSticker textSticker = new TextSticker(getApplicationContext(), drawable);
        textSticker.setText(text);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setMaxTextSize(textSize);
        textSticker.setTextColor(DEFAULT_TEXT_COLOR);
        textSticker.setLine(line);
        textSticker.resizeText();
        textSticker.getTextPaint().setTypeface(typeface);
        textSticker.resizeText();
        stickerView.addSticker(textSticker);
    }

    /**
     * Measures the new text with the sticker's own typeface and real size and resizes its
     * background as addTextSticker does, creating a background if it has none. The existing
     * sticker object is updated and replaced in the view rather than a new one being added.
     */
    private void updateTextToSticker(CharSequence text, int line) {

        if (!isValidTextSticker()) return;

        TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();

        Paint textPaint = new Paint();
        textPaint.setTypeface(sticker.getTypeface());
        textPaint.setTextSize(sticker.getRealTextSize());


        Rect bounds = new Rect();
        textPaint.getTextBounds(text.toString(), 0, text.length(), bounds);
        int width = (bounds.width() + 20) / line;
        int height = bounds.height() * line + 20;

        BackgroundDrawable drawable = sticker.getBackgroundDrawable();
        if (drawable == null) {
            drawable = new BackgroundDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setBounds(new Rect(5, 5, 5, 5));
        }
        drawable.setSize(width, height);
        sticker.setBackgroundDrawableFirst(drawable).setText(text).setLine(line).resizeText();
        stickerView.replace(sticker);
    }

    /**
     * Dispatches on the event action, and the object's type depends on that action: an int
     * drawable id for ADD_STICKER, an asset path String for ADD_ART_WORD and EDIT_ART_WORD, and
     * TextMideaData for ADD_OR_EDIT_TEXT.
     */
    @Override
    public void onMessageEvent(MessageMideaEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if (messageEvent.action.equals(EventBusMideaAction.RELOAD_MAIN_PHOTO)) {
            loadImage();
        } else if (messageEvent.action.equals(EventBusMideaAction.ADD_STICKER)) {
            int drawableResId = (int) messageEvent.object;
            addSticker(drawableResId);
        } else if (messageEvent.action.equals(EventBusMideaAction.ADD_ART_WORD)) {
            String path = (String) messageEvent.object;
            addArtWord(path);
        } else if (messageEvent.action.equals(EventBusMideaAction.EDIT_ART_WORD)) {
            // Swaps the current art word's drawable for the new asset while keeping its
            // ArtMideaWord settings: SRC_ATOP tints the drawn pixels with the word's text color
            // and the word's alpha is reapplied. If the asset cannot be opened, the sticker stays
            // as it was.
            if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                ArtMideaWord wordArt = sticker.getArtWord();
                String itemPath = (String) messageEvent.object;

                Drawable drawable;
                int color = wordArt.textColor;
                try (InputStream inputStream = getAssets().open(itemPath)) {
                    // load image as Drawable
                    drawable = Drawable.createFromStream(inputStream, null);

                } catch (IOException e) {
                    return;
                }

                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                drawable.setAlpha(wordArt.textAlpha);
                sticker.setArtWord(wordArt);
                sticker.setDrawable(drawable);
                stickerView.replace(sticker);
            }
        } else if (messageEvent.action.equals(EventBusMideaAction.ADD_OR_EDIT_TEXT)) {
            // Same flow as the done button of the input panel: the text tools open, and the text
            // edits the current sticker while an edit is in progress or becomes a new sticker.
            layoutInputText.setVisibility(View.GONE);
            layoutEditTextTool.setVisibility(View.VISIBLE);
            layoutEditPhotoTool.setVisibility(View.GONE);
            selectEditTool(false);


            TextMideaData data = (TextMideaData) messageEvent.object;
            if (isEdittingText && stickerView != null && stickerView.getCurrentSticker() != null) {
                updateTextToSticker(data.text, data.lineCount);
            } else {
                addTextSticker(data.text, data.lineCount);
            }
        }

    }

    /**
     * Adds a new art-word sticker from an asset path with default ArtMideaWord settings; an asset
     * that cannot be read adds nothing.
     */
    private void addArtWord(String path) {
        Drawable drawable;
        try (InputStream inputStream = getAssets().open(path)) {
            // load image as Drawable
            drawable = Drawable.createFromStream(inputStream, null);

        } catch (IOException e) {
            return;
        }
        ArtMideaWord wordArt = new ArtMideaWord();
        ArtWordSticker sticker = new ArtWordSticker(wordArt, drawable);
        stickerView.addSticker(sticker);
    }

    /**
     * Closes every text and photo panel, opens the art tool row with the color list, and turns on
     * the border and icons. Text color is the default mode when none is chosen yet. The shared bar
     * then gets the range and value for the mode, so border mode gives max 150 and the word's
     * radius; this setProgress is not written back because no drag is in progress.
     */
    private void showLayoutArtTool() {
        showLayout(0);
        setSelectedBackground(0);

        layoutInputText.setVisibility(View.GONE);
        layoutEditTextTool.setVisibility(View.GONE);
        layoutEditPhotoTool.setVisibility(View.GONE);
        layoutEditArtTool.setVisibility(View.VISIBLE);
        llEditorColor.setVisibility(View.VISIBLE);

        setShowSickerIcon(true);

        selectEditTool(false);

        if (typeColor != TypeColor.TEXT_ART && typeColor != TypeColor.BG_ART && typeColor != TypeColor.BORDER_ART) {
            typeColor = TypeColor.TEXT_ART;
        }

        switch (typeColor) {

            case TEXT_ART:
                setArtToolSelected(R.id.layoutTextColor);
                tvNameSeekbar.setText(R.string.alpha);
                seekBarAlphaText.setMax(MAX_TEXT_ALPHA);
                if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                    ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                    seekBarAlphaText.setProgress(sticker.getArtWord().textAlpha);
                }
                break;
            case BG_ART:
                setArtToolSelected(R.id.layoutBackground);
                tvNameSeekbar.setText(R.string.alpha);
                seekBarAlphaText.setMax(MAX_BG_ALPHA);
                if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                    ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                    seekBarAlphaText.setProgress(sticker.getArtWord().bgAlpha);
                }
                break;
            case BORDER_ART:
                setArtToolSelected(R.id.layoutBorder);
                tvNameSeekbar.setText(R.string.border);
                seekBarAlphaText.setMax(MAX_RADIUS);
                if (null != stickerView && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
                    ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
                    seekBarAlphaText.setProgress(sticker.getArtWord().radius);
                }
                break;


        }

    }

    /**
     * Ranges of the shared bar in the three art modes: 0..255 for text and background alpha and
     * 0..150 for the border radius.
     */
    private final int MAX_TEXT_ALPHA = 255;
    private final int MAX_BG_ALPHA = 255;
    private final int MAX_RADIUS = 150;

    /**
     * Expects the current sticker to be an art word, which every caller checks first; replace
     * hands the updated sticker back to the view.
     */
    private void updateArtWord(ArtMideaWord wordArt) {
        ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
        sticker.setArtWord(wordArt);
        stickerView.replace(sticker);

    }

    /**
     * Adds a drawable sticker from a resource id with the border and icons showing.
     */
    private void addSticker(int drawableResId) {
        setShowSickerIcon(true);

        Drawable drawable = ContextCompat.getDrawable(this, drawableResId);
        DrawableSticker sticker = new DrawableSticker(drawable);
        stickerView.addSticker(sticker);
    }

    /**
     * Closes one layer per press in this order: the input panel, the photo tool row, an open sub
     * panel, the text tool row, the art tool row. Only when all of them are closed does it ask
     * whether to save, discard or stay.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideSoftInput(this);
        if (layoutInputText.getVisibility() == View.VISIBLE) {
            layoutInputText.setVisibility(View.GONE);
        } else if (layoutEditPhotoTool.getVisibility() == View.VISIBLE) {
            layoutEditPhotoTool.setVisibility(View.GONE);
            selectEditTool(false);
        } else if (!isShowSubMenu()) {
            if (layoutEditTextTool.getVisibility() == View.VISIBLE) {
                layoutEditTextTool.setVisibility(View.GONE);
                setShowSickerIcon(false);

            } else if (layoutEditArtTool.getVisibility() == View.VISIBLE) {
                layoutEditArtTool.setVisibility(View.GONE);
                setShowSickerIcon(false);
            } else {
                showDialogConfirm();
            }
        }

    }

    /**
     * Save takes the same path as the done button; discard shows an interstitial and finishes when
     * it closes; the neutral button only dismisses the dialog.
     */
    private void showDialogConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.message_dialog_confirm);
        builder.setPositiveButton(R.string.button_save_dialogconfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveImage();
            }
        });
        builder.setNegativeButton(R.string.button_discard_dialogconfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InterstitialUtils.getInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
            }
        });
        builder.setNeutralButton(R.string.button_cancel_dialogconfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Border and icons are toggled together and the view is redrawn so the change shows at once.
     */
    private void setShowSickerIcon(boolean show) {
        if (stickerView != null) {
            stickerView.setShowBorder(show);
            stickerView.setShowIcons(show);
            stickerView.invalidate();
        }
    }

    /**
     * The list's "header" entry opens the picker instead of naming a color, and every other entry
     * is a string passed to Color.parseColor. For a text sticker, onOk applies the picker result
     * according to typeColor, which the color tab sets to COLOR_TEXT; for an art word the color
     * goes to the field selected by typeColor.
     */
    @Override
    public void onClickItemColor(String color) {
        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            if (color.equals("header")) {
                openPickerDialog(textSticker.getTextPaint().getColor());
            } else {
                if (isValidTextSticker()) {
                    textSticker.setTextColor(Color.parseColor(color)).resizeText();
                    stickerView.replace(textSticker);
                }

            }
        } else if (stickerView != null && stickerView.getCurrentSticker() instanceof ArtWordSticker) {
            ArtWordSticker sticker = (ArtWordSticker) stickerView.getCurrentSticker();
            if (color.equals("header")) {
                // The picker starts from the art word's color for the active art mode.
                ArtMideaWord word = sticker.getArtWord();
                openPickerDialog(typeColor == TypeColor.BG_ART ? word.bgColor
                        : typeColor == TypeColor.BORDER_ART ? word.borderColor : word.textColor);
            } else {

                ArtMideaWord wordArt = sticker.getArtWord();
                if (typeColor == TypeColor.TEXT_ART) {
                    wordArt.textColor = Color.parseColor(color);
                } else if (typeColor == TypeColor.BG_ART) {
                    wordArt.bgColor = Color.parseColor(color);
                } else if (typeColor == TypeColor.BORDER_ART) {
                    wordArt.borderColor = Color.parseColor(color);
                }
                updateArtWord(sticker.getArtWord());
            }
        }

    }

    /**
     * instanceof is false for null, so this also covers having no current sticker.
     */
    private boolean isValidTextSticker() {
        return stickerView != null && stickerView.getCurrentSticker() instanceof TextSticker;
    }

    /**
     * After the typeface changes, the paint's bold, underline and strike flags, and the italic
     * skew when it is set, are reapplied from the sticker's stored style flags.
     */
    @Override
    public void onClickItemFont(Typeface tf) {
        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();

            textSticker.setTypeface(tf).resizeText();
            stickerView.replace(textSticker);

            if (textSticker.getItalic()) {
                textSticker.getTextPaint().setTextSkewX(-0.25f);
            }

            textSticker.getTextPaint().setFakeBoldText(textSticker.getBold());
            textSticker.getTextPaint().setUnderlineText(textSticker.getUnderline());
            textSticker.getTextPaint().setStrikeThruText(textSticker.getStrike());
        }
    }

    @Override
    public void onClickItemSTyle(Style style) {
        setStyle(style);
    }

    /**
     * Applies a preset's stroke, shadow and text color to the current text sticker if there is
     * one. The swatches and counters are updated either way, so later stroke or shadow edits start
     * from the preset's values.
     */
    public void setStyle(Style style) {
        if (isValidTextSticker()) {
            TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
            textSticker.setStroke(style.getStrokeWidth(), style.getStrokeColor(), style.getTextColor());
            textSticker.setShadowLayer(style.getShadowDxDy(), style.getShadowDxDy(), style.getShadowDxDy(), style.getShadowColor());
            textSticker.resizeText();
            stickerView.replace(textSticker);
        }
        viewStroke.setBackgroundColor(style.getStrokeColor());
        viewShadow.setBackgroundColor(style.getShadowColor());
        txtStyleStroke.setText(String.valueOf(style.getStrokeWidth()));
        txtStyleShadow.setText(String.valueOf(style.getShadowDxDy()));
    }


}
