/*
 * Connects AddMideaTextActivity to its layout. The constructor finds the text field and both
 * buttons in the given root view and sends each button's clicks to onViewClicked; unbind drops
 * those references. Each lookup fails at once if a required view id is missing from the layout.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class AddMideaTextActivity_ViewBinding implements Unbinder {
  private AddMideaTextActivity target;

  private View viewBackAddText;

  private View viewDoneAddText;

  @UiThread
  public AddMideaTextActivity_ViewBinding(AddMideaTextActivity target) {
    // Binds against the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMideaTextActivity_ViewBinding(final AddMideaTextActivity target, View source) {
    this.target = target;

    View view;
    target.edAddText = Utils.findRequiredViewAsType(source, R.id.edAddText, "field 'edAddText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBackAddText, "method 'onViewClicked'");
    viewBackAddText = view;
    // The debouncing listener drops a click that comes too soon after an earlier one, which helps
    // stop a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDoneAddText, "method 'onViewClicked'");
    viewDoneAddText = view;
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
    AddMideaTextActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAddText = null;

    // Listeners are cleared so the buttons no longer reach the activity through them.
    viewBackAddText.setOnClickListener(null);
    viewBackAddText = null;
    viewDoneAddText.setOnClickListener(null);
    viewDoneAddText = null;
  }
}
