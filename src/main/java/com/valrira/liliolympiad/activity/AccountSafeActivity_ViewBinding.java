/*
 * Binds and clears the view fields of AccountSafeActivity. The constructor resolves each id under
 * the given root view and assigns the typed view to the activity. unbind nulls the same fields and
 * the target, so repeat calls are rejected.
 */
package com.valrira.liliolympiad.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.view.IconTextView;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    /**
     * A missing id or a view of the wrong class makes findRequiredViewAsType throw, with the
     * quoted field name in the message.
     */
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        this.target = target;

        target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
        target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
        target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        target.iconChangepaswSet = Utils.findRequiredViewAsType(source, R.id.icon_changepasw_set, "field 'iconChangepaswSet'", IconTextView.class);
        target.layoutChangepasw = Utils.findRequiredViewAsType(source, R.id.layout_changepasw, "field 'layoutChangepasw'", RelativeLayout.class);
        target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // Because target is cleared just after this check, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBind = null;
        target.tvPhonenum = null;
        target.btnBind = null;
        target.layoutPhone = null;
        target.iconChangepaswSet = null;
        target.layoutChangepasw = null;
        target.rlLogout = null;
    }
}
