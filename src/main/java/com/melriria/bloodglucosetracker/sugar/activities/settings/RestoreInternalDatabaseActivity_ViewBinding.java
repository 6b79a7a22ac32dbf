/*
 * Finds rvList and ivDefListImg in the source view by id and stores them on the activity's fields.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.bloodglucosetracker.sugar.R;

public class RestoreInternalDatabaseActivity_ViewBinding implements Unbinder {

    public RestoreInternalDatabaseActivity_ViewBinding(RestoreInternalDatabaseActivity target, View source) {

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.ivDefListImg = Utils.findRequiredViewAsType(source, R.id.iv_def_list_img, "field 'ivDefListImg'", ImageView.class);

    }

    @Override
    public void unbind() {
    }
}
