package com.alipay.sdk.app;

import android.app.Activity;

// Stand-in for the Alipay SDK (not served by any registry): no payment can be made
// here, so pay() never reports a payment as paid. Runs off the UI thread; touches no UI.
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (orderInfo == null || !orderInfo.contains("sign=")) {
            return "resultStatus={4000};memo={订单信息错误};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
