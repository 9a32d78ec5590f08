/*
 * Checks phone numbers and password fields through one shared, stateless instance. The password
 * checks show a short toast naming the problem and return false. isPhoneNumber only returns its
 * result.
 */
package com.valrira.liliolympiad.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Form checks; each failed check tells the user what is wrong.
 */
public class FormValidator {
    private static final FormValidator instance = new FormValidator();

    public static FormValidator getInstance() {
        return instance;
    }

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public boolean isPhoneNumber(String phone) {
        // matches() must cover the whole string, so extra characters or a 12th digit fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public boolean checkPassword(String password, Context context) {
        // Null and empty strings both fail here.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Bounds are inclusive: 6 and 16 characters pass, 5 and 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            Toast.makeText(context, "密码长度应为6-16位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public boolean checkPasswordConfirm(String password, String confirm, Context context) {
        // password must not be null; a null confirm counts as a mismatch.
        if (!password.equals(confirm)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
