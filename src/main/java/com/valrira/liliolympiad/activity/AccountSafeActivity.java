/*
 * Shows the account's phone-binding state and offers changing the number, changing the password
 * and deleting the account. initView reads the phone number from the launch extras and sets the
 * labels and bindType. The bind button later forwards bindType to PhoneSettingActivity. The logout
 * row asks for confirmation, then calls the logout API asynchronously and closes the screen with
 * result code 5022 on success.
 */
package com.valrira.liliolympiad.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.callback.HttpCallback;
import com.valrira.liliolympiad.utils.FormValidator;
import com.valrira.liliolympiad.utils.dialog.MyDailogBuilder;
import com.valrira.liliolympiad.view.IconTextView;

import retrofit2.Call;

public class AccountSafeActivity extends BaseActivity{
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.icon_changepasw_set)
    IconTextView iconChangepaswSet;
    @BindView(R.id.layout_changepasw)
    RelativeLayout layoutChangepasw;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;

    /**
     * 1 when the extra is a valid phone number and 0 otherwise. It is sent as the string "1" or
     * "0".
     */
    private int bindType;   //绑定手机按钮状态
    private String phoneNumber; //手机号码

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The activity must be started with extras; getExtras() is not null-checked before
        // getString is called.
        Bundle bundle = intent.getExtras();
        phoneNumber = bundle.getString("phoneNum");
        if (FormValidator.getInstance().isPhoneNumber(phoneNumber)) {
            tvBind.setText("已绑定");
            // Keeps the first three and last four of eleven digits. For example, "13812345678"
            // becomes "138****5678".
            String phoneNumStar = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhonenum.setText(phoneNumStar);
            btnBind.setText("更换号码");
            bindType = 1;
        } else {
            tvBind.setText("未绑定");
            btnBind.setText("绑定手机");
            bindType = 0;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PhoneSettingActivity.class);
                Bundle bundle = new Bundle();
                // bindType is concatenated with "" so the receiver gets it under "type" as a
                // String, not an int.
                bundle.putString("type", bindType+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        layoutChangepasw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PassWordSetting.class);
                startActivity(intent);
            }
        });

        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog();
            }
        });
    }

    //弹出注销对话框
    private void showLogoutDialog() {
        new MyDailogBuilder(context).setTitle("温馨提示")
                .setContentLayout(R.layout.center_textview).setPositiveButton("确定", new MyDailogBuilder.ConfirmListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                // The confirm listener only starts logout and does not dismiss the dialog itself.
                logout();
            }
        }).setNegativeButton("取消", new MyDailogBuilder.CancelListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void logout() {
        // The loading indicator is hidden in both the success and the error callback, so it never
        // stays up after the request ends.
        showLoading("注销中...");
        apiService.logout().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoading();
                Toast.makeText(context, "账号注销成功！", Toast.LENGTH_SHORT).show();
                // The caller receives result code 5022 only when the server call succeeds. On
                // error the screen stays open.
                setResult(5022);
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                Toast.makeText(context, "账号注销失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
