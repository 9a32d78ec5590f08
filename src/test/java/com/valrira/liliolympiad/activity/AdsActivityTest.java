/*
 * Robolectric tests of the ads list. They cover rows loaded from the backend, a tap that opens the
 * row's link, the empty view when the seed has no ads, and the toast when the backend can't be
 * reached.
 */
package com.valrira.liliolympiad.activity;

import static com.valrira.liliolympiad.Backend.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.valrira.liliolympiad.Backend;
import com.valrira.liliolympiad.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ads list and its row taps, empty state and error path. */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    /**
     * TestName gets order 0, so the method name is set before the Backend rule's before() reads it
     * to edit the seed.
     */
    @Rule(order = 0)
    public TestName name = new TestName();
    /**
     * For noAds, the seed's "ads" entry is replaced by JSON null. Every other test puts back the
     * seed's own value.
     */
    @Rule(order = 1)
    public Backend backend = new Backend(d -> d.add("ads", "noAds".equals(name.getMethodName()) ? JsonNull.INSTANCE : d.get("ads")));

    private static AdsActivity start() {
        return Robolectric.buildActivity(AdsActivity.class).setup().get();
    }

    @Test
    public void listAndTap() throws Exception {
        AdsActivity a = start();
        RecyclerView rv = a.findViewById(R.id.rv_ads);
        // Waits until the RecyclerView has laid out two rows.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("暑期特训营开课啦", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_ad_title)).getText());
        View row = rv.getChildAt(1);
        assertEquals("名师直播公开课", ((TextView) row.findViewById(R.id.tv_ad_title)).getText());
        // A down and an up at the vertical middle of the second row, 10 ms apart, make a tap, so
        // the list's own touch handling decides which row was hit.
        float y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://www.edusite.example/ads/2", i.getStringExtra("jump_url"));
    }

    @Test
    public void noAds() throws Exception {
        View v = start().findViewById(R.id.rl_no_ads);
        waitFor(v::isShown);
    }

    @Test
    public void backendError() throws Exception {
        // Overwrites the URL the rule stored, pointing the app at port 1 on localhost. This runs
        // before the activity starts and reads the setting.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", "http://127.0.0.1:1/").commit();
        start();
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
