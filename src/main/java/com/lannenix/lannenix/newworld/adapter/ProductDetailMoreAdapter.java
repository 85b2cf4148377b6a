/*
 * Lists the entries of a product-detail "more" popup menu, with one string per row, and turns a
 * tap into navigation. The adapter's callback is copied into each holder when it binds.
 * onTvRootClicked treats that callback as the MorePopupMenu and its listener as the
 * ProductDetailAcy that opened it. The row's adapter position picks the destination, and the menu
 * is then dismissed. The callback must be set before rows bind, or taps do nothing.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.home.menu.MorePopupMenu;
import app.ui.base.BaseListAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.activity.account.MyOrderActivity;

public class ProductDetailMoreAdapter extends BaseListAdapter {

    /**
     * This is read only inside bindItem. Changing it later affects only rows that are bound after
     * the change.
     */
    public ViewHolder.DetailMoreCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object item) {
        ViewHolder holder = (ViewHolder) holder2;
        // Each holder keeps its own copy of the callback. A row bound while the callback was null
        // ignores taps until it is bound again.
        holder.callback = callback;
        // Items must be Strings, because the cast throws for any other type.
        holder.tvRoot.setText((String) item);
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_root)
        public TextView tvRoot;
        public DetailMoreCallback callback;
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_detail_more);
        }

        @OnClick(R.id.tv_root)
        public void onTvRootClicked() {
            if (callback != null) {
                // Navigation goes by position, not by the row's text, so reordering the items
                // changes where each row leads. If the position is -1 (RecyclerView.NO_POSITION)
                // or above 3, no branch runs and the menu is only dismissed.
                int position = getAdapterPosition();
                // These casts assume the callback is a MorePopupMenu and its listener is a
                // ProductDetailAcy. Any other implementation throws ClassCastException here.
                MorePopupMenu menu = (MorePopupMenu) callback;
                MorePopupMenu.MenuCallback listener = menu.listener;
                if (listener != null) {
                    // 0: home, 1: search, 2: user tab, 3: my orders
                    if (position == 0) {
                        Activity activity = (ProductDetailAcy) listener;
                        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                        // MainActivity instead of stacking a new one on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else if (position == 1) {
                        Activity activity = (ProductDetailAcy) listener;
                        Intent intent = new Intent(activity.getApplicationContext(), SearchInputActivity.class);
                        // The search screen gets the same "keyword" extra that started the current
                        // detail screen. This is null if that extra was absent.
                        intent.putExtra("keyword", activity.getIntent().getStringExtra("keyword"));
                        activity.startActivity(intent);
                    } else if (position == 2) {
                        Activity activity = (ProductDetailAcy) listener;
                        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        intent.putExtra("tab", "user");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else if (position == 3) {
                        Activity activity = (ProductDetailAcy) listener;
                        activity.startActivity(new Intent(activity.getApplicationContext(),
                                MyOrderActivity.class));
                    }
                }
                // The menu closes on every tap with a callback, even when its listener is null or
                // no position matched.
                menu.dismiss();
            }
        }

        // Implemented by the popup menu that shows this list
        public interface DetailMoreCallback {
        }
    }
}
