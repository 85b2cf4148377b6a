/*
 * Minimal activity that only shows the acy_main layout after BaseActivity's creation steps.
 */
package com.lannenix.lannenix.activity;

import android.os.Bundle;

import app.activity.base.BaseActivity;

import com.lannenix.lannenix.R;

public class TestAcy  extends BaseActivity
{
	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.acy_main);
	}
}
