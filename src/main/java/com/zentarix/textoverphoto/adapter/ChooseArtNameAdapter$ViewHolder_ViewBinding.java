/*
 * Binds the art-name holder's tvName to the row it was made for, and clears it on unbind. The only
 * constructor takes the item view, since a holder has no window of its own.
 */
package com.zentarix.textoverphoto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

/**
 * Fills the holder's label from its item layout.
 */
public class ChooseArtNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseArtNameAdapter.ViewHolder target;

  @UiThread
  public ChooseArtNameAdapter$ViewHolder_ViewBinding(ChooseArtNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails right away if the row layout has no TextView with id tvName.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseArtNameAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
