/*
 * Shows the signed-in user's credit balance, cashback totals and a paged list of credit entries
 * fetched from my_credit.php. onCreate draws the balance from the cached user, sets up the list
 * with a divider, child-click handling and a load-more footer, then calls loadCredits for the
 * first page. loadCredits sends the request. Its callback sends failures to the status view on the
 * first load, or to the footer on later loads, and hands success to updateData. currentPage is the
 * state shared by the first load, later pages and the retry tap, and creditTips feeds the info
 * dialog.
 */
package com.lannenix.lannenix.newworld.activity;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.payment.adapter.CreditDetailAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.ColorItemDecoration;
import app.survey.decor.LinearItemDecoration;
import app.ui.listener3.CreditDetailsItemClickListener;
import app.ui.listener3.CreditDetailsLoadMoreListener;
import app.brand.AppLoadMoreView;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import okhttp3.Call;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.MyCredit;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.List;
import java.util.Map;

public class CreditDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_banners)
    public LinearLayout llBanners;
    @BindView(R.id.tv_banners)
    public TextView tvBanners;
    @BindView(R.id.tv_credit)
    public TextView tvCredit;
    @BindView(R.id.tv_cash_back)
    public TextView tvCashBack;
    @BindView(R.id.tv_total_cash_back)
    public TextView tvTotalCashBack;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    @BindView(R.id.iv_info)
    public ImageView ivInfo;

    /**
     * Page most recently applied; starts at 1 and updateData raises it by one after each
     * successful load-more page.
     */
    public int currentPage = 1;
    public CreditDetailAdapter adapter;
    /**
     * Title and content for the info dialog; null until a successful response carries them, and
     * while null a tap on the info icon does nothing.
     */
    public Tips creditTips;

    public static Intent newIntent(Context context) {
        return new Intent(context, CreditDetailsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The balance is drawn only when a cached user exists; otherwise tvCredit is left
        // untouched.
        if (DeepLinkUtils.getCachedUser() != null) {
            String creditText = MessageBuilders.newBuilder("฿")
                    .append(AppUtils.formatFloat(DeepLinkUtils.getCachedUser().getMoney())).toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(creditText);
            // The sign is the first character, so for a balance formatted as 12.50 the text is
            // "฿12.50", indexOf gives 0 and the span [0, 1) enlarges only the sign to 30sp.
            int indexOf = creditText.indexOf("฿");
            builder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this, 30)), indexOf, indexOf + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCredit.setText(builder);
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        ColorItemDecoration decoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(0xffeeeeee);
        rv.addItemDecoration(decoration);
        adapter = new CreditDetailAdapter(R.layout.item_credit_details);
        // Taps on either go-to view inside a row are passed to CreditDetailsItemClickListener.
        adapter.addChildClickViewIds(R.id.tv_goto, R.id.iv_goto);
        adapter.setOnItemChildClickListener(new CreditDetailsItemClickListener(this));
        rv.setAdapter(adapter);
        // The footer view and listener are installed before the first load, so the footer can
        // react once updateData enables or ends paging.
        adapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new CreditDetailsLoadMoreListener(this));
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // loadType 0 marks the first load: its errors go to the full-screen status view rather
        // than the footer.
        loadCredits(0, currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this, "Acme Credit");
    }

    @OnClick(R.id.iv_banners_close)
    public void onIvBannersCloseClicked() {
        llBanners.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_info)
    public void onIvInfoClicked() {
        // Ignored until a success response has set creditTips.
        if (creditTips != null) {
            TipInfoDialogFragment.newInstance(creditTips.getTitle(), creditTips.getContent())
                    .show(getSupportFragmentManager(), null);
        }
    }

    @OnClick(R.id.msv)
    public void onLoadingViewClick() {
        // status 1 is the failed state; retry the first load
        if (msv.getStatus() == 1) {
            // Reuses currentPage, which a failed first load never raised, so the retry asks for
            // the same page again.
            loadCredits(0, currentPage);
        }
    }

    /**
     * Requests one page; loadType 0 is the first load, which drives msv, and 1 is a further page,
     * which drives the load-more footer. The callback captures loadType, so each response is
     * routed by the type it was sent with.
     */
    public final void loadCredits(final int loadType, int page) {
        if (loadType == 0) { // 首次加载
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("page", MessageBuilders.concatIntString(page, ""));
        DeepLinkUtils.sendGetWithParams("my_credit.php",
                params,
                this,
                new JsonResponseCallback(new TypeToken<Result<MyCredit>>() {}.getType()) {
                    @Override
                    public void handleFailure(Call call, Exception e) {
                        ToastUtils.showToast(CreditDetailsActivity.this, R.string.toast_internet_error);
                        if (loadType == 0) { // 首次加载
                            msv.setStatus(1);
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void handleSuccess(Object response) {
                        Result<MyCredit> o = (Result<MyCredit>) response;
                        // A null body sets the failed state of the status view or the footer.
                        if (o == null) {
                            if (loadType == 0) { // 首次加载
                                msv.setStatus(1);
                            } else {
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        } else {
                            // Comparing on the literal keeps a null result string on the failure
                            // branch instead of throwing.
                            if ("success".equals(o.getResult())) {
                                // Tips are refreshed on every successful page, and the info icon
                                // is visible only while they are non-null.
                                creditTips = o.getData().getCredit_text();
                                ivInfo.setVisibility(creditTips == null ? View.GONE : View.VISIBLE);
                                updateData(o, loadType);
                            } else {
                                if (loadType == 0) { // 首次加载
                                    msv.setStatus(1);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreFail();
                                }
                                ToastUtils.showMessage(CreditDetailsActivity.this, o.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Applies one successful page: further pages append rows and advance paging, while the first
     * load also fills the header texts and the banner.
     */
    private void updateData(Result<MyCredit> o, int loadType) {
        MyCredit myCredit = o.getData();
        List<MyCredit.CreditDetail> list = myCredit.getList();

        // Uses currentPage before any increment. With total_page 3: the first load keeps paging on
        // (1 < 3); the first load-more enables (1 < 3), bumps to 2 and completes; the next enables
        // (2 < 3), bumps to 3 and, since 3 >= 3, ends paging.
        adapter.getLoadMoreModule().setEnableLoadMore(currentPage < o.getTotal_page());
        if (loadType == 1) { // 加載更多
            currentPage++;
            if (currentPage >= o.getTotal_page()) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // Rows are appended after the footer state is set, keeping earlier pages in place.
            adapter.addData(list);
        } else { // 第一次加载
            // Hides the status view once the first page has arrived.
            msv.setVisibility(View.GONE);

            // Zero or negative usable cashback hides the line instead of showing ฿0.
            if (myCredit.getCan_use_cashback_amount() > 0) {
                String cashback = getString(R.string.cash_back_contain) +
                        "  ฿" + AppUtils.formatFloat(myCredit.getCan_use_cashback_amount());
                SpannableStringBuilder cashbackSpans = new SpannableStringBuilder(cashback);
                // Only the currency sign is set to 12sp; the amount keeps the view's own size.
                int indexOfCurrencySign = cashback.indexOf("฿");
                cashbackSpans.setSpan(new AbsoluteSizeSpan(
                                AppUtils.spToPxInt(this, 12)),
                        indexOfCurrencySign,
                        indexOfCurrencySign + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCashBack.setText(cashbackSpans);
                tvCashBack.setVisibility(View.VISIBLE);
            } else {
                tvCashBack.setVisibility(View.GONE);
            }

            String totalCashback = getString(R.string.cash_back_grand_total) +
                    "  ฿" + AppUtils.formatFloat(myCredit.getAll_cashback_amount());
            SpannableStringBuilder builder = new SpannableStringBuilder(totalCashback);
            // The spans below start at the sign: the amount after it gets 20sp and bold, and the
            // colour covers sign and amount. For a label "Total" the text is "Total  ฿5.00", the
            // sign sits at 7, size and bold cover [8, 12) and colour [7, 12).
            int indexOfCurrencySign = totalCashback.indexOf("฿");
            builder.setSpan(
                    new AbsoluteSizeSpan(AppUtils.spToPxInt(this, 20)),
                    indexOfCurrencySign + 1,
                    totalCashback.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            builder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_main)),
                    indexOfCurrencySign,
                    totalCashback.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            builder.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    indexOfCurrencySign + 1,
                    totalCashback.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            tvTotalCashBack.setText(builder);

            // The expiry banner appears only when the server sends a non-empty tip;
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(myCredit.getReady_expired_amount_tip())) {
                llBanners.setVisibility(View.GONE);
            } else {
                tvBanners.setText(myCredit.getReady_expired_amount_tip());
                llBanners.setVisibility(View.VISIBLE);
            }

            // Rows are added only when the first page has entries; a null or empty list leaves the
            // adapter empty.
            if (list == null || list.size() == 0) {
                // empty list: show the empty layout once the adapter is attached
                ViewGroup recyclerView = adapter.getRecyclerViewOrNull();
                if (recyclerView != null) {
                    View view = LayoutInflater.from(recyclerView.getContext())
                            .inflate(R.layout.status_credit_empty, recyclerView, false);
                    adapter.setEmptyView(view);
                }
            } else {
                adapter.addData(list);
            }
        }
    }
}
