/*
 * Fills NorbeZoNearYouActivity's view fields from its inflated layout and forwards taps on the
 * status view, location button, back button and search bar to that activity's handlers. Everything
 * is set up in the constructor; unbind clears the same fields and listeners and throws if called a
 * second time.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds nine views and four click handlers for NorbeZoNearYouActivity. Each lookup's
 * description string names the field or method that the id serves.
 */
public class NorbeZoNearYouActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public NorbeZoNearYouActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View msvView;
    public View ivMyLocationView;
    public View ivBackView;
    public View llSearchView;

    public NorbeZoNearYouActivity_ViewBinding(NorbeZoNearYouActivity target, View source) {
        this.target = target;

        // Each lookup throws with its description string when the id is absent, and castView fails
        // the same way when the view has another type.
        target.tvSearch = castView(findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rv = castView(findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.cb = castView(findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'", Banner.class);
        target.tvNumber = castView(findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.rvShopList = castView(findRequiredView(source, R.id.rv_shop_list, "field 'rvShopList'"), R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
        target.space = castView(findRequiredView(source, R.id.space, "field 'space'"), R.id.space, "field 'space'", Space.class);
        target.llShopList = castView(findRequiredView(source, R.id.ll_shop_list, "field 'llShopList'"), R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
        View view;
        // msv and iv_my_location serve as both a field and a click target, so the found view is
        // cast into the field and also kept for unbinding.
        view = findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view;
        // Debouncing suppresses a second click posted before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
        view = findRequiredView(source, R.id.iv_my_location, "field 'ivMyLocation' and method 'onIvMyLocationClicked'");
        target.ivMyLocation = castView(view, R.id.iv_my_location, "field 'ivMyLocation'", ImageView.class);
        ivMyLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvMyLocationClicked();
            }
        });
        // Back and search are click-only: the view is kept for unbind but never stored in the
        // activity.
        view = findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        view = findRequiredView(source, R.id.ll_search, "method 'onLlSearchClicked'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoNearYouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled first, then each listener is detached, leaving no reference
        // from the views back to the activity.
        target.tvSearch = null;
        target.rv = null;
        target.cb = null;
        target.tvNumber = null;
        target.rvShopList = null;
        target.space = null;
        target.llShopList = null;
        target.msv = null;
        target.ivMyLocation = null;

        msvView.setOnClickListener(null);
        msvView = null;
        ivMyLocationView.setOnClickListener(null);
        ivMyLocationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
