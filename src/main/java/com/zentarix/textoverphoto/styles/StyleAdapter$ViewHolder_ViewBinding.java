/*
 * Wires StyleAdapter.ViewHolder's preview field to the row's txtStyleRandom view on construction,
 * and unbind nulls that field so the holder no longer references the view.
 */
package com.zentarix.textoverphoto.styles;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;

public class StyleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StyleAdapter.ViewHolder target;

    @UiThread
    public StyleAdapter$ViewHolder_ViewBinding(StyleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with that id, or if that view is not a StylesTextView.
        target.txtTyleRandom = Utils.findRequiredViewAsType(source, R.id.txtStyleRandom, "field 'txtTyleRandom'", StylesTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTyleRandom = null;
    }
}
