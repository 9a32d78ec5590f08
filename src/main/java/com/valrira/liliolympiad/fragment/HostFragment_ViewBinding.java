package com.valrira.liliolympiad.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.view.IconTextView;
import com.valrira.liliolympiad.view.TabLayout.TabLayout;

/**
 * Binding class: looks up each view in the fragment's layout by id and assigns it to the matching
 * field in the constructor.
 */
public class HostFragment_ViewBinding implements Unbinder {
  private HostFragment target;

  public HostFragment_ViewBinding(HostFragment target, View source) {
    this.target = target;

    // The string names the field so a missing or mistyped view can be reported. The class argument
    // sets the type each view is cast to.
    target.llVersionContainer = Utils.findRequiredViewAsType(source, R.id.ll_version_container, "field 'llVersionContainer'", LinearLayout.class);
    target.itvArrow = Utils.findRequiredViewAsType(source, R.id.itv_arrow, "field 'itvArrow'", IconTextView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.can_scroll_view, "field 'vpCourse'", ViewPager.class);
    target.viewTablayoutTop = Utils.findRequiredView(source, R.id.view_tablayout_top, "field 'viewTablayoutTop'");
    target.cbFragmentMyIndex = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'cbFragmentMyIndex'", ConvenientBanner.class);
    target.flTopViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_top_view_container, "field 'flTopViewContainer'", FrameLayout.class);
    target.tvVerison = Utils.findRequiredViewAsType(source, R.id.tv_verison, "field 'tvVerison'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.itv_message, "field 'ivMessage'", IconTextView.class);
    target.viewRead = Utils.findRequiredView(source, R.id.view_read, "field 'viewRead'");
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    HostFragment target = this.target;
    // unbind may run only once. A second call throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is nulled so the fragment no longer holds the destroyed view tree.
    target.llVersionContainer = null;
    target.itvArrow = null;
    target.crlRefresh = null;
    target.appbar = null;
    target.tabCourse = null;
    target.vpCourse = null;
    target.viewTablayoutTop = null;
    target.cbFragmentMyIndex = null;
    target.flTopViewContainer = null;
    target.tvVerison = null;
    target.tvGrade = null;
    target.tvSearch = null;
    target.rlMessage = null;
    target.ivMessage = null;
    target.viewRead = null;
    target.clSnackbar = null;
  }
}
