/*
 * Adapter for the submenu list of the category popup. bindItem stores each SubMenusEntity and the
 * shared callback on its holder, shows the title and marks the selected submenu with selected
 * state and bold type. Tapping a submenu reports it to the host window's listener, if one is set,
 * and then dismisses the window.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseCategoryWindow;

public class ReleaseCategoryWindowSubmenuAdapter extends BaseListAdapter {
    /**
     * Copied into each holder on bind, so it must be set before the list is shown for taps to
     * work.
     */
    public ViewHolder.SubmenuWindowHost callback;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity submenu = (CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity)item;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.submenu = submenu;
        viewHolder.callback = callback;
        viewHolder.tvSubmenu.setText(submenu.getTitle());
        // An is_select of 1 means selected. Both branches reset selection and typeface, so
        // recycled rows don't keep the old style.
        if (submenu.getIs_select() == 1) {
            viewHolder.tvSubmenu.setSelected(true);
            viewHolder.tvSubmenu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.tvSubmenu.setSelected(false);
            viewHolder.tvSubmenu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_submenu)
        public TextView tvSubmenu;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_category_window_submenu);
        }

        public CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity submenu;
        public SubmenuWindowHost callback;

        @OnClick(R.id.tv_submenu)
        public void onTvSubmenuClicked() {
            // The host must be a ReleaseCategoryWindow, because it is cast directly.
            if (callback != null) {
                CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity submenu = this.submenu;
                // The host is the category window: notify its listener, then close it
                ReleaseCategoryWindow window = (ReleaseCategoryWindow) callback;
                ReleaseCategoryWindow.OnSubmenuSelectedListener listener = window.listener;
                if (listener != null) {
                    listener.onSubmenuSelected(window, submenu);
                }
                // The window is dismissed whether or not a listener was registered.
                window.dismiss();
            }
        }

        public interface SubmenuWindowHost {
        }
    }
}
