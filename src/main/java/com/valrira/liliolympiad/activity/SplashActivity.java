/*
 * Launch screen that shows the app name and asks SplashPermissions for permissions in initData.
 * onRequestPermissionsResult passes the outcome back to SplashPermissions. The three callbacks are
 * package-private, so code in this package can reach them.
 */
package com.valrira.liliolympiad.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valrira.liliolympiad.R;

/**
 * The launcher: asks for the app's permissions, then goes on to the home screen.
 */
public class SplashActivity extends InfoActivity {

    @Override
    public void initView() {
        showInfo(getString(R.string.app_name), "正在启动…");
    }

    @Override
    public void initData() {
        SplashPermissions.requestSplashPermissions(this);
    }

    void onPermissionsGranted() {
        startActivity(new Intent(context, MainActivity.class));
        // finish removes the splash screen from the back stack, so pressing Back on the home
        // screen does not return here.
        finish();
    }

    void onPermissionsDenied() {
        Toast.makeText(context, "应用所需权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    void onPermissionsPermanentlyDenied() {
        // A permanent refusal leads to BaseActivity's dialog, which opens this app's system
        // settings page.
        showPermissionSettingDialog("存储、相机和电话权限被拒绝，请前往设置页面手动开启权限。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissions.handleSplashResult(this, requestCode, grantResults);
    }
}
