/*
 * Shows a paged list of questions and answers for one product and lets a logged-in user submit a
 * new question. onCreate reads the product id, sets up the list and its load-more listener, then
 * calls loadQuestions for page 1. Each server reply passes through refreshSuccess and
 * loadDataSuccess on success, or through updateLoadState on failure. The mode value travels with
 * each request so that a reply updates either the status view or the load-more footer. Sending a
 * question, opening the user's own questions, and a cancelled "question_success" dialog each check
 * login first and open the login screen when needed.
 */
package com.lannenix.lannenix.newworld.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.survey.decor.LinearItemDecoration;
import app.ui.listener3.QuestionFocusListener;
import app.ui.listener3.QuestionSubmitCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.QuestionAnswer;
import com.lannenix.lannenix.bean.QuestionAnswerBean;
import com.lannenix.lannenix.newworld.adapter.ProductQAAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ProductQAActivity extends BaseActivity implements OnLoadMoreListener {
    public ProductQAAdapter adapter;
    @BindView(R.id.et_question)
    public EditText etQuestion;
    /**
     * The last page that loaded with items. It is updated only after a non-empty success, so a
     * failed load-more asks for the same page again.
     */
    public int mCurrentPage;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * Taken from the "productId" intent extra. It is sent as team_id in both the load request and
     * the submit request.
     */
    public String productId;
    /**
     * After a first-page load, this and adapter.items point to the same list object, so addAll
     * during load-more also changes what the adapter shows.
     */
    public List<QuestionAnswer> questionList;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.tv_send)
    public TextView tvSend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_qa;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing "ask" extra defaults to false, which leaves the question field unfocused.
        this.productId = intent.getStringExtra("productId");
        boolean showAsk = intent.getBooleanExtra("ask", false);
        this.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources res = getResources();
        // The divider height comes from a dimension resource. Both insets are 10 dp converted to
        // pixels, so each divider stops 10 dp short of each edge.
        LinearItemDecoration ld = new LinearItemDecoration(res.getDimensionPixelSize(R.dimen.divider));
        ld.setColor(ContextCompat.getColor(this, R.color.bg_base));
        int i = (int) AppUtils.dpToPx(this, 10.0f);
        ld.startInset = i;
        ld.endInset = i;
        this.rv.addItemDecoration(ld);
        ProductQAAdapter productQAAdapter = new ProductQAAdapter();
        this.adapter = productQAAdapter;
        this.rv.setAdapter(productQAAdapter);
        this.srl.setOnLoadMoreListener(this);
        // The layout for status 2, the status set when the first page is empty, is replaced with a
        // Q&A-specific empty layout. It is inflated against msv for layout params but not
        // attached.
        this.msv.replaceStatusView(2, getLayoutInflater().inflate(R.layout.status_qa_empty, this.msv, false));
        // Initial load: mode 0 with page 1.
        loadQuestions(0, 1);
        this.etQuestion.setOnFocusChangeListener(new QuestionFocusListener(this));
        if (showAsk) {
            this.etQuestion.requestFocus();
        }
    }

    // mode 0 reloads the first page, mode 1 appends the next page
    public final void loadQuestions(final int mode, final int currentPage) {
        // Only a first-page load sets msv to status 0. Load-more leaves the status view alone and
        // relies on the refresh footer.
        if (mode == 0) {
            this.msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "teamReadMore");
        params.put("team_id", this.productId);
        params.put("page", currentPage + "");
        DeepLinkUtils.sendGetWithParams("team/teamQuestionAnswer.php", params, this, new JsonResponseCallback(QuestionAnswerBean.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                // Network failures and null replies take the same path, keyed on mode. Only
                // network failures also show the internet-error toast.
                ProductQAActivity.updateLoadState(ProductQAActivity.this, mode);
                ToastUtils.INSTANCE.showToast(ProductQAActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object response) {
                QuestionAnswerBean data = (QuestionAnswerBean) response;
                if (data == null) {
                    ProductQAActivity.updateLoadState(ProductQAActivity.this, mode);
                    return;
                }
                String result = data.getResult();
                // Any result other than "success" counts as a failure and shows the server's msg
                // as a toast.
                if ("success".equals(result)) {
                    // Footer or status handling runs first, then the list update. Both get the
                    // same mode.
                    ProductQAActivity.this.refreshSuccess(mode);
                    ProductQAActivity.this.loadDataSuccess(data, mode, currentPage);
                    return;
                }
                ProductQAActivity.updateLoadState(ProductQAActivity.this, mode);
                ToastUtils.INSTANCE.showToast(ProductQAActivity.this, data.getMsg());
            }
        });
    }

    public void refreshSuccess(int mode) {
        // Mode 1 closes the load-more footer. Mode 0 hides the status view. Other modes do
        // nothing.
        if (mode != 0) {
            if (mode == 1) {
                this.srl.finishLoadMore();
            }
            return;
        }
        this.msv.setVisibility(View.GONE);
    }

    public void loadDataSuccess(QuestionAnswerBean data, int mode, int currentPage) {
        List<QuestionAnswer> tempQuestionList = data.getList();
        // A null or empty first page sets status 2. An empty next page keeps the list and ends
        // load-more; mCurrentPage stays unchanged.
        if (tempQuestionList == null || tempQuestionList.size() == 0) {
            if (mode == 0) {
                this.msv.setStatus(2);
            } else {
                this.srl.setEnableLoadMore(false);
            }
            return;
        }
        this.msv.setVisibility(View.GONE);
        if (mode == 0) {
            // A first-page load replaces the list instead of appending, so a retry through msv
            // starts over from page 1.
            this.questionList = tempQuestionList;
            this.adapter.items = tempQuestionList;
        } else if (mode == 1) {
            // Appending depends on questionList having been set by an earlier first-page success.
            this.questionList.addAll(tempQuestionList);
        } else {
            return;
        }
        this.adapter.notifyDataSetChanged();
        this.mCurrentPage = currentPage;
        this.srl.setEnableLoadMore(currentPage < data.getTotalPage());
    }

    /**
     * Failure handling: mode 0 sets msv to status 1, the status on which a tap retries. Mode 1
     * finishes load-more with a failed result.
     */
    public static void updateLoadState(ProductQAActivity activity, int mode) {
        if (mode == 0) {
            activity.msv.setStatus(1);
        } else if (mode == 1) {
            activity.srl.finishLoadMore(false);
        }
    }

    // Load-more callback: fetches the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last non-empty page. For example, mCurrentPage 2 requests
        // page 3.
        loadQuestions(1, this.mCurrentPage + 1);
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        super.onCancel(dialog);
        String tag = dialog.getTag();
        // Dialogs with any other tag only get the base class handling.
        if ("question_success".equals(tag)) {
            if (DeepLinkUtils.isUserLoggedIn()) {
                startActivity(MyQAActivity.createIntent(getApplicationContext()));
            } else {
                AppUtils.startLoginActivity(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "QA");
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        // A logged-out user is sent to login and nothing is posted.
        if (DeepLinkUtils.isUserLoggedIn()) {
            // The loading dialog is passed to postForm together with a QuestionSubmitCallback
            // built for Basic replies.
            LoadingDialogFragment loading = showLoading();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "teamQuestionSubmit");
            params.put("team_id", this.productId);
            // The text is sent exactly as typed. Send is enabled only when it is non-empty.
            params.put("question", this.etQuestion.getText().toString());
            DeepLinkUtils.postForm("team/teamQuestionAnswer.php", params, loading, new QuestionSubmitCallback(this, Basic.class));
            return;
        }
        AppUtils.startLoginActivity(this);
    }

    @OnTextChanged(value = R.id.et_question, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etQuestionAfterTextChanged(Editable et) {
        // TextUtils.isEmpty checks only for zero length, so text made only of spaces still enables
        // Send.
        this.tvSend.setEnabled(!TextUtils.isEmpty(et.toString()));
    }

    @OnClick(R.id.tv_my_qa)
    public void onTvMyQaClicked() {
        if (DeepLinkUtils.isUserLoggedIn()) {
            startActivity(MyQAActivity.createIntent(getApplicationContext()));
        } else {
            AppUtils.startLoginActivity(this);
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Only status 1, which updateLoadState sets after a failed first-page load, makes a tap on
        // msv reload page 1.
        if (this.msv.getStatus() == 1) {
            loadQuestions(0, 1);
        }
    }
}
