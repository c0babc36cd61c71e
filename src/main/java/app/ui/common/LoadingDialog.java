/*
 * Modal progress dialog. The constructor makes it non-cancelable, sets the loading layout and a
 * transparent window background. show(msg) puts a message into that layout's text view before
 * showing.
 */
package app.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.sz.olym.ntls.R;

public class LoadingDialog extends Dialog {

    private Context context;

    public LoadingDialog(Activity context) {
        super(context, R.style.loadingDialog_Loading);

        context = context;

        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.layout_loading_dialog);
        Window window = this.getWindow();
        // 背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * A null msg keeps the text already in the view; the lookup works because the constructor set
     * the content view.
     */
    public void show(String msg) {
        if (null != msg) {
            TextView tv = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
            tv.setText(msg);
        }
        this.show();
    }

}
