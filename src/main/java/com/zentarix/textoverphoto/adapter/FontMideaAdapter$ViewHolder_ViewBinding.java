/*
 * Connects a font row's ViewHolder to its label, container and check-mark views, and later
 * releases them. The constructor finds R.id.itemTextViewFont, R.id.llItem and R.id.ivSelect in the
 * row view. llItem is kept as a plain View. unbind nulls all three fields and the target.
 */
package com.zentarix.textoverphoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class FontMideaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FontMideaAdapter.ViewHolder target;

  @UiThread
  public FontMideaAdapter$ViewHolder_ViewBinding(FontMideaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTextViewFont = Utils.findRequiredViewAsType(source, R.id.itemTextViewFont, "field 'itemTextViewFont'", TextView.class);
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontMideaAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextViewFont = null;
    target.llItem = null;
    target.ivSelect = null;
  }
}
