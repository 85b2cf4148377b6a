/*
 * Shows a list of plain strings as entries of a tab popup and acts on taps by position. bindItem
 * sets each row's text and copies in the adapter's listener. The click handler reaches the hosting
 * activity through the popup's tabSelectListener. It opens the order list or a coupon web page, or
 * the login screen when the user is logged out, and then dismisses the popup.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.display.AppUtils;
import app.config.ApiConfig;
import app.ui.base.BaseListAdapter;
import app.norbezo.tab.NorbeZoTabPopup;
import app.deeplink.DeepLinkUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderActivity;

import kotlin.jvm.internal.Intrinsics;

public class NorbeZoTabMyAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        ((ViewHolder) holder).listener = this.listener;

        // Items must be Strings. The text only labels the row, and the action is chosen by
        // position.
        String data = (String) item;
        ViewHolder inst = (ViewHolder) holder;
        inst.tvRoot.setText(data);
    }

    /**
     * The click handler casts this to NorbeZoTabPopup and that popup's callback to
     * NorbeZoActivity, so both must hold.
     */
    public ViewHolder.TabMyCallback listener;

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        public interface TabMyCallback {
        }

        public TabMyCallback listener;
        @BindView(R.id.tv_root)
        public TextView tvRoot;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_tab_my);
        }

        @OnClick(R.id.tv_root)
        public void onTvRootClicked() {
            if (listener != null) {
                // The action depends on this position, not on the row's text. A row not attached
                // to the adapter reports RecyclerView.NO_POSITION (-1), which matches neither
                // branch.
                int position = getAdapterPosition();
                NorbeZoTabPopup popup = (NorbeZoTabPopup) listener;
                // When the popup has no tab listener, nothing opens, but the popup is still
                // dismissed below.
                NorbeZoTabPopup.TabSelectListener callback = popup.tabSelectListener;
                if (callback != null) {
                    if (position == 0) {
                        // first entry: the order list, login required
                        Activity activity = (NorbeZoActivity) callback;
                        // A logged-out user is sent to login, and the order list is not opened
                        // afterwards by this code.
                        if (!DeepLinkUtils.isUserLoggedIn()) {
                            AppUtils.startLogin(activity);
                        } else {
                            // The Intent is built from the application context but started from
                            // the activity.
                            activity.startActivity(NorbeZoOrderActivity.getStartIntent(activity.getApplicationContext()));
                        }
                    } else if (position == 1) {
                        // second entry: the coupon list web page, login required
                        Activity activity = (NorbeZoActivity) callback;
                        if (!DeepLinkUtils.isUserLoggedIn()) {
                            AppUtils.startLogin(activity);
                        } else {
                            Intent intent = new Intent(activity.getApplicationContext(), CommonWebViewAcy.class);
                            String prefix = ApiConfig.prefix;
                            // fails when the URL prefix has not been set
                            if (prefix == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefix");
                                throw null;
                            }
                            intent.putExtra("url", prefix + "/m/norbezo/couponlist");
                            activity.startActivity(intent);
                        }
                    }
                }
                // The popup closes on every tap once listener is set, including taps at positions
                // other than 0 and 1 that do nothing else.
                popup.dismiss();
            }
        }
    }
}
