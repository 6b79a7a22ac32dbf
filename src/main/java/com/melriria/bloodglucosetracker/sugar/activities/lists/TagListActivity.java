/*
 * Tags start from the launching intent and are shown in a swipe-to-delete list. The menu's add
 * item opens a tag dialog whose save runs TagAddTask, and a left swipe runs TagDeleteTask after a
 * yes/no confirmation. Each task reports back to this activity, which applies the change to tags
 * and the adapter. The submit button returns the current tags under tagListKey with RESULT_OK and
 * finishes; leaving by back or home sets no result here.
 */
package com.melriria.bloodglucosetracker.sugar.activities.lists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.TagSwipeCallback;

import app.adapter.TagListAdapter;
import app.api.DeleteConfirmListener;
import app.api.tag.TagDeleteListener;
import app.api.tag.TagDialogListener;
import app.api.tag.TagAddListener;
import app.model.entry.Tag;
import app.tag.TagAddTask;
import app.tag.TagDeleteTask;

import java.util.ArrayList;

/**
 * Edits a list of tags received through the starting intent and hands the edited list back as
 * the activity result. Changes apply to this in-memory list.
 */
public class TagListActivity extends BaseActivity implements TagDialogListener,
        TagAddListener,
        TagSwipeCallback.TagSwipeListener,
        TagDeleteListener,
        DeleteConfirmListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so setupRecyclerView must run after it.
     */
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvList;
    @BindView(R.id.floating_btn_submit)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnSubmit;

    /**
     * Shared with the adapter and also put into the result intent, so what is sent back is exactly
     * what the add and delete callbacks left here.
     */
    ArrayList<Tag> tags;
    TagListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.tags), true, false);
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        tags=new ArrayList<>();
        adapter = new TagListAdapter(context, tags);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        // The starting intent must carry an ArrayList of Tag under tagListKey. If it is absent,
        // addAll gets null and throws.
        ArrayList<Tag> temp=(ArrayList<Tag>) getIntent().getSerializableExtra(Constants.tagListKey);
        tags.addAll(temp);
        //attaching helper so we can delete our entry
        TagSwipeCallback simpleCallback = new TagSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(rvList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.taglistmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Only opens the dialog; the tag is added after onTagDialogClosed reports a save.
            case R.id.menu_add:
                AppUtils.showTagDialog(context,this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.floating_btn_submit)
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        Intent intent=new Intent();
        // The whole list goes into the result as one extra, so tags added or removed during this
        // visit are included.
        intent.putExtra(Constants.tagListKey,tags);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        if(confirmed){
            // True deletes the tag by its id. False redraws the row so the swiped item slides
            // back.
            new TagDeleteTask(context,tags.get(position).getId(),position,this).execute();
        }else{
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Removes the confirmed index from tags and the adapter, then redraws the row now at the end.
     * On an error, tags stays unchanged and a toast shows the message.
     */
    @Override
    public void onTagDeleted(String errorMessage, int position) {
        if (errorMessage.equals("")) {
            tags.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemChanged(tags.size() - 1);
        }else{
            AppUtils.showToast(context,errorMessage);
        }
    }

    /**
     * Opens the confirmation; the answer arrives in onDeleteConfirmed with the same position.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        AppUtils.showYesNoDialog(context,getResources().getString(R.string.alert),getResources().getString(R.string.are_you_sure_to_delete),R.drawable.ic_alert,position,this);
    }

    /**
     * The new tag goes to the end, then the previous last row is redrawn. With two tags after the
     * add, index 1 is inserted and index 0 refreshed.
     */
    @Override
    public void onTagAdded(String errorMessage, Tag tag) {
        if (errorMessage.equals("")) {
            tags.add(tag);
            adapter.notifyItemInserted(tags.size() - 1);
            adapter.notifyItemChanged(tags.size() - 2);
        }
    }

    @Override
    public void onTagDialogClosed(boolean saved, String tagName) {
        if (saved) {
            // A new tagName is stored only when the dialog reports a save.
            new TagAddTask(context, tagName, this).execute();
        }
    }
}
