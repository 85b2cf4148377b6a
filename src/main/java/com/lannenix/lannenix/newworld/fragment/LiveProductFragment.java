/*
 * Shows a vertical list of TeamEntity products passed in the arguments under "productList", and
 * reacts to the results of add-to-cart requests. onCreate reads the list, and initViews hands it
 * to a LiveProductAdapter with this fragment as its listener. initViews also registers the
 * fragment with EventBus, and onDestroy unregisters it. The result handler acts only on events
 * whose sponsor is this fragment.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.display.AppUtils;
import app.survey.decor.LinearItemDecoration;
import app.ui.base.BaseFragment;
import app.ui.toast.ToastUtils;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.newworld.adapter.LiveProductAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LiveProductFragment extends BaseFragment implements LiveProductAdapter.ViewHolder.LiveProductListener {
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Null when the fragment was created without arguments; the adapter receives this same list
     * reference, not a copy.
     */
    public List<TeamEntity> products;
    public LiveProductAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null){
            products = bundle.getParcelableArrayList("productList");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        LinearItemDecoration dot = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        // The divider is inset by 10 dp, converted to pixels, at both its start and its end.
        int inset = (int) AppUtils.dpToPx(getContext(), 10);
        dot.startInset = dot.endInset = inset;
        dot.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));

        rv.addItemDecoration(dot);

        adapter = new LiveProductAdapter();
        adapter.items = products;
        adapter.listener = this;
        rv.setAdapter(adapter);

        // Registering here rather than in onCreate means events arrive only after the views exist;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }

    /**
     * 请求结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event){
        // Reference comparison limits handling to requests that this instance sent; events
        // sponsored by any other object are ignored.
        if(event.getSponsor() == null || event.getSponsor() != this){
            return;
        }

        // Only the "addToCart" tag is handled; on failure the loading indicator is dismissed and
        // nothing else happens.
        if(event.getHttpRequestTag().equals("addToCart")){
            dismissLoading();

            if(event.isSuccess()){
                ToastUtils.INSTANCE.showToast(getContext(), R.string.success);
                // 更新购物车数量
                EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
                return;
            }
        }
    }
}
