/*
 * Runs the runtime permission flow for placing a phone call from AboutCJKTActivity.
 * requestCallPhonePermission calls at once if the permission is held, hands the activity a
 * callback for a rationale prompt, or asks the system under request code 0. handleRequestResult
 * maps the system's answer for that code back onto the activity. The callback holds the activity
 * only weakly, so a pending prompt does not keep a destroyed activity reachable.
 */
package com.valrira.liliolympiad.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.PermissionRequest;
import permissions.PermissionUtils;

final class CallPhonePermission {

  private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

  static void requestCallPhonePermission(AboutCJKTActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
      target.runPermissionAction(new AboutPermissionCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, 0);
    }
  }

  static void handleRequestResult(AboutCJKTActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 0:
        // For a target SDK below M the grant array is not consulted; a fresh permission check
        // decides, and a failure counts as a plain denial.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.showCallPermissionDenied();
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
          target.showCallPermissionRationale();
        } else {
          target.showCallPermissionDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class  AboutPermissionCallback implements PermissionRequest {
    private final WeakReference<AboutCJKTActivity> activityRef;

    private AboutPermissionCallback(AboutCJKTActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
      AboutCJKTActivity target = activityRef.get();
      if (target == null) return;
      // Code 0 must match the case in handleRequestResult, or the answer falls to the default
      // branch and is dropped.
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, 0);
    }

    @Override
    public void cancel() {
      AboutCJKTActivity target = activityRef.get();
      if (target == null) return;
      target.showCallPermissionDenied();
    }
  }
}
