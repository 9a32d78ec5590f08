/*
 * Shares a link by one of two paths. The WeChat SDK sends a web-page message to a chat or to
 * moments. For QQ, QQ空间 and 微博, a plain-text ACTION_SEND intent goes straight to that app. Each
 * path first checks that the target app is installed and shows a toast instead when it is not.
 */
package com.valrira.liliolympiad.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page link. WeChat goes through the WeChat SDK; QQ, QQ空间 and 微博 get the link as
 * text from their own apps. scene 1 is a chat (WeChat friend, QQ), 0 the public feed (moments,
 * QQ空间); shareType 5 is a web page, the only kind the app shares.
 */
public class ShareUtils {

    public static void shareToWeChat(Activity activity, String title, String description, String url, String imageUrl,
                                     int scene, int shareType) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamped transaction string marks this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 goes to the timeline, just as shareToQQ picks QQ空间 for it.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public static void shareToQQ(Activity activity, String title, String description, String url, String imageUrl,
                                 int scene, int shareType) {
        // QQ and QQ空间 are separate apps, so scene picks the package.
        if (scene == 1) {
            shareByApp(activity, "com.tencent.mobileqq", "QQ", title, description, url);
        } else {
            shareByApp(activity, "com.qzone", "QQ空间", title, description, url);
        }
    }

    public static void shareToWeibo(Activity activity, String title, String description, String url, String imageUrl,
                                    int shareType) {
        shareByApp(activity, "com.sina.weibo", "微博", title, description, url);
    }

    private static void shareByApp(Activity activity, String packageName, String appName, String title,
                                   String description, String url) {
        // The install check runs first, so a missing app gets a toast rather than an intent.
        if (!AppInstallUtils.isAppInstalled(activity, packageName)) {
            Toast.makeText(activity, "请先安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage sends the intent to that app alone, without a chooser. The text carries the
        // title, description and link on three lines.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        activity.startActivity(intent);
    }
}
