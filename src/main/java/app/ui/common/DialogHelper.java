/*
 * Static builders for material dialogs: a button-less message dialog, a confirm dialog with an
 * optional title and negative button, and a single-button option dialog. A null text skips that
 * part. A missing click callback falls back to a package listener that cancels or dismisses the
 * dialog. Whether Back or an outside tap closes the dialog follows isShowCancel; the message
 * dialog fixes it at false.
 */
package app.ui.common;

import android.content.Context;

import app.update.ResourceUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import com.sz.olym.ntls.R;

public class DialogHelper {

    public static void showMessageDialog(Context context, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (null != message) {
            builder.content(message);
        }
        builder.cancelable(false);
        builder.show();
    }

    public static void showConfirmDialog(Context context, String title,
                                         String message, boolean isShowCancel, String cancelText,
                                         MaterialDialog.SingleButtonCallback cancelListener,
                                         String sureText,
                                         MaterialDialog.SingleButtonCallback sureListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.backgroundColor(ResourceUtil.getColor2(R.color.white));

        if (null != title) {
            builder.title(title);
        }

        if (null != message) {
            builder.content(message);
        }

        // A cancel text adds the cancel button; isShowCancel only decides whether Back/outside
        // taps may dismiss the dialog (the forced update keeps its Exit button).
        if (isShowCancel || null != cancelText) {
            if (null != cancelText) {
                builder.negativeText(cancelText);
            }
            if (null != cancelListener) {
                builder.onNegative(cancelListener);
            } else {
                builder.onNegative(new CancelClickListener());
            }
        }

        if (null != sureText) {
            builder.positiveText(sureText);
        }
        // The positive callback is attached even when sureText is null.
        if (null != sureListener) {
            builder.onPositive(sureListener);
        } else {
            builder.onPositive(new ConfirmClickListener());
        }
        // When false, Back and outside taps leave the dialog open until a button closes it.
        builder.cancelable(isShowCancel);

        builder.show();
    }



    /**
     * Works like the confirm dialog's positive side, but falls back to DismissClickListener and
     * has no title or negative button.
     */
    public static void showOptionDialog(Context context, String message, boolean isShowCancel, String sureText, MaterialDialog.SingleButtonCallback dismissListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (null != message) {
            builder.content(message);
        }
        if (null != sureText) {
            builder.positiveText(sureText);
        }
        if (null != dismissListener) {
            builder.onPositive(dismissListener);
        } else {
            builder.onPositive(new DismissClickListener());
        }
        builder.cancelable(isShowCancel);

        builder.show();
    }
}
