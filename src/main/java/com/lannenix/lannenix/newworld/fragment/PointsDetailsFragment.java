/*
 * Shows a paged list of points entries filtered by type (all, income or expense), with a full load
 * on open and more pages on pull-up. loadPoints(mode, page) builds the request. Mode 0 is a full
 * load that drives the MultipleStatusView; mode 1 is a load-more that drives the
 * SmartRefreshLayout footer. On success, the private loadPoints overload replaces or appends the
 * list, records the page and keeps load-more on while pages remain. Failures go through
 * updateLoadState, and tapping msv while it is in status 1 retries from page 1.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Score;
import com.lannenix.lannenix.newworld.adapter.PointsDetailsAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 积分明细
 */
public class PointsDetailsFragment extends BaseFragment implements OnLoadMoreListener {
    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    public PointsDetailsAdapter adapter;
    /**
     * Read from the "type" argument in onCreate; newInstance stores it there.
     */
    public int type;//0:全部 1:收入 2:支出
    /**
     * After a full load, this is the same list object the adapter holds, so appending to it during
     * load-more also changes what the adapter shows.
     */
    public List<Score.PointsEntity> points;
    /**
     * The last page that was loaded and applied. onLoadMore asks for page + 1, so a failed
     * load-more leaves this unchanged and the next pull asks for the same page again.
     */
    public int page;

    public static PointsDetailsFragment newInstance(int type){
        PointsDetailsFragment fragment = new PointsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_points_details;
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        linearItemDecoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
        linearItemDecoration.includeBottomEdge = true;
        // Sets a 10 dp inset on both the start and end sides, converted to pixels.
        linearItemDecoration.endInset = linearItemDecoration.startInset = (int) AppUtils.dpToPx(getContext(),10);
        rv.addItemDecoration(linearItemDecoration);
        adapter = new PointsDetailsAdapter();
        rv.setAdapter(adapter);

        View emptyView = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.icon_point_empty);
        ((TextView) emptyView.findViewById(R.id.tv_text)).setText(R.string.no_point);
        // Status 2 now shows the empty-points image and text. loadPoints sets it when the first
        // page has no entries.
        msv.replaceStatusView(2, emptyView);

        srl.setOnLoadMoreListener(this);
        // The first load is a full load of page 1.
        loadPoints(0,1);
    }

    public final void loadPoints(final int mode, final int page) {
        // Only a full load switches msv to status 0; a load-more keeps the current list on screen.
        if (mode == 0) {
            msv.setStatus(0);
        }
        Map<String,String> commonParams = AppUtils.getCommonParams();
        // Types 0, 1 and 2 map to score_type "all", "in" and "out". Any other type returns here
        // without sending a request.
        switch (type){
            case 0:
                commonParams.put("score_type","all");
                break;
            case 1:
                commonParams.put("score_type","in");
                break;
            case 2:
                commonParams.put("score_type","out");
                break;
            default:
                return;
        }
        // The page number is sent as a decimal string; for example, 2 becomes "2".
        commonParams.put("page",MessageBuilders.concatIntString(page, ""));
        DeepLinkUtils.sendGetWithParams("score.php", commonParams, this, new JsonResponseCallback(Score.class) {
            @Override
            public void handleFailure(Call call, Exception exception) {
                updateLoadState(PointsDetailsFragment.this, mode);
                ToastUtils.showToast(getContext(), R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object response) {
                Score data = (Score) response;
                if (data == null) {
                    updateLoadState(PointsDetailsFragment.this, mode);
                } else if (!"success".equals(data.getResult())) {
                    // A result other than "success" is handled like a failure, plus a toast of the
                    // server's message.
                    updateLoadState(PointsDetailsFragment.this, mode);
                    ToastUtils.showToast(getContext(), data.getMsg());
                } else {
                    // The load-more footer is finished before the data is applied; a full load has
                    // no footer to finish.
                    switch (mode) {
                        case 1:
                            srl.finishLoadMore();
                            break;
                    }
                    loadPoints(mode, page, data);
                }
            }
        });
    }

    private void loadPoints(int mode, int page, Score data) {
        List<Score.PointsEntity> points = data.getPoints();
        //加载到空数据
        if (points == null || points.size() == INITIAL_VALUE) {
            // An empty first page switches msv to status 2. An empty later page turns load-more
            // off and keeps the existing list.
            if (mode == 0) {
                msv.setStatus(2);
            } else {
                srl.setEnableLoadMore(false);
            }
            return;
        }

        // Hiding msv reveals the list once there is data.
        msv.setVisibility(View.GONE);
        switch (mode) {
            //刷新数据直接替换掉原来的
            case 0:
                // Both fields now hold one list object, and case 1 relies on this to reach the
                // adapter.
                this.points = points;
                adapter.items = points;
                break;
            case 1:
                this.points.addAll(points);
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
        // page is recorded only here, after the data has been applied. Load-more then stays on
        // while page < totalPage; for example, page 2 of 3 keeps it on and page 3 of 3 turns it
        // off.
        this.page = page;
        //更新上拉加载状态
        srl.setEnableLoadMore(page < data.getTotalPage());
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Asks for the page after the last one applied.
        loadPoints(1, page + 1);
    }

    /**
     * On failure, a full reload switches msv to status 1. A load-more calls srl.finishLoadMore(false) and keeps
     * the current list.
     */
    public static void updateLoadState(PointsDetailsFragment fragment, int mode) {
        switch (mode) {
            case 0:
                fragment.msv.setStatus(1);
                break;
            case 1:
                fragment.srl.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Only status 1, set by a failed full load, triggers a retry; taps in any other status do
        // nothing.
        if (msv.getStatus() == 1) {
            loadPoints(0, 1);
        }
    }
}
