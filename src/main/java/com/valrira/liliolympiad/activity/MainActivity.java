/*
 * Home screen that puts a HostFragment into the fl_main container and offers show and hide calls
 * for the unread-message dot.
 */
package com.valrira.liliolympiad.activity;

import android.view.View;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.fragment.HostFragment;

/**
 * The home screen: hosts HostFragment and shows a dot while there are unread messages.
 */
public class MainActivity extends BaseActivity {
    private View viewMessageDot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        viewMessageDot = findViewById(R.id.view_message_dot);
        // After a recreation the fragment manager restores the earlier HostFragment, so adding
        // only when the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, new HostFragment()).commit();
        }
    }

    public void showMessageDot() {
        viewMessageDot.setVisibility(View.VISIBLE);
    }

    public void hideMessageDot() {
        // GONE rather than INVISIBLE, so the dot also gives up its layout space.
        viewMessageDot.setVisibility(View.GONE);
    }
}
