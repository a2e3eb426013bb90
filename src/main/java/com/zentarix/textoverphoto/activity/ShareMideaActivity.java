/*
 * Shows one saved image that arrives in the intent under KEY_FILE, along with its path, share
 * buttons for several apps and a native ad. initialize reads the File, loads it with Glide, makes
 * a tap open it in an external viewer and starts addNativeAd. onViewClicked handles the back, home
 * and share buttons, and onDestroy releases the ad held in nativeAd. The file field is set once in
 * initialize and read by the tap handler and by every share case, so the caller must put a File in
 * the extras.
 */
package com.zentarix.textoverphoto.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentarix.textoverphoto.R;
import com.zentarix.textoverphoto.base.BaseActivity;
import com.zentarix.textoverphoto.utility.AppMideaConstant;
import com.zentarix.textoverphoto.utility.CommonMideaUtil;
import com.zentarix.textoverphoto.utility.admanager.AdsListener;
import com.zentarix.textoverphoto.utility.admanager.NativeAdsUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;

import me.drakeet.support.toast.ToastCompat;

public class ShareMideaActivity extends BaseActivity {
    /**
     * Intent extra key. The value must be a Serializable File, because initialize casts it to
     * File.
     */
    public static final String KEY_FILE = "file";
    @BindView(R.id.imageView)
    ImageView imageView;
    private File file;

    private ShimmerFrameLayout shimmerLayout;
    /**
     * Kept so onDestroy can pass it to NativeAdsUtils.destroy. It stays null when offline, because
     * addNativeAd makes no request then.
     */
    private UnifiedNativeAd nativeAd;

 

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_midea_share;
    }
 

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever addNativeAd stored, including null when no ad was requested.
        NativeAdsUtils.destroy(nativeAd);
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        file = (File) getIntent().getSerializableExtra(KEY_FILE);
        // override asks Glide to size the bitmap for a 1000 by 1000 target instead of decoding the
        // image at full size.
        Glide.with(this).load(file).apply(new RequestOptions().override(1000, 1000)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri photoURI = FileProvider.getUriForFile(ShareMideaActivity.this,
                            AppMideaConstant.AUTHORITY,
                            new File(file.getAbsolutePath()));
                    intent = new Intent(Intent.ACTION_VIEW).setDataAndType(photoURI, "image/*")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // Below Android N, a plain file URI is accepted by the receiving app.
                    Uri photoURI = Uri.fromFile(new File(file.getAbsolutePath()));
                    intent = new Intent(Intent.ACTION_VIEW).setDataAndType(photoURI, "image/*")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(intent);
            }
        });
        ((TextView) findViewById(R.id.tvPath)).setText(getString(R.string.string_path, file.getAbsolutePath()));
        // Runs after the image and path are set, so the ad request does not delay showing the
        // picture.
        addNativeAd();
    }

  
    /**
     * When connected, shows a shimmer placeholder and layoutAd while a large native ad loads into
     * layoutNativeAds. A failed load hides both the shimmer and layoutAd. A successful load only
     * stops the shimmer and leaves the ad showing. With no connection, both are hidden at once and
     * no request is made.
     */
    private void addNativeAd() {
        shimmerLayout = findViewById(R.id.shimmerLayout);
        if (NetworkUtils.isConnected()) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            findViewById(R.id.layoutAd).setVisibility(View.VISIBLE);
            // Stores the value returned by addLargeNativeAd so onDestroy can destroy it later.
            nativeAd = NativeAdsUtils.addLargeNativeAd(this, findViewById(R.id.layoutNativeAds), new AdsListener() {
                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                    // The callback refers to the activity's own views, so it acts on whatever
                    // screen state exists when the load finishes.
                    hideShimmer();
                    findViewById(R.id.layoutAd).setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    super.onAdLoaded(unifiedNativeAd);
                    hideShimmer();
                }
            });
        } else {
            hideShimmer();
            findViewById(R.id.layoutAd).setVisibility(View.GONE);
        }

    }

    /**
     * Stops the animation before hiding the layout. It relies on shimmerLayout having been looked
     * up in addNativeAd, so it must not run before that.
     */
    private void hideShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivBackShare, R.id.ivHomeShare, R.id.llShareFacebook, R.id.llShareYoutube
            , R.id.llShareInstagram, R.id.llShareWhatsapp, R.id.llShareMessenger, R.id.llShareEmail, R.id.llShareMoreapp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackShare:
                onBackPressed();
                break;
            case R.id.ivHomeShare:
                Intent intent = new Intent(this, HomeMideaActivity.class);
                // CLEAR_TOP brings back an existing HomeMideaActivity in the task and closes the
                // activities above it, this one included, instead of stacking a new home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.llShareFacebook:
                // A false result from shareImageFile shows the have_not_install_app toast. The
                // cases below follow the same pattern and differ only in the app ID constant.
                if (!CommonMideaUtil.shareImageFile(ShareMideaActivity.this, AppMideaConstant.ID_FACEBOOK, file)) {
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llShareYoutube:
                if (!CommonMideaUtil.shareImageFile(ShareMideaActivity.this, AppMideaConstant.ID_YOUTUBE, file)) {
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.llShareInstagram:
                if (!CommonMideaUtil.shareImageFile(ShareMideaActivity.this, AppMideaConstant.ID_INSTAGRAM, file)) {
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llShareWhatsapp:
                if (!CommonMideaUtil.shareImageFile(ShareMideaActivity.this, AppMideaConstant.ID_WHATSAPP, file)) {
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llShareMessenger:
                if (!CommonMideaUtil.shareImageFile(ShareMideaActivity.this, AppMideaConstant.ID_MESSENGER, file)) {
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llShareEmail:
                // The Email row passes AppMideaConstant.ID_GMAIL.
                if (!CommonMideaUtil.shareImageFile(ShareMideaActivity.this, AppMideaConstant.ID_GMAIL, file)) {
                    ToastCompat.makeText(this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llShareMoreapp:
                // This overload takes no app ID, and its result is not checked, so this button
                // never shows the toast.
                CommonMideaUtil.shareImageFile(ShareMideaActivity.this, file);
                break;
        }
    }
}
