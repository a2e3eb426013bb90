/*
 * Connects a gallery row's ViewHolder to its image view and later releases it. The constructor
 * finds R.id.imageViewGallery in the row view and stores it as ivMyGallery. unbind nulls that
 * field and the target.
 */
package com.zentarix.textoverphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class MyMideaGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMideaGalleryAdapter.ViewHolder target;

  @UiThread
  public MyMideaGalleryAdapter$ViewHolder_ViewBinding(MyMideaGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMyGallery = Utils.findRequiredViewAsType(source, R.id.imageViewGallery, "field 'ivMyGallery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMideaGalleryAdapter.ViewHolder target = this.target;
    // Calling unbind again after a successful unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyGallery = null;
  }
}
