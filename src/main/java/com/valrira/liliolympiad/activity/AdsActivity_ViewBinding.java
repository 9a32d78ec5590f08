/*
 * Binds and clears the view fields of AdsActivity. The constructor looks up four ids in the given
 * root and assigns the typed views to the activity. unbind nulls those fields and the target, so
 * it can run only once.
 */
package com.valrira.liliolympiad.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.liliolympiad.R;

public class AdsActivity_ViewBinding implements Unbinder {
    private AdsActivity target;

    /**
     * Any absent id or view of the wrong class throws, and the message names the field.
     */
    public AdsActivity_ViewBinding(AdsActivity target, View source) {
        this.target = target;

        target.rvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'rvAds'", RecyclerView.class);
        target.tvNoAds = Utils.findRequiredViewAsType(source, R.id.tv_no_ads, "field 'tvNoAds'", TextView.class);
        target.rlNoAds = Utils.findRequiredViewAsType(source, R.id.rl_no_ads, "field 'rlNoAds'", RelativeLayout.class);
        target.activityAds = Utils.findRequiredViewAsType(source, R.id.activity_ads, "field 'activityAds'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AdsActivity target = this.target;
        // target is cleared after this check, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAds = null;
        target.tvNoAds = null;
        target.rlNoAds = null;
        target.activityAds = null;
    }
}
