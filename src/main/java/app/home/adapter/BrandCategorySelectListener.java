package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import a.i.a.callbacks.BrandActivityListener;

public class BrandCategorySelectListener implements View.OnClickListener {
    public final BrandCategoryAdapter owner;
    public final ViewHolder holder;

    public BrandCategorySelectListener(BrandCategoryAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position >= 0){
            // The adapter's listener must be a BrandActivityListener. The position indexes the
            // activity's categoryItems, so that list must back this adapter.
            BrandActivityListener listener = (BrandActivityListener) owner.listener;
            listener.activity.isInitialized = true;
            listener.activity.categoryItems.get(position).setChecked(!listener.activity.categoryItems.get(position).isChecked());
            // Only the clicked row rebinds.
            listener.activity.categoryAdapter.notifyItemChanged(position);
        }
    }
}
