/*
 * Shows the title extra as the heading and the pl_id extra as the video number.
 */
package com.valrira.liliolympiad.activity;

public class VideoFullActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo(getIntent().getStringExtra("title"), "视频编号：" + getIntent().getStringExtra("pl_id"));
    }
}
