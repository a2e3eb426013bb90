/*
 * Binds GalleryActivity's two RecyclerViews and title from its layout and routes back-button
 * clicks to onViewClick; unbind clears them again. The one-argument constructor looks views up in
 * the activity window's decor view, and each required lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.zentarix.textoverphoto.activity.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ivBackSelectGallery;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.rclAlbum = Utils.findRequiredViewAsType(source, R.id.rclAlbum, "field 'rclAlbum'", RecyclerView.class);
    target.rclPhoto = Utils.findRequiredViewAsType(source, R.id.rclPhoto, "field 'rclPhoto'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackSelectGallery, "method 'onViewClick'");
    ivBackSelectGallery = view;
    // DebouncingOnClickListener drops further clicks that arrive before the pending one is
    // handled, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclAlbum = null;
    target.rclPhoto = null;
    target.tvTitle = null;

    ivBackSelectGallery.setOnClickListener(null);
    ivBackSelectGallery = null;
  }
}
