/*
 * Connects a color-swatch row's ViewHolder to its two image views and later releases them. The
 * constructor finds R.id.ivItemColor and R.id.ivItemColorFirst in the row view. unbind nulls both
 * fields and the target.
 */
package com.zentarix.textoverphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class ColorMideaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorMideaAdapter.ViewHolder target;

  @UiThread
  public ColorMideaAdapter$ViewHolder_ViewBinding(ColorMideaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemColor = Utils.findRequiredViewAsType(source, R.id.ivItemColor, "field 'ivItemColor'", ImageView.class);
    target.ivItemColorFirst = Utils.findRequiredViewAsType(source, R.id.ivItemColorFirst, "field 'ivItemColorFirst'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorMideaAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemColor = null;
    target.ivItemColorFirst = null;
  }
}
