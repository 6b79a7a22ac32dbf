/*
 * Lists AppDetailModel entries as applist_row rows with icon, name and description. Tapping the
 * row or its install button goes through AppUtils.openPlayStore with the entry's package and
 * AnalyticsLogger.otherAppsPageType. The list is held by reference, so it is read live on each
 * bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.models.App.AppDetailModel;
import com.melriria.bloodglucosetracker.sugar.utils.AnalyticsLogger;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.AppListViewHolder;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListViewHolder> {

    Context context;
    ArrayList<AppDetailModel> appDetailModels;

    public AppListAdapter(Context context, ArrayList<AppDetailModel> appDetailModels) {
        this.context = context;
        this.appDetailModels = appDetailModels;
    }

    private void openAppPackage(int position, View v) {
        AppUtils.openPlayStore(context, appDetailModels.get(position).getApp_package(), true, AnalyticsLogger.otherAppsPageType);
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.applist_row, parent, false);
        return new AppListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppListViewHolder holder, final int position) {
        // Picasso loads the icon. Any exception thrown while starting the load is logged under
        // "App List", so the name and description below still bind.
        try {
            Picasso.get().load(appDetailModels.get(position).getApp_icon()).into(holder.appImageView);
        } catch (Exception ex) {
            AppUtils.logMessage("App List", ex.getMessage());
        }
        holder.appNameView.setText(appDetailModels.get(position).getApp_name());
        holder.appDescriptionView.setText(appDetailModels.get(position).getApp_description());
        holder.appRowLayout.setOnClickListener(v -> openAppPackage(position, v));
        // The install button reuses the row's own click listener through callOnClick, so both
        // paths open the same package.
        holder.installButton.setOnClickListener(view -> {
            holder.appRowLayout.callOnClick();
        });

    }

    @Override
    public int getItemCount() {
        return appDetailModels.size();
    }

}
