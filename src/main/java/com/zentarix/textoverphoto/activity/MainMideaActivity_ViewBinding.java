/*
 * Binds a MainMideaActivity's views to its fields and sends taps on many of them to the activity's
 * single onViewClicked handler, then undoes both on unbind. The two-argument constructor looks up
 * each id under a source view through ButterKnife's Utils helpers, which throw when a required
 * view is absent or of another type; the quoted text names the field or method in that error.
 * Every view that gets a click listener is also kept in a private field here, so that unbind can
 * detach exactly those listeners later. Call unbind at most once per instance, because a second
 * call throws.
 */
package com.zentarix.textoverphoto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.customview.scaleimageview.ZoomLayout;
import com.zentarix.textoverphoto.customview.stickerpro.StickerView;

/**
 * Implementing Unbinder lets the activity hold this object and release every binding through one
 * call when its views go away.
 */
public class MainMideaActivity_ViewBinding implements Unbinder {
   /**
    * Set once in the constructor and cleared in unbind; a null value marks the binding as already
    * released, which is how unbind detects a repeated call.
    */
   private MainMideaActivity target;

   /**
    * Each of these view fields holds one view that received a click listener in the constructor,
    * one field per listener, and exists only so unbind can remove that listener; views bound just
    * to activity fields are not kept here.
    */
   private View view7f0800dd;

   private View view7f0801e4;

   private View view7f0801e2;

   private View view7f0801e0;

   private View view7f0800d7;

   private View view7f080063;

   private View view7f080067;

   private View view7f0800df;

   private View view7f0800e7;

   private View view7f0800d9;

   private View view7f0800e0;

   private View view7f0800e1;

   private View view7f0800e8;

   private View view7f0800ec;

   private View view7f0800ea;

   private View view7f080064;

   private View view7f080068;

   private View view7f0800f7;

   private View view7f0800fa;

   private View view7f0800fb;

   private View view7f0800fc;

   private View view7f0800f9;

   private View view7f0800f8;

   private View view7f0800fd;

   private View view7f080199;

   private View view7f080196;

   private View view7f080198;

   private View view7f08019c;

   private View view7f08019b;

   private View view7f0800a7;

   private View view7f0800a6;

   private View view7f0800a8;

   private View view7f0800ce;

   private View view7f0800cf;

   private View view7f0800cb;

   private View view7f0800cc;

   private View view7f080197;

   private View view7f08019a;

   private View view7f0800ed;

   private View view7f0800d5;

   private View view7f0800d6;

   /**
    * Searches the whole window by using the decor view as the source, so the layout holding all
    * these ids must already be set on the activity, or the first required lookup throws.
    */
   @UiThread
   public MainMideaActivity_ViewBinding(MainMideaActivity target) {
     this(target, target.getWindow().getDecorView());
   }

   /**
    * Assigns fields and listeners in one pass on the UI thread; any missing id aborts it partway,
    * leaving earlier fields assigned and later ones unset.
    */
   @UiThread
   public MainMideaActivity_ViewBinding(final MainMideaActivity target, View source) {
     // Stored first so that unbind has the activity to clear even though every later step only
     // writes through the parameter.
     this.target = target;

     // Scratch reference reused for each view that needs both a lookup and a listener; it is
     // copied into a private field before the next lookup overwrites it.
     View view;
     target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
     target.layoutEditPhotoTool = Utils.findRequiredViewAsType(source, R.id.layoutEditPhotoTool, "field 'layoutEditPhotoTool'", LinearLayout.class);
     // The description names both the field and the click method, so a failed lookup reports both
     // uses of the id; findRequiredView returns a plain View and castView then checks it is a
     // LinearLayout before assigning.
     view = Utils.findRequiredView(source, R.id.layoutEditor, "field 'layoutEditor' and method 'onViewClicked'");
     target.layoutEditor = Utils.castView(view, R.id.layoutEditor, "field 'layoutEditor'", LinearLayout.class);
     // Kept before the listener is attached so unbind can reach this view even though the activity
     // may later replace its own layoutEditor field.
     view7f0800dd = view;
     // ButterKnife's debouncing listener ignores a click that arrives before its shared enabled
     // flag is reset on the main thread, so two very quick taps, even on different buttons here,
     // can yield one onViewClicked call.
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         // Every listener in this constructor passes the tapped view itself, so onViewClicked has
         // to tell the buttons apart from that view, for example by its id.
         target.onViewClicked(clicked);
       }
     });
     target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
     target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
     // No type is checked here, so the activity field must accept a plain View.
     target.layoutInputText = Utils.findRequiredView(source, R.id.layoutInputText, "field 'layoutInputText'");
     // The field name and the id differ: layoutMainMenu is filled from R.id.llEdit, so renaming
     // either side must keep this pair in step.
     target.layoutMainMenu = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'layoutMainMenu'", LinearLayout.class);
     target.edAddText = Utils.findRequiredViewAsType(source, R.id.edAddText, "field 'edAddText'", EditText.class);
     target.layoutEditTextTool = Utils.findRequiredViewAsType(source, R.id.layoutEditTextTool, "field 'layoutEditTextTool'", LinearLayout.class);
     target.layoutEditArtTool = Utils.findRequiredViewAsType(source, R.id.layoutEditArtTool, "field 'layoutEditArtTool'", LinearLayout.class);
     target.rvFont = Utils.findRequiredViewAsType(source, R.id.rvFont, "field 'rvFont'", RecyclerView.class);
     target.rvColor = Utils.findRequiredViewAsType(source, R.id.rvColor, "field 'rvColor'", RecyclerView.class);
     target.seekBarSize = Utils.findRequiredViewAsType(source, R.id.seekBarSize, "field 'seekBarSize'", SeekBar.class);
     target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layoutZoom, "field 'layoutZoom'", ZoomLayout.class);
     // These ids are spelled Boder while the activity fields use Border; the id spelling has to
     // match the layout resource, not the field.
     target.seekBarBorderAlpha = Utils.findRequiredViewAsType(source, R.id.seekBarBoderAlpha, "field 'seekBarBorderAlpha'", SeekBar.class);
     target.seekBarBorder = Utils.findRequiredViewAsType(source, R.id.seekBarBoder, "field 'seekBarBorder'", SeekBar.class);
     target.seekBarBorderHeight = Utils.findRequiredViewAsType(source, R.id.seekBarBoderHeight, "field 'seekBarBorderHeight'", SeekBar.class);
     target.seekBarBorderWidth = Utils.findRequiredViewAsType(source, R.id.seekBarBoderWidth, "field 'seekBarBorderWidth'", SeekBar.class);
     target.txtStyleStroke = Utils.findRequiredViewAsType(source, R.id.txtStyleStroke, "field 'txtStyleStroke'", TextView.class);
     target.txtStyleShadow = Utils.findRequiredViewAsType(source, R.id.txtStyleShadow, "field 'txtStyleShadow'", TextView.class);
     // Field rvTyleRandom is filled from id rvStyleRandom; the field spelling must match the
     // activity's declaration.
     target.rvTyleRandom = Utils.findRequiredViewAsType(source, R.id.rvStyleRandom, "field 'rvTyleRandom'", RecyclerView.class);
     // Assigned without a cast because the activity field is typed as View; the same view also
     // gets a listener and a private reference below.
     view = Utils.findRequiredView(source, R.id.viewStroke, "field 'viewStroke' and method 'onViewClicked'");
     target.viewStroke = view;
     view7f0801e4 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.viewShadow, "field 'viewShadow' and method 'onViewClicked'");
     target.viewShadow = view;
     view7f0801e2 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.viewBorderBackground, "field 'viewBorderBackground' and method 'onViewClicked'");
     target.viewBorderBackground = view;
     view7f0801e0 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // Checked as a LinearLayout before it is stored, so a layout change to another view type
     // makes this lookup throw.
     view = Utils.findRequiredView(source, R.id.layoutChooseArt, "field 'layoutChooseArt' and method 'onViewClicked'");
     target.layoutChooseArt = Utils.castView(view, R.id.layoutChooseArt, "field 'layoutChooseArt'", LinearLayout.class);
     view7f0800d7 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // Plain field bindings with no listener; they need no private reference because unbind only
     // nulls the activity fields for them.
     target.seekBarAlphaText = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaText, "field 'seekBarAlphaText'", SeekBar.class);
     target.tvNameSeekbar = Utils.findRequiredViewAsType(source, R.id.tvNameSeekbar, "field 'tvNameSeekbar'", TextView.class);
     target.llEditorColor = Utils.findRequiredViewAsType(source, R.id.llEditorColor, "field 'llEditorColor'", LinearLayout.class);
     // From here on each view is bound only for clicks: the activity keeps no field for it, so the
     // private field here is the only reference this class holds, and unbind relies on it.
     view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
     view7f080063 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
     view7f080067 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // Same pattern as the blocks above: look up, keep the view, attach a listener forwarding to
     // onViewClicked.
     view = Utils.findRequiredView(source, R.id.layoutFilter, "method 'onViewClicked'");
     view7f0800df = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutReplace, "method 'onViewClicked'");
     view7f0800e7 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutCrop, "method 'onViewClicked'");
     view7f0800d9 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutFlipH, "method 'onViewClicked'");
     view7f0800e0 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutFlipV, "method 'onViewClicked'");
     view7f0800e1 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutRotate, "method 'onViewClicked'");
     view7f0800e8 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // Each block looks up its own id, so two ids placed on one view would give that view only the
     // listener set last.
     view = Utils.findRequiredView(source, R.id.layoutText, "method 'onViewClicked'");
     view7f0800ec = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutSticker, "method 'onViewClicked'");
     view7f0800ea = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.btnBackAddText, "method 'onViewClicked'");
     view7f080064 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.btnDoneAddText, "method 'onViewClicked'");
     view7f080068 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // The description names only the method, so a missing id reports that onViewClicked could not
     // be wired, not a field.
     view = Utils.findRequiredView(source, R.id.llAddtextAdd, "method 'onViewClicked'");
     view7f0800f7 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.llAddtextEdit, "method 'onViewClicked'");
     view7f0800fa = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.llAddtextFont, "method 'onViewClicked'");
     view7f0800fb = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.llAddtextSize, "method 'onViewClicked'");
     view7f0800fc = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.llAddtextColor, "method 'onViewClicked'");
     view7f0800f9 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.llAddtextBorder, "method 'onViewClicked'");
     view7f0800f8 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.llAddtextStyle, "method 'onViewClicked'");
     view7f0800fd = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // The style, gravity and up/down views below share the same handler; any difference in
     // behaviour between them lives entirely in onViewClicked.
     view = Utils.findRequiredView(source, R.id.styleNormal, "method 'onViewClicked'");
     view7f080199 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.styleBold, "method 'onViewClicked'");
     view7f080196 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.styleItalic, "method 'onViewClicked'");
     view7f080198 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.styleUnderline, "method 'onViewClicked'");
     view7f08019c = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.styleStrike, "method 'onViewClicked'");
     view7f08019b = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.gravityLeft, "method 'onViewClicked'");
     view7f0800a7 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.gravityCenter, "method 'onViewClicked'");
     view7f0800a6 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.gravityRight, "method 'onViewClicked'");
     view7f0800a8 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // These views are looked up and wired one by one, with no shared state between blocks other
     // than the scratch view reference.
     view = Utils.findRequiredView(source, R.id.ivStrokeDown, "method 'onViewClicked'");
     view7f0800ce = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.ivStrokeUp, "method 'onViewClicked'");
     view7f0800cf = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.ivShadowDown, "method 'onViewClicked'");
     view7f0800cb = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.ivShadowUp, "method 'onViewClicked'");
     view7f0800cc = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.styleDefault, "method 'onViewClicked'");
     view7f080197 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // Still required: leaving this id out of the layout makes the constructor throw here, after
     // all earlier bindings have already been made.
     view = Utils.findRequiredView(source, R.id.styleRandom, "method 'onViewClicked'");
     view7f08019a = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutTextColor, "method 'onViewClicked'");
     view7f0800ed = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     view = Utils.findRequiredView(source, R.id.layoutBackground, "method 'onViewClicked'");
     view7f0800d5 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
     // Last listener. Adding a clickable view means adding a private field, a block like this, and
     // a matching pair of lines in unbind, or its listener is never removed.
     view = Utils.findRequiredView(source, R.id.layoutBorder, "method 'onViewClicked'");
     view7f0800d6 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View clicked) {
         target.onViewClicked(clicked);
       }
     });
   }

   /**
    * CallSuper requires any override to call this method, so the activity's fields and the
    * listeners are still released when a subclass adds its own cleanup.
    */
   @Override
   @CallSuper
   public void unbind() {
     // A local copy keeps the activity reachable for the field clearing below after the instance
     // field has been nulled.
     MainMideaActivity target = this.target;
     // A repeated call is an error rather than a no-op: once the target is null, every further
     // unbind throws.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     // Cleared before the rest of the work, so if a later step throws, the binding still counts as
     // released and a retry throws instead of running again.
     this.target = null;

     // Nulls each activity field the constructor assigned, so the activity stops holding
     // references to the bound views; code using these fields after unbind will see null.
     target.imageView = null;
     target.layoutEditPhotoTool = null;
     target.layoutEditor = null;
     target.layoutMain = null;
     target.stickerView = null;
     target.layoutInputText = null;
     target.layoutMainMenu = null;
     target.edAddText = null;
     target.layoutEditTextTool = null;
     target.layoutEditArtTool = null;
     target.rvFont = null;
     target.rvColor = null;
     target.seekBarSize = null;
     target.layoutZoom = null;
     target.seekBarBorderAlpha = null;
     target.seekBarBorder = null;
     target.seekBarBorderHeight = null;
     target.seekBarBorderWidth = null;
     target.txtStyleStroke = null;
     target.txtStyleShadow = null;
     target.rvTyleRandom = null;
     target.viewStroke = null;
     target.viewShadow = null;
     target.viewBorderBackground = null;
     target.layoutChooseArt = null;
     target.seekBarAlphaText = null;
     target.tvNameSeekbar = null;
     target.llEditorColor = null;

     // Removing each listener matters because the anonymous listeners hold the activity through
     // target; without this, the views would keep the activity reachable and could still call
     // onViewClicked after unbind.
     view7f0800dd.setOnClickListener(null);
     view7f0800dd = null;
     // Each listener-bearing view is detached and then forgotten in the same order the constructor
     // attached them.
     view7f0801e4.setOnClickListener(null);
     view7f0801e4 = null;
     view7f0801e2.setOnClickListener(null);
     view7f0801e2 = null;
     view7f0801e0.setOnClickListener(null);
     view7f0801e0 = null;
     view7f0800d7.setOnClickListener(null);
     view7f0800d7 = null;
     view7f080063.setOnClickListener(null);
     view7f080063 = null;
     view7f080067.setOnClickListener(null);
     view7f080067 = null;
     view7f0800df.setOnClickListener(null);
     view7f0800df = null;
     view7f0800e7.setOnClickListener(null);
     view7f0800e7 = null;
     view7f0800d9.setOnClickListener(null);
     view7f0800d9 = null;
     view7f0800e0.setOnClickListener(null);
     view7f0800e0 = null;
     view7f0800e1.setOnClickListener(null);
     view7f0800e1 = null;
     view7f0800e8.setOnClickListener(null);
     view7f0800e8 = null;
     view7f0800ec.setOnClickListener(null);
     view7f0800ec = null;
     view7f0800ea.setOnClickListener(null);
     view7f0800ea = null;
     view7f080064.setOnClickListener(null);
     view7f080064 = null;
     view7f080068.setOnClickListener(null);
     view7f080068 = null;
     // Views bound only for clicks are released here too, since this class holds their sole
     // reference.
     view7f0800f7.setOnClickListener(null);
     view7f0800f7 = null;
     view7f0800fa.setOnClickListener(null);
     view7f0800fa = null;
     view7f0800fb.setOnClickListener(null);
     view7f0800fb = null;
     view7f0800fc.setOnClickListener(null);
     view7f0800fc = null;
     view7f0800f9.setOnClickListener(null);
     view7f0800f9 = null;
     view7f0800f8.setOnClickListener(null);
     view7f0800f8 = null;
     view7f0800fd.setOnClickListener(null);
     view7f0800fd = null;
     view7f080199.setOnClickListener(null);
     view7f080199 = null;
     view7f080196.setOnClickListener(null);
     view7f080196 = null;
     view7f080198.setOnClickListener(null);
     view7f080198 = null;
     view7f08019c.setOnClickListener(null);
     view7f08019c = null;
     view7f08019b.setOnClickListener(null);
     view7f08019b = null;
     view7f0800a7.setOnClickListener(null);
     view7f0800a7 = null;
     view7f0800a6.setOnClickListener(null);
     view7f0800a6 = null;
     view7f0800a8.setOnClickListener(null);
     view7f0800a8 = null;
     view7f0800ce.setOnClickListener(null);
     view7f0800ce = null;
     view7f0800cf.setOnClickListener(null);
     view7f0800cf = null;
     view7f0800cb.setOnClickListener(null);
     view7f0800cb = null;
     view7f0800cc.setOnClickListener(null);
     view7f0800cc = null;
     view7f080197.setOnClickListener(null);
     view7f080197 = null;
     view7f08019a.setOnClickListener(null);
     view7f08019a = null;
     view7f0800ed.setOnClickListener(null);
     view7f0800ed = null;
     view7f0800d5.setOnClickListener(null);
     view7f0800d5 = null;
     // Last pair; after it every private field is null and the instance cannot be reused.
     view7f0800d6.setOnClickListener(null);
     view7f0800d6 = null;
   }
 }
