/*
 * Base for activities: onCreate registers the instance with the default EventBus, lets subclasses
 * adjust the window, sets the layout from getActivityLayoutId, binds ButterKnife views, then calls
 * initialize; onDestroy undoes the registration and the binding.
 */
package com.zentarix.textoverphoto.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentarix.textoverphoto.utility.MessageMideaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void initialize(@Nullable Bundle savedInstanceState);

    protected abstract int getActivityLayoutId();

    Unbinder unbinder;

    /**
     * Runs before setContentView, which window-feature requests need; by default it hides the
     * title and goes full screen, and an override drops this unless it calls super.
     */
    protected void initBeforeSetContent(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initBeforeSetContent(savedInstanceState);
        setContentView(getActivityLayoutId());
        unbinder = ButterKnife.bind(this);
        initialize(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe()
    public void onMessageEvent(MessageMideaEvent event) {

    }
}
