/*
 * Toggles the sort popup on the product list. When the popup is showing, a click only dismisses
 * it. Otherwise a new popup is built each time, filled from the sort options in the filter data,
 * given reset and select callbacks, and dropped below the filter bar. The shade view then fades
 * in, any open filter popup is closed, and the sort arrow is set to show whether the current order
 * is one of the sort options. If the binding or the filter data has not been set yet, the Kotlin
 * intrinsics throw an uninitialized property exception.
 */
package app.ui.listener3;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.cart.popup.SortPopup;
import ui.binding.ProductListBinding;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.FilterIdName;
import com.lannenix.lannenix.bean.FilterListBean;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ProductFilterClickListener implements View.OnClickListener {

    public final ProductListActivity activity;

    public ProductFilterClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductListActivity productListActivity = this.activity;
        Intrinsics.checkNotNullParameter(productListActivity, "this$0");
        PopupWindow popupWindow = productListActivity.sortPopup;
        Boolean bool = null;
        // A null popup gives null here, which does not equal TRUE, so the first click falls
        // through to create the popup.
        Boolean valueOf = popupWindow == null ? null : Boolean.valueOf(popupWindow.isShowing());
        Boolean bool2 = Boolean.TRUE;
        // A click while the popup is showing only closes it.
        if (Intrinsics.areEqual(valueOf, bool2)) {
            PopupWindow popupWindow2 = productListActivity.sortPopup;
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
                return;
            }
            return;
        }
        // The binding is needed before the popup is built, because the popup is anchored to the
        // filter bar.
        ProductListBinding productListBinding = productListActivity.binding;
        if (productListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = productListBinding.llFilter;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llFilter");
        PopupWindow popupWindow3 = productListActivity.sortPopup;
        if (Intrinsics.areEqual(popupWindow3 == null ? bool : Boolean.valueOf(popupWindow3.isShowing()), bool2)) {
            SortPopup sortPopup = productListActivity.sortPopup;
            if (sortPopup != null) {
                FilterListBean filterListBean = productListActivity.filterListBean;
                if (filterListBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterListBean");
                    throw null;
                }
                List<FilterIdName> sort_nav = filterListBean.getSort_nav();
                Intrinsics.checkNotNullExpressionValue(sort_nav, "filterListBean.sort_nav");
                Intrinsics.checkNotNullParameter(sort_nav, "data");
                sortPopup.filters.clear();
                sortPopup.filters.addAll(sort_nav);
                sortPopup.adapter.setList(sortPopup.filters);
                return;
            }
            return;
        }
        // A fresh popup replaces any earlier one, so the previous instance and its callbacks are
        // no longer referenced by the activity.
        SortPopup sortPopup2 = new SortPopup(productListActivity, -2);
        productListActivity.sortPopup = sortPopup2;
        FilterListBean filterListBean2 = productListActivity.filterListBean;
        if (filterListBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterListBean");
            throw null;
        }
        List<FilterIdName> sort_nav2 = filterListBean2.getSort_nav();
        Intrinsics.checkNotNullExpressionValue(sort_nav2, "filterListBean.sort_nav");
        Intrinsics.checkNotNullParameter(sort_nav2, "data");
        sortPopup2.filters.clear();
        sortPopup2.filters.addAll(sort_nav2);
        sortPopup2.adapter.setList(sortPopup2.filters);
        SortPopup sortPopup3 = productListActivity.sortPopup;
        if (sortPopup3 != null) {
            // This callback runs when the popup's reset is used.
            ResetSortFilterAction onDismissAction = new ResetSortFilterAction(productListActivity);
            Intrinsics.checkNotNullParameter(onDismissAction, "onDismiss");
            sortPopup3.onReset = onDismissAction;
        }
        SortPopup sortPopup4 = productListActivity.sortPopup;
        if (sortPopup4 != null) {
            // The sort selection callback lets the activity react to a chosen option.
            SortItemSelectAction onSortItemAction = new SortItemSelectAction(productListActivity);
            Intrinsics.checkNotNullParameter(onSortItemAction, "onClick");
            sortPopup4.onSortSelected = onSortItemAction;
        }
        PopupWindow popupWindow4 = productListActivity.sortPopup;
        if (popupWindow4 != null) {
            // The popup drops below the filter bar that was captured earlier.
            popupWindow4.showAsDropDown(linearLayout);
        }
        ProductListBinding productListBinding2 = productListActivity.binding;
        if (productListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The shade is made visible before its alpha animation starts, so the fade from 0 to 1 can
        // be seen.
        productListBinding2.vShadow.setVisibility(View.VISIBLE);
        // Only one popup stays open at a time: opening sort closes the filter popup.
        PopupWindow popupWindow5 = productListActivity.filterPopup;
        if (Intrinsics.areEqual(popupWindow5 == null ? bool : Boolean.valueOf(popupWindow5.isShowing()), bool2)) {
            PopupWindow popupWindow6 = productListActivity.filterPopup;
            if (popupWindow6 != null) {
                popupWindow6.dismiss();
            }
        }
        ProductListBinding productListBinding3 = productListActivity.binding;
        if (productListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = productListBinding3.vShadow;
        float[] fArr = new float[2];
        fArr[0] = 0.0f;
        fArr[1] = 1.0f;
        // The fade runs for 150 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view2, "alpha", fArr);
        alpha.setDuration(150);
        alpha.start();
        FilterListBean filterListBean3 = productListActivity.filterListBean;
        if (filterListBean3 != null) {
            // the arrow is highlighted when the current order is one of the sort options
            Iterator<FilterIdName> it = filterListBean3.getSort_nav().iterator();
            // Each non-matching option sets the gray arrow, and the first match sets the main
            // arrow and returns. The end result is the main arrow if any option matches orderBy
            // and the gray arrow otherwise; with no options, the arrow is left as it was.
            while (it.hasNext()) {
                IdName next = it.next();
                if (Intrinsics.areEqual(productListActivity.orderBy, next.getId())) {
                    ProductListBinding productListBinding4 = productListActivity.binding;
                    if (productListBinding4 != null) {
                        productListBinding4.ivSortArrow.setImageResource(R.drawable.ic_arrow_up_main);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ProductListBinding productListBinding5 = productListActivity.binding;
                    if (productListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    productListBinding5.ivSortArrow.setImageResource(R.drawable.ic_arrow_up_gray);
                }
            }
            return;
        }
        // Without filter data, the exception is thrown after the popup is already showing.
        Intrinsics.throwUninitializedPropertyAccessException("filterListBean");
        throw null;
    }
}
