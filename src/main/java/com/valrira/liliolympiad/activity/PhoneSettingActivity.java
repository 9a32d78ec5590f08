package com.valrira.liliolympiad.activity;

/**
 * Binding ("0") or changing ("1") the account's phone number, by the extra type.
 */
public class PhoneSettingActivity extends InfoActivity {

    @Override
    public void initView() {
        if ("1".equals(getIntent().getStringExtra("type"))) {
            showInfo("更换手机号", "当前账号已绑定手机号，可更换为新的手机号");
        } else {
            showInfo("绑定手机", "绑定手机号后可使用手机号登录");
        }
    }
}
