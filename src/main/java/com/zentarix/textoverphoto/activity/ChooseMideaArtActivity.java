/*
 * Shows art-word images bundled under the assets folder artword, grouped by subfolder, as a
 * horizontal list of category names above a two-column grid of the selected category's images.
 * initialize reads the category folders on a background thread, loads the first category's image
 * paths, then builds both adapters on the UI thread. Tapping a name loads that folder's paths on
 * demand and swaps them into the grid. Tapping an image posts its path over EventBus as an add or
 * edit action, chosen by an intent extra, and closes the screen.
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
import com.zentarix.textoverphoto.adapter.ChooseArtNameAdapter;
import com.zentarix.textoverphoto.adapter.ChooseMideaArtAdapter;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.data.CategoryMideaArtWord;
import com.zentarix.textoverphoto.utility.EventBusMideaAction;
import com.zentarix.textoverphoto.utility.MessageMideaEvent;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseMideaArtActivity extends BaseActivity implements ChooseArtNameAdapter.ChooseArtNameAdapterLisener, ChooseMideaArtAdapter.ChooseArtListener {
    /**
     * Intent extra read in onItemCLickArt. When it is absent the value is false, so the pick is
     * posted as an add.
     */
    public static String KEY_IS_EDIT = "isEdit";
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_choose_art;
    }
    @BindView(R.id.rvNameChooseArt)
    RecyclerView rvNameChooseArt;
    @BindView(R.id.rvChooseArt)
    RecyclerView rvChooseArt;

    ArrayList<CategoryMideaArtWord> listChooseArt = new ArrayList<>();
    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // Listing assets is I/O, so it runs off the UI thread. The views are touched only inside
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CategoryMideaArtWord> listArtWord = new ArrayList<>();
                try {
                    String[] listArt = getAssets().list("artword");
                    for (int i = 0; i < listArt.length; i++) {
                        CategoryMideaArtWord word = new CategoryMideaArtWord();
                        word.setArtWordName(listArt[i]);
                        listArtWord.add(word);
                    }
                    // Only the first category is filled now, because the grid shows it first.
                    // Other categories are loaded when their name is tapped.
                    CategoryMideaArtWord word = listArtWord.get(0);
                    updateListArtWord(word);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    LogUtils.e(ex.getMessage());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both adapters are set in this one UI-thread pass. A name click is also
                        // handled on the UI thread, so it cannot reach onClickChooseArtName before
                        // chooseArtAdapter exists.
                        LinearLayoutManager manager = new LinearLayoutManager(ChooseMideaArtActivity.this,LinearLayoutManager.HORIZONTAL,false);
                        ChooseArtNameAdapter adapter = new ChooseArtNameAdapter(ChooseMideaArtActivity.this,listArtWord,ChooseMideaArtActivity.this);
                        rvNameChooseArt.setLayoutManager(manager);
                        rvNameChooseArt.setAdapter(adapter);

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ChooseMideaArtActivity.this,2);
                        chooseArtAdapter = new ChooseMideaArtAdapter(ChooseMideaArtActivity.this,listArtWord.get(0).getListChooseArt(),ChooseMideaArtActivity.this);
                        rvChooseArt.setLayoutManager(gridLayoutManager);
                        rvChooseArt.setAdapter(chooseArtAdapter);
                    }
                });
            }
        }).start();
    }

    ChooseMideaArtAdapter chooseArtAdapter;
    /**
     * Fills a category's image paths from its asset subfolder. It returns at once if the list is
     * already non-empty, so a folder with entries is read only once, but an empty folder is listed
     * again on every call. For a category named neon holding a.png and b.png, the list becomes
     * artword/neon/a.png and artword/neon/b.png. If the listing fails, the error is printed and
     * the category is left unchanged.
     */
    private void updateListArtWord(CategoryMideaArtWord word){
        try {
            if (word.listArtWord != null && word.listArtWord.size() > 0)
                return;
            String[] listName = getAssets().list("artword/"+word.artWordName);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listName.length; i++)
                list.add("artword/"+word.artWordName+"/"+listName[i]);
            word.setlistArtWord(list);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
    @OnClick({R.id.btnBack})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onClickChooseArtName(CategoryMideaArtWord category) {
        // Reads the assets on the UI thread when the tapped category has not been loaded yet, then
        // hands its list to the grid adapter.
        updateListArtWord(category);
        chooseArtAdapter.setList(category.getListChooseArt());
    }

    @Override
    public void onItemCLickArt(String pathImage) {
        if (getIntent().getBooleanExtra(KEY_IS_EDIT,false)){
            // Both branches send the same path, and only the action value differs between them.
            EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.EDIT_ART_WORD,pathImage));
        }
        else
            EventBus.getDefault().post(new MessageMideaEvent(EventBusMideaAction.ADD_ART_WORD,pathImage));
        finish();
    }
}
