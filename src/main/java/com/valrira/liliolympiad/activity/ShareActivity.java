/*
 * Base for screens that can share. onCreate calls each subclass's enableShareKey right after
 * BaseActivity's setup. showInviteDialog builds a two-button dialog whose confirm button sends an
 * invite to WeChat through ShareUtils.
 */
package com.valrira.liliolympiad.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.utils.ShareUtils;
import com.valrira.liliolympiad.utils.dialog.MyDailogBuilder;

/**
 * Base of the screens that share: enables their share key when created and offers the invite
 * dialog.
 */
public abstract class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the layout, bound views and init hooks already exist
        // when a subclass enables its key.
        enableShareKey();
    }

    public abstract void enableShareKey();

    /**
     * The context argument is used only to build the dialog; the share call always uses this
     * activity.
     */
    public void showInviteDialog(Context context) {
        new MyDailogBuilder(context).setTitle("邀请好友").setMessage("邀请好友一起学数学，好友注册后双方都能获得积分奖励")
                .setPositiveButton("微信邀请", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        ShareUtils.shareToWeChat(ShareActivity.this, "邀请你一起学数学", "番茄思维数学，让孩子爱上数学",
                                "http://mobile.edusite.example/#invite", null, 1, 5);
                        // Dismissing after the share call closes the dialog once the invite has
                        // been handed to ShareUtils.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
