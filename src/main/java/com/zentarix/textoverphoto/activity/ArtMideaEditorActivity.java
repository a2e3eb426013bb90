/*
 * Edits the colours, transparency and corner radius of one art word shown over the main photo,
 * then sends the result back through EventBus. The ArtMideaWord from the intent holds all the edit
 * state. Tab clicks choose which property (text, background or border) the colour list and seek
 * bar act on. Every change is written to that object and restyles the two BackgroundDrawables and
 * the art image at once. Glide loads the photo, which sets the preview size. Done posts the
 * changed word as an edit or an add, depending on KEY_IS_EDIT.
 */
package com.zentarix.textoverphoto.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.adapter.ColorMideaAdapter;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.customview.stickerpro.BackgroundDrawable;
import com.zentarix.textoverphoto.data.ArtMideaWord;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ArtMideaEditorActivity extends BaseActivity implements ColorMideaAdapter.ColorAdapterListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.imageArt)
    ImageView imageArt;

    @BindView(R.id.imageBg)
    ImageView imageBg;

    @BindView(R.id.rvColor)
    RecyclerView rvColor;

    @BindView(R.id.layoutColor)
    View layoutColor;

    @BindView(R.id.tvNameSeekbar)
    TextView tvNameSeekbar;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * Shared edit state: every colour, alpha and radius change is written here, and this same
     * object is posted on Done.
     */
    private ArtMideaWord artWord;
    private Bitmap originalBitmap;
    private ColorMideaAdapter colorAdapter;
    /**
     * The three tab views. setLayoutSelected keeps at most one of them selected.
     */
    private int[] listLayout = {R.id.layoutTextColor, R.id.layoutBackground, R.id.layoutBorder};
    /**
     * True only while the user drags the seek bar, so onProgressChanged ignores progress set by
     * code.
     */
    boolean isTouchSeebar;
    private final int MAX_TEXT_ALPHA = 255;
    private final int MAX_BG_ALPHA = 255;
    /**
     * Seek bar range for the drawn corner radius, which is the stored radius times borderScale.
     */
    private final int MAX_RADIUS = 400;
    /**
     * Starts as BACKGROUND, so colour taps made before any tab is chosen change the background.
     */
    private TypeColor typeColor = TypeColor.BACKGROUND;

    public static String KEY_IS_EDIT = "isEdit";
    public static String KEY_ART_WORD = "artWord";
    /**
     * backgroundDrawable fills imageBg behind the art; bgDrawableImage is the bordered background
     * of imageArt itself.
     */
    BackgroundDrawable backgroundDrawable = new BackgroundDrawable();
    BackgroundDrawable bgDrawableImage = new BackgroundDrawable();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_art_editor;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // Loads the photo fresh each time, skipping both caches, and asks for a 1000x1000 target
        // so a large photo is not decoded at full size.
        Glide.with(this).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .load(AppMideaConstant.MAIN_PHOTO_PATH)
                .apply(new RequestOptions().override(1000, 1000))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final @NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        originalBitmap = resource;
                        imageView.setImageBitmap(resource);

                        float scaleW = (float) ScreenUtils.getScreenWidth() / resource.getWidth();
                        float scaleH = (float) ScreenUtils.getScreenHeight() / resource.getHeight();
                        float scale = scaleW > scaleH ? scaleH : scaleW; //保证完整显示图片
                        float scaleFactor = 0.5f;
                        // The art preview is a square half as wide as the fitted photo. For
                        // example, a 1000x800 bitmap on a 1080x1920 screen gives scaleW 1.08,
                        // scaleH 2.4, scale 1.08 and w = 540.
                        int w = (int) (resource.getWidth() * scale * scaleFactor);

                        imageArt.getLayoutParams().width = w;
                        imageArt.getLayoutParams().height = w;
                        imageBg.getLayoutParams().width = w;
                        imageBg.getLayoutParams().height = w;

                        // Styling waits for the bitmap, so it runs after the preview size is set.
                        initBackgroundDrawable();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        artWord = getIntent().getParcelableExtra(KEY_ART_WORD);
        imageArt.setImageResource(artWord.resId);
        seekBar.setOnSeekBarChangeListener(this);
        initRecyclerViewColor();
    }

    /**
     * Factor between the stored radius and the radius that is drawn and shown on the seek bar. A
     * stored radius of 250 is drawn as 200.
     */
    private float borderScale = 0.8f;

    private void initBackgroundDrawable() {
        backgroundDrawable.setColor(artWord.bgColor);
        backgroundDrawable.setAlpha(artWord.bgAlpha);
        backgroundDrawable.setCornerRadius(artWord.radius * borderScale);
        imageBg.setBackground(backgroundDrawable);

        imageArt.setColorFilter(artWord.textColor);
        // Alpha 0–255 maps to a view alpha of 0–1, so 128 gives about 0.5.
        imageArt.setAlpha(artWord.textAlpha / 255.0f);

        bgDrawableImage.setCornerRadius(artWord.radius * borderScale);
        // A 10-pixel stroke in borderColor outlines the art. Its alpha follows textAlpha, not
        // bgAlpha.
        bgDrawableImage.setStroke(10, artWord.borderColor);
        bgDrawableImage.setAlpha(artWord.textAlpha);
        imageArt.setBackground(bgDrawableImage);
    }

    private void initRecyclerViewColor() {
        colorAdapter = new ColorMideaAdapter(this, this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvColor.setLayoutManager(layoutManager);
        rvColor.setAdapter(colorAdapter);
    }

    @OnClick({R.id.btnBack, R.id.btnDone, R.id.layoutTextColor, R.id.layoutBackground, R.id.layoutBorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnDone:
                // The extra defaults to false, so a caller that leaves it out gets an ADD_ART_WORD
                // event.
                if (getIntent().getBooleanExtra(KEY_IS_EDIT, false))
                    EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.EDIT_ART_WORD, artWord));
                else
                    EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.ADD_ART_WORD, artWord));
                finish();
                break;
            case R.id.layoutTextColor:
                setLayoutSelected(R.id.layoutTextColor);
                // Clicking the tab whose panel is already open hides the panel. In every other
                // case the panel shows for this tab, and the seek bar loads that tab's stored
                // value.
                if (typeColor == TypeColor.TEXT && layoutColor.getVisibility() == View.VISIBLE) {
                    layoutColor.setVisibility(View.GONE);
                } else {
                    tvNameSeekbar.setText(R.string.alpha);
                    typeColor = TypeColor.TEXT;
                    layoutColor.setVisibility(View.VISIBLE);
                    ((LinearLayoutManager) rvColor.getLayoutManager()).scrollToPositionWithOffset(0, 20);
                    seekBar.setMax(MAX_TEXT_ALPHA);
                    seekBar.setProgress(artWord.textAlpha);
                }
                break;
            case R.id.layoutBackground:
                setLayoutSelected(R.id.layoutBackground);
                if (typeColor == TypeColor.BACKGROUND && layoutColor.getVisibility() == View.VISIBLE) {
                    layoutColor.setVisibility(View.GONE);
                } else {
                    tvNameSeekbar.setText(R.string.alpha);
                    typeColor = TypeColor.BACKGROUND;
                    layoutColor.setVisibility(View.VISIBLE);
                    ((LinearLayoutManager) rvColor.getLayoutManager()).scrollToPositionWithOffset(0, 20);
                    seekBar.setMax(MAX_BG_ALPHA);
                    seekBar.setProgress(artWord.bgAlpha);
                }
                break;
            case R.id.layoutBorder:
                setLayoutSelected(R.id.layoutBorder);
                if (typeColor == TypeColor.BORDER && layoutColor.getVisibility() == View.VISIBLE) {
                    layoutColor.setVisibility(View.GONE);
                } else {
                    tvNameSeekbar.setText(R.string.border);
                    layoutColor.setVisibility(View.VISIBLE);
                    ((LinearLayoutManager) rvColor.getLayoutManager()).scrollToPositionWithOffset(0, 20);
                    typeColor = TypeColor.BORDER;
                    seekBar.setMax(MAX_RADIUS);
                    // Uses the scaled radius, so the bar position matches what is drawn.
                    seekBar.setProgress((int) (artWord.radius * borderScale));
                }
                break;
        }
    }

    /**
     * Toggles the clicked tab's selected state and clears the others. Clicking the open tab again
     * therefore deselects it, in step with the panel toggle in onViewClicked.
     */
    private void setLayoutSelected(int idSelected) {
        for (int i = 0; i < listLayout.length; i++) {
            if (idSelected == listLayout[i])
                if (findViewById(listLayout[i]).isSelected()) {
                    findViewById(listLayout[i]).setSelected(false);
                } else {
                    findViewById(listLayout[i]).setSelected(true);
                }
            else findViewById(listLayout[i]).setSelected(false);
        }
    }

    @Override
    public void onClickItemColor(String color) {
        // The list's "header" entry opens the full colour picker. Every other entry is a colour
        // string passed to Color.parseColor.
        if (color.equals("header")) openPickerDialog(this.typeColor);
        else changeColor(Color.parseColor(color));
    }

    private void openPickerDialog(TypeColor typeColor) {
        // TEXT starts the picker from the text colour, BORDER from the border colour, and
        // BACKGROUND from bgColor. A value of 0 is replaced by opaque black.
        int selectedColor = (typeColor == TypeColor.TEXT) ? artWord.textColor
                : (typeColor == TypeColor.BORDER) ? artWord.borderColor : artWord.bgColor;
        if (selectedColor == 0) {
            selectedColor = Color.parseColor("#000000");
        }
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, selectedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Cancel leaves the word unchanged. OK applies the picked colour to the current
                // tab, the same way a list tap does.
                changeColor(color);
            }
        });
        colorPickerDialog.show();
    }

    private void changeColor(int color) {
        // Each branch changes one field and sets its drawable on the view again so the preview
        // updates.
        if (typeColor == TypeColor.TEXT) {
            artWord.textColor = color;
            imageArt.setColorFilter(artWord.textColor);
            imageArt.setAlpha(artWord.textAlpha / 255.0f);
        } else if (typeColor == TypeColor.BACKGROUND) {
            artWord.bgColor = color;
            backgroundDrawable.setColor(color);
            imageBg.setBackground(backgroundDrawable);
        } else if (typeColor == TypeColor.BORDER) {
            artWord.borderColor = color;
            // The radius is applied again from the stored value along with the new stroke colour.
            bgDrawableImage.setCornerRadius(artWord.radius * borderScale);
            bgDrawableImage.setStroke(10, artWord.borderColor);
            imageArt.setBackground(bgDrawableImage);
        }
    }

    /**
     * Only TEXT and BACKGROUND carry an alpha, so in BORDER mode this method does nothing.
     */
    private void changeAlpha(int alpha) {
        if (typeColor == TypeColor.TEXT) {
            artWord.textAlpha = alpha;
            imageArt.setAlpha(artWord.textAlpha / 255.0f);
            // Text alpha also fades the bordered background, so the outline fades together with
            // the word.
            bgDrawableImage.setAlpha(artWord.textAlpha);
            imageArt.setBackground(bgDrawableImage);
        } else if (typeColor == TypeColor.BACKGROUND) {
            artWord.bgAlpha = alpha;
            backgroundDrawable.setAlpha(artWord.bgAlpha);
            imageBg.setBackground(backgroundDrawable);
        }
    }

//MARK: - SeekBar
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips progress set by setProgress when a tab opens, so only a drag edits the word.
        if (!isTouchSeebar) return;

        if (typeColor == TypeColor.TEXT) {
            changeAlpha(progress);
        } else if (typeColor == TypeColor.BACKGROUND) {
            changeAlpha(progress);
        } else if (typeColor == TypeColor.BORDER) {
            // Progress is the drawn radius. The stored value is progress divided by borderScale
            // and truncated, so progress 200 stores 250 and progress 201 stores 251.
            artWord.radius = (int) (progress / borderScale);
            // The background and the art's outline both take the same corner radius.
            backgroundDrawable.setCornerRadius(progress);
            imageBg.setBackground(backgroundDrawable);

            bgDrawableImage.setCornerRadius(progress);
            imageArt.setBackground(bgDrawableImage);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouchSeebar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTouchSeebar = false;
    }

    /**
     * Which property the colour list and the seek bar currently edit.
     */
    enum TypeColor {
        BACKGROUND, TEXT, BORDER
    }

}
