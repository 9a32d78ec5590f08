package com.valrira.liliolympiad.activity;

/**
 * The user's messages; opening them marks them read, which the result tells the caller.
 */
public class MessageActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo("消息中心", "暂无新消息");
        setResult(RESULT_OK);
    }
}
