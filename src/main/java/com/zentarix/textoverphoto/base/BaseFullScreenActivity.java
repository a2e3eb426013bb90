/*
 * Activity base that runs BaseActivity's pre-content window setup, hiding the title and requesting
 * full screen, then applies the same two requests once more.
 */
package com.zentarix.textoverphoto.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public abstract class BaseFullScreenActivity extends BaseActivity {

    @Override
    protected void initBeforeSetContent(@Nullable Bundle savedInstanceState) {
        super.initBeforeSetContent(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
