/*
 * Ties SplashMideaActivity's progressBar field to its layout, and clears it again on unbind.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

/**
 * Binds the splash screen's progressBar. There are no click bindings.
 */
public class SplashMideaActivity_ViewBinding implements Unbinder {
  private SplashMideaActivity target;

  @UiThread
  public SplashMideaActivity_ViewBinding(SplashMideaActivity target) {
    // Binds against the window's decor view, which contains the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashMideaActivity_ViewBinding(SplashMideaActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ProgressBar with this id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashMideaActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the activity from holding the view after unbind.
    target.progressBar = null;
  }
}
