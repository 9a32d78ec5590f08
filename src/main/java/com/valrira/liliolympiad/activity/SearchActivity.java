/*
 * Search screen that only shows a fixed title and prompt text.
 */
package com.valrira.liliolympiad.activity;

public class SearchActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo("搜索", "搜索课程");
    }
}
