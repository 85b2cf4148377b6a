/*
 * Item-click handler for PopularityPopup: it refreshes the adapter, passes the tapped position to
 * onItemSelected, and then dismisses the popup.
 */
package app.cart.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CityItemClickListener implements OnItemClickListener {

    public final PopularityPopup owner;

    public CityItemClickListener(PopularityPopup popularityPopup) {
        this.owner = popularityPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PopularityPopup popularityPopup = this.owner;
        Intrinsics.checkNotNullParameter(popularityPopup, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        popularityPopup.adapter.notifyDataSetChanged();
        // The popup stores no selection here; only the callback receives the position, and it runs
        // while the popup is still open.
        popularityPopup.onItemSelected.invoke(position);
        popularityPopup.dismiss();
    }
}
