/*
 * Shows a product's promotions as a list in a bottom sheet whose height is 60 percent of the
 * screen height. onCreate reads the list from the promotionList argument. onActivityCreated sizes
 * the window, sets the title and adds inset dividers. It then gives the list to a
 * ProductPromotionDialogAdapter with this fragment as its PromotionCallback.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.survey.decor.LinearItemDecoration;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.adapter.ProductPromotionDialogAdapter;

import java.util.List;

public class ProductPromotionDialogFragment extends BaseDialogFragment implements ProductPromotionDialogAdapter.ViewHolder.PromotionCallback {
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.rv)
  public RecyclerView rv;
  
  /**
   * Null when there are no arguments or no promotionList entry, and it is handed to the adapter
   * unchanged.
   */
  public List<Team.DataEntity.PromotionsEntity> promotionList;
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    Resources res = getResources();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
      // Truncated fraction of the screen height. A 2000-pixel-tall screen gives 1200 pixels.
      attributes.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.6f);
      window.setAttributes(attributes);
    }
  
    tvTitle.setText(R.string.product_promotion);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
  
    // Divider thickness comes from a dimension resource and is painted in the background color,
    // with 10 dp insets at both ends.
    LinearItemDecoration decoration = new LinearItemDecoration(res.getDimensionPixelSize(R.dimen.divider));
    decoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
    decoration.startInset = (int) AppUtils.dpToPx(getContext(), 10);
    decoration.endInset = (int) AppUtils.dpToPx(getContext(), 10);
    rv.addItemDecoration(decoration);
  
    ProductPromotionDialogAdapter adapter = new ProductPromotionDialogAdapter();
    adapter.items = promotionList;
    // The adapter keeps a reference to this fragment as its callback while the list is shown.
    adapter.callback = this;
    rv.setAdapter(adapter);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    Bundle args = getArguments();
    if (args != null) {
      promotionList = args.getParcelableArrayList("promotionList");
    }
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.dialog_product_promotion;
  }
  
}
