/*
 * Countdown for a send-code button. Once started, each one-second tick disables the button and
 * shows the remaining seconds; finishing restores the send text and re-enables it.
 */
package app.ui.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import app.update.ResourceUtil;

import com.sz.olym.ntls.R;

public class SendCodeTimer extends CountDownTimer {
    private Button button;

    private Context context;

    public SendCodeTimer(Context context, long millisInFuture, Button button) {
        super(millisInFuture, 1000);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onFinish() {
        // The text colour is set to white in both states.
        button.setTextColor(ResourceUtil.getColor2(R.color.white));
        button.setText(R.string.send_code_button_text);
        button.setClickable(true);
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setTextColor(ResourceUtil.getColor2(R.color.white));
        button.setClickable(false);
        button.setEnabled(false);
        // Whole seconds, truncated: 59500 ms left shows 59.
        button.setText(context.getString(R.string.had_send_code_text, millisUntilFinished / 1000));
    }
}
