/*
 * Shows a progress bar that fills from 0 to 100 one step every 30 ms, about three seconds. It then
 * opens HomeMideaActivity with IS_SHOW_ADS set to true and finishes. initialize posts the runnable
 * once, and each run reposts itself until progress reaches 100. onDestroy removes pending posts so
 * the loop stops if the screen closes early.
 */
package com.zentarix.textoverphoto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseActivity;

public class SplashMideaActivity extends BaseActivity {

    public static final String IS_SHOW_ADS = "isShowAds";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Each run either advances by one and reposts after 30 ms, or, at 100, launches home. 100
     * steps at 30 ms each is about 3 s.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progress < 100) {
                progress++;
                progressBar.setProgress(progress);
                handler.postDelayed(runnable, 30);
            } else {
                Intent intent = new Intent(SplashMideaActivity.this, HomeMideaActivity.class);
                intent.putExtra(IS_SHOW_ADS, true);
                startActivity(intent);
                finish();
            }
        }
    };
    /**
     * Created with the activity on the main thread, so the runnable touches progressBar on that
     * thread.
     */
    private Handler handler = new Handler();
    private int progress = 0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_splash;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // A delay of 0 queues the first step instead of running it inside initialize.
        handler.postDelayed(runnable, 0);
    }

    @Override
    protected void initBeforeSetContent(@Nullable Bundle savedInstanceState) {
        super.initBeforeSetContent(savedInstanceState);
         // requestWindowFeature must be called before the content view is set, so these flags
         // belong in this early hook, not in initialize.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending step from opening HomeMideaActivity after this screen is gone.
        handler.removeCallbacks(runnable);
    }
}
