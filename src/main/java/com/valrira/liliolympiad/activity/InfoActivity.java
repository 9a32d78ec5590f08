package com.valrira.liliolympiad.activity;

import android.widget.TextView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.view.TopBar;

/**
 * A plain screen that shows a title and a text: what it was sent.
 */
public abstract class InfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    protected void showInfo(String title, String info) {
        ((TopBar) findViewById(R.id.tb)).setTitle(title);
        ((TextView) findViewById(R.id.tv_info)).setText(info);
    }
}
