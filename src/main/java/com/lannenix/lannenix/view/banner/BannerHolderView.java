/*
 * createView makes one image view and keeps it, and UpdateUI loads each page's url into that same
 * view. createView must therefore run before UpdateUI.
 */
package com.lannenix.lannenix.view.banner;

import android.content.Context;
import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One banner page: an image loaded from the page's url.
 */
public class BannerHolderView implements Holder<String> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // Loads into the view made by createView; a null view here means createView has not run.
        DeepLinkUtils.loadImageWithRetry(imageView, url);
    }
}
