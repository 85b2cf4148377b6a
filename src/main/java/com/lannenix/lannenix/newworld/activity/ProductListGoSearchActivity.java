package com.lannenix.lannenix.newworld.activity;

import app.ui.base.BaseActivity;
import app.ui.listener3.SearchCloseListener;
import app.ui.listener3.SearchEditorActionListener;

import android.os.Bundle;

import com.lannenix.lannenix.R;

import ui.binding.SearchBarBinding;

/**
 * Search box over a product list: the keyword typed and confirmed with the keyboard's search
 * action goes back to the caller under "key"; the close icon returns without a result.
 */
public class ProductListGoSearchActivity extends BaseActivity {
    public SearchBarBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list_go_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SearchBarBinding(findViewById(R.id.cl_root), findViewById(R.id.et_search),
                findViewById(R.id.fl_search), findViewById(R.id.iv_close), findViewById(R.id.iv_search),
                findViewById(R.id.ll_search), findViewById(R.id.msv), findViewById(R.id.rv));
        binding.searchInput.setText(getIntent().getStringExtra("keyword"));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.icon.setOnClickListener(new SearchCloseListener(this));
    }
}
