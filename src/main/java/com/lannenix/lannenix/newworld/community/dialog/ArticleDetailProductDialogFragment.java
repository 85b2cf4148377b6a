/*
 * Shows a bottom sheet listing the products attached to an article, titled with their count. The
 * list comes from the "productList" argument and goes to RelatedProductAdapter unchanged; the
 * adapter's selectable flag is set only for articles of type 1. Tapping a product opens its
 * community detail screen by id and closes the sheet.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.article.adapter.RelatedProductAdapter;
import app.survey.decor.LinearItemDecoration;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;
import com.lannenix.lannenix.newworld.community.adapter.holder.RelatedProductViewHolder;

import java.util.List;

public class ArticleDetailProductDialogFragment extends BaseDialogFragment
    implements RelatedProductViewHolder.RelatedProductClickListener {

  public Article article;
  /**
   * Required, because its size feeds the title, so a missing argument fails in onActivityCreated.
   */
  public List<Team.DataEntity> products;

  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.rv)
  public RecyclerView rv;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_article_detail_product;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      article = args.getParcelable("article");
      products = args.getParcelableArrayList("productList");
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      // Integer division runs first: a 1920 px screen gives 1920 / 6 * 5 = 1600, and 1925 px also
      // gives 1600 because 1925 / 6 truncates to 320.
      params.height = AppUtils.getScreenHeight(getContext()) / 6 * 5;
      params.gravity = Gravity.BOTTOM;
      window.setAttributes(params);
      window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
    }

    // The count is formatted into the string resource, e.g. 3 products fill its placeholder with
    // 3.
    tvTitle.setText(String.format(getString(R.string.article_product_count), products.size()));

    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    LinearItemDecoration decor =
        new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
    decor.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
    // Both ends of each divider are inset by 10 dp in pixels, e.g. 30 px at a density of 3.
    decor.endInset = decor.startInset = (int) AppUtils.dpToPx(getContext(), 10.0F);
    rv.addItemDecoration(decor);
    RelatedProductAdapter adapter = new RelatedProductAdapter();
    adapter.selectable = article.getType() == 1;
    adapter.listener = this;
    adapter.items = products;
    rv.setAdapter(adapter);
  }

  @OnClick(R.id.iv_close)
  public void onIvCloseClicked() {
    dismiss();
  }

  @Override
  public void onProductClick(RelatedProductViewHolder holder, Team.DataEntity product) {
    startActivity(
        CommunityProductDetailActivity.createIntent(getContext(), product.getId() + "", ""));
    dismiss();
  }
}
