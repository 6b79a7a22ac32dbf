/*
 * Fills CloudBackupFileListViewHolder's five fields when ButterKnife.bind is called with that
 * holder, which selects this class by the holder's class name.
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

public class CloudBackupFileListViewHolder_ViewBinding implements Unbinder {
    /**
     * The three row IDs are looked up after the two layouts. Any one missing from source, or of
     * the wrong type, throws IllegalStateException and leaves the fields after it unset.
     */
    public CloudBackupFileListViewHolder_ViewBinding(CloudBackupFileListViewHolder target, View source) {
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tv_file_name_row = Utils.findRequiredViewAsType(source, R.id.tv_file_name_row, "field 'tv_file_name_row'", TextView.class);
        target.tv_updated_on_file_row = Utils.findRequiredViewAsType(source, R.id.tv_updated_on_file_row, "field 'tv_updated_on_file_row'", TextView.class);
        target.iv_share_file_row = Utils.findRequiredViewAsType(source, R.id.iv_share_file_row, "field 'iv_share_file_row'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
