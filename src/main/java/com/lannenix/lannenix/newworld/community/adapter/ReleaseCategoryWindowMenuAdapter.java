/*
 * Adapter for the menu list of the category popup. bindItem stores each MenusEntity and the shared
 * callback on its holder, shows the title and marks the row selected when is_select is 1. Tapping
 * a menu asks the host window to select that menu by its index in the window's menus list.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseCategoryWindow;

public class ReleaseCategoryWindowMenuAdapter extends BaseListAdapter {
    public ViewHolder.MenuWindowHost callback;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        CategoryNav.CategoryEntity.MenusEntity menu = (CategoryNav.CategoryEntity.MenusEntity)item;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.menu = menu;
        viewHolder.callback = callback;
        viewHolder.tvMenu.setText(menu.getTitle());
        // Only the selected state changes here, not the typeface. Any is_select other than 1
        // clears it, which resets recycled rows.
        viewHolder.tvMenu.setSelected(menu.getIs_select() == 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseCategoryWindowMenuAdapter.ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_menu)
        public TextView tvMenu;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_category_window_menu);
        }

        public CategoryNav.CategoryEntity.MenusEntity menu;
        public MenuWindowHost callback;

        @OnClick(R.id.tv_menu)
        public void onTvMenuClicked() {
            if (callback != null) {
                CategoryNav.CategoryEntity.MenusEntity menu = this.menu;
                // The host is the category window: select the clicked menu there
                ReleaseCategoryWindow window = (ReleaseCategoryWindow) callback;
                // indexOf matches by equals and yields -1 if the menu is no longer in
                // window.menus; that value is passed on unchanged.
                window.selectMenu(window.menus.indexOf(menu));
            }
        }

        public interface MenuWindowHost {
        }
    }
}
