/*
 * Connects MyMideaGalleryActivity to its layout. The constructor looks up rvMyGallery in the given
 * root view and stores it in the activity. It also sends back-button clicks through a debouncing
 * listener to onViewClick. unbind undoes both.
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

public class MyMideaGalleryActivity_ViewBinding implements Unbinder {
  private MyMideaGalleryActivity target;

  private View ivBackMyGalleryView;

  @UiThread
  public MyMideaGalleryActivity_ViewBinding(MyMideaGalleryActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMideaGalleryActivity_ViewBinding(final MyMideaGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.rvMyGallery = Utils.findRequiredViewAsType(source, R.id.rvMyGallery, "field 'rvMyGallery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBackMyGallery, "method 'onViewClick'");
    ivBackMyGalleryView = view;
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
    MyMideaGalleryActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyGallery = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivBackMyGalleryView.setOnClickListener(null);
    ivBackMyGalleryView = null;
  }
}
