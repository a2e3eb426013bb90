/*
 * Connects HomeMideaActivity to its layout: it finds layoutMain and the six home tiles in a source
 * view and sends each tile's click to onViewClick through a debouncing listener. Each tile view is
 * kept in a field so unbind can detach its listener. Binding needs the activity's content view to
 * be set first, and unbind may run only once.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class HomeMideaActivity_ViewBinding implements Unbinder {
  private HomeMideaActivity target;

  /**
   * The view fields below exist only so unbind can remove each tile's listener and drop the
   * reference.
   */
  private View view7f080113;

  private View view7f080108;

  private View view7f080109;

  private View view7f08010a;

  private View view7f080107;

  private View view7f080114;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  @UiThread
  public HomeMideaActivity_ViewBinding(HomeMideaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMideaActivity_ViewBinding(final HomeMideaActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails as soon as the binding is created if an id is missing from the
    // layout, instead of failing on first use.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llTextOnPhoto, "method 'onViewClick'");
    view7f080113 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click's reset
    // runs, so a double tap does not open two dialogs or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyGallery, "method 'onViewClick'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRate, "method 'onViewClick'");
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareApp, "method 'onViewClick'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLanguage, "method 'onViewClick'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llspon, "method 'onViewClick'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clearing target first means a second call finds it null and throws, so the bindings are
   * released at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMideaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The references are nulled and each listener removed, so the views no longer point back to
    // the activity after it is gone.
    target.layoutMain = null;

    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
