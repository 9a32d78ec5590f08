/*
 * Shows the app's about screen and turns each row into a contact or information action. Tapping a
 * row can open the user agreement, a bottom phone dialog, an email composer, a group-join link or
 * the privacy policy. The email and group actions copy the address or group number to the
 * clipboard when no suitable app is found. The phone dialog's call button goes through
 * CallPhonePermission. onRequestPermissionsResult hands the system's answer back to that class,
 * which connects the dialog to callPhone and the permission helper methods here.
 */
package com.valrira.liliolympiad.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.utils.AppInstallUtils;
import com.valrira.liliolympiad.utils.NetworkUtils;
import com.valrira.liliolympiad.utils.TextLinkUtils;
import com.valrira.liliolympiad.utils.VersionUtils;
import com.valrira.liliolympiad.utils.dialog.MyDailogBuilder;
import com.valrira.liliolympiad.view.PersonalItemView;

import permissions.PermissionRequest;

public class AboutCJKTActivity extends BaseActivity {

    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.piv_agreement)
    PersonalItemView pivAgreement;
    @BindView(R.id.piv_phone)
    PersonalItemView pivPhone;
    @BindView(R.id.piv_email)
    PersonalItemView pivEmail;
    @BindView(R.id.piv_QQqun)
    PersonalItemView pivQQqun;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.piv_policy)
    PersonalItemView pivPolicy;

    /**
     * Built on the first tap of the phone row and reused on later taps. Its cancel button
     * dismisses this same instance.
     */
    private AlertDialog phoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutcjkt;
    }

    @Override
    public void initView() {
        // The app name and version name are joined with no separator between them.
        tvVersion.setText(getString(R.string.app_name)+ VersionUtils.getVersionName(context));

        // The label's current text is replaced by the TextLinkUtils.highlight result. That call
        // receives the original text, a fixed website substring, the theme_blue colour and a scale
        // of 1f.
        tvWebsite.setText(TextLinkUtils.highlight(tvWebsite.getText().toString(), "www.company.example",
                getResources().getColor(R.color.theme_blue), 1f));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        pivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });

        pivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is inflated on every tap, but it is only wired up and used while
                // phoneDialog is still null. On later taps the fresh view is thrown away and the
                // cached dialog is shown again.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_about_phone, null, false);
                if(phoneDialog==null){
                    TextView tv_call = dialogView.findViewById(R.id.tv_call);
                    TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
                    tv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The call is not placed directly; it is routed through
                            // CallPhonePermission with this activity. The permission result comes
                            // back through onRequestPermissionsResult below.
                            CallPhonePermission.requestCallPhonePermission(AboutCJKTActivity.this);
                        }
                    });

                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // phoneDialog is assigned before the dialog is shown, so this button
                            // can only be clicked once the field holds the dialog.
                            phoneDialog.dismiss();
                        }
                    });
                    // The dialog is full width and anchored to the bottom of the screen. The field
                    // stores the value returned by show(), which this chain requires to be the
                    // AlertDialog.
                    phoneDialog = new MyDailogBuilder(context).setView(dialogView, true).setWidthScale(1f)
                            .setGravity(Gravity.BOTTOM).create().show();
                }else {
                    phoneDialog.show();
                }
            }
        });

        pivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });

        pivQQqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinQQGroup();
            }
        });

        pivPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A network type of -1 opens the bundled HTML copy of the policy with an explicit
                // title. Any other value opens the remote policy page in WebDisActivity. Both
                // branches pass the address under the key "jump_url", but only the offline branch
                // sets "title".
                if(NetworkUtils.getNetWorkType(context)== -1){
                    Intent intent = new Intent(context, LoadAssetHtmlActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/tomato-thinking-mathematics.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "https://www.company.example/policy/tomato-thinking-mathematics.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    void callPhone(){
        String phoneStr  = context.getResources().getString(R.string.cjkt_phone);
        // ACTION_CALL dials the number straight away, without opening the dialer first. Android
        // only allows this when the CALL_PHONE permission has been granted at runtime.
        Intent intent  = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
        startActivity(intent);
    }

    void runPermissionAction(PermissionRequest callback) {
        // Lets the pending permission request go ahead by calling proceed() on the callback it was
        // given.
        callback.proceed();
    }

    void showCallPermissionDenied() {
        Toast.makeText(context, "拨打电话权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    void showCallPermissionRationale() {
        new MyDailogBuilder(context).setTitle("温馨提示").setMessage("拨号权限被拒绝，请前往设置页面手动为示例应用开启权限。")
                .setPositiveButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // The "package:" URI plus ACTION_APPLICATION_DETAILS_SETTINGS opens this
                        // app's own page in system settings, where the permission can be enabled
                        // by hand. The dialog is dismissed once that screen is launched.
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent permissionsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(permissionsIntent);
                        dialog.dismiss();
                    }
                }).create().show();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; then the request code and grant results go to CallPhonePermission,
        // which decides between calling and the denial handling.
        CallPhonePermission.handleRequestResult(this,requestCode, grantResults);
    }


    /**
     * 发邮件
     */

    public void sendEmail() {

        //获取资源文件
        String email = getResources().getString(R.string.cjkt_email);
        // The subject and body are pre-filled placeholder prompts, and the recipient comes from
        // the cjkt_email string resource.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "你的问题的主题");
        intent.putExtra(Intent.EXTRA_TEXT, "输入你的问题详细描述");
        try {
            //设置开启新Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            // Runs when startActivity finds no app for this ACTION_SEND intent. The email address
            // is copied to the clipboard and a toast tells the user so.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label",email);
            cmb.setPrimaryClip(clip);
            Toast.makeText(context, "邮箱应用未安装,邮箱地址已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }

    }

    /****************
     *
     * 发起QQ群聊天
     *
     ****************/
    public  void joinQQGroup() {
        // The link is opened only if at least one of the two listed packages is installed. The URI
        // is a fixed prefix followed by the cjkt_qq_qun_key string resource.
        if(AppInstallUtils.isAppInstalled(context,"com.tencent.mobileqq")||
                AppInstallUtils.isAppInstalled(context,"com.tencent.tim")){
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + context.getResources().getString(R.string.cjkt_qq_qun_key)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }else{
            // If neither package is installed, the group number from the cjkt_qq_qun resource is
            // copied to the clipboard instead.
            String qqQun = context.getResources().getString(R.string.cjkt_qq_qun);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", qqQun);
            cmb.setPrimaryClip(clip);
            Toast.makeText(context, "QQ应用未安装，QQ群号已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

}
