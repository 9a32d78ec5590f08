/*
 * Drives the recharge screen under Robolectric against the backend rule, opening it with a
 * payMoney extra of 50, and checks what the user sees. It covers the amount shown, which method's
 * check icon is tinted, the toast each payment path ends with, the QR dialog of a channel build,
 * and the parse of a payment result string. Most paths finish on the main looper after a request
 * returns, so the paying helper keeps running the looper until the expected toast is the latest
 * one.
 */
package com.valrira.liliolympiad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.liliolympiad.Backend;
import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.utils.PayResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

/** Recharge screen: amount, method choice, Alipay, WeChat app pay, QR channel, order errors. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * A fresh backend for each test; its after step waits until no OkHttp request thread is left,
     * so one test's replies cannot reach the next.
     */
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private PayActivity activity;

    /**
     * Builds the screen and runs it through its lifecycle to resumed. A later call replaces the
     * field, so a test can start again after changing settings.
     */
    private void start() {
        activity = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("payMoney", 50))
                .setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The check icons are read as text views, so their tint is compared as the current text color.
     */
    private int color(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Picks a method, confirms, then idles the main looper until the path's final toast shows;
     * waitFor fails after its 500 tries of 20 ms.
     */
    private void payAndWaitFor(int method, String toast) throws Exception {
        tap(method);
        tap(R.id.tv_surepay);
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void amountShownAndMethodChosen() {
        start();
        assertEquals("¥50", ((TextView) activity.findViewById(R.id.tv_paymoney)).getText().toString());
        // The chosen method's icon takes the theme color and the other falls back to this light
        // grey, checked both ways round.
        int theme = ContextCompat.getColor(activity, R.color.theme_color), grey = Color.rgb(232, 232, 232);
        tap(R.id.layout_wechatpay);
        assertEquals(theme, color(R.id.icon_wechatpay_check));
        assertEquals(grey, color(R.id.icon_alipay_check));
        tap(R.id.layout_alipay);
        assertEquals(theme, color(R.id.icon_alipay_check));
        assertEquals(grey, color(R.id.icon_wechatpay_check));
    }

    @Test
    public void alipayOrderIsSignedAndHandedToPayTask() throws Exception {
        start();
        // Passes once the order reply has come back and the payment step ends in its cancel toast.
        payAndWaitFor(R.id.layout_alipay, "支付失败用户中途取消");
    }

    @Test
    public void wechatAppPayNeedsWeChatAndMakesNoOrder() throws Exception {
        start();
        // Without the WeChat app installed, the toast is set at once, with no looper run, so this
        // path sends no order request.
        tap(R.id.layout_wechatpay);
        tap(R.id.tv_surepay);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // A fresh screen with no method tapped still pays by its default method and reaches the
        // same cancel toast as the layout_alipay path.
        start();
        tap(R.id.tv_surepay);
        Backend.waitFor(() -> "支付失败用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // ShadowLog keeps every log of the test, so a list holding exactly one orderid proves the
        // first attempt made no order.
        assertEquals("[R1001]", ShadowLog.getLogsForTag("orderid").stream().map(l -> l.msg).collect(Collectors.toList()).toString());
    }

    @Test
    public void qrChannelShowsCodeUrlAsQrCode() throws Exception {
        start();
        tap(R.id.layout_alipay);
        // Sets UMENG_CHANNEL in the app's metadata; only screens started afterwards read it, which
        // is why the screen is started again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "cjxbw");
        start();
        // On this channel the layout_alipay option is hidden and the other method is chosen by
        // default.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_alipay).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.theme_color), color(R.id.icon_wechatpay_check));
        tap(R.id.tv_surepay);
        // The dialog appears only after the order reply, so the test waits for it.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The QR image must be a bitmap drawable that actually holds a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap());
        dialog.dismiss();
        // Paying again after a dismiss must open a new dialog instead of bringing back the closed
        // one.
        tap(R.id.tv_surepay);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void orderErrorShowsServerMessage() throws Exception {
        // Overwrites the token the backend rule stored before the test, so the order is refused
        // and the server's message becomes the toast.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "expired").commit();
        start();
        payAndWaitFor(R.id.layout_alipay, "登录已失效，请重新登录");
    }

    @Test
    public void payResultParsesResultString() {
        // Each value sits in braces after its key, and the order of keys does not matter; an
        // unclosed brace leaves both fields null.
        PayResult ok = new PayResult("resultStatus={9000};memo={处理成功};result={success=\"true\"}");
        assertEquals("9000", ok.getResultStatus());
        assertEquals("处理成功", ok.getResultInfo());
        PayResult reordered = new PayResult("memo={取消};result={};resultStatus={6001}");
        assertEquals("6001", reordered.getResultStatus());
        assertEquals("取消", reordered.getResultInfo());
        PayResult malformed = new PayResult("resultStatus={8000;memo=x");
        assertNull(malformed.getResultStatus());
        assertNull(malformed.getResultInfo());
    }
}
