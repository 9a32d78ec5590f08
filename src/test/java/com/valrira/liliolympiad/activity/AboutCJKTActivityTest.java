/*
 * Robolectric tests of the About screen. Each test builds the activity fresh, clicks a row and
 * checks the intent started, the toast shown or the clipboard set. The phone row opens a dialog
 * whose call button runs the call-phone permission flow. That flow is tested by calling
 * onRequestPermissionsResult by hand while Robolectric's rationale flag is toggled. The helpers
 * read the latest shadow state, so the order of clicks within a test matters.
 */
package com.valrira.liliolympiad.activity;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrira.liliolympiad.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.*;

/** The About screen and its call-phone permission flow. */
@RunWith(RobolectricTestRunner.class)
public class AboutCJKTActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AboutCJKTActivity a;

    @Before
    public void start() {
        // setup() runs create, start and resume, so views and click listeners are ready before
        // each test.
        a = Robolectric.buildActivity(AboutCJKTActivity.class).setup().get();
    }

    @Test
    public void versionAndWebsite() {
        // The version label is the app name followed directly by "1.0.0", with no separator.
        assertEquals(s(R.string.app_name) + "1.0.0", text(a, R.id.tv_version));
        Spanned t = (Spanned) ((TextView) a.findViewById(R.id.tv_website)).getText();
        // Takes the first colour span in the website text. Its range must cover exactly the site
        // address, and its colour must be the theme blue.
        ForegroundColorSpan c = t.getSpans(0, t.length(), ForegroundColorSpan.class)[0];
        assertEquals("www.company.example", t.subSequence(t.getSpanStart(c), t.getSpanEnd(c)).toString());
        assertEquals(app.getColor(R.color.theme_blue), c.getForegroundColor());
    }

    @Test
    public void agreement() {
        Intent i = click(R.id.piv_agreement);
        assertEquals(UseAgreementActivity.class, shadowOf(i).getIntentClass());
        assertEquals(s(R.string.user_agreement), text(Robolectric.buildActivity(UseAgreementActivity.class, i).setup().get(), R.id.tv_info));
    }

    @Test
    public void phoneDialog() {
        Dialog d = phone();
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        // Clicking the phone row again shows the same Dialog instance, so one dialog is kept and
        // shown again after a cancel.
        assertSame(d, phone());
    }

    @Test
    public void callPermission() {
        // The first tap on call requests CALL_PHONE alone.
        phone().findViewById(R.id.tv_call).performClick();
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{CALL_PHONE}, r.requestedPermissions);
        // With the rationale flag set, a second tap must record a new request, so the activity
        // asks again after an earlier request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CALL_PHONE, true);
        phone().findViewById(R.id.tv_call).performClick();
        assertNotSame(r, shadowOf(a).getLastRequestedPermission());
        // -1 is PERMISSION_DENIED. While the rationale flag is true, a denial only shows the
        // refusal toast.
        answer(-1);
        assertEquals("拨打电话权限被拒绝了~", ShadowToast.getTextOfLatestToast());
        // With the flag false, a denial shows an alert instead. Its positive button starts the
        // app-details settings screen for this package.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CALL_PHONE, false);
        answer(-1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        // A granted result (0) on the latest request starts ACTION_CALL to the configured phone
        // number.
        answer(0);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        assertEquals("tel:" + s(R.string.cjkt_phone), i.getDataString());
    }

    @Test
    public void email() {
        Intent i = click(R.id.piv_email);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertArrayEquals(new String[]{s(R.string.cjkt_email)}, i.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("你的问题的主题", i.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("输入你的问题详细描述", i.getStringExtra(Intent.EXTRA_TEXT));
        // checkActivities(true) makes startActivity fail when nothing resolves the intent. The
        // email click then starts nothing and falls back to copying the address and showing a
        // toast.
        shadowOf(app).checkActivities(true);
        assertNull(click(R.id.piv_email));
        copied(R.string.cjkt_email, "邮箱应用未安装,邮箱地址已复制到剪贴板");
    }

    @Test
    public void qqGroup() {
        // With no matching package installed, the group row starts nothing and copies the group
        // number instead.
        assertNull(click(R.id.piv_QQqun));
        copied(R.string.cjkt_qq_qun, "QQ应用未安装，QQ群号已复制到剪贴板");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once a package with the name the row checks for is installed, the row starts an intent
        // whose data ends with the URL-encoded "&k=" and the group key.
        shadowOf(app.getPackageManager()).installPackage(qq);
        assertTrue(click(R.id.piv_QQqun).getDataString().endsWith("%26k%3D" + s(R.string.cjkt_qq_qun_key)));
    }

    @Test
    public void policy() throws Exception {
        Intent i = click(R.id.piv_policy);
        assertEquals(WebDisActivity.class, shadowOf(i).getIntentClass());
        assertEquals("https://www.company.example/policy/tomato-thinking-mathematics.html", i.getStringExtra("jump_url"));
        // With no active network, the policy row opens LoadAssetHtmlActivity on a bundled asset
        // page instead of WebDisActivity.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        i = click(R.id.piv_policy);
        assertEquals(LoadAssetHtmlActivity.class, shadowOf(i).getIntentClass());
        assertEquals("file:///android_asset/tomato-thinking-mathematics.html", i.getStringExtra("jump_url"));
        // Opening and closing the asset fails the test if the file is not bundled.
        app.getAssets().open("tomato-thinking-mathematics.html").close();
        Activity l = Robolectric.buildActivity(LoadAssetHtmlActivity.class, i).setup().get();
        assertEquals("隐私保护政策", text(l, R.id.tv_title));
        // The WebView's last loaded URL must be the jump_url extra unchanged.
        assertEquals(i.getStringExtra("jump_url"), shadowOf((WebView) l.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    private Dialog phone() {
        a.findViewById(R.id.piv_phone).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private void answer(int result) {
        // Answers the most recent request with a single result, so it fits only one-permission
        // requests such as CALL_PHONE.
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{result});
    }

    /**
     * Returns the intent the click started, or null if none. getNextStartedActivity also removes
     * it from the queue, so each started intent is seen once.
     */
    private Intent click(int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checks the first item of the primary clip against the string resource, and the latest toast
     * against the given text.
     */
    private void copied(int id, String toast) {
        assertEquals(s(id), app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private String s(int id) {
        return app.getString(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
