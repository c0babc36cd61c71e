/*
 * Shows the feedback page and wires its two buttons: the toolbar back button closes the page, and
 * submit shows the feedback_content_toast_text string as a toast and then closes the page. Nothing
 * typed on the page is read or sent anywhere.
 */
package com.sz.olym.ntls.activity;

import app.ui.common.ToastUtils;
import app.update.ResourceUtil;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {
        // The layout is set here in loadData; initViews is left empty on this page.
        setContentView(R.layout.activity_feed_back);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new FeedBackBackListener(this));
        findViewById(R.id.feedback_submit_button).setOnClickListener(new FeedBackSubmitListener(this));

    }

    public void goBack(){
        finish();
    }

    public void submitFeedback(){
        ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.feedback_content_toast_text));
        finish();
    }

}
