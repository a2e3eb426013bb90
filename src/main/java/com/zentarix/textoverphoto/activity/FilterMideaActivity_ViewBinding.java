/*
 * Butter Knife binding for FilterMideaActivity. The constructor finds each required view in the
 * source view, which defaults to the window's decor view, assigns the two view fields, and
 * attaches debounced click listeners that forward both buttons to onViewClick. unbind reverses
 * this by clearing the fields and listeners.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class FilterMideaActivity_ViewBinding implements Unbinder {
  private FilterMideaActivity target;

  private View btnBackFilterView;

  private View btnDoneFilterView;

  @UiThread
  public FilterMideaActivity_ViewBinding(FilterMideaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterMideaActivity_ViewBinding(final FilterMideaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout without these ids fails here and not later.
    target.llInflateView = Utils.findRequiredViewAsType(source, R.id.llFilterView, "field 'llInflateView'", LinearLayout.class);
    target.ivViewFilter = Utils.findRequiredViewAsType(source, R.id.ivViewFilter, "field 'ivViewFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnBackFilter, "method 'onViewClick'");
    btnBackFilterView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a fast
    // double tap on Done does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDoneFilter, "method 'onViewClick'");
    btnDoneFilterView = view;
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
    FilterMideaActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInflateView = null;
    target.ivViewFilter = null;

    // Removing the listeners drops their references to the activity.
    btnBackFilterView.setOnClickListener(null);
    btnBackFilterView = null;
    btnDoneFilterView.setOnClickListener(null);
    btnDoneFilterView = null;
  }
}
