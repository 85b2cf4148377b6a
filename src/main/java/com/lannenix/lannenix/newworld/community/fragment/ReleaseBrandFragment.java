/*
 * Shows the brands passed in the brandList argument as a list with a letter heading before each
 * group, plus an index bar for jumping to a letter. initViews walks the brands once and builds
 * both the adapter rows and the index entries; each entry records the adapter position of its
 * heading. Touching the index bar shows the letter in a centre label and scrolls that heading to
 * the top, and releasing hides the label.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.community.item.BrandItem;
import app.survey.decor.LinearItemDecoration;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseBrandAdapter;
import com.lannenix.lannenix.view.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class ReleaseBrandFragment extends BaseFragment implements IndexBar.BarTouchListener,
        ReleaseBrandAdapter.BrandViewHolder.BrandSelectListener {

    @BindView(R.id.rv_brand)
    public RecyclerView rvBrand;
    @BindView(R.id.ib)
    public IndexBar ib;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    /**
     * Pairs of letter and heading position handed to the index bar; each position is an index into
     * the adapter's rows.
     */
    public List<IndexBar.IndexEntry> indexEntries;
    public List<CategoryNav.BrandEntity> brands;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            brands = args.getParcelableArrayList("brandList");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_brand;
    }

    @Override
    public void initViews() {
        rvBrand.setLayoutManager(new LinearLayoutManager(getContext()));
        Resources res = getResources();
        LinearItemDecoration divider = new LinearItemDecoration(res.getDimensionPixelSize(R.dimen.divider));
        divider.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
        rvBrand.addItemDecoration(divider);
        ReleaseBrandAdapter adapter = new ReleaseBrandAdapter();
        List<BrandItem> items = new ArrayList<>();
        indexEntries = new ArrayList<>();
        String lastLetter = null;
        // A heading is added only when the letter differs from the previous brand's, so brands
        // must arrive sorted by letter. A letter that reappears later gets a second heading, and a
        // brand with an empty letter joins the group before it. Example: A1, A2, B1 give rows [A,
        // A1, A2, B, B1] and index entries A→0, B→3.
        for (CategoryNav.BrandEntity brand : brands) {
            String letter = brand.getLetter();
            // a heading row starts each new letter group
            if (!TextUtils.isEmpty(letter) && !letter.equals(lastLetter)) {
                lastLetter = letter;
                indexEntries.add(new IndexBar.IndexEntry(letter, items.size()));
                items.add(new BrandItem(0, brands, letter));
            }
            items.add(new BrandItem(1, brands, brand));
        }
        adapter.items = items;
        adapter.listener = this;
        rvBrand.setAdapter(adapter);
        ib.setItems(indexEntries);
        ib.setOnBarTouchListener(this);
    }

    public static interface OnBrandSelectedListener {

        void onBrandSelected(ReleaseBrandFragment fragment, CategoryNav.BrandEntity brand);
    }

    @Override
    public void onIndexSelected(int index, String letter) {
        tvCenter.setText(letter);
        tvCenter.setVisibility(View.VISIBLE);
        LinearLayoutManager layout = (LinearLayoutManager) rvBrand.getLayoutManager();
        if (layout == null) {
            return;
        }
        // Offset 0 puts the heading row at the very top instead of just scrolling it into view.
        layout.scrollToPositionWithOffset(index, 0);
    }

    @Override
    public void onTouchReleased() {
        // Hides the centre letter once the finger leaves the index bar.
        tvCenter.setVisibility(View.GONE);
    }
}
