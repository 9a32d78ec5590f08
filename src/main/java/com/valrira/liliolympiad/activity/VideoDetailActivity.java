/*
 * Course detail screen showing the cid chapter id, plus the video id only when a vid extra exists.
 */
package com.valrira.liliolympiad.activity;

public class VideoDetailActivity extends InfoActivity {

    @Override
    public void initView() {
        String vid = getIntent().getStringExtra("vid");
        showInfo("课程详情", "章节编号：" + getIntent().getStringExtra("cid") + (vid == null ? "" : "，视频编号：" + vid));
    }
}
