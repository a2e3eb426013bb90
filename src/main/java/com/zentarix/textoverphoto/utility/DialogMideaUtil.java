/*
 * Builds two kinds of dialog: yes/cancel confirmations that report the user's choice to a
 * DialogListener, and untitled, non-cancellable progress dialogs from dialog_midea_progress. The
 * confirm overloads fill in defaults and delegate to the widest one, which shows the dialog at
 * once. The progress builders return their dialog unshown.
 */
package com.zentarix.textoverphoto.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zentarix.textoverphoto.R;

public class DialogMideaUtil {

    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, DialogListener listener) {
        // Defaults to the launcher icon and a non-cancelable dialog, so the user can leave only
        // through one of the two buttons.
        return showConfirmDialog(activity, R.mipmap.ic_launcher, title, message, false, listener);
    }

    public static AlertDialog showConfirmDialog(Activity activity, int icon, String title, String message, boolean cancelable, DialogListener listener) {
        // Button labels come from the platform's own yes and cancel strings, so they follow the
        // device language.
        return showConfirmDialog(activity, icon, title, message, cancelable, activity.getResources().getString(android.R.string.yes), activity.getResources().getString(android.R.string.cancel), listener);
    }

    /**
     * As with any AlertDialog button, both buttons dismiss the dialog after their callback runs.
     * When cancelable is true, a back press or an outside tap closes the dialog without calling
     * either method. The listener is only used on click, so a null listener fails then rather than
     * here.
     */
    public static AlertDialog showConfirmDialog(Activity activity, int icon, String title, String message, boolean cancelable, String positiveText, String negativeText, final DialogListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.positive();
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.negative();
                    }
                })
                .show();
    }


    public static Dialog createDialogLoadingAds(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(R.layout.dialog_midea_progress);
        final Dialog dialog = builder.create();
        // Must run before the dialog is first shown, because window features cannot be requested
        // once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A back press cannot close this dialog, so the caller owns both show and dismiss.
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog createDialog(Activity activity, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated here rather than passed as a layout id, so that tvMessage can be reached before
        // the dialog is shown. The layout must contain that id, or setText below throws.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_midea_progress, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        return dialog;
    }

    public interface DialogListener {
        void positive();

        void negative();
    }

}
