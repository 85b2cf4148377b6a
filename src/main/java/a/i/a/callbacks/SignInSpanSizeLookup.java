package a.i.a.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.activity.SignInAcy;

/**
 * 签到
 */
public class SignInSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SignInAcy activity;

    public SignInSpanSizeLookup(SignInAcy activity) {
        this.activity = activity;
    }

    /**
     * Returning 2 fills a row only when the grid has 2 spans; positions outside items always get
     * the full row.
     */
    @Override
    public int getSpanSize(int position) {
        // items of type 2 take one column, all others span the full row
        if ((position > -1 && position < activity.items.size()) &&
                activity.items.get(position).getItemType() == 2) {
            return 1;
        } else {
            return 2;
        }
    }
}
