/*
 * Looks up InternalBackupFileListViewHolder's five views when ButterKnife.bind runs for that
 * holder, which finds this class by name and calls this constructor.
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

public class InternalBackupFileListViewHolder_ViewBinding implements Unbinder {
  public InternalBackupFileListViewHolder_ViewBinding(InternalBackupFileListViewHolder target, View source) {
    // Order follows the holder's field order. A missing or mistyped view throws
    // IllegalStateException naming the field, so a layout edit that drops an ID fails as soon as
    // the first holder is created.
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
