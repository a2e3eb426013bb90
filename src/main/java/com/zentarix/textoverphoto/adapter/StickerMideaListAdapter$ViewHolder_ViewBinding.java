/*
 * Connects a sticker row's ViewHolder to its image view and later releases it. The constructor
 * finds R.id.ivItemSticker in the row view and stores it in the holder. unbind nulls that field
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

public class StickerMideaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StickerMideaListAdapter.ViewHolder target;

  @UiThread
  public StickerMideaListAdapter$ViewHolder_ViewBinding(StickerMideaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemSticker = Utils.findRequiredViewAsType(source, R.id.ivItemSticker, "field 'ivItemSticker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerMideaListAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemSticker = null;
  }
}
