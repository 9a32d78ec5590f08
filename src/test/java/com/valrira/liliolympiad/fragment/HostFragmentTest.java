package com.valrira.liliolympiad.fragment;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.*;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrira.liliolympiad.Backend;
import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.activity.*;
import com.valrira.liliolympiad.view.NumberPickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** HostFragment in MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HostFragmentTest {
    private final TestName name = new TestName();
    @Rule
    public RuleChain rules = RuleChain.outerRule(name).around(new Backend(this::edit));
    private MainActivity activity;
    private HostFragment host;

    private void edit(JsonObject data) {
        JsonObject index = data.getAsJsonObject("index");
        String test = name.getMethodName();
        if (test.equals("noAds")) {
            index.add("ads", new JsonArray());
        } else if (test.equals("noUnread")) {
            data.getAsJsonObject("personal").addProperty("unread", 0);
        } else if (test.equals("bannerRouting")) {
            for (String link : asList("{\"Android\":{\"className\":\"" + SearchActivity.class.getName() + "\"}}",
                    "packagedetail/12", "coursedetail/7", "packagedetail/12/3")) {
                JsonObject ad = new JsonObject();
                ad.addProperty("type", "webpage");
                ad.addProperty("linkurl", link);
                index.getAsJsonArray("ads").add(ad);
            }
        }
    }

    @Test
    public void homeData() throws Exception {
        start();
        assertEquals(3, banner().getAdapter().getCount());
        assertEquals(3, tabs().getAdapter().getCount());
        assertEquals(asList("热门", "【免费】趣味数学第一课", "【免费】口算小能手", "应用题解题技巧", "分数的认识", "全年思维课特卖"), tab(0));
        assertEquals(asList("思维训练", "数字的奥秘", "图形与空间"), tab(1));
        assertEquals(asList("奥数专题", "鸡兔同笼", "行程问题"), tab(2));
    }

    @Test
    public void noAds() throws Exception {
        start();
        assertEquals(1, banner().getAdapter().getCount());
        assertEquals(R.drawable.img_holder_rect, shadowOf(((ImageView) page(0)).getDrawable()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(((ConvenientBanner<?>) v(R.id.cb_fragment_my_index)).isTurning());
    }

    @Test
    public void bannerRouting() throws Exception {
        start();
        opens(page(0), VideoDetailActivity.class, "cid", "7");
        opens(page(1), PackageDetailActivity.class, "sid", "12");
        opens(page(2), WebDisActivity.class, "jump_url", "https://www.edusite.example/act/1");
        opens(page(3), SearchActivity.class);
        opens(page(4), PackageDetailActivity.class, "sid", "12");
        opens(page(5), VideoDetailActivity.class, "cid", "7");
        page(6).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void versionPicker() throws Exception {
        start();
        Dialog picker = picker();
        NumberPickerView version = picker.findViewById(R.id.npv_version);
        NumberPickerView grade = picker.findViewById(R.id.npv_grade);
        assertArrayEquals(new String[]{"全部版本", "人教版", "北师大版"}, version.getDisplayedValues());
        assertFalse(grade.isShown());
        version.setValue(1);
        shadowOf(version).getOnValueChangeListener().onValueChange(version, 0, 1);
        assertTrue(grade.isShown());
        assertArrayEquals(new String[]{"一年级", "二年级", "三年级"}, grade.getDisplayedValues());
        grade.setValue(1);
        Fragment hot = item(0);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("人教版", text(R.id.tv_verison));
        assertEquals("二年级", text(R.id.tv_grade));
        assertTrue(v(R.id.tv_grade).isShown());
        Backend.waitFor(() -> item(0) != hot);
        assertEquals(asList("思维训练", "数字的奥秘"), tab(1));
        assertEquals(asList("奥数专题"), tab(2));
        Fragment chosen = item(0);
        picker().findViewById(R.id.tv_confirm).performClick();
        assertEquals("全部版本", text(R.id.tv_verison));
        assertFalse(v(R.id.tv_grade).isShown());
        Backend.waitFor(() -> item(0) != chosen);
        assertEquals(asList("思维训练", "数字的奥秘", "图形与空间"), tab(1));
    }

    @Test
    public void personalInfo() throws Exception {
        start();
        Backend.waitFor(() -> dots(View.VISIBLE));
        assertEquals("{\"nick\":\"小明同学\",\"unread\":2,\"task\":{\"count\":\"3\",\"credits\":\"20\"}}",
                activity.getSharedPreferences("app_data", 0).getString("USER_DATA", null));
        assertEquals(1, taskDialogs());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> dots(View.VISIBLE));
        assertEquals(1, taskDialogs());
    }

    @Test
    public void noUnread() throws Exception {
        start();
        activity.showMessageDot();
        v(R.id.view_read).setVisibility(View.VISIBLE);
        host.onLoginStateChanged(true);
        Backend.waitFor(() -> dots(View.GONE));
    }

    @Test
    public void lastVideo() throws Exception {
        start();
        Backend.waitFor(() -> v(android.support.design.R.id.snackbar_text) != null);
        assertEquals("您上次退出时正在观看《数字的奥秘 第3讲》，继续观看?", text(android.support.design.R.id.snackbar_text));
        opens(v(android.support.design.R.id.snackbar_action), VideoDetailActivity.class, "cid", "7", "vid", "70");
    }

    @Test
    public void searchAndMessages() throws Exception {
        start();
        Backend.waitFor(() -> dots(View.VISIBLE));
        opens(v(R.id.tv_search), SearchActivity.class);
        messages(0);
        assertTrue(dots(View.VISIBLE));
        messages(Activity.RESULT_OK);
        assertTrue(dots(View.GONE));
    }

    @Test
    public void pullToRefresh() throws Exception {
        start();
        Fragment hot = item(0);
        SwipeRefreshLayout refresh = v(R.id.crl_refresh);
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Backend.waitFor(() -> item(0) != hot && !refresh.isRefreshing());
    }

    @Test
    public void appBarOffset() throws Exception {
        start();
        AppBarLayout bar = v(R.id.appbar);
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior())
                .onNestedPreScroll(v(R.id.cl_snackbar), bar, tabs(), 0, 40, new int[2], 0);
        // 289 px bar, ratio 40 / (289 - 15): spacer 32 px, banner margin 27 px
        assertEquals(32, v(R.id.view_tablayout_top).getLayoutParams().height);
        assertEquals(27, ((ViewGroup.MarginLayoutParams) v(R.id.cb_fragment_my_index).getLayoutParams()).topMargin);
    }

    @Test
    public void listScrollsAppBar() throws Exception {
        start();
        AppBarLayout bar = v(R.id.appbar);
        drag(-250);
        assertEquals(-bar.getTotalScrollRange(), bar.getTop());
        drag(250);
        assertEquals(0, bar.getTop());
        SwipeRefreshLayout refresh = v(R.id.crl_refresh);
        assertFalse(refresh.isRefreshing());
        drag(150);
        assertTrue(refresh.isRefreshing());
    }

    @Test
    public void bannerTurnsWhileVisible() throws Exception {
        start();
        ConvenientBanner<?> banner = v(R.id.cb_fragment_my_index);
        host.setUserVisibleHint(false);
        assertFalse(banner.isTurning());
        host.setUserVisibleHint(true);
        assertTrue(banner.isTurning());
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (HostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        Backend.waitFor(() -> tabs().getAdapter() != null);
    }

    /** Drags the shown course list by dy pixels, slowly, as a finger would. */
    private void drag(int dy) {
        View list = item(tabs().getCurrentItem()).getView(), root = activity.getWindow().getDecorView();
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.top + 10;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000, action, x, y + dy * Math.min(i, 10) / 10f, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private ViewPager tabs() {
        return v(R.id.can_scroll_view);
    }

    private Fragment item(int tab) {
        return ((FragmentStatePagerAdapter) tabs().getAdapter()).getItem(tab);
    }

    private List<Object> tab(int tab) {
        tabs().setCurrentItem(tab);
        ListAdapter adapter = ((ListView) item(tab).getView()).getAdapter();
        List<Object> titles = new ArrayList<>(asList(((TabLayout) v(R.id.tab_course)).getTabAt(tab).getText()));
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getItem(i));
        }
        return titles;
    }

    private ViewPager banner() {
        return (ViewPager) ((ViewGroup) v(R.id.cb_fragment_my_index)).getChildAt(0);
    }

    private View page(int position) {
        return (View) banner().getAdapter().instantiateItem(banner(), position);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private boolean dots(int visibility) {
        return v(R.id.view_read).getVisibility() == visibility
                && v(R.id.view_message_dot).getVisibility() == visibility;
    }

    private void opens(View view, Class<?> screen, String... extras) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    private void messages(int result) {
        opens(v(R.id.rl_message), MessageActivity.class);
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4200, sent.requestCode & 0xffff);
        shadowOf(activity).receiveResult(sent.intent, result, null);
    }

    private Dialog picker() throws Exception {
        Backend.waitFor(() -> {
            v(R.id.ll_version_container).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.npv_version) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private long taskDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && "任务完成".equals(shadowOf((AlertDialog) d).getTitle())).count();
    }
}
