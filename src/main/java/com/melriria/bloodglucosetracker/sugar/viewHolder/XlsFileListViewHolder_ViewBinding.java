/*
 * Fills the views of an XlsFileListViewHolder for ButterKnife. The constructor finds each of the
 * five row views by id, checks its type and assigns it straight into the holder's fields, so those
 * fields must be visible to this class.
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

public class XlsFileListViewHolder_ViewBinding implements Unbinder {
    /**
     * Any id absent from the row layout makes the lookup throw, naming the quoted field string,
     * rather than leaving a null field.
     */
    public XlsFileListViewHolder_ViewBinding(XlsFileListViewHolder xlsFileListViewHolder, View view) {
        xlsFileListViewHolder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        xlsFileListViewHolder.frameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        xlsFileListViewHolder.tv_file_name_row = Utils.findRequiredViewAsType(view, R.id.tv_file_name_row, "field 'tv_file_name_row'", TextView.class);
        xlsFileListViewHolder.tv_updated_on_file_row = Utils.findRequiredViewAsType(view, R.id.tv_updated_on_file_row, "field 'tv_updated_on_file_row'", TextView.class);
        xlsFileListViewHolder.iv_share_file_row = Utils.findRequiredViewAsType(view, R.id.iv_share_file_row, "field 'iv_share_file_row'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
