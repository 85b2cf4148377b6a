/*
 * Opens the link of an ad image in the review list through DeepLinkUtils, using the activity of
 * the fragment behind the adapter. The adapter attaches it only when the ad's URL is not empty.
 */
package a.i.a.myreview.listener;

import app.deeplink.DeepLinkUtils;
import app.ui.listener.LoadingFragment;

import android.app.Activity;
import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;

public final class ReviewAdClickListener implements View.OnClickListener {
    public final MyReviewAdapter adapter;
    public final HomeModuleData.DataBean dataBean;

    public ReviewAdClickListener(MyReviewAdapter adapter, HomeModuleData.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    @Override
    public final void onClick(View view) {
        MyReviewAdapter adapter = this.adapter;
        HomeModuleData.DataBean bean = this.dataBean;

        // The fragment is read as a LoadingFragment, the type through which the activity field is
        // reached here.
        LoadingFragment frag = adapter.fragment;
        Activity act = frag.activity;

        DeepLinkUtils.openUrl(act, bean.getUrl());
    }
}
