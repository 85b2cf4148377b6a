/*
 * Shows a dialog listing service reviews taken from the serviceReviewList argument and hands them
 * back when the user submits. The fragment registers itself as the adapter's score listener. On
 * submit it dismisses itself and passes the list to the parent fragment if that implements
 * OnReviewsSubmittedListener, and otherwise to the activity if it does; when neither does, nothing
 * receives the reviews.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.newworld.adapter.ServiceReviewAdapter;

import java.util.List;

public class ServiceReviewDialogFragment extends BaseDialogFragment implements ServiceReviewAdapter.ViewHolder.ScoreListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public List<ServiceReview> reviews;

    public ServiceReviewAdapter reviewAdapter;

    public interface OnReviewsSubmittedListener {
        void onReviewsSubmitted(ServiceReviewDialogFragment reviewDialogFragment, List<ServiceReview> serviceReviews);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_service_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reviews = bundle.getParcelableArrayList("serviceReviewList");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog width is the screen width minus 120 dp, e.g. 1080 px minus 360 px at 3x
            // density gives 720 px.
            layoutParams.width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 120));
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        //列表高度最多为屏幕高度的三分之二
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // The incoming height spec is ignored; with integer division a 2000 px screen
                // gives 2000 / 3 = 666, times 2 = 1332 px as the AT_MOST limit.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenHeight(ServiceReviewDialogFragment.this.getContext()) / 3 * 2, View.MeasureSpec.AT_MOST));
            }
        });
        reviewAdapter = new ServiceReviewAdapter();
        reviewAdapter.mListener = this;
        // The adapter holds the same list object that onTvSubmitClicked later hands to the
        // listener.
        reviewAdapter.items = reviews;
        rv.setAdapter(reviewAdapter);
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        dismiss();
        // The parent fragment is checked first, so it wins when both it and the activity implement
        // the listener.
        Fragment fragment = getParentFragment();
        if (fragment instanceof OnReviewsSubmittedListener) {
            ((OnReviewsSubmittedListener) fragment).onReviewsSubmitted(this, reviews);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof OnReviewsSubmittedListener) {
                ((OnReviewsSubmittedListener) activity).onReviewsSubmitted(this, reviews);
            }
        }
    }

}
