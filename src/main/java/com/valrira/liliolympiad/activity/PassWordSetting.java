/*
 * Lets the user change a password by typing the old one, a new one and a confirmation.
 * initListener runs FormValidator checks on the button tap. Only when all of them pass does
 * resetPassword send the three values through apiService. The button is disabled and relabelled
 * until the request's callback turns it back on. On success the screen closes; on an error the
 * server message is shown and the form stays open.
 */
package com.valrira.liliolympiad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.callback.HttpCallback;
import com.valrira.liliolympiad.utils.FormValidator;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class PassWordSetting extends BaseActivity {


    @BindView(R.id.edit_oldpassword)
    EditText editOldpassword;
    @BindView(R.id.edit_newpassword)
    EditText editNewpassword;
    @BindView(R.id.edit_surepassword)
    EditText editSurepassword;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_passwordsetting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidator formValidator = FormValidator.getInstance();
                // && short-circuits, so the checks run in this order and stop at the first one
                // that fails, with the activity passed as context to each. The new and repeated
                // passwords are compared only after all three fields pass the single-field check.
                if (formValidator.checkPassword(editOldpassword.getText().toString(), PassWordSetting.this) &&
                        formValidator.checkPassword(editNewpassword.getText().toString(), PassWordSetting.this) &&
                        formValidator.checkPassword(editSurepassword.getText().toString(), PassWordSetting.this) &&
                        formValidator.checkPasswordConfirm(editNewpassword.getText().toString(), editSurepassword.getText().toString(), PassWordSetting.this)) {
                    // enqueue returns at once, so the label and disabled state set below apply
                    // while the request runs. Both callbacks undo them.
                    resetPassword();
                    btnSure.setText("正在修改…");
                    btnSure.setClickable(false);
                }
            }
        });
    }

    private void resetPassword() {
        apiService.postResetPasword(editOldpassword.getText().toString(), editNewpassword.getText().toString(), editSurepassword.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(context, "密码修改成功", Toast.LENGTH_SHORT).show();
                // The screen ends only on success; on an error the fields keep their text so the
                // user can retry.
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onResume() {
        // The page name must match the one given to onPageEnd in onPause so the two calls pair up.
        MobclickAgent.onPageStart("密码修改页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("密码修改页面");
        super.onPause();
    }
}
