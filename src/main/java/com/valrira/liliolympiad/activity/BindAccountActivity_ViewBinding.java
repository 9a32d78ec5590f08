/*
 * Binds and clears the tab layout and pager fields of BindAccountActivity. The constructor assigns
 * both views looked up by id in the given root. unbind nulls them and the target, so only the
 * first call succeeds.
 */
package com.valrira.liliolympiad.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.view.TabLayout.TabLayout;

public class BindAccountActivity_ViewBinding implements Unbinder {
    private BindAccountActivity target;

    /**
     * Either lookup throws, naming the field, if its id is missing or the view is not of the
     * expected class.
     */
    public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
        this.target = target;

        target.tlBindAccount = Utils.findRequiredViewAsType(source, R.id.tl_bind_account, "field 'tlBindAccount'", TabLayout.class);
        target.vpBindAccount = Utils.findRequiredViewAsType(source, R.id.vp_bind_account, "field 'vpBindAccount'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BindAccountActivity target = this.target;
        // A repeat call finds target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlBindAccount = null;
        target.vpBindAccount = null;
    }
}
