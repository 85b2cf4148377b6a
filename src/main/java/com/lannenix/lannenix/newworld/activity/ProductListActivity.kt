/*
 * Shows a paged, filterable product list. onCreate reads the launching intent's serialized map
 * into intentMap, wires the top filter tabs, the two-column grid and the listeners, then calls
 * requestProductList. The filter popup's confirm and reset paths, and onNewIntent, call
 * requestProductList again. requestProductList builds form parameters from intentMap, the selected
 * ids in filterListBean, currentFilter, pageNumber, orderBy and the filter fragment's price
 * inputs, posts them, and on success rebuilds or extends productItems. loadType must be set before
 * each call: it chooses between rebuilding the list and appending a page (1). Cart and
 * arrival-notice results arrive later as EventBus events, filtered by sponsor.
 */
package com.lannenix.lannenix.newworld.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.MessageBuilders
import app.display.animateView
import app.display.dpToPx
import app.display.getCommonParams
import app.display.logJsonError
import app.display.logScreenView
import app.display.logSearch
import app.display.refreshMessageView
import app.display.showArrivalNoticeDialog
import app.home.adapter.ProductListAdapter
import app.net.download.JsonResponseCallback
import ui.binding.ProductListBinding
import app.deeplink.DeepLinkUtils
import app.payment.adapter.SearchFilterAdapter
import app.ui.base.BaseActivity
import app.login.sms.ProductFilterFragment
import app.ui.listener3.FilterDrawerListener
import app.ui.listener3.ListTypeToggleClickListener
import app.ui.listener3.ProductFilterClickListener
import app.ui.listener3.ProductFilterDismissListener
import app.ui.listener3.ProductFilterTabClickListener
import app.ui.listener3.ProductItemClickListener
import app.ui.listener3.ProductDetailClickListener
import app.ui.listener3.ProductListBackClickListener
import app.ui.listener3.ProductListClickListener
import app.ui.listener3.ProductListCloseListener
import app.ui.listener3.ProductListLoadMoreListener
import app.ui.listener3.ProductListPopupDismissListener
import app.ui.listener3.ProductListRefreshListener
import app.ui.listener3.ProductListResultCallback
import app.ui.listener3.ProductListSearchClickListener
import app.ui.listener3.ProductListSortClickListener
import app.ui.listener3.ProductTimeSortClickListener
import app.ui.listener3.ProductScrollListener
import app.ui.listener3.ProductSortClickListener
import app.ui.listener3.ProductSpanSizeLookup
import app.ui.listener3.ScrollToTopClickListener
import app.ui.listener3.SearchLayoutListener
import app.ui.listener3.SearchToggleClickListener
import app.ui.listener3.SearchViewHideListener
import app.ui.toast.ToastUtils
import app.brand.AppLoadMoreView
import app.filter.decoration.ProductListDecoration
import app.cart.popup.FilterPopup
import app.cart.popup.SortPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.ArrivalNoticeBean
import com.lannenix.lannenix.bean.FilterIdName
import com.lannenix.lannenix.bean.FilterListBean
import com.lannenix.lannenix.bean.ProductListItem
import com.lannenix.lannenix.bean.Result
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductListActivity : BaseActivity() {

    /**
     * Inflated in onCreate, so every method that touches a view depends on onCreate having run
     * first.
     */
    lateinit var binding: ProductListBinding
    @JvmField var filterFragment: ProductFilterFragment? = null
    @JvmField var sortPopup: SortPopup? = null
    @JvmField var filterPopup: FilterPopup? = null
    val topNavAdapter = SearchFilterAdapter()
    /**
     * Starts at -1 for the first request; onNewIntent sets 0 and the filter popup's confirm and
     * reset set 2. Value 1 takes the append branch of requestProductList, and any other value
     * resets pageNumber to 1.
     */
    @JvmField var loadType = -1
    /**
     * Index into filterListBean.top_nav, used to refill an open filter popup after each response.
     */
    var topNavPosition = 0
    /**
     * Read from the "product_list_type" preference, default 1. A value of 1 passes item type 1 to
     * MessageBuilders.addProductItem, any other value passes 0; it also picks the toggle icon.
     */
    @JvmField var productListType = 1
    var tabIndex = 0
    /**
     * Single backing list shared by productAdapter and ProductListDecoration. It is mutated in
     * place and then handed to setList.
     */
    @JvmField val productItems = mutableListOf<ProductListItem>()
    @JvmField val productAdapter = ProductListAdapter(productItems)
    /**
     * Sent as "page". On a failed request above page 1 it is decremented again, so a retry asks
     * for the same page.
     */
    @JvmField var pageNumber = 1
    var needsPositionInit = true
    /**
     * Latest response data, unset until the first successful non-append response.
     * requestProductList guards it with isInitialized, but showFilterPopup and updateTabStyle read
     * it directly.
     */
    lateinit var filterListBean: FilterListBean
    /**
     * filterX/filterY hold mvShopCart's screen position and anchorX/anchorY hold sdvProduct's.
     * Both pairs are captured once in onWindowFocusChanged and used as endpoints of the
     * add-to-cart animation.
     */
    var filterX = 0f
    var filterY = 0f
    var anchorX = 0f
    var anchorY = 0f
    var promotionType = 0
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Passed to showArrivalNoticeDialog when a "checkIsAddArrivalNotice" event succeeds.
     */
    @JvmField var arrivalNoticePosition = 0
    /**
     * Becomes true after a successful "addToCart" event and is never reset here.
     */
    @JvmField var cartUpdated = false
    /**
     * Obtained once when the activity is constructed. requestProductList writes into this same map
     * on every call, so keys are overwritten rather than rebuilt.
     */
    val params: MutableMap<String, String?> = getCommonParams()
    var searchFragmentManager: FragmentManager? = null//获得碎片管理器
    /**
     * Filled from the "map" extra in onCreate and sent as JSON under "request_params". onNewIntent
     * reads its new map only for the title and leaves this field as it is.
     */
    var intentMap: HashMap<*, *> = HashMap<Any?, Any?>()
    @JvmField var isReady = false
    /**
     * When eventTip is non-empty, a fresh list starts with a type-6 item built from promotionType,
     * eventTip and eventTime.
     */
    var eventTip: String? = ""
    var eventTime: String? = ""
    @JvmField var keyword = ""//当前页面搜索栏的搜索内容
    @JvmField var title = ""
    /**
     * Derived from intentMap in onCreate and sent as "orderby".
     */
    @JvmField var orderBy = ""
    /**
     * Id of the tab last confirmed in the filter popup. requestProductList clears it when that tab
     * no longer has any selected option.
     */
    var currentFilter = ""

    companion object {
        /**
         * Default for promotionType. onNewIntent only replaces promotionType while it still equals
         * this value.
         */
        const val defaultCode = 0
    }

    /**
     * Adds filterFragment into fl_container_searchListAcy. If commit throws, the stack trace is
     * logged and the same add is retried with commitAllowingStateLoss. Does nothing while
     * filterFragment is null.
     */
    fun showSearchFilterFragment() {
        try {
            filterFragment?.let {
                val trans = searchFragmentManager?.beginTransaction()
                trans?.add(R.id.fl_container_searchListAcy, it)
                trans?.commit()
            }
        } catch (e: Exception) {
            logJsonError("SearchListActivity", "showSearchFilterFrag1", Log.getStackTraceString(e))
            filterFragment?.let {
                val trans = searchFragmentManager?.beginTransaction()
                trans?.add(R.id.fl_container_searchListAcy, it)
                trans?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Runs on the main thread and ignores any event whose sponsor is not this exact instance,
     * compared by reference, so requests started by other screens do not act here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun httpRequestResultMessageEvent(messageEvent: HttpRequestResultMessageEvent) {
        messageEvent.sponsor?.let { sponsor ->
            if (sponsor === this) {
                messageEvent.httpRequestTag?.let { tag ->
                    if (tag == "checkIsAddArrivalNotice") {
                        dismissLoading()
                        if (messageEvent.isSuccess) {
                            // On success the response is cast to ArrivalNoticeBean. On failure
                            // only the loading indicator is dismissed.
                            showArrivalNoticeDialog(supportFragmentManager, arrivalNoticePosition, messageEvent.response as ArrivalNoticeBean)
                        }
                    } else if (tag == "addToCart") {
                        // Loading is dismissed only when the event reports a logged-in user; the
                        // animation below depends solely on isSuccess.
                        if (messageEvent.isUserLogin) {
                            dismissLoading()
                        }
                        if (messageEvent.isSuccess) {
                            cartUpdated = true
                            // Animates sdvProduct from the anchor coordinates to the cart
                            // coordinates. Both stay 0 until onWindowFocusChanged has run once.
                            animateView(binding.sdvProduct, anchorX, anchorY, filterX, filterY, ProductListRefreshListener(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request parameters from current state and replaces or extends productItems with
     * the response. It reads loadType, pageNumber, currentFilter and orderBy, so callers set those
     * first.
     */
    fun requestProductList() {
        if (loadType == -1) {//首次进入
            binding.msv.setStatus(0)
        } else if (loadType == 0) {//筛选请求
            if (binding.msv.visibility == View.GONE) {
                showLoadingCancelable(true)
            }
        }
        if (filterPopup?.isShowing == true) {
            filterPopup?.setConfirmMode(0)
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            filterFragment?.switchPanel(0)
        }
        // The append path (1) keeps whatever pageNumber the caller set; every other loadType
        // restarts at page 1.
        if (loadType != 1) {
            pageNumber = 1
        }
        // This is the same map object as params, not a copy.
        val paramsFilter = params
        paramsFilter["request_params"] = Gson().toJson(intentMap)
        var finalFilterParam = ""
        // Example: a tab with id "brand" and selected ids 3 and 7, plus a tab "size" with selected
        // id 2, gives "brand:3,7_size:2". Tabs with a null list, or with nothing selected, add
        // nothing.
        if (::filterListBean.isInitialized) {
            (filterListBean.top_nav + filterListBean.right_nav).forEach { tab ->
                if (tab.list == null) {
                    return@forEach
                }
                val tmpIdList = tab.list ?: arrayListOf()
                var tmpIds = ""
                tmpIdList.forEach { id ->
                    if (id.selected == 1) {
                        if (tmpIds.isNotEmpty()) {
                            tmpIds += ","
                        }
                        tmpIds += id.id
                    }
                }
                if (tmpIds.isNotEmpty()) {
                    if (finalFilterParam.isNotEmpty()) {
                        finalFilterParam += "_"
                    }
                    finalFilterParam = "${finalFilterParam}${tab.id}:$tmpIds"
                }
            }
        }
        paramsFilter["filter_params"] = finalFilterParam
        var finalCurrentFilterId = ""
        if (::filterListBean.isInitialized) {
            // Type-3 tabs are excluded; the response check below treats them as min/max ranges
            // rather than selectable lists.
            val newList = (filterListBean.top_nav + filterListBean.right_nav).filter { tmp -> tmp.type != 3 && tmp.id == currentFilter }
            if (newList.isNotEmpty()) {
                //当前筛选项没有选中的选项时清空
                currentFilter = if (newList[0].list.any { filter -> filter.selected == 1 }) currentFilter else ""
            }
            // A currentFilter that matches no tab is sent unchanged.
            finalCurrentFilterId = currentFilter
        }
        paramsFilter["current_filter"] = finalCurrentFilterId
        paramsFilter["page"] = pageNumber.toString()
        paramsFilter["orderby"] = orderBy
        // updatePriceInput runs before the adapter's minPrice and maxPrice are read below.
        filterFragment?.updatePriceInput()
        //最低价大于最高价时交换两者
        paramsFilter["minPrice"] = filterFragment?.let {
            val adapter = it.adapter
            if (adapter.minPrice.isNotEmpty() && adapter.maxPrice.isNotEmpty()) {
                if (adapter.minPrice.toInt() < adapter.maxPrice.toInt()) {
                    adapter.data[adapter.pricePosition].filterIdName?.min = adapter.minPrice
                    adapter.data[adapter.pricePosition].filterIdName?.max = adapter.maxPrice
                    adapter.notifyDataSetChanged()
                    adapter.minPrice
                } else {
                    adapter.data[adapter.pricePosition].filterIdName?.min = adapter.maxPrice
                    adapter.data[adapter.pricePosition].filterIdName?.max = adapter.minPrice
                    adapter.notifyDataSetChanged()
                    adapter.maxPrice
                }
            } else {
                adapter.minPrice
            }
        } ?: ""
        // Repeats the same ordering rule independently for "maxPrice"; the two blocks must stay in
        // agreement or the pair will be sent inconsistently.
        paramsFilter["maxPrice"] = filterFragment?.let {
            val adapter = it.adapter
            if (adapter.minPrice.isNotEmpty() && adapter.maxPrice.isNotEmpty()) {
                if (adapter.minPrice.toInt() < adapter.maxPrice.toInt()) {
                    adapter.data[adapter.pricePosition].filterIdName?.min = adapter.minPrice
                    adapter.data[adapter.pricePosition].filterIdName?.max = adapter.maxPrice
                    adapter.maxPrice
                } else {
                    adapter.data[adapter.pricePosition].filterIdName?.min = adapter.maxPrice
                    adapter.data[adapter.pricePosition].filterIdName?.max = adapter.minPrice
                    adapter.minPrice
                }
            } else {
                adapter.maxPrice
            }
        } ?: ""
        paramsFilter["title"] = title
        DeepLinkUtils.cancelRequestsByTag(this)
        // Posts the form to list3.php; the TypeToken lets the callback parse the body as
        // Result<FilterListBean>.
        DeepLinkUtils.postForm("list3.php", paramsFilter, this, object : JsonResponseCallback<Result<FilterListBean>>(object : TypeToken<Result<FilterListBean>>() {}.type) {

            override fun handleFailure(call: Call, e: Exception) {
                dismissLoading()
                // A failed page beyond the first rolls pageNumber back and marks load-more as
                // failed. A failed first page sets msv to status 1 instead.
                if (pageNumber > 1) {
                    pageNumber--
                    productAdapter.loadMoreModule.loadMoreFail()
                } else {
                    binding.msv.setStatus(1)
                }
            }

            override fun handleSuccess(response: Result<FilterListBean>) {
                // Null data is treated like a failure: status 1 and no list changes.
                if (response.data == null) {
                    dismissLoading()
                    binding.msv.setStatus(1)
                } else {
                    // Only a result of "success" updates the list. Any other result shows msg as a
                    // toast and sets status 1.
                    if (response.result == "success") {
                        binding.msv.visibility = View.GONE
                        dismissLoading()
                        if (response.msg.isNullOrEmpty().not()) {
                            ToastUtils.showToast(this@ProductListActivity, response.msg)
                        }
                        // With a keyword, each returned team becomes an AnalyticsProduct whose id
                        // comes from MessageBuilders.appendTeamId. The logged search text is
                        // tvSearch's current text, which onNewIntent can replace with a title.
                        if (keyword.isNotEmpty()) {//搜索页面,推送搜索操作
                            val productList = arrayListOf<AnalyticsProduct>()
                            response.data?.teams?.forEach { team ->
                                val id = MessageBuilders.appendTeamId(team, StringBuilder(), "")
                                productList.add(AnalyticsProduct(id, team.product, team.brand_name, team.team_price, 1))
                            }
                            logSearch(this@ProductListActivity, binding.tvSearch.text.toString(), productList)
                        }
                        // The filter button is highlighted when any right_nav entry is active: a
                        // non-type-3 entry with a selected option, or a type-3 entry with a
                        // non-empty min or max.
                        if (response.data?.right_nav?.any { tmp ->
                                if (tmp.type != 3) {
                                    tmp.list.any { p -> p.selected == 1 }
                                } else {
                                    tmp.min.isNotEmpty() || tmp.max.isNotEmpty()
                                }
                            } == true) {
                            binding.ivFilter.setImageResource(R.drawable.ic_filter_check)
                            binding.tvFilter.setTextColor(ContextCompat.getColor(this@ProductListActivity, R.color.main))
                        } else {
                            binding.ivFilter.setImageResource(R.drawable.ic_filter)
                            binding.tvFilter.setTextColor(ContextCompat.getColor(this@ProductListActivity, R.color.text_gray_800))
                        }
                        // Non-append path: filter UI and filterListBean are refreshed and, for -1,
                        // 0 and 2, the list is rebuilt.
                        if (loadType != 1) {//非加载更多
                            //无筛选选项时隐藏筛选条件
                            if (response.data?.top_nav?.isEmpty() != false) {
                                binding.rvFilter.visibility = View.INVISIBLE
                            }
                            if (response.data?.right_nav?.isEmpty() != false) {
                                binding.llFilterMore.visibility = View.GONE
                                binding.llNewProduct.visibility = View.GONE
                            }
                            if (response.data?.top_nav?.size!! == 0 && response.data?.right_nav?.size!! == 0) {
                                binding.shadow.visibility = View.GONE
                            }
                            //not_change的筛选项沿用原有的选项
                            if (::filterListBean.isInitialized) {
                                val tmpList = (filterListBean.top_nav + filterListBean.right_nav)
                                (response.data!!.top_nav!! + response.data!!.right_nav).forEach {
                                    if (it.not_change == 1) {
                                        tmpList.forEach { tmp ->
                                            if (it.id == tmp.id) {
                                                it.list?.clear()
                                                it.list?.addAll(tmp.list)
                                            }
                                        }
                                    }
                                }
                            }
                            filterListBean = response.data!!
                            filterFragment?.refreshFilterData()
                            //刷新筛选选项后重新展示
                            if (filterPopup?.isShowing == true) {
                                filterPopup?.showConfirmCount(response.data?.total_num!!)
                                filterPopup?.setFilterData(filterListBean.top_nav[topNavPosition])
                            }
                            // Only -1, 0 and 2 clear the list. Any other non-1 loadType would
                            // append the new page to the old items.
                            if (loadType == -1 || loadType == 0 || loadType == 2) {//新请求中,非加载更多
                                productItems.clear()
                                if (response.data?.coupon_detail != null) {
                                    // Resulting item order: coupon (type 5), promotion header (6),
                                    // products, empty marker (2), recommend header (3), then
                                    // recommended products (type 4).
                                    productItems.add(ProductListItem(5, response.data?.coupon_detail!!))
                                }
                                if (eventTip?.isNotEmpty() == true) {//促销商品描述
                                    productItems.add(ProductListItem(6, promotionType, eventTip, eventTime))
                                }
                            }
                            response.data?.teams!!.forEach {
                                if (productListType == 1) {
                                    MessageBuilders.addProductItem(1, it, productItems)
                                } else {
                                    MessageBuilders.addProductItem(0, it, productItems)
                                }
                            }
                            // An empty page adds a single type-2 item so the list is not blank.
                            if (response.data?.teams!!.size == 0) {//添加空列表项
                                productItems.add(ProductListItem(2))
                            }
                            // The first selected sort entry's name is shown in the main color and
                            // the loop stops. Entries before it reset the style to gray. If none
                            // is selected, the label text is left unchanged and shown in gray.
                            for (sort in response.data?.sort_nav!!) {
                                if (sort.selected == 1) {
                                    binding.tvPrice.text = sort.name
                                    binding.tvPrice.setTextColor(ContextCompat.getColor(this@ProductListActivity, R.color.main))
                                    binding.ivPrice.setImageResource(R.drawable.ic_arrow_down_main)
                                    break
                                }
                                binding.tvPrice.setTextColor(ContextCompat.getColor(this@ProductListActivity, R.color.text_gray_800))
                                binding.ivPrice.setImageResource(R.drawable.ic_arrow_down_gray)
                            }
                            //推荐列表
                            if (response.data?.recommend_teams != null) {
                                if (response.data?.recommend_teams?.size!! > 0) {
                                    productItems.add(ProductListItem(3))
                                    response.data?.recommend_teams!!.forEach { p ->
                                        MessageBuilders.addProductItem(4, p, productItems)
                                    }
                                }
                            }
                            productAdapter.setList(productItems)
                            topNavAdapter.setNewData(response.data?.top_nav!!)
                            (binding.rvProduct.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)//滚到顶部
                            // Once pageNumber reaches total_page, load-more is ended, e.g. page 3
                            // of 3.
                            if (pageNumber >= response.data!!.total_page) {
                                productAdapter.loadMoreModule.loadMoreEnd(true)
                            }
                        } else {//加载更多
                            // Append path: only the teams are added, with no headers, empty marker
                            // or recommendations, and the filter state is left untouched.
                            response.data?.teams!!.forEach {
                                if (productListType == 1) {
                                    MessageBuilders.addProductItem(1, it, productItems)
                                } else {
                                    MessageBuilders.addProductItem(0, it, productItems)
                                }
                            }
                            productAdapter.setList(productItems)
                            if (pageNumber >= response.data!!.total_page) {
                                productAdapter.loadMoreModule.loadMoreEnd(true)
                            }
                        }
                    } else {
                        dismissLoading()
                        ToastUtils.showToast(this@ProductListActivity, response.msg)
                        binding.msv.setStatus(1)
                    }
                }
            }
        })
    }

    /**
     * Closes whichever popups are showing, then opens the end drawer; this is how the drawer
     * opens, since onCreate locks it closed against swipes.
     */
    fun dismissPopups() {
        if (sortPopup?.isShowing == true) {
            sortPopup?.dismiss()
        }
        if (filterPopup?.isShowing == true) {
            filterPopup?.dismiss()
        }
        binding.drawerLayout.openDrawer(Gravity.END)
    }

    /**
     * An already open popup is reused: its data is swapped and its grid scrolls to i. Otherwise a
     * new popup is built with i and its callbacks are wired.
     */
    fun showFilterPopup(view: View, i: Int, name: FilterIdName) {
        if (filterPopup?.isShowing == true) {
            filterPopup?.setFilterData(name)
            filterPopup?.gridLayoutManager?.scrollToPosition(i)
            return
        }
        filterPopup = FilterPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, i).apply {
            setFilterData(name)
        }
        // On dismiss, viewBg fades from alpha 1 to 0 over 150 ms, and selectedPosition -1 clears
        // every tab highlight.
        filterPopup?.setOnDismissListener {
            val scaleView = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 1.0f, 0.0f)
            scaleView.duration = 150
            scaleView.start()
            scaleView.addListener(SearchViewHideListener(this))
            //重置topNav的选中状态
            topNavAdapter.selectedPosition = -1
            topNavAdapter.notifyDataSetChanged()
        }
        // Confirm stores the tab id and uses loadType 2, so the list is rebuilt from page 1 with
        // currentFilter set.
        filterPopup?.onConfirm = { filterId, filterName ->
            this.currentFilter = filterId
            loadType = 2
            filterPopup?.setConfirmMode(0)
            requestProductList()
        }
        // Reset also rebuilds with loadType 2 but leaves currentFilter as it was;
        // requestProductList clears it if that tab ends up with no selection.
        filterPopup?.onReset = {
            loadType = 2
            requestProductList()
        }
        filterPopup?.showAsDropDown(view)
        binding.viewBg.visibility = View.VISIBLE
        val scaleView = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0.0f, 1.0f)
        scaleView.duration = 150
        scaleView.start()
        // Reads filterListBean directly, so it needs an earlier successful response.
        filterPopup?.showConfirmCount(filterListBean.total_num)
    }

    /**
     * Dismisses both popups, then restyles the sort tabs. i = 3 highlights tvAppraisal and i = 4
     * highlights tvNewProduct. i = 2 resets those two and the price label, and any other value
     * grays the three text tabs. The price label falls back to sort_nav[0]'s name in cases 2–4.
     * tabIndex is reset to 0 in every case except 2.
     */
    fun updateTabStyle(i: Int) {
        if (filterPopup?.isShowing == true) {
            filterPopup?.dismiss()
        }
        if (sortPopup?.isShowing == true) {
            sortPopup?.dismiss()
        }
        when (i) {
            2 -> {
                binding.tvAppraisal.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.tvNewProduct.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.tvPrice.text = filterListBean.sort_nav[0].name
                binding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.ivPrice.setImageResource(R.drawable.ic_arrow_down_gray)
            }
            3 -> {
                binding.tvComplex.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.ivComplex.setImageResource(R.drawable.ic_arrow_normal)
                binding.tvAppraisal.setTextColor(ContextCompat.getColor(this, R.color.main))
                binding.tvNewProduct.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.tvPrice.text = filterListBean.sort_nav[0].name
                binding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.ivPrice.setImageResource(R.drawable.ic_arrow_down_gray)
                tabIndex = 0
            }
            4 -> {
                binding.tvComplex.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.ivComplex.setImageResource(R.drawable.ic_arrow_normal)
                binding.tvAppraisal.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.tvNewProduct.setTextColor(ContextCompat.getColor(this, R.color.main))
                binding.tvPrice.text = filterListBean.sort_nav[0].name
                binding.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.ivPrice.setImageResource(R.drawable.ic_arrow_down_gray)
                tabIndex = 0
            }
            else -> {
                binding.tvComplex.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.ivComplex.setImageResource(R.drawable.ic_arrow_normal)
                binding.tvAppraisal.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                binding.tvNewProduct.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
                tabIndex = 0
            }
        }
    }

    /**
     * An open end drawer is closed first; otherwise the activity finishes.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END)
        } else {
            finish()
        }
    }

    /**
     * Order matters: EventBus registration and binding inflation come before any view access, and
     * the first requestProductList runs with loadType still -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        productListType = getSharedPreferences("config", MODE_PRIVATE).getInt("product_list_type", 1)
        intent.apply {
            intentMap = getSerializableExtra("map") as HashMap<*, *>
            eventTip = getStringExtra("eventTip")
            eventTime = getStringExtra("time")
            promotionType = getIntExtra("promotionType", 0)
        }
        // Example: orderby "price" with direction "asc" gives "price_asc"; "price" with any other
        // direction gives "price_desc"; a missing orderby gives ""; any other value is passed
        // through as a String.
        orderBy = if (intentMap["orderby"] == "price") if (intentMap["direction"] == "asc") "price_asc" else "price_desc" else if (intentMap["orderby"] == null) "" else intentMap["orderby"] as String
        title = intentMap["title"] as? String ?: ""
        //获取碎片管理器
        searchFragmentManager = supportFragmentManager
        keyword = intent.getStringExtra("keyword") ?: ""
        if (keyword.isNotEmpty()) {
            binding.tvSearch.text = keyword
            binding.tvSearch.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800))
        } else {
            binding.tvSearch.setTextColor(ContextCompat.getColor(this, R.color.text_gray_500))
        }
        binding.ivChangeListType.setImageResource(if (productListType == 0) R.drawable.ic_product_list_2 else R.drawable.ic_product_list_1)
        //禁用滑动手势
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.isFocusableInTouchMode = false
        //TopNav
        binding.rvFilter.apply {
            layoutManager = LinearLayoutManager(this@ProductListActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = topNavAdapter
        }
        //ProductList
        gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = ProductSpanSizeLookup(this@ProductListActivity)
        }
        binding.rvProduct.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(ProductListDecoration(productItems))
            adapter = productAdapter
        }
        binding.ivBack.setOnClickListener(ProductListCloseListener(this))
        topNavAdapter.setOnItemClickListener(ProductFilterTabClickListener(this))
        binding.llFilter.setOnClickListener(ProductFilterClickListener(this))
        binding.llComplex.setOnClickListener(ProductListSortClickListener(this))
        binding.llAppraisal.setOnClickListener(ProductTimeSortClickListener(this))
        binding.llPrice.setOnClickListener(ProductSortClickListener(this))
        binding.llTitleBar.setOnClickListener(ProductFilterDismissListener(this))
        binding.viewBg.setOnClickListener(ProductListPopupDismissListener(this))
        binding.llFilterMore.setOnClickListener(SearchToggleClickListener(this))
        binding.msv.setOnClickListener(ProductListClickListener(this))
        binding.ivScrollToTop.setOnClickListener(ScrollToTopClickListener(this))
        binding.mvShopCart.setOnClickListener(ProductListBackClickListener(this))
        binding.ivChangeListType.setOnClickListener(ListTypeToggleClickListener(this))
        binding.llSearch.setOnClickListener(ProductListSearchClickListener(this))
        binding.rvProduct.addOnScrollListener(ProductScrollListener(this))
        binding.drawerLayout.addDrawerListener(FilterDrawerListener(this))
        // The callback is cast to ActivityResultCallback<ActivityResult>; the unchecked cast
        // warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProductListResultCallback(this) as ActivityResultCallback<ActivityResult>)
        //添加点击监听器
        productAdapter.addChildClickViewIds(R.id.iv_operate_list1Item, R.id.iv_operate_list2Item)
        productAdapter.setOnItemChildClickListener(ProductItemClickListener(this))
        //商品列表条目点击
        productAdapter.setOnItemClickListener(ProductDetailClickListener(this))
        //加载更多组件
        productAdapter.loadMoreModule.apply {
            loadMoreView = AppLoadMoreView()
            setOnLoadMoreListener(ProductListLoadMoreListener(this@ProductListActivity))
            enableLoadMoreEndClick = true
        }
        requestProductList()
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(SearchLayoutListener(this))
    }

    /**
     * A re-delivered intent rebuilds the list from page 1 (loadType 0). eventTip, eventTime and
     * promotionType are only filled in while still empty or at defaultCode, and a non-empty title
     * replaces the search bar text.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val map = intent?.getSerializableExtra("map") as HashMap<*, *>
        loadType = 0
        title = map["title"] as? String ?: ""
        if (eventTip.isNullOrEmpty()) {
            eventTip = intent?.getStringExtra("eventTip")
        }
        if (eventTime.isNullOrEmpty()) {
            eventTime = intent?.getStringExtra("time")
        }
        if (promotionType == defaultCode) {
            promotionType = intent?.getIntExtra("promotionType", defaultCode) ?: defaultCode
        }
        if (title.isNotEmpty()) {
            binding.tvSearch.text = title
        }
        requestProductList()
    }

    override fun getLayoutId() = R.layout.activity_search_list

    /**
     * Logs a "List" screen view and refreshes mvShopCart through refreshMessageView on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(this, this, "List")
        refreshMessageView(binding.mvShopCart)
    }

    /**
     * The first focus change, gained or lost, records the screen positions of sdvProduct and
     * mvShopCart. The cart's y is raised by 15 dp converted with dpToPx.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (needsPositionInit) {//只需调用一次
            val location = IntArray(2)
            binding.sdvProduct.getLocationOnScreen(location)
            anchorX = location[0].toFloat()
            anchorY = location[1].toFloat()
            binding.mvShopCart.getLocationOnScreen(location)
            filterX = location[0].toFloat()
            filterY = location[1] - dpToPx(this, 15.0f)
            needsPositionInit = false
        }
    }

    /**
     * Matches the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
