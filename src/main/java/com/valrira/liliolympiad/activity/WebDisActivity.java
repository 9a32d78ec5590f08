/*
 * Shows a web page, passed in through intent extras, inside a WebView. It adds the user's token to
 * links on the site's own host and lets the page and the top bar trigger sharing, invitations, a
 * customer-service dialog and mini-program launches. initData reads the extras, configures the
 * WebView and its clients, registers a JsBridge under the name "android", fetches package details
 * when the URL carries an id, and then loads the URL. The WebViewClient sends video links to a
 * full-screen player after a network check, cancels pages with SSL errors and answers block-listed
 * requests with empty data. Back navigation walks the web history first, then finishes or, for
 * guide-ad launches, opens a configured next screen.
 */
package com.valrira.liliolympiad.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.bean.PackageDetailBean;
import com.valrira.liliolympiad.callback.HttpCallback;
import com.valrira.liliolympiad.net.TokenStore;
import com.valrira.liliolympiad.utils.AppInstallUtils;
import com.valrira.liliolympiad.utils.NetworkUtils;
import com.valrira.liliolympiad.utils.ShareKeyStore;
import com.valrira.liliolympiad.utils.ShareUtils;
import com.valrira.liliolympiad.utils.StringUtils;
import com.valrira.liliolympiad.utils.VersionUtils;
import com.valrira.liliolympiad.utils.dialog.MyDailogBuilder;
import com.valrira.liliolympiad.utils.statusbarutil.StatusBarUtils;
import com.valrira.liliolympiad.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import jsbridge.JsBridge;
import prefs.PreferenceUtils;

import retrofit2.Call;

public class WebDisActivity extends ShareActivity {
    @BindView(R.id.tb)
    TopBar topbar;
    @BindView(R.id.wv)
    WebView webView;
    /**
     * Holds the launch URL, which is extended with token parameters before it is loaded.
     */
    private String url;
    private String shareUrl;//不带token的链接，用于分享
    private String title;
    private String description;
    private String imageUrl;
    private String jumpType;
    private JsBridge jsBridge;
    private String packageId;//套餐id
    /**
     * Set only by a successful package-detail fetch. Until then, the right top-bar button does
     * nothing when jumpType is null.
     */
    private boolean packageLoaded;
    /**
     * Built on the first showServiceDialog call and shown again on later calls.
     */
    private AlertDialog serviceDialog;
    private String defaultShareText = "我正在#星火学堂#学习 ，所谓才华撑不起梦想，不过是坚持的时间太短。我们和梦想之间，所缺的只是时间和套餐。";

    /**
     * Prepared by onPageStarted for a video link and reused when checkNetworkAndPlay runs again
     * after returning from settings.
     */
    private Intent videoIntent;
    private String fromType;
    private String nextActivityName;
    private Bundle mainBundle;
    /**
     * When true, page titles never replace the top-bar title.
     */
    private boolean jumpToView=false;

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        return R.layout.activity_web_dis;//布局正文部分
    }

    @Override
    public void initData() {
        // Hidden again in onPageFinished of the WebClient.
        showLoading("正在加载...");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                url = bundle.getString("jump_url");
                title = bundle.getString("title", "");
                description = bundle.getString("description", "");
                imageUrl = bundle.getString("image_url");
                jumpType = bundle.getString("jump_type");
                fromType = bundle.getString("fromType");
                jumpToView=bundle.getBoolean("jump_to_view",false);
                // Defaults to LoginActivity and is read only by goNextOrFinish, when fromType is
                // guideAds.
                nextActivityName=bundle.getString("nextActivity","LoginActivity");
                // Read only when nextActivityName is MainRevisionActivity, where it becomes the
                // extras for MainActivity.
                mainBundle = bundle.getBundle("bundleForMain");
                // The right button starts visible only when a jump type was passed; a successful
                // package fetch can still reveal it later.
                if (jumpType == null) {
                    topbar.getTv_right().setVisibility(View.GONE);
                } else {
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                }
            }
        }

        // Must run after the views are bound, because the bridge receives the same webView that it
        // is registered on below.
        jsBridge = new JsBridge(context,webView);
        String ua=webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua+ StringUtils.randomString(500));
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webView.addJavascriptInterface(jsBridge, "android");//android表示android对象可被js访问
        // A title that is a valid URL, or that appears inside the page's URL, is skipped. For
        // example, a page whose title equals its own address never changes the bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if(!jumpToView) {
                    //网页的title不是链接时才显示title
                    if (!URLUtil.isValidUrl(pageTitle) && !view.getUrl().contains(pageTitle)) {
                        topbar.setTitle(pageTitle);
                    }
                }
            }
        });
        //WebView加载web资源,缓存相关
        webView.getSettings().setDomStorageEnabled(true);//启用DOM存储API
        webView.getSettings().setAllowFileAccess(true);//设置允许访问文件数据
        //Android5.0以上默认不允许加载http与https混合内容，这里只允许图片等被动内容，不允许http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//KITKAT=19
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，无缓存时走网络
        }
        // Both token appends below use '?' when there is no query yet. A site URL that also
        // matches the second rule gets both token and apptoken, with the second check seeing the
        // query that the first one added.
        shareUrl = url;
        if(isSiteUrl(url)) {

            if(url.contains("?")) {
                url = url + "&&token=" + TokenStore.getTokenStore().getToken();
            }else{
                url = url + "?token=" + TokenStore.getTokenStore().getToken();
            }
        }
        if(url.contains("shareRebates")||url.contains("lopolovelogodetail")) {

            if(url.contains("?")) {
                url = url + "&&apptoken=" + TokenStore.getTokenStore().getToken();
            }else{
                url = url + "?apptoken=" + TokenStore.getTokenStore().getToken();
            }
        }

        Log.e("TAG","url"+Uri.parse(url).getPath());
        if (url.contains("id=")) {
            Uri uri = Uri.parse(url);
            String realuri= url.split("\\?")[0];
            packageId = uri.getQueryParameter("id");
            if(packageId==null&&realuri.contains("#")){
                packageId=Uri.parse(url.replace("#","")).getQueryParameter("id");

            }
        }
        // A successful fetch fills only the share fields still empty from the extras and reveals
        // the right button. It logs a banner_click event when the title came from the package.
        // Errors are ignored.
        if (!TextUtils.isEmpty(packageId)) {
            Call<BaseResponse<PackageDetailBean>> call = apiService.getPackageDetailInfo(packageId);
            call.enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<PackageDetailBean>> call,
                                      BaseResponse<PackageDetailBean> response) {
                    packageLoaded = true;
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                    PackageDetailBean bean = response.getData();
                    if (bean != null) {
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = bean.getImg();
                        }
                        if (TextUtils.isEmpty(description)) {
                            description = bean.getDesc();
                        }
                        if (TextUtils.isEmpty(title)) {
                            title = bean.getTitle();
                            MobclickAgent.onEvent(context, "banner_click", title);
                        }
                    }

                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
        // The page loads right after the fetch is queued, without waiting for it; the fetch result
        // only affects sharing.
        webView.loadUrl(url);//加载需要显示的网页
    }


    /**
     * Accepts the site's host or any subdomain, ignoring case. A host that ends with the same
     * letters but has no dot before them is rejected. A URL without a host, such as a javascript:
     * URL, returns false.
     */
    private boolean isSiteUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("edusite.example") || host.endsWith(".edusite.example");
    }

    @Override
    public void enableShareKey() {
        // The key set here lives only as long as this activity, since onDestroy removes it before
        // the superclass teardown.
        ShareKeyStore.put(this,"APP_SHARE_KEY",1);
    }

    @Override
    protected void onDestroy() {
        ShareKeyStore.remove(this,"APP_SHARE_KEY");
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // An invite_type jump opens the invite dialog, and any other jump type shares the
        // token-free shareUrl. With no jump type, a fixed package-detail link built from packageId
        // is shared with the default text, but only once the package fetch has succeeded.
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jumpType != null) {
                    if (jumpType.equals("invite_type")) {
                        showInviteDialog(context);
                    } else {
                        showShareDialog(title, description, shareUrl, imageUrl);
                    }
                } else if (packageLoaded) {
                    showShareDialog(title, defaultShareText, "http://mobile.edusite.example/#package-detail?id=" + packageId, imageUrl);
                }
            }
        });

        // Behaves exactly like the system back key in onBackPressed.
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        goNextOrFinish();
                    }
            }
        });
    }

    /*   处理视频链接、页面跳转和资源拦截   */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any URL on the site that contains pl_id is treated as a video. The web view is
            // hidden, and everything after the first "pl_id=" becomes the id, so "...?pl_id=7"
            // gives "7".
            if (url.contains("edusite.example")) {
                if (url.contains("pl_id")) {
                    webView.setVisibility(View.GONE);
                    String pl_id = url.split("pl_id=")[1];
                    videoIntent = new Intent(context, VideoFullActivity.class);
                    String webTitle = view.getTitle();//获取网页title并携带到播放界面
                    Bundle bundle = new Bundle();
                    bundle.putString("pl_id", pl_id);
                    bundle.putString("title", webTitle);
                    bundle.putBoolean("canShare", false);
                    videoIntent.putExtras(bundle);
                    // checkNetworkAndPlay finishes this activity on every path except the settings
                    // button of the mobile-data prompt.
                    checkNetworkAndPlay();
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                hideLoading();
                // An exception from hiding the loader or from issuing the script call is
                // swallowed, so finishing a page never fails.
                view.loadUrl("javascript:tooltip_bar_close()");
            } catch (Exception e) {

            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true blocks the navigation. URLs with an empty scheme or the cjkt scheme
            // stay blocked, and site-host URLs load. On a tablet with no jump type, other hosts
            // are blocked; otherwise they load in this WebView. For example, tel:123 has no host,
            // so a phone lets it through while such a tablet drops it.
            boolean isExcept = true;
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme) && !scheme.equals("cjkt")) {
                if (!scheme.equals("http") && scheme.equals("https")) {
                }
                //平板app在跳转类型为null时只拦截非本站链接
                String host = uri.getHost();
                if (host != null && host.contains("edusite.example")) {
                    isExcept = false;
                } else if (jumpType == null && VersionUtils.isTablet(context)) {
                    Log.e("TAG", "平板类app拦截非EDUSITE.EXAMPLE链接");
                } else {
                    isExcept = false;
                }
            }
            return isExcept;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {//android开发版本>=24回调
            // The request is reduced to its URL string, so both callbacks follow one rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        //拦截资源请求Request,这个函数运行在工作线程中
        //命中拦截规则的url返回一个空数据的webResourceResponse
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The URL is lowercased before the block-list check, and that lowercased form is also
            // what the default handler receives.
            String requestUrl = url.toLowerCase();
            if (StringUtils.isBlockedRequest(context, requestUrl)) return new WebResourceResponse(null, null, null);
            else return super.shouldInterceptRequest(view, requestUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Routes the request-object callback through the same string-based rule.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

    } //end WebClient

    public void showInvite(int type) {
        // getUrl is the page shown right now, so navigating off the site disables this call.
        if (!isSiteUrl(webView.getUrl())) return;//只响应本站页面的调用
        showInviteDialog(context);
    }

    public void showServiceDialog(int type) {
        if (!isSiteUrl(webView.getUrl())) return;//只响应本站页面的调用
        // The dialog and its listeners are built once, so serviceDialog is already assigned
        // whenever a listener can run.
        if (serviceDialog == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            final ImageView mIvClose;
            TextView mTvWechatID;
            final TextView mTvCopy;
            final TextView mTvJump;
            mIvClose = contentView.findViewById(R.id.iv_close);
            mTvWechatID = contentView.findViewById(R.id.tv_wechat_id);
            mTvCopy = contentView.findViewById(R.id.tv_copy);
            // Underline plus anti-alias makes the copy and jump labels look like links; setFlags
            // replaces any other paint flags.
            mTvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvJump = contentView.findViewById(R.id.tv_jump);
            mTvJump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mTvWechatID.setText("微信号：12300000000");
            mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    serviceDialog.dismiss();
                }
            });
            mTvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", "12300000000");
                    cm.setPrimaryClip(clipData);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    serviceDialog.dismiss();
                }
            });
            mTvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either of two installed chat apps can open the chat URI; otherwise a toast
                    // is shown. The dialog closes in both cases.
                    if (AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq") || AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000"));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                    serviceDialog.dismiss();
                }
            });
            // Passing setCancelable(false) leaves closing to the three controls.
            serviceDialog = new MyDailogBuilder(context).setView(contentView, true).
                    setWidthScale(0.86F).setCancelable(false).create().show();
        } else {
            serviceDialog.show();
        }
    }

    /**
     * Only a guideAds launch opens another screen. Otherwise the activity just finishes.
     */
    private void goNextOrFinish(){
        if (fromType != null&&fromType.equals("guideAds")) {
            if(nextActivityName.equals("MainRevisionActivity")){
                Intent intent = new Intent(context,MainActivity.class);
                intent.putExtras(mainBundle);
                startActivity(intent);
                finish();
            }else {
                try {
                    // Any name other than MainRevisionActivity is loaded by reflection from this
                    // package; for example, "LoginActivity" becomes
                    // com.valrira.liliolympiad.activity.LoginActivity. If the class is not found,
                    // the exception is printed and this activity stays open.
                    Class targetActivity=Class.forName("com.valrira.liliolympiad.activity."+nextActivityName);
                    startActivity(new Intent(context, targetActivity));
                    finish();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }else{
            finish();

        }
    }
    @Override
    public void onBackPressed() {//网页能后退时先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            goNextOrFinish();
        }
    }

    /**
     * 检查网络并播放视频
     */
    private void checkNetworkAndPlay() {
        // Type -1 shows a toast and finishes, and type 1 plays without asking. Any other type
        // plays only when the CARD_NET_SWITCH preference is on; otherwise a prompt is shown.
        int networktype = NetworkUtils.getNetWorkType(context);
        boolean state = PreferenceUtils.getBoolean(context, "CARD_NET_SWITCH");
        if (networktype == -1) {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (networktype == 1) {
                startActivity(videoIntent);
                finish();
            } else {
                if (state) {
                    startActivity(videoIntent);
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Neither button plays directly: cancel finishes this activity, and the other
                    // opens settings.
                    new MyDailogBuilder(context)
                            .setTitle("提示").setMessage("当前无wifi，是否允许用流量播放")
                            .setNegativeButton("取消", new MyDailogBuilder.CancelListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setPositiveButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivityForResult(intent, 38);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//分享回调
        if (resultCode == 30) {//购买套餐支付结果返回
            jsBridge.buySuccess();
        }
        // Request 38 comes only from that settings button, so returning re-runs the network
        // decision with the possibly changed preference.
        if (requestCode == 38) {
            checkNetworkAndPlay();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parameters shadow the fields of the same names, so the caller decides what is shared. No
     * listener dismisses the dialog after a target is tapped.
     */
    private void showShareDialog(String title, String description, String url, String imageUrl) {
        //先声明一个Dialog
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_share, null);
        final LinearLayout mLayoutWechat, mLayoutMoment, mLayoutQQ, mLayoutQZone, mLayoutWeibo;
        mLayoutWechat = view.findViewById(R.id.layout_wechat);
        mLayoutMoment = view.findViewById(R.id.layout_moment);
        mLayoutQQ = view.findViewById(R.id.layout_qq);
        mLayoutQZone = view.findViewById(R.id.layout_qonze);
        mLayoutWeibo = view.findViewById(R.id.layout_weibo);

        dialog.setContentView(view);
        //设置dialog大小、位置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -20;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//充满屏幕
        // Measuring with unspecified specs gives the content's natural height, which becomes the
        // window height while the width fills the screen.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        layoutParams.height = view.getMeasuredHeight();
        window.setAttributes(layoutParams);

        dialog.show();
        mLayoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat buttons call the same method and differ only in the 1 or 0
                // argument; the QQ and QZone buttons follow the same pattern.
                ShareUtils.shareToWeChat(WebDisActivity.this, title, description, url, imageUrl, 1, 5);
            }
        });
        mLayoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWeChat(WebDisActivity.this, title, description, url, imageUrl, 0, 5);
            }
        });
        mLayoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToQQ(WebDisActivity.this, title, description, url, imageUrl, 1, 5);
            }
        });
        mLayoutQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToQQ(WebDisActivity.this, title, description, url, imageUrl, 0, 5);
            }
        });
        mLayoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWeibo(WebDisActivity.this, title, description, url, imageUrl, 5);
            }
        });
    }

    public void openMiniProgram(int id) {
        if (!isSiteUrl(webView.getUrl())) return;//只响应本站页面的调用
        // The event name carries the id, so id 3 logs applets_entry3. The request then opens the
        // release mini program at the camp page with camp_id set to that id.
        MobclickAgent.onEvent(context, "applets_entry" + id);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        //小程序跳转操作
        WXLaunchMiniProgram.Req miniProgramReq = new WXLaunchMiniProgram.Req();
        miniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramReq.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramReq.path = "page/trainingcamp/trainingcamp?camp_id=" + id;    // 页面地址
        wxApi.sendReq(miniProgramReq);
    }
}
