/*
 * Lets the user browse stickers: a horizontal row of ten categories above a three-column grid of
 * the current category's stickers. initialize builds the fixed category list and shows it through
 * CategoryMideaAdapter, with this activity as listener. It then starts the grid on the first
 * category. Tapping a category calls onClickCategory, which hands the new category to the same
 * grid adapter through setCategory. The back button closes the screen.
 */
package com.zentarix.textoverphoto.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.adapter.CategoryMideaAdapter;
import com.zentarix.textoverphoto.adapter.StickerMideaListAdapter;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.data.CategoryMidea;

import java.util.ArrayList;

public class StickersMideaActivity extends BaseActivity implements CategoryMideaAdapter.CategoryAdapterListener {
    /**
     * Filled once in initialize. The order sets the display order, and index 0 (Emoji) is the
     * first category the grid shows.
     */
    ArrayList<CategoryMidea> listcategory = new ArrayList<>();
    @BindView(R.id.rvSticker)
    RecyclerView rvSticker;
    @BindView(R.id.rvCategorySticker)
    RecyclerView rvCategorySticker;
    CategoryMideaAdapter categoryAdapter;
    StickerMideaListAdapter stickAdapter;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_stickers;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // Each entry takes the drawable named prefix plus "01" as its icon, a label, the prefix
        // itself and a count, here "emoji01", "Emoji", "emoji" and 60. getIdentifier returns 0 if
        // no drawable has that name.
        listcategory.add(new CategoryMidea(getResources().getIdentifier("emoji01", "drawable", getPackageName()), "Emoji", "emoji", 60));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("acess01", "drawable", getPackageName()), "Accessories", "acess", 33));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("cuteface01", "drawable", getPackageName()), "CuteFace", "cuteface", 33));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("awesome01", "drawable", getPackageName()), "Awesome", "awesome", 18));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("glitch01", "drawable", getPackageName()), "Glitch", "glitch", 21));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("neontext01", "drawable", getPackageName()), "Neon", "neontext", 24));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("textbox01", "drawable", getPackageName()), "TextBox", "textbox", 27));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("social01", "drawable", getPackageName()), "Social", "social", 12));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("hall01", "drawable", getPackageName()), "Halloween", "hall", 18));
        listcategory.add(new CategoryMidea(getResources().getIdentifier("xmas01", "drawable", getPackageName()), "Christmas", "xmas", 18));
        // The activity is passed twice: as the context and as the CategoryAdapterListener that
        // receives taps.
        categoryAdapter = new CategoryMideaAdapter(this, listcategory, this);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCategorySticker.setLayoutManager(llm);
        rvCategorySticker.setAdapter(categoryAdapter);
        // Relies on the list being non-empty; the ten adds above ensure that.
        stickAdapter = new StickerMideaListAdapter(this, listcategory.get(0));
        // Three sticker columns per row.
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        rvSticker.setLayoutManager(glm);
        rvSticker.setAdapter(stickAdapter);
    }
  

    @OnClick({R.id.btnBack})
    public void onViewClick(View view) {

        // Only btnBack is bound to this method, so a click here closes the screen.
        if (view.getId() == R.id.btnBack) {
            finish();
        }
    }

    /**
     * Keeps the same stickAdapter and only swaps its category, so the grid's layout manager and
     * adapter stay in place.
     */
    @Override
    public void onClickCategory(CategoryMidea category) {
        stickAdapter.setCategory(category);
    }
}
