/*
 * Resolves BloodSugarListViewHolder's fields against its row view. ButterKnife.bind reaches this
 * class by the holder's name with a _ViewBinding suffix and invokes the (target, source)
 * constructor, which does all the work. This object holds no state afterwards.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.bloodglucosetracker.sugar.R;

public class BloodSugarListViewHolder_ViewBinding implements Unbinder {
    public BloodSugarListViewHolder_ViewBinding(BloodSugarListViewHolder target, View source) {
        // Utils.findRequiredViewAsType finds the view by ID inside source and checks it against
        // the given class. A missing ID or a mismatched type throws IllegalStateException with the
        // quoted field text, before the remaining fields are set.
        target.tvSugarConcentration = Utils.findRequiredViewAsType(source, R.id.tv_sugar_concentration, "field 'tvSugarConcentration'", TextView.class);
        target.tvSugarUnitType = Utils.findRequiredViewAsType(source, R.id.tv_sugar_unit_type, "field 'tvSugarUnitType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMeasured = Utils.findRequiredViewAsType(source, R.id.tv_measured, "field 'tvMeasured'", TextView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.constraintLayouttag = Utils.findRequiredViewAsType(source, R.id.constraintLayouttag, "field 'constraintLayouttag'", ConstraintLayout.class);
        target.ivTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'ivTagIcon'", ImageView.class);
        target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
        target.tvEtc = Utils.findRequiredViewAsType(source, R.id.tv_etc, "field 'tvEtc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
