/*
 * Shows the user's orders in four status tabs, each an order list fragment paged by a ViewPager
 * that is linked to a sliding tab strip. onCreate builds the tab titles from string resources and
 * gives each fragment a "type" argument taken from statusKeys at the same index. The chat button
 * asks the server for chat parameters while a loading dialog shows. Each time the screen resumes,
 * it requests the unread chat count and picks the chat icon from a global flag.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.productdetail.pager.FragmentTabAdapter;
import app.norbezo.brandlist.OrderRequestCallback;
import app.norbezo.brandlist.OrderUnreadCountCallback;
import app.deeplink.DeepLinkUtils;
import app.config.ApiConfig;
import app.display.AppUtils;
import app.state.GlobalState;
import app.ui.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.ArrayList;
import java.util.Map;

public class NorbeZoOrderActivity extends BaseActivity {


    /**
     * Titles and keys are paired by index, so both arrays must keep the same length and order; the
     * fragment loop runs over the number of titles and reads statusKeys[i], so a title without a
     * key throws ArrayIndexOutOfBoundsException.
     */
    public int[] statusTitleIds = {R.string.beauty_deal_order_status_all, R.string.beauty_deal_order_status_upcoming, R.string.beauty_deal_order_status_completed, R.string.beauty_deal_order_status_cancelled};
    public String[] statusKeys = new String[]{"all", "upcoming", "completed", "cancelled"};
    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.stl_title)
    public SlidingTabLayout stlTitle;

    @BindView(R.id.vp)
    public ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_order;
    }

    public static Intent getStartIntent(Context ctx) {
        return new Intent(ctx, NorbeZoOrderActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> titles = new ArrayList<>();
        for (int index : statusTitleIds) {
            titles.add(getString(index));
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            String type = statusKeys[i];
            Fragment fragment = new NorbeZoOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit equal to the fragment count (4) keeps every tab's fragment alive, so no list is
        // rebuilt when the user swipes between distant tabs.
        vp.setOffscreenPageLimit(fragments.size());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        stlTitle.setViewPager(vp);
        // setViewPager on the previous line has to run first, because it creates the title views;
        // only the title at DEFAULT_POSITION is bolded here.
        stlTitle.getTitleView(DEFAULT_POSITION).getPaint().setFakeBoldText(true);
    }

    @BindView(R.id.iv_chat)
    public ImageView iv_chat;
    @BindView(R.id.tv_chat_badge)
    public TextView tv_chat_badge;

    @OnClick(R.id.fl_chat)
    public void onFlChatClicked() {
        // The dialog is passed to the request helper together with a callback that parses the
        // reply as ChatParams; this method does not dismiss it itself.
        LoadingDialogFragment dialog = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_chat_params");
        DeepLinkUtils.sendGetWithParams("ajax.php", params, dialog, new OrderRequestCallback(this, ChatParams.class));
    }


    @OnClick(R.id.iv_back)
    public void onIvBackClick() {
        finish();
    }

    @OnClick(R.id.tv_refund)
    public void onTvRefundClick() {
        Intent intent = new Intent(getApplicationContext(), CommonWebViewAcy.class);
        // The refund page URL is the configured API prefix plus a fixed path, opened in the shared
        // web view screen.
        intent.putExtra("url", ApiConfig.getPrefix() + "/m/norbezo/refund");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this,"My Beauty Deal Order");

        // The unread count is requested asynchronously on every resume, so messages that arrived
        // while the screen was hidden are picked up; the callback is given this activity.
        Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(
            new OrderUnreadCountCallback(this)
        );

        // Only a flag value of exactly 1 shows the regular chat icon, and any other value shows
        // the away icon.
        if(GlobalState.onBusiness == 1){
            iv_chat.setImageResource(R.drawable.ic_chat);
        }else{
            iv_chat.setImageResource(R.drawable.ic_chat_away);
        }
    }
}
