/*
 * Built once per bulletin tip, with the adapter and tip fixed at construction, so a click opens
 * the URL of the tip it was bound with, not one looked up by position.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import app.deeplink.DeepLinkUtils;

/**
 * Opens the tip's URL through the home adapter's context.
 */
public final class BulletinClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final HomeModuleData.Tip tip;

    public BulletinClickListener(HomeModuleAdapter adapter, HomeModuleData.Tip tip) {
      this.adapter = adapter;
      this.tip = tip;
    }

    @Override
    public final void onClick(View view) {
      // adapter.context is read at click time, not when the listener was made.
      DeepLinkUtils.openUrl(adapter.context, tip.getUrl());
    }
  }
