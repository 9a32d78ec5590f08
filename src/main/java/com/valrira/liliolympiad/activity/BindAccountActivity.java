/*
 * Shows two tabs for linking a login to either an existing or a new account. initData reads
 * openid, type and access_token from the launch extras. initFragments copies them into one Bundle
 * that serves as the arguments of both fragments. It then attaches the pager adapter and links the
 * tab strip to the pager.
 */
package com.valrira.liliolympiad.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.adapter.TabPagerAdapter;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.fragment.HaveAccountBindFragment;
import com.valrira.liliolympiad.fragment.NoAccountBindFragment;
import com.valrira.liliolympiad.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.tl_bind_account)
    TabLayout tlBindAccount;
    @BindView(R.id.vp_bind_account)
    ViewPager vpBindAccount;
    private HaveAccountBindFragment haveAccountFragment;    //已有番茄思维数学
    private NoAccountBindFragment noAccountFragment;    //还没有番茄思维数学


    private List<Fragment> fragments;

    private String openid;
    private String loginType;
    private String accessToken;
    /**
     * The order matches the fragments list: index 0 is the existing-account tab and index 1 is the
     * no-account tab.
     */
    private static final String[] tabTitles = new String[]{
            "已有番茄思维数学账号",
            "没有番茄思维数学账号"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindaccount;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //获取intent传过来的值
        Bundle bundle = getIntent().getExtras();
        // Without extras the three fields stay null, and those nulls are still put into the
        // fragments' arguments.
        if(bundle != null) {
            openid = bundle.getString("openid");
            loginType = bundle.getString("type");
            accessToken = bundle.getString("access_token");
        }
        //初始化fragment
        initFragments();
    }

    @Override
    public void initListener() {

    }

    private void initFragments() {
        // The same Bundle instance is given to both fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("openid", openid);
        bundle.putString("access_token", accessToken);
        bundle.putString("type", loginType);

        //初始化fragment
        haveAccountFragment = new HaveAccountBindFragment();
        haveAccountFragment.setArguments(bundle);
        noAccountFragment = new NoAccountBindFragment();
        noAccountFragment.setArguments(bundle);

        fragments = new ArrayList<>();
        fragments.add(haveAccountFragment);
        fragments.add(noAccountFragment);


        //设置adapter显示界面
        vpBindAccount.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        //自适应文字大小
        tlBindAccount.setIndicatorAutoFitText(true);
        // Called after the pager already has its adapter, so the pages and titles are in place
        // when the tabs are linked.
        tlBindAccount.setupWithViewPager(vpBindAccount);
    }
}
