/*
 * Refreshes the recommended teams on a product spec screen. A tap spins the icon with the rotate
 * animation and posts a get_team_detail_recommend form to team/ajax_app.php through the spec
 * fragment. The response goes to a ProductSpecCallback built with the fragment and the type from
 * SpecTeamListType. Both the icon and the text are made unclickable after the post, and this class
 * never re-enables them.
 */
package app.home.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;

import java.util.Map;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.productdetail.listener.ProductSpecCallback;
import app.productdetail.listener.ProductSpecQaListener;
import app.productdetail.listener.SpecTeamListType;

public final class RotateRecommendClickListener implements View.OnClickListener {
    public final ProductSpecAdapter productSpecAdapter;
    public final ImageView imageView;
    public final TextView textView;

    public RotateRecommendClickListener(ProductSpecAdapter productSpecAdapter, ImageView imageView, TextView textView) {
        this.productSpecAdapter = productSpecAdapter;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        imageView.startAnimation(AnimationUtils.loadAnimation(productSpecAdapter.context, R.anim.rotate_anim));
        // The adapter's listener must be a ProductSpecQaListener; any other type throws
        // ClassCastException here.
        ProductSpecFrag frag = ((ProductSpecQaListener) productSpecAdapter.listener).frag;
        // Reload the recommended teams; the controls stay disabled until then
        Map<String, String> params = AppUtils.createParams();
        // The action key is added to the base parameters from createParams, and it is what selects
        // the recommendation request.
        params.put("action", "get_team_detail_recommend");
        DeepLinkUtils.postForm("team/ajax_app.php", params, frag,
                new ProductSpecCallback(frag, new SpecTeamListType(frag).getType()));
        // Both controls are disabled so either one can't start a second request while the first is
        // pending.
        imageView.setClickable(false);
        textView.setClickable(false);
    }
}
