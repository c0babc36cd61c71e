package app.ui.common;

import android.content.Context;

import app.update.ResourceUtil;

import c.a.a.l;

import com.sz.olym.ntls.R;

public class DialogHelper {

    /**
     * A null message is skipped; the flag passed to the builder is always false here.
     */
    public static void showMessageDialog(Context context, String message) {
        l.a_2 builder = new l.a_2(context);
        if (null != message) {
            builder.a(message);
        }
        builder.a(false);
        builder.c();
    }

    /**
     * Null title, message or button texts are not set on the builder, and a null listener falls
     * back to this package's default listeners.
     */
    public static void showConfirmDialog(Context context, String title,
                                         String message, boolean isShowCancel, String cancelText,
                                         l.j cancelListener,
                                         String sureText,
                                         l.j sureListener) {
        l.a_2 builder = new l.a_2(context);

        builder.a(ResourceUtil.getColor2(R.color.white));

        if (null != title) {
            builder.d(title);
        }

        if (null != message) {
            builder.a(message);
        }

        // Cancel text and cancel listener are applied only when isShowCancel is true.
        if (isShowCancel) {
            if (null != cancelText) {
                builder.b(cancelText);
            }
            if (null != cancelListener) {
                builder.a(cancelListener);
            } else {
                builder.a(new CancelClickListener());
            }
        }

        if (null != sureText) {
            builder.c(sureText);
        }
        if (null != sureListener) {
            builder.b(sureListener);
        } else {
            builder.b(new ConfirmClickListener());
        }
        builder.a(isShowCancel);

        builder.c();
    }



    /**
     * No title or cancel button is set here; a null listener falls back to DismissClickListener.
     */
    public static void showOptionDialog(Context context, String message, boolean isShowCancel, String sureText, l.j dismissListener) {
        l.a_2 builder = new l.a_2(context);

        if (null != message) {
            builder.a(message);
        }
        if (null != sureText) {
            builder.c(sureText);
        }
        if (null != dismissListener) {
            builder.b(dismissListener);
        } else {
            builder.b(new DismissClickListener());
        }
        builder.a(isShowCancel);

        builder.c();
    }
}
