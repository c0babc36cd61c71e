/*
 * Main screen that lists the stored connection configs and connects or disconnects the VPN for the
 * selected one. reloadConfigs fills configList from NtlsDao, and the adapter is built on that same
 * list; the first selected entry becomes currentConfig. Connect and disconnect run as tasks on the
 * shared ThreadPool. VpnManager reports back through the PMVPNListener callbacks at the end, which
 * store vpnStatus and post UI work to the main thread. loadData must run before initViews, which
 * uses the views it finds; a LoginEvent may start an auto-connect and an AppOptions event drives
 * the exit flow.
 */
package com.sz.olym.ntls.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.galvenia.smw.ntls.PMVPNListener;
import com.galvenia.smw.ntls.PMVPNStatus;
import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

import app.adapter.NtlsListAdapter;
import app.model.ConnectionConfig;
import app.options.AppOptions;
import com.vpn.app.event.LoginEvent;
import app.ui.common.DialogHelper;
import app.ui.common.SharedPrefStore;
import app.ui.common.ToastUtils;
import app.update.NetworkUtil;
import app.update.ResourceUtil;
import app.client.shared.core.tools.StatusBarUtil;
import app.update.ThreadPool;
import app.update.UpdateChecker;
import app.vpn.VpnManager;

import com.vpn.app.core.cleanup.AppCleanup;
import app.ui.view.VpnCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
		implements
			VpnCallback,
			SwipeMenuListView.OnMenuItemClickListener,
			AdapterView.OnItemClickListener,
			PMVPNListener
{
	/**
	 * One-shot flag: the next enabled AppOptions event clears it as it finishes this activity.
	 */
	public static boolean exitSuppressed = false;

	public SwipeMenuListView configListView;
	public ImageView animationImage;
	public TextView stateTextView;
	public TextView connectButton;

	NtlsListAdapter configAdapter;
	List<ConnectionConfig> configList;
	NtlsDao configDao;
	VpnManager vpnManager;
	/**
	 * The first selected config found by the last scan of configList, or null when none is
	 * selected; isActiveConfig and updateConnectState dereference it.
	 */
	ConnectionConfig currentConfig;

	private ThreadPool backgroundTasks;
	private boolean firstResume = true;
	/**
	 * Last state reported by vpnState; it decides whether the connect button and exit events
	 * disconnect or connect.
	 */
	private PMVPNStatus vpnStatus;
	/**
	 * Zero until the first back press, so the first press always falls into the toast branch of
	 * onKeyDown.
	 */
	private long lastBackPressTime;
	private Context activityContext;
	/**
	 * Handler bound to this activity; setDefaultConfig and reloadConfigs send it what 0x0101 after
	 * changing the list.
	 */
	Handler uiHandler = new MainHandler(this);

	/**
	 * Returns the connect area to idle: stops and hides the spinner image, hides the state text
	 * and re-enables the button that startConnectingAnimation disabled.
	 */
	final void resetConnectButton() {
		animationImage.clearAnimation();
		animationImage.setVisibility(View.GONE);
		stateTextView.setVisibility(View.GONE);
		connectButton.setEnabled(true);
		stateTextView.setText(R.string.ntls_doing_connect_string);
	}

	/**
	 * True only for the config in use while connected, matched by pid; currentConfig must be
	 * non-null whenever the status is VPN_CONNECTED.
	 */
	boolean isActiveConfig(ConnectionConfig ntlsData) {
		return vpnStatus == PMVPNStatus.VPN_CONNECTED && currentConfig.getPid() == ntlsData.getPid();
	}

	/**
	 * Cancel only dismisses; submit hands pos to DeleteConnectionListener, so pos must still index
	 * the same row when it fires.
	 */
	private void showDeleteDialog(int pos) {
		DialogHelper.showConfirmDialog(this, ResourceUtil.getString2(R.string.ntls_delete_warning_string),
				ResourceUtil.getString2(R.string.ntls_delete_config_string), false,
				ResourceUtil.getString2(R.string.ntls_delete_cancel_string), new DismissDialogListener(this),
				ResourceUtil.getString2(R.string.ntls_delete_submit_string), new DeleteConnectionListener(this, pos));
	}

	private void editConfig(int pos) {
		ConnectionConfig ntlsData = configList.get(pos);

		// The connected config cannot be edited; a toast asks to disconnect first.
		if (isActiveConfig(ntlsData)) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.please_disconnect_ntls_str));
			return;
		}

		Intent intent = new Intent(this, NtlsConfigActivity.class);
		intent.putExtra("Ntls_Config_Edit_Data", true);

		Bundle bundleData = new Bundle();
		bundleData.putParcelable("Ntls_Data_String", ntlsData);
		intent.putExtras(bundleData);
		// Request 0x0101 lets onActivityResult reload the list when the editor returns 0x0102.
		startActivityForResult(intent, 0x0101);
	}

	private void setDefaultConfig(int pos) {
		ConnectionConfig ntlsData = configList.get(pos);

		// Only a successful setDefault toasts and reloads; on failure nothing changes on screen.
		if (configDao.setDefault(ntlsData)) {
			ToastUtils.showToast(getBaseContext(), ResourceUtil.getString2(R.string.ntls_setdefault_success_string));
			reloadConfigs();
			uiHandler.sendEmptyMessage(0x0101);
		}
	}

	private void showErrorMessage(String errMsg) {
		if (errMsg != null) {
			stateTextView.setVisibility(View.VISIBLE);
			stateTextView.setText(errMsg);
		}
	}

	/**
	 * Needs currentConfig chosen beforehand by onConnectButtonClick or updateActiveConfig; without
	 * one a toast asks to add a config first.
	 */
	private void connectVpn() {
		if (currentConfig != null) {
			backgroundTasks.execute(new VpnConnectTask(this));
		}
		else {
			ToastUtils.showToast(this, "请先添加配置信息");
		}
	}

	private void initSwipeMenu() {
		configListView.setMenuCreator(new ConnectionMenuCreator(this));
		configListView.setOnMenuItemClickListener(this);
	}

	final void disconnectVpn() {
		backgroundTasks.execute(new VpnDisconnectTask(this));
	}

	/**
	 * Runs after login: picks the first selected config and connects at once only if its useNtls
	 * flag is set. With no selected config, currentConfig stays null and nothing starts.
	 */
	private void updateActiveConfig() {
		currentConfig = null;
		for (ConnectionConfig ntlsData : configList) {
			if (ntlsData.getSelected()) {
				currentConfig = ntlsData;
				if (currentConfig.getUseNtls()) {
					connectVpn();
				}

				break;
			}
		}
	}

	/**
	 * Clears and refills the list object the adapter was built on in initViews, rather than
	 * replacing it, then signals the handler.
	 */
	private void reloadConfigs() {
		List<ConnectionConfig> list = configDao.queryAll();
		configList.clear();
		configList.addAll(list);
		uiHandler.sendEmptyMessage(0x0101);
	}

	/**
	 * Disables the button so it cannot be tapped again while connecting; resetConnectButton
	 * re-enables it and hides the image and text.
	 */
	final void startConnectingAnimation() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.button_connecting);
		animation.setInterpolator(new LinearInterpolator());
		if (animation != null) {
			connectButton.setText("");
			stateTextView.setVisibility(View.VISIBLE);
			stateTextView.setText(R.string.ntls_doing_connect_string);
			connectButton.setEnabled(false);
			animationImage.setVisibility(View.VISIBLE);
			animationImage.startAnimation(animation);
		}
	}

	private void checkAppUpdate() {
		SharedPrefStore prefStore = (SharedPrefStore) SharedPrefStore.getInstance(activityContext);
		// Checks for an update only when elapsedDays between the stored last-check time and now
		// exceeds 1.
		if (UpdateChecker.elapsedDays(prefStore.getLong("Share_Preference_Last_Check_App_Time_String"),
				System.currentTimeMillis()) > 1) {
			UpdateChecker.checkUpdate(this);
		}
	}

	@Override
	public boolean onMenuItemClick(int pos, SwipeMenu menu, int index) {
		// Menu index 0 sets the default, 1 edits and 2 asks to delete; any other index does
		// nothing.
		switch (index) {
			case 0 :
				setDefaultConfig(pos);
				break;

			case 1 :
				editConfig(pos);
				break;

			case 2 :
				showDeleteDialog(pos);
				break;
			default :
				break;
		}

		return false;
	}

	/**
	 * configList and the adapter must exist before reloadConfigs fills them. vpnStatus starts as
	 * disconnected until the first vpnState callback. EventBus is registered once the list is
	 * filled, as a sticky LoginEvent is delivered during register; onDestroy undoes it.
	 */
	@Override
	public void initViews() {
		// Kept as the context for SharedPrefStore in checkAppUpdate.
		activityContext = this;
		backgroundTasks = ThreadPool.getInstance();
		
		vpnManager = new VpnManager(this);
		vpnManager.setListener(this);
		
		configDao = new NtlsDao(getBaseContext());
		configList = new ArrayList<ConnectionConfig>();
		configAdapter = new NtlsListAdapter(getBaseContext(), configList);
		configListView.setAdapter(configAdapter);
		configListView.setOnItemClickListener(this);
		vpnStatus = PMVPNStatus.VPN_DISCONNECTED;

		initSwipeMenu();
		reloadConfigs();
		EventBus.getDefault().register(this);
		checkAppUpdate();
	}

	/**
	 * exception must be non-null whenever success is false, because its message is shown. Success
	 * shows the connected state and starts the device bind check.
	 */
	@Override
	public void connectResult(boolean success, Exception exception) {
		updateConnectState(success ? null : exception.getMessage());
	}

	@Override
	public void loadData() {
		// Views must be found here before initViews uses them.
		setContentView(R.layout.activity_main);
		configListView = findViewById(R.id.ntls_connect_listview);
		animationImage = findViewById(R.id.do_animation_imageview);
		stateTextView = findViewById(R.id.connect_states_textview);
		
		connectButton = findViewById(R.id.do_connecting_button);
		connectButton.setOnClickListener(new MainConnectButtonListener(this));
		
		findViewById(R.id.add_ntls_button).setOnClickListener(new MainAddConfigListener(this));
		findViewById(R.id.mine_button).setOnClickListener(new MainMineListener(this));
		findViewById(R.id.scan_button).setOnClickListener(new MainScanListener(this));
	}

	/**
	 * A null message means success: the button offers disconnect and, when the config's autoStart
	 * flag is set, VpnCheckTask runs in the background. Any other message is shown as an error.
	 */
	public void updateConnectState(String message) {
		if (message == null) {
			connectButton.setText(ResourceUtil.getString2(R.string.touch_to_disconnect_string));
			if (currentConfig.getAutoStart()) {
				backgroundTasks.execute(new VpnCheckTask(this));
			}
		}
		else {
			showErrorMessage(message);
		}
	}

	/**
	 * Unlike showErrorMessage, this shows the text even when it is null.
	 */
	public void showStatusMessage(String errMsg) {
		stateTextView.setVisibility(View.VISIBLE);
		stateTextView.setText(errMsg);
	}

	@Override
	public void initVpnConfig(boolean success, Exception exception) {
		// Only failures are reported here, and exception must then be non-null.
		if (!success) {
			updateConnectState(exception.getMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A 0x0102 result from a screen opened with request 0x0101 reloads the list.
		if (requestCode == 0x0101 && resultCode == 0x0102) {
			reloadConfigs();
		}
		else if (requestCode == 0x0101 && resultCode == 0x0102) {
			finish();
		}
		else if (requestCode == 0x0001 && resultCode == 0x0002) {
			ToastUtils.showToast(getBaseContext(), "密码修改成功");
		}
		else if (requestCode == 0x0001 && resultCode == 0x0003) {
			disconnectVpn();
			ToastUtils.showToast(getBaseContext(), "请先修改密码");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.ntls_connet_edit_background_color));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the register in initViews.
		EventBus.getDefault().unregister(this);
		AppCleanup.clearAll();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

	/**
	 * Back must be pressed twice within 2000 ms to exit. The first press records the time and
	 * shows a toast. Back is always consumed; other keys go on to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// Example: first press at time t; a second at t+1500 is within 2000 ms and exits,
			// while one at t+2500 shows the toast again and becomes the new reference time.
			if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				lastBackPressTime = System.currentTimeMillis();
				ToastUtils.showToastResId(getBaseContext(), R.string.exit_application_string);
			}
			else {
				finish();
				// The second press ends the whole process, not just this screen.
				System.exit(0);
			}
		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onLogin(LoginEvent event) {
		// Removing the sticky event keeps it from being delivered again to a later registration,
		// so the auto-connect runs once per posted login.
		EventBus.getDefault().removeStickyEvent(event);
		updateActiveConfig();
	}

	/**
	 * When connected, the event first triggers a disconnect. Otherwise a visible event re-posts an
	 * enabled AppOptions, which this handler receives again. An enabled event finishes the
	 * activity unless the VPN is still connected.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMainEventBus(AppOptions e) {
		Log.d("weyko", "exitAction----->disConnectActioning");
		if (vpnStatus == PMVPNStatus.VPN_CONNECTED) {
			disconnectVpn();
		}
		else if (e.visible) {
			AppOptions appOptions = new AppOptions();
			appOptions.enabled = true;
			EventBus.getDefault().post(appOptions);
		}

		if (!e.enabled) {
			return;
		}

		if (vpnStatus == PMVPNStatus.VPN_CONNECTED) {
			return; // finished by the enabled event VpnStatusUpdateTask posts once disconnected
		}
		exitSuppressed = false;

		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (firstResume) {
			firstResume = false;
		}
	}

	public void openAddConfig() {
		Intent intent = new Intent(this, NtlsConfigActivity.class);
		// The flag is true only when no config exists yet: 0 configs gives true, 1 gives false.
		intent.putExtra("Ntls_Config_SetDafault_Data", configList.size() > 0 ? false : true);
		startActivityForResult(intent, 0x0101);
	}

	/**
	 * A status other than connected or disconnected, such as a connect in progress, makes the tap
	 * do nothing.
	 */
	public void onConnectButtonClick() {
		if (!NetworkUtil.isNetworkAvailable()) {
			stateTextView.setVisibility(View.VISIBLE);
			stateTextView.setText(ResourceUtil.getString2(R.string.ntls_init_net_no_work));
			return;
		}

		if (vpnStatus == PMVPNStatus.VPN_CONNECTED) {
			disconnectVpn();
		}
		else if (vpnStatus == PMVPNStatus.VPN_DISCONNECTED) {
			// The selection is re-read on each tap, so the first config selected at that moment is
			// used.
			currentConfig = null;
			for (ConnectionConfig ntlsData : configList) {
				if (ntlsData.getSelected()) {
					currentConfig = ntlsData;
					break;
				}
			}

			connectVpn();
		}
	}

	public void openMine() {
		Intent intent = new Intent(this, MineActivity.class);
		// Shares request 0x0101, so a 0x0102 result from this screen also reloads the list.
		startActivityForResult(intent, 0x0101);
	}

	public void openScan() {
		Intent intent = new Intent(this, CaptureActivity.class);
		// No result is expected back from the scan screen.
		startActivity(intent);
	}

	@Override
	public void updateRoute() {}

	@Override
	public void vpnBroken(long requestId, boolean success) {
		// Only a successful report posts KickoffErrorTask to the main thread.
		if (success) {
			runOnUiThread(new KickoffErrorTask(this));
		}
	}

	@Override
	public void vpnState(PMVPNStatus state) {
		// The field is set at once on the calling thread; the view changes are posted to the main
		// thread through VpnStatusUpdateTask.
		vpnStatus = state;
		runOnUiThread(new VpnStatusUpdateTask(this, state));
	}

	@Override
	public void vpnTransferCallback(long requestId, String rawBytes, String sentBytes) {}

	@Override
	public void vpnTwofactorCallback(long requestId, String promptMsg, int expectedChars) {}
}
