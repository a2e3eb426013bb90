/*
 * Connects an art-choice row's ViewHolder to its image view and later releases it. The constructor
 * finds R.id.ivItemChooseArt in the row view and stores it in the holder. unbind nulls that field
 * and the target.
 */
package com.zentarix.textoverphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class ChooseMideaArtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseMideaArtAdapter.ViewHolder target;

  @UiThread
  public ChooseMideaArtAdapter$ViewHolder_ViewBinding(ChooseMideaArtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemChooseArt = Utils.findRequiredViewAsType(source, R.id.ivItemChooseArt, "field 'ivItemChooseArt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMideaArtAdapter.ViewHolder target = this.target;
    // A repeated unbind sees a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemChooseArt = null;
  }
}
