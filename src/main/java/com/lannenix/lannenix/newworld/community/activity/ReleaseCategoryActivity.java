/*
 * Lists the products of one category so the user can pick one to attach to a release, with paging
 * and an optional brand filter. Every fetch goes through loadProducts with a mode (0 first load, 1
 * next page, 2 brand switch). A successful response goes to applyDataState and a failed one to
 * applyLoadState, and both use the same mode to close the matching loading indicator. The fields
 * page, products, brandId and brands are written only by applyDataState and read by the next
 * request. A chosen product is posted on EventBus and the screen closes.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.base.ColorItemDecoration;
import app.article.adapter.RelatedProductAdapter;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.ReleaseSearchProductBean;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseAddProductEvent;
import com.lannenix.lannenix.newworld.community.adapter.holder.RelatedProductViewHolder;
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseBrandWindow;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

/**
 * 发布 - 选择商品
 */
public class ReleaseCategoryActivity extends BaseActivity implements ReleaseBrandWindow.OnBrandSelectedListener,
    OnLoadMoreListener, RelatedProductViewHolder.RelatedProductClickListener, PopupWindow.OnDismissListener {

  /**
   * The first-load mode of loadProducts, used by onCreate and by the retry tap.
   */
  private static final int DEFAULT_MODE = 0;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.ll_brand)
  public LinearLayout llBrand;
  @BindView(R.id.tv_brand)
  public TextView tvBrand;
  @BindView(R.id.iv_brand)
  public ImageView ivBrand;
  @BindView(R.id.v_divider)
  public View vDivider;
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.srl)
  public SmartRefreshLayout srl;
  @BindView(R.id.msv)
  public MultipleStatusView msv;
  @BindView(R.id.v_shadow)
  public View vShadow;
  /**
   * Read once from the intent and sent as cate_id on every request.
   */
  public String cateId;
  public RelatedProductAdapter adapter;
  /**
   * Last page that was shown; onLoadMore asks for page + 1, and the value moves only when a
   * response is applied.
   */
  public int page;
  /**
   * The same list instance as adapter.items after a first load or brand switch, so a load-more
   * addAll shows up in the adapter.
   */
  public List<Team.DataEntity> products;
  /**
   * Products the caller already added; sent as added_ids and its size limits how many can be
   * chosen. It may be null if the extra is absent.
   */
  public List<Team.DataEntity> productList;
  /**
   * Brand the server marked as selected in the last applied response; a brand switch to this same
   * id is skipped.
   */
  public String brandId;
  public List<CategoryNav.BrandEntity> brands;
  /**
   * Created on the first brand-bar click and reused after that.
   */
  public ReleaseBrandWindow brandWindow;

  /**
   * The cast is required by putParcelableArrayListExtra; passing a List that is not an ArrayList
   * throws ClassCastException here.
   */
  public static Intent newIntent(Context context, String cateId, List<Team.DataEntity> productList) {
    return new Intent(context, ReleaseCategoryActivity.class).putExtra("cateId", cateId)
        .putParcelableArrayListExtra("productList", (ArrayList) productList);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    cateId = intent.getStringExtra("cateId");
    productList = intent.getParcelableArrayListExtra("productList");
    rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    Resources resources = getResources();
    ColorItemDecoration decoration =
        new LinearItemDecoration(resources.getDimensionPixelSize(R.dimen.divider));
    decoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
    rv.addItemDecoration(decoration);
    adapter = new RelatedProductAdapter();
    adapter.selectable = true;
    adapter.listener = this;
    rv.setAdapter(adapter);
    srl.setOnLoadMoreListener(this);
    // Page 1 with no brand, so brand_id is left out and the server picks the selected brand.
    loadProducts(DEFAULT_MODE, 1, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    AppUtils.logScreenView(this, this, "Product Search List");
  }

  @OnClick(R.id.iv_back)
  public void onIvBackClicked() {
    finish();
  }

  @OnClick(R.id.ll_brand)
  public void onLlBrandClicked() {
    if (brandWindow == null) {
      brandWindow = new ReleaseBrandWindow(getApplicationContext());
      brandWindow.setOnDismissListener(this);
      brandWindow.listener = this;
    }
    // A click while the window is open only dismisses it, and onDismiss undoes the highlight set
    // in the else branch.
    if (brandWindow.isShowing()) {
      brandWindow.dismiss();
    } else {
      tvBrand.setSelected(true);
      tvBrand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      ivBrand.setSelected(true);
      vShadow.setVisibility(View.VISIBLE);
      // Hands over the brands from the most recent response, so the window lists whatever the last
      // page returned.
      brandWindow.setBrands(brands);
      brandWindow.showAsDropDown(vDivider);
    }
  }

  @OnClick(R.id.msv)
  public void onMsvClicked() {
    // Only the status that applyLoadState sets after a failed first load leads to a retry. Taps in
    // the loading or empty state do nothing.
    if (msv.getStatus() == 1) {
      loadProducts(DEFAULT_MODE, 1, null);
    }
  }

  @OnClick(R.id.v_shadow)
  public void onVShadowClicked() {
    brandWindow.dismiss();
  }

  // mode：0 首次加载，1 加载更多，2 切换品牌
  public final void loadProducts(final int mode, final int page, final String targetBrandId) {
    // Stays null except in mode 2, where the loading handle becomes the request tag; otherwise the
    // activity itself is the tag.
    Object tag = null;
    switch (mode) {
      case 0:
        msv.setStatus(0);
        break;
      case 2:
        // For example, with brandId "12" and the user picking brand 12 again, no request is sent
        // and no loading is shown.
        if (brandId != null && brandId.equals(targetBrandId)) {
          return;
        }
        tag = showLoading();
      default:
    }
    Map<String, String> params = AppUtils.getCommonParams();
    params.put("action", "select_team");
    params.put("filter_type", "cate");
    params.put("cate_id", cateId);
    // First loads pass null and omit brand_id. Load-more passes the current brandId, which can be
    // "0".
    if (!TextUtils.isEmpty(targetBrandId)) {
      params.put("brand_id", targetBrandId);
    }
    // With added products 5 and 9 this sends "5,9,", with a trailing comma after each id.
    if (productList != null && productList.size() > 0) {
      StringBuilder idBuilder = new StringBuilder();
      for (Team.DataEntity entity : productList) {
        idBuilder.append(entity.getId());
        idBuilder.append(",");
      }
      params.put("added_ids", idBuilder.toString());
    }
    params.put("page", String.valueOf(page));
    DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, tag == null ? this : tag,
        new JsonResponseCallback(ReleaseSearchProductBean.class) {
          @Override
          public void handleFailure(Call call, Exception e) {
            // Mode-specific rollback comes first so the spinner or footer is closed before the
            // toast.
            applyLoadState(ReleaseCategoryActivity.this, mode);
            ToastUtils.showToast(ReleaseCategoryActivity.this, R.string.toast_internet_error);
          }

          @Override
          public void handleSuccess(Object response) {
            ReleaseSearchProductBean body = (ReleaseSearchProductBean) response;
            // A null body is handled like a failure but shows no toast.
            if (body == null) {
              applyLoadState(ReleaseCategoryActivity.this, mode);
            } else {
              // Any result other than "success" shows the server's msg instead of the list.
              if ("success".equals(body.getResult())) {
                applyDataState(mode, page, body);
              } else {
                applyLoadState(ReleaseCategoryActivity.this, mode);
                ToastUtils.showText(ReleaseCategoryActivity.this, body.getMsg());
              }
            }
          }
        });
  }

  private void applyDataState(int mode, int page, ReleaseSearchProductBean body) {
    // Closes the indicator that loadProducts opened for this mode. Mode 0 has nothing to close,
    // because the status view is hidden or changed below.
    switch (mode) {
      case 1:
        srl.finishLoadMore();
        break;
      case 2:
        dismissLoading();
        break;
      default:
    }
    List<CategoryNav.BrandEntity> brands = body.getBrand();
    // Replaced on every success, so a response without brands hides the brand bar and leaves the
    // window with null.
    this.brands = brands;
    if (brands != null) {
      for (CategoryNav.BrandEntity brand : brands) {
        // The first brand flagged 1 wins. If none is flagged, brandId and the label keep their
        // previous values.
        if (brand.getIs_select() == 1) {
          brandId = String.valueOf(brand.getId());
          if ("0".equals(brandId)) {
            tvBrand.setText(R.string.brand);
          } else {
            tvBrand.setText(body.getSelect_brand_name());
          }
          break;
        }
      }
      llBrand.setVisibility(View.VISIBLE);
    } else {
      llBrand.setVisibility(View.GONE);
    }
    tvTitle.setText(body.getShow_title());
    List<Team.DataEntity> products = body.getList();
    // An empty page after a brand switch clears the list and stops load-more, and an empty next
    // page keeps the list in view and stops load-more. Otherwise an empty page leaves page,
    // products and the adapter untouched.
    if (products == null || products.size() == 0) {
      if (mode == 1) {
        srl.setEnableLoadMore(false);
        return;
      }
      if (mode == 2) {
        this.products = new ArrayList<>();
        adapter.items = this.products;
        adapter.notifyDataSetChanged();
        this.page = page;
        srl.setEnableLoadMore(false);
      }
      // Modes 0 and 2 reach here and show the empty status; mode 1 has already returned.
      msv.setStatus(2);
    } else {
      // Any non-empty page hides the status view for good, since nothing here makes it visible
      // again.
      msv.setVisibility(View.GONE);
      switch (mode) {
        case 0:
          this.products = products;
          adapter.items = products;
          break;
        case 1:
          this.products.addAll(products);
          break;
        case 2:
          this.products = products;
          adapter.items = products;
          break;
        default:
          // An unknown mode changes neither page nor load-more.
          return;
      }
      adapter.notifyDataSetChanged();
      this.page = page;
      // For example, page 2 of totalPage 3 keeps load-more on, and page 3 turns it off.
      srl.setEnableLoadMore(page < body.getTotalPage());
    }
  }

  /**
   * Static and given the activity explicitly. In mode 1 it marks the load-more as failed and
   * leaves page unchanged, so the next pull asks for the same page again.
   */
  public static void applyLoadState(ReleaseCategoryActivity activity, int mode) {
    switch (mode) {
      case 0:
        activity.msv.setStatus(1);
        break;
      case 1:
        activity.srl.finishLoadMore(false);
        break;
      case 2:
        activity.dismissLoading();
        break;
      default:
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Passes the current brandId so the next page stays within the selected brand.
    loadProducts(1, page + 1, brandId);
  }

  @Override
  public void onBrandSelected(ReleaseBrandWindow window, CategoryNav.BrandEntity brand) {
    // A brand switch always restarts at page 1, and applyDataState replaces the list.
    loadProducts(2, 1, String.valueOf(brand.getId()));
  }

  @Override
  public void onProductClick(RelatedProductViewHolder holder, Team.DataEntity product) {
    // The duplicate check runs before the limit check, so a product already added gets the repeat
    // toast even when the limit is reached.
    if (product.getIs_added() == 1) {
      ToastUtils.showToast(this, R.string.toast_release_product_repeat);
    } else {
      // With 15 products already added the pick is refused, and with 14 it goes through. A null
      // productList never hits the limit.
      if (productList != null && productList.size() >= 15) {
        ToastUtils.showToast(this, R.string.toast_release_product_most);
      } else {
        // Posts the event before finishing, so the receiving screen gets the product as this one
        // closes.
        EventBus.getDefault().post(new ReleaseAddProductEvent(product));
        finish();
      }
    }
  }

  @Override
  public void onDismiss() {
    // Reverses every change that onLlBrandClicked makes when it opens the window.
    tvBrand.setSelected(false);
    tvBrand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    ivBrand.setSelected(false);
    vShadow.setVisibility(View.GONE);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_release_category;
  }
}
