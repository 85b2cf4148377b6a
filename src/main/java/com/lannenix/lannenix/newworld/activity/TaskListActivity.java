/*
 * Hosts a TaskListFragment in fl_content and passes it a task id and a user id. newIntent stores
 * these as the "id" and "userId" extras. onCreate either reuses the fragment restored after
 * recreation or creates one with both values as arguments. onNewIntent writes new values into the
 * existing fragment's arguments and its taskId and inviteUserId fields.
 */
package com.lannenix.lannenix.newworld.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.util.MessageBuilders;
import app.ui.base.BaseActivity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.fragment.TaskListFragment;


public class TaskListActivity extends BaseActivity {
    /**
     * Holds whichever fragment onCreate reused or added; it stays null until onCreate runs.
     */
    public TaskListFragment fragment;

    public static Intent newIntent(Context context, String uniqueId, String userId) {
        return MessageBuilders.createIntentWithExtra(context, TaskListActivity.class,
                "id", uniqueId).putExtra("userId", userId);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment, so adding
        // another here would stack a second one in fl_content.
        if (savedInstanceState != null
                && getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof TaskListFragment) {
            fragment = (TaskListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
            return;
        }
        String taskId = getIntent().getStringExtra("id");
        String userId = getIntent().getStringExtra("userId");

        TaskListFragment taskListFragment = new TaskListFragment();
        Bundle args = new Bundle();
        args.putString("id", taskId);
        args.putString("userId", userId);
        taskListFragment.setArguments(args);
        fragment = taskListFragment;
        FragmentTransaction ftHelper = getSupportFragmentManager().beginTransaction();
        ftHelper.add(R.id.fl_content, fragment);
        // commit is asynchronous, so the fragment is attached after onCreate returns, but the
        // field already points to it.
        ftHelper.commit();
    }

    /**
     * setIntent is not called, so getIntent() keeps returning the first intent. New values go only
     * to the fragment.
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment != null) {
            String taskId = intent.getStringExtra("id");
            String userId = intent.getStringExtra("userId");

            Bundle args = fragment.getArguments();
            // A fragment created without arguments gets a fresh Bundle so both keys can still be
            // stored.
            if (args == null) {
                args = new Bundle();
            }
            args.putString("id", taskId);
            args.putString("userId", userId);
            fragment.setArguments(args);

            fragment.taskId = taskId;
            fragment.inviteUserId = userId;
        }
    }
}
