/*
 * Shows one beauty-deal order. On each resume it requests the order detail for the id taken from
 * the launching intent, then rebuilds a flat list of typed rows that one RecyclerView adapter and
 * its item decoration both read. Flags in the response show or hide the bottom buttons, whose
 * handlers start the cancel, upload-receipt, refund, review and after-pay flows from orderId and
 * the last loaded orderData. The MultipleStatusView covers the list during the first load and on
 * failure, and tapping it in the failure state retries the request.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoCode;
import com.lannenix.lannenix.bean.NorbeZoOrderDetail;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailData;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.ImageTextContent;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;

import app.ui.base.BaseActivity;
import app.net.download.JsonResponseCallback;
import app.norbezo.brandlist.OrderDetailCallback;
import app.norbezo.brandlist.OrderDetailTypeToken;
import app.norbezo.adapter.OrderDetailAdapter;
import app.norbezo.orderdetail.decoration.DetailItemDecoration;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import app.config.ApiConfig;
import app.ui.toast.ToastUtils;

/**
 * 美容项目订单详情页
 */
public class NorbeZoOrderDetailActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.rv_order_Detail)
    public RecyclerView rvOrderDetail;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_upload_receipt)
    public TextView tvUploadReceipt;
    @BindView(R.id.tv_refund)
    public TextView tvRefund;
    @BindView(R.id.tv_review)
    public TextView tvReview;
    @BindView(R.id.tv_paid)
    public TextView tvPaid;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * The single backing list for the adapter and the decoration; loadData clears and refills this
     * same instance instead of replacing it.
     */
    public final List<NorbeZoOrderDetailItem> items = new ArrayList<>();
    public OrderDetailAdapter orderAdapter;
    /**
     * Read from the "id" extra in onCreate and replaced in onNewIntent, so a reused instance loads
     * the newer order on its next resume.
     */
    public String orderId;
    public DetailItemDecoration itemDecoration;
    /**
     * Null until the first successful response; loadData uses that to show the status view only on
     * the first load, and onReview and onPaid read their data from it.
     */
    public NorbeZoOrderDetailData orderData;

    /**
     * The "id" key set here is the one onCreate and onNewIntent read back.
     */
    public static Intent newIntent(Context packageContext, String orderId) {
        return new Intent(packageContext, NorbeZoOrderDetailActivity.class).putExtra("id", orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        itemDecoration = new DetailItemDecoration();
        rvOrderDetail.addItemDecoration(itemDecoration);
        orderAdapter = new OrderDetailAdapter(items);
        rvOrderDetail.setAdapter(orderAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, this, "Beauty Deal Order Detail");
        // Reloading on every resume refreshes the order after returning from the cancel, receipt,
        // refund, review or payment screens this activity opens.
        loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Status 0 is set at once; the reload for the new id happens in the onResume that follows
        // onNewIntent.
        orderId = intent.getStringExtra("id");
        msv.setStatus(0);
    }

    public final void loadData() {
        // On later reloads the rows already shown stay visible instead of being covered by the
        // status view.
        if (orderData == null) {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.newParamMap();
        params.put("id", orderId);
        // The anonymous TypeToken subclass keeps the generic type Result<NorbeZoOrderDetailData>,
        // so the callback can parse the JSON into it.
        DeepLinkUtils.request("norbezo/order/order_detail.php", params, this, new JsonResponseCallback(new TypeToken<Result<NorbeZoOrderDetailData>>() {
        }.getType()) {
            @Override
            public void handleFailure(Call call, Exception e) {
                // Status 1 is the only state in which onMsvClicked retries.
                msv.setStatus(1);
                ToastUtils.INSTANCE.showResource(NorbeZoOrderDetailActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object o) {
                Result<NorbeZoOrderDetailData> result = (Result<NorbeZoOrderDetailData>) o;
                // A null result sets the failure state without a toast; a non-success result also
                // shows the server's message.
                if (result == null) {
                    msv.setStatus(1);
                } else if (!"success".equals(result.getResult())) {
                    msv.setStatus(1);
                    ToastUtils.INSTANCE.showText(NorbeZoOrderDetailActivity.this, result.getMsg());
                } else {
                    dismissLoading();
                    orderData = result.getData();
                    NorbeZoOrderDetail orderDetail = result.getData().getOrderDetail();
                    // Each button is shown only when its flag equals exactly 1; any other value,
                    // such as 0, hides it.
                    tvCancel.setVisibility(orderDetail.getCancelBtn() == 1 ? View.VISIBLE : View.GONE);
                    tvUploadReceipt.setVisibility(orderDetail.getUploadReceiptBtn() == 1 ? View.VISIBLE : View.GONE);
                    tvRefund.setVisibility(orderDetail.getRefundBtn() == 1 ? View.VISIBLE : View.GONE);
                    tvReview.setVisibility(orderDetail.getReviewBtn() == 1 ? View.VISIBLE : View.GONE);
                    tvPaid.setVisibility(orderDetail.getPaidBtn() == 1 ? View.VISIBLE : View.GONE);
                    msv.setVisibility(View.GONE);
                    // Rows are appended in a fixed order: the order header (0); a type-1 row when
                    // there are codes; per-code event rows (3) and code rows (2); type 4; the
                    // order's promotions (3); balances (12); types 5, 6 and 7; and finally one
                    // type-8 row that holds the program and special detail rows.
                    items.clear();
                    items.add(new NorbeZoOrderDetailItem(0, orderDetail));
                    if (orderDetail.getCodeList().size() > 0) {
                        items.add(new NorbeZoOrderDetailItem(1));
                    }
                    // Example: one code with one event and one type list of two entries gives rows
                    // 0, 1, 3, 2(first), 2(not first), and then 4 onward.
                    for (NorbeZoCode norbeZoCode : orderDetail.getCodeList()) {
                        for (NorbeZoPromotion promotion : norbeZoCode.getEvent_detail()) {
                            items.add(new NorbeZoOrderDetailItem(3,promotion));
                        }
                        for (NorbeZoCode.NorbeZoCodeTypeList norbeZoCodeTypeList : norbeZoCode.getList()) {
                            for (int i = 0; i < norbeZoCodeTypeList.getList().size(); i++) {
                                // The boolean marks only the first entry of each type list, so a
                                // list of three entries yields true, false, false.
                                if (i == 0) {
                                    items.add(new NorbeZoOrderDetailItem(2, norbeZoCodeTypeList.getList().get(i), true));
                                }else {
                                    items.add(new NorbeZoOrderDetailItem(2, norbeZoCodeTypeList.getList().get(i), false));
                                }
                            }
                        }
                    }
                    items.add(new NorbeZoOrderDetailItem(4,orderDetail));
                    for (NorbeZoPromotion promotion : orderDetail.getPromotionList()) {
                        items.add(new NorbeZoOrderDetailItem(3,promotion));
                    }
                    for (OrderConfirm.DataEntity.BalanceEntity balanceEntity : orderDetail.getBalance()) {
                        items.add(new NorbeZoOrderDetailItem(12,balanceEntity));
                    }
                    items.add(new NorbeZoOrderDetailItem(5,orderDetail));
                    items.add(new NorbeZoOrderDetailItem(6,orderDetail));
                    items.add(new NorbeZoOrderDetailItem(7, orderDetail));
                    // programDetails is not added to items directly; it becomes the payload of the
                    // single type-8 row built below.
                    ArrayList<NorbeZoOrderDetailItem> programDetails = new ArrayList<>();
                    NorbeZoTeam teamDetail = orderDetail.getTeamDetail();
                    ArrayList<NorbeZoOrderDetailItem> programDetailItems = new ArrayList<>();
                    List<ImageTextContent> new_detail = teamDetail.getNew_detail();
                    // The section title row (9) is added only when the list is non-null and
                    // non-empty, so an empty section adds nothing. Entries typed "text" are added
                    // as type 10 and every other type as 11.
                    if (new_detail!=null && new_detail.size()>0){
                        programDetailItems.add(new NorbeZoOrderDetailItem(9,teamDetail,getResources().getString(R.string.beauty_deal_title_program_detail)));
                        for (ImageTextContent imageTextContent : new_detail) {
                            if ("text".equals(imageTextContent.getType())){
                                MessageBuilders.addOrderDetailItem(10,teamDetail,imageTextContent,programDetailItems);
                            }else {
                                MessageBuilders.addOrderDetailItem(11,teamDetail,imageTextContent,programDetailItems);
                            }
                        }
                    }
                    programDetails.addAll(programDetailItems);
                    NorbeZoTeam specialTeamDetail = orderDetail.getTeamDetail();
                    ArrayList<NorbeZoOrderDetailItem> specialDetailItems = new ArrayList<>();
                    List<ImageTextContent> special_detail = specialTeamDetail.getSpecial_detail();
                    if (special_detail!=null&& special_detail.size()>0){//特殊详情
                        specialDetailItems.add(new NorbeZoOrderDetailItem(9,specialTeamDetail,getResources().getString(R.string.beauty_deal_title_special_detail)));
                        for (ImageTextContent imageTextContent : special_detail) {
                            if ("text".equals(imageTextContent.getType())){
                                MessageBuilders.addOrderDetailItem(10,specialTeamDetail,imageTextContent,specialDetailItems);
                            }else {
                                MessageBuilders.addOrderDetailItem(11,specialTeamDetail,imageTextContent,specialDetailItems);
                            }
                        }
                    }
                    // Program rows come before special rows inside the type-8 payload.
                    programDetails.addAll(specialDetailItems);
                    items.add(new NorbeZoOrderDetailItem(8,orderDetail.getTeamDetail(),programDetails));//program detail
                    // The decoration is pointed at the refilled list before the adapter is
                    // notified, so both work from the same rows.
                    itemDecoration.detailItems = items;
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Taps in any status other than 1 are ignored, so a tap during loading does not start a
        // second request.
        if (msv.getStatus() == 1) {
            loadData();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        // The tag "cancelOrder" is what onCancel matches before sending the cancel request.
        AlertDialogFragment.newInstance(getString(R.string.beauty_deal_order_cancel_tip), null, getString(R.string.cancel), getString(R.string.ok))
                .show(getSupportFragmentManager(), "cancelOrder");
    }

    @Override
    public void onCancel(DialogFragment dialogInfo) {
        super.onCancel(dialogInfo);
        // Only the dialog shown with the "cancelOrder" tag triggers the request; other dialogs
        // routed here get only the base handling.
        if ("cancelOrder".equals(dialogInfo.getTag())) {
            String order_id = orderId;
            LoadingDialogFragment loadingDialog = showLoading();
            Map<String, String> params = AppUtils.newParamMap();
            params.put("action", "cancel_order");
            params.put("id", order_id);
            DeepLinkUtils.postForm("norbezo/order/ajax.php", params, loadingDialog, new OrderDetailCallback(this, new OrderDetailTypeToken(this).getType()));
        }
    }

    @Override
    public void onConfirm(DialogFragment dialogInfo) {
        "cancelOrder".equals(dialogInfo.getTag());
    }

    @OnClick(R.id.tv_upload_receipt)
    public void onUploadReceipt() {
        String order_id = orderId;
        String type = "1";
        startActivity(NorbeZoUploadReceiptActivity.createIntent(this, order_id, type));
    }

    @OnClick(R.id.tv_refund)
    public void onRefund() {
        Intent refund = new Intent(this, CommonWebViewAcy.class);
        String prefix = ApiConfig.prefix;
        // Throws an uninitialized-property exception when ApiConfig.prefix is unset, so no URL
        // starting with "null" is built; the throw after it is never reached.
        if (prefix == null) {
            // the URL prefix has not been initialized yet
            Intrinsics.throwUninitializedPropertyAccessException("prefix");
            throw null;
        }
        // The refund page opens in the shared web view, with orderId passed as the order_id query
        // parameter.
        refund.putExtra("url", prefix + "/m/norbezo/refundedit?order_id=" + orderId);
        startActivity(refund);

    }

    @OnClick(R.id.tv_review)
    public void onReview() {
        // An is_review value of 0 opens the review form with the order and its rating data; any
        // other value shows the existing review for order_id.
        if (orderData.getOrderDetail().getIs_review() == 0) {
            startActivity(NorbeZoSubmitReviewActivity.newIntent(NorbeZoOrderDetailActivity.this, orderData.getOrderDetail(), orderData.getOrderRating()));
        } else {
            String order_id = orderId;
            startActivity(new Intent(this, NorbeZoReviewActivity.class).putExtra("order_id", order_id));
        }
    }


    @OnClick(R.id.tv_paid)
    public void onPaid() {
        String order_id = orderId;
        // useCredit is passed on unchanged under the same key name.
        String useCredit = orderData.getOrderDetail().getUseCredit();
        startActivity(new Intent(this, NorbeZoAfterPayActivity.class).putExtra("order_id", order_id).putExtra("useCredit", useCredit));
    }
}
