/*
 * Shows a centred dialog where the user ticks products from the "productList" argument and then
 * hands the ticked ones back to the host that opened it. Selection lives on each product's own
 * selected flag, and the adapter works on the same list object, so the flags it changes are the
 * ones read here. On the add button the dialog closes, collects flagged products in order, and
 * delivers them to the parent fragment if it implements ProductSelectionListener, otherwise to the
 * activity if it does.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.survey.decor.LinearItemDecoration;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseProductDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReleaseProductDialogFragment extends BaseDialogFragment
    implements ReleaseProductDialogAdapter.ViewHolder.SelectionListener {

  /**
   * Required: the adapter and onTvAddClicked both iterate it.
   */
  public List<Team.DataEntity> products;

  @BindView(R.id.rv)
  public RecyclerView rv;

  @BindView(R.id.tv_add)
  public TextView tvAdd;
  public ReleaseProductDialogAdapter adapter;
  public int selectedCount = 0;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_release_product;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      products = args.getParcelableArrayList("productList");
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      // Width is the screen width minus 70 dp, e.g. 1080 - 210 = 870 px at a density of 3, with
      // any fraction dropped by the cast.
      params.width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 70));
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(params);
    }
    rv.setLayoutManager(
        new LinearLayoutManager(getContext()) {
          @Override
          public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
            // Caps the list at two thirds of screen height with AT_MOST, so short lists still wrap
            // their content and long ones scroll; a 1920 px screen gives a ceiling of 1280 px.
            int height = AppUtils.getScreenHeight(ReleaseProductDialogFragment.this.getContext()) / 3 * 2;
            super.setMeasuredDimension(
                childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
          }
        });
    rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(getContext(), 15)));
    adapter = new ReleaseProductDialogAdapter();
    adapter.listener = this;
    adapter.items = products;
    rv.setAdapter(adapter);
  }

  @OnClick(R.id.tv_add)
  public void onTvAddClicked() {
    // dismiss commits its removal asynchronously, so getParentFragment and getActivity below still
    // return the hosts.
    dismiss();
    ArrayList<Team.DataEntity> selectedProducts = new ArrayList<>();
    // Keeps the list's order; with nothing ticked an empty list is still delivered.
    for (Team.DataEntity product : products) {
      if (product.isSelected()) {
        selectedProducts.add(product);
      }
    }

    // The parent fragment takes precedence over the activity; if neither implements the interface
    // the selection is dropped without notice.
    Fragment parent = getParentFragment();
    if (parent instanceof ProductSelectionListener) {
      ((ProductSelectionListener) parent).onProductsSelected(this, selectedProducts);
      return;
    }

    FragmentActivity activity = getActivity();
    if (activity instanceof ProductSelectionListener) {
      ((ProductSelectionListener) activity).onProductsSelected(this, selectedProducts);
      return;
    }
  }

  /**
   * Implemented by whichever host opened the dialog, to receive the chosen products.
   */
  public interface ProductSelectionListener {
    void onProductsSelected(
        @NonNull ReleaseProductDialogFragment dialog, List<Team.DataEntity> products);
  }
}
