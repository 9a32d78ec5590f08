/*
 * Exercises the web screen under Robolectric, opening it each time with a jump_url extra and
 * reading the shadow WebView. It checks which URLs get the token appended, the title taken from
 * the page, the share dialog and the intents it sends, and which requests are blocked or followed.
 * It also covers the network check before a video, the back path, and the calls that come through
 * the page's bridge. A test may call start several times; each call replaces the screen and web
 * view held in the fields. The backend rule answers the screen's requests and stores the token
 * that is appended.
 */
package com.valrira.liliolympiad.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.valrira.liliolympiad.Backend;
import com.valrira.liliolympiad.R;

import jsbridge.JsBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** WebDisActivity: page, share, blocking, video network check, back, and the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebDisActivityTest {
    /**
     * A page on the app's own site; other tests compare it with hosts that only resemble it.
     */
    private static final String SITE = "https://www.edusite.example/a";
    @Rule
    public Backend backend = new Backend();
    /**
     * The screen and web view from the latest start call.
     */
    private WebDisActivity a;
    private WebView wv;

    @Test
    public void pageLoadsWithTokenAndTitle() {
        start(in(SITE));
        // A site URL without a query gets "?token=" plus the token the backend rule stored.
        assertEquals(SITE + "?token=tok-7f3a9c2e", sw().getLastLoadedUrl());
        sw().getWebChromeClient().onReceivedTitle(wv, "思维课堂");
        // The second title looks like a URL, so the bar keeps the first one.
        sw().getWebChromeClient().onReceivedTitle(wv, "http://t.example/");
        assertEquals("思维课堂", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        start(in(SITE + "?x=1"));
        // When the URL already has a query, the token is joined with a double ampersand, as the
        // expected string shows.
        assertEquals(SITE + "?x=1&&token=tok-7f3a9c2e", sw().getLastLoadedUrl());
        // A host that only ends with the site's name gets no token, and neither does another host
        // with a fragment.
        start(in("https://myedusite.example/p"));
        assertEquals("https://myedusite.example/p", sw().getLastLoadedUrl());
        start(in("https://other.example/p#id=3"));
        assertEquals("https://other.example/p#id=3", sw().getLastLoadedUrl());
        // Mixed content is set to compatibility mode, so secure pages may still load some
        // plain-HTTP content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, wv.getSettings().getMixedContentMode());
    }

    @Test
    public void packagePageSharesFiveWaysAndInviteTypeInvites() throws Exception {
        String page = "https://mobile.edusite.example/pkg?id=12";
        start(in(page));
        View right = a.findViewById(R.id.tv_right);
        // The right control becomes visible only after the package details come back from the
        // backend, so the test idles the looper until it does.
        Backend.waitFor(() -> right.getVisibility() == View.VISIBLE);
        right.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Both WeChat targets ask for the app to be installed, since no such package is present.
        click(d, R.id.layout_wechat);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        click(d, R.id.layout_moment);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // For each remaining target, a click without its app toasts the app's name. Once the app
        // is installed, a click sends ACTION_SEND to that package with the package title, a fixed
        // lead text and a link built from the page's id.
        int[] ids = {R.id.layout_qq, R.id.layout_qonze, R.id.layout_weibo};
        String[] pkgs = {"com.tencent.mobileqq", "com.qzone", "com.sina.weibo"}, names = {"QQ", "QQ空间", "微博"};
        for (int k = 0; k < 3; k++) {
            click(d, ids[k]);
            assertEquals("请先安装" + names[k], ShadowToast.getTextOfLatestToast());
            install(pkgs[k]);
            click(d, ids[k]);
            Intent s = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND + pkgs[k], s.getAction() + s.getPackage());
            String text = s.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("思维训练套餐\n我正在#星火学堂#学习")
                    && text.endsWith("\nhttp://mobile.edusite.example/#package-detail?id=12"));
        }
        start(in(page).putExtra("jump_type", "share"));
        // With jump_type share, the test waits for the private packageLoaded flag; the right
        // control then adds exactly one shown dialog, and that dialog shares the page URL
        // unchanged.
        Backend.waitFor(() -> ReflectionHelpers.getField(a, "packageLoaded"));
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.tv_right).performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        click(ShadowDialog.getLatestDialog(), R.id.layout_weibo);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + page));
        // With jump_type invite_type on a plain site page, the right control opens the invite
        // dialog instead.
        start(in(SITE).putExtra("jump_type", "invite_type"));
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("邀请好友", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void blockedRequestsAnsweredEmptyAndPhonesFollowAllLinks() {
        // The blocked host gets a response with no body, while a script on the site gets null,
        // which tells the web view to load it itself.
        WebViewClient c = start(in(SITE));
        assertNull(c.shouldInterceptRequest(wv, "https://AdService.example/x.js").getData());
        assertNull(c.shouldInterceptRequest(wv, SITE + ".js"));
        // With the default phone configuration, shouldOverrideUrlLoading returns false for another
        // host, so the web view follows the link.
        assertFalse(c.shouldOverrideUrlLoading(wv, "https://other.example/"));
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletsFollowOnlySiteLinks() {
        WebViewClient c = start(in(SITE));
        assertTrue(c.shouldOverrideUrlLoading(wv, "https://other.example/"));
        assertFalse(c.shouldOverrideUrlLoading(wv, "https://m.edusite.example/b"));
    }

    @Test
    public void videoLinksCheckTheNetwork() {
        // With no active network, the screen toasts and closes.
        play(null);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // On Wi-Fi, the video screen opens with pl_id 77 and the web view's title, and this screen
        // finishes.
        play(ConnectivityManager.TYPE_WIFI);
        Intent v = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), v.getComponent().getClassName());
        assertEquals("77" + wv.getTitle(), v.getStringExtra("pl_id") + v.getStringExtra("title"));
        assertTrue(a.isFinishing());
        // On mobile data, a dialog leads to SettingActivity for a result with request code 38.
        play(ConnectivityManager.TYPE_MOBILE);
        Button go = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("前往设置", go.getText().toString());
        go.performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName() + 38, r.intent.getComponent().getClassName() + r.requestCode);
        // Flips sw_card_net in a real settings screen, so that a later result for code 38 goes on
        // to the video screen.
        Robolectric.buildActivity(SettingActivity.class, r.intent).setup().get().findViewById(R.id.sw_card_net).performClick();
        a.onActivityResult(38, Activity.RESULT_OK, null);
        assertEquals(VideoFullActivity.class.getName(), next());
    }

    @Test
    public void backGoesThroughHistoryThenOn() {
        // While the web view can go back, the bar's back control steps through history and keeps
        // the screen open.
        start(in(SITE));
        sw().setCanGoBack(true);
        a.findViewById(R.id.tv_left).performClick();
        assertEquals(1, sw().getGoBackInvocations());
        assertFalse(a.isFinishing());
        sw().setCanGoBack(false);
        // With no history left, back closes the screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Bundle main = new Bundle();
        main.putString("k", "v");
        // Coming from guideAds, back opens nextActivity. MainRevisionActivity leads to
        // MainActivity, with bundleForMain's entries passed as extras.
        start(in(SITE).putExtra("fromType", "guideAds").putExtra("nextActivity", "MainRevisionActivity").putExtra("bundleForMain", main));
        a.onBackPressed();
        Intent n = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName() + "v", n.getComponent().getClassName() + n.getStringExtra("k"));
        start(in(SITE).putExtra("fromType", "guideAds").putExtra("nextActivity", "AboutCJKTActivity"));
        a.onBackPressed();
        assertEquals(AboutCJKTActivity.class.getName(), next());
        // With no nextActivity given, back goes to login and the screen finishes.
        start(in(SITE).putExtra("fromType", "guideAds"));
        a.onBackPressed();
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bridgeReachesTheScreen() {
        start(in("https://other.example/"));
        Dialog loading = ShadowDialog.getLatestDialog();
        ((JsBridge) sw().getJavascriptInterface("android")).showServiceDialog(1);
        // Bridge calls are posted to the web view, so the looper must run before their dialogs
        // exist.
        idle();
        // On another host the bridge call shows nothing, so the latest dialog is still the loading
        // one from start.
        assertSame(loading, ShadowDialog.getLatestDialog());
        start(in(SITE));
        JsBridge js = (JsBridge) sw().getJavascriptInterface("android");
        js.showServiceDialog(1);
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The copy button puts the service phone number on the clipboard and toasts success.
        click(d, R.id.tv_copy);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12300000000", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // A second call shows the same dialog object again instead of making a new one.
        js.showServiceDialog(1);
        idle();
        assertTrue(d.isShowing());
        click(d, R.id.tv_jump);
        // Without QQ installed the jump only toasts; once it is installed, the jump opens a chat
        // link for the service number.
        assertEquals("未检测到QQ，请先安装QQ~", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        click(d, R.id.tv_jump);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", shadowOf(a).getNextStartedActivity().getDataString());
        js.showInvite(0);
        js.openMiniProgram(5);
        idle();
        // After both posted calls run, the latest alert is the invite dialog.
        assertEquals("邀请好友", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A result code of 30 for request 1 makes the page run buySuccess, which shows up as the
        // last loaded URL.
        a.onActivityResult(1, 30, null);
        assertEquals("javascript:buySuccess()", sw().getLastLoadedUrl());
    }

    /**
     * Every screen in these tests is opened with its page address in jump_url.
     */
    private static Intent in(String url) {
        return new Intent().putExtra("jump_url", url);
    }

    /**
     * Returns the client the screen installed, so tests can call its hooks directly, as the web
     * view would.
     */
    private WebViewClient start(Intent i) {
        a = Robolectric.buildActivity(WebDisActivity.class, i).setup().get();
        wv = a.findViewById(R.id.wv);
        return sw().getWebViewClient();
    }

    /**
     * Opens a site page, then sets the active network: null means none, otherwise a connected
     * network of the given type. Finally it starts loading a video link with pl_id 77 to trigger
     * the screen's check.
     */
    private void play(Integer type) {
        start(in(SITE));
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type == null
                ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
        sw().getWebViewClient().onPageStarted(wv, "https://www.edusite.example/v?pl_id=77", null);
    }

    private ShadowWebView sw() {
        return shadowOf(wv);
    }

    private String next() {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Registers the package with the shadow package manager, so the screen's install checks find
     * the app.
     */
    private void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(a.getPackageManager()).installPackage(p);
    }

    /**
     * Clears earlier toasts so the assertion sees only what this click made, then runs the work
     * the click posted.
     */
    private static void click(Dialog d, int id) {
        ShadowToast.reset();
        d.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task on the main looper that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
