/*
 * Shows the outcome of a beauty-deal payment. It lists two transfer bank accounts built from
 * string resources under a header that shows the order number and the formatted amount from the
 * intent. The header also has buttons to upload a receipt or view the order. Both the toolbar back
 * arrow and the system back key leave through the order detail screen for the same order.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.norbezo.brandlist.PayResultUploadClickListener;
import app.norbezo.brandlist.PayResultOrderDetailClickListener;
import app.norbezo.adapter.BankCardAdapter;
import app.norbezo.orderdetail.decoration.FirstItemOffsetDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UploadReceiptBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseActivity;
import app.display.AppUtils;

/**
 * 美容项目支付结果页
 */
public class NorbeZoPayResultActivity extends BaseActivity {
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    public List<UploadReceiptBean> bankAccounts;
    public BankCardAdapter bankAdapter;
    public String orderId;
    public float price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_pay_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("id");
        // A missing "price" extra gives 0, which is then shown through AppUtils.formatPrice after
        // the baht sign.
        price = getIntent().getFloatExtra("price", 0);
        bankAccounts = new ArrayList<>();
        // Each entry carries its bank's name, company and account number, plus two ARGB colour
        // strings for the card.
        bankAccounts.add(new UploadReceiptBean(getString(R.string.transfer_bank1_name), getString(R.string.transfer_bank1_company), getString(R.string.transfer_bank1_num), "#ff86d1c6", "#ff7ac3b8"));
        bankAccounts.add(new UploadReceiptBean(getString(R.string.transfer_bank3_name), getString(R.string.transfer_bank3_company), getString(R.string.transfer_bank3_num), "#ff805ae8", "#ff8791ef"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankAdapter = new BankCardAdapter(bankAccounts);
        mRecyclerView.addItemDecoration(new FirstItemOffsetDecoration());
        mRecyclerView.setAdapter(bankAdapter);
        View headView = LayoutInflater.from(this).inflate(R.layout.item_submit_success_head, null);
        headView.findViewById(R.id.tv_upload_receipt).setOnClickListener(new PayResultUploadClickListener(this));
        headView.findViewById(R.id.tv_view_my_order).setOnClickListener(new PayResultOrderDetailClickListener(this));
        ((TextView) headView.findViewById(R.id.tv_order_no)).setText(getString(R.string.order_no) + "：" + orderId);
        ((TextView) headView.findViewById(R.id.tv_order_amount)).setText(getString(R.string.receipt_payment_amount) + "฿" + AppUtils.formatPrice(price));
        bankAdapter.setHeaderView(headView);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, this, "Beauty Deal Pay Result");
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // Opening the detail screen and then finishing takes this page out of the back path, so
        // leaving the payment result lands on the order and not on the screen before it.
        startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
        finish();
    }
    @Override
    public void onBackPressed() {
        // Same path as the toolbar arrow, so both ways out behave alike.
        startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
        finish();
    }
}
