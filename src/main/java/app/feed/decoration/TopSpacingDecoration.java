/*
 * Sets the top gap of user info rows of type 1 from item.count; each row is looked up in items by
 * layout position and other types keep the base offsets.
 */
package app.feed.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.community.item.UserInfoItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import com.lannenix.lannenix.R;

import java.util.List;

public class TopSpacingDecoration extends ColorItemDecoration {

    public List<UserInfoItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        final UserInfoItem item = items.get(position);
        switch (item.viewType){
            case 1:
                int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 5);
                int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);
                // A count of exactly 0 gets a 5dp gap. Any other count, negative values included,
                // gets the divider-height gap instead.
                if(item.count == 0){
                    outRect.top = intPadding;
                } else {
                    outRect.top = dividerHeight;
                }
                break;
        }
    }
}
