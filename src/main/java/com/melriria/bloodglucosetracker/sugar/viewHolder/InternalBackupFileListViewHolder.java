/*
 * Holds the same five row views as the other backup file holders, for a list of backup files,
 * bound through ButterKnife in the constructor.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.bloodglucosetracker.sugar.R;

public class InternalBackupFileListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Silences the lint check that flags R.id values used in annotations; it fires because
     * resource IDs are not final constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_file_name_row)
    public TextView tv_file_name_row;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_updated_on_file_row)
    public TextView tv_updated_on_file_row;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_share_file_row)
    public ImageView iv_share_file_row;


    public InternalBackupFileListViewHolder(View itemView) {
        super(itemView);
        // Binding happens once per holder; RecyclerView later reuses the holder for other rows
        // without looking the views up again.
        ButterKnife.bind(this, itemView);
    }
}
