/*
 * Opens ReleaseActivity for the product chosen in MyArticleFragment, passing that product's cart
 * id.
 */
package app.community.listener;

import android.view.View;

import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;

public final class ReleaseClickListener implements View.OnClickListener {
    public final MyArticleFragment fragment;

    public ReleaseClickListener(MyArticleFragment myArticleFragment) {
        this.fragment = myArticleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyArticleFragment myArticleFragment = this.fragment;
        // Nothing happens until a product is selected. Selection through TeamItemSelectListener
        // leaves at most one entry, so element 0 is the current choice.
        if (myArticleFragment.guideProducts.size() != 0) {
            myArticleFragment.startActivity(ReleaseActivity.createIntentWithOrderId(myArticleFragment.getContext(), myArticleFragment.guideProducts.get(0).getCart_id()));
        }
    }
}
