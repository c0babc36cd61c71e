package com.sz.olym.ntls.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.BaseActivity;

/**
 * Picks the country of a phone number. A tap on a country returns its calling code (e.g. "+86")
 * as the result extra COUNTRY_CODE_KEY with RESULT_OK; callers start it with request 10101. Its
 * action leaves without a choice (RESULT_CANCELED).
 */
public class CountrySelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Result extra key: the chosen calling code.
     */
    public static final String COUNTRY_CODE_KEY = "Country_Code";

    private String[] countryCodes;

    @Override
    public void loadData() {
        setContentView(R.layout.activity_country_select);
        ListView listView = findViewById(R.id.country_select_listview);
        countryCodes = getResources().getStringArray(R.array.country_codes);
        String[] names = getResources().getStringArray(R.array.country_names);
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = names[i] + " " + countryCodes[i];
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(this);

        findViewById(R.id.toolbar_left_btn).setOnClickListener(new CountrySelectClickListener(this));
    }

    public void onActionClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra(COUNTRY_CODE_KEY, countryCodes[position]);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
