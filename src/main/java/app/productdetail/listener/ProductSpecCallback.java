/*
 * Receives the JSON response for a product's spec list, deserialized to the type given at
 * construction, and refreshes the spec fragment from it. On success the list replaces the team's
 * data and the fragment's items are rebuilt from the team. On failure, or on a result that is not
 * "success", a toast is shown and the adapter is refreshed.
 */
package app.productdetail.listener;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;

import java.lang.reflect.Type;
import java.util.List;

public class ProductSpecCallback extends JsonResponseCallback {

  public final ProductSpecFrag frag;

  public ProductSpecCallback(ProductSpecFrag frag, Type type) {
    super(type);
    this.frag = frag;
  }

  @Override public void handleFailure(okhttp3.Call call, Exception e) {
    ToastUtils.showToast(frag.activity, R.string.toast_internet_error);
    frag.adapter.notifyDataSetChanged();
  }

  @Override public void handleSuccess(Object response) {
    Result<List<Team.DataEntity.PopuListEntity>> result =
        (Result<List<Team.DataEntity.PopuListEntity>>) response;
    // A null response is dropped with no toast and no adapter refresh.
    if (result != null) {
      if ("success".equals(result.getResult())) {
        frag.team.getData().setPopuList(result.getData());
        frag.items.clear();
        frag.items.addAll(frag.buildSpecItems(frag.team));
        frag.adapter.notifyDataSetChanged();
      } else {
        ToastUtils.showToast(frag.activity, result.getMsg());
        frag.adapter.notifyDataSetChanged();
      }
    }
  }
}
