/*
 * Lists question-and-answer entries filtered by an answer status taken from the "type" argument,
 * paging through pull-up load more, with a status view for loading, error and empty states.
 * initViews sets up the list and starts a first load. loadData sends a GET with answer_status and
 * page, and its callback either replaces or appends to the shared list and updates the page and
 * the load-more switch. It then reports the answered and unanswered totals to a parent fragment or
 * activity that implements AnswerCountListener. Failures go through updateLoadState, which shows
 * the error view or ends load more, depending on mode.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.survey.decor.LinearItemDecoration;
import app.ui.base.BaseFragment;
import app.ui.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.QuestionAnswer;
import com.lannenix.lannenix.bean.QuestionAnswerBean;
import com.lannenix.lannenix.newworld.adapter.MyQAAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyQAFragment extends BaseFragment implements OnLoadMoreListener, MyQAAdapter.ViewHolder.ClickListener {
    public static final int MODE_INITIAL = 0;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    /**
     * Sent as answer_status; it stays 0 when no arguments are present.
     */
    public int type;
    /**
     * Last page loaded successfully; it is set only after a non-empty response, so a failed load
     * more keeps the old value and the next attempt asks for the same page again.
     */
    public int page;
    /**
     * List shared with the adapter: a first load replaces it, and load more appends to it in
     * place.
     */
    public List<QuestionAnswer> answers;
    public MyQAAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_qa;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            type = args.getInt("type");
        }
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // status 1: load error, tap to retry
        if (msv.getStatus() == 1) {
            // A retry restarts as a first load from page 1.
            loadData(0, 1);
        }
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        int inset = (int) AppUtils.dpToPx(getContext(), 10);

        LinearItemDecoration dot = new LinearItemDecoration(inset);
        dot.includeTopEdge = true;
        dot.includeBottomEdge = true;
        dot.includeLeftEdge = true;
        dot.includeRightEdge = true;

        rv.addItemDecoration(dot);

        adapter = new MyQAAdapter();
        adapter.listener = this;

        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);

        View msvEmpty = getLayoutInflater().inflate(R.layout.status_my_qa_empty, msv, false);
        // Status 2 is the empty layout, set when a first load carries no answers.
        msv.replaceStatusView(2, msvEmpty);

        loadData(0, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded, for example page 2 after a first load of
        // page 1.
        loadData(1, page + 1);
    }

    /**
     * mode 0: first load, mode 1: load more
     */
    public final void loadData(final int mode, final int page) {
        if (mode == 0) {
            // Only a first load switches the status view to its loading state; load more leaves
            // the status view as it is.
            msv.setStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        // Values go out as strings, for example type 1 and page 3 become "1" and "3".
        params.put("answer_status", type + "");
        params.put("page", page + "");

        DeepLinkUtils.sendGetWithParams("team/teamQuestionAnswer.php", params, this, new JsonResponseCallback(QuestionAnswerBean.class) {
            @Override
            public void handleSuccess(Object o) {
                QuestionAnswerBean bean = (QuestionAnswerBean) o;

                // A null bean, or a result other than "success", is handled like a failed request;
                // in the second case the server's msg is also shown.
                if (bean == null) {
                    updateLoadState(MyQAFragment.this, mode);
                    return;
                }

                if (!"success".equals(bean.getResult())) {
                    updateLoadState(MyQAFragment.this, mode);
                    ToastUtils.INSTANCE.showToast(getContext(), bean.getMsg());
                    return;
                }

                // In mode 1 the pending load more is closed as successful before the returned list
                // is examined.
                switch (mode) {
                    case 0:
                        msv.setVisibility(View.GONE);
                        break;
                    case 1:
                        srl.finishLoadMore();
                        break;
                    default:
                }

                List<QuestionAnswer> answers = bean.getList();

                // An empty page means there is no more data: a first load shows the empty state,
                // and load more disables further loading.
                if (answers == null || answers.size() == 0) {
                    if (mode == 0) {
                        msv.setStatus(2);
                    } else {
                        srl.setEnableLoadMore(false);
                    }
                } else {
                    msv.setVisibility(View.GONE);

                    switch (mode) {
                        case 0:
                            MyQAFragment.this.answers = answers;
                            adapter.items = answers;
                            break;
                        case 1:
                            // Appends in place; adapter.items is the same list set by the first
                            // load, so notifyDataSetChanged shows the new rows.
                            MyQAFragment.this.answers.addAll(answers);
                            break;
                        default:
                            return;
                    }

                    adapter.notifyDataSetChanged();

                    // Load more stays enabled while the loaded page is below the total, for
                    // example page 2 of 3 keeps it on and page 3 of 3 turns it off.
                    MyQAFragment.this.page = page;
                    srl.setEnableLoadMore(page < bean.getTotalPage());

                    // A parent fragment that implements the listener takes priority; the host
                    // activity is notified only when the parent does not implement it.
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof AnswerCountListener) {
                        ((AnswerCountListener) parentFragment).onAnswerCountsUpdated(MyQAFragment.this
                                , bean.getAnsweredTotal(), bean.getNotAnswerTotal());
                    } else {
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity instanceof AnswerCountListener) {
                            ((AnswerCountListener) fragmentActivity).onAnswerCountsUpdated(MyQAFragment.this
                                    , bean.getAnsweredTotal(), bean.getNotAnswerTotal());
                        }
                    }
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                updateLoadState(MyQAFragment.this, mode);
                ToastUtils.INSTANCE.showToast(getContext(), R.string.toast_internet_error);
            }
        });
    }

    /**
     * Shows the error state for a failed first load, or ends a failed load more.
     */
    public static void updateLoadState(MyQAFragment fragment, int mode) {
        // Mode values other than 0 and 1 do nothing.
        switch (mode) {
            case 0:
                fragment.msv.setStatus(1);
                break;
            case 1:
                fragment.srl.finishLoadMore(false);
                break;
            default:
        }
    }

    /**
     * Opens the product detail screen with the id of the answer's team detail; holder is not used.
     */
    public void openProductDetail(final MyQAAdapter.ViewHolder holder, QuestionAnswer answer) {
        Intent intent = new Intent(getContext(), ProductDetailAcy.class);
        intent.putExtra("id", answer.getTeamDetail().getId());
        startActivity(intent);
    }

    /**
     * 接收回答数更新
     */
    public interface AnswerCountListener {
        /**
         * Counts arrive as strings from the bean getters, together with the fragment that loaded
         * them, so a listener hosting several instances can tell them apart.
         */
        void onAnswerCountsUpdated(MyQAFragment fragment, String answerCount, String notAnswerCount);
    }
}
