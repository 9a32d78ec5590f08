/*
 * Recharge screen: shows the amount from the intent, lets the user pick Alipay or WeChat Pay, then
 * creates a recharge order and pays it. submitRecharge posts the order, and its callback passes
 * the order id to startAlipayPay or startWechatPay; each of these fetches payment parameters for
 * that id. Alipay parameters become a signed order string that payAlipay gives to the Alipay SDK
 * on a worker thread, and the result comes back through handler on the main thread. WeChat either
 * launches the WeChat app through wxApi or, for the "cjxbw" channel, shows a QR code dialog.
 * payType and channel are shared state read across these steps.
 */
package com.valrira.liliolympiad.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.bean.AliPayBean;
import com.valrira.liliolympiad.bean.RechargeOrderData;
import com.valrira.liliolympiad.bean.WXPayBean;
import com.valrira.liliolympiad.bean.WxQRCodeBean;
import com.valrira.liliolympiad.callback.HttpCallback;
import com.valrira.liliolympiad.utils.PayResult;
import com.valrira.liliolympiad.utils.QrCodeUtil;
import com.valrira.liliolympiad.utils.ScreenUtil;
import com.valrira.liliolympiad.utils.ToastUtil;
import com.valrira.liliolympiad.utils.dialog.MyDailogBuilder;
import com.valrira.liliolympiad.view.IconTextView;
import com.google.zxing.WriterException;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.icon_alipay)
    IconTextView iconAlipay;
    @BindView(R.id.icon_alipay_check)
    IconTextView iconAlipayCheck;
    @BindView(R.id.layout_alipay)
    RelativeLayout layoutAlipay;
    @BindView(R.id.icon_wechatpay)
    IconTextView iconWechatpay;
    @BindView(R.id.icon_wechatpay_check)
    IconTextView iconWechatpayCheck;
    @BindView(R.id.layout_wechatpay)
    RelativeLayout layoutWechatpay;
    @BindView(R.id.tv_surepay)
    TextView tvSurepay;
    @BindView(R.id.activity_pay)
    FrameLayout activityPay;
    @BindView(R.id.line)
    View line;

    /**
     * Created and registered in initView. It is used for the install and version checks and to
     * send the app payment request.
     */
    private IWXAPI wxApi;
    private PayTask payTask;
    // 7 = Alipay, 6 = WeChat Pay
    private int payType = 7;
    private int money = 0;//充值金额
    /**
     * Cached dialog that showWxQrDialog reuses while qrUrl stays the same.
     */
    private AlertDialog qrDialog;
    private String qrUrl;//qrDialog所显示二维码的链接
    /**
     * Distribution channel from AnalyticsConfig; the value "cjxbw" hides Alipay and moves WeChat
     * Pay to the QR code flow.
     */
    private String channel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        channel= AnalyticsConfig.getChannel(context);
        // Requires an Integer extra "payMoney"; with no extras, or another type, this line throws.
        // A value of 0 leaves the amount label as the layout defines it.
        money = (int) this.getIntent().getExtras().get("payMoney");
        if(money!=0){
            tvPaymoney.setText("¥" + money);
        }
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // This channel offers only WeChat Pay, so the Alipay row is hidden, the selection is
        // forced to 6 and the WeChat check icon is highlighted.
        if(channel.equals("cjxbw")){
            layoutAlipay.setVisibility(View.GONE);
            payType = 6;
            iconWechatpayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }
    }

    @Override
    public void initListener() {
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's check icon takes the theme colour and the other turns light
                // grey (232,232,232). payType is what submitRecharge reads later.
                iconAlipayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                iconWechatpayCheck.setTextColor(Color.rgb(232,232,232));
                payType = 7;
            }
        });
        layoutWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconAlipayCheck.setTextColor(Color.rgb(232,232,232));
                iconWechatpayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                payType = 6;
            }
        });
        tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交充值订单
                submitRecharge();
            }
        });
    }

    //提交充值订单
    private void submitRecharge() {
        String payMethod = "alipay";
        switch (payType) {
            case 7:
                payMethod = "alipay";
                break;
            case 6:
                payMethod = "wxpay";
                // The WeChat app checks apply only outside "cjxbw", because that channel pays by
                // QR code instead of launching the app. If either check fails, the method returns
                // before any order is created.
                if(!channel.equals("cjxbw")){
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Compares the API level the installed WeChat app supports with the SDK's
                    // minimum for payment.
                    if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                        ToastUtil.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                break;
        }
        final int orderPayType = payType;
        apiService.postRechargeOrder(money, payMethod, "", money).enqueue(new HttpCallback<BaseResponse<RechargeOrderData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeOrderData>> call, BaseResponse<RechargeOrderData> response) {
                String orderid = response.getData().getOrderid();
                // A null or empty order id ends the flow silently, with no message.
                if (orderid != null && !orderid.equals("")) {
                    // The method chosen when the order was submitted starts the payment.
                    switch (orderPayType) {
                        case 7:
                            startAlipayPay(orderid);
                            break;
                        case 6:
                            startWechatPay(orderid);
                            break;
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //支付宝支付
    private void startAlipayPay(String orderid) {
        Log.d("orderid", orderid);
        // Asks for payment data for the order as "charge" via "alipay" in "app" mode, with 4010
        // passed through as given.
        apiService.getPayInfo(orderid, "charge", "alipay", "app", 4010).enqueue(new HttpCallback<BaseResponse<AliPayBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AliPayBean>> call, BaseResponse<AliPayBean> response) {
                AliPayBean aliPayBean = response.getData();
                // Builds key="value" pairs joined by &, with each value in double quotes and
                // service, payment_type and charset fixed. For example:
                // partner="P"&seller_id="S"&...&_input_charset="utf-8". The sign is not part of
                // this string; payAlipay appends it.
                final String orderInfo = "partner=\"" + aliPayBean.getPartner() + "\""
                        + "&seller_id=\"" + aliPayBean.getSeller_id() + "\""
                        + "&out_trade_no=\"" + aliPayBean.getOut_trade_no() + "\""
                        + "&subject=\"" + aliPayBean.getSubject() + "\""
                        + "&body=\"" + aliPayBean.getBody() + "\""
                        + "&total_fee=\"" + aliPayBean.getTotal_fee() + "\""
                        + "&notify_url=\"" + aliPayBean.getNotify_url() + "\""
                        + "&service=\"mobile.securitypay.pay\""
                        + "&payment_type=\"1\""
                        + "&_input_charset=\"utf-8\"";
                payAlipay(orderInfo, aliPayBean.getSign());
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //微信支付
    private void startWechatPay(String orderid) {

        if(channel.equals("cjxbw")){
            // QR flow: requests a NATIVE payment in "web" mode and shows code_url as a QR code. An
            // empty URL shows no dialog.
            apiService.getWxPayInfo(orderid, "charge", "wxpay", "web","NATIVE", 4010).enqueue(new HttpCallback<BaseResponse<WxQRCodeBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<WxQRCodeBean>> call, BaseResponse<WxQRCodeBean> response) {
                    hideLoading();
                    String url = response.getData().getCode_url();
                    if(!TextUtils.isEmpty(url))
                        showWxQrDialog(url);
                }

                @Override
                public void onError(int errorCode, String message){
                    hideLoading();
                    Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // App flow: copies the server's fields one to one into a PayReq and hands it to wxApi.
            // sendReq's boolean result is only logged.
            apiService.getWeChatPayInfo(orderid, "charge", "wxpay", "APP", 4010).enqueue(new HttpCallback<BaseResponse<WXPayBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<WXPayBean>> call, BaseResponse<WXPayBean> response) {
                    WXPayBean wxPayBean = response.getData();
                    // A null data object skips the request with no message.
                    if (wxPayBean != null) {
                        PayReq req = new PayReq();
                        req.appId = wxPayBean.getAppid();
                        req.partnerId = wxPayBean.getPartnerid();//商家ID
                        req.prepayId = wxPayBean.getPrepayid();
                        req.packageValue = wxPayBean.getPackageX();
                        req.nonceStr = wxPayBean.getNoncestr();
                        req.timeStamp = wxPayBean.getTimestamp();
                        req.sign = wxPayBean.getSign();
                        boolean result = wxApi.sendReq(req);
                        Log.d("wx", String.valueOf(result));
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    Toast.makeText(PayActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    private void showWxQrDialog(String url) {
        // The dialog is built again for a new URL (a new order); the same URL only shows it again.
        if(qrDialog==null || !url.equals(qrUrl)) {
            qrUrl = url;
            Bitmap bitmap = null;
            View dialogView = LayoutInflater.from(context).inflate(R.layout.wx_qr_dialog_layout, null, false);
            ImageView iv_qr_code = dialogView.findViewById(R.id.iv_qr_code);
            try {
                // The QR side is half the screen width; for example, a screen 1080 px wide gives a
                // 540x540 bitmap. If encoding throws, the bitmap stays null and the dialog opens
                // with an empty image.
                bitmap = QrCodeUtil.createQrCode(url, (int) (ScreenUtil.getScreenWidth(context) * 0.5), (int) (ScreenUtil.getScreenWidth(context) * 0.5));
            } catch (WriterException e) {
                e.printStackTrace();
            }
            iv_qr_code.setImageBitmap(bitmap);
            // setCancelable(true) lets the user dismiss the dialog; the dialog returned by show()
            // is stored for later reuse.
            qrDialog = new MyDailogBuilder(context).setView(dialogView, true).setWidthScale(1.0F).setCancelable(true).create().show();
            return;
        }
        qrDialog.show();
    }


    //支付宝支付
    public void payAlipay(String payInfo, String sign) {

        try {
            // Java always supports UTF-8, so this encoding does not fail in practice. If it did,
            // the raw sign would be used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result has the form payInfo&sign="<encoded sign>"&sign_type="RSA", the full string
        // the Alipay SDK receives.
        final String signedOrderInfo = payInfo + "&sign=\"" + sign + "\"&" + getSignTypeParam();
        Log.d("payInfo", signedOrderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on this new thread.
                // Its result string goes to handler as what=1, which brings it back to the main
                // thread for the toasts.
                payTask = new PayTask(PayActivity.this);
                String result = payTask.pay(signedOrderInfo, true);
                Log.i("result", result);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper and its toasts run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // PayResult parses the SDK result string into a status and info text.
                    // TextUtils.equals accepts null, so a null status falls through to the failure
                    // toast.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResultInfo();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // Status 8000 is reported as still being confirmed, not as failed. Any
                        // other status shows the failure text with resultInfo appended.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(PayActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
            }
        }
    };

    private String getSignTypeParam() {
        // payAlipay appends this after the sign; the fixed value declares RSA signing.
        return "sign_type=\"RSA\"";
    }

    @Override
    public void onResume() {
        // Uses the same page name as onPageEnd so the two analytics calls pair up.
        MobclickAgent.onPageStart("在线充值页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("在线充值页面");
        super.onPause();
    }
}
