/*
 * Screen that shows the saved account and the url from a JSON string passed in the intent, and on
 * submit posts that JSON back to its url. initViews uses the views that loadData finds, so
 * loadData must have run before it. startLoading shows the loading dialog and runs submit on the
 * thread pool. The outcome returns to SubmitDataHandler as message 0x0201 or 0x0202.
 */
package com.sz.olym.ntls.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

import app.security.AccountPrefs;
import app.security.JsonHttpClient;
import app.ui.common.LoadingManager;
import app.update.ResourceUtil;
import app.update.ThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitDataActivity extends BaseActivity {

    /**
     * Intent extra key for the JSON string. initViews and submit both read a "url" field from that
     * JSON.
     */
    public static String SUBMIT_DATA_KEY = "Submit_Data_String";

    public TextView userTextView;
    public TextView urlTextView;

    Context context;

    private String submitData;

    private String userName;

    /**
     * Receives the result messages that submit sends from the pool thread.
     */
    private Handler handler = new SubmitDataHandler(this);

    public void closeActivity() {
        this.finish();
    }

    public void startLoading() {
        this.showLoadingDialog();
        // submit makes an HTTP request, so it runs on the pool and not on the UI thread.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                submit();
            }
        });
    }

    /**
     * Posts the scanned JSON, with "account" added, to its "url". A reply with respCode 1 opens
     * AuthComplete (0x0201); otherwise its respMsg, or the failure's text, is shown (0x0202).
     */
    private void submit() {
        try {
            // The account is added under "account", replacing any value the JSON already had for
            // that key.
            JSONObject data = new JSONObject(submitData).put("account", userName);
            // A JSON string with no "url" field, or a reply that is not JSON, throws here and
            // lands in the catch.
            JSONObject reply = new JSONObject(new JsonHttpClient().postJson(data.getString("url"), data.toString()));
            handler.sendMessage(reply.optInt("respCode") == 1 ? handler.obtainMessage(0x0201)
                    : handler.obtainMessage(0x0202, reply.optString("respMsg")));
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so obj is never
            // null.
            handler.sendMessage(handler.obtainMessage(0x0202, String.valueOf(e.getMessage())));
        }
    }

    private void showLoadingDialog() {
        LoadingManager.getInstance().show(ResourceUtil.getString2(R.string.loading_string), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

        context = this;

        // userName is kept for submit even when it is empty; only the display is skipped.
        userName = AccountPrefs.getInstance().getAccount();
        if (!TextUtils.isEmpty(userName)) {
            userTextView.setText(userName);
        }

        submitData = this.getIntent().getStringExtra(SUBMIT_DATA_KEY);

        if (!TextUtils.isEmpty(submitData)) {
            try {
                JSONObject jsonObject = new JSONObject(submitData);
                // getString throws when "url" is absent. The catch only logs the error, so
                // urlTextView keeps its layout text.
                String serverURL = jsonObject.getString("url");
                if (!TextUtils.isEmpty(serverURL)) {
                    urlTextView.setText(serverURL);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_submit_data);

        userTextView = findViewById(R.id.submit_user_textview);
        urlTextView = findViewById(R.id.submit_url_textview);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new SubmitDataCloseListener(this));
        findViewById(R.id.submit_Button).setOnClickListener(new SubmitDataSubmitListener(this));
    }


    /**
     * finish() after startActivity takes this screen off the back stack, so pressing back from
     * AuthComplete does not return here.
     */
    final void openAuthCompleteActivity() {
        Intent intent = new Intent(this, AuthCompleteActivity.class);
        startActivity(intent);
        this.finish();
    }
}
