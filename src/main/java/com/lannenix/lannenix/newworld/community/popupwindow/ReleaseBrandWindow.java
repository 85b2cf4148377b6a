/*
 * Shows a brand picker popup: a list of brands grouped under letter headers, with an index bar
 * beside it for jumping to a letter. setBrands turns the flat brand list into header and brand
 * rows. In the same pass it records where each header lands, so the index bar can map a touched
 * letter to a list position. Touching the bar calls onIndexSelected, which shows the letter in a
 * centred label and scrolls that position to the top; onTouchReleased hides the label. The
 * ButterKnife binding in the constructor must run before any bound view is used.
 */
package com.lannenix.lannenix.newworld.community.popupwindow;

import app.ui.base.ColorItemDecoration;
import app.survey.decor.LinearItemDecoration;
import app.community.item.BrandItem;
import app.display.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseBrandWindowAdapter;
import com.lannenix.lannenix.view.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class ReleaseBrandWindow extends PopupWindow implements ReleaseBrandWindowAdapter.BrandViewHolder.BrandWindowHost, IndexBar.BarTouchListener {
    @BindView(R.id.rv_brand)
    public RecyclerView rvBrand;
    @BindView(R.id.ib)
    public IndexBar ib;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    /**
     * Letter and list-position pairs, rebuilt by each setBrands call and handed to the index bar.
     */
    public List<IndexBar.IndexEntry> indexes;

    public OnBrandSelectedListener listener;

    public ReleaseBrandWindowAdapter brandAdapter;

    public interface OnBrandSelectedListener {
        void onBrandSelected(ReleaseBrandWindow window, CategoryNav.BrandEntity brand);
    }

    public ReleaseBrandWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.ppw_release_brand, null);
        ButterKnife.bind(this, contentView);
        Resources res = context.getResources();
        rvBrand.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Caps the list height at two thirds of the screen height and ignores the incoming
                // height spec; the division happens first, so a 1000 px screen gives 1000 / 3 * 2
                // = 666 px as the AT_MOST limit.
                hSpec = View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenHeight(context) / 3 * 2, View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        ColorItemDecoration divider = new LinearItemDecoration(res.getDimensionPixelSize(R.dimen.divider));
        divider.setColor(ContextCompat.getColor(context, R.color.bg_base));
        rvBrand.addItemDecoration(divider);

        brandAdapter = new ReleaseBrandWindowAdapter();
        // The adapter reports back to this window through the BrandWindowHost interface.
        brandAdapter.callback = this;
        rvBrand.setAdapter(brandAdapter);

        ib.setOnBarTouchListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Brands are expected sorted by letter, because a header is added only when the letter differs
     * from the last non-empty one; letters A, A, B give rows [A header, brand, brand, B header,
     * brand] and indexes (A,0), (B,3). A brand with a null or empty letter gets no header and sits
     * under the current one, and a letter that comes back later gets a second header.
     */
    public void setBrands(List<CategoryNav.BrandEntity> brands) {
        ReleaseBrandWindowAdapter adapter = brandAdapter;
        List<BrandItem> items = new ArrayList<>();
        indexes = new ArrayList<>();
        String currentLetter = null;
        for (CategoryNav.BrandEntity brand : brands) {
            String letter = brand.getLetter();
            if (!TextUtils.isEmpty(letter) && !letter.equals(currentLetter)) {
                currentLetter = letter;
                // Recorded before the header is added, so items.size() is exactly the header's
                // position.
                indexes.add(new IndexBar.IndexEntry(currentLetter, items.size()));
                items.add(new BrandItem(0, brands, currentLetter));
            }
            items.add(new BrandItem(1, brands, brand));
        }
        adapter.items = items;
        brandAdapter.notifyDataSetChanged();

        // The index bar receives the same list object that is kept in indexes.
        ib.setItems(indexes);
    }

    @Override
    public void onIndexSelected(int index, String indexText) {
        // The label shows the touched letter for as long as the finger stays down; onTouchReleased
        // hides it again.
        tvCenter.setText(indexText);
        tvCenter.setVisibility(View.VISIBLE);
        LinearLayoutManager lm = (LinearLayoutManager) rvBrand.getLayoutManager();
        // The layout manager is set in the constructor, so this returns only if it has since been
        // cleared.
        if (null == lm) {
            return;
        }
        // An offset of 0 puts the target row at the very top of the list rather than merely making
        // it visible.
        lm.scrollToPositionWithOffset(index, 0);
    }

    @Override
    public void onTouchReleased() {
        tvCenter.setVisibility(View.GONE);
    }
}
