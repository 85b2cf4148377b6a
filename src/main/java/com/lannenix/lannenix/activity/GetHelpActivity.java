/*
 * Loads a list of help articles from the get_help endpoint and shows one tappable row per article.
 * loadData swaps overlay views inside mainLayout: the loading view while the request runs, the
 * fail view on a network error, and no overlay once a response arrives. Tapping the fail view runs
 * loadData again, and tapping an article row is handled by a GetHelpItemClickListener built with
 * that article's entry.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.GetHelpItemClickListener;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.GetHelp;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GetHelpActivity extends BaseActivity {
    /**
     * Parent that the loading and fail overlays are added to and removed from.
     */
    public RelativeLayout mainLayout;
    public View failView;
    public View loadingView;
    public LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_help);

        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inflater = LayoutInflater.from(this);

        mainLayout = (RelativeLayout) findViewById(R.id.id_main_layout);
        // Both overlays are inflated once with attachToRoot false and then reused; loadData and
        // the request callbacks add and remove them by hand.
        loadingView = inflater.inflate(R.layout.loading_page, mainLayout, false);
        ImageView iv_loading = (ImageView) loadingView.findViewById(R.id.iv_loading);
        AppUtils.getImageRequestManagerForFragment(this)
            .asGif()
            .load(R.drawable.lannenix_loading)
            .skipMemoryCache(true)
            .into(iv_loading);

        failView = inflater.inflate(R.layout.fail_page, mainLayout, false);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                loadData();
            }
        });

        loadData();
    }

    public final void loadData() {
        // Clears any overlay left from a previous attempt before adding the loading view, so each
        // retry starts from the same state.
        DeepLinkUtils.removeExtraViews(mainLayout);
        mainLayout.addView(loadingView);

        PostFormRequest request = new PostFormRequest(DeepLinkUtils.buildApiUrl("get_help.php"),
                GetHelpActivity.this, DeepLinkUtils.buildUserSecretMap(this), null, new ArrayList<>(),0);
        RequestCall httpRequest = new RequestCall(request);
        httpRequest.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                mainLayout.addView(failView);
            }

            @Override
            public void onResponse(String responseStr, int requestCode) {
                // The loading view is removed before parsing, so a null parse result leaves the
                // page with no overlay and no list rather than stuck on loading.
                DeepLinkUtils.removeExtraViews(mainLayout);

                GetHelp getHelp = DeepLinkUtils.parseBasicResponse(GetHelpActivity.this, responseStr, GetHelp.class);
                if (getHelp == null) {
                    return;
                }
                List<GetHelp.DataEntity> data = getHelp.getData();
                //Set the article list
                if (data != null && data.size() != 0) {
                    final LinearLayout articleListLayout = (LinearLayout) findViewById(R.id.id_article_layout);
                    for (GetHelp.DataEntity dataEntity : data) {
                        View item = inflater.inflate(R.layout.get_help_item, articleListLayout, false);
                        ((TextView) item.findViewById(R.id.id_article_item_title)).setText(dataEntity.getTitle());
                        item.findViewById(R.id.id_article_item_layout).setOnClickListener(new GetHelpItemClickListener(GetHelpActivity.this, dataEntity));
                        articleListLayout.addView(item);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.logScreenView(this, this, "Get Help");
    }

}
