/*
 * Opens a page in a WebView, taking both its address and the top-bar title from the launching
 * Intent's extras. BaseActivity calls initView before initData, so the title is set before the
 * page starts loading.
 */
package com.valrira.liliolympiad.activity;

import android.webkit.WebView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.view.TopBar;

/**
 * Shows a bundled page (extra jump_url) under the extra title.
 */
public class LoadAssetHtmlActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.tb)).setTitle(getIntent().getStringExtra("title"));
    }

    /**
     * A missing jump_url extra gives null, which is passed on to loadUrl unchanged.
     */
    @Override
    public void initData() {
        ((WebView) findViewById(R.id.wv)).loadUrl(getIntent().getStringExtra("jump_url"));
    }
}
