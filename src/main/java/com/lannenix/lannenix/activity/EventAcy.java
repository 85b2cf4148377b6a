/*
 * Hosts a single EventFrag in fl_eventAcy and passes the launching intent's "sign" and "title"
 * string extras on to it as fragment arguments.
 */
package com.lannenix.lannenix.activity;

import app.activity.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.EventFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;

public class EventAcy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_event);
        // The static flag on LannenixApplication is set to true on every creation, and nothing in
        // this class clears it.
        LannenixApplication.countDownRunning = true;
        EventFrag fragment = new EventFrag();
        Bundle args = new Bundle();
        // Missing extras are passed on as null.
        args.putString("sign", getIntent().getStringExtra("sign"));
        args.putString("title", getIntent().getStringExtra("title"));
        fragment.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransactionHelper = fm.beginTransaction();
        fragmentTransactionHelper.add(R.id.fl_eventAcy, fragment);
        fragmentTransactionHelper.commit();
    }
}
