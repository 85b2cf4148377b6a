/*
 * onCreate reads cate_pid, wires the back, filter, sort, retry, item and load-more listeners, then
 * starts the first search and the region request. Those listeners and popups change the filter
 * fields and loadType and then call loadData again. loadData sends the current filters and page;
 * its callback either replaces or extends teamList and the adapter, and moves the load-more state
 * from the page count. onLoadFailed undoes each load type in its own way. loadRegionList fills
 * provinceList or the open city popup, depending on cityId.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart.popup.CityPopup;
import app.cart.popup.PopularityPopup;
import app.cart.popup.SubCategoryPopup;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.norbezo.adapter.BrandListAdapter;
import app.norbezo.brandlist.BrandFilterClickListener;
import app.norbezo.brandlist.BrandListBackListener;
import app.norbezo.brandlist.BrandListLoadClickListener;
import app.norbezo.brandlist.BrandListRefreshListener;
import app.norbezo.brandlist.BrandRegionClickListener;
import app.norbezo.brandlist.BrandSortClickListener;
import app.norbezo.brandlist.BrandTeamItemClickListener;
import app.ui.base.BaseActivity;
import app.ui.toast.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CityIdName;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.Page;
import com.lannenix.lannenix.bean.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import ui.binding.NorbeZoBrandListBinding;

/**
 * Beauty brand list (route /norbezo/brandlist?cate_pid=): the shops of a top category, filtered
 * by area (province and city), sub-category and sort. loadType 0 is the first load, 1 the next
 * page, 2 a reload after a filter changed.
 */
public class NorbeZoBrandListActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public NorbeZoBrandListBinding binding;
    public BrandListAdapter adapter;
    public CityPopup cityPopup;
    public SubCategoryPopup categoryPopup;
    public PopularityPopup sortPopup;
    /**
     * Starts empty; a region response with no city chosen replaces it whole.
     */
    public List<CityIdName> provinceList = new ArrayList<>();
    /**
     * The last successful search response; failures leave it as it was.
     */
    public Result<Page<List<NorbeZoTeam>>> pageResult;
    /**
     * Null until the first successful search; after that it holds the same rows as the adapter.
     */
    public List<NorbeZoTeam> teamList;
    /**
     * Defaults to 0, so the call from onCreate counts as the first load.
     */
    public int loadType;
    /**
     * loadData resets this to 1 for load types 0 and 2; for type 1 it sends the value as it
     * stands.
     */
    public int page = 1;
    public String catePid;
    /**
     * An empty string means no filter: it is still sent as an empty parameter, and
     * updateFilterViews shows that tab as unselected.
     */
    public String categoryId = "";
    public String subCategoryId = "";
    public String cityId = "";
    public String areaId = "";
    public String brandId = "";

    public static Intent newIntent(Context context, String catePid) {
        // The id goes under "cate_pid", which onCreate reads back.
        return new Intent(context, NorbeZoBrandListActivity.class).putExtra("cate_pid", catePid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_brand_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catePid = getIntent().getStringExtra("cate_pid");
        // Binds views found under the decor view, so the content layout must already be set by the
        // time super.onCreate returns.
        binding = NorbeZoBrandListBinding.bind(getWindow().getDecorView());
        binding.ivBack.setOnClickListener(new BrandListBackListener(this));
        binding.llArea.setOnClickListener(new BrandRegionClickListener(this));
        binding.llCategory.setOnClickListener(new BrandFilterClickListener(this));
        binding.llSort.setOnClickListener(new BrandSortClickListener(this));
        binding.loadingView.setOnClickListener(new BrandListLoadClickListener(this));
        adapter = new BrandListAdapter();
        // Only taps on ll_more and iv_shop reach BrandTeamItemClickListener; other child views
        // inside a row don't.
        adapter.addChildClickViewIds(R.id.ll_more, R.id.iv_shop);
        adapter.setOnItemChildClickListener(new BrandTeamItemClickListener(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new BrandListRefreshListener(this));
        binding.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rv.setAdapter(adapter);
        // All filters are empty at this point, so every tab starts unselected.
        updateFilterViews();
        loadData();
        // cityId is still empty, so this first region request returns the province list.
        loadRegionList();
    }

    public final void updateFilterViews() {
        // The area tab lights if either a city or an area is set. The sort tab follows brandId,
        // which holds the sort choice.
        binding.tvArea.setSelected(!TextUtils.isEmpty(cityId) || !TextUtils.isEmpty(areaId));
        binding.tvCategory.setSelected(!TextUtils.isEmpty(categoryId));
        binding.tvSort.setSelected(!TextUtils.isEmpty(brandId));
    }

    public final void loadData() {
        // Only the first load shows the full-screen loading view. A filter reload uses
        // showLoading, which the callback pairs with dismissLoading. A next-page load uses
        // neither.
        if (loadType == 0) {
            binding.loadingView.setStatus(0);
        }
        if (loadType != 1) {
            page = 1;
        }
        Map<String, String> params = AppUtils.getLocationParams();
        params.put("selected", "shop");
        params.put("page", page + "");
        params.put("cate_pid", catePid);
        params.put("cate_id", categoryId);
        params.put("sub_cate_id", subCategoryId);
        params.put("city_id", cityId);
        params.put("area_id", areaId);
        // brandId holds the id picked in the sort popup (BrandSelectHandler), an entry of the page's orderby list
        params.put("orderby", brandId);
        // The fields can change before the response arrives, so the callback works from the values
        // this request was sent with. For example, a page-3 request keeps requestPage 3 even if
        // page moves.
        final int requestType = loadType;
        final int requestPage = page;
        DeepLinkUtils.sendGetWithParams("norbezo/search.php", params, loadType == 2 ? showLoading() : this,
                new JsonResponseCallback<Result<Page<List<NorbeZoTeam>>>>(new TypeToken<Result<Page<List<NorbeZoTeam>>>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(Result<Page<List<NorbeZoTeam>>> response) {
                        // A null response, a result other than "success", or null data all count
                        // as failure. The message is toasted only when there is a response to read
                        // it from.
                        if (response == null || !"success".equals(response.getResult()) || response.getData() == null) {
                            onLoadFailed(requestType);
                            if (response != null) {
                                ToastUtils.showToastMessage(NorbeZoBrandListActivity.this, response.getMsg());
                            }
                            return;
                        }
                        pageResult = response;
                        List<NorbeZoTeam> list = response.getData().getList();
                        // A null list is treated as empty, so an empty result on a first load or
                        // reload clears the old rows instead of keeping them.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Rows are appended only for a next page that follows an earlier success.
                        // A type 1 result with teamList still null replaces the list instead.
                        if (requestType == 1 && teamList != null) {
                            teamList.addAll(list);
                            adapter.addData(list);
                        } else {
                            teamList = new ArrayList<>(list);
                            adapter.setList(new ArrayList<Object>(list));
                            // After a replacement the list jumps back to the top, so new filter
                            // results start at the first row.
                            binding.rv.scrollToPosition(0);
                        }
                        binding.loadingView.setVisibility(View.GONE);
                        if (requestType == 2) {
                            dismissLoading();
                        }
                        // Example: requestPage 2 of 3 calls loadMoreComplete, so more pages can
                        // still load. Page 3 of 3, or a total of 0, calls loadMoreEnd instead.
                        if (requestPage < response.getData().getTotalPage()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        // A network failure gets the same per-type undo as a server failure, plus
                        // a generic internet-error toast.
                        onLoadFailed(requestType);
                        ToastUtils.showToast(NorbeZoBrandListActivity.this, R.string.toast_internet_error);
                    }
                });
    }

    // A failed next page steps page back, so the same page is asked for again; a failed filter
    // reload closes its loading dialog.
    public final void onLoadFailed(int type) {
        if (type == 0) {
            binding.loadingView.setStatus(1);
        } else if (type == 1) {
            // For example, a failed request for page 3 sets page back to 2.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        } else if (type == 2) {
            dismissLoading();
        }
    }

    // The area popup's lists: with no province chosen (or "all", id 0) the provinces, else the chosen
    // province's cities, which fill the popup's right list.
    public final void loadRegionList() {
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "getRegion");
        params.put("cate_pid", catePid);
        // An empty or "0" cityId makes the handler below treat the reply as provinces.
        params.put("city_id", cityId);
        DeepLinkUtils.sendGetWithParams("norbezo/ajax.php", params, this,
                new JsonResponseCallback<Result<List<CityIdName>>>(new TypeToken<Result<List<CityIdName>>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(Result<List<CityIdName>> response) {
                        if (response != null && "success".equals(response.getResult()) && response.getData() != null) {
                            // This checks cityId as it is when the reply arrives. When a city is
                            // set, the cities go to the popup, and they are dropped if cityPopup
                            // has not been created yet.
                            if (TextUtils.isEmpty(cityId) || "0".equals(cityId)) {
                                provinceList = response.getData();
                            } else if (cityPopup != null) {
                                // The popup's own list object is cleared and refilled, not
                                // replaced, and then handed to its adapter.
                                cityPopup.filteredCities.clear();
                                cityPopup.filteredCities.addAll(response.getData());
                                cityPopup.cityAdapter.setList(cityPopup.filteredCities);
                            }
                        }
                    }

                    // Failures are ignored: the lists keep their old contents and no toast shows.
                    @Override
                    public void handleFailure(Call call, Exception e) {
                    }
                });
    }
}
