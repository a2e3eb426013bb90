/*
 * Connects StickersMideaActivity to its layout. The constructor looks up both RecyclerViews and
 * stores them in the activity's fields, and sends debounced clicks on btnBack to onViewClick.
 * unbind nulls those fields, detaches the listener and throws if called a second time.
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

public class StickersMideaActivity_ViewBinding implements Unbinder {
  private StickersMideaActivity target;

  private View btnBackView;

  @UiThread
  public StickersMideaActivity_ViewBinding(StickersMideaActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickersMideaActivity_ViewBinding(final StickersMideaActivity target, View source) {
    this.target = target;

    View view;
    target.rvSticker = Utils.findRequiredViewAsType(source, R.id.rvSticker, "field 'rvSticker'", RecyclerView.class);
    target.rvCategorySticker = Utils.findRequiredViewAsType(source, R.id.rvCategorySticker, "field 'rvCategorySticker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClick'");
    btnBackView = view;
    // Debouncing ignores repeat taps until the current click is handled, so one tap calls finish
    // once.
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
    // Copies target into a local so the field can be cleared before the views are released.
    StickersMideaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSticker = null;
    target.rvCategorySticker = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
