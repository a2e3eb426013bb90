/*
 * Connects the art-editor activity's fields to views in its layout and routes five clickable views
 * to its single onViewClicked handler, keeping those views so unbind can detach them. The
 * constructor runs on the UI thread once the layout is in place. unbind clears the activity's
 * fields and the listeners, and may be called only once.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class ArtMideaEditorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call is caught.
   */
  private ArtMideaEditorActivity target;

  /**
   * Each view field keeps a clickable view only so that unbind can remove its listener later.
   */
  private View viewBtnBack;

  private View viewBtnDone;

  private View viewLayoutTextColor;

  private View viewLayoutBackground;

  private View viewLayoutBorder;

  @UiThread
  public ArtMideaEditorActivity_ViewBinding(ArtMideaEditorActivity target) {
    // The window decor view is the root for the lookups, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtMideaEditorActivity_ViewBinding(final ArtMideaEditorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing. The typed form also throws if the view is
    // not of the stated class, and the quoted string names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageArt = Utils.findRequiredViewAsType(source, R.id.imageArt, "field 'imageArt'", ImageView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.imageBg, "field 'imageBg'", ImageView.class);
    // layoutColor is bound as a plain View, so no type check applies to it.
    target.layoutColor = Utils.findRequiredView(source, R.id.layoutColor, "field 'layoutColor'");
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rvColor, "field 'rvColor'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvNameSeekbar = Utils.findRequiredViewAsType(source, R.id.tvNameSeekbar, "field 'tvNameSeekbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener drops rapid repeated taps. All five views share onViewClicked, so
    // that method must branch on the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTextColor, "method 'onViewClicked'");
    viewLayoutTextColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBackground, "method 'onViewClicked'");
    viewLayoutBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBorder, "method 'onViewClicked'");
    viewLayoutBorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtMideaEditorActivity target = this.target;
    // A second unbind fails with a clear message instead of dereferencing view fields that were
    // already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageView = null;
    target.imageArt = null;
    target.imageBg = null;
    target.layoutColor = null;
    target.rvColor = null;
    target.seekBar = null;
    target.tvNameSeekbar = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewLayoutTextColor.setOnClickListener(null);
    viewLayoutTextColor = null;
    viewLayoutBackground.setOnClickListener(null);
    viewLayoutBackground = null;
    viewLayoutBorder.setOnClickListener(null);
    viewLayoutBorder = null;
  }
}
