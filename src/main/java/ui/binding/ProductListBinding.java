/*
 * Inflates activity_product_list, whose root must be a DrawerLayout, and resolves the views of the
 * product list screen by id once, into final fields. The last group of fields copies references
 * from the first group, so code that uses either set of names works on the same view objects and
 * no view is looked up twice. A view whose id the inflated layout lacks comes back null from
 * findViewById, so a field is only usable if the layout holds its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.MessageView;

import com.lannenix.lannenix.R;

/**
 * Views of the product list screen (activity_product_list). Screens of two versions name some views
 * differently, so those views are reachable under both names.
 */
public final class ProductListBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final MultipleStatusView msv;
    public final RecyclerView rvProduct;
    public final LinearLayout llTitleBar;
    public final ImageView ivBack;
    public final LinearLayout llSearch;
    public final TextView tvSearch;
    public final ImageView ivChangeListType;
    public final MessageView mvShopCart;
    public final LinearLayout llFilter;
    public final LinearLayout llComplex;
    public final TextView tvComplex;
    public final ImageView ivComplex;
    public final LinearLayout llPrice;
    public final TextView tvPrice;
    public final ImageView ivPrice;
    public final LinearLayout llAppraisal;
    public final TextView tvAppraisal;
    public final LinearLayout llNewProduct;
    public final TextView tvNewProduct;
    public final LinearLayout llFilterMore;
    public final TextView tvFilter;
    public final ImageView ivFilter;
    public final RecyclerView rvFilter;
    public final View shadow;
    public final View viewBg;
    public final SimpleDraweeView sdvProduct;
    public final ImageView ivScrollToTop;
    public final ConstraintLayout clFilter;
    public final FrameLayout flContainerSearchListAcy;
    public final ImageView ivPriceSort;
    public final ImageView ivSortArrow;
    public final ImageView ivTabArrow;
    public final RecyclerView rvTopNav;
    public final SimpleDraweeView sdvAddCart;
    public final LinearLayout searchLayout;
    public final TextView tvReview;
    public final View vShadow;
    public final TextView tvSortTime;
    public final ImageView arrowIcon;
    public final TextView sortText;
    public final DrawerLayout dlSearchListAcy;
    public final MultipleStatusView statusLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivListType;
    public final MessageView messageView;
    public final TextView tvKeyword;
    public final ImageView backToTop;
    public final ConstraintLayout filterLayout;

    /**
     * Private, so inflate is the only way to build a binding.
     */
    private ProductListBinding(DrawerLayout root) {
        this.root = root;
        // Looked up by id inside root rather than taken as root; findViewById also checks the view
        // it is called on, so if the root carries this id, root and drawerLayout are the same
        // object.
        this.drawerLayout = root.findViewById(R.id.dl_search_list_acy);
        this.msv = root.findViewById(R.id.msv);
        this.rvProduct = root.findViewById(R.id.rv_product);
        this.llTitleBar = root.findViewById(R.id.ll_title_bar);
        this.ivBack = root.findViewById(R.id.iv_back);
        this.llSearch = root.findViewById(R.id.ll_search);
        this.tvSearch = root.findViewById(R.id.tv_search);
        this.ivChangeListType = root.findViewById(R.id.iv_change_list_type);
        this.mvShopCart = root.findViewById(R.id.mv_shop_cart);
        this.llFilter = root.findViewById(R.id.ll_filter);
        this.llComplex = root.findViewById(R.id.ll_complex);
        this.tvComplex = root.findViewById(R.id.tv_complex);
        this.ivComplex = root.findViewById(R.id.iv_complex);
        this.llPrice = root.findViewById(R.id.ll_price);
        this.tvPrice = root.findViewById(R.id.tv_price);
        this.ivPrice = root.findViewById(R.id.iv_price);
        this.llAppraisal = root.findViewById(R.id.ll_appraisal);
        this.tvAppraisal = root.findViewById(R.id.tv_appraisal);
        this.llNewProduct = root.findViewById(R.id.ll_new_product);
        this.tvNewProduct = root.findViewById(R.id.tv_new_product);
        this.llFilterMore = root.findViewById(R.id.ll_filter_more);
        this.tvFilter = root.findViewById(R.id.tv_filter);
        this.ivFilter = root.findViewById(R.id.iv_filter);
        // The id carries a product_list suffix that the field name drops, so search for the id
        // when tracing this view in the layout.
        this.rvFilter = root.findViewById(R.id.rv_filter_product_list);
        this.shadow = root.findViewById(R.id.shadow);
        this.viewBg = root.findViewById(R.id.view_bg);
        this.sdvProduct = root.findViewById(R.id.sdv_product);
        this.ivScrollToTop = root.findViewById(R.id.iv_scroll_to_top);
        this.clFilter = root.findViewById(R.id.cl_filter);
        this.flContainerSearchListAcy = root.findViewById(R.id.fl_container_searchListAcy);
        this.ivPriceSort = root.findViewById(R.id.iv_price_sort);
        this.ivSortArrow = root.findViewById(R.id.iv_sort_arrow);
        this.ivTabArrow = root.findViewById(R.id.iv_tab_arrow);
        this.rvTopNav = root.findViewById(R.id.rv_top_nav);
        this.sdvAddCart = root.findViewById(R.id.sdv_add_cart);
        this.searchLayout = root.findViewById(R.id.search_layout);
        this.tvReview = root.findViewById(R.id.tv_review);
        this.vShadow = root.findViewById(R.id.v_shadow);
        this.tvSortTime = root.findViewById(R.id.tv_sort_time);
        this.arrowIcon = root.findViewById(R.id.arrow_icon);
        this.sortText = root.findViewById(R.id.sort_text);
        // The aliases read fields assigned above; Java refuses to read a final field before it is
        // assigned, so these lines cannot move above the lookups.
        this.dlSearchListAcy = drawerLayout;
        this.statusLayout = msv;
        this.recyclerView = rvProduct;
        this.ivListType = ivChangeListType;
        this.messageView = mvShopCart;
        this.tvKeyword = tvSearch;
        this.backToTop = ivScrollToTop;
        this.filterLayout = clFilter;
    }

    public static ProductListBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a DrawerLayout and throws
        // ClassCastException otherwise; with a null parent and attachToRoot false, inflate returns
        // that root itself.
        return new ProductListBinding((DrawerLayout) inflater.inflate(R.layout.activity_product_list, null, false));
    }
}
