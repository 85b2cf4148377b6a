/*
 * Fills the four view fields of a BrandDetailHomeFrag from its inflated layout and clears them
 * again on unbind. The fragment binds through this on each onCreateView pass, and unbind may run
 * only once per binding.
 */
package com.lannenix.lannenix.fragment.brandDetail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.BrandIntroduceLayout;
import com.lannenix.lannenix.view.LoadStatusView;

public class BrandDetailHomeFrag_ViewBinding implements Unbinder {
    public BrandDetailHomeFrag target;

    public BrandDetailHomeFrag_ViewBinding(BrandDetailHomeFrag target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the message.
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_brandDetailHomeFrag, "field 'lsv'"), R.id.lsv_brandDetailHomeFrag, "field 'lsv'", LoadStatusView.class);
        target.fl_webViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_webViewContainer_brandDetailHomeFrag, "field 'fl_webViewContainer'"), R.id.fl_webViewContainer_brandDetailHomeFrag, "field 'fl_webViewContainer'", FrameLayout.class);
        target.btl = Utils.castView(Utils.findRequiredView(source, R.id.btl_brandDetailHomeFrag, "field 'btl'"), R.id.btl_brandDetailHomeFrag, "field 'btl'", BrandIntroduceLayout.class);
        target.nsv = Utils.castView(Utils.findRequiredView(source, R.id.nsv_brandDetailHomeFrag, "field 'nsv'"), R.id.nsv_brandDetailHomeFrag, "field 'nsv'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        BrandDetailHomeFrag target = this.target;
        // Nulling target first makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound fields are cleared; the WebView the fragment created itself is not
        // touched here.
        target.lsv = null;
        target.fl_webViewContainer = null;
        target.btl = null;
        target.nsv = null;
    }
}
