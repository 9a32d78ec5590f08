/*
 * Asks in one request, with code 1, for the storage, camera and phone-state permissions the splash
 * screen needs. The answer becomes one of three SplashActivity callbacks: granted, denied, or
 * permanently denied when the system will no longer show the prompt. There is no rationale step,
 * so an ungranted set goes straight to the system dialog.
 */
package com.valrira.liliolympiad.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.PermissionUtils;

final class SplashPermissions {

  private static final String[] SPLASH_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

  static void requestSplashPermissions(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, SPLASH_PERMISSIONS)) {
      target.onPermissionsGranted();
    } else {
      ActivityCompat.requestPermissions(target, SPLASH_PERMISSIONS, 1);
    }
  }

  static void handleSplashResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 1:
        // Below target SDK M the live check replaces the grant array, and a failure is reported as
        // an ordinary denial.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, SPLASH_PERMISSIONS)) {
          target.onPermissionsDenied();
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onPermissionsGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, SPLASH_PERMISSIONS)) {
          target.onPermissionsPermanentlyDenied();
        } else {
          target.onPermissionsDenied();
        }
        break;
      default:
        break;
    }
  }
}
