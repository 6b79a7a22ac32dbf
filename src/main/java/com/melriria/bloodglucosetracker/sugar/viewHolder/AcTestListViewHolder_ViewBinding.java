/*
 * Fills an AcTestListViewHolder's view fields from its row. ButterKnife.bind finds this class by
 * adding _ViewBinding to the holder's class name, then calls this constructor with the holder and
 * its row. The class name and constructor signature are what binding depends on.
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

public class AcTestListViewHolder_ViewBinding implements Unbinder {
    /**
     * Lookups run top to bottom. The first ID that source lacks, or whose view is not of the
     * requested type, raises IllegalStateException naming the quoted field, and no later field is
     * set.
     */
    public AcTestListViewHolder_ViewBinding(AcTestListViewHolder target, View source) {
        target.tv_avg_sugar = Utils.findRequiredViewAsType(source, R.id.tv_avg_sugar, "field 'tv_avg_sugar'", TextView.class);
        target.tv_measurement_unit = Utils.findRequiredViewAsType(source, R.id.tv_measurement_unit, "field 'tv_measurement_unit'", TextView.class);
        target.tv_measurement_type = Utils.findRequiredViewAsType(source, R.id.tv_measurement_type, "field 'tv_measurement_type'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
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
