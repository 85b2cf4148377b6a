/*
 * Shows one group product in a decorated list, with a buy button, a back button and a status view.
 * onCreate reads the "productId" extra, sets up the list's layout manager, decoration and adapter,
 * and then starts loadProduct. loadProduct is also the retry path: tapping the status view while
 * it shows status 1 runs it again. It sets status 0, builds request parameters through
 * AppUtils.createParams and hides the status view.
 */
package com.lannenix.lannenix.newworld.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import app.display.AppUtils;
import app.ui.base.BaseActivity;
import com.lannenix.lannenix.newworld.group.adapter.GroupProductDetailAdapter;
import app.norbezo.orderdetail.decoration.GroupProductItemDecoration;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class GroupProductDetailActivity extends BaseActivity {
    /**
     * Package-private so GroupProductDetailActivity_ViewBinding can assign them. rv is used right
     * after super.onCreate, so binding must be done by then.
     */
    RecyclerView rv;
    TextView tvPrice;
    TextView tvOriginalPrice;
    TextView tvBuy;
    MultipleStatusView msv;

    private GroupProductItemDecoration itemDecoration;
    private GroupProductDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_product_detail;
    }

    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent().getStringExtra("productId");

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        itemDecoration = new GroupProductItemDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new GroupProductDetailAdapter();
        rv.setAdapter(adapter);

        loadProduct();
    }

    public void onViewClicked() {
    }

    public void onMsvClicked() {
        // Taps in any status other than 1 are ignored, so a load cannot be restarted while status
        // 0 is shown.
        if (msv.getStatus() == 1)
            loadProduct();
    }

    private void loadProduct() {
        msv.setStatus(0);

        AppUtils.createParams();

        msv.setVisibility(View.GONE);
    }
}
