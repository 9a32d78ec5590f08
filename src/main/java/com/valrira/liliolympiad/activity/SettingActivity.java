/*
 * Settings screen with one switch kept in step with the CARD_NET_SWITCH boolean in
 * PreferenceUtils. initView reads the stored value into the switch, and afterwards initListener
 * writes each change back.
 */
package com.valrira.liliolympiad.activity;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.view.TopBar;

import prefs.PreferenceUtils;

/**
 * Settings: whether videos may play over mobile data (CARD_NET_SWITCH).
 */
public class SettingActivity extends BaseActivity {
    private Switch swCardNet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.tb)).setTitle("设置");
        swCardNet = findViewById(R.id.sw_card_net);
        // This runs before initListener attaches the listener, so the initial setChecked does not
        // write the stored value back.
        swCardNet.setChecked(PreferenceUtils.getBoolean(context, "CARD_NET_SWITCH"));
    }

    @Override
    public void initListener() {
        swCardNet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtils.putBoolean(context, "CARD_NET_SWITCH", isChecked);
            }
        });
    }
}
