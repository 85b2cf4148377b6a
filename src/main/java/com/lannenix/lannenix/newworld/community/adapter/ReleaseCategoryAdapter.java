/*
 * Adapter for a single-type list of categories. bindItem stores each CategoryEntity and the shared
 * callback on its holder, loads its image, shows the title and shows the selected category in
 * bold. A tap on a row's root asks the host category fragment to select the category at that
 * entry's index in its categories list.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseCategoryFragment;

public class ReleaseCategoryAdapter extends BaseListAdapter {
    /**
     * Copied to each holder at bind time; set it before binding or rows ignore taps.
     */
    public ViewHolder.CategoryFragmentHost callback;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        CategoryNav.CategoryEntity category = (CategoryNav.CategoryEntity) item;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.category = category;
        viewHolder.callback = callback;

        DeepLinkUtils.loadImageWithRetry(viewHolder.sdvImage, category.getImg());
        viewHolder.tvTitle.setText(category.getTitle());

        // Both branches set selection and typeface, so a recycled holder never keeps the previous
        // row's bold title.
        if (category.isSelected()) {
            viewHolder.tvTitle.setSelected(true);
            viewHolder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.tvTitle.setSelected(false);
            viewHolder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_category);
        }

        public CategoryNav.CategoryEntity category;
        public CategoryFragmentHost callback;

        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            if (callback != null) {
                CategoryNav.CategoryEntity category = this.category;
                // The host is the category fragment: select the clicked category there
                ReleaseCategoryFragment fragment = (ReleaseCategoryFragment) callback;
                // indexOf finds the position by equals and returns the first match, or -1 if this
                // entry is no longer in the fragment's list.
                fragment.selectCategory(fragment.categories.indexOf(category));
            }
        }

        public interface CategoryFragmentHost {
        }
    }
}
