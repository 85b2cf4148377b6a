/*
 * Shows the review left for one order. onCreate reads order_id from the intent, sets up a six-span
 * grid with the adapter, and calls loadReview, which fetches the review and rebuilds the adapter's
 * rows from it. The status view shows status 0 while loading and status 1 on any failure, and
 * tapping it calls loadReview again. The review field keeps the fetched review, and items is the
 * one list reused across loads.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoReview;
import com.lannenix.lannenix.bean.NorbeZoReviewItem;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.filter.decoration.GridSpacingDecoration;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.norbezo.adapter.BeautyReviewAdapter;
import app.norbezo.brandlist.ReviewSpanSizeLookup;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NorbeZoReviewActivity extends BaseActivity {
    public static final int DEFAULT_STATUS = 0;
    public BeautyReviewAdapter adapter;
    public List<NorbeZoReviewItem> items;

    @BindView(R.id.msv)
    public MultipleStatusView msv;
    public String orderId;
    public NorbeZoReview review;

    @BindView(R.id.rv_review)
    public RecyclerView rvReview;

    public final void loadReview() {
        // Status 0 is set first so that each load, including a retry from onReLoadClick, starts
        // from the state that the failure branches later change to 1.
        this.msv.setStatus(0);
        Map<String, String> commonParams = AppUtils.getCommonParams();
        commonParams.put("order_id", this.orderId);
        // The anonymous TypeToken captures the full generic type Result<NorbeZoReview>, which a
        // plain class literal cannot express.
        DeepLinkUtils.sendGetWithParams("norbezo/order/review.php", commonParams, this, new JsonResponseCallback(new TypeToken<Result<NorbeZoReview>>() {
        }.getType()) {
            @Override
            public void handleSuccess(Object o) {
                Result result = (Result) o;
                // A null result and a non-success result both leave the rows untouched and set
                // status 1; only the non-success case has a server message to toast.
                if (result == null) {
                    NorbeZoReviewActivity.this.msv.setStatus(1);
                } else if (!"success".equals(result.getResult())) {
                    NorbeZoReviewActivity.this.msv.setStatus(1);
                    ToastUtils.INSTANCE.showToast(NorbeZoReviewActivity.this, result.getMsg());
                } else {
                    // GONE, so the status view takes no space once data arrives.
                    NorbeZoReviewActivity.this.msv.setVisibility(View.GONE);
                    NorbeZoReviewActivity.this.review = (NorbeZoReview) result.getData();
                    NorbeZoReviewActivity activity = NorbeZoReviewActivity.this;
                    NorbeZoReview norbeZoReview = (NorbeZoReview) result.getData();
                    // Rows are rebuilt in a fixed order: types 0 and 1 once, one type 2 per
                    // service review, one type 3 for the comment, then one type 4 per image. A
                    // review with 2 services and 3 images therefore gives 8 rows.
                    activity.items.clear();
                    activity.items.add(new NorbeZoReviewItem(0));
                    activity.items.add(new NorbeZoReviewItem(1));
                    for (ServiceReview serviceReview : norbeZoReview.getTargetList()) {
                        activity.items.add(new NorbeZoReviewItem(2, serviceReview));
                    }
                    activity.items.add(new NorbeZoReviewItem(3, norbeZoReview.getComment()));
                    for (String str : norbeZoReview.getComment().getImages()) {
                        activity.items.add(new NorbeZoReviewItem(4, str));
                    }
                    // The same items list is handed over on every load, after being cleared and
                    // refilled above.
                    activity.adapter.setNewInstance(activity.items);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                NorbeZoReviewActivity.this.msv.setStatus(1);
                ToastUtils.INSTANCE.showToastRes(NorbeZoReviewActivity.this, R.string.toast_internet_error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_review;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // items must exist before loadReview runs, because the success path clears and fills it.
        this.items = new ArrayList<>();
        this.orderId = getIntent().getStringExtra("order_id");
        // Six spans per row; ReviewSpanSizeLookup returns how many spans each position takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setSpanSizeLookup(new ReviewSpanSizeLookup(this));
        this.adapter = new BeautyReviewAdapter();
        this.rvReview.setLayoutManager(gridLayoutManager);
        this.rvReview.addItemDecoration(new GridSpacingDecoration());
        this.rvReview.setAdapter(this.adapter);
        loadReview();
    }

    @OnClick(R.id.msv)
    public void onReLoadClick() {
        loadReview();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal Reviewed");
    }
}
