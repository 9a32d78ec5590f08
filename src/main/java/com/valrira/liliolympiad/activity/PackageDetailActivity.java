/*
 * Package detail screen that shows the package number taken from the sid extra.
 */
package com.valrira.liliolympiad.activity;

public class PackageDetailActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo("套餐详情", "套餐编号：" + getIntent().getStringExtra("sid"));
    }
}
