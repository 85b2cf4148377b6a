/*
 * Adapter for the brand picker list, which mixes letter headers and brand rows chosen by each
 * BrandItem's viewType. getItemType and onCreateViewHolder pick the holder, and bindItem fills it
 * and gives brand rows the adapter's callback. A tap on a brand name reports that brand to the
 * host window's listener and closes the window. Set the callback before rows are bound, because
 * each holder keeps the value it had at bind time.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.community.item.BrandItem;
import app.ui.base.BaseListAdapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseBrandWindow;

public class ReleaseBrandWindowAdapter extends BaseListAdapter {
    /**
     * This host is passed to every bound brand row; taps do nothing while it is null.
     */
    public BrandViewHolder.BrandWindowHost callback;

    @Override
    public int getItemType(Object item) {
        return ((BrandItem)item).viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        BrandItem brandItem = (BrandItem)item;
        // 0: letter header, 1: brand
        switch (brandItem.viewType) {
            case 0:
                ((LetterViewHolder) holder).tvLetter.setText(brandItem.title);
                break;
            case 1:
                BrandViewHolder brandHolder = (BrandViewHolder) holder;
                brandHolder.brandItem = brandItem;
                brandHolder.callback = callback;
                CategoryNav.BrandEntity brand = brandItem.brand;
                brandHolder.tvName.setText(brand.getName());

                // An is_select of 1 marks the current brand with selected state and bold type. Any
                // other value, including 0, resets both, which matters because holders are
                // recycled.
                if (brand.getIs_select() == 1) {
                    brandHolder.tvName.setSelected(true);
                    brandHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    brandHolder.tvName.setSelected(false);
                    brandHolder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new LetterViewHolder(parent);
            case 1:
            // Unknown types also get a brand row, but bindItem has no case for them, so such a row
            // shows whatever its layout or an earlier bind left.
            default:
                return new BrandViewHolder(parent);
        }
    }

    public static class LetterViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_letter)
        public TextView tvLetter;

        private LetterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_brand_letter);
        }
    }

    public static class BrandViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_name)
        public TextView tvName;

        private BrandViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_brand_window);
        }

        public BrandItem brandItem;
        public BrandWindowHost callback;

        @OnClick(R.id.tv_name)
        public void onTvNameClicked() {
            // Uses the item stored at bind time. The host is cast to ReleaseBrandWindow, so any
            // other BrandWindowHost implementation throws ClassCastException here.
            if (callback != null) {
                BrandItem item = brandItem;
                // The host is the brand window: notify its listener, then close it
                ReleaseBrandWindow window = (ReleaseBrandWindow) callback;
                ReleaseBrandWindow.OnBrandSelectedListener listener = window.listener;
                if (listener != null) {
                    listener.onBrandSelected(window, item.brand);
                }
                // The window closes even when no listener is set.
                window.dismiss();
            }
        }

        /**
         * Marker type with no methods; only its identity is used.
         */
        public interface BrandWindowHost {
        }
    }
}
