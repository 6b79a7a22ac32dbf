/*
 * Holds the views of one app list row, looked up once at construction so a RecyclerView adapter
 * can fill and reuse them for each bound item without searching the layout again.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;

public class AppListViewHolder extends RecyclerView.ViewHolder {

    public TextView appNameView;
    public TextView appDescriptionView;
    public ConstraintLayout appRowLayout;
    public ImageView appImageView;
    public Button installButton;

    /**
     * Each lookup gives null if the row layout lacks that id, so the view passed in must be the
     * app list row layout.
     */
    public AppListViewHolder(View view) {
        super(view);
        this.appRowLayout = view.findViewById(R.id.const_applistrow);
        this.appNameView = view.findViewById(R.id.tv_appname_applistrow);
        this.appImageView = view.findViewById(R.id.iv_appimage_applistrow);
        this.appDescriptionView = view.findViewById(R.id.tv_appdescription_applistrow);
        this.installButton = view.findViewById(R.id.btn_install_applistrow);
    }
}
