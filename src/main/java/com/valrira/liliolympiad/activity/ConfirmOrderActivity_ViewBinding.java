/*
 * Binds and clears six view fields of ConfirmOrderActivity, among them the top bar, order list,
 * price labels and bottom bar. The constructor looks up each id in the given root and stores the
 * typed view on the activity. unbind nulls every field and the target, so it works only once per
 * binding.
 */
package com.valrira.liliolympiad.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.view.TopBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    /**
     * findRequiredViewAsType throws with the quoted field name if an id is absent or the view has
     * a different class. A layout without any one of these six ids cannot be bound.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.lvConfirmorder = Utils.findRequiredViewAsType(source, R.id.lv_confirmorder, "field 'lvConfirmorder'", ListView.class);
        target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceTotal, "field 'tvPriceTotal'", TextView.class);
        target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // The target reference is cleared right after this check, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor set is reset to null, so the activity stops holding the
        // views.
        target.topbar = null;
        target.lvConfirmorder = null;
        target.tvSubmitOrder = null;
        target.tvPrice = null;
        target.tvPriceTotal = null;
        target.rlBottomBar = null;
    }
}
