/*
 * Connects CropMideaActivity's cropper view and its back and done buttons to the inflated layout,
 * and undoes all of it in unbind. The one-argument constructor binds against the activity's decor
 * view. Both click listeners forward to onViewClick. unbind clears the field and both listeners,
 * and may run only once.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.zentarix.textoverphoto.R;

public class CropMideaActivity_ViewBinding implements Unbinder {
  private CropMideaActivity target;

  private View btnBackCropView;

  private View btnDoneCropView;

  @UiThread
  public CropMideaActivity_ViewBinding(CropMideaActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropMideaActivity_ViewBinding(final CropMideaActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming the field in the message, if the layout has no CropImageView with
    // this id.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btnBackCrop, "method 'onViewClick'");
    // Kept so unbind can detach the listener later.
    btnBackCropView = view;
    // Both buttons route to onViewClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDoneCrop, "method 'onViewClick'");
    btnDoneCropView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap on done does not start a
    // second save.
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
    CropMideaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;

    // The anonymous listeners capture the activity, so they are removed from the views here.
    btnBackCropView.setOnClickListener(null);
    btnBackCropView = null;
    btnDoneCropView.setOnClickListener(null);
    btnDoneCropView = null;
  }
}
