package com.valrira.liliolympiad.baseclass;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.valrira.liliolympiad.net.APIService;
import com.valrira.liliolympiad.net.RetrofitClient;
import com.valrira.liliolympiad.utils.dialog.MyDailogBuilder;

/**
 * Base of every screen: sets the layout, binds its views through ButterKnife, then runs the hooks
 * initView, initData and initListener (empty unless a screen fills them) in that order. Offers the context, the API client and a loading
 * dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected APIService apiService;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        apiService = RetrofitClient.getAPIService(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tells the user that a permission was refused for good; the button opens this app's system
     * details page, where it can be granted.
     */
    public void showPermissionSettingDialog(String message) {
        new MyDailogBuilder(context).setTitle("温馨提示").setMessage(message)
                .setPositiveButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName())));
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
