package com.sz.olym.ntls.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

import java.util.ArrayList;

import app.adapter.AppListAdapter;
import app.model.AppItem;

/**
 * Lists the installed apps with check boxes. The ticked package names are what
 * PMVPNConnectModel.setAllowAppList takes; the second action returns them to the caller (Mine,
 * which stores them) as the result extra ALLOW_APP_LIST_KEY (RESULT_OK). The same extra in the
 * starting intent ticks those apps up front.
 */
public class AppSelectedActivity extends BaseActivity {

    /**
     * Intent extra key: an ArrayList of package names.
     */
    public static final String ALLOW_APP_LIST_KEY = "Allow_App_List";

    public ArrayList<AppItem> appList = new ArrayList<>();

    public AppListAdapter appAdapter;

    @Override
    public void loadData() {
        setContentView(R.layout.activity_app_selected);
        ListView listView = findViewById(R.id.app_selected_listview);
        appAdapter = new AppListAdapter(this, appList);
        listView.setAdapter(appAdapter);
        listView.setOnItemClickListener(new AppSelectedItemClickListener(this));

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new AppSelectedBackListener(this));
        findViewById(R.id.toolbar_right_tv)
                .setOnClickListener(new AppSelectedConfirmListener(this));
    }

    /**
     * Reading the package list can be slow, so it runs off the UI thread.
     */
    @Override
    public void initViews() {
        new AppSelectedLoadThread(this).start();
    }

    public void goBack() {
        finish();
    }

    public void confirmSelection() {
        ArrayList<String> packages = new ArrayList<>();
        for (AppItem item : appList) {
            if (item.isSelected()) {
                packages.add(item.getPackageName());
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(ALLOW_APP_LIST_KEY, packages);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Runs on AppSelectedLoadThread; the list is handed to the UI thread by AppListUpdateTask.
     */
    void loadApps() {
        ArrayList<String> ticked = getIntent().getStringArrayListExtra(ALLOW_APP_LIST_KEY);
        PackageManager packageManager = getPackageManager();
        ArrayList<AppItem> items = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            AppItem item = new AppItem();
            item.setPackageName(info.packageName);
            item.setAppName(String.valueOf(info.loadLabel(packageManager)));
            item.setIcon(info.loadIcon(packageManager));
            item.setSelected(ticked != null && ticked.contains(info.packageName));
            items.add(item);
        }
        runOnUiThread(new AppListUpdateTask(this, items));
    }
}
