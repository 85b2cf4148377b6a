/*
 * Shows the shopping cart in a pull-to-refresh list and carries out every change to it. loadCart
 * asks the server for the cart: a logged-in user sends only the common params, while a guest also
 * sends the locally stored entries. A successful response goes through bindCartData into the group
 * fields, and rebuildRvItems then flattens those groups into rvItems, which a single CartAdapter
 * renders. User actions set pendingAction and go through sendCartAction, which either posts to the
 * server or edits localCartEntities and reloads. The loading2 flag keeps one request in flight at
 * a time, and edit mode, selection and checkout analytics all read the state left by the last
 * successful load.
 */
package com.lannenix.lannenix.fragment

import com.criteo.events.EventService
import com.criteo.events.BasketViewEvent
import com.criteo.events.product.BasketProduct
import app.activity.base.BaseActivity
import app.activity.base.BasePermissionActivity
import app.filter.decoration.CartDividerDecoration
import app.home.adapter.CartAdapter
import app.net.download.JsonResponseCallback
import app.state.GlobalState
import app.ui.listener.CartChatBadgeCallback
import app.ui.listener.CartChatCallback
import app.ui.listener.CartDataCallback
import app.ui.listener.CartRetryListener
import app.ui.listener.CartScrollListener
import app.ui.listener.CartSpanSizeLookup
import app.ui.listener.CartTabListener
import app.ui.listener.LoadingFragment
import app.ui.listener.CartRefreshListener
import app.deeplink.DeepLinkUtils.buildCartSummary
import app.deeplink.DeepLinkUtils.createColorSpannable
import app.deeplink.DeepLinkUtils.isUserLoggedIn
import app.deeplink.DeepLinkUtils.loadCartList
import app.deeplink.DeepLinkUtils.saveCart
import app.deeplink.DeepLinkUtils.sendGetWithParams
import app.deeplink.DeepLinkUtils.startActivityThrottled
import app.ui.toast.LanguageChecker
import app.ui.toast.ToastUtils
import app.display.dpToPx
import app.display.formatFloat
import app.display.getCommonParams
import app.display.createCriteoClient
import app.display.getStringById
import app.display.isNotBlank
import app.display.isNotEmpty
import app.display.logScreenView
import app.display.showArrivalNoticeDialog
import app.display.startLogin
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.lannenix.lannenix.R
import com.lannenix.lannenix.activity.MainActivity
import com.lannenix.lannenix.activity.order.OrderConfirmAcy
import com.lannenix.lannenix.bean.AllAddbuysEntity
import com.lannenix.lannenix.bean.ArrivalNoticeBean
import com.lannenix.lannenix.bean.BlocksEntity
import com.lannenix.lannenix.bean.CartEntity
import com.lannenix.lannenix.bean.ChatParams
import com.lannenix.lannenix.bean.PopuListEntity
import com.lannenix.lannenix.bean.TeamEntity
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent
import com.lannenix.lannenix.bean.response.cart.CartDataResponse
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem
import com.lannenix.lannenix.bean.response.cart.CartItem
import com.lannenix.lannenix.newworld.dialog.GiftRemarkDialogFragment
import com.lannenix.lannenix.newworld.dialog.SelectSpecDialogFragment
import com.lannenix.lannenix.rebuild.LannenixApplication
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct
import com.lannenix.lannenix.view.LoadStatusView
import com.lannenix.lannenix.view.ScrollGridLayoutManager
import com.lannenix.lannenix.view.TextViewPlus
import com.lannenix.lannenix.view.dig.AddBuyDig
import com.lannenix.lannenix.view.dig.CommonDig
import java.util.ArrayList
import java.util.Currency
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购物车
 */
open class CartFrag : LoadingFragment(), GiftRemarkDialogFragment.RemarkSaveListener, SelectSpecDialogFragment.OnSpecSelectedListener {
    /**
     * ButterKnife.bind in onCreateView assigns every view below, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.ll_dataView_cartFrag)
    lateinit var ll_dataView: LinearLayout
    @BindView(R.id.v_mask_cartFrag)
    lateinit var v_mask: View
    @BindView(R.id.tv_confirm_cartFrag)
    lateinit var tv_confirm: TextView
    @BindView(R.id.tv_subTotal_cartFrag)
    lateinit var tv_subTotal: TextView
    @BindView(R.id.lsv_cartFrag)
    lateinit var lsv: LoadStatusView
    @BindView(R.id.rv_cartFrag)
    lateinit var rv: RecyclerView
    @BindView(R.id.ll_freeShippingMoney_cartFrag)
    lateinit var ll_freeShippingMoney: LinearLayout
    @BindView(R.id.tv_totalPriceAndScore_cartFrag)
    lateinit var tv_totalPriceAndScore: TextView
    @BindView(R.id.tv_freeShippingMoney_cartFrag)
    lateinit var tv_freeShippingMoney: TextView
    @BindView(R.id.tv_delete_cartFrag)
    lateinit var tv_delete: TextView
    @BindView(R.id.tv_cashback_cartFrag)
    lateinit var tv_cashback: TextView
    @BindView(R.id.tv_edit)
    lateinit var tv_edit: TextView
    @BindView(R.id.tvp_selectAll_cartFrag)
    lateinit var tvp_selectAll: TextViewPlus
    @BindView(R.id.srl_cartFrag)
    lateinit var srl: SwipeRefreshLayout
    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView
    @BindView(R.id.iv_chat)
    lateinit var iv_chat: ImageView
    @BindView(R.id.tv_chat_badge)
    lateinit var tv_chat_badge: TextView

    /**
     * Each group field from here down to invalidCarts is written as a title/list pair by
     * bindCartData on every successful load and read back by rebuildRvItems; a group missing from
     * the response leaves both its title and its list null.
     */
    @JvmField var blocks: MutableList<BlocksEntity>? = null
    /**
     * 购物车加购项商品
     */
    @JvmField var addbuyBlocks: MutableList<BlocksEntity>? = null

    /**
     * The two special groups get their own section in rebuildRvItems, which opens with a title row
     * and ends with a type 12 row.
     */
    @JvmField var specialCartsTitle: String? = null
    @JvmField var specialCarts: MutableList<CartItem.CartTeamEntity>? = null
    @JvmField var invalidSpecialCartsTitle: String? = null
    @JvmField var invalidSpecialCarts: MutableList<CartItem.CartTeamEntity>? = null

    @JvmField var normalCartsTitle: String? = null
    @JvmField var normalCarts: MutableList<CartItem.CartTeamEntity>? = null
    /**
     * 加购
     */
    @JvmField var addbuyCartsTitle: String? = null
    @JvmField var addbuyCarts: MutableList<CartItem.CartTeamEntity>? = null
    /**
     * 免费
     */
    @JvmField var freeCartsTitle: String? = null
    @JvmField var freeCarts: MutableList<CartItem.CartTeamEntity>? = null
    /**
     * 无效
     */
    @JvmField var invalidCartsTitle: String? = null
    @JvmField var invalidCarts: MutableList<CartItem.CartTeamEntity>? = null

    /**
     * 热卖
     */
    @JvmField var popuList: PopuListEntity? = null
    /**
     * 猜你喜欢
     */
    @JvmField var youMightLike: PopuListEntity? = null

    /**
     * Only the value 1 is checked: it makes rebuildRvItems add a type 13 row carrying cartData to
     * the special section.
     */
    @JvmField var specialRemarkFlag = 0

    /**
     * Flat row list for the adapter. rebuildRvItems clears and refills it in place, so the adapter
     * and the divider decoration that were handed this same list keep seeing the current rows.
     */
    @JvmField var rvItems: MutableList<CartFragRvItem>? = null
    @JvmField var adapter: CartAdapter? = null
    /**
     * Built lazily by showRemoveDialog and then reused for every later removal prompt.
     */
    @JvmField var removeDialog: CommonDig? = null
    /**
     * 是否登录
     */
    @JvmField var loggedIn = false
    /**
     * 当前点击的位置
     */
    @JvmField var selectedPosition = 0
    @JvmField var dataLoader: com.bigkoo.pickerview.OptionsPickerView<*>? = null
    /**
     * 未登录时本地购物车数据
     */
    @JvmField var localCartEntities: MutableList<CartEntity>? = null
    @JvmField var addBuyDialog: AddBuyDig? = null

    @JvmField var dataLoaded = false
    /**
     * 编辑模式
     */
    @JvmField var editMode = false
    /**
     * 加购团id
     */
    @JvmField var targetTeamId = -1
    /**
     * 是否需要重新加载
     */
    @JvmField var needReload = false
    /**
     * 是否全选中
     */
    @JvmField var allSelected = false
    /**
     * 选中的数量
     */
    @JvmField var selectedCount = 0
    /**
     * 选中商品的总数量
     */
    @JvmField var selectedQuantity = 0
    /**
     * 正在进行的操作
     */
    @JvmField var pendingAction = defaultState
    /**
     * Ids of the ticked rows, filled by selectAllItems: cart ids (cartTeam.id) when logged in and
     * team ids for a guest, matching what sendCartAction compares against in each mode.
     */
    @JvmField var selectedIds: MutableList<Int>? = null
    /**
     * 当前要删除的团id字符串，以逗号隔开
     */
    @JvmField var deleteIds = ""
    /**
     * 加购项的item
     */
    @JvmField var addBuyItem: AllAddbuysEntity.AddBuyItemEntity? = null

    /**
     * Target quantity for action 1; it is sent as newNum, or written straight into the matching
     * local entry for a guest.
     */
    @JvmField var newQuantity: Int = 0
    /**
     * Team for action 6; its id, score and limitNum drive the add-to-cart checks in
     * sendCartAction.
     */
    @JvmField var team: TeamEntity? = null
    @JvmField var cartTeam: CartItem.CartTeamEntity? = null
    /**
     * Set to true whenever a guest add starts a smooth scroll; the host activity's touch flag is
     * switched off at the same moment.
     */
    @JvmField var pendingScroll = false

    /**
     * Totals copied from the last response by bindCartData; rebuildRvItems renders them into the
     * checkout button and the price label, and checkout analytics reuses totalPrice as the event
     * value.
     */
    @JvmField var totalQuantity = 0
    @JvmField var totalScore = 0
    @JvmField var totalPrice = 0f

    /**
     * Picks which recommendation list rebuildRvItems lays out as team rows: 0 prefers popuList and
     * any other value prefers youMightLike. It is forced back to 0 whenever the cart has no rows
     * of its own.
     */
    @JvmField var popuType = 0

    @JvmField var layoutManager: ScrollGridLayoutManager? = null

    /**
     * Index in rvItems of the cart row whose team_id equals targetTeamId, or -1 when nothing
     * matched. Every rebuildRvItems recomputes it and searches only the special, normal and
     * add-buy groups.
     */
    @JvmField var targetRowPosition = -1

    /**
     * True only while a pull-to-refresh load runs. It decides whether the end of a load stops the
     * swipe spinner or changes lsv's load status, and whether a failure shows a toast.
     */
    @JvmField var refreshing2 = false
    /**
     * Guard against overlapping requests. loadCart and the logged-in branch of sendCartAction set
     * it; only rebuildRvItems, onLoadError, onRequestError and the retry on a missing userInfo
     * clear it. Every request path must therefore end in one of these, or later loadCart calls
     * return at once.
     */
    @JvmField var loading2 = false
    /**
     * The whole last successful response. Checkout reads canSubmitFlag and msg from it and
     * rebuildRvItems reads cashback, so both need one load to have succeeded first.
     */
    @JvmField var cartData: CartDataResponse? = null

    /**
     * End position of the refresh spinner in pixels (64dp), measured in onCreateView. Edit mode
     * moves the end target to 0, and exitEditMode restores this value.
     */
    @JvmField var refreshOffset = 0

    /**
     * Amount still missing for free shipping; the banner built in rebuildRvItems shows only when
     * this is above 0.
     */
    @JvmField var freeShippingMoney: Int = 0

    @JvmField var tipList: List<String>? = null

    @JvmField var allAddbuys: MutableList<AllAddbuysEntity>? = null

    @JvmField var counter: Int = 0

    /**
     * requestTag is assigned before super.onAttach runs. httpRequestResultMessageEvent later drops
     * every event whose sponsor is not this same instance.
     */
    override fun onAttach(context: Context) {
        requestTag = this // 设置EventBus中消息的sponsor为自己
        super.onAttach(context)
        // Registered from attach to detach, so events still arrive while hidden; handlers check
        // hidden.
        EventBus.getDefault().register(this)
    }

    /**
     * This unregister pairs with the register in onAttach, so a detached fragment receives no more
     * EventBus deliveries.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The inflated root is kept in rootView and reused when the view is recreated. Even so, the
     * views are rebound and selectedIds is replaced with a new empty list each time, so any
     * earlier selection is lost.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_cart, null)
        }
        ButterKnife.bind(this, rootView!!)
        // The back arrow is hidden when the host is MainActivity. In any other host it is shown,
        // and a tap on it finishes that activity.
        if (activity is MainActivity) {
            iv_back.visibility = View.GONE
        } else {
            iv_back.visibility = View.VISIBLE
        }
        // exitEditMode uses this value to return the spinner here after edit mode has set its end
        // target to 0.
        refreshOffset = dpToPx(activity, 64f).toInt()
        selectedIds = ArrayList()
        // 设置进度条颜色
        srl.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.main))
        // lsv is told to keep ll_dataView shown while loading, so a reload over an existing list
        // leaves the list under v_mask rather than replacing it.
        lsv.initViews(true, true, false)
        lsv.setOnLoadFailClickListener(CartRetryListener(this))
        lsv.setShowDataViewWhenLoading(true)
        lsv.setDataView(ll_dataView)
        // The first load happens here. Later loads come from onResume, onHiddenChanged,
        // pull-to-refresh and the dialog callbacks, and the loading2 guard drops any that overlap.
        loadCart() // 加载数据
        // 监听下拉刷新
        initRefreshListener()
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding leaves edit mode, saves the guest cart and clears needReload, so the next load
        // reads the saved copy from storage. Showing reloads the cart and updates the chat badge
        // and icon.
        if (hidden) { // 隐藏，保存数据
            needReload = false
            if (editMode) {
                exitEditMode(true)
            }
            // An empty or null list is saved as null rather than as an empty list.
            if (isNotEmpty(localCartEntities)) {
                saveCart(LannenixApplication.localizedContext, localCartEntities)
            } else {
                saveCart(LannenixApplication.localizedContext, null)
            }
        } else {
            loadCart()
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(CartChatBadgeCallback(this))
            updateChatIcon()
        }
    }

    /**
     * Saves only while visible, because a hidden fragment already saved its cart in
     * onHiddenChanged.
     */
    override fun onPause() {
        super.onPause()
        if (!hidden) {
            if (isNotEmpty(localCartEntities)) {
                saveCart(LannenixApplication.localizedContext, localCartEntities)
            } else {
                saveCart(LannenixApplication.localizedContext, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, even while hidden; the reload and the chat
        // badge update run only when visible.
        logScreenView(activity, null, "Cart")
        if (!hidden) {
            loadCart()
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(CartChatBadgeCallback(this))
            updateChatIcon()
        }
    }

    /**
     * Leaving the screen while editing drops edit mode and clears the tick on every row.
     */
    override fun onStop() {
        super.onStop()
        if (!hidden && editMode) {
            exitEditMode(true)
        }
    }

    /**
     * One handler for six bound views, chosen by view id.
     */
    @OnClick(R.id.fl_chat, R.id.iv_back, R.id.tv_confirm_cartFrag, R.id.tv_delete_cartFrag, R.id.tv_edit,
            R.id.tvp_selectAll_cartFrag)
    open fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_confirm_cartFrag -> {
                // 判断用户是否已登录
                // 未登录情况下是否有团
                if (isUserLoggedIn()) {
                    // cartData is dereferenced with !!, so checkout relies on a load having
                    // succeeded. A canSubmitFlag of 1 opens the order screen; any other value
                    // shows the server's msg instead.
                    if (cartData!!.canSubmitFlag == 1) { // 直接去结算
                        // Only the special, normal, add-buy and free groups are gathered here, so
                        // the invalid groups are left out of checkout analytics.
                        val carts: MutableList<CartItem.CartTeamEntity> = ArrayList()
                        if (isNotEmpty(specialCarts)) {
                            carts.addAll(specialCarts!!)
                        }
                        if (isNotEmpty(normalCarts)) {
                            carts.addAll(normalCarts!!)
                        }
                        if (isNotEmpty(addbuyCarts)) {
                            carts.addAll(addbuyCarts!!)
                        }
                        if (isNotEmpty(freeCarts)) {
                            carts.addAll(freeCarts!!)
                        }
                        val analyticsProducts: List<AnalyticsProduct> = carts.map {
                            val id = "${it.team_id}"
                            val name: String = it.product
                            val category = it.brand
                            val price = it.price
                            // Gift units count together with the bought ones: quantity 2 with
                            // send_num 1 is reported as 3.
                            val num = it.quantity + it.send_num
                            AnalyticsProduct(id, name, category, price, num)
                        }
                        // The order screen is started before the events are logged, so every
                        // tracker call below runs after the navigation call returns.
                        startActivityThrottled(activity, OrderConfirmAcy::class.java)

                        // 记录结算中事件
                        val hostActivity = activity
                        // Every tracker receives totalPrice from the last bindCartData as the
                        // value, not a sum of the item prices.
                        val checkoutPrice = this.totalPrice.toDouble()

                        // Facebook
                        val logger = AppEventsLogger.newLogger(hostActivity)
                        val gson = Gson()
                        var numItems = 0
                        // numItems is summed inside map as a side effect. For two items with
                        // quantities 2 and 3 it ends at 5, and fb_content becomes a JSON array of
                        // id/quantity objects, one per product.
                        val contents = analyticsProducts.map {
                            numItems += it.quantity
                            mapOf("id" to it.id, "quantity" to it.quantity)
                        }
                        val fbParams = Bundle()
                        fbParams.putString("fb_content_type", "product")
                        fbParams.putString("fb_content", gson.toJson(contents))
                        fbParams.putInt("fb_num_items", numItems)
                        fbParams.putInt("fb_payment_info_available", 1)
                        // Every tracker reports the currency as THB, matching the ฿ sign used in
                        // the price label.
                        fbParams.putString("fb_currency", "THB")
                        logger.logEvent("fb_mobile_initiated_checkout", checkoutPrice, fbParams)

                        // Firebase
                        val analytics: FirebaseAnalytics = Firebase.analytics
                        val checkoutBundle = Bundle()
                        // Each product becomes its own Bundle in the items array, with price
                        // stored as a double and quantity as a long.
                        val checkoutItems = analyticsProducts.map { product ->
                            val itemBundle = Bundle()
                            itemBundle.putString("item_id", product.id)
                            itemBundle.putString("item_name", product.name)
                            itemBundle.putDouble("price", product.price.toDouble())
                            itemBundle.putString("currency", "THB")
                            itemBundle.putLong("quantity", product.quantity.toLong())
                            itemBundle
                        }.toTypedArray()
                        checkoutBundle.putParcelableArray("items", checkoutItems)
                        checkoutBundle.putDouble("value", checkoutPrice)
                        checkoutBundle.putString("currency", "THB")
                        analytics.logEvent("begin_checkout", checkoutBundle)

                        // AppsFlyer
                        val contentIds = ArrayList<String>()
                        // AppsFlyer receives three parallel lists, where index i of contentIds,
                        // prices and quantities describes the same product.
                        val prices = ArrayList<Float>()
                        val quantities = ArrayList<Int>()
                        for (product in analyticsProducts) {
                            contentIds.add(product.id)
                            prices.add(product.price)
                            quantities.add(product.quantity)
                        }
                        AppsFlyerLib.getInstance().logEvent(hostActivity, "af_initiated_checkout", mapOf(
                                "af_content_id" to contentIds,
                                "af_price" to prices,
                                "af_quantity" to quantities,
                                "af_payment_info_available" to 1,
                                "af_currency" to "THB"))

                        // Criteo
                        val criteo: EventService = createCriteoClient(hostActivity)
                        // Criteo receives the same products in a basket view event, with each
                        // price widened to double.
                        val criteoProducts = analyticsProducts.map {
                            BasketProduct(it.id, it.price.toDouble(), it.quantity)
                        }
                        val basketViewEvent = BasketViewEvent(criteoProducts)
                        basketViewEvent.setCurrency(Currency.getInstance("THB"))
                        criteo.send(basketViewEvent)
                    } else {
                        ToastUtils.showMessage(activity, cartData!!.msg)
                    }
                } else {
                    // A guest with stored items is sent to login; with nothing stored, only the
                    // empty-cart toast is shown.
                    if (isNotEmpty(localCartEntities)) {
                        startLogin(activity)
                    } else {
                        ToastUtils.showToast(activity, R.string.cart_is_empty)
                    }
                }
            }
            // The icon is switched using the old allSelected value before the flag flips, and
            // selectAllItems then applies the new value to every cart row.
            R.id.tvp_selectAll_cartFrag -> {
                if (allSelected) {
                    tvp_selectAll.setCompoundDrawableRes(0, R.mipmap.item_unselected)
                } else {
                    tvp_selectAll.setCompoundDrawableRes(0, R.mipmap.item_selected)
                }
                allSelected = !allSelected
                selectAllItems(allSelected)
            }
            R.id.tv_delete_cartFrag -> { // 删除列表选中的项
                // The ids are joined with commas and the trailing comma is dropped, so [12, 7]
                // gives "12,7". An empty selection never reaches deleteCharAt because of this
                // check.
                if (isNotEmpty(selectedIds)) { // 添加id
                    val sb = StringBuilder()
                    for (i in selectedIds!!.indices) {
                        sb.append(selectedIds!![i]).append(",")
                    }
                    sb.deleteCharAt(sb.length - 1)
                    deleteIds = sb.toString()
                    // Action 5 is used when select-all is on and 4 otherwise. For a guest both
                    // take the same path; for a logged-in user, 5 sends del_all without any ids.
                    pendingAction = if (allSelected) { // 全部商品
                        5
                    } else {
                        4
                    } // 部分商品
                    sendCartAction()
                } else {
                    ToastUtils.showToast(activity, R.string.cart_delete_no_selected_tip)
                }
            }
            R.id.tv_edit -> {
                // Editing is allowed only when lsv is at load status 3 (set by rebuildRvItems,
                // onRequestError and httpRequestResultMessageEvent) and at least one of the five
                // listed groups has rows. A cart holding only free items cannot enter edit mode.
                if (lsv.loadStatus == 3
                        && (isNotEmpty(specialCarts) || isNotEmpty(invalidSpecialCarts)
                                || isNotEmpty(normalCarts) || isNotEmpty(addbuyCarts)
                                || isNotEmpty(invalidCarts))) { // 刷新后才能编辑
                    // setMarginEnabled receives the old editMode negated before editMode flips, so
                    // the margins turn on when entering edit mode and off when leaving it.
                    adapter?.let {
                        it.setMarginEnabled(!editMode)
                        editMode = !editMode
                        if (editMode) { // 进入编辑模式
                            // An end target of 0 keeps the refresh spinner out of sight while
                            // editing.
                            srl.setProgressViewEndTarget(true, 0)
                            setActionBarVisibility(View.GONE, View.VISIBLE)
                            tv_edit.text = getStringById(R.string.cancel)
                            tv_delete.text = deleteButtonText()
                            // Each entry into edit mode starts with an empty selection (no row
                            // ticked, nothing counted) and no pending action.
                            selectAllItems(false)
                            pendingAction = defaultState
                        }
                    }
                }
            }
            R.id.fl_chat -> {
                if (isUserLoggedIn()) {
                    // The loading dialog is shown before the request, and the reply goes to
                    // CartChatCallback with ChatParams as the parsed type.
                    loadingDialog!!.showSafely()
                    val params = getCommonParams()
                    params["action"] = "get_chat_params"
                    sendGetWithParams("ajax.php", params, this, CartChatCallback(this, ChatParams::class.java))
                } else {
                    startLogin(activity)
                }
            }
            R.id.iv_back -> {
                activity?.finish()
            }
        }
    }

    /**
     * Restores the non-edit layout and empties the selection counters; adapter is dereferenced, so
     * this needs a first rebuild to have happened. With toggleSelectAll false the rows keep their
     * isSelected flags; the guest delete path in loadCart uses that form because it rebuilds
     * rvItems from the new response right afterwards.
     */
    fun exitEditMode(toggleSelectAll: Boolean) {
        srl.setProgressViewEndTarget(true, refreshOffset)
        editMode = false
        adapter!!.marginEnabled = false
        tv_edit.text = getStringById(R.string.edit)
        setActionBarVisibility(View.VISIBLE, View.GONE)

        // 重置全选set集合和数量
        allSelected = false
        tvp_selectAll.setCompoundDrawableRes(0, R.mipmap.item_unselected)
        selectedIds!!.clear()

        selectedCount = 0
        selectedQuantity = 0
        if (toggleSelectAll) { // 取消选中状态
            selectAllItems(false)
        }
    }

    /**
     * Both arguments are visibility constants. The first applies to the subtotal, price, cashback
     * and checkout views and the second to select-all and delete, so callers pass one VISIBLE and
     * one GONE.
     */
    fun setActionBarVisibility(showPricePart: Int, showDeletePart: Int) {
        tv_subTotal.visibility = showPricePart
        tv_totalPriceAndScore.visibility = showPricePart
        tv_cashback.visibility = showPricePart
        tv_confirm.visibility = showPricePart
        tvp_selectAll.visibility = showDeletePart
        tv_delete.visibility = showDeletePart
    }

    /**
     * 设置activity的touchEnabled flag
     */
    fun setActivityFlag(enabled: Boolean) {
        // touchEnabled is set on the host when it is a BasePermissionActivity or a BaseActivity;
        // any other host is left unchanged.
        val activity = activity
        if (activity is BasePermissionActivity) {
            activity.touchEnabled = enabled
        } else if (activity is BaseActivity) {
            activity.touchEnabled = enabled
        }
    }

    /**
     * The count is selectedQuantity, the sum of item quantities rather than the number of rows:
     * rows with quantities 2 and 1 show (3) after the delete label.
     */
    fun deleteButtonText(): StringBuilder {
        return StringBuilder()
                .append(getStringById(R.string.delete))
                .append("(").append(selectedQuantity).append(")")
    }

    /**
     * Recomputes the selection from scratch. The ids and counters are cleared first, so calling
     * this twice with true does not count anything twice.
     */
    fun selectAllItems(select: Boolean) {
        selectedIds!!.clear()
        selectedCount = 0
        selectedQuantity = 0
        var selected = false
        for (i in rvItems!!.indices) {
            val item = rvItems!![i]
            // Only type 4 rows are cart entries. A subType 3 row is the gift row added for an item
            // with send_num above 0, and it shares that item's cartTeam object, so it is flagged
            // again but never counted or added to selectedIds.
            when (item.type) {
                4 -> {
                    if (select && item.subType != 3) {
                        selectedCount++
                        selectedQuantity += item.cartTeam!!.quantity
                        if (loggedIn) {
                            selectedIds!!.add(item.cartTeam!!.id)
                        } else {
                            selectedIds!!.add(item.cartTeam!!.team_id)
                        }
                    }
                    rvItems!![i].cartTeam!!.isSelected = select
                    selected = true
                }
                // rebuildRvItems places a type 2 or type 8 marker after the last cart section, so
                // the loop stops before the recommended team rows. In Kotlin this break leaves the
                // for loop, not just the when.
                2, 8 -> break
            }
        }
        // The delete label and the list are redrawn only when at least one cart row was seen.
        if (selected) {
            tv_delete.text = deleteButtonText()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 设置下拉刷新Listener
     */
    open fun initRefreshListener() {
        srl.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (editMode) { // 编辑模式下不允许刷新
                    srl.isRefreshing = false
                    return
                }
                // Setting needReload makes a guest refresh send the in-memory localCartEntities
                // instead of reading storage again.
                refreshing2 = true
                needReload = true
                loadCart()
            }
        })
    }

    /**
     * Sends one cart request and passes the result to bindCartData and rebuildRvItems, or to
     * onLoadError on failure. A call made while loading2 is set returns without being queued, so a
     * change made during a load shows only on the next trigger.
     */
    fun loadCart() {
        if (loading2) {
            return
        }
        // A pull-to-refresh keeps its own spinner and does not switch lsv to status 0; v_mask
        // covers the list in both cases.
        if (!refreshing2) {
            lsv.setLoadStatus(0)
        }
        loading2 = true
        v_mask.visibility = View.VISIBLE

        val params = getCommonParams()
        val requestUrl: String
        if (isUserLoggedIn()) { // 已登录获取购物车商品详情
            // loggedIn is fixed here, once per request, and later decides which kind of id
            // selection and actions use.
            loggedIn = true
            requestUrl = "shop_cart4.php"
        } else { // 获取用户未登录时，获取商品详细信息
            loggedIn = false
            // needReload true means localCartEntities was just edited in memory by sendCartAction
            // or a refresh, and reading storage would throw those edits away.
            if (!needReload) {
                localCartEntities = loadCartList(LannenixApplication.localizedContext)
            }
            // dataStr carries the local entries, as built by buildCartSummary, to the guest
            // endpoint.
            params["dataStr"] = buildCartSummary(localCartEntities)
            requestUrl = "get_cart_team_info5.php"
        }
        sendGetWithParams(requestUrl, params, this, object : JsonResponseCallback<Any>(CartDataResponse::class.java) {
            override fun handleFailure(call: Call, e: Exception) {
                onLoadError(this@CartFrag)
            }

            override fun handleSuccess(obj: Any?) {
                val carFrgRf = this@CartFrag
                val response = obj as CartDataResponse?
                if (response == null) {
                    onLoadError(carFrgRf)
                } else if (response.userInfo == null && isUserLoggedIn()) {
                    // When a logged-in request comes back without userInfo, the stored
                    // user_info.ca file is deleted and the cart loads again. loading2 is cleared
                    // first, because loadCart would otherwise return at its own guard.
                    carFrgRf.activity!!.deleteFile("user_info.ca")
                    carFrgRf.needReload = false
                    carFrgRf.loading2 = false
                    carFrgRf.loadCart()
                } else {
                    if ("success" == response.result) {
                        // Only guests finish a delete here. Actions 4 and 5 keep pendingAction set
                        // until this success arrives; edit mode then closes without touching the
                        // row flags, and the action is reset.
                        if (!carFrgRf.loggedIn) {
                            when (carFrgRf.pendingAction) {
                                4, 5 -> { // 加载成功退出编辑模式
                                    carFrgRf.exitEditMode(false)
                                    carFrgRf.pendingAction = defaultState
                                }
                                else -> {
                                }
                            }
                        }
                        // bindCartData must run before rebuildRvItems, which reads only the fields
                        // that bindCartData fills.
                        bindCartData(carFrgRf, response)
                        rebuildRvItems(carFrgRf)

                        if (!carFrgRf.refreshing2) {
                            // Analytics事件
                            val carts: MutableList<CartItem.CartTeamEntity> = ArrayList()
                            // view_cart reports every group, including both invalid ones, with the
                            // same id, name and quantity mapping as checkout.
                            if (isNotEmpty(specialCarts)) {
                                carts.addAll(specialCarts!!)
                            }
                            if (isNotEmpty(invalidSpecialCarts)) {
                                carts.addAll(invalidSpecialCarts!!)
                            }
                            if (isNotEmpty(normalCarts)) {
                                carts.addAll(normalCarts!!)
                            }
                            if (isNotEmpty(addbuyCarts)) {
                                carts.addAll(addbuyCarts!!)
                            }
                            if (isNotEmpty(freeCarts)) {
                                carts.addAll(freeCarts!!)
                            }
                            if (isNotEmpty(invalidCarts)) {
                                carts.addAll(invalidCarts!!)
                            }
                            val analyticsProducts: List<AnalyticsProduct> = carts.map {
                                val id = "${it.team_id}"
                                val name: String = it.product
                                val category = it.brand
                                val price = it.price
                                val num = it.quantity + it.send_num
                                AnalyticsProduct(id, name, category, price, num)
                            }
                            // The event value is the server's totalPrice, not a sum of the listed
                            // items.
                            val cartPrice = carFrgRf.totalPrice
                            val analytics: FirebaseAnalytics = Firebase.analytics
                            val bundle = Bundle()
                            val items = analyticsProducts.map { product ->
                                val itemBundle = Bundle()
                                itemBundle.putString("item_id", product.id)
                                itemBundle.putString("item_name", product.name)
                                itemBundle.putDouble("price", product.price.toDouble())
                                itemBundle.putString("currency", "THB")
                                itemBundle.putLong("quantity", product.quantity.toLong())
                                itemBundle
                            }.toTypedArray()
                            bundle.putParcelableArray("items", items)
                            bundle.putDouble("value", cartPrice.toDouble())
                            bundle.putString("currency", "THB")
                            analytics.logEvent("view_cart", bundle)
                        }
                    } else {
                        // A result other than success is handled like a network failure, and the
                        // server's msg is shown as well.
                        onLoadError(carFrgRf)
                        ToastUtils.showMessage(carFrgRf.activity, response.msg)
                    }
                }
            }
        })
    }

    /**
     * Only drops the in-memory list; the stored copy is overwritten with null the next time the
     * fragment is hidden or paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun clearLocalCartTeam(event: ClearLocalCartTeamMessageEvent?) {
        localCartEntities = null //清除本地购物车商品数据
    }

    /**
     * Reloads so the saved remark shows; loadCart drops this call if a load is already running.
     */
    override fun onRemarkSaved(dialog: GiftRemarkDialogFragment, remark: String) {
        loadCart()
    }

    /**
     * Events from other senders are ignored by identity. lsv is set to status 3 even while hidden,
     * because that happens before the hidden check returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun httpRequestResultMessageEvent(event: HttpRequestResultMessageEvent) {
        if (event.sponsor !== this) {
            return
        }
        lsv.setLoadStatus(3)
        if (hidden) {
            return
        }
        when (event.httpRequestTag) {
            "checkIsAddArrivalNotice" -> {
                // A successful checkIsAddArrivalNotice response is cast to ArrivalNoticeBean and
                // opens the arrival notice dialog; other tags and failed requests change nothing
                // beyond the load status.
                if (event.isSuccess) { // 打开用户提交到货信息dialog
                    showArrivalNoticeDialog(childFragmentManager, loadCount, event.response as ArrivalNoticeBean)
                }
            }
            else -> {
            }
        }
    }

    /**
     * After a spec change the whole cart is reloaded rather than a single row being patched.
     */
    override fun onSpecSelected(dialog: SelectSpecDialogFragment) {
        loadCart()
    }

    /**
     * Each team becomes a type 11 row carrying a 1-based index: the first team gets 1 and the
     * third gets 3.
     */
    fun addTeamItems(teams: List<TeamEntity>) {
        for (i in teams.indices) {
            val item = CartFragRvItem(11, i + 1, teams[i])
            rvItems!!.add(item)
        }
    }

    /**
     * Puts a new guest entry with quantity 1 at the front of localCartEntities and scrolls to the
     * row just above the cart sections, without reloading. With 2 block rows and 1 add-buy block
     * row, i is 3 and the scroll goes to row 2, the last block row; with no block rows, i - 1 is
     * -1 and the scroll goes to row 0.
     */
    fun addCartEntity() {
        pendingScroll = true
        setActivityFlag(false)
        var i = 0
        if (isNotEmpty(blocks)) {
            i += blocks!!.size
        }
        if (isNotEmpty(addbuyBlocks)) {
            i += addbuyBlocks!!.size
        }
        localCartEntities!!.add(0, CartEntity(team!!.id, 1))
        // 滑动
        if (i - 1 in rvItems!!.indices) {
            rv.smoothScrollToPosition(i - 1)
        } else {
            i = 0
            rv.smoothScrollToPosition(i)
        }
    }

    /**
     * Carries out pendingAction. When logged in, it maps the action to one shop_cart4.php request
     * whose reply goes to CartDataCallback. For a guest, it edits localCartEntities and reloads,
     * except for action 6, which only raises a quantity or inserts an entry and then scrolls.
     */
    fun sendCartAction() {
        if (loggedIn) {
            val params = getCommonParams()
            // Action 1 updates one row's quantity, 2 buys addBuyItem as an add-buy, 3 deletes one
            // row, 4 deletes deleteIds, 5 deletes everything and 6 buys team. Actions 1 and 3 read
            // the cart id from rvItems[selectedPosition], which must therefore be a cart row.
            when (pendingAction) {
                2 -> {
                    params["action"] = "buy"
                    params["addbuy_type"] = "addbuy"
                    params["team_id"] = "" + addBuyItem!!.id
                }
                1 -> {
                    params["action"] = "update_cart_num"
                    // Appending to a StringBuilder here only turns the numeric id into a string
                    // parameter.
                    params["cart_id"] = StringBuilder()
                            .append(rvItems!![selectedPosition]
                                    .cartTeam!!.id).append("").toString()
                    params["newNum"] = StringBuilder().append(newQuantity).append("").toString()
                }
                3 -> {
                    params["action"] = "delete_cart_team"
                    params["cart_id"] = StringBuilder()
                            .append(rvItems!![selectedPosition]
                                    .cartTeam!!.id).append("").toString()
                }
                4 -> {
                    params["action"] = "del_part"
                    params["delIds"] = deleteIds
                }
                5 -> {
                    params["action"] = "del_all"
                }
                6 -> {
                    params["action"] = "buy"
                    params["team_id"] = StringBuilder()
                            .append(team!!.id).append("").toString()
                }
                else -> {
                    // Any other value, 0 included, resets pendingAction and sends nothing.
                    pendingAction = 0
                    return
                }
            }
            // Set just before sending, so a loadCart triggered in the meantime returns at its
            // guard while this request runs.
            loading2 = true
            v_mask.visibility = View.VISIBLE
            lsv.setLoadStatus(0)
            sendGetWithParams("shop_cart4.php", params, this,
                    CartDataCallback(this, CartDataResponse::class.java, activity, null))
        } else {
            // A guest row carries the team id in cartTeam.team_id, and the local entries are
            // matched against it by their id.
            when (pendingAction) {
                1 -> { // 数量
                    val resetItem = rvItems!![selectedPosition]
                    val itemCartTeam = resetItem.cartTeam
                    for (localCartEntity in localCartEntities!!) {
                        if (localCartEntity.id == itemCartTeam!!.team_id) {
                            localCartEntity.quantity = newQuantity
                            break
                        }
                    }
                }
                3 -> { // 删除
                    val deleteItem = rvItems!![selectedPosition]
                    val cartTeam = deleteItem.cartTeam
                    for (entity in localCartEntities!!) {
                        if (entity.id == cartTeam!!.team_id) {
                            // The loop breaks right after the removal, so iteration never
                            // continues over the changed list, and only the first matching entry
                            // is removed.
                            localCartEntities!!.remove(entity)
                            break
                        }
                    }
                }
                4, 5 -> { // 部分商品或全部商品
                    // The surrounding commas let every id, including the first and last, match the
                    // same ",id," pattern; for example "12,7" becomes ",12,7," and entity 7 matches ",7,".
                    val delIds = StringBuilder().append(",").append(deleteIds).append(",").toString()
                    // Positions are collected in ascending order, and each removal shifts the
                    // later entries down by one: positions [1, 3] remove index 1 and then index 3
                    // - 1 = 2.
                    val removedPositions: MutableList<Int> = ArrayList()
                    for (i in localCartEntities!!.indices) {
                        if (delIds.contains(",${localCartEntities!![i].id},")) {
                            removedPositions.add(i)
                        }
                    }
                    // 每删除一项，后面的下标前移一位
                    for (i in removedPositions.indices) {
                        localCartEntities!!.removeAt(removedPositions[i] - i)
                    }
                    // Returns without resetting pendingAction, so loadCart's success handler still
                    // sees 4 or 5 and leaves edit mode.
                    needReload = true
                    loadCart()
                    return
                }
                6 -> {
                    // A team with a score above 0 cannot be added as a guest; the user is sent to
                    // login and nothing is stored.
                    if (team!!.score > 0) { // 弹出登录页面，跳转去登录
                        startLogin(activity)
                        return
                    }
                    if (isNotEmpty(localCartEntities)) { // 判断是否到达了上限
                        val entityList = localCartEntities!!
                        // A guest holds at most ten entries. At ten, a team for which contains()
                        // finds no entry equal to CartEntity(team.id, 1) is refused with a toast.
                        if (entityList.size == 10 && !entityList.contains(CartEntity(team!!.id, 1))) {
                            ToastUtils.showToast(activity, R.string.plz_login_to_add_more)
                            return
                        }
                        var matchFound = false
                        for (localCartEntity in entityList) {
                            // An existing entry is matched on targetTeamId and raised by one
                            // unless it already holds limitNum or more. With limitNum 3 and
                            // quantity 3, the toast shows and nothing changes.
                            if (localCartEntity.id == targetTeamId) { // 判断现在是否达到数量上限
                                if (localCartEntity.quantity >= team!!.limitNum) {
                                    ToastUtils.showToast(activity, R.string.product_has_limited)
                                    return
                                }
                                localCartEntity.quantity = localCartEntity.quantity + 1
                                matchFound = true
                                break
                            }
                        }
                        // After a raise, the list scrolls to the first cart row of that team; a
                        // team not yet stored goes through addCartEntity instead.
                        if (matchFound) {
                            for (i in rvItems!!.indices) {
                                val item = rvItems!![i]
                                if (item.type == 4 && item.cartTeam!!.team_id == targetTeamId) {
                                    pendingScroll = true
                                    setActivityFlag(false)
                                    rv.smoothScrollToPosition(i)
                                    break
                                }
                            }
                        } else {
                            addCartEntity()
                        }
                    } else {
                        // A null list is created empty so the first guest add has somewhere to go.
                        if (localCartEntities == null) {
                            localCartEntities = ArrayList()
                        }
                        addCartEntity()
                    }
                }
                else -> {
                }
            }
            // Actions 1 and 3 and any value not handled above reload here with needReload set, so
            // loadCart sends the edited list. Action 6 does not reload, and pendingAction is reset
            // to 0 in every case that reaches this point.
            if (pendingAction != 6) {
                needReload = true
                loadCart()
            }
            pendingAction = 0
        }
    }

    /**
     * Picks the chat icon from GlobalState.onBusiness: the value 1 gets ic_chat and anything else
     * gets ic_chat_away.
     */
    fun updateChatIcon() {
        if (GlobalState.onBusiness == 1) {
            iv_chat.setImageResource(R.drawable.ic_chat)
        } else {
            iv_chat.setImageResource(R.drawable.ic_chat_away)
        }
    }

    companion object {
        /**
         * Neutral value for pendingAction; sendCartAction also resets the action with the literal
         * 0, which is the same value.
         */
        const val defaultState = 0

        /**
         * Flattens the bound groups into rvItems, creates or refreshes the adapter, and then
         * updates the banner, totals, cashback and load status from the same data. Rows come in
         * this order: block rows (type 0), add-buy block rows (type 1), the special section, the
         * normal section, an end marker (type 2 when the cart has no rows of its own, otherwise
         * type 8), a recommendation header and the team rows. The tail clears loading2 and hides
         * v_mask, which ends the request.
         */
        @JvmStatic
        fun rebuildRvItems(cartFragment: CartFrag) {
            cartFragment.targetRowPosition = -1
            // needReload is cleared so the next guest load reads storage again.
            cartFragment.needReload = false

            // Once the list exists it is cleared in place rather than replaced, because the
            // adapter and the divider decoration keep the reference they were given.
            if (cartFragment.rvItems == null) {
                cartFragment.rvItems = ArrayList()
            } else {
                cartFragment.rvItems!!.clear()
            }
            run {
                if (isNotEmpty(cartFragment.blocks)) {
                    for (i in cartFragment.blocks!!.indices) {
                        cartFragment.rvItems!!.add(CartFragRvItem(0, cartFragment.blocks!![i]))
                    }
                }
                if (isNotEmpty(cartFragment.addbuyBlocks)) {
                    for (i in cartFragment.addbuyBlocks!!.indices) {
                        cartFragment.rvItems!!.add(CartFragRvItem(1, cartFragment.addbuyBlocks!![i]))
                    }
                }

                /*
                是否先包含商品
                 */

                val hasSpecialCarts = isNotEmpty(cartFragment.specialCarts)
                val hasNormalCarts = isNotEmpty(cartFragment.normalCarts)

                // 正常可用商品标题
                if (hasSpecialCarts || isNotEmpty(cartFragment.invalidSpecialCarts)) {
                    // The special section appears when either special list has rows. It holds a
                    // type 9 title, each item as a type 4 row, an optional type 13 remark row, the
                    // invalid special items under their own type 3 title, and a closing type 12
                    // row.
                    val titleItem = CartFragRvItem(9, cartFragment.specialCartsTitle)
                    titleItem.subType = 8
                    cartFragment.rvItems!!.add(titleItem)

                    if (isNotEmpty(cartFragment.specialCarts)) {
                        val carts = cartFragment.specialCarts
                        for (i in carts!!.indices) { // 正常商品
                            val cartItem = CartFragRvItem(4, carts[i])
                            cartItem.subType = 2
                            cartFragment.rvItems!!.add(cartItem)
                            // 加购标记
                            if (cartFragment.targetTeamId == carts[i].team_id) {
                                // When several groups hold the same team, targetRowPosition ends
                                // on the last matching row. The gift row is added after this
                                // check, so it is never the target.
                                cartFragment.targetRowPosition = cartFragment.rvItems!!.size - 1
                            }
                            // An item with gift units gets a second type 4 row with subType 3,
                            // built from the same entry object.
                            if (carts[i].send_num > 0) {
                                val gitFItem = CartFragRvItem(4, carts[i])
                                gitFItem.subType = 3
                                cartFragment.rvItems!!.add(gitFItem)
                            }
                        }
                    }

                    if (cartFragment.specialRemarkFlag == 1) {
                        cartFragment.rvItems!!.add(CartFragRvItem(13, cartFragment.cartData))
                    }

                    // 不可用商品标题
                    if (isNotEmpty(cartFragment.invalidSpecialCarts)) {
                        val titleItem = CartFragRvItem(3, cartFragment.invalidSpecialCartsTitle)
                        titleItem.subType = 6
                        cartFragment.rvItems!!.add(titleItem)

                        val carts = cartFragment.invalidSpecialCarts
                        for (i in carts!!.indices) { // 无效商品
                            val cartItem = CartFragRvItem(4, carts[i])
                            cartItem.subType = 2
                            cartFragment.rvItems!!.add(cartItem)
                        }
                    }

                    cartFragment.rvItems!!.add(CartFragRvItem(12))
                }

                // The normal section needs normal or invalid rows. The add-buy and free groups are
                // laid out only inside it, and each of their titles is shown only when it is not
                // blank.
                if (hasNormalCarts || isNotEmpty(cartFragment.invalidCarts)) {
                    val titleItem = CartFragRvItem(9, cartFragment.normalCartsTitle)
                    titleItem.subType = 7
                    cartFragment.rvItems!!.add(titleItem)

                    if (isNotEmpty(cartFragment.normalCarts)) {
                        val carts = cartFragment.normalCarts
                        for (i in carts!!.indices) { // 正常商品
                            val cartItem = CartFragRvItem(4, carts[i])
                            cartItem.subType = 2
                            cartFragment.rvItems!!.add(cartItem)
                            // 加购标记
                            if (cartFragment.targetTeamId == carts[i].team_id) {
                                cartFragment.targetRowPosition = cartFragment.rvItems!!.size - 1
                            }
                            if (carts[i].send_num > 0) {
                                val gitFItem = CartFragRvItem(4, carts[i])
                                gitFItem.subType = 3
                                cartFragment.rvItems!!.add(gitFItem)
                            }
                        }
                    }
                    // 加购可用商品标题
                    if (isNotEmpty(cartFragment.addbuyCarts)) {
                        // 标题
                        if (isNotBlank(cartFragment.addbuyCartsTitle)) {
                            val addTitleItem = CartFragRvItem(3, cartFragment.addbuyCartsTitle)
                            addTitleItem.subType = 4
                            cartFragment.rvItems!!.add(addTitleItem)
                        }

                        val carts = cartFragment.addbuyCarts
                        for (i in carts!!.indices) { // 正常商品
                            val cartItem = CartFragRvItem(4, carts[i])
                            cartItem.subType = 2
                            cartFragment.rvItems!!.add(cartItem)
                            // 加购标记
                            if (cartFragment.targetTeamId == carts[i].team_id) {
                                cartFragment.targetRowPosition = cartFragment.rvItems!!.size - 1
                            }
                        }
                    }

                    // 免费商品标题
                    if (isNotEmpty(cartFragment.freeCarts)) {
                        // Free rows are never searched for targetTeamId and never get a gift row.
                        if (isNotBlank(cartFragment.freeCartsTitle)) {
                            val addTitleItem = CartFragRvItem(3, cartFragment.freeCartsTitle)
                            addTitleItem.subType = 4
                            cartFragment.rvItems!!.add(addTitleItem)
                        }

                        val carts = cartFragment.freeCarts
                        for (i in carts!!.indices) { // 正常商品
                            val cartItem = CartFragRvItem(4, carts[i])
                            cartItem.subType = 2
                            cartFragment.rvItems!!.add(cartItem)
                        }
                    }

                    // 不可用商品标题
                    if (isNotEmpty(cartFragment.invalidCarts)) {
                        if (isNotBlank(cartFragment.invalidCartsTitle)) {
                            val titleItem = CartFragRvItem(3, cartFragment.invalidCartsTitle)
                            titleItem.subType = 5
                            cartFragment.rvItems!!.add(titleItem)
                        }

                        val carts = cartFragment.invalidCarts
                        for (i in carts!!.indices) { // 无效商品
                            val cartItem = CartFragRvItem(4, carts[i])
                            cartItem.subType = 2
                            cartFragment.rvItems!!.add(cartItem)
                        }
                    }
                }

                // 空视图
                if (!(isNotEmpty(cartFragment.specialCarts)
                                || (isNotEmpty(cartFragment.invalidSpecialCarts))
                                || (isNotEmpty(cartFragment.normalCarts)) || isNotEmpty(cartFragment.invalidCarts))) {
                    // The end-marker check counts only the special, invalid special, normal and
                    // invalid groups, and an empty result also resets popuType to 0.
                    cartFragment.rvItems!!.add(CartFragRvItem(2))
                    cartFragment.popuType = 0
                } else {
                    cartFragment.rvItems!!.add(CartFragRvItem(8))
                }

                //热门和猜你喜欢
                val bigPopu = cartFragment.popuList
                val youMightLike = cartFragment.youMightLike
                // When both recommendation lists have teams, one type 10 header carries both
                // titles, with popuType as its subType. When only one has teams, a plain type 9
                // title with subType 7 is used. When neither has teams, no header is added.
                if (bigPopu != null && isNotEmpty(bigPopu.teams) && youMightLike != null && isNotEmpty(
                                youMightLike.teams)) {
                    val item = CartFragRvItem(
                        10, bigPopu.title, youMightLike.title
                    )
                    item.subType = cartFragment.popuType
                    cartFragment.rvItems!!.add(item)
                } else if (bigPopu != null && isNotEmpty(bigPopu.teams)) {
                    val titleItem = CartFragRvItem(9, bigPopu.title)
                    titleItem.subType = 7
                    cartFragment.rvItems!!.add(titleItem)
                } else if (youMightLike != null && isNotEmpty(youMightLike.teams)) {
                    val titleItem = CartFragRvItem(9, youMightLike.title)
                    titleItem.subType = 7
                    cartFragment.rvItems!!.add(titleItem)
                }
                // Only one list becomes team rows: popuType 0 prefers popuList and any other value
                // prefers youMightLike, each falling back to the other when it is empty.
                if (cartFragment.popuType == 0) {
                    if (bigPopu != null && isNotEmpty(bigPopu.teams)) {
                        cartFragment.addTeamItems(bigPopu.teams!!)
                    } else if (youMightLike != null && isNotEmpty(youMightLike.teams)) {
                        cartFragment.addTeamItems(youMightLike.teams!!)
                    }
                } else {
                    if (youMightLike != null && isNotEmpty(youMightLike.teams)) {
                        cartFragment.addTeamItems(youMightLike.teams!!)
                    } else if (bigPopu != null && isNotEmpty(bigPopu.teams)) {
                        cartFragment.addTeamItems(bigPopu.teams!!)
                    }
                }
            }

            // The adapter, the two-span grid layout, the scroll listener and the divider are set
            // up only on the first rebuild, and later rebuilds just notify the adapter.
            // RecyclerView would otherwise add another scroll listener and decoration on every
            // load.
            if (cartFragment.adapter == null) {
                val listener = CartTabListener(cartFragment)
                cartFragment.adapter = CartAdapter(cartFragment.activity, cartFragment.rvItems)
                cartFragment.adapter!!.callback = listener

                cartFragment.layoutManager = ScrollGridLayoutManager(cartFragment.activity, 2, RecyclerView.VERTICAL, false)
                cartFragment.layoutManager!!.spanSizeLookup = CartSpanSizeLookup(cartFragment)

                cartFragment.rv.addOnScrollListener(CartScrollListener(cartFragment))

                cartFragment.rv.layoutManager = cartFragment.layoutManager
                // With no item animator, notifyDataSetChanged redraws the list without change
                // animations.
                cartFragment.rv.itemAnimator = null
                cartFragment.rv.addItemDecoration(CartDividerDecoration(cartFragment.rvItems))
                cartFragment.rv.adapter = cartFragment.adapter

                // The loading background and tip of lsv are cleared once the list has its first
                // adapter.
                cartFragment.lsv.clearLoadingBackground()
                cartFragment.lsv.setLoadingTip("")
            } else {
                cartFragment.adapter!!.notifyDataSetChanged()
            }
            // 免运费
            if (cartFragment.freeShippingMoney > 0) {
                // The amount is coloured from the ฿ sign to its last digit. In English, "Shop ฿"
                // has length 6, so headLength is 5; appending 120 brings the length to 9, and
                // createColorSpannable receives 5 and 9, which cover "฿120". Any exception here
                // hides the banner instead.
                try {
                    val head: String
                    val tail: String
                    val headLength: Int
                    val totalLength: Int
                    val builder = StringBuilder()
                    // Chinese and English text are chosen by LanguageChecker.defaultLanguage, and
                    // every other language gets the Thai text.
                    if (LanguageChecker.defaultLanguage == "zh") {
                        head = "还差 ฿"
                        builder.append(head)
                        headLength = builder.length - 1
                        builder.append(cartFragment.freeShippingMoney)
                        totalLength = builder.length
                        tail = " 可免运费"
                        builder.append(tail)
                    } else if (LanguageChecker.defaultLanguage == "en") {
                        head = "Shop ฿"
                        builder.append(head)
                        headLength = builder.length - 1
                        builder.append(cartFragment.freeShippingMoney)
                        totalLength = builder.length
                        tail = " more to get free shipping"
                        builder.append(tail)
                    } else {
                        head = "ช้อปเพิ่มอีก ฿"
                        builder.append(head)
                        headLength = builder.length - 1
                        builder.append(cartFragment.freeShippingMoney)
                        totalLength = builder.length
                        tail = " ฟรีค่าส่ง"
                        builder.append(tail)
                    }
                    cartFragment.tv_freeShippingMoney.text = createColorSpannable(builder.toString(),
                                                                                  headLength, totalLength,
                                                                                  R.color.text_main)
                    cartFragment.ll_freeShippingMoney.visibility = View.VISIBLE
                } catch (e: Exception) {
                    cartFragment.ll_freeShippingMoney.visibility = View.GONE
                }
            } else {
                cartFragment.ll_freeShippingMoney.visibility = View.GONE
            }

            // A logged-in user's event is posted without a count, while a guest's carries
            // totalQuantity from the response.
            if (cartFragment.loggedIn) { // 通知更新购物车数量
                EventBus.getDefault().post(ChangShoppingCartNumMessageEvent())
            } else {
                EventBus.getDefault().post(ChangShoppingCartNumMessageEvent(cartFragment.totalQuantity))
            }

            // The label is ฿ followed by the formatted totalPrice; a totalScore of 100 appends " +
            // Point:100", and a score of 0 appends nothing.
            val priceBuilder = StringBuilder("฿")
            priceBuilder.append(formatFloat(cartFragment.totalPrice))
            if (cartFragment.totalScore > 0) {
                priceBuilder.append(" + Point:").append(cartFragment.totalScore)
            }
            val priceStr = priceBuilder.toString()
            cartFragment.tv_totalPriceAndScore.text = priceStr
            // The checkout button shows totalQuantity in brackets after the check-out label, for
            // example (4).
            cartFragment.tv_confirm.text = StringBuilder()
                    .append(getStringById(R.string.check_out))
                    .append("(")
                    .append(cartFragment.totalQuantity)
                    .append(")")

            // 返现钱
            val cashback = cartFragment.cartData!!.cashback
            // cartData must have been set by bindCartData before this runs. The cashback line
            // shows only when total_cashback_money_tip is not empty.
            if (cashback != null && !TextUtils.isEmpty(cashback.total_cashback_money_tip)) {
                // 显示
                cartFragment.tv_cashback.text = cashback.total_cashback_money_tip
                cartFragment.tv_cashback.visibility = View.VISIBLE
                // The checkout button's bottom margin is 16dp when the cashback line is shown and
                // 8dp when it is not.
                val marginLayoutParams = cartFragment.tv_confirm.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = dpToPx(cartFragment.activity, 16f).toInt()
            } else {
                cartFragment.tv_cashback.visibility = View.GONE
                val marginLayoutParams = cartFragment.tv_confirm.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = dpToPx(cartFragment.activity, 8f).toInt()
            }

            // A refresh ends by stopping the spinner. Any other load ends by setting lsv to status
            // 3, the status tv_edit requires.
            if (cartFragment.refreshing2) { // 请求结束后进度条消失
                cartFragment.srl.isRefreshing = false
                cartFragment.refreshing2 = false
            } else {
                cartFragment.lsv.setLoadStatus(3)
            }
            // Clearing loading2 and hiding v_mask is the success end of a request; onLoadError and
            // onRequestError do the same on failure.
            cartFragment.loading2 = false
            cartFragment.v_mask.visibility = View.GONE
        }

        /**
         * 显示移出购物车确认框
         */
        @JvmStatic
        fun showRemoveDialog(frag: CartFrag) {
            // The dialog is built once, with its title hidden and CartRefreshListener as the
            // confirm handler, and kept in removeDialog; later calls only show it again when it is
            // hidden.
            val dig = frag.removeDialog
            if (dig != null) {
                dig.showIfHidden()
            } else {
                frag.removeDialog = CommonDig(frag.activity)
                frag.removeDialog!!.tv_title.visibility = View.GONE
                frag.removeDialog!!.setCancelButtonMode(1)
                frag.removeDialog!!.tv_content.text = getStringById(R.string.is_remove_from_cart)
                frag.removeDialog!!.confirmListener = CartRefreshListener(frag)
                frag.removeDialog!!.showIfHidden()
            }
        }

        /**
         * 编辑模式下先退出编辑，否则执行操作
         */
        @JvmStatic
        fun dispatchCartAction(frag: CartFrag, action: Int) {
            // The action is always stored. Outside edit mode it runs at once. In edit mode only
            // the margin and the flag are reset and sendCartAction is not called, so the stored
            // action waits for a later sendCartAction.
            frag.pendingAction = action
            if (frag.editMode) {
                frag.adapter!!.setMarginEnabled(false)
                frag.editMode = false
            } else {
                frag.sendCartAction()
            }
        }

        /**
         * A failed refresh keeps the current list and shows a network toast; any other failed load
         * sets lsv to status 1. Unlike onRequestError, this leaves pendingAction as it is.
         */
        @JvmStatic
        fun onLoadError(frag: CartFrag) {
            frag.loading2 = false
            frag.v_mask.visibility = View.GONE
            if (frag.refreshing2) {
                frag.srl.isRefreshing = false
                frag.refreshing2 = false
                ToastUtils.showToast(frag.activity, R.string.toast_internet_error)
            } else {
                frag.lsv.setLoadStatus(1)
            }
        }

        /**
         * Ends a request with lsv at status 3, so the current list stays on screen and editable,
         * shows the network toast and drops the pending action.
         */
        @JvmStatic
        fun onRequestError(frag: CartFrag) {
            frag.loading2 = false
            frag.v_mask.visibility = View.GONE
            frag.lsv.setLoadStatus(3)
            ToastUtils.showToast(frag.activity, R.string.toast_internet_error)
            frag.pendingAction = defaultState
        }

        /**
         * Copies one response into the fragment's fields. Each group is set as a title/list pair
         * or has both nulled, so a group absent from this response cannot carry over from the
         * previous one into rebuildRvItems.
         */
        @JvmStatic
        fun bindCartData(cartFragment: CartFrag, cartData: CartDataResponse) {
            cartFragment.cartData = cartData
            cartFragment.dataLoaded = true
            cartFragment.blocks = cartData.blocks
            cartFragment.addbuyBlocks = cartData.addbuyBlocks
            val specialCarts = cartData.special_carts
            if (specialCarts != null) {
                cartFragment.specialCartsTitle = specialCarts.title
                cartFragment.specialCarts = specialCarts.carts
            } else {
                cartFragment.specialCartsTitle = null
                cartFragment.specialCarts = null
            }
            val invalidSpecialCarts = cartData.invalid_special_carts
            if (invalidSpecialCarts != null) {
                cartFragment.invalidSpecialCartsTitle = invalidSpecialCarts.title
                cartFragment.invalidSpecialCarts = invalidSpecialCarts.carts
            } else {
                cartFragment.invalidSpecialCartsTitle = null
                cartFragment.invalidSpecialCarts = null
            }
            val normalCarts = cartData.normalCarts
            if (normalCarts != null) {
                cartFragment.normalCartsTitle = normalCarts.title
                cartFragment.normalCarts = normalCarts.carts
            } else {
                cartFragment.normalCartsTitle = null
                cartFragment.normalCarts = null
            }
            val addbuyCarts = cartData.addbuyCarts
            if (addbuyCarts != null) {
                cartFragment.addbuyCartsTitle = addbuyCarts.title
                cartFragment.addbuyCarts = addbuyCarts.carts
            } else {
                cartFragment.addbuyCartsTitle = null
                cartFragment.addbuyCarts = null
            }
            val freeCarts = cartData.freeCarts
            if (freeCarts != null) {
                cartFragment.freeCartsTitle = freeCarts.title
                cartFragment.freeCarts = freeCarts.carts
            } else {
                cartFragment.freeCartsTitle = null
                cartFragment.freeCarts = null
            }
            val invalidCarts = cartData.invalidCarts
            if (invalidCarts != null) {
                cartFragment.invalidCartsTitle = invalidCarts.title
                cartFragment.invalidCarts = invalidCarts.carts
            } else {
                cartFragment.invalidCartsTitle = null
                cartFragment.invalidCarts = null
            }
            // The add-buy list, the recommendations and the totals are replaced as they arrive,
            // null included.
            cartFragment.allAddbuys = cartData.allAddbuys
            cartFragment.popuList = cartData.popuList
            cartFragment.youMightLike = cartData.youMightLike
            cartFragment.totalQuantity = cartData.totalQuantity
            cartFragment.totalScore = cartData.totalScore
            cartFragment.totalPrice = cartData.totalPrice
            cartFragment.freeShippingMoney = cartData.free_shipping_money
            cartFragment.specialRemarkFlag = cartData.special_remark_flag
            val specialRemarkTips = cartData.special_remark_tips
            val specialRemark = cartData.special_remark
        }
    }
}
