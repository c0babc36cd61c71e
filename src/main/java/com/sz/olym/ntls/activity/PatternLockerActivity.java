/*
 * Screen for setting, changing, turning off or checking a drawn pattern. initViews reads the
 * operation from the "Setting_Type" extra, styles the lock view and sets the prompt. checkPattern
 * hands a pattern to the FingerCodeController method chosen by the operation and returns whether
 * it verified. A result code of 2 from VerifyUserActivity closes this screen with result 258, and
 * so does a finished controller. Login errors lead to LoginActivity and success to MainActivity.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import com.sz.olym.ntls.base.BaseActivity;
import app.patternlock.FingerCodeController;
import app.patternlock.PatternDotRenderer;
import app.types.PasswordOperation;
import app.update.ResourceUtil;
import app.update.ThreadPool;
import app.ui.view.LoginNavigator;

import java.util.List;

public class PatternLockerActivity extends BaseActivity implements LoginNavigator {

    /**
     * Set once in initViews from the intent; it chooses the controller method in checkPattern and
     * decides the extra added in gotoVerifyUser.
     */
    PasswordOperation settingType;
    /**
     * Created at the end of initViews, so checkPattern, updateMessage and finishIfVerified must
     * not run before it.
     */
    FingerCodeController patternManager;

    public Button clearButton;
    public TextView messageText;
    public PatternIndicatorView indicatorView;
    public PatternLockerView lockerView;
    public RelativeLayout toolbarContent;

    /**
     * 检测密码
     */
    boolean checkPattern(List<Integer> password) {
        // 检测密码
        if (settingType == PasswordOperation.SET) {
            // SET goes to onConfirmPattern, MODIFY to onPatternRetry, CLOSE to onPatternSetup, and
            // VERIFY or any other value to onFirstPattern. The result is what isVerified reports
            // after that call.
            patternManager.onConfirmPattern(password);
        } else if (settingType == PasswordOperation.MODIFY) {
            patternManager.onPatternRetry(password);
        } else if (settingType == PasswordOperation.CLOSE) {
            patternManager.onPatternSetup(password);
        } else {
            patternManager.onFirstPattern(password);
        }
        return patternManager.isVerified();
    }

    final void gotoLogin() {
        ActivityStarter.startActivity(PatternLockerActivity.this, LoginActivity.class, true);
    }

    final void finishIfVerified() {
        // Closes with result 258 only once the controller reports it is finished; otherwise the
        // screen stays for another attempt.
        if (patternManager.isFinished()) {
            setResult(258);
            finish();
        }
    }

    final void showFingerprintDialog() {
        // Runs PatternLockerTask on the shared thread pool rather than on the calling thread.
        ThreadPool.getInstance().execute(new PatternLockerTask(this));
    }

    final void updateMessage() {
        messageText.setText(patternManager.getMessage());
        // A verified state shows the message in the primary dark colour, otherwise in red.
        messageText.setTextColor(patternManager.isVerified() ?
                getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.color_red));
    }

    @Override
    public void onLoginError(String message) {
        gotoLogin();
    }

    @Override
    public void initViews() {
        // A missing extra defaults to SET; any value not matching SET, MODIFY or CLOSE is treated
        // as VERIFY and hides the toolbar.
        int type = getIntent().getIntExtra("Setting_Type", PasswordOperation.SET.getValue());
        if(type == PasswordOperation.SET.getValue()){
            settingType = PasswordOperation.SET;
        } else if(type == PasswordOperation.MODIFY.getValue()){
            settingType = PasswordOperation.MODIFY;
        } else if(type == PasswordOperation.CLOSE.getValue()){
            settingType = PasswordOperation.CLOSE;
        } else {
            settingType = PasswordOperation.VERIFY;
            toolbarContent.setVisibility(View.GONE);
        }

        PatternDotRenderer dotRenderer = new PatternDotRenderer();
        // The renderer's normal, selected and line colours come from the lock view's hit, error
        // and circle colours respectively.
        dotRenderer.setNormalColor(lockerView.getHitColor());
        dotRenderer.setSelectedColor(lockerView.getErrorColor());
        dotRenderer.setLineColor(lockerView.getCircleColor());

        lockerView.setHitCellView(dotRenderer).build();
        // 图案监听
        lockerView.setOnPatternChangedListener(new PatternLockerListener(this));
        // SET hides the clear button; every other operation keeps it visible.
        if(settingType == PasswordOperation.SET){
            messageText.setText(ResourceUtil.getString2(R.string.modify_finger_code_0_string));
            clearButton.setVisibility(View.GONE);
        } else {
            if(settingType == PasswordOperation.MODIFY){
                messageText.setText(ResourceUtil.getString2(R.string.modify_finger_code_8_string));
            } else {
                messageText.setText(ResourceUtil.getString2(R.string.modify_finger_code_7_string));
            }
        }

        // Init Password
        patternManager = new FingerCodeController();
    }

    public void onStatusMessage(String message) {}

    @Override
    public void loadData() {
        setContentView(R.layout.activity_pattern_locker);
        indicatorView = findViewById(R.id.pattern_indicator_view);
        lockerView = findViewById(R.id.pattern_lock_view);
        messageText = findViewById(R.id.text_msg);
        toolbarContent = findViewById(R.id.toolbar_content_rlyt);
        clearButton = findViewById(R.id.btn_clean);
        findViewById(R.id.toolbar_left_btn).setOnClickListener(
                new PatternLockerBackListener(this));
        findViewById(R.id.btn_clean).setOnClickListener(
                new PatternLockerVerifyUserListener(this));
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    public void onLoginSuccess() {
        ActivityStarter.startActivity(PatternLockerActivity.this, MainActivity.class, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the VerifyUserActivity launch in gotoVerifyUser; its result code 2 also
        // finishes this screen with 258.
        if (requestCode == 1 && resultCode == 2) {
            setResult(258);
            finish();
        }
    }

    public void finishWithResult() {
        setResult(258);
        finish();
    }
    public void gotoVerifyUser() {
        Intent intent = new Intent(PatternLockerActivity.this, VerifyUserActivity.class);
        // Only the VERIFY operation adds the Is_Verify_Finger_Code flag to the launch.
        if (settingType == PasswordOperation.VERIFY) {
            intent.putExtra("Is_Verify_Finger_Code", true);
        }
        startActivityForResult(intent, 1);
    }
}
