/*
 * Drives two independent permission flows for SubmitFeedActivity: camera plus storage under
 * request code 2, and storage alone under code 3. Each request method reports a grant at once if
 * the set is already held, offers a rationale through a weakly held callback, or asks the system.
 * handleFeedResult then dispatches the answer by request code. A plain denial produces no call on
 * the activity; only a denial the system will no longer prompt for reaches the permanently-denied
 * methods.
 */
package com.valrira.liliolympiad.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.PermissionRequest;
import permissions.PermissionUtils;

final class SubmitFeedPermissions {

  /**
   * The camera flow requests all three entries together, so a single missing one sends the whole
   * set to the system prompt.
   */
  private static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void requestCameraPermission(SubmitFeedActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
      target.onCameraGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
      target.runCameraAction(new CameraStorageCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 2);
    }
  }

  static void requestStoragePermission(SubmitFeedActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      target.onStorageGranted();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
      target.runStorageAction(new StorageCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 3);
    }
  }

  static void handleFeedResult(SubmitFeedActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 2:
        // A failed live check on a pre-M target ends silently here, unlike the splash and call
        // handlers, which report a denial.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onCameraGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
          target.onCameraPermanentlyDenied();
        }
        break;
      case 3:
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onStorageGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
          target.onStoragePermanentlyDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class  CameraStorageCallback implements PermissionRequest {
    private final WeakReference<SubmitFeedActivity> activityRef;

    private CameraStorageCallback(SubmitFeedActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
      SubmitFeedActivity target = activityRef.get();
      if (target == null) return;
      // Code 2 must match the case in handleFeedResult; the storage callback below uses 3 for the
      // same reason.
      ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, 2);
    }

    /**
     * Declining the camera rationale does nothing, and the activity is not told.
     */
    @Override
    public void cancel() {
    }
  }

  private static final class  StorageCallback implements PermissionRequest {
    private final WeakReference<SubmitFeedActivity> activityRef;

    private StorageCallback(SubmitFeedActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
      SubmitFeedActivity target = activityRef.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 3);
    }

    /**
     * Declining the storage rationale likewise leaves the activity without a callback.
     */
    @Override
    public void cancel() {
    }
  }
}
