/*
 * Handles a tap on the popup ad by hiding the subscriber's popup layout and passing the
 * subscriber's block to DeepLinkUtils.handleBlockClick.
 */
package com.lannenix.lannenix.activity;

import app.deeplink.DeepLinkUtils;

import android.view.View;

public class PopupClickListener implements View.OnClickListener {

        public final PopupImageSubscriber subscriber;

        public PopupClickListener(PopupImageSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onClick(View v) {
            subscriber.activity.ll_popupAd.setVisibility(View.GONE);
            DeepLinkUtils.handleBlockClick(subscriber.entity, subscriber.activity);
        }
    }
