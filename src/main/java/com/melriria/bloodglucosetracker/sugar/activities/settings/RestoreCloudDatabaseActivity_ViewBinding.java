/*
 * Assigns RestoreCloudDatabaseActivity's placeholder image and list fields from the inflated
 * layout, failing with the quoted field description when either view is missing.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.bloodglucosetracker.sugar.R;

public class RestoreCloudDatabaseActivity_ViewBinding implements Unbinder {
    public RestoreCloudDatabaseActivity_ViewBinding(RestoreCloudDatabaseActivity target, View source) {
        target.ivDefListImg = Utils.findRequiredViewAsType(source, R.id.iv_def_list_img, "field \'ivDefListImg\'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", RecyclerView.class);
    }

    /**
     * Nothing to undo, since the constructor attaches no listeners.
     */
    @Override
    public void unbind() {
    }
}
