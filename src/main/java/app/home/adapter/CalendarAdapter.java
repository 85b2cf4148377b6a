/*
 * Renders the cells of the sign-in month grid, where each CalendarItem's integer type picks both
 * its layout and how it is bound. The anonymous MultiItemTypeSupport maps types 0 and 1 to the
 * title layout, 2 to 4 to the day layout, 5 to the gift layout, and any other value to the
 * invalid-item layout. convert then fills the inflated view. SignInAdapter sets the types: 0
 * weekday header, 1 blank lead-in cell, 2 earlier unsigned day, 3 signed day, 4 unsigned day from
 * today on, 5 a day with sign-data type 1.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.CalendarItem;

import java.util.List;

import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

public class CalendarAdapter extends MultiItemCommonAdapter<CalendarItem> {
    public CalendarAdapter(Context context, List<CalendarItem> items) {
        super(context, items, new MultiItemTypeSupport<CalendarItem>() {
            @Override
            public int getItemLayoutId(int viewType) {
                // Header and blank cells share one layout so they line up in the grid; type 1
                // differs only in having its text hidden in convert.
                switch (viewType) {
                    case 0:
                    case 1:
                        return R.layout.item_title_calendar;
                    case 2:
                    case 3:
                    case 4:
                        return R.layout.item_day_calendar;
                    case 5:
                        return R.layout.item_gift_calendar;
                }

                return R.layout.item_rv_invalid_layout;
            }

            @Override
            public int getViewType(int position, CalendarItem item) {
                return item.getItemType();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, CalendarItem calendarItem) {
        // Type 5 has no case, so gift cells keep the layout exactly as inflated, and unknown types
        // bind nothing.
        int itemType = calendarItem.getItemType();
        switch (itemType) {
            case 0:
                TextView titleTv = holder.getView(R.id.tv_titleCalendarItem);
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(calendarItem.getTitleText());
                break;
            case 1:
                TextView emptyTv = holder.getView(R.id.tv_titleCalendarItem);
                emptyTv.setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
            case 4:
                TextView dayTv = holder.getView(R.id.tv_day_dayCalendarItem);
                ImageView signInTag = holder.getView(R.id.iv_signInTag_dayCalendarItem);
                // Day views are recycled across types 2 to 4, so color, selection and the sign-in
                // tag are reset first; without this, a signed cell reused for a future day would
                // keep its tag and selected state.
                dayTv.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_main));
                dayTv.setSelected(false);
                signInTag.setVisibility(View.GONE);
                // Type 2 replaces the default text color with a fixed color literal, type 3 shows
                // the tag and selects the text, and type 4 keeps the reset defaults.
                if (itemType == 2) {
                    dayTv.setTextColor(0x55FB4D72);
                } else if (itemType == 3) {
                    signInTag.setVisibility(View.VISIBLE);
                    dayTv.setSelected(true);
                }
                dayTv.setText(calendarItem.getTitleText());
                break;
        }
    }
}
