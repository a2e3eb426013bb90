/*
 * Connects ShareMideaActivity to its layout. The constructor looks up imageView and nine buttons
 * by ID and stores imageView in the activity. It keeps each button in its own field and gives
 * every button a debouncing listener that forwards the click to onViewClicked, which tells them
 * apart by view ID. unbind clears the activity field, detaches all nine listeners and drops the
 * button references.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class ShareMideaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private ShareMideaActivity target;

  /**
   * Each button is kept in a field so unbind can detach exactly the listener set in the
   * constructor.
   */
  private View ivBackShareView;

  private View ivHomeShareView;

  private View llShareFacebookView;

  private View llShareYoutubeView;

  private View llShareInstagramView;

  private View llShareWhatsappView;

  private View llShareMessengerView;

  private View llShareEmailView;

  private View llShareMoreappView;

  @UiThread
  public ShareMideaActivity_ViewBinding(ShareMideaActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMideaActivity_ViewBinding(final ShareMideaActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field so the lookup's error can say which view is missing. The class
    // argument makes the result an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The single local view is reused for each button in turn. Only the per-button fields keep the
    // references.
    view = Utils.findRequiredView(source, R.id.ivBackShare, "method 'onViewClicked'");
    ivBackShareView = view;
    // The debouncing listener ignores clicks that arrive before the current one is handled. A
    // quick double tap on a share row therefore starts one intent, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Home uses the same handler; the switch in onViewClicked picks the action.
    view = Utils.findRequiredView(source, R.id.ivHomeShare, "method 'onViewClicked'");
    ivHomeShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Facebook, YouTube, Instagram, WhatsApp, Messenger and email rows that follow are bound
    // exactly like the back button.
    view = Utils.findRequiredView(source, R.id.llShareFacebook, "method 'onViewClicked'");
    llShareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareYoutube, "method 'onViewClicked'");
    llShareYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareInstagram, "method 'onViewClicked'");
    llShareInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareWhatsapp, "method 'onViewClicked'");
    llShareWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareMessenger, "method 'onViewClicked'");
    llShareMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareEmail, "method 'onViewClicked'");
    llShareEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more-apps row is bound last, still to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llShareMoreapp, "method 'onViewClicked'");
    llShareMoreappView = view;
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
    ShareMideaActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of failing on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the activity from holding its image view after unbind.
    target.imageView = null;

    // Each listener is removed before its field is cleared, in the same order as the binding, so
    // no button keeps a reference back to the activity.
    ivBackShareView.setOnClickListener(null);
    ivBackShareView = null;
    ivHomeShareView.setOnClickListener(null);
    ivHomeShareView = null;
    llShareFacebookView.setOnClickListener(null);
    llShareFacebookView = null;
    llShareYoutubeView.setOnClickListener(null);
    llShareYoutubeView = null;
    llShareInstagramView.setOnClickListener(null);
    llShareInstagramView = null;
    llShareWhatsappView.setOnClickListener(null);
    llShareWhatsappView = null;
    llShareMessengerView.setOnClickListener(null);
    llShareMessengerView = null;
    llShareEmailView.setOnClickListener(null);
    llShareEmailView = null;
    llShareMoreappView.setOnClickListener(null);
    llShareMoreappView = null;
  }
}
