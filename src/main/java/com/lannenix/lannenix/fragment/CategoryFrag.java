/*
 * Fragment for the top category screen: a search bar, a chat button with an unread badge, and a
 * two-segment switch that swaps child fragments inside fl_content. onCreateView inflates once,
 * binds views, shows tab 0, and then hands segment changes to CategorySelectFunction, which calls
 * back into selectTab. Each time the fragment becomes visible, through onHiddenChanged(false) or
 * onResume while not hidden, it refreshes the search hint, asks Freshchat for the unread count
 * asynchronously and sets the chat icon from GlobalState.onBusiness. Tapping chat needs a login
 * and first fetches ChatParams from the server.
 */
package com.lannenix.lannenix.fragment;

import androidx.fragment.app.FragmentTransaction;

import app.deeplink.DeepLinkUtils;
import app.state.GlobalState;
import app.ui.listener.CategoryChatBadgeCallback;
import app.ui.listener.CategoryChatCallback;
import app.ui.listener.CategorySelectFunction;
import app.ui.listener.LoadingFragment;
import app.display.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;

import java.util.Map;

/**
 * 顶部的categoryTab
 */
public class CategoryFrag extends LoadingFragment {
    @BindView(R.id.tv_search) public TextView tv_search;
    @BindView(R.id.iv_chat) public ImageView iv_chat;
    @BindView(R.id.tv_chat_badge) public TextView tv_chat_badge;
    @BindView(R.id.segmented_tab) public SegmentedLayout segmentedTab;

    /**
     * Each child fragment is created on the first selection of its tab and reused after that. It
     * stays null until then.
     */
    public HomeInternalCategoryFrag internalCategoryFrag;
    public HomeCategoryBrandFrag brandCategoryFrag;
    /**
     * -1 means no tab has been shown yet, so the first selectTab(0) always goes ahead.
     */
    public int currentTab = -1;

    @Override
    public void onAttach(Context context) {
        requestTag = this;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and reused if the view is created again. With a null
        // parent, the layout params of the XML root are not resolved against container.
        rootView = rootView == null ?
                inflater.inflate(R.layout.fragment_category, null) : rootView;
        ButterKnife.bind(this, rootView);

        // Runs before the listener is set, so this first selection does not go through
        // CategorySelectFunction. On a recreated view with currentTab 0 it returns at once; with
        // currentTab 1 it switches back to tab 0.
        selectTab(0);

        segmentedTab.setOnSelectedListener(new CategorySelectFunction(this));

        return rootView;
    }

    @OnClick(R.id.fl_chat)
    public void onFlChatClick() {
        // When logged in, the loading dialog is shown and a GET to ajax.php is sent with the
        // common params plus action=get_chat_params. The reply is parsed as ChatParams for
        // CategoryChatCallback, which is given this fragment.
        if (DeepLinkUtils.isUserLoggedIn()) {
            loadingDialog.show();
            Map<String,String> commonParams = AppUtils.getCommonParams();
            commonParams.put("action", "get_chat_params");
            DeepLinkUtils.sendGetWithParams("ajax.php",commonParams, this, new CategoryChatCallback(this, ChatParams.class));
        } else
            // 如果没有登录的话,就直接跳转到登录界面
            AppUtils.startLoginActivity(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh runs only when the fragment is shown, not when it is hidden.
        if (!hidden) {
            updateSearchText();
            // The unread count arrives later on CategoryChatBadgeCallback, so the badge may update
            // after this method returns.
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new CategoryChatBadgeCallback(this));
            updateChatIcon();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 跟踪访问页面
        AppUtils.logScreenView(activity, null, "Category");
        // hidden is an inherited field, not the onHiddenChanged parameter. onResume also runs for
        // hidden fragments, so the refresh is skipped here while hidden and left to
        // onHiddenChanged.
        if (!hidden){
            updateSearchText();
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new CategoryChatBadgeCallback(this));
            updateChatIcon();
        }
    }

    @OnClick(R.id.fl_search)
    public void onSearchClick() {
        Intent intent = new Intent(activity, SearchInputActivity.class);
        // With no stored search block, the search screen opens without the SearchKey and Url
        // extras.
        BlocksEntity blocksEntity = AppTempData.getSearchBlock();
        if (blocksEntity != null) {
            intent.putExtra("SearchKey", blocksEntity.getShow_name());
            intent.putExtra("Url", blocksEntity.getUrl());
        }
        startActivity(intent);
    }

    public final void updateChatIcon() {
        // onBusiness equal to 1 selects the normal chat icon; any other value, 0 included, selects
        // the away icon.
        if (GlobalState.onBusiness == 1) iv_chat.setImageResource(R.drawable.ic_chat);
        else iv_chat.setImageResource(R.drawable.ic_chat_away);
    }

    public final void updateSearchText() {
        BlocksEntity blocksEntity = AppTempData.getSearchBlock();
        // Falls back to the generic search string when no search block is stored.
        if (blocksEntity != null) tv_search.setText(blocksEntity.getShow_name());
        else tv_search.setText(R.string.search);
    }

    public void selectTab(int i){
        // Selecting the tab already shown does nothing, so no transaction is committed.
        if (i == currentTab) return;
        currentTab = i;
        AppUtils.hideKeyboard(activity.getWindow().getDecorView());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transactionHelper = fragmentManager.beginTransaction();
        // All child fragments are hidden first, then only the chosen one is added or shown. An
        // index other than 0 or 1 still updates currentTab but leaves every child hidden.
        for (Fragment s : fragmentManager.getFragments()) {
            transactionHelper.hide(s);
        }
        switch (i) {
            case 0:
                if (internalCategoryFrag == null) {
                    // A fragment added in the same transaction that hid the others is visible
                    // after commit. Later selections reuse the instance with show instead of
                    // adding it again.
                    transactionHelper.add(R.id.fl_content, internalCategoryFrag = new HomeInternalCategoryFrag());
                } else {
                    transactionHelper.show(internalCategoryFrag);
                }
                break;
            case 1:
                if (brandCategoryFrag == null) {
                    transactionHelper.add(R.id.fl_content, brandCategoryFrag = new HomeCategoryBrandFrag());
                } else {
                    transactionHelper.show(brandCategoryFrag);
                }
                break;
        }
        // commit only schedules the transaction, so the switch takes effect on a later pass of the
        // main thread, not before this method returns.
        transactionHelper.commit();
    }
}
