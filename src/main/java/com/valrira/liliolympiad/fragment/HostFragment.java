package com.valrira.liliolympiad.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.activity.MainActivity;
import com.valrira.liliolympiad.activity.MessageActivity;
import com.valrira.liliolympiad.activity.PackageDetailActivity;
import com.valrira.liliolympiad.activity.SearchActivity;
import com.valrira.liliolympiad.activity.VideoDetailActivity;
import com.valrira.liliolympiad.activity.WebDisActivity;
import com.valrira.liliolympiad.adapter.TabPagerAdapter;
import com.valrira.liliolympiad.baseclass.BaseFragment;
import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.bean.HostDataBean;
import com.valrira.liliolympiad.bean.LastVideoSeeData;
import com.valrira.liliolympiad.bean.PersonalBean;
import com.valrira.liliolympiad.bean.SubjectData;
import com.valrira.liliolympiad.callback.HttpCallback;
import com.valrira.liliolympiad.callback.LoginStateListener;
import com.valrira.liliolympiad.utils.DensityUtil;
import com.valrira.liliolympiad.utils.SPUtils;
import com.valrira.liliolympiad.utils.ScreenUtil;
import com.valrira.liliolympiad.utils.TimeUtil;
import com.valrira.liliolympiad.utils.dialog.DialogHelper;
import com.valrira.liliolympiad.view.IconTextView;
import com.valrira.liliolympiad.view.NumberPickerView;
import com.valrira.liliolympiad.view.RoundImageView;
import com.valrira.liliolympiad.view.TabLayout.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Home tab screen: a banner of ads, a pager of course tabs built from the home data, a version and
 * grade picker, and a prompt to resume the last video. It takes refresh callbacks from
 * CanRefreshLayout.OnRefreshListener and login changes through onLoginStateChanged(boolean).
 */
public class HostFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener, LoginStateListener {
    @BindView(R.id.ll_version_container)
    LinearLayout llVersionContainer;
    @BindView(R.id.itv_arrow)
    IconTextView itvArrow;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tab_course)
    TabLayout tabCourse;
    @BindView(R.id.can_scroll_view)
    ViewPager vpCourse;

    @BindView(R.id.view_tablayout_top)
    View viewTablayoutTop;
    @BindView(R.id.cb_fragment_my_index)
    ConvenientBanner cbFragmentMyIndex;
    @BindView(R.id.fl_top_view_container)
    FrameLayout flTopViewContainer;
    @BindView(R.id.tv_verison)
    TextView tvVerison;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.itv_message)
    IconTextView ivMessage;
    @BindView(R.id.view_read)
    View viewRead;
    @BindView(R.id.cl_snackbar)
    CoordinatorLayout clSnackbar;

    private TabPagerAdapter pagerAdapter;
    /**
     * Pixel sizes, set in initData from dp values. The AppBarLayout offset listener interpolates
     * between these two.
     */
    private int collapsedHeight;//缩小之后的高度
    private int expandedHeight;//展开后的高度
    private int bannerMargin;
    /**
     * Last AppBarLayout offset already handled. Repeated callbacks with the same offset are
     * skipped so the layout is not set again for nothing.
     */
    private int lastOffset;
    private CBViewHolderCreator bannerHolderCreator;
    /**
     * This list is replaced, not cleared, by each successful loadHostData. The click listener
     * reads whatever list the field holds at the time of the click.
     */
    private List<HostDataBean.AdsBean> ads = new ArrayList<>();
    /**
     * Titles and fragments are shared with pagerAdapter by reference. loadHostData clears and
     * refills them in place, so the adapter sees the new contents.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * -1 means no version or grade has been chosen. The confirm handler writes -1 back to gradeId
     * when the picked version has id -1.
     */
    private int versionId = -1;
    private int gradeId = -1;
    /**
     * Filled in parallel. The index of a name in versionNames and the index of its grade array in
     * gradeNames both map to the same entry in versions. The picker relies on that index match.
     */
    List<SubjectData.VersionsBean> versions;
    List<String[]> gradeNames;
    String[] versionNames;
    private AlertDialog versionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_host, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        // Banner cycles pages every 3000 ms, uses the white and blue dots as the page indicator,
        // and centres the indicator.
        cbFragmentMyIndex.setPointViewVisible(true).startTurning(3000L).setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerHolderCreator = new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        };
        // The banner gets the same holder creator again after each data load. This first call
        // binds it to the list that is still empty.
        cbFragmentMyIndex.setPages(bannerHolderCreator, ads);
        crlRefresh.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        // For example, at density 2.0 this gives 70 px expanded, 30 px collapsed and a 16 px
        // margin.
        expandedHeight = DensityUtil.dp2px(mContext, 35.0F);
        collapsedHeight = DensityUtil.dp2px(mContext, 15.0F);
        bannerMargin = DensityUtil.dp2px(mContext, 8.0F);

        showLoadingDialog("正在加载中....");
        loadPersonalInfo();
        loadHostData();
        loadLastVideoSee();
        loadVersions();
    }

    @Override
    public void setListeners() {
        llVersionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened only once versionNames is set. Opening it earlier would
                // index into a null array.
                if (versionNames != null)
                    showVersionPicker();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "index_search");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "personal_coupon");
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                // Request code 4200 is matched in onActivityResult, which hides the unread dot
                // when MessageActivity returns a non-zero result.
                startActivityForResult(intent, 4200);

            }
        });
        cbFragmentMyIndex.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // Types other than chapter, package and webpage fall through without navigating.
                switch (ads.get(position).getType()) {
                    case "chapter":
                        intent.setClass(getActivity(), VideoDetailActivity.class);
                        bundle.putString("cid", ads.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "package":
                        intent.setClass(getActivity(), PackageDetailActivity.class);
                        bundle.putString("sid", ads.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "webpage":
                        //如果是url或网址链接
                        if (URLUtil.isValidUrl(ads.get(position).getLinkurl()) || Patterns.WEB_URL.matcher(ads.get(position).getLinkurl()).matches()) {
                            intent.setClass(mContext, WebDisActivity.class);
                            bundle.putString("jump_url", ads.get(position).getLinkurl());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(ads.get(position).getLinkurl())
                                        .getJSONObject("Android");
                                intent.setClass(mContext, Class.forName(jsonObject.getString("className")));
                                startActivity(intent);
                            } catch (JSONException e) {
                                String linkurl = ads.get(position).getLinkurl();
                                String[] split = linkurl.split("/");
                                // Only an exact two-part path is used. For example,
                                // "packagedetail/12" opens PackageDetailActivity with sid "12".
                                // Three or more segments do nothing.
                                if (split.length == 2) {
                                    String pageType = split[0];
                                    if (pageType.equals("packagedetail")) {
                                        intent.setClass(mContext, PackageDetailActivity.class);
                                        bundle.putString("sid", split[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        if (pageType.equals("coursedetail")) {
                                            intent.setClass(mContext, VideoDetailActivity.class);
                                            bundle.putString("cid", split[1]);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            } catch (ClassNotFoundException e) {
                                // 找不到对应的类时不跳转
                            }
                        }
                        break;
                }
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (lastOffset != verticalOffset) {
                    // The full bar height is used as the scroll range. ratio runs from 0 when
                    // expanded up toward 1 when collapsed.
                    int totalScrollRange = appBarLayout.getHeight();
                    float ratio = Math.abs(verticalOffset) / (float) (totalScrollRange - collapsedHeight);
                    //导航占位视图
                    FrameLayout.LayoutParams spacerParams = (FrameLayout.LayoutParams) viewTablayoutTop.getLayoutParams();
                    // The spacer shrinks from expandedHeight at ratio 0 to collapsedHeight at
                    // ratio 1. With 70 and 30 px, ratio 0.5 gives 50 px.
                    spacerParams.height = (int) ((1 - ratio) * (expandedHeight - collapsedHeight)) + collapsedHeight;
                    viewTablayoutTop.setLayoutParams(spacerParams);
                    //Banner
                    ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) cbFragmentMyIndex.getLayoutParams();
                    // The banner's top margin grows from bannerMargin toward half the bar height
                    // as the bar collapses. setLayoutParams is not called for this change, so it
                    // takes effect at the next layout pass.
                    bannerParams.topMargin = (int) ((totalScrollRange / 2 - bannerMargin) * ratio) + bannerMargin;

                    lastOffset = verticalOffset;
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Banner paging runs only while this page is visible to the user. When it is shown again,
        // paging restarts with the same 3000 ms interval.
        if (!isVisibleToUser) {//这里可以控制Banner的轮播停止与开启
            if (cbFragmentMyIndex.isTurning())
                cbFragmentMyIndex.stopTurning();
        } else {
            if (!cbFragmentMyIndex.isTurning())
                cbFragmentMyIndex.startTurning(3000L);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the home data. The personal info and the last-watched video
        // are not reloaded.
        loadHostData();

    }

    /**
     * 为true时重新加载用户信息
     */
    @Override
    public void onLoginStateChanged(boolean isLogin) {
        if (isLogin) {
            loadPersonalInfo();
        }
    }


    /**
     * Each page is a view with 10 dp rounded corners on all four corners, using eight radius
     * values, two for each corner. The image is stretched to fit the view.
     */
    private class BannerImageHolder implements Holder<HostDataBean.AdsBean> {
        private RoundImageView imageView;

        @Override
        public View createView(Context context) {
            int radius = DensityUtil.dp2px(mContext, 10.0F);
            imageView = new RoundImageView(context, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HostDataBean.AdsBean data) {
            // A resource id of -1 marks an ad from the server, which is loaded by URL at the
            // banner's size. Any other id is the local placeholder added when the ad list is
            // empty.
            if (data.getResId() == -1)
                mImageLoader.loadImage(data.getImg(), imageView, cbFragmentMyIndex.getWidth(), cbFragmentMyIndex.getHeight());
            else
                mImageLoader.loadResImage(data.getResId(), imageView);
        }
    }

    /**
     * 加载首页数据
     */
    private void loadHostData() {
        mApiService.getHostDataInfo(4010, versionId, gradeId).enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                HostDataBean hostData = response.getData();
                ads = hostData.getAds();
                // An empty list gets one placeholder ad so the banner still shows a page. Looping
                // and the indicator are turned off when there are fewer than two pages.
                if (ads.size() == 0) {
                    HostDataBean.AdsBean adsBean = new HostDataBean.AdsBean();
                    adsBean.setResId(R.drawable.img_holder_rect);
                    ads.add(adsBean);
                    cbFragmentMyIndex.setCanLoop(false);
                    cbFragmentMyIndex.setPointViewVisible(false);
                } else if (ads.size() == 1) {
                    cbFragmentMyIndex.setCanLoop(false);
                    cbFragmentMyIndex.setPointViewVisible(false);
                } else {
                    cbFragmentMyIndex.setCanLoop(true);
                    cbFragmentMyIndex.setPointViewVisible(true);
                }
                cbFragmentMyIndex.setPages(bannerHolderCreator, ads);
                List<HostDataBean.ModulesBean> modules = hostData.getModules();

                // The tabs are rebuilt from scratch on every load. "热门" is always at index 0,
                // followed by one tab per module in server order.
                tabFragments.clear();
                tabTitles.clear();

                // 热门免费
                HotCourseListItemFragment fragment = new HotCourseListItemFragment();
                List<HostDataBean.HotsBean> list = new ArrayList<>();
                // Free courses come first, then hot courses, then discounted packages. Frees and
                // temais are copied into HotsBean so one list fragment can show all three. Only
                // frees are marked free.
                for (HostDataBean.FreesBean freesBean : hostData.getFrees()) {
                    HostDataBean.HotsBean hotsBean = new HostDataBean.HotsBean();
                    hotsBean.setId(freesBean.getId());
                    hotsBean.setPl_id(freesBean.getPl_id());
                    hotsBean.setImg(freesBean.getImg());
                    hotsBean.setTitle(freesBean.getTitle());
                    hotsBean.setCid(freesBean.getCid());
                    hotsBean.setIslearning(freesBean.getIslearning());
                    hotsBean.setFavourable(freesBean.getFavourable());
                    hotsBean.setHave_buy(freesBean.getHave_buy());
                    hotsBean.setFree(true);
                    list.add(hotsBean);
                }
                list.addAll(hostData.getHots());

                for(HostDataBean.TemaisBean tBean:hostData.getTemais()){
                    HostDataBean.HotsBean tHotbean = new HostDataBean.HotsBean();
                    tHotbean.setId(tBean.getId());
                    tHotbean.setSid(tBean.getSid());
                    tHotbean.setPic_url(tBean.getPic_url());
                    tHotbean.setDesc(tBean.getDesc());
                    tHotbean.setImg2(tBean.getImg2());
                    tHotbean.setTitle(tBean.getTitle());
                    tHotbean.setPrice(tBean.getMprice());
                    tHotbean.setYprice(tBean.getY_mprice());
                    tHotbean.setVideos(tBean.getVideos());
                    tHotbean.setTotal_videos(tBean.getTotal_videos());
                    tHotbean.setPosts(tBean.getPosts());
                    tHotbean.setBuyers(tBean.getBuyers());
                    tHotbean.setQ_num(tBean.getQ_num());
                    tHotbean.setVersion(tBean.getVersion());
                    tHotbean.setMid(tBean.getMid());
                    list.add(tHotbean);
                }

                fragment.setCourses(list);
                tabFragments.add(fragment);
                tabTitles.add("热门");
                for (HostDataBean.ModulesBean module : modules) {
                    CourseListItemFragment moduleFragment = new CourseListItemFragment();
                    moduleFragment.setModule(module);
                    tabFragments.add(moduleFragment);
                    tabTitles.add(module.getName());
                }
                // The adapter is set again even though it is the same instance, so the pager picks
                // up the rebuilt fragment lists.
                vpCourse.setAdapter(pagerAdapter);

                tabCourse.setIndicatorAutoFitText(true);
                tabCourse.setGravityForText(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                tabCourse.setupWithViewPager(vpCourse);

                // Tab 0 always exists here because the hot tab is added above. The custom layout
                // is applied to it after setupWithViewPager creates the tabs.
                tabCourse.getTabAt(0).setCustomView(R.layout.tab_custom_layout);
                // Both success and error stop the refresh indicator and close the loading dialog
                // opened by initData or by the picker's confirm.
                crlRefresh.refreshComplete();

                hideLoadingDialog();
            }

            @Override
            public void onError(int code, String message) {
                crlRefresh.refreshComplete();
                hideLoadingDialog();
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 显示版本选择器
     */
    private void showVersionPicker() {

        // The dialog is shown before setContentView and the window size are applied. The full
        // screen width and bottom gravity make it a bottom sheet.
        versionDialog = new AlertDialog.Builder(mContext, R.style.dialog_common).setCancelable(false).create();
        Window window = versionDialog.getWindow();
        versionDialog.show();
        //  加载布局
        window.setContentView(R.layout.dialog_version_pick);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(mContext);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        final NumberPickerView versionPicker = window.findViewById(R.id.npv_version);
        final NumberPickerView gradePicker = window.findViewById(R.id.npv_grade);

        //版本选择器
        if (versionNames.length == 0) {
            versionPicker.setNotDrawContent(true);
        } else {
            versionPicker.refreshDisplayedValues(versionNames);
        }
        //年级选择器
        if (gradeNames.get(0).length == 0) {
            gradePicker.setNotDrawContent(true);
        } else {
            gradePicker.refreshDisplayedValues(gradeNames.get(0));
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                versionDialog.dismiss();
               tvVerison.setText(versionPicker.getContentByCurrValue());
                int versionIndex = versionPicker.getPickedIndexRelativeToRaw();
                // The picked index is taken relative to the raw values, so it can be used directly
                // as an index into versions and into that version's grade list.
                SubjectData.VersionsBean versionsBean = versions.get(versionIndex);
                versionId = versionsBean.getId();
                // A version with id -1 carries no grade. The grade label is hidden and gradeId is
                // reset.
                if (versionId != -1) {
                    gradeId = versionsBean.getGrades().get(gradePicker.getPickedIndexRelativeToRaw()).getId();
                    tvGrade.setVisibility(View.VISIBLE);
                    tvGrade.setText(gradePicker.getContentByCurrValue());
                } else {
                    gradeId = -1;
                    tvGrade.setVisibility(View.GONE);
                }
                showLoadingDialog("正在加载中....");
                loadHostData();
            }
        });
        versionPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
                // Only versionId is updated while scrolling the picker. gradeId and the labels
                // change only on confirm.
                versionId = versions.get(newVal).getId();
                String[] grades = gradeNames.get(newVal);
                if (grades.length == 0)
                    gradePicker.setNotDrawContent(true);
                else {
                    gradePicker.setNotDrawContent(false);
                    gradePicker.refreshDisplayedValues(gradeNames.get(newVal));
                }
            }
        });

    }


    /**
     * 加载教材版本，按同一下标填充 versions、versionNames 和 gradeNames
     */
    private void loadVersions() {
        mApiService.getSubjectVersions().enqueue(new HttpCallback<BaseResponse<SubjectData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectData>> call, BaseResponse<SubjectData> response) {
                versions = response.getData().getVersions();
                gradeNames = new ArrayList<>();
                versionNames = new String[versions.size()];
                for (int i = 0; i < versions.size(); i++) {
                    versionNames[i] = versions.get(i).getName();
                    List<SubjectData.GradesBean> grades = versions.get(i).getGrades();
                    String[] names = new String[grades.size()];
                    for (int j = 0; j < grades.size(); j++) {
                        names[j] = grades.get(j).getName();
                    }
                    gradeNames.add(names);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * 用户个人信息
     */
    private void loadPersonalInfo() {
        mApiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                //存储用户信息
                PersonalBean personalData = response.getData();
                // Every successful fetch saves the full personal data under "USER_DATA".
                SPUtils.put(mContext, "USER_DATA", personalData);
                PersonalBean.TaskBean taskBean = personalData.getTask();
                if (taskBean != null) {
                    // The dialog appears at most once per day. It is shown only when the task
                    // count is above 1, and the day it was shown is stored. getCount and
                    // getCredits must be numeric strings, or parseInt throws.
                    if (Integer.parseInt(taskBean.getCount()) > 1) {
                        if (TimeUtil.getCurrentDay() != SPUtils.getInt(mContext, "SHOW_TASKSUC_DIALOG_LASTDAY")) {
                            DialogHelper dialogHelper = new DialogHelper(mContext);
                            //显示完成任务弹框
                            int count = Integer.parseInt(taskBean.getCount());
                            int credits = Integer.parseInt(taskBean.getCredits());
                            dialogHelper.showTaskSuccessDialog(count, credits);
                            //存储弹框弹出时间
                            SPUtils.put(mContext, "SHOW_TASKSUC_DIALOG_LASTDAY", TimeUtil.getCurrentDay());
                        }
                    }
                }

                //更新未读消息
                if (personalData.getUnread() != 0) {
                    viewRead.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).showMessageDot();
                } else {
                    viewRead.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).hideMessageDot();
                }

            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * 加载最后一次观看的视频
     */
    private void loadLastVideoSee() {
        mApiService.getLastVideoSee().enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {

                final LastVideoSeeData data = response.getData();
                if (data.getHave() != 0) {
                    //上次没有完整观看
                    if (data.getPosition() != 0) {
                        Snackbar snackbar = Snackbar
                                .make(clSnackbar, "您上次退出时正在观看《" + data.getVideo_title() + "》，继续观看?",
                                        Snackbar.LENGTH_LONG)
                                .setAction("继续", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, VideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("cid", String.valueOf(data.getChapter_id()));
                                        bundle.putString("vid", String.valueOf(data.getVideo_id()));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                        // 加入背景色
                        snackbar.getView().setBackgroundResource(R.color.snk_bg);
                        snackbar.show();
                    }
                } else {
                    //广告特殊处理
                    LastVideoSeeData.AdBean ad_bean = data.getAd();
                    if (ad_bean != null && ad_bean.getImg() != null && ad_bean.getLinkurl() != null) {
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4200:
                // Any result but RESULT_CANCELED from MessageActivity counts as messages having been read.
                if (resultCode != Activity.RESULT_CANCELED) {
                    viewRead.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).hideMessageDot();
                }
                break;
        }
    }


}
