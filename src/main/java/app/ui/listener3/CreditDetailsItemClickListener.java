package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.bean.MyCredit;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CreditDetailsItemClickListener implements OnItemChildClickListener {
    public final CreditDetailsActivity activity;

    public CreditDetailsItemClickListener(CreditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CreditDetailsActivity activity = this.activity;
        // position indexes the adapter data directly, so it must lie inside that list's bounds.
        MyCredit.CreditDetail detail = (MyCredit.CreditDetail) activity.adapter.getData().get(position);
        // use an in-app link target when there is one, otherwise open the url in the web view
        Intent intent = DeepLinkUtils.resolveIntent(activity, detail.getGoto_url());
        if (intent == null) {
            intent = new Intent(activity, CommonWebViewAcy.class);
            // The web view gets the same url under the "url" extra.
            intent.putExtra("url", detail.getGoto_url());
        }
        activity.startActivity(intent);
    }
}
