package com.lannenix.lannenix.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;

import com.lannenix.lannenix.bean.response.BrandProductItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

/**
 * Spacing of a brand's product list: grid cards (type 2) get a gap above and on their sides, two
 * to a row, counted from the first card; full-width rows get none.
 */
public class ProductItemDecoration extends RecyclerView.ItemDecoration {
    private final List<BrandProductItem> items;
    private final int spacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 10);

    public ProductItemDecoration(List<BrandProductItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || position >= items.size() || items.get(position).getItemType() != BrandProductItem.TYPE_LIST2) {
            return;
        }
        int first = position;
        while (first > 0 && items.get(first - 1).getItemType() == BrandProductItem.TYPE_LIST2) {
            first--;
        }
        outRect.top = spacing;
        boolean left = (position - first) % 2 == 0;
        outRect.left = left ? spacing : spacing / 2;
        outRect.right = left ? spacing / 2 : spacing;
    }
}
