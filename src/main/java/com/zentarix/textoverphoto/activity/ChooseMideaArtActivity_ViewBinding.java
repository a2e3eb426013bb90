/*
 * Binds the choose-art screen's two lists and wires its back button to onViewClick, keeping the
 * button so that unbind can detach it. unbind may run only once.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class ChooseMideaArtActivity_ViewBinding implements Unbinder {
  private ChooseMideaArtActivity target;

  private View viewBtnBack;

  @UiThread
  public ChooseMideaArtActivity_ViewBinding(ChooseMideaArtActivity target) {
    // Views are looked up from the window decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMideaArtActivity_ViewBinding(final ChooseMideaArtActivity target, View source) {
    this.target = target;

    View view;
    target.rvNameChooseArt = Utils.findRequiredViewAsType(source, R.id.rvNameChooseArt, "field 'rvNameChooseArt'", RecyclerView.class);
    target.rvChooseArt = Utils.findRequiredViewAsType(source, R.id.rvChooseArt, "field 'rvChooseArt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMideaArtActivity target = this.target;
    if (target == null) {
      // Guards against a second unbind, since the fields below would already be null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvNameChooseArt = null;
    target.rvChooseArt = null;

    // Clearing the listener stops the kept button from calling back into the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
