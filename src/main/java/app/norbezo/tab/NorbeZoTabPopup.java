/*
 * Builds a focusable popup window that shows a white rounded card holding a vertical list of two
 * entries, the my-order and my-coupon tab labels. The popup registers itself as the list adapter's
 * listener. It also exposes a tabSelectListener field whose interface declares no methods.
 */
package app.norbezo.tab;

import app.display.AppUtils;
import app.survey.decor.LinearItemDecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoTabMyAdapter;

import java.util.ArrayList;

public class NorbeZoTabPopup extends PopupWindow implements NorbeZoTabMyAdapter.ViewHolder.TabMyCallback {

    public interface TabSelectListener {
    }

    public TabSelectListener tabSelectListener;

    public NorbeZoTabPopup(Context context) {
        super(context);
        // Being focusable lets the popup take key and touch focus away from the window beneath it.
        setFocusable(true);

        CardView cardView = new CardView(context);
        cardView.setCardBackgroundColor(Color.WHITE);
        // setCardElevation takes pixels, so the elevation is a raw 3 px, while the radius is
        // converted from 4 dp.
        cardView.setCardElevation(3);
        cardView.setRadius(AppUtils.dpToPx(context, 4));
        // Compat padding reserves space inside the card for its shadow so the shadow is not
        // clipped.
        cardView.setUseCompatPadding(true);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Resources resources = context.getResources();

        LinearItemDecoration itemDecoration = new LinearItemDecoration(resources.getDimensionPixelSize(R.dimen.divider));
        itemDecoration.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.bg_base));
        // Both ends of each divider are inset by 5 dp, so the lines stop short of the card edges;
        // the thickness comes from the divider dimension.
        itemDecoration.endInset = itemDecoration.startInset = (int) AppUtils.dpToPx(context, 5);
        recyclerView.addItemDecoration(itemDecoration);

        NorbeZoTabMyAdapter adapter = new NorbeZoTabMyAdapter();
        // The popup itself receives the adapter's item callbacks.
        adapter.listener = this;
        ArrayList<String> items = new ArrayList<>();
        items.add(context.getString(R.string.beauty_deal_tab_my_order));
        items.add(context.getString(R.string.beauty_deal_tab_my_coupon));
        adapter.items = items;
        recyclerView.setAdapter(adapter);

        cardView.addView(recyclerView);

        setContentView(cardView);
        // Width is fixed at 110 dp and height wraps the two rows.
        setWidth((int) AppUtils.dpToPx(context, 110));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background lets only the card show, and giving a PopupWindow a background
        // lets a touch outside it dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
