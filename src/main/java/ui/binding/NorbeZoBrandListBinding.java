/*
 * Looks up each view of an inflated brand list layout by id once and holds it in a final field, so
 * screen code reaches the filter bar, the mask and the shop list without further lookups. The
 * class inflates nothing: bind wraps a root view the caller has already inflated.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

/**
 * Views of the beauty brand list (activity_beauty_deal_brand_list): the filter bar with its
 * area, category and sort labels and arrows, the mask shown under an open filter popup, and the
 * shop list with its status view.
 */
public final class NorbeZoBrandListBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final ImageView ivAreaArrow;
    @NonNull
    public final LinearLayout llCategory;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final ImageView ivCategoryArrow;
    @NonNull
    public final ImageView ivSubCategoryArrow;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final ImageView ivSortArrow;
    @NonNull
    public final View viewMask;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final MultipleStatusView loadingView;

    /**
     * Private, so bind is the only way to build a binding.
     */
    private NorbeZoBrandListBinding(@NonNull View root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.iv_back);
        this.llFilter = root.findViewById(R.id.ll_filter);
        this.llArea = root.findViewById(R.id.ll_area);
        this.tvArea = root.findViewById(R.id.tv_area);
        this.ivAreaArrow = root.findViewById(R.id.iv_area_arrow);
        this.llCategory = root.findViewById(R.id.ll_category);
        this.tvCategory = root.findViewById(R.id.tv_category);
        this.ivCategoryArrow = root.findViewById(R.id.iv_category_arrow);
        // This arrow sits in the category filter beside ivCategoryArrow but has its own id and
        // field, so each arrow can be changed on its own.
        this.ivSubCategoryArrow = root.findViewById(R.id.iv_sub_category_arrow);
        this.llSort = root.findViewById(R.id.ll_sort);
        this.tvSort = root.findViewById(R.id.tv_sort);
        this.ivSortArrow = root.findViewById(R.id.iv_sort_arrow);
        this.viewMask = root.findViewById(R.id.view_mask);
        this.rv = root.findViewById(R.id.rv);
        // The field name differs from its id, msv; search for the id when matching this field to
        // the layout.
        this.loadingView = root.findViewById(R.id.msv);
    }

    /**
     * Binds the views of an inflated activity_beauty_deal_brand_list.
     */
    @NonNull
    public static NorbeZoBrandListBinding bind(@NonNull View root) {
        // Each call builds a new binding and repeats every lookup, so keep the returned instance
        // rather than binding the same root again.
        return new NorbeZoBrandListBinding(root);
    }
}
