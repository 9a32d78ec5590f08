/*
 * User agreement screen showing the text from the user_agreement string resource.
 */
package com.valrira.liliolympiad.activity;

import com.valrira.liliolympiad.R;

public class UseAgreementActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo("用户协议", getString(R.string.user_agreement));
    }
}
