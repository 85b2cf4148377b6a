/*
 * Adapter for the category menu grid, which mixes menu headers and submenu tiles by each
 * CategoryMenuItem's viewType. bindItem fills a header with the menu title. It gives a tile its
 * item, the shared callback, a width of a quarter of the usable screen, an image and a title.
 * Tapping a tile sends its submenu to the host fragment's parent fragment if that parent listens
 * for submenu clicks, and otherwise to the activity if that does.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.community.item.CategoryMenuItem;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseCategoryFragment;

public class ReleaseCategoryMenuAdapter extends BaseListAdapter {
    /**
     * Handed to each tile on bind; null leaves tiles unresponsive.
     */
    public SubmenuViewHolder.MenuFragmentHost callback;

    @Override
    public int getItemType(Object item) {
        return ((CategoryMenuItem)item).viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        CategoryMenuItem menuItem = (CategoryMenuItem)item;

        // 0: menu header, 1: submenu
        switch (menuItem.viewType) {
            case 0:
                ((MenuViewHolder) holder).tvMenu.setText(menuItem.menu.getTitle());
                break;
            case 1:
                // The tile width is set on every bind. For example, a 1080px screen where 10dp is
                // 30px gives (1080 − 60) / 4 = 255px after the int cast truncates.
                SubmenuViewHolder submenuHolder = (SubmenuViewHolder) holder;
                submenuHolder.item = menuItem;
                submenuHolder.callback = callback;
                // A quarter of the screen width left after 10dp on each side
                submenuHolder.itemView.getLayoutParams().width = (int) ((AppUtils.getScreenWidth(submenuHolder.itemView.getContext())
                        - AppUtils.dpToPx(submenuHolder.itemView.getContext(), 10.0F) * 2.0F) / 4.0F);

                CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu = menuItem.subMenu;
                DeepLinkUtils.loadImageWithRetry(submenuHolder.sdvImage, subMenu.getImg());
                submenuHolder.tvTitle.setText(subMenu.getTitle());
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new MenuViewHolder(parent);
            case 1:
            // Unknown types also get a submenu tile, but bindItem has no case for them and leaves
            // such a tile unfilled.
            default:
                return new SubmenuViewHolder(parent);
        }
    }

    @Override
    public int getItemSpan(int position) {
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 4;
            default:
                return 0;
        }
    }

    public static class MenuViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_menu)
        public TextView tvMenu;

        private MenuViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_category_menu);
        }
    }

    public static class SubmenuViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        private SubmenuViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_category_submenu);
        }

        public CategoryMenuItem item;
        public MenuFragmentHost callback;

        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            // Nothing happens until bind has set callback, and the cast requires the host to be a
            // ReleaseCategoryFragment.
            if (callback != null) {
                CategoryMenuItem item = this.item;
                // The host is the category fragment; pass the submenu to its parent fragment or activity
                ReleaseCategoryFragment fragment = (ReleaseCategoryFragment) callback;
                Fragment parentFragment = fragment.getParentFragment();
                CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu = item.subMenu;
                // The parent fragment takes priority. The activity is asked only when the parent
                // is absent or doesn't implement OnSubmenuClickListener, and if neither does, the
                // tap is dropped.
                if (parentFragment instanceof ReleaseCategoryFragment.OnSubmenuClickListener) {
                    ((ReleaseCategoryFragment.OnSubmenuClickListener) parentFragment).onSubmenuClicked(fragment, subMenu);
                } else {
                    // getActivity can return null once the fragment is detached; instanceof is
                    // then false and the tap is ignored.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity instanceof ReleaseCategoryFragment.OnSubmenuClickListener) {
                        ((ReleaseCategoryFragment.OnSubmenuClickListener) activity).onSubmenuClicked(fragment, subMenu);
                    }
                }
            }
        }

        /**
         * Empty marker type used only as the callback's declared type.
         */
        public interface MenuFragmentHost {
        }
    }
}
