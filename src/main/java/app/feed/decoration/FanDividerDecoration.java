/*
 * Reserves a divider-height gap above each fan row (type 1) that is not the first user in its
 * list; the class has no drawing code of its own.
 */
package app.feed.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.community.item.FanItem;
import app.ui.base.ColorItemDecoration;

import com.lannenix.lannenix.R;

import java.util.List;

public class FanDividerDecoration extends ColorItemDecoration {

    public List<FanItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        FanItem item = items.get(position);
        switch (item.viewType){
            case 1:
                // item.index picks the list the user is looked up in: 0 for getNew_fans and 1 for
                // getList. Any other value leaves index at -1, so the row gets no gap.
                int index = -1;
                switch (item.index){
                    case 0:
                        index = item.fan.getNew_fans().indexOf(item.user);
                        break;
                    case 1:
                        index = item.fan.getList().indexOf(item.user);
                        break;
                }
                if(index > 0){
                    outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.divider);
                }
                break;
        }
    }
}
