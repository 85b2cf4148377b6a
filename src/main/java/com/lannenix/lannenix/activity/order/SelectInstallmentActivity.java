/*
 * Shows the installment options passed in the intent and returns the chosen bank sign and month
 * count to the caller. The confirm handler reads installmentSign and installmentMonths at click
 * time. It finishes with RESULT_OK only once both hold a value.
 */
package com.lannenix.lannenix.activity.order;

import app.solvilix.card.InstallmentAdapter;
import app.ui.toast.ToastUtils;
import app.filter.decoration.BottomLineDecoration;
import app.activity.base.BaseActivity;
import app.display.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;

import java.util.List;

public class SelectInstallmentActivity extends BaseActivity {
    @BindView(R.id.rv_select_installment_Acy)
    public RecyclerView rv;
    public List<OrderConfirm.DataEntity.InstallmentBean> installmentList;
    public String installmentSign;
    public int installmentMonths;
    public RecyclerView.Adapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_installment);
        ButterKnife.bind(this, getWindow().getDecorView());
        installmentList = getIntent().getParcelableArrayListExtra("installmentList");
        installmentSign = getIntent().getStringExtra("installmentSign");
        // A missing extra leaves months at 0, which the confirm check treats as not chosen.
        installmentMonths = getIntent().getIntExtra("installmentMonths", 0);
        // With a null or empty list, neither the adapter nor the divider is set up.
        if (AppUtils.isNotEmpty(installmentList)) {
            adapter = new InstallmentAdapter(this, this, R.layout.item_select_installment, installmentList);
            rv.addItemDecoration(new BottomLineDecoration());
            rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rv.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Select Installment");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // The sign is checked first, so a blank sign with zero months shows only the bank prompt.
        // With both set, e.g. sign "A" and 6 months, the caller gets "sign" and "months" in the
        // result intent.
        if (!AppUtils.isNotBlank(installmentSign)) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            toastUtils.showToast(this, R.string.please_select_installment_bank);
        } else if (installmentMonths == 0) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            toastUtils.showToast(this, R.string.please_select_installment_months);
        } else {
            Intent intent = new Intent();
            intent.putExtra("sign", installmentSign);
            intent.putExtra("months", installmentMonths);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
