/*
 * Shows an order's discount tips as a list in a bottom sheet whose height is 45 percent of the
 * screen height. onCreate takes the list from the discountList argument. onActivityCreated sizes
 * the window, sets up a vertical list with inset dividers, and hands the list to an
 * OrderDiscountInfoAdapter.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.base.BaseListAdapter;
import app.survey.decor.LinearItemDecoration;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.newworld.adapter.OrderDiscountInfoAdapter;

import java.util.List;

public class OrderDiscountInfoDialogFragment extends BaseDialogFragment {
  @BindView(R.id.rv)
  public RecyclerView rv;
  
  /**
   * Null when there are no arguments or no discountList entry, and it is given to the adapter
   * unchanged.
   */
  public List<OrderConfirm.DataEntity.DiscountTip> discountList;
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
      // The height is a fixed fraction of the screen height, truncated, whatever the list length.
      // A 2000-pixel-tall screen gives 900 pixels.
      attributes.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.45f);
      window.setAttributes(attributes);
  
      window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
    }
  
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    
    // Divider thickness comes from a dimension resource and its color from a color resource, so
    // both follow the app's theme values.
    LinearItemDecoration decoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
    decoration.setColor(ContextCompat.getColor(getContext(), R.color.divider));
    // With a 10 dp inset at each end, the divider stops short of both edges of the list.
    decoration.startInset = (int) AppUtils.dpToPx(getContext(), 10);
    decoration.endInset = (int) AppUtils.dpToPx(getContext(), 10);
    rv.addItemDecoration(decoration);
    
    BaseListAdapter adapter = new OrderDiscountInfoAdapter();
    // The adapter gets the same list reference, not a copy.
    adapter.items = discountList;
    rv.setAdapter(adapter);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    Bundle args = getArguments();
    if (args != null) {
      discountList = args.getParcelableArrayList("discountList");
    }
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.dialog_discount_info;
  }
}
