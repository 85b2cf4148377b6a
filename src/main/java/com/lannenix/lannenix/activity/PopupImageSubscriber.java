/*
 * Receives the popup image fetch started by MainActivity.loadPopupImage. Once decoding succeeds,
 * it sizes the popup view by the block's ratio, loads the image into it, shows the popup or defers
 * it, and attaches the click handler; a failure does nothing.
 */
package com.lannenix.lannenix.activity;

import app.deeplink.DeepLinkUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.lannenix.lannenix.bean.BlocksEntity;

public class PopupImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    public final MainActivity activity;
    public final BlocksEntity entity;

    public PopupImageSubscriber(MainActivity activity, BlocksEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        activity.sdv_popupAd.setAspectRatio(entity.getRatio());
        DeepLinkUtils.loadImageWithRetry(activity.sdv_popupAd, entity.getImg());
        // While the guide window is open, the block waits in pendingPopupBlock until
        // showGuideOrPopup runs on the guide's dismissal.
        if (activity.topTabGuideWindow != null && activity.topTabGuideWindow.isShowing()) {
            activity.pendingPopupBlock = entity;
        } else {
            activity.showPopupBlock(entity);
        }
        activity.sdv_popupAd.setOnClickListener(new PopupClickListener(this));
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }
}
