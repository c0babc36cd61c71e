/*
 * Settings screen that shows the stored account and opens the log, app choice, security, feedback
 * and about screens. The app choice is a string set in SharedPrefStore, sent to
 * AppSelectedActivity as a list and stored back from its result. Logout goes through a confirm
 * dialog. An enabled AppOptions event from EventBus dismisses the loading dialog and opens
 * LoginActivity. initViews registers for events after loadData has found the views, and onDestroy
 * unregisters.
 */
package com.sz.olym.ntls.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import com.sz.olym.ntls.base.BaseActivity;
import com.sz.olym.ntls.define.view.SettingLinearLayout;

import app.options.AppOptions;
import app.security.AccountPrefs;
import app.ui.common.DialogHelper;
import app.ui.common.LoadingManager;
import app.ui.common.PrefStore;
import app.ui.common.SharedPrefStore;
import app.update.ResourceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MineActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in loadData; initViews fills it with the stored account, so loadData must run first.
	 */
	public SettingLinearLayout currentAccountLayout;

	@Override
	public void initViews() {
		EventBus.getDefault().register(this);
		currentAccountLayout.setContentText(AccountPrefs.getInstance().getAccount());
	}

	@Override
	public void loadData() {
		setContentView(R.layout.activity_mine);

		currentAccountLayout = findViewById(R.id.current_account_layout);
		findViewById(R.id.toolbar_left_btn).setOnClickListener(this);
		findViewById(R.id.log_config_layout).setOnClickListener(this);
		findViewById(R.id.app_selected_layout).setOnClickListener(this);
		findViewById(R.id.safe_manage_layout).setOnClickListener(this);
		findViewById(R.id.feedback_layout).setOnClickListener(this);
		findViewById(R.id.about_us_layout).setOnClickListener(this);
		findViewById(R.id.exit_login_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The toolbar back button and each settings row share this listener; unknown ids are
		// ignored.
		switch (view.getId()) {
			case R.id.toolbar_left_btn :
				onBackClicked();
				break;

			case R.id.log_config_layout :
				openLogConfig();
				break;

			case R.id.app_selected_layout :
				openAppSelected();
				break;

			case R.id.safe_manage_layout :
				openSafeManage();
				break;

			case R.id.feedback_layout :
				openFeedback();
				break;

			case R.id.about_us_layout :
				openAboutUs();
				break;

			case R.id.exit_login_layout :
				confirmLogout();
				break;

			default :
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMainEventBus(AppOptions e) {
		// Disabled events are ignored, and the finishing check keeps a repeated event from
		// starting LoginActivity twice.
		if (!e.enabled || isFinishing()) { // Main may post a second one
			return;
		}

		Log.d("weyko", "exitAction----->dismiss");
		LoadingManager.getInstance().dismiss();
		ActivityStarter.startActivity(this, LoginActivity.class, true);
	}

	public void openAboutUs() {
		ActivityStarter.startActivity(MineActivity.this, AboutUsActivity.class, false);
	}

	public void onBackClicked() {
		finish();
	}

	public void openLogConfig() {
		ActivityStarter.startActivity(MineActivity.this, LogConfigActivity.class, false);
	}

	/**
	 * Opens the app choice with the stored apps ticked; onActivityResult stores the ticked ones.
	 */
	public void openAppSelected() {
		// A missing set is passed on as a null list extra.
		Set<String> apps = ((SharedPrefStore) SharedPrefStore.getInstance(this))
				.get(AppSelectedActivity.ALLOW_APP_LIST_KEY, PrefStore.PrefType.STRING_SET);
		Intent intent = new Intent(this, AppSelectedActivity.class);
		intent.putStringArrayListExtra(AppSelectedActivity.ALLOW_APP_LIST_KEY,
				apps == null ? null : new ArrayList<String>(apps));
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 matches openAppSelected. Only RESULT_OK stores the list, and data must then
		// carry it; turning it into a set collapses duplicate entries.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			ArrayList<String> apps =
					data.getStringArrayListExtra(AppSelectedActivity.ALLOW_APP_LIST_KEY);
			SharedPrefStore.getInstance(this)
					.put(AppSelectedActivity.ALLOW_APP_LIST_KEY, new HashSet<String>(apps));
		}
	}

	public void confirmLogout() {
		com.orhanobut.logger.Logger.d("logout manul");
		// There is no title; MineLogoutCancelListener and MineLogoutConfirmListener handle cancel
		// and confirm.
		DialogHelper.showConfirmDialog(this, ResourceUtil.getString2(R.string.logout_dialog_content_string), null, true,
				ResourceUtil.getString2(R.string.dialog_cancle), new MineLogoutCancelListener(this),
				ResourceUtil.getString2(R.string.dialog_ok), new MineLogoutConfirmListener(this));

	}

	public void openFeedback() {
		ActivityStarter.startActivity(MineActivity.this, FeedBackActivity.class, false);
	}

	public void openSafeManage() {
		ActivityStarter.startActivity(MineActivity.this, SafeActivity.class, false);
	}
}
