/*
 * Shows the user's orders in three tabs, each a MyOrderFrag that receives its tab's "Category"
 * argument from the categories array, paged by a ViewPager and titled by a SlidingTabLayout. The
 * starting tab comes from the launching intent's "tab" extra. onCreate registers the activity on
 * EventBus and onDestroy unregisters it; while registered, a pay-result event closes the screen.
 * Each resume refreshes the chat unread count through Freshchat and picks the chat icon. Tapping
 * chat requests chat parameters from ajax.php, and tapping refund opens the web page at refundUrl.
 */
package com.lannenix.lannenix.activity.account;

import app.display.AppUtils;
import app.callbacks.account.ChatBadgeCallback;
import app.callbacks.account.ChatParamsCallback;
import app.activity.base.BaseActivity;
import app.productdetail.pager.FragmentTabAdapter;
import app.deeplink.DeepLinkUtils;
import app.state.GlobalState;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoToOrderPayResultMessageEvent;
import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity{
    @BindView(R.id.stl_title_myOrderAcy)
    public SlidingTabLayout stl_title;
    @BindView(R.id.vp_myOrderAcy)
    public ViewPager vp;
    @BindView(R.id.iv_chat)
    public ImageView iv_chat;
    @BindView(R.id.tv_chat_badge)
    public TextView tv_chat_badge;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;
    public List<Fragment> fragments;
    public static final int DEFAULT_TAB = 0;
    /**
     * Parallel to categories: index i gives both the tab title and the fragment's category, so tab
     * 1 is titled R.string.unpaid and loads "unpay"; both arrays must keep the same length because
     * the fragment loop indexes categories by title position.
     */
    public int[] titleResIds = {R.string.all, R.string.unpaid, R.string.paid};
    public String[] categories = {"index", "unpay", "pay"};
    public String refundUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_my_order);
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < titleResIds.length; i++) {
            titles.add(AppUtils.getStringById(titleResIds[i]));
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            MyOrderFrag myOrderFrag = new MyOrderFrag();
            Bundle bundle = new Bundle();
            bundle.putString("Category", categories[i]);
            myOrderFrag.setArguments(bundle);

            fragments.add(myOrderFrag);
        }
        // With three fragments the limit is 3, which keeps every tab's fragment created while the
        // user swipes between tabs.
        vp.setOffscreenPageLimit(fragments.size());
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentTabAdapter);
        stl_title.setViewPager(vp);
        // The bold title is applied to tab index 0, which is also the default when no "tab" extra
        // is given.
        stl_title.getTitleView(DEFAULT_TAB).getPaint().setFakeBoldText(true);
        // A missing "tab" extra falls back to 0; passing false to setCurrentTab jumps to the tab
        // without a scroll animation.
        int defaultTab = getIntent().getIntExtra("tab", 0);
        stl_title.setCurrentTab(defaultTab, false);

    }


    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "My Order");
        // The unread count arrives asynchronously and is handed to a ChatBadgeCallback that holds
        // this activity, so it may land after the icon below is set.
        Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new ChatBadgeCallback(this));
        // The icon depends only on whether GlobalState.onBusiness is exactly 1.
        if (GlobalState.onBusiness == 1) {
            iv_chat.setImageResource(R.drawable.ic_chat);
        } else {
            iv_chat.setImageResource(R.drawable.ic_chat_away);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any GoToOrderPayResultMessageEvent posted while this screen is registered closes it, and
     * delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToOrderPayResultMessageEvent(GoToOrderPayResultMessageEvent event) {
        finish();
    }

    @OnClick(R.id.tv_refund)
    public void onTvRefundClicked() {
        Intent intent = new Intent(getApplicationContext(), CommonWebViewAcy.class);
        // refundUrl is passed as is, so the web page gets whatever value the field holds when the
        // tap happens.
        intent.putExtra("url",refundUrl);
        intent.putExtra("topTitle", getString(R.string.order_refund_title));
        intent.putExtra("IsShowCart", false);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.fl_chat)
    public void onFlChatClicked() {
        // The loading dialog is shown before the request; ChatParamsCallback receives this
        // activity and parses the ajax.php reply as ChatParams.
        loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_chat_params");
        DeepLinkUtils.sendGetWithParams("ajax.php", params, this, new ChatParamsCallback(this, ChatParams.class));
    }


}
