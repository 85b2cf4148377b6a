/*
 * Shows a vertical list of NorbeZoTeam services passed in the arguments under "serviceList". It
 * uses the same layout and divider styling as the product list. onCreate reads the list, and
 * initViews builds the divider and hands the list to a LiveServiceAdapter with this fragment as
 * its listener.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.display.AppUtils;
import app.survey.decor.LinearItemDecoration;
import app.ui.base.BaseFragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.adapter.LiveServiceAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

public class LiveServiceFragment extends BaseFragment implements LiveServiceAdapter.ViewHolder.LiveServiceListener {
    @BindView(R.id.rv)
    public RecyclerView rv;

    public List<NorbeZoTeam> services;
    public LiveServiceAdapter adapter;

    @Override
    public int getLayoutId() {
        // Reuses fragment_live_product, so that layout must contain the R.id.rv RecyclerView that
        // the binding class looks up.
        return R.layout.fragment_live_product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null){
            services = bundle.getParcelableArrayList("serviceList");
        }
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        LinearItemDecoration dot = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        int inset = (int) AppUtils.dpToPx(getContext(), 10);
        dot.startInset = dot.endInset = inset;
        dot.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));

        rv.addItemDecoration(dot);

        adapter = new LiveServiceAdapter();
        // Null when no arguments were given; the adapter shares this list reference.
        adapter.items = services;
        adapter.listener = this;

        rv.setAdapter(adapter);
    }
}
