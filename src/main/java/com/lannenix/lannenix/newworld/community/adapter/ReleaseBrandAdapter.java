/*
 * Lists brands under letter headers from BrandItem rows: viewType 0 is a header showing its title,
 * 1 a brand with image and name. onCreateViewHolder picks the holder by type, and bindItem fills
 * it, passing brand holders their item and the adapter's listener. A brand tap reports the chosen
 * brand to the first of the fragment's parent fragment or its activity that implements
 * OnBrandSelectedListener.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.community.item.BrandItem;
import app.deeplink.DeepLinkUtils;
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
import com.lannenix.lannenix.newworld.community.fragment.ReleaseBrandFragment;

public class ReleaseBrandAdapter extends BaseListAdapter {
    /**
     * Copied into each brand holder on bind; it must be a ReleaseBrandFragment, because the holder
     * casts it to that class.
     */
    public BrandViewHolder.BrandSelectListener listener;

    @Override public int getItemType(Object data) {
        return ((BrandItem) data).viewType;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types other than 0 get a brand holder, but bindItem only fills types 0 and 1, so such a
        // holder is left blank.
        switch (viewType) {
            case 0:
                //letter
                return new LetterViewHolder(parent);
            case 1:
                //brand
                return new BrandViewHolder(parent);
            default:
                return new BrandViewHolder(parent);
        }
    }

    @Override public void bindItem(BaseViewHolder2 viewHolder, Object object) {
        BrandItem data = (BrandItem) object;
        switch (data.viewType) {
            case 0:
                //letter
                LetterViewHolder letterViewHolder = (LetterViewHolder) viewHolder;
                letterViewHolder.tvLetter.setText(data.title);
                break;
            case 1:
                //brand
                BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
                brandViewHolder.item = data;
                brandViewHolder.listener = listener;

                CategoryNav.BrandEntity brand = data.brand;
                // The small brand image goes through the retrying loader, and the name fills the
                // label.
                DeepLinkUtils.loadImageWithRetry(brandViewHolder.sdvImage, brand.getImg_small());
                brandViewHolder.tvName.setText(brand.getName());
                break;
        }
    }

    /**
     * A header row; it holds no item and reacts to no taps.
     */
    public static class LetterViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_letter) public TextView tvLetter;

        LetterViewHolder(ViewGroup container) {
            super(container, R.layout.item_release_brand_letter);
        }
    }

    public static class BrandViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_image) public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_name) public TextView tvName;

        BrandViewHolder(ViewGroup container) {
            super(container, R.layout.item_release_brand);
        }

        /**
         * Nothing happens when the listener is null, or when neither the parent fragment nor the
         * activity implements OnBrandSelectedListener. The parent fragment is checked first, so it
         * wins when both implement it. The fragment is passed along with the brand.
         */
        @OnClick(R.id.ll_root) public void onLlRootClicked() {
            if (this.listener != null) {
                ReleaseBrandFragment fragment = (ReleaseBrandFragment) this.listener;
                Fragment parentFragment = fragment.getParentFragment();
                CategoryNav.BrandEntity brand = this.item.brand;
                // notify the parent fragment, else the hosting activity
                if (parentFragment instanceof ReleaseBrandFragment.OnBrandSelectedListener) {
                    ((ReleaseBrandFragment.OnBrandSelectedListener) parentFragment).onBrandSelected(fragment, brand);
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity instanceof ReleaseBrandFragment.OnBrandSelectedListener) {
                        ((ReleaseBrandFragment.OnBrandSelectedListener) activity).onBrandSelected(fragment, brand);
                    }
                }
            }
        }

        /**
         * Set on each bind, before any tap can read item.brand.
         */
        public BrandItem item;
        public BrandSelectListener listener;

        public interface BrandSelectListener {
        }
    }
}
