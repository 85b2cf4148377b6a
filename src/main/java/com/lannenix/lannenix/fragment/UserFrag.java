package com.lannenix.lannenix.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserFragItem;
import com.lannenix.lannenix.bean.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.UserMenuAdapter;
import app.ui.base.BaseFragment;
import app.ui.menu.UserMenuCallback;

/**
 * The menu page of PersonalCenterFragment: the account's menu rows, rebuilt by refreshList.
 */
public class UserFrag extends BaseFragment {
    public RecyclerView rv;
    public UserMenuAdapter adapter;
    public List<UserFragItem> items = new ArrayList<>();
    public UserInfoEntity user;
    public UserInfoEntity userInfo;

    /**
     * Hands the menu clicks of the adapter back to this fragment.
     */
    public class MenuCallback implements UserMenuCallback {
        public final UserFrag this$0 = UserFrag.this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_frag;
    }

    @Override
    public void initViews() {
        rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserMenuAdapter(activity, items);
        adapter.callback = new MenuCallback();
        rv.setAdapter(adapter);
        userInfo = DeepLinkUtils.loadUserInfo();
        refreshList();
    }

    /**
     * Rebuilds the rows from userInfo; the logout row shows only while a user is logged in.
     */
    public void refreshList() {
        items.clear();
        items.add(new UserFragItem(0, userInfo));
        for (int menuType : new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 18, 12, 15}) {
            items.add(new UserFragItem(2, menuType, userInfo));
        }
        if (userInfo != null) {
            items.add(new UserFragItem(2, 16, userInfo));
        }
        adapter.notifyDataSetChanged();
    }
}
