package com.valrira.liliolympiad.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding page for users who already have an account; its arguments are openid, access_token
 * and type of the third-party login.
 */
public class HaveAccountBindFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setText("登录已有账号，绑定" + getArguments().getString("type", "") + "登录");
        return textView;
    }
}
