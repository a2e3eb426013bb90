/*
 * Connects a category row's ViewHolder to its name view and later releases it. The constructor
 * finds R.id.tvName inside the row view and stores it in tvCategory. unbind clears that field and
 * the held target, so the row's views are no longer referenced.
 */
package com.zentarix.textoverphoto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class CategoryMideaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryMideaAdapter.ViewHolder target;

  @UiThread
  public CategoryMideaAdapter$ViewHolder_ViewBinding(CategoryMideaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMideaAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
  }
}
