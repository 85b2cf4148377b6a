package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides viewMask and turns the sort arrow back to its down icon when the sort popup closes.
 */
public final class SortPopupDismissListener implements Function0<Unit> {
    public final NorbeZoBrandListActivity activity;

    public SortPopupDismissListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.binding.viewMask.setVisibility(View.GONE);
        activity.binding.ivSortArrow.setImageResource(R.drawable.ic_brand_list_down);
        return Unit.INSTANCE;
    }
}
