/*
 * Feedback screen with a camera button and an album button. Each click goes to
 * SubmitFeedPermissions, and the permission result from onRequestPermissionsResult is passed back
 * to it along with this activity. The package-private methods open the camera or the image picker,
 * continue a pending PermissionRequest, or show the settings dialog after a permission is refused
 * for good.
 */
package com.valrira.liliolympiad.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;

import permissions.PermissionRequest;

/**
 * Feedback screen: a picture is taken with the camera or picked from the album, each behind its
 * permissions.
 */
public class SubmitFeedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_feed;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitFeedPermissions.requestCameraPermission(SubmitFeedActivity.this);
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitFeedPermissions.requestStoragePermission(SubmitFeedActivity.this);
            }
        });
    }

    void onCameraGranted() {
        // Started with startActivity, so this screen receives no result from the camera.
        startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    void onStorageGranted() {
        // ACTION_PICK on the external images collection lets the user choose a picture from the
        // album.
        startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    void runCameraAction(PermissionRequest request) {
        // proceed continues the held permission request at once, without first showing any
        // rationale.
        request.proceed();
    }

    void runStorageAction(PermissionRequest request) {
        request.proceed();
    }

    void onCameraPermanentlyDenied() {
        showPermissionSettingDialog("相机权限被拒绝，请前往设置页面手动开启权限。");
    }

    void onStoragePermanentlyDenied() {
        showPermissionSettingDialog("存储权限被拒绝，请前往设置页面手动开启权限。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, so the base activity sees the result before SubmitFeedPermissions acts
        // on it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SubmitFeedPermissions.handleFeedResult(this, requestCode, grantResults);
    }
}
