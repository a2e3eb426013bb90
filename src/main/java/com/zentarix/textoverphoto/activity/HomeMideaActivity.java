/*
 * Runs the home screen: it applies the saved language before the layout loads, fills a native ad
 * slot, and sends taps on the menu tiles to gallery screens, a share sheet, a rating dialog, a
 * promotion dialog or a language picker. The language choice lives in one shared-preferences key.
 * getActivityLayoutId reads it, and the language dialog or popup menu writes it and then calls
 * restartApp so a fresh copy of this screen loads under the new locale. Ads are tried in a fixed
 * order: Facebook first, AdMob only if Facebook fails, and a static banner last. Both ad objects
 * are kept in fields so onDestroy can release them. Gallery screens open only after Dexter reports
 * that the storage permissions were granted.
 */
package com.zentarix.textoverphoto.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.activity.gallery.GalleryActivity;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.CommonMideaUtil;
import com.zentarix.textoverphoto.utility.admanager.AdsListener;
import com.zentarix.textoverphoto.utility.admanager.InterstitialUtils;
import com.zentarix.textoverphoto.utility.admanager.NativeAdsFbUtils;
import com.zentarix.textoverphoto.utility.admanager.NativeAdsUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;
import com.kingfisher.easy_sharedpreference_library.SharedPreferencesManager;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class HomeMideaActivity extends BaseActivity {

    /**
     * Placeholder that animates while a native ad loads; hideShimmer removes it when an ad loads,
     * when both networks fail, or at once when offline.
     */
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Static fallback image, shown only when there is no network or when both ad networks fail.
     */
    private ImageView imageBanner;

    /**
     * Assigned by HomeMideaActivity_ViewBinding; used as the anchor for the Snackbar shown when a
     * permission is denied.
     */
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;

    /**
     * Selectable row ids in the language dialog, in the order English, Spanish, Portuguese,
     * French, Turkish; setCheckedLanguage scans this array so that only the requested one ends up
     * selected.
     */
    int[] listLayoutLanguage = new int[]{R.id.radioEn,R.id.radioSpainish,R.id.radioPortu,R.id.radioFrench,R.id.radioTurkey};
    /**
     * Rows of the language dialog; reassigned on every call to showDialogLanguage, so they always
     * refer to the latest dialog.
     */
    LinearLayout llEnglish,llSpainish,llPortu,llFrench,llTurkey;
    private AlertDialog alertDialog;
    /**
     * Ad handles kept only so onDestroy can destroy them; nativeAd is assigned only inside the
     * Facebook failure callback.
     */
    private NativeAd nativeAdFb;
    private UnifiedNativeAd nativeAd;

    /**
     * Called before the layout is inflated, so the stored locale is already applied when the
     * layout's strings resolve. An empty or absent code leaves the current locale as it is.
     */
    @Override
    protected int getActivityLayoutId() {
        SharedPreferencesManager.init(this, true);
        String languageCode = SharedPreferencesManager.getInstance().getValue(AppMideaConstant.LANGUAGE_CODE, String.class);
        if(!TextUtils.isEmpty(languageCode)){
            CommonMideaUtil.changeLanguage(this,languageCode);
        }
        return R.layout.activity_midea_home;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        addNativeAd();
    }

    /**
     * Picks one of three outcomes. Offline: banner shown, no request made. Facebook loads: shimmer
     * hidden, banner stays gone. Facebook fails: AdMob is tried in the same container, and the
     * banner returns only if that also fails.
     */
    private void addNativeAd(){

        shimmerLayout = findViewById(R.id.shimmerLayout);
        imageBanner = findViewById(R.id.imageBanner);
        if (NetworkUtils.isConnected()) {
            imageBanner.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
             // A single container is shared by both networks; it is captured by the nested
             // listeners, so it must stay effectively final.
             LinearLayout layoutNativeAds = findViewById(R.id.layoutNativeAds);

            // Add Native Ads
            nativeAdFb = NativeAdsFbUtils.addLargeNativeAd(this, layoutNativeAds, "YOUR_FB_NATIVE_PLACEMENT_ID", true, new AdsListener() {
                @Override
                public void onAdFailed() {
                    // The AdMob request starts only from this callback, so the two networks never
                    // fill the container at the same time.
                    super.onAdFailed();
                    // Add Native Ads
                    nativeAd = NativeAdsUtils.addLargeNativeAd(HomeMideaActivity.this, layoutNativeAds, new AdsListener() {
                        @Override
                        public void onAdLoaded(UnifiedNativeAd nativeAd) {
                            super.onAdLoaded(nativeAd);
                            hideShimmer();
                        }

                        @Override
                        public void onAdFailed() {
                            super.onAdFailed();
                            hideShimmer();
                            // Reached only after both networks have failed, which is the only
                            // online path that brings the banner back.
                            imageBanner.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    super.onAdLoaded(nativeAd);
                    hideShimmer();
                }
            });
        }else{
            hideShimmer();
            imageBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the animation before hiding the layout, so a gone layout is not left animating.
     */
    private void hideShimmer(){
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * The id says which screen to open once access is granted. Two listeners are composed: one
     * navigates, the other shows a Snackbar with a settings button when anything is denied.
     */
    private void checkPermission(final int id){
        final MultiplePermissionsListener snackbarMultiplePermissionsListener =
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(layoutMain, R.string.all_permissions_denied_feedback)
                        .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                        .build();

        MultiplePermissionsListener feedbackViewMultiplePermissionListener = new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {

                // Navigates only when the denied list is empty. For example, if write is granted
                // but read is denied, nothing opens and only the Snackbar appears.
                if(report.getDeniedPermissionResponses().size() <=0){
                    if(id == R.id.llTextOnPhoto){
                        // The text-on-photo path waits until the interstitial closes before
                        // opening GalleryActivity; what happens when no ad is ready is decided
                        // inside InterstitialUtils.
                        InterstitialUtils.getInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(HomeMideaActivity.this, GalleryActivity.class));
                            }
                        });
                    }else{
                        // Any other id, in practice llMyGallery, opens the saved-work gallery
                        // straight away with no interstitial.
                        startActivity(new Intent(HomeMideaActivity.this, MyMideaGalleryActivity.class));
                    }
                }
            }
            @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            }
        };

        // display a Snackbar with a button to the system settings if a permission is denied.
        final MultiplePermissionsListener allPermissionsListener =
                new CompositeMultiplePermissionsListener(feedbackViewMultiplePermissionListener, snackbarMultiplePermissionsListener);

        // Dexter errors are only logged; no screen opens and the user gets no feedback.
        PermissionRequestErrorListener errorListener = new PermissionRequestErrorListener() {
            @Override public void onError(DexterError error) {
                LogUtils.e("There was an error: " + error.toString());
            }
        };
        // Both storage permissions are requested together, and a single report reaches the
        // composite listener.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(allPermissionsListener).withErrorListener(errorListener)
                .check();
    }

    /**
     * One handler for the six home tiles. HomeMideaActivity_ViewBinding attaches debounced
     * listeners that call it, so the ids listed here must match the ones bound there.
     */
    @OnClick({ R.id.llTextOnPhoto, R.id.llspon, R.id.llMyGallery, R.id.llShareApp, R.id.llRate, R.id.llLanguage})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llTextOnPhoto:
                // The tile id is passed through so checkPermission can choose the destination
                // after the permission result arrives.
                checkPermission(R.id.llTextOnPhoto);
                break;

            case R.id.llspon:
                 showDialogPromoteApp();
                break;

            case R.id.llMyGallery:
                checkPermission(R.id.llMyGallery);
                break;

            case R.id.llShareApp:
                // The share text is a Play Store details link that ends in this app's own package
                // name, so it stays correct under any applicationId.
                String appPackageName = getPackageName();
                String shareLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
                CommonMideaUtil.share(HomeMideaActivity.this,shareLink);
                break;

            case R.id.llRate:
                showDialogRateUs();
                break;

            case R.id.llLanguage:
                showDialogLanguage();
                break;
        }
    }

    /**
     * The title feature must be requested before setContentView, or the window rejects it. The
     * transparent background lets the layout's own shape show. Install opens an external store
     * page and leaves the dialog open.
     */
    private void showDialogPromoteApp(){
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sponsored);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.findViewById(R.id.btnInstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.image.photoslideshow.photovideomaker");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Same window setup as the promotion dialog. The RatingBar is read only when OK is pressed, so
     * the user can change it freely before then.
     */
    private void showDialogRateUs(){
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_midea_rate_us);
         dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RatingBar ratingBar=dialog.findViewById(R.id.ratingBar);

        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnOkRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything below a full five only thanks the user: 4.5 gives a toast, and only 5
                // opens the store through openMarket. Both paths close the dialog.
                if (ratingBar.getRating() < 5) {
                    ToastCompat.makeText(HomeMideaActivity.this, getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }else {
                    CommonMideaUtil.openMarket(HomeMideaActivity.this);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Marks the view with the given id as selected and clears every other id in
     * listLayoutLanguage. An id outside the array clears them all. The OK button reads these
     * selected states back, not a checked state.
     */
    public void setCheckedLanguage(int id,Dialog dialog){
        for(int i = 0;i< listLayoutLanguage.length;i++){
            if(id == listLayoutLanguage[i]){
                dialog.findViewById(id).setSelected(true);
            }else {
                dialog.findViewById(listLayoutLanguage[i]).setSelected(false);
            }
        }
    }

    /**
     * Opens the language picker preselected from the stored code. Row taps only move the
     * selection, and nothing is saved until OK.
     */
    private void showDialogLanguage(){
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_midea_language);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        llEnglish = dialog.findViewById(R.id.layoutEn);
        llSpainish = dialog.findViewById(R.id.layoutSpainish);
        llPortu = dialog.findViewById(R.id.layoutPortu);
        llFrench = dialog.findViewById(R.id.layoutFrench);
        llTurkey = dialog.findViewById(R.id.layoutTurkey);

        // Reads the same key that getActivityLayoutId applied, so the preselection matches the
        // locale now in use.
        SharedPreferencesManager.init(this, true);
        String languageCode = SharedPreferencesManager.getInstance().getValue(AppMideaConstant.LANGUAGE_CODE, String.class);

        // An absent code counts as English. Any stored code that matches none of the first four
        // falls through to Turkish.
        if(AppMideaConstant.ENGLISH_CODE.equals(languageCode) || TextUtils.isEmpty(languageCode)){
            setCheckedLanguage(R.id.radioEn,dialog);
        }else if(AppMideaConstant.SPANISH_CODE.equals(languageCode)){
            setCheckedLanguage(R.id.radioSpainish,dialog);
        }else if(AppMideaConstant.PORTUGUESE_CODE.equals(languageCode)){
            setCheckedLanguage(R.id.radioPortu,dialog);
        }else if(AppMideaConstant.FRENCH_CODE.equals(languageCode)){
            setCheckedLanguage(R.id.radioFrench,dialog);
        }else {
            setCheckedLanguage(R.id.radioTurkey,dialog);
        }

        // Each row tap only changes the selection inside this dialog; the preference and locale
        // stay unchanged until OK.
        llEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedLanguage(R.id.radioEn,dialog);
            }
        });

        llSpainish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedLanguage(R.id.radioSpainish,dialog);
            }
        });

        llPortu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedLanguage(R.id.radioPortu,dialog);
            }
        });

        llFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedLanguage(R.id.radioFrench,dialog);
            }
        });

        llTurkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedLanguage(R.id.radioTurkey,dialog);
            }
        });

        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnOkLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first selected id in this order decides the language. Row taps always leave
                // exactly one id selected, so the final else means Turkish. The locale is applied
                // and the code saved before restarting.
                if (dialog.findViewById(R.id.radioEn).isSelected()) {
                    CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.ENGLISH_CODE);
                    SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.ENGLISH_CODE);
                } else if (dialog.findViewById(R.id.radioSpainish).isSelected()) {
                    CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.SPANISH_CODE);
                    SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.SPANISH_CODE);
                } else if (dialog.findViewById(R.id.radioPortu).isSelected()) {
                    CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.PORTUGUESE_CODE);
                    SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.PORTUGUESE_CODE);
                } else if (dialog.findViewById(R.id.radioFrench).isSelected()) {
                    CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.FRENCH_CODE);
                    SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.FRENCH_CODE);
                } else {
                    CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.TURKEY_CODE);
                    SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.TURKEY_CODE);
                }

                // Restarts before dismissing, so the new task loads with the saved code already in
                // place.
                restartApp();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Alternative picker that writes the same preference key as the dialog. An item id outside the
     * four cases changes nothing but still triggers a restart.
     */
    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        final MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_language, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.english:
                        CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.ENGLISH_CODE);
                        SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.ENGLISH_CODE);
                        break;

                    case R.id.spanish:
                        CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.SPANISH_CODE);
                        SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.SPANISH_CODE);
                        break;

                    case R.id.portuguese:
                        CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.PORTUGUESE_CODE);
                        SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.PORTUGUESE_CODE);
                        break;

                    case R.id.french:
                        CommonMideaUtil.changeLanguage(HomeMideaActivity.this,AppMideaConstant.FRENCH_CODE);
                        SharedPreferencesManager.getInstance().putValue(AppMideaConstant.LANGUAGE_CODE, AppMideaConstant.FRENCH_CODE);
                        break;

                }
                restartApp();
                return true;
            }
        });
        popup.show();
    }

    /**
     * Closes alertDialog if it is showing, so its window is not left attached to a finished
     * activity, then releases both ad objects through their utility classes.
     */
    @Override
    protected void onDestroy() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
        // Destroy Facebook Ad
        NativeAdsFbUtils.destroy(nativeAdFb);

        // Destroy Admob Ad
        NativeAdsUtils.destroy(nativeAd);
    }


    /**
     * CLEAR_TASK together with NEW_TASK finishes every activity in the task and starts a single
     * new home screen, so each screen is inflated again under the new locale.
     */
    private void restartApp() {
        Intent i = new Intent(this, HomeMideaActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

}
