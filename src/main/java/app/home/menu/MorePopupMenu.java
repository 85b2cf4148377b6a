/*
 * Builds a focusable popup whose content is a white, rounded card that holds a vertical list of
 * four fixed labels: home page, search, my account and my order. The popup registers itself as the
 * adapter's row callback. The window is 130 dp wide and wraps its content height.
 */
package app.home.menu;

import app.display.AppUtils;
import app.survey.decor.LinearItemDecoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.adapter.ProductDetailMoreAdapter;

import java.util.ArrayList;

public class MorePopupMenu extends PopupWindow implements ProductDetailMoreAdapter.ViewHolder.DetailMoreCallback {

    public interface MenuCallback {
    }

    public MenuCallback listener;

    public MorePopupMenu(Context context) {
        super(context);

        // A focusable popup takes input focus, so the back key dismisses it instead of reaching
        // the activity underneath.
        setFocusable(true);

        CardView cardView = new CardView(context);
        cardView.setCardBackgroundColor(Color.WHITE);
        cardView.setCardElevation(3f);
        cardView.setRadius(AppUtils.dpToPx(context, 5));
        // Compat padding reserves room inside the card for its 3-unit elevation shadow, so the
        // shadow is not clipped.
        cardView.setUseCompatPadding(true);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The divider thickness comes from a dimension resource and is inset 10 dp at each end, so
        // lines do not touch the card edges.
        LinearItemDecoration decoration = new LinearItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.bg_base));
        decoration.startInset = (int) AppUtils.dpToPx(context, 10);
        decoration.endInset = (int) AppUtils.dpToPx(context, 10);
        recyclerView.addItemDecoration(decoration);
        ProductDetailMoreAdapter adapter = new ProductDetailMoreAdapter();
        adapter.callback = this;

        ArrayList<String> items = new ArrayList<>();
        items.add(context.getString(R.string.homepage));
        items.add(context.getString(R.string.search));
        items.add(context.getString(R.string.my_account));
        items.add(context.getString(R.string.my_order));
        adapter.items = items;
        recyclerView.setAdapter(adapter);

        cardView.addView(recyclerView);

        setContentView(cardView);
        setWidth((int) AppUtils.dpToPx(context, 130));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is transparent, so the card's rounded corners and shadow are the only
        // visible frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
