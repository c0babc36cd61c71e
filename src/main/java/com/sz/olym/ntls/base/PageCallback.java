package com.sz.olym.ntls.base;

/**
 * Page setup hooks. BaseActivity gives initViews an empty default; loadData must be implemented.
 */
public interface PageCallback {

    /**
     * @desc 初始化View
     */
    void initViews();

    /**
     * @desc 加载数据
     */
    void loadData();
}
