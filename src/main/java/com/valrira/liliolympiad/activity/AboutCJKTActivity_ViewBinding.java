/*
 * Binds and clears the view fields of AboutCJKTActivity. The constructor looks up each view by id
 * in the given root and assigns it to the activity. unbind nulls those fields and drops the
 * target, so it can only succeed once.
 */
package com.valrira.liliolympiad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.view.PersonalItemView;

public class AboutCJKTActivity_ViewBinding implements Unbinder {
    private AboutCJKTActivity target;

    /**
     * Each lookup fails with an exception that names the field if the id is absent from source or
     * the view is not of the expected class.
     */
    public AboutCJKTActivity_ViewBinding(AboutCJKTActivity target, View source) {
        this.target = target;

        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.pivAgreement = Utils.findRequiredViewAsType(source, R.id.piv_agreement, "field 'pivAgreement'", PersonalItemView.class);
        target.pivPhone = Utils.findRequiredViewAsType(source, R.id.piv_phone, "field 'pivPhone'", PersonalItemView.class);
        target.pivEmail = Utils.findRequiredViewAsType(source, R.id.piv_email, "field 'pivEmail'", PersonalItemView.class);
        target.pivQQqun = Utils.findRequiredViewAsType(source, R.id.piv_QQqun, "field 'pivQQqun'", PersonalItemView.class);
        target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
        target.pivPolicy = Utils.findRequiredViewAsType(source, R.id.piv_policy, "field 'pivPolicy'", PersonalItemView.class);
    }

    @Override
    public void unbind() {
        AboutCJKTActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be called at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop holding references to the views.
        target.imageLogo = null;
        target.tvVersion = null;
        target.pivAgreement = null;
        target.pivPhone = null;
        target.pivEmail = null;
        target.pivQQqun = null;
        target.tvWebsite = null;
        target.pivPolicy = null;
    }
}
