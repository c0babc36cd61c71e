/*
 * Lists the stored connection configs, read once from NtlsDao in initViews. Tapping a row opens
 * NtlsConfigActivity in edit mode with that config, and the add button opens it blank. The list is
 * not reloaded after the editor closes.
 */
package com.sz.olym.ntls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sz.olym.greendao.dao.NtlsDao;
import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.ActivityStarter;
import com.sz.olym.ntls.base.BaseActivity;

import app.adapter.NtlsListAdapter;
import app.model.ConnectionConfig;

import java.util.List;

public class NtlsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private List<ConnectionConfig> configList;
	private NtlsListAdapter configAdapter;
	public ListView configListView;

	@Override
	public void initViews() {
		NtlsDao configDao = new NtlsDao(this);
		configList = configDao.queryAll();
		// With no configs the list view gets no adapter and no click listener.
		if (configList.size() == 0) {
			return;
		}

		configAdapter = new NtlsListAdapter(getBaseContext(), configList);
		configListView.setAdapter(configAdapter);
		configListView.setOnItemClickListener(this);
	}

	@Override
	public void loadData() {
		setContentView(R.layout.activity_ntls);

		configListView = findViewById(R.id.ntls_connect_listview);
		findViewById(R.id.add_ntls_button).setOnClickListener(new NtlsAddConfigListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, NtlsConfigActivity.class);
		intent.putExtra("Ntls_Config_Edit_Data", true);
		Bundle bundleData = new Bundle();
		// position indexes configList, the same list the adapter shows.
		bundleData.putParcelable("Ntls_Data_String", configList.get(position));
		intent.putExtras(bundleData);
		startActivity(intent);
	}

	public void openAddConfig() {
		ActivityStarter.startActivity(this, NtlsConfigActivity.class, false);
	}
}
