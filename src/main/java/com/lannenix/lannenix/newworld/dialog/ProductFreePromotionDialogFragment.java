/*
 * Shows a product's free promotions as a list in a bottom sheet whose height is 60 percent of the
 * screen height. onCreate reads the list from the promotionList argument. onActivityCreated sizes
 * the window, sets a fixed title and builds the list. It passes the list to a
 * ProductFreePromotionDialogAdapter and registers this fragment as its callback.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.survey.decor.LinearItemDecoration;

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
import com.lannenix.lannenix.newworld.adapter.ProductFreePromotionDialogAdapter;

import java.util.List;

public class ProductFreePromotionDialogFragment extends BaseDialogFragment implements ProductFreePromotionDialogAdapter.FreePromotionCallback {
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.rv)
  public RecyclerView rv;

  /**
   * Null when there are no arguments or no promotionList entry, and it is passed to the adapter
   * unchanged.
   */
  public List<Team.DataEntity.PromotionsEntity> promotionList;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    getResources();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
      // Truncated fraction of the screen height. A 2000-pixel-tall screen gives 1200 pixels.
      attributes.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.6f);
      window.setAttributes(attributes);
    }

    tvTitle.setText(R.string.product_free_promotion);
    rv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_base));
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    // The decoration is built from a 10 dp size alone. No color or insets are set here.
    rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(getContext(), 10)));

    ProductFreePromotionDialogAdapter adapter = new ProductFreePromotionDialogAdapter();
    adapter.items = promotionList;
    // The adapter keeps a reference to this fragment as its FreePromotionCallback while the list
    // is shown.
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
