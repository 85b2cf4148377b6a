/*
 * Click handler on a cart row's quantity that opens a number picker offering 1 up to the item's
 * limit. It first writes the clicked position and current quantity into CartFrag. It then either
 * builds the OptionsPickerView once and stores it in cartFrag.dataLoader, or refills and reshows
 * the stored one. CartFragCallback and NumSelectDialogBinder are both bound to that same CartFrag,
 * whose selectedPosition, counter and tipList this click sets.
 */
package app.home.adapter;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.view.BasePickerView;

import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartFragCallback;
import app.ui.listener.CartTabListener;
import app.ui.listener.NumSelectDialogBinder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.fragment.CartFrag;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the quantity picker for the clicked cart item, building the picker on first use.
 */
public final class CartQuantityClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final ViewHolder holder;

    public CartQuantityClickListener(CartAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartAdapter adapter = owner;
        ViewHolder viewHolder = holder;
        Objects.requireNonNull(adapter);
        if (adapter.getItem(viewHolder.getAdapterPosition()) != null) {
            int p = viewHolder.getAdapterPosition();
            // A negative position (RecyclerView.NO_POSITION is -1) ends the click here, before
            // rvItems is indexed.
            if (p >= 0) {
                CartTabListener cartTabListener = (CartTabListener) adapter.callback;
                CartFrag cartFrag = cartTabListener.fragment;
                cartFrag.selectedPosition = p;
                // Quantity and limit come from CartFrag.rvItems indexed by adapter position, so
                // that list must line up with the adapter's items.
                CartItem.CartTeamEntity cartTeam = cartFrag.rvItems.get(p).getCartTeam();
                int quantity = cartTeam.getQuantity();
                int limitNum = cartTeam.getLimitNum();
                cartFrag.counter = quantity;
                BasePickerView picker = cartFrag.dataLoader;
                int i = 0;
                if (picker == null) {
                    cartFrag.tipList = new ArrayList<>();
                    int selected = 0;
                    // The options are the strings "1" to limitNum, so index s-1 holds quantity s.
                    // For example, quantity 3 with limit 5 gives "1".."5" and selected index 2. A
                    // quantity above the limit, or a limit of 0, leaves the selection at index 0.
                    for (int s = 1; s <= limitNum; s++) {
                        cartFrag.tipList.add("" + s);
                        if (quantity == s) {
                            selected = s - 1;
                        }
                    }
                    Activity activity = cartFrag.activity;
                    // These builder settings apply only to the first picker; later clicks reuse it
                    // and change only its options and selection.
                    OptionsPickerView.Builder builder = new OptionsPickerView.Builder(activity, new CartFragCallback(cartFrag));
                    NumSelectDialogBinder numSelectDialogBinder = new NumSelectDialogBinder(cartFrag);
                    builder.setSelectOptions(selected);
                    builder.setLayoutRes(R.layout.cl_num_select, numSelectDialogBinder);
                    builder.setContentTextSize(22);
                    builder.setOutSideCancelable(false);
                    builder.setTextColorCenter(androidx.core.content.ContextCompat.getColor(activity, R.color.text_main));
                    builder.isDialog(true);
                    OptionsPickerView<String> loader = new OptionsPickerView<>(builder);
                    // Storing the picker before showing it sends the next click to the reuse
                    // branch instead of building a second picker.
                    cartFrag.dataLoader = loader;
                    loader.setPicker(cartFrag.tipList);
                    loader.show();
                } else if (!picker.isShowing()) {
                    // The tipList kept from the first build is cleared and refilled for this
                    // item's limit, then handed to setPicker again.
                    cartFrag.tipList.clear();
                    for (int s2 = 1; s2 <= limitNum; s2++) {
                        cartFrag.tipList.add("" + s2);
                        if (quantity == s2) {
                            i = s2 - 1;
                        }
                    }
                    OptionsPickerView picker2 = cartFrag.dataLoader;
                    picker2.setSelectOptions(i);
                    picker2.setPicker(cartFrag.tipList);
                    picker2.show();
                }
            }
        }
    }
}
