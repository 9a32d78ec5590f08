/*
 * Checks the bind-account screen's two tabs, and that the fragment on each page gets the login
 * data from the starting intent.
 */
package com.valrira.liliolympiad.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.view.TabLayout.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bind-account tabs and their fragments' arguments. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    /**
     * Builds the screen from the intent and checks both tab titles and the text-width indicator.
     * It then has the pager adapter instantiate page i and checks the text of that fragment's root
     * view.
     */
    private static Fragment page(Intent intent, int i, String text) {
        BindAccountActivity a = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        TabLayout tabs = a.findViewById(R.id.tl_bind_account);
        assertEquals(2, tabs.getTabCount());
        assertEquals("已有番茄思维数学账号 没有番茄思维数学账号", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertFalse(tabs.isTabIndicatorFullWidth());
        ViewPager vp = a.findViewById(R.id.vp_bind_account);
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, i);
        assertEquals(text, ((TextView) f.getView()).getText());
        return f;
    }

    @Test
    public void tabsAndArguments() {
        Intent intent = new Intent().putExtra("openid", "o1").putExtra("type", "wx").putExtra("access_token", "t1");
        // Both pages must get the same openid, type and access_token arguments from the intent
        // extras.
        for (Fragment f : new Fragment[]{page(intent, 0, "登录已有账号，绑定wx登录"), page(intent, 1, "注册新账号，绑定wx登录")}) {
            Bundle b = f.getArguments();
            assertEquals("o1 wx t1", b.getString("openid") + " " + b.getString("type") + " " + b.getString("access_token"));
        }
        // Without extras, no type is inserted into the page's label.
        page(new Intent(), 1, "注册新账号，绑定登录");
    }
}
