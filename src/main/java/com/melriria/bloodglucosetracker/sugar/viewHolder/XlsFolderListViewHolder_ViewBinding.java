/*
 * Assigns the two annotated fields of an XlsFolderListViewHolder when ButterKnife.bind creates it,
 * finding each view by id and checking its type.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.bloodglucosetracker.sugar.R;

public class XlsFolderListViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing id or a view of another type throws at bind time, with the quoted field name in
     * the message.
     */
    public XlsFolderListViewHolder_ViewBinding(XlsFolderListViewHolder xlsFolderListViewHolder, View view) {
        xlsFolderListViewHolder.tv_folder_name = Utils.findRequiredViewAsType(view, R.id.tv_folder_name_row, "field 'tv_folder_name'", TextView.class);
        xlsFolderListViewHolder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
