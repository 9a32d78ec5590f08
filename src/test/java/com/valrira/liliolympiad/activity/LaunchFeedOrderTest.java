/*
 * Robolectric tests of the splash screen's start-up permissions and the feedback screen's camera
 * and album permissions. A further test checks that the order screen's view fields are bound.
 * Permission answers go straight into onRequestPermissionsResult, with one value for every
 * requested permission. The rationale flag decides what a refusal leads to, and the settings alert
 * is checked the same way on both screens.
 */
package com.valrira.liliolympiad.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.valrira.liliolympiad.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.*;

/** Splash and feedback permission flows, and the order screen's bindings. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFeedOrderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splash() {
        // The package's launch intent is used as the splash's starting intent.
        Intent l = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, l).setup().get();
        // The splash asks for all three permissions in one request.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, CAMERA, READ_PHONE_STATE}, request(s).requestedPermissions);
        // Only READ_PHONE_STATE gets the rationale flag. While it is true a refusal shows a toast,
        // and once it is false the same refusal brings up the settings alert.
        rationale(READ_PHONE_STATE, true);
        answer(s, -1);
        assertEquals("应用所需权限被拒绝了~", ShadowToast.getTextOfLatestToast());
        rationale(READ_PHONE_STATE, false);
        answer(s, -1);
        assertSettings(s);
        // All permissions granted moves on to MainActivity.
        answer(s, 0);
        assertEquals(MainActivity.class, shadowOf(shadowOf(s).getNextStartedActivity()).getIntentClass());
    }

    @Test
    public void feedGranted() {
        SubmitFeedActivity f = Robolectric.buildActivity(SubmitFeedActivity.class).setup().get();
        // The camera row needs the camera and both storage permissions, the album row only the two
        // storage ones. Once granted, each starts image capture or pick.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, grant(f, R.id.tv_camera, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
        assertEquals(Intent.ACTION_PICK, grant(f, R.id.tv_album, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void feedRationaleAndRefusal() {
        SubmitFeedActivity f = Robolectric.buildActivity(SubmitFeedActivity.class).setup().get();
        for (int id : new int[]{R.id.tv_camera, R.id.tv_album}) {
            // With the rationale flag on for write storage, a tap must make a new request. Turning
            // the flag off makes the refusal show the settings alert.
            rationale(WRITE_EXTERNAL_STORAGE, true);
            PermissionsRequest r = request(f);
            f.findViewById(id).performClick();
            assertNotSame(r, request(f));
            rationale(WRITE_EXTERNAL_STORAGE, false);
            answer(f, -1);
            assertSettings(f);
        }
    }

    @Test
    public void confirmOrderBound() {
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        // Each field must be the very view with the matching id, checked by identity.
        View[] v = {c.topbar, c.lvConfirmorder, c.tvSubmitOrder, c.tvPrice, c.tvPriceTotal, c.rlBottomBar};
        int[] ids = {R.id.topbar, R.id.lv_confirmorder, R.id.tv_submitOrder, R.id.tv_price, R.id.tv_priceTotal, R.id.rl_bottomBar};
        for (int i = 0; i < 6; i++) assertSame(c.findViewById(ids[i]), v[i]);
    }

    private String grant(Activity f, int id, String... p) {
        f.findViewById(id).performClick();
        assertArrayEquals(p, request(f).requestedPermissions);
        answer(f, 0);
        // Returns the action of the intent that the grant started.
        return shadowOf(f).getNextStartedActivity().getAction();
    }

    private void rationale(String permission, boolean show) {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
    }

    private static PermissionsRequest request(Activity a) {
        return shadowOf(a).getLastRequestedPermission();
    }

    private static void answer(Activity a, int result) {
        PermissionsRequest r = request(a);
        // Fills one result for each requested permission, so all of them get the same answer.
        int[] res = new int[r.requestedPermissions.length];
        Arrays.fill(res, result);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, res);
    }

    private void assertSettings(Activity a) {
        // Taps the alert's positive button and checks that it opens this package's app-details
        // settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + app.getPackageName(), i.getDataString());
    }
}
