/*
 * Robolectric tests of the account safety and password change screens. For each test the Backend
 * rule serves requests on a local port. A test that reaches the backend clicks, then uses waitFor
 * to pump the main looper until the activity finishes or the expected toast appears. The helpers
 * build activities from an intent or from typed form values, and read texts or started intents.
 */
package com.valrira.liliolympiad.activity;

import static com.valrira.liliolympiad.Backend.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.liliolympiad.Backend;
import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.utils.FormValidator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Account safety and password change screens against the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {
    /**
     * before() starts the server and stores its URL and the token. after() waits for requests to
     * settle, then stops the server.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The phone number goes in the "phoneNum" extra.
     */
    private static AccountSafeActivity safe(String phone) {
        return Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent().putExtra("phoneNum", phone)).setup().get();
    }

    /**
     * Joins the texts of the given views with single spaces, so one assert can check several
     * labels.
     */
    private static String text(Activity a, int... ids) {
        String s = "";
        for (int id : ids) {
            s += " " + ((TextView) a.findViewById(id)).getText();
        }
        return s.trim();
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void bindStateAndRows() {
        AccountSafeActivity a = safe("13812345678");
        // An 11-digit number shows as bound, with its middle four digits masked.
        assertEquals("已绑定 138****5678 更换号码", text(a, R.id.tv_bind, R.id.tv_phonenum, R.id.btn_bind));
        Intent i = click(a, R.id.btn_bind);
        assertEquals(PhoneSettingActivity.class.getName(), i.getComponent().getClassName());
        // type is passed as a string: "1" when a number is bound, "0" when not.
        assertEquals("1", i.getStringExtra("type"));
        assertEquals(PassWordSetting.class.getName(), click(a, R.id.layout_changepasw).getComponent().getClassName());
        // A ten-digit number gives the unbound state.
        a = safe("1381234567");
        assertEquals("未绑定 绑定手机", text(a, R.id.tv_bind, R.id.btn_bind));
        assertEquals("0", click(a, R.id.btn_bind).getStringExtra("type"));
    }

    private static AccountSafeActivity confirmLogout() {
        AccountSafeActivity a = safe("13812345678");
        a.findViewById(R.id.rl_logout).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The message is the first child of the alert's custom view.
        assertEquals("注销后账号数据将无法恢复，确定要注销吗？", ((TextView) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).getText());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return a;
    }

    @Test
    public void logout() throws Exception {
        AccountSafeActivity a = confirmLogout();
        waitFor(a::isFinishing);
        assertEquals("账号注销成功！", getTextOfLatestToast());
        // On success the activity finishes with result code 5022 set.
        assertEquals(5022, shadowOf(a).getResultCode());
    }

    @Test
    public void logoutFails() throws Exception {
        // Replacing the token with "x" before the activity starts leads to the failure toast.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "x").commit();
        confirmLogout();
        waitFor(() -> "账号注销失败！".equals(getTextOfLatestToast()));
        // The latest dialog must be closed after the failure as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fills the old, new and confirm fields in that order from the first three values, then taps
     * submit.
     */
    private static PassWordSetting submit(String... f) {
        PassWordSetting a = Robolectric.buildActivity(PassWordSetting.class).setup().get();
        int[] ids = {R.id.edit_oldpassword, R.id.edit_newpassword, R.id.edit_surepassword};
        for (int i = 0; i < 3; i++) {
            ((TextView) a.findViewById(ids[i])).setText(f[i]);
        }
        a.findViewById(R.id.btn_sure).performClick();
        return a;
    }

    @Test
    public void formRules() {
        FormValidator v = FormValidator.getInstance();
        // Rejects a number starting 12, a 12-digit number and null.
        assertFalse(v.isPhoneNumber("12812345678") || v.isPhoneNumber("138123456789") || v.isPhoneNumber(null));
        // Each row holds old, new and confirm values, then the expected toast. The first row has
        // both an empty old password and a 5-character new one, so the empty check must come
        // before the length check. The last row uses valid 7-character passwords, so only the
        // mismatch applies.
        String[][] cases = {{"", "abc12", "", "密码不能为空"}, {"abc123", "abc12", "", "密码长度应为6-16位"},
                {"abc123", "abc1234", "abc1235", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            submit(c);
            assertEquals(c[3], getTextOfLatestToast());
        }
    }

    @Test
    public void changePassword() throws Exception {
        PassWordSetting a = submit("abc123", "xyz789", "xyz789");
        // While the request is in flight, the button shows a busy label and clicks are off.
        assertEquals("正在修改…", text(a, R.id.btn_sure));
        assertFalse(a.findViewById(R.id.btn_sure).isClickable());
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", getTextOfLatestToast());
        // After the first change, the same old password is rejected. The form keeps all its
        // values, re-enables the button and stays open.
        a = submit("abc123", "qwe456", "qwe456");
        waitFor(() -> "原密码错误".equals(getTextOfLatestToast()));
        assertEquals("确认修改 abc123 qwe456 qwe456", text(a, R.id.btn_sure, R.id.edit_oldpassword, R.id.edit_newpassword, R.id.edit_surepassword));
        assertTrue(a.findViewById(R.id.btn_sure).isClickable());
        assertFalse(a.isFinishing());
    }
}
