/*
 * Sign-in prompt screen that only shows a fixed title and message through InfoActivity.
 */
package com.valrira.liliolympiad.activity;

public class LoginActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo("登录", "请登录后继续");
    }
}
