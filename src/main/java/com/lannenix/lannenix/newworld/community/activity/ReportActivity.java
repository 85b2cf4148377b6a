/*
 * Loads the list of report reasons from the server, shows them in a list and submits the chosen
 * reason for one article. onCreate reads the article id from the launching intent, sets up the
 * RecyclerView with a ReportReasonAdapter that reports row events back to this activity, and then
 * calls loadReportTypes. A successful reply fills the adapter. Failure, an empty body or a
 * non-success result leaves the status view at status 1, and tapping it retries. Submitting posts
 * the article id and reportType behind a loading dialog. A confirmed dialog tagged "reportFinish"
 * closes the screen.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.community.callback.ReportCallback;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.ReportReasonListBean;
import com.lannenix.lannenix.newworld.community.adapter.ReportReasonAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ReportActivity extends BaseActivity implements ReportReasonAdapter.ViewHolder.ReportReasonListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Read once in onCreate from the "articleId" intent extra. It is null when the extra is
     * absent, and it is sent as exp_id on submit.
     */
    public String articleId;
    public List<IdName> reportTypes;
    public ReportReasonAdapter reasonAdapter;
    /**
     * Only read in this class: onTvSubmitClicked sends it as report_type.
     */
    public String reportType;

    @BindView(R.id.msv)
    public MultipleStatusView msv;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void onConfirm(DialogFragment messageEvent) {
        // Only the dialog tagged "reportFinish" closes the activity. Confirming any other dialog
        // does nothing here.
        if ("reportFinish".equals(messageEvent.getTag())) {
            finish();
        }
    }

    public final void loadReportTypes() {
        // Status 0 is set before each request. Every failure path below sets status 1, which is
        // the only status onMsvClicked treats as "tap to retry".
        this.msv.setStatus(0);
        Map h = AppUtils.getCommonParams();
        h.put("action", "get_report_types");
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", h, this, new JsonResponseCallback(ReportReasonListBean.class) {
            @Override
            public void handleFailure(Call call, Exception exc) {
                ReportActivity.this.msv.setStatus(1);
                ToastUtils.showToast(ReportActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object obj) {
                ReportReasonListBean reportReasonListBean = (ReportReasonListBean) obj;
                // A null parsed body is handled like a failure but shows no toast, because there
                // is no message to show.
                if (reportReasonListBean == null) {
                    ReportActivity.this.msv.setStatus(1);
                } else if ("success".equals(reportReasonListBean.getResult())) {
                    ReportActivity.this.showReportTypes(reportReasonListBean);
                } else {
                    ReportActivity.this.msv.setStatus(1);
                    // A non-success result shows the server's own message instead of the generic
                    // network error.
                    ToastUtils.showToast(ReportActivity.this, reportReasonListBean.getMsg());
                }
            }
        });
    }

    private void showReportTypes(ReportReasonListBean reportReasonListBean) {
        this.reportTypes = reportReasonListBean.getReport_types();
        List<IdName> list = this.reportTypes;
        // A null or empty reason list shows status 2 and leaves the adapter untouched.
        if (list == null || list.size() == 0) {
            this.msv.setStatus(2);
            return;
        }
        // The status view is hidden and the list shows through.
        this.msv.setVisibility(View.GONE);
        ReportReasonAdapter reportReasonAdapter = this.reasonAdapter;
        // The adapter receives the same list object stored in reportTypes, not a copy, so both
        // always refer to the same reasons.
        reportReasonAdapter.items = this.reportTypes;
        reportReasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.articleId = getIntent().getStringExtra("articleId");
        this.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources resources = getResources();
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(resources.getDimensionPixelSize(R.dimen.divider));
        linearItemDecoration.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.bg_base));
        this.rv.addItemDecoration(linearItemDecoration);
        this.reasonAdapter = new ReportReasonAdapter();
        // The listener is set before the adapter is attached, so every row created afterwards
        // reports back to this activity.
        this.reasonAdapter.listener = this;
        this.rv.setAdapter(this.reasonAdapter);
        // The first load starts only after the adapter exists, because showReportTypes writes into
        // reasonAdapter.
        loadReportTypes();
    }

    @OnClick({R.id.iv_back})
    public void onIvBackClicked() {
        finish();
    }

    @OnClick({R.id.msv})
    public void onMsvClicked() {
        // A tap while loading (status 0) or on the empty state (status 2) is ignored. Only the
        // failure state reloads.
        if (this.msv.getStatus() == 1) {
            loadReportTypes();
        }
    }

    @OnClick({R.id.tv_submit})
    public void onTvSubmitClicked() {
        // Each tap sends a new request. The loading dialog is handed to postForm together with a
        // ReportCallback built on this activity.
        LoadingDialogFragment showLoading = showLoading();
        Map h = AppUtils.getCommonParams();
        h.put("action", "experience_report");
        h.put("exp_id", this.articleId);
        h.put("report_type", this.reportType);
        DeepLinkUtils.postForm("experience/ajax.php", h, showLoading, new ReportCallback(this, Basic.class));
    }
}
