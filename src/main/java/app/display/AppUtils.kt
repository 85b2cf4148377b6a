/*
 * Top-level helpers for a shopping app, exposed to Java as the class AppUtils.
 * buildHomeModuleItems turns server module data into typed list rows, and calculateHomeListHeight
 * estimates their pixel height. The logging functions send one user event to several analytics
 * SDKs at once: Facebook, Firebase, AppsFlyer, and for some events Criteo. Network actions build
 * their parameters with getCommonParams, which reads the language, the session and a cached user
 * secret file, then submit through DeepLinkUtils and report outcomes as EventBus events rather
 * than return values. Much of the code reads shared state: LannenixApplication.localizedContext,
 * GlobalState, LanguageChecker.language and currentLocation. The rest are stand-alone pieces:
 * intents, dialogs, view binding, theme and unit conversion, date formatting, and numeric routines
 * for costs, combinations, penalties and component dependency order.
 */
@file:JvmName("AppUtils")

package app.display

import android.animation.Animator
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.criteo.events.AppLaunchEvent
import com.criteo.events.DeeplinkEvent
import com.criteo.events.EventService
import com.criteo.events.TransactionConfirmationEvent
import com.criteo.events.product.BasketProduct
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealWidget
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.components.Component
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.message.Jsonable
import com.linecorp.linesdk.message.Stringable
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.lannenix.lannenix.CommonWebViewAcy
import com.lannenix.lannenix.R
import com.lannenix.lannenix.activity.CartAcy
import com.lannenix.lannenix.activity.MainActivity
import com.lannenix.lannenix.activity.ProductDetailAcy
import com.lannenix.lannenix.activity.pay.OrderPayAfterAcy
import com.lannenix.lannenix.activity.pay.PayResultAcy
import com.lannenix.lannenix.bean.ArrivalNoticeBean
import com.lannenix.lannenix.bean.Basic
import com.lannenix.lannenix.bean.CartEntity
import com.lannenix.lannenix.bean.CashBack
import com.lannenix.lannenix.bean.LotteryTeam
import com.lannenix.lannenix.bean.TeamEntity
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoToOrderPayResultMessageEvent
import com.lannenix.lannenix.bean.eventBusMessageEvent.HaveLotteryListItemMessageEvent
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent
import com.lannenix.lannenix.bean.eventBusMessageEvent.RecordFlashSaleListTitleIndexMsgEvent
import com.lannenix.lannenix.bean.response.FlashSaleListTitle
import com.lannenix.lannenix.bean.response.HomeModuleData
import com.lannenix.lannenix.bean.response.HomeModuleItem
import com.lannenix.lannenix.bean.response.PayTypeEntity
import com.lannenix.lannenix.bean.track.AddToCartTrackData
import com.lannenix.lannenix.newworld.activity.LoginActivity
import com.lannenix.lannenix.newworld.dialog.ArrivalNoticeDialogFragment
import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment
import com.lannenix.lannenix.rebuild.LannenixApplication
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct
import com.lannenix.lannenix.view.MessageView
import com.lannenix.lannenix.view.dig.CommonDig
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sqrt
import app.ui.callback.OnCancelCallback
import app.ui.callback.OnConfirmCallback
import app.cart.dialog.ResultCallback
import app.imageload.glide.GlideRequestManager
import app.imageload.glide.GlideRequestBuilder
import app.config.ApiConfig
import app.ui.toast.ToastUtils
import app.ui.toast.LanguageChecker
import app.state.GlobalState
import app.deeplink.DeepLinkUtils
import app.deeplink.FcmCountUploader
import app.deeplink.NotifyOpenCallback
import app.net.download.JsonCallback
import app.home.adapter.base.ViewHolder
import app.ui.listener2.OrderPayAction
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@JvmField
var currentLocation: Location? = null

/**
 * Checks that the components can be ordered by their direct-injection dependencies. It repeatedly
 * removes nodes that nothing depends on, returns normally when every component is reached, and
 * throws DependencyCycleException otherwise. The check is the whole result; nothing is returned. A
 * second provider of a singular interface throws IllegalArgumentException before any edge is
 * built.
 */
fun sortDependencies(components: List<Component<*>>) {
    // Keys are (interface, isMultiple) pairs built from each interface a component provides. A key
    // built with isMultiple false may be held by one node only.
    val requiredToNodes = HashMap<Pair<Class<*>, Boolean>, MutableSet<ComponentNode>>(components.size)
    for (component in components) {
        val node = ComponentNode(component)
        for (required in component.providedInterfaces) {
            // isMultiple is the negation of isValue, so each provided interface gets a key
            // carrying that flag. Dependency lookups below use dep.isSet as the flag, so a set
            // dependency only matches providers keyed with true.
            val isMultiple = !component.isValue
            val type = Pair<Class<*>, Boolean>(required, isMultiple)
            if (!requiredToNodes.containsKey(type)) {
                requiredToNodes.put(type, HashSet())
            }
            val processables = requiredToNodes.get(type)!!
            // The throw happens on the second provider, before that node is added. Because the
            // check looks at the set's content, it also fails if one component's
            // providedInterfaces yields the same interface twice.
            if (!processables.isEmpty() && !isMultiple) {
                throw IllegalArgumentException(String.format("Multiple components provide %s.", required))
            }
            processables.add(node)
        }
    }
    // A component that provides several interfaces sits in several sets and is visited once per
    // set. The edge sets are HashSets, so these repeated visits add no duplicate edges.
    for (set in requiredToNodes.values) {
        for (node in set) {
            for (dep in node.a.dependencies) {
                // Only direct-injection dependencies add edges; all other entries stay out of
                // the ordering.
                if (dep.isDirectInjection) {
                    // A dependency that no component provides gives a null set and adds no edge,
                    // so it never blocks the ordering.
                    val depNodes = requiredToNodes.get(Pair<Class<*>, Boolean>(dep.`interface`, dep.isSet))
                    if (depNodes != null) {
                        for (n in depNodes) {
                            // Both directions are recorded so that the removal loop below can drop
                            // n from each dependency's c without searching.
                            node.b.add(n)
                            n.c.add(node)
                        }
                    }
                }
            }
        }
    }
    // Nodes are collected by identity from all sets, so a component providing several interfaces
    // counts once.
    val allNodes = HashSet<ComponentNode>()
    for (list in requiredToNodes.values) {
        allNodes.addAll(list)
    }
    // The loop starts from nodes that nothing depends on.
    val rootNodes = HashSet<ComponentNode>()
    for (node in allNodes) {
        if (node.a()) {
            rootNodes.add(node)
        }
    }
    var count = 0
    // Each pass removes one root and cuts its edges to the nodes it depends on; a dependency whose
    // last dependent is cut becomes a root. Example: A depends on B and B on C. The roots are {A};
    // removing A frees B, then C, and count ends at 3.
    while (!rootNodes.isEmpty()) {
        val n = rootNodes.iterator().next()
        rootNodes.remove(n)
        count++
        for (child in n.b) {
            child.c.remove(n)
            if (child.a()) {
                rootNodes.add(child)
            }
        }
    }
    // count equals components.size only when every component was reached. Nodes caught in a cycle
    // keep a non-empty c, are never roots and are never counted.
    if (count == components.size) {
        return
    }
    // Reported nodes still have dependents and still have dependencies. A node that the cycle
    // depends on but which itself depends on nothing is left out of the list.
    val nodesWithCycle = ArrayList<Component<*>>()
    for (node in allNodes) {
        if (!node.a() && !node.b.isEmpty()) {
            nodesWithCycle.add(node.a)
        }
    }
    throw DependencyCycleException(nodesWithCycle)
}

/**
 * A component in sortDependencies' graph: b holds the nodes it depends on, c the nodes that
 * depend on it, and a() holds once nothing depends on it any more.
 */
private class ComponentNode(val a: Component<*>) {
    val b = HashSet<ComponentNode>()
    val c = HashSet<ComponentNode>()
    fun a(): Boolean = c.isEmpty()
}

/**
 * Checks if external storage is available for read and write
 */
fun isExternalStorageReady(): Boolean {
    // MEDIA_MOUNTED_READ_ONLY also returns true, so a true result alone does not promise that
    // writes will succeed.
    val state = Environment.getExternalStorageState()
    return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
}

fun distance(x_: Float, y_: Float, x1: Float, y1: Float): Float {
    // Euclidean distance between (x_, y_) and (x1, y1), computed in double precision; for example
    // (0, 0) to (3, 4) gives 5.
    return hypot((x1 - x_).toDouble(), (y1 - y_).toDouble()).toFloat()
}

fun isFontScaleLarge(context: Context): Boolean {
    // The threshold is inclusive: a user font scale of exactly 1.3 returns true, and the default
    // scale of 1.0 returns false.
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * Sends one screen view to three SDKs. Facebook and AppsFlyer get an event named kv_screen-
 * followed by the screen name. Firebase gets screen_view with the name, plus the activity's simple
 * class name as screen_class when an activity is given.
 */
fun logScreenView(cxt: Context, activity: Activity?, screenName: String) {
    val logger = AppEventsLogger.newLogger(cxt)
    logger.logEvent("kv_screen-" + screenName)
    val analytics = FirebaseAnalytics.getInstance(cxt)
    val params = Bundle()
    if (activity != null) {
        params.putString("screen_class", activity.javaClass.simpleName)
    }
    params.putString("screen_name", screenName)
    analytics.logEvent("screen_view", params)
    AppsFlyerLib.getInstance().logEvent(cxt, "kv_screen-" + screenName, null)
}

fun distanceFloat(x: Float, y: Float, x1: Float, y1: Float): Float {
    val x_diff = x - x1
    val y_diff = y - y1
    // Gives the same result as distance, but the squares are summed in Float before one square
    // root.
    return sqrt((y_diff * y_diff + x_diff * x_diff).toDouble()).toFloat()
}

fun isFontScaleHuge(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 2f
}

/**
 * Reports one search to three SDKs from the same product list. Facebook gets a JSON array of
 * objects holding only the id. Firebase gets one Bundle per product with id, name, price and
 * currency. AppsFlyer gets the list of ids. An empty product list still logs all three events,
 * with empty arrays.
 */
fun logSearch(cxt: Context, query: String, searchResultsProducts: List<AnalyticsProduct>) {
    val logger = AppEventsLogger.newLogger(cxt)
    val gson = Gson()
    val contents = ArrayList<Map<String, Any?>>(searchResultsProducts.size)
    for (product in searchResultsProducts) {
        contents.add(mapOf("id" to product.id))
    }
    val contentJson = gson.toJson(contents)
    val params = Bundle()
    params.putString("fb_content_type", "product")
    params.putString("fb_search_string", query)
    // fb_success is always 1 here, whatever the number of results.
    params.putInt("fb_success", 1)
    params.putString("fb_content", contentJson)
    logger.logEvent("fb_mobile_search", params)

    val analytics = FirebaseAnalytics.getInstance(cxt)
    val searchParams = Bundle()
    searchParams.putString("search_term", query)
    val items = ArrayList<Bundle>(searchResultsProducts.size)
    for (product in searchResultsProducts) {
        val item = Bundle()
        item.putString("item_id", product.id)
        item.putString("item_name", product.name)
        item.putDouble("price", product.price.toDouble())
        // Currency is fixed to THB for every item, whatever the product.
        item.putString("currency", "THB")
        items.add(item)
    }
    searchParams.putParcelableArray("items", items.toTypedArray())
    analytics.logEvent("view_search_results", searchParams)

    val contentIds = ArrayList<String?>(searchResultsProducts.size)
    for (product in searchResultsProducts) {
        contentIds.add(product.id)
    }
    AppsFlyerLib.getInstance().logEvent(cxt, "af_search", mapOf(
            "af_search_string" to query,
            "af_success" to true,
            "af_content_id" to contentIds))
}

/**
 * The differences are squared as Int before widening, so each square and their sum must fit in an
 * Int. Beyond about 46340 on one axis, the product wraps.
 */
fun distanceInt(x: Int, y: Int, x1: Int, y1: Int): Float {
    val x_diff = x - x1
    val y_diff = y - y1
    return sqrt((y_diff * y_diff + x_diff * x_diff).toDouble()).toFloat()
}

/**
 * A package counts as installed only if it has a launch intent, so an installed package without a
 * launcher activity returns false.
 */
fun isPackageInstalled(que: String): Boolean {
    val packageManager = LannenixApplication.localizedContext.packageManager
    val mIntent = packageManager.getLaunchIntentForPackage(que)
    return mIntent != null
}

/**
 * Firebase-only selection event. It carries a single item Bundle under items and the list name as
 * item_list_name.
 */
fun logSelectItem(context: Context, list: String, product: AnalyticsProduct) {
    val analytics = FirebaseAnalytics.getInstance(context)
    val params = Bundle()
    params.putString("item_list_name", list)
    val item = Bundle()
    item.putString("item_id", product.id)
    item.putString("item_name", product.name)
    item.putDouble("price", product.price.toDouble())
    item.putString("currency", "THB")
    params.putParcelableArray("items", arrayOf(item))
    analytics.logEvent("select_item", params)
}

/**
 * @return 返回是否有倒计时
 */
fun buildHomeModuleItems(mContext: Any?, mData: List<HomeModuleData>, mList_Modules: MutableList<HomeModuleItem>, brand_beauty_deal_size: Int): Boolean {
    // Items are appended in module order and the list is not cleared first. The second constructor
    // argument is usually the module index i. result becomes true once any countdown item or
    // selected flash navigation entry is seen.
    var result = false
    var i = 0
    while (i < mData.size) {
        val curModuleData = mData.get(i)
        // With brand_beauty_deal_size above zero, no header rows are added. Otherwise a module may
        // get up to three: an image title (103), a text title (102) and a date title (111), in
        // that order.
        if (brand_beauty_deal_size <= 0) {
            if (curModuleData.titleImg != null)
                mList_Modules.add(HomeModuleItem(103, i, curModuleData, curModuleData.titleImg))
            if (isNotBlank(curModuleData.title))
                mList_Modules.add(HomeModuleItem(102, i, curModuleData, curModuleData.title))
            if (isNotBlank(curModuleData.dateTitle))
                mList_Modules.add(HomeModuleItem(111, i, curModuleData, curModuleData.dateTitle))
        }
        val type = curModuleData.type
        when (type) {
            // Each of these types becomes one item carrying the module's whole data list.
            1, 4, 12, 13, 14, 17, 20, 21, 23, 33, 34, 35, 36, 37, 39, 40, 42, 43, 44, 45, 48 ->
                mList_Modules.add(HomeModuleItem(type, i, curModuleData, curModuleData.data))
            2 -> {
                var m = 0
                // A first entry with is_daily_filters above zero becomes a 110 filter row. It is
                // then skipped by the loop below, which starts at m = 1.
                if (isNotEmpty(curModuleData.data) && curModuleData.data.get(0).is_daily_filters > 0) {
                    mList_Modules.add(HomeModuleItem(110, i, curModuleData, 0, curModuleData.module_id, curModuleData.data.get(0)))
                    m = 1
                }
                while (m < curModuleData.data.size) {
                    val curData = curModuleData.data.get(m)
                    if (isNotBlank(curData.promotion_title)) {
                        // Promotion rows use mData.size + i as their index, so they never collide
                        // with the plain module indices 0 to mData.size - 1. A promotion_end_time
                        // above zero marks the list as having a countdown.
                        mList_Modules.add(HomeModuleItem(104, mData.size + i, curModuleData, 0, curModuleData.module_id, curData))
                        if (!result && curData.promotion_end_time > 0L)
                            result = true
                    } else {
                        mList_Modules.add(HomeModuleItem(type, i, curModuleData, 0, curModuleData.module_id, curData))
                    }
                    m++
                }
            }
            // Grid types: each cell gets a 1-based position from ++j, and empty cells are then
            // added to fill the last row.
            3, 5, 11, 18, 19, 24 -> {
                if (isNotEmpty(curModuleData.data)) {
                    var j = 0
                    while (j < curModuleData.data.size) {
                        mList_Modules.add(HomeModuleItem(type, i, curModuleData, ++j, curModuleData.module_id, curModuleData.data.get(j - 1)))
                    }
                    // Cells per row are 2 for type 3, 5 for type 11, 3 for type 18 and 6 for type
                    // 24. Types 5 and 19 keep the default of 4.
                    var single_lineNum = 4
                    when (type) {
                        3 -> single_lineNum = 2
                        11 -> single_lineNum = 5
                        18 -> single_lineNum = 3
                        24 -> single_lineNum = 6
                        else -> {
                        }
                    }
                    // Example: type 18 with 7 cells gives 7 % 3 = 1, so t = 3 - 1 = 2 fillers, at
                    // positions 8 and 9 after the real cells.
                    var t = curModuleData.data.size % single_lineNum
                    if (t != 0) {
                        //不满一排时,多加几个空item
                        t = single_lineNum - t
                    }
                    while (t > 0) {
                        val tempBean = HomeModuleData.DataBean()
                        // Fillers copy the last real cell's ratio so the row keeps its height.
                        // 2000f is used if reading that ratio throws.
                        try {
                            tempBean.ratio = curModuleData.data.get(curModuleData.data.size - 1).ratio
                        } catch (e: Exception) {
                            tempBean.ratio = 2000f
                        }
                        mList_Modules.add(HomeModuleItem(type, i, curModuleData, ++j, curModuleData.module_id, tempBean))
                        t--
                    }
                }
            }
            // Any entry with cron_time above zero marks a countdown.
            6, 8 -> for (n in 0 until curModuleData.data.size) {
                val curData = curModuleData.data.get(n)
                if (!result && curData.cron_time > 0L)
                    result = true
                mList_Modules.add(HomeModuleItem(type, i, curModuleData, 0, curModuleData.module_id, curData))
            }
            7 -> {
                if (isNotEmpty(curModuleData.team)) {
                    // list_type 1 gives one 100 row per team. Any other value gives 101 grid cells
                    // with 1-based positions, plus one cell with a null team when the count is
                    // odd, so rows of two stay full. The index passed is brand_beauty_deal_size
                    // when it is positive, else i.
                    if (curModuleData.list_type == 1) {
                        for (n in 0 until curModuleData.team.size) {
                            mList_Modules.add(HomeModuleItem(100, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, 0, curModuleData.module_id, curModuleData.team.get(n)))
                        }
                    } else {
                        var j = 0
                        while (j < curModuleData.team.size) {
                            mList_Modules.add(HomeModuleItem(101, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, ++j, curModuleData.module_id, curModuleData.team.get(j - 1)))
                        }
                        if (curModuleData.team.size % 2 != 0)
                            // j equals team.size here, so the filler gets position team.size + 1.
                            mList_Modules.add(HomeModuleItem(101, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, j + 1, curModuleData.module_id, null as TeamEntity?))
                    }
                }
            }
            9 -> for (n in 0 until curModuleData.data.size) {
                val curData = curModuleData.data.get(n)
                // Each entry becomes one item holding that entry's banners and teams.
                mList_Modules.add(HomeModuleItem(type, i, curModuleData, curData.banners, curData.teams))
            }
            10 -> {
                if (isNotEmpty(curModuleData.team) || isNotEmpty(curModuleData.norbezo_team)) {
                    // cron_time is compared with the current time in seconds, and only a time
                    // still in the future marks a countdown. The OR keeps a true found by an
                    // earlier module.
                    val curValue = curModuleData.cron_time - System.currentTimeMillis() / 1000
                    result = curValue > 0 || result
                    // With norbezo 1 the count comes from norbezo_team, otherwise from team.
                    // Counts 1, 2 and 3 select items 106, 107 and 108. Any other count, or 3 with
                    // norbezo 1, selects 109.
                    val brand_team_count = if (curModuleData.norbezo == 1) curModuleData.norbezo_team.size else curModuleData.team.size
                    var tempModuleType = 109
                    when (brand_team_count) {
                        1 -> tempModuleType = 106
                        2 -> tempModuleType = 107
                        3 -> if (curModuleData.norbezo != 1) tempModuleType = 108
                        else -> {
                        }
                    }
                    // One item carries cron_time, see_more_link and the team list. With norbezo 1
                    // the count comes from norbezo_team, but the item still receives team.
                    mList_Modules.add(HomeModuleItem(tempModuleType, i, curModuleData,
                            curModuleData.cron_time, curModuleData.see_more_link,
                            curModuleData.module_id, curModuleData.team))
                }
            }
            15 -> {
                if (isNotEmpty(curModuleData.flash_deal_nav)) {
                    for (n in curModuleData.flash_deal_nav.indices) {
                        // Only the first navigation entry with selected 1 is used. The event
                        // records its navigation index n and the list position of the 105 row just
                        // added, which is mList_Modules.size - 1. Each entry is cast to
                        // FlashSaleListTitle.
                        if ((curModuleData.flash_deal_nav.get(n) as FlashSaleListTitle).selected == 1) {
                            mList_Modules.add(HomeModuleItem(105, i, curModuleData, curModuleData.flash_deal_nav.get(n) as FlashSaleListTitle))
                            EventBus.getDefault().post(RecordFlashSaleListTitleIndexMsgEvent(mContext, n, mList_Modules.size - 1))
                            result = true
                            break
                        }
                    }
                }
                // Team rows are added even when no navigation entry is selected or the navigation
                // list is empty.
                for (n in 0 until curModuleData.team.size) {
                    mList_Modules.add(HomeModuleItem(type, i, curModuleData, 0, curModuleData.module_id, curModuleData.team.get(n)))
                }
            }
            16 -> {
                if (isNotEmpty(curModuleData.lotteryTeams)) {
                    // The event is posted once per lottery module that has teams, before that
                    // module's rows are added.
                    EventBus.getDefault().post(HaveLotteryListItemMessageEvent())
                    for (n in 0 until curModuleData.lotteryTeams.size) {
                        mList_Modules.add(HomeModuleItem(type, i, curModuleData, curModuleData.module_id, curModuleData.lotteryTeams.get(n) as LotteryTeam))
                    }
                }
            }
            22 -> {
                val productList = curModuleData.data
                // Product rows carry their 0-based index n.
                if (isNotEmpty(curModuleData.data)) {
                    for (n in productList.indices) {
                        mList_Modules.add(HomeModuleItem(type, i, curModuleData, n, curModuleData.module_id, productList.get(n)))
                    }
                }
            }
            25 -> for (n in 0 until curModuleData.data.size) {
                val curData = curModuleData.data.get(n)
                mList_Modules.add(HomeModuleItem(type, i, curModuleData, 0, curModuleData.module_id, curData))
            }
            // These types add a single item carrying only the module.
            26, 27, 32, 38, 49 -> mList_Modules.add(HomeModuleItem(type, i, curModuleData))
            // Column-sliding cells get 1-based positions n + 1. row_num comes from columns_num
            // when that is positive, else it is 4.
            28 -> if (isNotEmpty(curModuleData.data)) {
                var n = 0
                while (n < curModuleData.data.size) {
                    val curColumnSlidingData = curModuleData.data.get(n)
                    mList_Modules.add(HomeModuleItem(type, i, curModuleData, n + 1, curModuleData.module_id, curColumnSlidingData))
                    n++
                }
                var row_num = 4//每行几个
                if (curModuleData.columns_num > 0)
                    row_num = curModuleData.columns_num
                var k = curModuleData.data.size % row_num
                if (k != 0) {
                    //不满一排时,多加几个空item
                    k = row_num - k
                }
                // Fillers start at position n, which equals data.size after the loop, and n grows
                // by one per filler. Example: 6 cells with 4 per row gives k = 2 fillers, at
                // positions 6 and 7.
                while (k > 0) {
                    val tempBean = HomeModuleData.DataBean()
                    mList_Modules.add(HomeModuleItem(type, i, curModuleData, n, curModuleData.module_id, tempBean))
                    k--
                    n++
                }
            }
            29 -> {
                var n = 0
                while (n < curModuleData.norbezo_brand.size) {
                    val norbeZoBrand = curModuleData.norbezo_brand.get(n)
                    mList_Modules.add(HomeModuleItem(type, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, 0, curModuleData.module_id, norbeZoBrand))
                    n++
                }
            }
            30 -> {
                // As with type 10, cron_time is in seconds. Only a future time sets result; a past
                // time leaves it unchanged.
                val curValue = curModuleData.cron_time - System.currentTimeMillis() / 1000
                if (curValue > 0)
                    result = true
                mList_Modules.add(HomeModuleItem(type, i, curModuleData))
            }
            31 -> {
                // The header item is always added. Team rows follow only for categories with
                // selected 1 and use the same 100/101 layout as type 7. If several categories are
                // selected, rows are added for each.
                mList_Modules.add(HomeModuleItem(type, i, curModuleData))
                val categories = curModuleData.cate_nav
                if (isNotEmpty(categories)) {
                    for (bean in categories) {
                        if (bean.selected == 1) {
                            val team = bean.team
                            if (isNotEmpty(team)) {
                                if (curModuleData.list_type == 1) {
                                    for (n in 0 until team.size) {
                                        mList_Modules.add(HomeModuleItem(100, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, 0, curModuleData.module_id, team.get(n)))
                                    }
                                } else {
                                    var j = 0
                                    while (j < team.size) {
                                        mList_Modules.add(HomeModuleItem(101, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, ++j, curModuleData.module_id, team.get(j - 1)))
                                    }
                                    if (team.size % 2 != 0)
                                        mList_Modules.add(HomeModuleItem(101, if (brand_beauty_deal_size > 0) brand_beauty_deal_size else i, curModuleData, j + 1, curModuleData.module_id, null as TeamEntity?))
                                }
                            }
                        }
                    }
                }
            }
            41 -> {
                // Type 41 rewrites curModuleData itself: missing cells are appended to data,
                // line_num may shrink, and data is replaced by a column-ordered copy. The cast
                // assumes that data is mutable.
                val list = curModuleData.data as MutableList<HomeModuleData.DataBean>
                var dataSize = list.size
                // When there are fewer cells than columns_num × line_num, line_num is cut to the
                // rows actually needed and the last row is padded. Example: 3 columns, line_num 2
                // and 5 cells give line_num = ceil(5 / 3) = 2, fullSize 6, and one filler.
                if (dataSize < curModuleData.columns_num * curModuleData.line_num) {
                    curModuleData.line_num = Math.ceil(dataSize * 1.0 / curModuleData.columns_num).toInt()
                    val fullSize = curModuleData.columns_num * curModuleData.line_num
                    for (i1 in dataSize until fullSize) {
                        val tempBean = HomeModuleData.DataBean()
                        try {
                            tempBean.ratio = list.get(dataSize - 1).ratio
                        } catch (e: Exception) {
                            tempBean.ratio = 2000f
                        }
                        list.add(tempBean)
                    }
                    dataSize = list.size
                }
                // itemCount is the number of cells per row. Cell x of the new order takes list[x /
                // line_num + (x % line_num) * itemCount]. With 6 cells, line_num 2 and itemCount
                // 3, the new order is 0, 3, 1, 4, 2, 5, so a row-ordered list becomes
                // column-ordered.
                val itemCount = Math.ceil(dataSize * 1.0 / curModuleData.line_num).toInt()
                val tempList = ArrayList<HomeModuleData.DataBean>()
                //以列排序
                for (x in 0 until dataSize) {
                    tempList.add(list.get(x / curModuleData.line_num + (x % curModuleData.line_num) * itemCount))
                }
                curModuleData.data = tempList
                mList_Modules.add(HomeModuleItem(type, i, curModuleData, curModuleData.data))
            }
            46 -> {
                // Type 46 carries show_title as its payload.
                mList_Modules.add(HomeModuleItem(46, i, curModuleData, curModuleData.show_title))
            }
            47 -> mList_Modules.add(HomeModuleItem(47, i, curModuleData))
            else -> {
            }
        }
        i++
    }
    // True when any module above found a countdown or a selected flash navigation entry.
    return result
}

fun isRtl(view: View): Boolean {
    return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * Fetches the instance ID asynchronously. When the task succeeds with a non-blank token, the token
 * is sent to the server under save_fcm_token and also handed to Freshchat and AppsFlyer. Failed
 * tasks are ignored, and so is the server's response, whether success or error.
 */
fun uploadFcmToken() {
    // Only exceptions thrown while registering the listener are swallowed here; the callback runs
    // later, outside this try.
    try {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: com.google.android.gms.tasks.Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    return
                }
                // The !! relies on a successful task always having a result.
                val token = task.result!!.token
                if (isNotBlank(token)) {
                    val params = getCommonParams()
                    params.put("action", "save_fcm_token")
                    params.put("token", token)
                    DeepLinkUtils.submit("ajax_unlogin.php", params, null, object : StringCallback() {
                        override fun onResponse(response: String?, id: Int) {
                        }

                        override fun onError(call: Call?, exception: Exception?, id: Int) {
                        }
                    })

                    //start__ freshchat
                    Freshchat.getInstance(LannenixApplication.localizedContext).setPushRegistrationToken(token)
                    //end__ freshchat
                    //appsflyer uninstall
                    AppsFlyerLib.getInstance().updateServerUninstallToken(LannenixApplication.localizedContext, token)
                }
            }
        })
    } catch (e: Exception) {
    }
}

/**
 * Converts using the context's display density; for example 6 dp at density 2.0 gives 12 px.
 */
fun dpToPx(context: Context, dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

/**
 * Allows only the three special characters, space, the digits and upper-case A to Z. Lower-case
 * letters and every other character return false.
 */
fun isAllowedChar(c: Char): Boolean {
    return isSpecialChar(c) || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
}

fun setShadowSize(v: View, shadowSize: Float) {
    // Backgrounds of any other type are left unchanged.
    val background = v.background
    if (background is MaterialShapeDrawable) {
        // setElevation updates the drawable only when the value actually changes.
        background.elevation = shadowSize
    }
}

fun dpToPxFloat(context: Context, dp: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}

/**
 * The keyboard counts as shown when the visible window frame is shorter than the root view. Any
 * other inset that shrinks the frame also reads as shown.
 */
fun isKeyboardShown(rootView: View): Boolean {
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)
    return r.height() < rootView.height
}

/**
 * With elevation overlay enabled, the drawable is given the summed elevation of every View
 * ancestor; parents at 2 and 4 give 6. The walk ends at the first parent that is not a View.
 */
fun updateElevation(view: View, viewBackground: MaterialShapeDrawable) {
    if (viewBackground.isElevationOverlayEnabled) {
        var elevation = 0.0f
        var vp: ViewParent? = view.getParent()
        while (vp is View) {
            elevation += vp.elevation
            vp = vp.getParent()
        }
        viewBackground.parentAbsoluteElevation = elevation
    }
}

/**
 * Rounds through roundFloat, so a nonzero dp value never becomes 0 px.
 */
fun dpToPxRounded(context: Context, dp: Float): Int {
    return roundFloat(dpToPx(context, dp))
}

/**
 * True only when LanguageChecker.language is exactly th; a null language returns false.
 */
fun isThaiLocale(): Boolean {
    return isStringEqual(LanguageChecker.language, "th")
}

/**
 * Share event for three SDKs. The Firebase item_id is added only when contentID is non-null, while
 * Facebook and AppsFlyer receive contentID even when it is null.
 */
fun logShare(cxt: Context, shareMethod: String, shareMessage: String, contentType: String, contentID: String?) {
    val logger = AppEventsLogger.newLogger(cxt)
    val params = Bundle()
    params.putString("method", shareMethod)
    params.putString("fb_content_type", contentType)
    params.putString("fb_content_id", contentID)
    logger.logEvent("kv_share", params)

    val analytics = FirebaseAnalytics.getInstance(cxt)
    val shareParams = Bundle()
    shareParams.putString("method", shareMethod)
    shareParams.putString("content_type", contentType)
    if (contentID != null) {
        shareParams.putString("item_id", contentID)
    }
    analytics.logEvent("share", shareParams)

    AppsFlyerLib.getInstance().logEvent(cxt, "af_share", mapOf(
            "method" to shareMethod,
            "af_description" to shareMessage,
            "af_content_type" to contentType,
            "af_content_id" to contentID))
}

/**
 * Two nulls compare unequal: the result is true only when both strings are non-null and equal.
 */
fun isStringEqual(str_left: String?, str_right: String?): Boolean {
    return str_left != null && str_right != null && str_left == str_right
}

fun isNotEmptySparse(mSparseList: SparseArray<*>?): Boolean {
    return mSparseList != null && mSparseList.size() > 0
}

/**
 * Shows an alert built from a custom layout. Its single button dismisses the dialog and then calls
 * listener.onResult(). Any exception, including a missing view id caught by !!, stops the setup
 * silently.
 */
fun showMessageDialog(context: Context, msgStr: String?, cancelable: Boolean, listener: ResultCallback?) {
    try {
        val builder: AlertDialog.Builder
        val msgView = LayoutInflater.from(context).inflate(R.layout.msg_dialog_view, null)
        val msgTv = msgView.findViewById<TextView>(R.id.id_msg)!!
        val btnTv = msgView.findViewById<TextView>(R.id.id_btn)!!
        builder = AlertDialog.Builder(context).setView(msgView)
        val dialog = builder.create()
        dialog.setCancelable(cancelable)
        dialog.show()
        // The text is set after show(), on the view the dialog already displays.
        msgTv.text = msgStr
        btnTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                if (listener != null)
                    listener.onResult()
            }
        })
    } catch (e: Exception) {
    }
}

fun getFileUri(context: Context, file: File): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        FileProvider.getUriForFile(context, "com.lannenix.lannenix.fileprovider",
                file)
    else
        Uri.fromFile(file)
}

/**
 * Same rule as isNotBlank for any CharSequence: all whitespace is stripped and something must be
 * left.
 */
fun isNotBlankText(text: CharSequence?): Boolean {
    return text != null && "" != text.toString().replace("\\s*".toRegex(), "")
}

/**
 * The CommonDig is set up only while pendingFlag is false. The first call hides the title, sets
 * the button text, the listener and the flag. Later calls keep the first listener and only replace
 * the message before showing. Nothing happens for a null dialog.
 */
fun showConfirmDialog(mEnableUseDig: CommonDig?, message: String?, listener: OnCancelCallback?) {
    if (mEnableUseDig != null) {
        if (!mEnableUseDig.pendingFlag) {
            mEnableUseDig.tv_title.setVisibility(View.GONE)
            mEnableUseDig.tv_ok.setText(R.string.confirm)
            mEnableUseDig.setCancelable(false)
            mEnableUseDig.confirmListener = listener
            mEnableUseDig.pendingFlag = true
        }
        mEnableUseDig.tv_content.text = message
        mEnableUseDig.showIfHidden()
    }
}

/**
 * Writes ceil(freq[i]) into chunks[0..5] and returns the smallest of those values and cycleLess.
 * runsOfChunksOfTwo ends with 1 at each index equal to that minimum, because a new smaller value
 * clears the earlier marks. If cycleLess is below all six values, nothing is marked. Example: freq
 * 2.5, 3, 3.2, 2.1, 5, 2 gives chunks 3, 3, 4, 3, 5, 2; the method returns 2 and marks only index
 * 5.
 */
fun updatePasswordMetrics(freq: FloatArray, chunks: IntArray, cycleLess: Int, runsOfChunksOfTwo: ByteArray): Int {
    var minCount = cycleLess
    Arrays.fill(runsOfChunksOfTwo, 0.toByte())
    var i = 0
    while (i < 6) {
        chunks[i] = ceil(freq[i].toDouble()).toInt()
        val current = chunks[i]
        if (minCount > current) {
            Arrays.fill(runsOfChunksOfTwo, 0.toByte())
            minCount = current
        }
        if (minCount == current) {
            runsOfChunksOfTwo[i]++
        }
        i++
    }
    return minCount
}

/**
 * Removes every whitespace character and requires something to be left, so null, empty and
 * all-space strings return false.
 */
fun isNotBlank(text: String?): Boolean {
    return text != null && "" != text.replace("\\s*".toRegex(), "")
}

/**
 * Focus is requested first so that the input method attaches to this field.
 */
fun showKeyboard(editText: EditText) {
    editText.requestFocus()
    val keyboard = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.showSoftInput(editText, 0)
}

fun createAnalyticsComponent(legacyClientName: String, analyticsConnector: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
    return LibraryVersionComponent.fromContext(legacyClientName, analyticsConnector)
}

fun isNotEmpty(collection: Collection<*>?): Boolean {
    return collection != null && collection.size > 0
}

/**
 * Shares pendingFlag with showConfirmDialog, so whichever call sets the dialog up first wins. The
 * resource text and listener are applied only when no setup is pending; later calls just show the
 * dialog. Cancel button mode 1 is set only here.
 */
fun showResConfirmDialog(mEnableUseDig: CommonDig?, resId: Int, listener: OnCancelCallback?) {
    if (mEnableUseDig != null) {
        if (!mEnableUseDig.pendingFlag) {
            mEnableUseDig.tv_title.setVisibility(View.GONE)
            mEnableUseDig.setCancelButtonMode(1)
            mEnableUseDig.tv_content.setText(resId)
            mEnableUseDig.tv_ok.setText(R.string.confirm)
            mEnableUseDig.setCancelable(false)
            mEnableUseDig.confirmListener = listener
            mEnableUseDig.pendingFlag = true
        }
        mEnableUseDig.showIfHidden()
    }
}

/**
 * Resolved against LannenixApplication.localizedContext, so the drawable follows that context's
 * configuration rather than the caller's.
 */
fun getDrawableById(resId: Int): Drawable {
    return LannenixApplication.localizedContext.resources.getDrawable(resId)
}

fun isNotEmptyMap(map: Map<*, *>?): Boolean {
    return map != null && map.size > 0
}

fun spToPx(context: Context, sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

/**
 * Read from the localized application context, so the text follows the language that context is
 * set to.
 */
fun getStringById(resId: Int): String {
    return LannenixApplication.localizedContext.resources.getString(resId)
}

/**
 * Scans values from max(left, 0) up to min(right, size). Any cell equal to 1 makes the row
 * non-white, and an empty range returns true.
 */
fun isRowWhite(values: ByteArray, left: Int, right: Int): Boolean {
    var x = Math.max(left, 0)
    val maxX = Math.min(right, values.size)
    while (x < maxX) {
        if (values[x].toInt() == 1) {
            return false
        }
        x++
    }
    return true
}

fun spToPxInt(context: Context, sp: Float): Int {
    return spToPx(context, sp).roundToInt()
}

/**
 * Returns the raw data of the resolved attribute, or defaultValue when the theme does not define
 * it.
 */
fun getThemeColor(context: Context, attribute: Int, defaultValue: Int): Int {
    val themeColorAttr = resolveTypedValue(context, attribute)
    return if (themeColorAttr != null) themeColorAttr.data else defaultValue
}

/**
 * Only the y range is clipped; x must be a valid column in every row scanned.
 */
fun isColumnWhite(values: Array<ByteArray>, x: Int, top: Int, bottom: Int): Boolean {
    var y = Math.max(top, 0)
    val maxY = Math.min(bottom, values.size)
    while (y < maxY) {
        if (values[y][x].toInt() == 1) {
            return false
        }
        y++
    }
    return true
}

/**
 * Animates the view in four chained stages. It first grows from 1 to 2, then moves to (endX, endY)
 * while shrinking from 2 to 0.3. It then rises 6 dp while fading to 0.5, and finally drops back
 * while fading to 0. setDuration(500) applies to each child, so the chain runs about 2000 ms. At
 * the end the view is made invisible and listener.onConfirm() runs.
 */
fun animateView(mUserLevelIv: SimpleDraweeView, startX: Float, startY: Float, endX: Float, endY: Float, listener: OnConfirmCallback?) {
    // Scale, alpha and position are reset first, so a reused view always starts from the same
    // state.
    mUserLevelIv.setVisibility(View.VISIBLE)
    mUserLevelIv.setScaleX(1f)
    mUserLevelIv.setScaleY(1f)
    mUserLevelIv.setAlpha(1f)
    mUserLevelIv.setX(startX)
    mUserLevelIv.setY(startY)
    val oa1 = ObjectAnimator.ofFloat(mUserLevelIv, "scaleX", 1f, 2f)
    val oa2 = ObjectAnimator.ofFloat(mUserLevelIv, "scaleY", 1f, 2f)
    val oa3 = ObjectAnimator.ofFloat(mUserLevelIv, "X", startX, endX)
    val oa4 = ObjectAnimator.ofFloat(mUserLevelIv, "Y", startY, endY)
    val oa5 = ObjectAnimator.ofFloat(mUserLevelIv, "scaleX", 2f, 0.3f)
    val oa6 = ObjectAnimator.ofFloat(mUserLevelIv, "scaleY", 2f, 0.3f)
    val oa7 = ObjectAnimator.ofFloat(mUserLevelIv, "Y", endY, endY - dpToPx(mUserLevelIv.getContext(), 6f))
    val oa8 = ObjectAnimator.ofFloat(mUserLevelIv, "alpha", 1f, 0.5f)
    val oa9 = ObjectAnimator.ofFloat(mUserLevelIv, "Y", endY - dpToPx(mUserLevelIv.getContext(), 6f), endY)
    val oa10 = ObjectAnimator.ofFloat(mUserLevelIv, "alpha", 0.5f, 0f)
    val set = AnimatorSet()
    // oa1 with oa2 form the first stage. Each later play(...).after(x) starts when x ends.
    set.play(oa1).with(oa2)
    set.play(oa3).with(oa4).with(oa5).with(oa6).after(oa1)
    set.play(oa7).with(oa8).after(oa3)
    set.play(oa9).with(oa10).after(oa7)
    set.setDuration(500)
    set.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            val view: ImageView? = mUserLevelIv
            if (view != null)
                view.setVisibility(View.INVISIBLE)
            listener?.onConfirm()
        }
    })
    set.start()
}

/**
 * Throws IllegalArgumentException naming the view's class when the theme does not define the
 * attribute.
 */
fun getThemeAttrValue(view: View, styleableAttr: Int): Int {
    val context = view.context
    return resolveThemeAttrOrThrow(context, styleableAttr, view.javaClass.canonicalName)
}

/**
 * Uses the Wi-Fi NetworkInfo; when there is no such entry the result is false.
 */
fun isWifiConnected(): Boolean {
    val cm = LannenixApplication.localizedContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    return networkInfo?.isConnected ?: false
}

fun sumArray(v: IntArray): Int {
    var sum = 0
    for (i in v) {
        sum += i
    }
    return sum
}

fun getColorStateList(context: Context, styledAttributes: TypedArray, index: Int): ColorStateList? {
    // A resource reference is resolved through AppCompatResources first. A missing value, or an inline
    // colour with resource id 0, falls back to the TypedArray.
    if (styledAttributes.hasValue(index)) {
        val resourceId = styledAttributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val baseColor = AppCompatResources.getColorStateList(context, resourceId)
            if (baseColor != null) {
                return baseColor
            }
        }
    }
    return styledAttributes.getColorStateList(index)
}

/**
 * A BitmapDrawable returns its bitmap directly, and a VectorDrawable is drawn into a new ARGB_8888
 * bitmap at its intrinsic size. Every other drawable type throws IllegalArgumentException.
 */
@SuppressLint("NewApi")
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return this.bitmap
    }

    val bitmap: Bitmap = when {
        this is VectorDrawable -> {
            val drawable = this as VectorDrawable
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = Canvas(bitmap)
                with(drawable) {
                    setBounds(0, 0, canvas.width, canvas.height)
                    draw(canvas)
                }
            }
        }
        else -> throw IllegalArgumentException("Unsupported drawable type")
    }

    return bitmap
}

/**
 * Same resolution order as getColorStateList, applied to a TintTypedArray.
 */
fun getTintColorStateList(context: Context, arrayValue: TintTypedArray, index: Int): ColorStateList? {
    if (arrayValue.hasValue(index)) {
        val resourceId = arrayValue.getResourceId(index, 0)
        if (resourceId != 0) {
            val baseColor = AppCompatResources.getColorStateList(context, resourceId)
            if (baseColor != null) {
                return baseColor
            }
        }
    }
    return arrayValue.getColorStateList(index)
}

/**
 * Scales overlayColor's alpha by alphaMod and composites the result over attrColor. Example: an
 * opaque overlay with alphaMod 0.5 gets alpha round(127.5) = 128, so it blends about half-way over
 * attrColor.
 */
fun applyAlpha(attrColor: Int, overlayColor: Int, alphaMod: Float): Int {
    val alpha = Math.round(Color.alpha(overlayColor) * alphaMod)
    val colorWithAlpha = ColorUtils.setAlphaComponent(overlayColor, alpha)
    return ColorUtils.compositeColors(colorWithAlpha, attrColor)
}

fun getCurrentLanguage(): String? {
    return LanguageChecker.language
}

/**
 * A null array returns null and an empty one an empty list. getString throws JSONException for
 * entries it cannot read.
 */
@Throws(JSONException::class)
fun jsonArrayToStringList(array: JSONArray?): List<String>? {
    if (array == null) {
        return null
    }
    val list = ArrayList<String>()
    for (i in 0 until array.length()) {
        list.add(array.getString(i))
    }
    return list
}

/**
 * Passes no format, so formatDateWith chooses between the short and the long form.
 */
fun formatDate(timeInMs: Long): String {
    return formatDateWith(timeInMs, null)
}

/**
 * Joins ApiConfig.imgPrefix, a slash and url, so url a.jpg becomes the prefix followed by /a.jpg.
 * A url that already starts with a slash ends up with two.
 */
fun loadWithImagePrefix(requests: GlideRequestManager, url: String): GlideRequestBuilder<Drawable> {
    val path = StringBuilder().append(ApiConfig.imgPrefix).append('/').append(url).toString()
    return requests.asDrawable().load(path) as GlideRequestBuilder<Drawable>
}

/**
 * Returns null unless both tint and mode are given. The colour is picked for the drawable's
 * current state, falling back to 0.
 */
fun createTintFilter(drawable: Drawable, tint: ColorStateList?, tintMode: PorterDuff.Mode?): PorterDuffColorFilter? {
    if (tint != null && tintMode != null) {
        val color = tint.getColorForState(drawable.state, 0)
        return PorterDuffColorFilter(color, tintMode)
    }
    return null
}

/**
 * A given format always wins and is used as it is. Otherwise the date is shown without a year when
 * it falls in the current year, with both years taken in UTC, and with a year otherwise.
 */
fun formatDateWith(timeInMs: Long, format: SimpleDateFormat?): String {
    val currentCalendar = utcCalendar()
    currentCalendar.timeInMillis = System.currentTimeMillis()
    val calendar = utcCalendar()
    calendar.timeInMillis = timeInMs
    if (format != null) {
        return format.format(Date(timeInMs))
    }
    if (currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
        return formatDateShort(timeInMs, Locale.getDefault())
    }
    return formatDateLong(timeInMs, Locale.getDefault())
}

/**
 * Builds a file URI from the path, asks for automatic rotation and local thumbnail previews while
 * loading, and passes the old controller so that Fresco can reuse it.
 */
fun loadLocalImage(view: SimpleDraweeView, path: String?) {
    val request = ImageRequestBuilder.newBuilderWithSource(Uri.Builder().scheme("file").path(path).build())
            .setRotationOptions(RotationOptions.autoRotate())
            .setLocalThumbnailPreviewsEnabled(true)
            .build()
    view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(view.controller)
            .build()
}

fun getImageRequestManagerForActivity(activity: Activity): GlideRequestManager {
    Objects.requireNonNull(activity,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
    return Glide.with(activity) as GlideRequestManager
}

/**
 * Same resolution order as getColorStateList, returning a Drawable.
 */
fun getDrawable(context: Context, styledAttributes: TypedArray, index: Int): Drawable? {
    if (styledAttributes.hasValue(index)) {
        val resourceId = styledAttributes.getResourceId(index, 0)
        if (resourceId != 0) {
            val baseDrawable = AppCompatResources.getDrawable(context, resourceId)
            if (baseDrawable != null) {
                return baseDrawable
            }
        }
    }
    return styledAttributes.getDrawable(index)
}

/**
 * Login event for three SDKs, with the method as the only parameter.
 */
fun logLogin(cxt: Context, loginMethod: String) {
    val logger = AppEventsLogger.newLogger(cxt)
    val params = Bundle()
    params.putString("method", loginMethod)
    logger.logEvent("kv_login", params)

    val analytics = FirebaseAnalytics.getInstance(cxt)
    val loginParams = Bundle()
    loginParams.putString("method", loginMethod)
    analytics.logEvent("login", loginParams)

    AppsFlyerLib.getInstance().logEvent(cxt, "af_login", mapOf("method" to loginMethod))
}

fun getImageRequestManager(context: Context): GlideRequestManager {
    return Glide.with(context) as GlideRequestManager
}

fun createLineLoginIntent(
    context: Context,
    authenticationConfig: LineAuthenticationConfig,
    authenticationParams: LineAuthenticationParams
): Intent {
    return LineLoginApi.getLoginIntent(context, authenticationConfig, authenticationParams)
}

/**
 * Scans password from pos and returns an index from 0 to 5. freq keeps one running cost per index,
 * and each character adds a cost that depends on its class. From the fourth character on, the
 * rounded costs are checked after every character and the method may return early; otherwise it
 * decides at the end of the input. A pos at or past the end returns strength unchanged.
 */
fun calculatePasswordStrength(password: CharSequence, pos: Int, strength: Int): Int {
    if (pos >= password.length) {
        return strength
    }

    val freq: FloatArray
    // strength 0 starts index 0 at zero. Any other strength starts every cost one higher and sets
    // freq[strength] to 0, so strength must lie in 0..5.
    if (strength == 0) {
        freq = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
    } else {
        freq = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
        freq[strength] = 0f
    }

    var i = 0
    while (true) {

        // At the end of the input, index 0 wins any tie for the minimum. Otherwise an index that
        // is the only minimum is returned, checking 5, 4, 2 and 3 in that order, and 1 is the
        // fallback.
        if (pos + i == password.length) {
            val runsOfChunksOfTwo = ByteArray(6)
            val chunks = IntArray(6)
            val cycleLess = updatePasswordMetrics(freq, chunks, Int.MAX_VALUE, runsOfChunksOfTwo)
            var sumRunsOfChunksOfTwo = 0
            for (j in 0 until 6) {
                sumRunsOfChunksOfTwo += runsOfChunksOfTwo[j].toInt()
            }
            if (chunks[0] == cycleLess) {
                return 0
            }
            if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[5] > 0) {
                return 5
            }
            if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[4] > 0) {
                return 4
            }
            if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[2] > 0) {
                return 2
            }
            if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[3] > 0) {
                return 3
            }
            return 1
        }

        val c = password[pos + i]
        i++
        if (c >= '0' && c <= '9') {
            // Digits add half a unit to index 0 without rounding up, so two digits together cost
            // one unit. Every other character first rounds index 0 up.
            freq[0] = freq[0] + 0.5f
        } else if (c >= '\u0080' && c <= '\u00ff') {
            freq[0] = ceil(freq[0].toDouble()).toFloat()
            freq[0] = freq[0] + 2f
        } else {
            freq[0] = ceil(freq[0].toDouble()).toFloat()
            freq[0] = freq[0] + 1f
        }

        if (c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z') {
            freq[1] = freq[1] + 2f / 3f
        } else if (c >= '\u0080' && c <= '\u00ff') {
            freq[1] = freq[1] + 8f / 3f
        } else {
            freq[1] = freq[1] + 4f / 3f
        }

        if (c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z') {
            freq[2] = freq[2] + 2f / 3f
        } else if (c >= '\u0080' && c <= '\u00ff') {
            freq[2] = freq[2] + 8f / 3f
        } else {
            freq[2] = freq[2] + 4f / 3f
        }

        // Characters that pass isAllowedChar are the cheapest for index 3.
        if (isAllowedChar(c)) {
            freq[3] = freq[3] + 2f / 3f
        } else if (isLatin1Supplement(c)) {
            freq[3] = freq[3] + 13f / 3f
        } else {
            freq[3] = freq[3] + 10f / 3f
        }

        // The range from space to ^ covers digits, upper-case letters and most ASCII punctuation,
        // but not lower-case letters.
        if (c >= ' ' && c <= '^') {
            freq[4] = freq[4] + 3f / 4f
        } else if (c >= '\u0080' && c <= '\u00ff') {
            freq[4] = freq[4] + 17f / 4f
        } else {
            freq[4] = freq[4] + 13f / 4f
        }

        freq[5] = freq[5] + 1f

        // Worked case: 1234 from pos 0 with strength 0 gives freq 2, 3.67, 3.67, 3.67, 4, 5.25. At
        // i = 4 the chunks are 2, 4, 4, 4, 4, 6, index 0 is strictly lowest, and 0 is returned.
        if (i >= 4) {
            val chunks = IntArray(6)
            val runsOfChunksOfTwo = ByteArray(6)
            updatePasswordMetrics(freq, chunks, Int.MAX_VALUE, runsOfChunksOfTwo)
            var sumRunsOfChunksOfTwo = 0
            for (j in 0 until 6) {
                sumRunsOfChunksOfTwo += runsOfChunksOfTwo[j].toInt()
            }
            if (chunks[0] < chunks[5] && chunks[0] < chunks[1]
                && chunks[0] < chunks[2] && chunks[0] < chunks[3] && chunks[0] < chunks[4]
            ) {
                return 0
            } else if (chunks[5] < chunks[0] || runsOfChunksOfTwo[1] + runsOfChunksOfTwo[2] + runsOfChunksOfTwo[3] + runsOfChunksOfTwo[4] == 0) {
                return 5
            } else if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[4] > 0) {
                return 4
            } else if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[2] > 0) {
                return 2
            } else if (sumRunsOfChunksOfTwo == 1 && runsOfChunksOfTwo[3] > 0) {
                return 3
            } else if (chunks[1] + 1 >= chunks[0] || chunks[1] + 1 >= chunks[5] || chunks[1] + 1 >= chunks[4]
                || chunks[1] + 1 >= chunks[2]
            ) {
                continue
            } else if (chunks[1] < chunks[3]) {
                return 1
            } else if (chunks[1] == chunks[3]) {
                var k = pos + i + 1
                while (k < password.length) {
                    val cc = password[k]
                    if (isSpecialChar(cc)) {
                        return 3
                    } else if (!isAllowedChar(cc)) {
                        break
                    }
                    k++
                }
                return 1
            }
        }
    }
}

fun getImageRequestManagerForView(view: View): GlideRequestManager {
    // The request manager follows the fragment or activity that holds the view, or else the
    // application.
    return Glide.with(view) as GlideRequestManager
}

fun createLineLoginIntentWithId(
    context: Context,
    channelId: String,
    authenticationParams: LineAuthenticationParams
): Intent {
    return LineLoginApi.getLoginIntent(context, channelId, authenticationParams)
}

/**
 * Estimates the total pixel height of the home list. Each module adds its content height plus
 * spacing_height and its top and bottom padding, all given in dp and converted here. Left and
 * right padding shrink module_width. Heights are width / ratio, so ratio is width over height.
 * Types not handled below add only spacing and padding.
 */
fun calculateHomeListHeight(mScreenWidth: Float, dataList: List<HomeModuleData>): Float {
    var totalHeight = 0.0f
    for (data in dataList) {
        val context = LannenixApplication.localizedContext
        val defaultMargin = dpToPx(context, 6f)
        val itemMargin = dpToPx(context, data.internal_spacing.toFloat())
        val module_padding = data.padding
        val left_padding = dpToPx(context, module_padding.left)
        val top_padding = dpToPx(context, module_padding.top)
        val right_padding = dpToPx(context, module_padding.right)
        val bottom_padding = dpToPx(context, module_padding.bottom)
        val module_width = mScreenWidth - left_padding - right_padding
        val itemList = data.data
        when (data.type) {
            2 -> {
                for (i in itemList.indices) {
                    val curItem = itemList[i]
                    totalHeight += module_width / curItem.ratio
                }
                // Type 2 stacks full-width items with itemMargin between each pair, so n items
                // give n - 1 gaps.
                totalHeight += itemMargin * (itemList.size - 1)
            }
            // In grid rows, only the first item of each row sets that row's height. Example: type
            // 3 with module_width 340, itemMargin 10 and four items of ratio 1 gives cell width
            // 165. Rows starting at indices 0 and 2 add 330, plus (4 / 2 - 1) × 10 = 10, for 340
            // in all.
            3 -> {
                val itemModuleWidth = (module_width - itemMargin) / 2
                for (i in itemList.indices step 2) {
                    val curItem = itemList[i]
                    totalHeight += itemModuleWidth / curItem.ratio
                }
                // The gap count uses float division, so a partial last row adds a fractional gap:
                // 5 items give 1.5 margins.
                totalHeight += (itemList.size / 2.0f - 1f) * itemMargin
            }
            5 -> {
                val itemModuleWidth = (module_width - 3 * itemMargin) / 4
                for (i in itemList.indices step 4) {
                    val curItem = itemList[i]
                    totalHeight += itemModuleWidth / curItem.ratio
                }
                totalHeight += (itemList.size / 4.0f - 1f) * itemMargin
            }
            18 -> {
                val itemModuleWidth = (module_width - 2 * itemMargin) / 3
                for (i in itemList.indices step 3) {
                    val curItem = itemList[i]
                    totalHeight += itemModuleWidth / curItem.ratio
                }
                totalHeight += (itemList.size / 3.0f - 1f) * itemMargin
            }
            // Type 19 cells each take a quarter of the width, with no margin between cells or
            // rows.
            19 -> {
                val itemModuleWidth = module_width / 4
                for (i in itemList.indices step 4) {
                    val curItem = itemList[i]
                    totalHeight += itemModuleWidth / curItem.ratio
                }
            }
            24 -> {
                val itemModuleWidth = (module_width - 5 * itemMargin) / 6
                for (i in itemList.indices step 6) {
                    val curItem = itemList[i]
                    totalHeight += itemModuleWidth / curItem.ratio
                }
                totalHeight += (itemList.size / 6.0f - 1f) * itemMargin
            }
            11 -> {
                val itemModuleWidth = (module_width - 4 * itemMargin) / 5
                for (i in itemList.indices step 5) {
                    val curItem = itemList[i]
                    totalHeight += itemModuleWidth / curItem.ratio
                }
                totalHeight += (itemList.size / 5.0f - 1f) * itemMargin
            }
            else -> {
                // Single-block types take a share of the width divided by one item's ratio:
                // itemList[1] for 34, itemList[2] for 35 and itemList[0] otherwise. For 14 and 33
                // to 36, the share is divided back out, so the height is the full width over the
                // ratio plus one margin. Types missing here add no content height.
                val oneItemHeight: Float? = when (data.type) {
                    12 -> (module_width - defaultMargin) * 0.4f / itemList[0].ratio
                    13 -> (module_width - defaultMargin * 2f) * 0.4f / itemList[0].ratio
                    14 -> (module_width - defaultMargin) * 0.5f / itemList[0].ratio / 0.5f + defaultMargin
                    23 -> (module_width - defaultMargin) * 0.5f / itemList[0].ratio
                    33 -> (module_width - itemMargin) * 0.67f / itemList[0].ratio / 0.67f + itemMargin
                    34 -> (module_width - itemMargin) * 0.67f / itemList[1].ratio / 0.67f + itemMargin
                    35 -> (module_width - itemMargin) * 0.33f / itemList[2].ratio / 0.33f + itemMargin
                    36 -> (module_width - itemMargin) * 0.33f / itemList[0].ratio / 0.33f + itemMargin
                    else -> null
                }
                if (oneItemHeight != null) {
                    totalHeight += oneItemHeight
                }
            }
        }

        //上下边距 统计到外层
        totalHeight += dpToPx(context, data.spacing_height.toFloat()) + top_padding + bottom_padding
    }
    return totalHeight
}

fun getImageRequestManagerForFragment(fragment: FragmentActivity): GlideRequestManager {
    Objects.requireNonNull(fragment,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
    return Glide.with(fragment) as GlideRequestManager
}

fun parseLineLoginResult(data: Intent?): LineLoginResult {
    return LineLoginApi.getLoginResultFromIntent(data)
}

/**
 * Creates a new EventService on every call. Country TH and language th are set only when the
 * platform's ISO lists contain them; otherwise an error is logged and that field is left unset.
 */
fun createCriteoClient(context: Context): EventService {
    val criteo = EventService(context)
    if (Arrays.asList(*Locale.getISOCountries()).contains("TH")) {
        criteo.setCountry("TH")
    } else {
        Log.e("[Criteo]", "Argument country must be valid ISO 3166-1 two-letter code")
    }
    if (Arrays.asList(*Locale.getISOLanguages()).contains("th")) {
        criteo.setLanguage("th")
    } else {
        Log.e("[Criteo]", "Argument language must be valid ISO 639-1 two-letter code")
    }
    return criteo
}

/**
 * A null date is written as -1, and readDate maps -1 back to null, so a Date at exactly -1 ms
 * reads back as null.
 */
fun writeDate(out: Parcel, date: Date?) {
    out.writeLong(date?.time ?: -1L)
}

/**
 * clear() resets every field, so the caller's following timeInMillis assignment is the only source
 * of the date; the time zone is UTC.
 */
private fun utcCalendar(): Calendar {
    val calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
    calendar.clear()
    return calendar
}

/**
 * Steps from startIndex by increment (1 or -1) past quoted text and returns the index of the first
 * of the given pattern characters, or the end (or -1) when there is none.
 */
private fun findCharactersInPattern(pattern: String, characterSequence: String, increment: Int, startIndex: Int): Int {
    var index = startIndex
    var inQuote = false
    while (index >= 0 && index < pattern.length) {
        val c = pattern[index]
        if (c == '\'') {
            inQuote = !inQuote
        } else if (!inQuote && characterSequence.indexOf(c) != -1) {
            return index
        }
        index += increment
    }
    return index
}

/**
 * API 24 and later use the ICU MMMd skeleton in UTC. Older versions take the locale's medium date
 * pattern and cut the year out of it.
 */
fun formatDateShort(timeInMs: Long, locale: Locale): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val dateFormat = android.icu.text.DateFormat.getInstanceForSkeleton("MMMd", locale)
        dateFormat.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date(timeInMs))
    }
    val dateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
    dateInstance.timeZone = java.util.TimeZone.getTimeZone("UTC")
    val format = dateInstance as SimpleDateFormat
    var formatString = format.toPattern()
    // Strip the year part from the pattern
    val yearIndex = findCharactersInPattern(formatString, "yY", 1, 0)
    if (yearIndex < formatString.length) {
        val monthDayIndex = findCharactersInPattern(formatString, "EMd", 1, yearIndex)
        // When a month or day follows the year, a comma also stops the backward search, so the cut
        // starts just after that comma.
        val chars = if (monthDayIndex < formatString.length) "EMd," else "EMd"
        // replace swaps every occurrence of that substring in the pattern, not only the one next
        // to the year.
        formatString = formatString.replace(
            formatString.substring(findCharactersInPattern(formatString, chars, -1, yearIndex) + 1, monthDayIndex), " "
        ).trim()
    }
    format.applyPattern(formatString)
    return format.format(Date(timeInMs))
}

/**
 * Server paths get ApiConfig.imgPrefix and a slash in front; local paths are used as given.
 */
fun buildLocalMediaList(isFromServer: Boolean, list: List<String>): List<LocalMedia> {
    val localMedias = ArrayList<LocalMedia>()
    for (s in list) {
        val media = LocalMedia()
        media.path = (if (isFromServer) ApiConfig.imgPrefix + "/" else "") + s
        localMedias.add(media)
    }
    return localMedias
}

/**
 * Writes object_ with Java serialization into the app's private file, replacing any earlier
 * content. object_ must be Serializable, or writeObject throws.
 */
fun writeObjectToFile(context: Context, fileName: String, object_: Any) {
    val fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
    val os = ObjectOutputStream(fos)
    os.writeObject(object_)
    os.close()
}

/**
 * A null record is ignored. teamId is turned into a string to serve as the AnalyticsProduct id.
 */
fun trackAddToCart(data: AddToCartTrackData?) {
    if (data == null)
        return
    val product = AnalyticsProduct("" + data.teamId, data.productTitle, data.brandName, data.teamPrice, data.purchaseNum)
    trackAddToCartEvent(LannenixApplication.localizedContext, product, data.brandId, data.brandName)
}

/**
 * For each slot i except the last, and each k from 1 to length[i] - 1, adds binomial(remaining -
 * 1, later slots - 1) ways to spread the remaining sum, minus the ways in which a later slot
 * exceeds n. Example: length 2, 2 with n 10 and exactly2 false: only i 0 with k 1 runs, remaining
 * is 3, binomial(2, 0) = 1, so the count is 1.
 */
fun calculateCombinations(length: IntArray, n: Int, exactly2: Boolean): Int {
    var sumOfKeys = 0
    for (width in length) {
        sumOfKeys += width
    }
    val lineCount = length.size
    var count = 0
    var runsOfChunksOfTwo = 0
    var i = 0
    while (i < lineCount - 1) {
        val mask = 1 shl i
        // Bit i is set before the k loop and cleared after each k, so the exactly2 subtraction
        // never applies when k is 1. It can apply from k 2 on, while no other bit is still set.
        runsOfChunksOfTwo = runsOfChunksOfTwo or mask
        var k = 1
        while (k < length[i]) {
            val remaining = sumOfKeys - k
            var ways = binomial(remaining - 1, lineCount - i - 2)
            if (exactly2 && runsOfChunksOfTwo == 0 && remaining - (lineCount - i - 1) >= lineCount - i - 1) {
                ways -= binomial(remaining - (lineCount - i), lineCount - i - 2)
            }
            // With more than one later slot, combinations in which a later slot gets more than n
            // are removed, weighted by the number of later slots. With one later slot, a single
            // combination is removed when remaining exceeds n.
            if (lineCount - i - 1 > 1) {
                var inner = 0
                var j = remaining - (lineCount - i - 2)
                while (j > n) {
                    inner += binomial(remaining - j - 1, lineCount - i - 3)
                    j--
                }
                ways -= (lineCount - 1 - i) * inner
            } else if (remaining > n) {
                ways--
            }
            count += ways
            k++
            runsOfChunksOfTwo = runsOfChunksOfTwo and mask.inv()
        }
        // After the loop, k equals length[i], or 1 when length[i] is below 2, and that amount
        // leaves the remaining sum.
        sumOfKeys -= k
        i++
    }
    return count
}

/**
 * API 26 and later open the app's notification settings page; older versions open the app details
 * page.
 */
fun createNotificationSettingsIntent(packageName: String): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", packageName)
    } else {
        createAppSettingsIntent(packageName)
    }
}

/**
 * Writes synchronously with commit(). Values of any type other than String, Int, Boolean, Float
 * and Long are stored as their toString().
 */
fun putPreference(fileName: String, key: String, value: Any) {
    val sp = LannenixApplication.localizedContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    val editor = sp.edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.commit()
}

/**
 * The value sent to Facebook and Firebase is price × quantity in THB; for example price 199 and
 * quantity 2 give 398. Facebook also gets a one-element JSON array with id, brand and quantity.
 */
fun trackAddToCartEvent(cxt: Context, product: AnalyticsProduct, brandId: String?, brandName: String?) {
    val logger = AppEventsLogger.newLogger(cxt)
    val content = mapOf("id" to product.id, "brand" to product.brand, "quantity" to product.quantity)
    val contentJson = Gson().toJson(arrayOf(content))
    val params = Bundle()
    params.putString("fb_content_type", "product")
    params.putString("fb_content", contentJson)
    params.putString("fb_currency", "THB")
    params.putString("brand_id", brandId)
    params.putString("brand_name", brandName)
    logger.logEvent("fb_mobile_add_to_cart", (product.price * product.quantity).toDouble(), params)

    val analytics = FirebaseAnalytics.getInstance(cxt)
    val cartParams = Bundle()
    val item = Bundle()
    item.putString("item_id", product.id)
    item.putString("item_name", product.name)
    item.putDouble("price", product.price.toDouble())
    item.putString("currency", "THB")
    item.putLong("quantity", product.quantity.toLong())
    cartParams.putParcelableArray("items", arrayOf(item))
    cartParams.putDouble("value", (product.price * product.quantity).toDouble())
    cartParams.putString("currency", "THB")
    analytics.logEvent("add_to_cart", cartParams)

    AppsFlyerLib.getInstance().logEvent(cxt, "af_add_to_cart", mapOf(
            "af_content_id" to product.id,
            "af_price" to product.price,
            "af_currency" to "THB",
            "af_quantity" to product.quantity))
}

fun getScreenHeight(context: Context): Int {
    val dm = context.resources.displayMetrics
    val deviceHeight = dm.heightPixels
    return deviceHeight
}

fun createShareImageIntent(packageName: String, path: Uri): Intent {
    return Intent(Intent.ACTION_SEND).setPackage(packageName).setType("image/*").putExtra(Intent.EXTRA_STREAM, path)
}

/**
 * Logged-in users add through buy.php and get the outcome from the server; guests change the local
 * cart. Either way an HttpRequestResultMessageEvent tagged addToCart is posted with mContext, a
 * success flag and a flag telling whether the server path was used. Tracking runs only on success.
 */
fun addToCart(i: Activity, mContext: Any?, isLogin: Boolean, teamId: Int, stock: Int, track_data: AddToCartTrackData) {
    if (isLogin) {
        val params = getCommonParams()
        params.put("id", "" + teamId)
        params.put("quantity", "" + track_data.purchaseNum)
        DeepLinkUtils.submit("buy.php", params, mContext, object : JsonCallback<Basic>(Basic::class.java, i, null) {
            override fun onSuccess(result: Basic?) {
                if (result == null) {
                    EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, false, true))
                } else {
                    // Only the string success counts. Any other result posts a failure and shows
                    // the server's msg.
                    if (result.result == "success") {
                        EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, true, true))
                        trackAddToCart(track_data)
                    } else {
                        EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, false, true))
                        ToastUtils.showToastMessage(i, result.msg)
                    }
                }
            }

            override fun onFail(call: Call, exception: Exception) {
                EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, false, true))
                ToastUtils.showToast(i, R.string.toast_internet_error)
            }
        })
    } else {
        val cartArrayList = DeepLinkUtils.getLocalCart(LannenixApplication.localizedContext)
        // A guest cart may hold at most 10 entries. A full list blocks the add unless it already
        // contains an entry equal to CartEntity(teamId, 1), which is then handled by the
        // existing-entry branch.
        if (cartArrayList.size == 10 && !cartArrayList.contains(CartEntity(teamId, 1))) {
            ToastUtils.showToast(i, R.string.plz_login_to_add_more)
            return
        }
        val cartData = CartEntity(teamId, track_data.purchaseNum)
        if (cartArrayList.contains(cartData)) {
            for (cartEntity in cartArrayList) {
                if (cartEntity.id == teamId) {
                    // The total quantity is capped at stock. Example: stock 5 with 3 in the cart
                    // and 3 more added gives 6, which exceeds 5. Quantity becomes 5, the cart is
                    // saved, and a failure event is posted without tracking.
                    if (track_data.purchaseNum + cartEntity.quantity > stock) {
                        ToastUtils.showToast(i, R.string.product_has_limited)
                        cartEntity.quantity = stock
                        // localCartCount is recomputed before saving, so the badge count matches
                        // what is stored.
                        GlobalState.localCartCount = DeepLinkUtils.countCartItems(cartArrayList)
                        DeepLinkUtils.saveLocalCart(LannenixApplication.localizedContext, cartArrayList)
                        EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, false, false))
                        return
                    } else {
                        cartEntity.quantity = track_data.purchaseNum + cartEntity.quantity
                    }
                    break
                }
            }
        } else {
            // A new entry larger than stock is still added at the front, capped to stock, and
            // reported as a failure.
            if (track_data.purchaseNum > stock) {
                ToastUtils.showToast(i, R.string.product_has_limited)
                cartData.quantity = stock
                cartArrayList.add(0, cartData)

                GlobalState.localCartCount = DeepLinkUtils.countCartItems(cartArrayList)
                DeepLinkUtils.saveLocalCart(LannenixApplication.localizedContext, cartArrayList)
                EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, false, false))
                return
            } else {
                // New entries go in at index 0, the front of the cart.
                cartArrayList.add(0, cartData)
            }
        }
        GlobalState.localCartCount = DeepLinkUtils.countCartItems(cartArrayList)
        DeepLinkUtils.saveLocalCart(LannenixApplication.localizedContext, cartArrayList)
        EventBus.getDefault().post(HttpRequestResultMessageEvent("addToCart", mContext, true, false))
        trackAddToCart(track_data)
    }
}

fun getScreenWidth(context: Context): Int {
    val dm = context.resources.displayMetrics
    val deviceWidth = dm.widthPixels
    return deviceWidth
}

fun createShareTextIntent(packageName: String, text: String): Intent {
    return Intent(Intent.ACTION_SEND).setPackage(packageName).setType("text/*").putExtra(Intent.EXTRA_TEXT, text)
}

/**
 * Values of 9 or less get a leading 0: 7 becomes 07, while 12 stays 12.
 */
fun padTwoDigits(value: Int): String {
    val builder: StringBuilder
    val prefix: String
    if (value > 9) {
        builder = StringBuilder()
        prefix = ""
    } else {
        builder = StringBuilder()
        prefix = "0"
    }
    return builder.append(prefix).append(value).toString()
}

/**
 * Uses the default locale and time zone; an invalid pattern throws IllegalArgumentException.
 */
fun formatDatePattern(date: Date, pattern: String): String {
    return SimpleDateFormat(pattern).format(date)
}

fun createAppSettingsIntent(packageName: String): Intent {
    val uri = Uri.fromParts("package", packageName, null)
    return Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
}

/**
 * Builds a new Criteo client for this one event; the Google referrer is attached only when given.
 */
fun trackCriteoAppLaunch(context: Context, referrer: String?) {
    val criteo = createCriteoClient(context)
    val event = AppLaunchEvent()
    if (referrer != null) {
        event.setGoogleReferrer(referrer)
    }
    criteo.send(event)
}

/**
 * Returns a VIEW intent on a tel: URI, which opens the dialer with the number filled in rather
 * than placing the call.
 */
fun createDialIntent(number: String): Intent {
    val uri = Uri.parse("tel:" + number)
    return createViewIntent(uri)
}

/**
 * Parameters are appended after any already on host, in the map's iteration order;
 * appendQueryParameter encodes both keys and values.
 */
fun appendQueryParams(host: Uri, paramMap: Map<String, String>): Uri {
    val builder = host.buildUpon()
    for ((key, value) in paramMap) {
        builder.appendQueryParameter(key, value)
    }
    return builder.build()
}

/**
 * Same approach as formatDateShort, but the year is kept: the yMMMd skeleton from API 24 on, and
 * the plain medium pattern before that.
 */
fun formatDateLong(timeInMs: Long, locale: Locale): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val dateFormat = android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", locale)
        dateFormat.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date(timeInMs))
    }
    val dateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
    dateInstance.timeZone = java.util.TimeZone.getTimeZone("UTC")
    return dateInstance.format(Date(timeInMs))
}

fun createViewIntent(uri: Uri): Intent {
    return Intent("android.intent.action.VIEW", uri)
}

/**
 * Scores runs of equal values along rows when isHorizontal is true, otherwise along columns. Each
 * run of 5 or more adds 3 plus its length beyond 5. Example: a line of seven 0s followed by two 1s
 * scores 3 + 2 = 5, and the run of two adds nothing.
 */
fun calculateMaskPenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
    val rows = if (isHorizontal) matrix.height else matrix.width
    val cols = if (isHorizontal) matrix.width else matrix.height
    val array = matrix.array
    var penalty = 0
    for (i in 0 until rows) {
        var nbSameValueRunSoFar = 0
        var prevValue: Byte = -1
        for (j in 0 until cols) {
            val value = if (isHorizontal) array[i][j] else array[j][i]
            if (value == prevValue) {
                ++nbSameValueRunSoFar
            } else {
                if (nbSameValueRunSoFar >= 5) {
                    penalty += 3 + (nbSameValueRunSoFar - 5)
                }
                prevValue = value
                nbSameValueRunSoFar = 1
            }
        }
        // The run still open at the end of a line is scored here, because no change of value
        // closes it.
        if (nbSameValueRunSoFar >= 5) {
            penalty += 3 + (nbSameValueRunSoFar - 5)
        }
    }
    return penalty
}

/**
 * The arguments travel in a Bundle under teamId, content and email, and the dialog is shown with
 * no tag.
 */
fun showArrivalNoticeDialog(manager: FragmentManager, id: Int, arrivalNoticeBean: ArrivalNoticeBean) {
    val content = arrivalNoticeBean.msg
    val email = arrivalNoticeBean.last_email
    val mDig = ArrivalNoticeDialogFragment()
    val b = Bundle()
    b.putInt("teamId", id)
    b.putString("content", content)
    b.putString("email", email)
    mDig.arguments = b
    mDig.show(manager, null)
}

/**
 * Returns the parsed date, or the current time when dateStr is blank or parsing fails. Failures,
 * including a null format, are reported through logJsonError.
 */
fun parseDateOrNow(format: String?, dateStr: String?): Calendar {
    val calendar = Calendar.getInstance()
    if (isNotBlank(dateStr)) {
        try {
            val sdf = SimpleDateFormat(format)
            calendar.time = sdf.parse(dateStr)
        } catch (e: Exception) {
            logJsonError("DateTimeUtil", "parseDateStr", "format:" + format + ",dateStr:" + dateStr)
        }
    }
    return calendar
}

/**
 * Arguments are read as key, value pairs in order, and an odd count throws. LinkedHashMap keeps
 * first-seen order, so a repeated key keeps its place but takes the later value. Example: a, 1, b,
 * 2 gives {a=1, b=2}.
 */
fun stringMapOf(vararg keysAndValues: String): Map<String, String> {
    if (keysAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Odd number of key and Value")
    }
    val map = LinkedHashMap<String, String>()
    var i = 0
    while (i < keysAndValues.size) {
        map.put(keysAndValues[i], keysAndValues[i + 1])
        i += 2
    }
    return map
}

/**
 * Starts CommonWebViewAcy with the title, url and cart flag under the keys topTitle, url and
 * IsShowCart.
 */
fun startWebView(context: Context, title: String?, url: String?, isShowCart: Boolean) {
    val intent = Intent(context, CommonWebViewAcy::class.java)
    intent.putExtra("topTitle", title)
    intent.putExtra("url", url)
    intent.putExtra("IsShowCart", isShowCart)
    context.startActivity(intent)
}

/**
 * Maps tint mode attribute integers to PorterDuff modes; any value not listed, such as 0, gives
 * defaultMode.
 */
fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
    return when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }
}

/**
 * Builds a single worker with an unbounded queue. The returned wrapper cannot be reconfigured, and
 * a JVM shutdown hook drains it.
 */
fun newSingleThreadExecutor(name: String): ExecutorService {
    val threadCount = AtomicLong(1L)
    val threadFactory = java.util.concurrent.ThreadFactory { runnable ->
        val thread = Executors.defaultThreadFactory().newThread(runnable)
        // The counter belongs to this executor, so threads are named name1, name2 and so on,
        // starting again for every call.
        thread.name = name + threadCount.getAndIncrement()
        thread
    }
    // DiscardPolicy drops rejected tasks silently. With an unbounded queue, rejection happens only
    // after shutdown.
    val policy = ThreadPoolExecutor.DiscardPolicy()
    val service = Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), threadFactory, policy))
    val unit = TimeUnit.SECONDS
    Runtime.getRuntime()
            .addShutdownHook(Thread({
                // Waits up to two seconds for queued tasks, then stops what is left.
                service.shutdown()
                try {
                    if (!service.awaitTermination(2L, unit)) {
                        service.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    service.shutdownNow()
                }
            }, "Crashlytics Shutdown Hook for " + name))
    return service
}

fun startWebViewWithZoom(context: Context, title: String?, url: String?, isShowCart: Boolean, isSupportZoom: Boolean) {
    val intent = Intent(context, CommonWebViewAcy::class.java)
    intent.putExtra("topTitle", title)
    intent.putExtra("url", url)
    intent.putExtra("IsShowCart", isShowCart)
    intent.putExtra("IsSupportZoom", isSupportZoom)
    context.startActivity(intent)
}

/**
 * Puts a no-op animator lasting as long as the longest child (startDelay + duration) at the front
 * of animators, which changes the caller's list, then plays them all together. Example: children
 * of 300 ms with a 100 ms delay and of 250 ms give a 400 ms placeholder.
 */
fun playTogetherWithDuration(set: AnimatorSet, animators: MutableList<Animator>) {
    val size = animators.size
    var totalDuration = 0L
    for (i in 0 until size) {
        val animator = animators[i]
        totalDuration = Math.max(totalDuration, animator.startDelay + animator.duration)
    }
    // Placeholder animator so the set lasts as long as the longest child
    val placeholder: Animator = ValueAnimator.ofInt(0, 0)
    placeholder.duration = totalDuration
    animators.add(0, placeholder)
    set.playTogether(animators)
}

/**
 * Each path is appended as already encoded, so reserved characters in it are not escaped.
 */
fun appendPaths(uri: Uri, vararg paths: String): Uri {
    val builder = uri.buildUpon()
    for (path in paths) {
        builder.appendEncodedPath(path)
    }
    return builder.build()
}

fun startLogin(context: Context) {
    val intent = Intent(context, LoginActivity::class.java)
    intent.putExtra("returnType", 3)
    context.startActivity(intent)
}

/**
 * Reports to json_error.php only when page, cls and json are all non-blank. page is extended with
 * the username (empty when there is no user info), the app version, the device model and the OS
 * release. If building the report throws, a second report is sent with the stack trace as json and
 * without the username. Responses are ignored.
 */
fun logJsonError(page: String?, cls: String?, json: String?) {
    if (!isNotBlank(page) || !isNotBlank(cls) || !isNotBlank(json)) return
    try {
        val userInfoEntity = DeepLinkUtils.getUserInfo(LannenixApplication.localizedContext)
        val pageUpdated = page + "_" + (if (userInfoEntity != null) userInfoEntity.getUsername() else "") + "_4.8.32_" + Build.MODEL + "_" + Build.VERSION.RELEASE
        val params = HashMap<String, String?>()
        params.put("page", pageUpdated)
        params.put("class", cls)
        params.put("json", json)
        DeepLinkUtils.request("json_error.php", params, null, object : StringCallback() {
            override fun onResponse(response: String?, id: Int) {
            }

            override fun onError(call: Call?, exception: Exception?, id: Int) {
            }
        })
    } catch (e: Exception) {
        val pageUpdated = page + "_4.8.32_" + Build.MODEL + "_" + Build.VERSION.RELEASE
        val params = HashMap<String, String?>()
        params.put("page", pageUpdated)
        params.put("class", cls)
        params.put("json", Log.getStackTraceString(e))
        DeepLinkUtils.request("json_error.php", params, null, object : StringCallback() {
            override fun onResponse(response: String?, id: Int) {
            }

            override fun onError(call: Call?, exception: Exception?, id: Int) {
            }
        })
    }
}

fun isValidEmail(email: String?): Boolean {
    if (isNotBlank(email) && email!!.matches("^[\\w\\-\\.]+@[\\w\\-]+(\\.[\\w\\-]+)*(\\.[a-zA-Z]{2,})$".toRegex())) {
        return true
    }
    ToastUtils.showToast(LannenixApplication.localizedContext, R.string.email_incorrect)
    return false
}

fun startOrderPayAfter(context: Context, id: Int) {
    val intent = Intent(context, OrderPayAfterAcy::class.java)
    intent.putExtra("id", id)
    context.startActivity(intent)
}

/**
 * fb_num_items is the sum of quantities, not the number of products: two products with quantities
 * 2 and 3 give 5. total is logged as the purchase amount in THB.
 */
fun logPurchaseFb(
    cdk: AppEventsLogger,
    source: String,
    orderId: String,
    products: List<AnalyticsProduct>,
    total: Float,
    brand_ids: String?,
    brand_names: String?
) {
    val gson = Gson()
    var numItems = 0
    val contents = ArrayList<Map<String, Any?>>(products.size)
    for (p in products) {
        numItems += p.quantity
        val content = mapOf("id" to p.id, "brand" to p.brand, "quantity" to p.quantity)
        contents.add(content)
    }
    val contentJson = gson.toJson(contents)
    val params = Bundle()
    params.putString("fb_order_id", orderId)
    params.putString("fb_content_type", "product")
    params.putString("fb_content", contentJson)
    params.putInt("fb_num_items", numItems)
    params.putString("source", source)
    params.putString("brand_ids", brand_ids)
    params.putString("brand_names", brand_names)
    cdk.logPurchase(BigDecimal.valueOf(total.toDouble()), Currency.getInstance("THB"), params)
}

/**
 * requirement picks the rule: 0 needs exactly 10 characters, 1 exactly 4, 2 exactly 6, 3 at least
 * 6, 4 exactly 16 and 5 exactly 5. Any other value needs length 0, which a non-blank input can
 * never have, so it always fails with app_error_tip. The length counts every character, spaces
 * included.
 */
fun validateInput(requirement: Int, input: String?): Boolean {
    var realLen = 6
    val errorStringId: Int
    val requireSpecificLen: Boolean
    when (requirement) {
        0 -> {
            requireSpecificLen = true
            realLen = 10
            errorStringId = R.string.phone_number_must_be_10_digits
        }

        1 -> {
            requireSpecificLen = true
            realLen = 4
            errorStringId = R.string.verefication_must_4
        }

        2 -> {
            requireSpecificLen = true
            errorStringId = R.string.verefication_must_6
        }

        3 -> {
            requireSpecificLen = false
            errorStringId = R.string.password_error
        }

        4 -> {
            requireSpecificLen = true
            realLen = 16
            errorStringId = R.string.card_number_muse_be_16_digits
        }

        5 -> {
            requireSpecificLen = true
            realLen = 5
            errorStringId = R.string.zipcode_must_be_5
        }

        else -> {
            requireSpecificLen = true
            realLen = 0
            errorStringId = R.string.app_error_tip
        }
    }
    // Blank input always fails and shows the toast chosen for that requirement.
    if (isNotBlank(input)) {
        val curLen = input!!.length
        if (if (requireSpecificLen) curLen == realLen else curLen >= realLen)
            return true
    }
    ToastUtils.showToast(LannenixApplication.localizedContext, errorStringId)
    return false
}

/**
 * Posts GoToOrderPayResultMessageEvent before opening PayResultAcy, then finishes the calling
 * activity.
 */
fun startPayResult(mContext: Activity, orderState: Int, orderNo: String?) {
    EventBus.getDefault().post(GoToOrderPayResultMessageEvent())
    val mBundle = Bundle()
    mBundle.putInt("OrderPayState", orderState)
    mBundle.putString("OrderNo", orderNo)
    DeepLinkUtils.startActivityWithBundle(mContext, PayResultAcy::class.java, mBundle)
    mContext.finish()
}

/**
 * Sends one purchase to four SDKs: Facebook through logPurchaseFb with source product, Firebase
 * with per-item bundles and the total, AppsFlyer with appsFlyerParam as given, and Criteo with a
 * basket in THB.
 */
fun logPurchase(
    context: Context,
    orderId: String,
    products: List<AnalyticsProduct>,
    total: Float,
    brand_ids: String?,
    brand_names: String?,
    appsFlyerParam: Map<String, *>
) {
    val logger = AppEventsLogger.newLogger(context)
    logPurchaseFb(logger, "product", orderId, products, total, brand_ids, brand_names)

    val analytics = FirebaseAnalytics.getInstance(context)
    val params = Bundle()
    params.putString("transaction_id", orderId)
    val items = ArrayList<Bundle>(products.size)
    for (product in products) {
        val item = Bundle()
        item.putString("item_id", product.id)
        item.putString("item_name", product.name)
        item.putDouble("price", product.price.toDouble())
        item.putString("currency", "THB")
        item.putLong("quantity", product.quantity.toLong())
        items.add(item)
    }
    params.putParcelableArray("items", items.toTypedArray())
    params.putDouble("value", total.toDouble())
    params.putString("currency", "THB")
    analytics.logEvent("purchase", params)

    // appsFlyerParam is cast to Map<String, Any?>, and its values are passed through unchanged.
    AppsFlyerLib.getInstance().logEvent(context, "af_purchase", appsFlyerParam as Map<String, Any?>)

    val criteo = createCriteoClient(context)
    val basketProducts = ArrayList<BasketProduct>(products.size)
    for (product in products) {
        basketProducts.add(BasketProduct(product.id, product.price.toDouble(), product.quantity))
    }
    val event = TransactionConfirmationEvent(orderId, basketProducts)
    event.setCurrency(Currency.getInstance("THB"))
    criteo.send(event)
}

/**
 * Shows the toast and returns false for null, empty or whitespace-only text.
 */
fun checkNotBlank(text: String?, errorResId: Int): Boolean {
    if (!isNotBlank(text)) {
        ToastUtils.showToast(LannenixApplication.localizedContext, errorResId)
        return false
    }
    return true
}

/**
 * Same flow as startPayResult, with the payment type, amount, cashBack and submitTip added to the
 * bundle.
 */
fun startPayResultWithDetails(mContext: Activity, orderState: Int, payType: String?, orderNo: String?, payMoney: Float, cashBack: CashBack?, submitTip: String?) {
    EventBus.getDefault().post(GoToOrderPayResultMessageEvent())
    val mBundle = Bundle()
    mBundle.putInt("OrderPayState", orderState)
    mBundle.putString("OrderPayType", payType)
    mBundle.putString("OrderNo", orderNo)
    mBundle.putFloat("OrderPayMoney", payMoney)
    mBundle.putParcelable("cashBack", cashBack)
    mBundle.putString("submitTip", submitTip)
    DeepLinkUtils.startActivityWithBundle(mContext, PayResultAcy::class.java, mBundle)
    mContext.finish()
}

/**
 * A null value writes nothing, so an existing key keeps its old value. A Stringable must also be
 * an Enum, or the cast throws ClassCastException.
 */
@Throws(JSONException::class)
fun <T> putJsonValue(j: JSONObject, key: String, v: T?) {
    if (v == null)
        return
    // Jsonable values are written as toJsonObject(), Stringable values as name() in lower case, and
    // everything else as given.
    when (v) {
        is Jsonable -> j.put(key, v.toJsonObject())
        is Stringable -> j.put(key, (v as Enum<*>).name.lowercase(Locale.getDefault()))
        else -> j.put(key, v)
    }
}

/**
 * Asks ajax.php whether an arrival notice exists for the team id and posts a
 * checkIsAddArrivalNotice event. A success result carries the ArrivalNoticeBean. A null result
 * posts false; any other result also posts false and shows the server's msg. A network failure
 * posts false and shows the internet error toast.
 */
fun checkArrivalNotice(mContext: Activity, context: Any?, id: Int) {
    val params = getCommonParams()
    params.put("action", "arrival_notice_flag_2")
    params.put("team_id", "" + id)
    DeepLinkUtils.request("ajax.php", params, context, object : JsonCallback<ArrivalNoticeBean>(ArrivalNoticeBean::class.java, mContext, null) {
        override fun onFail(call: Call, e: Exception) {
            EventBus.getDefault().post(HttpRequestResultMessageEvent("checkIsAddArrivalNotice", context, false))
            ToastUtils.showToast(mContext, R.string.toast_internet_error)
        }

        override fun onSuccess(result: ArrivalNoticeBean?) {
            if (result == null) {
                EventBus.getDefault().post(HttpRequestResultMessageEvent("checkIsAddArrivalNotice", context, false))
            } else {
                if (result.result == "success") {
                    EventBus.getDefault().post(HttpRequestResultMessageEvent("checkIsAddArrivalNotice", context, true, result))
                } else {
                    EventBus.getDefault().post(HttpRequestResultMessageEvent("checkIsAddArrivalNotice", context, false))
                    ToastUtils.showToastMessage(mContext, result.msg)
                }
            }
        }
    })
}

fun startProductDetail(context: Context, id: Int) {
    val intent = Intent(context, ProductDetailAcy::class.java)
    intent.putExtra("id", id)
    context.startActivity(intent)
}

@Throws(JSONException::class)
fun <T> putJsonList(j: JSONObject, key: String, l: List<T>?) {
    // A null list writes nothing; Jsonable elements are written as toJsonObject().
    if (l == null)
        return
    val ja = JSONArray()
    for (i in l) {
        if (i is Jsonable) {
            ja.put(i.toJsonObject())
            continue
        }
        ja.put(i)
    }
    j.put(key, ja)
}

/**
 * Requires a non-blank password of at least 6 characters that equals confirmPassword. Each failure
 * shows its own toast, and the length check comes first.
 */
fun validatePassword(password: String?, confirmPassword: String?): Boolean {
    if (isNotBlank(password) && password!!.length >= 6) {
        if (!isStringEqual(password, confirmPassword)) {
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.password_confirm_fail)
            return false
        }
        return true
    }
    ToastUtils.showToast(LannenixApplication.localizedContext, R.string.password_error)
    return false
}

/**
 * If the activity just below the top of LannenixApplication.activities is the cart, or
 * MainActivity on tab 2, the current activity is finished so the user goes back to it rather than
 * to a new cart. Any exception, including a context that is not an Activity, is reported and falls
 * through to starting CartAcy.
 */
fun goToShoppingCart(context: Context) {
    try {
        if (isNotEmpty(LannenixApplication.activities) && LannenixApplication.activities.size >= 2) {
            val activities = LannenixApplication.activities
            val previous = activities.get(activities.size - 2)
            if (previous is CartAcy || previous is MainActivity && previous.currentTab == 2) {
                (context as Activity).finish()
                return
            }
        }
    } catch (e: Exception) {
        logJsonError("CommonOperateUtil", "goToShoppingCart", Log.getStackTraceString(e))
    }
    context.startActivity(Intent(context, CartAcy::class.java))
}

/**
 * Reverses writeDate, so -1 gives null.
 */
fun readDate(parcel: Parcel): Date? {
    val time = parcel.readLong()
    return if (time != -1L) Date(time) else null
}

/**
 * Computes n choose r in Int arithmetic. It multiplies down from n and divides by 1 to min(r, n -
 * r) along the way, so every partial result stays a whole number; intermediate products must fit
 * in an Int. Example: binomial(5, 2) goes 5 / 1 = 5, then 5 × 4 / 2 = 10, giving 10. binomial(2,
 * 0) is 1.
 */
fun binomial(n: Int, r: Int): Int {
    var num = n
    var maxDenom = r
    var minDenom = n - r
    if (minDenom > maxDenom) {
        val temp = minDenom
        minDenom = maxDenom
        maxDenom = temp
    }
    var result = 1
    var j = 1
    while (num > maxDenom) {
        result *= num
        if (j <= minDenom) {
            result /= j
            j++
        }
        num--
    }
    while (j <= minDenom) {
        result /= j
        j++
    }
    return result
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Returns the deserialized object only when it is an instance of c. A missing file, a read error
 * or an object of another type gives null.
 */
fun <T> readObjectFromFile(context: Context, fileName: String, c: Class<T>): T? {
    try {
        val fis = context.openFileInput(fileName)
        val obj = fis.use {
            val ois = ObjectInputStream(fis)
            val read = ois.readObject()
            ois.close()
            read
        }
        if (c.isInstance(obj)) {
            return c.cast(obj)
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Facebook content view valued at one unit's price in THB, with id, brand and quantity sent as a
 * one-element JSON array.
 */
fun logContentView(logger: AppEventsLogger, source: String, product: AnalyticsProduct, brandId: String?, brandName: String?) {
    val content = mapOf("id" to product.id, "brand" to product.brand, "quantity" to product.quantity)
    val listContent = arrayOf(content)
    val contentJson = Gson().toJson(listContent)
    val params = Bundle()
    params.putString("fb_content_type", "product")
    params.putString("fb_content", contentJson)
    params.putString("fb_currency", "THB")
    params.putString("source", source)
    params.putString("brand_id", brandId)
    params.putString("brand_name", brandName)
    logger.logEvent("fb_mobile_content_view", product.price.toDouble(), params)
}

/**
 * Always throws. The code is shown as four hex digits, so é appears as 0x00e9.
 */
fun throwIllegalCharacter(c: Char) {
    val hex = Integer.toHexString(c.code)
    val padded = "0000".substring(0, 4 - hex.length) + hex
    throw IllegalArgumentException("Illegal character: " + c + " (0x" + padded + ")")
}

/**
 * Only a default value of type String, Int, Boolean, Float or Long reads the preference; any other
 * type, or null, returns null without reading. The value comes back as a string, so Int 3 becomes
 * 3.
 */
fun getPreference(fileName: String, key: String, defaultValue: Any?): String? {
    val sp = LannenixApplication.localizedContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    var result: Any? = null
    when (defaultValue) {
        is String -> result = sp.getString(key, defaultValue)
        is Int -> result = sp.getInt(key, defaultValue)
        is Boolean -> result = sp.getBoolean(key, defaultValue)
        is Float -> result = sp.getFloat(key, defaultValue)
        is Long -> result = sp.getLong(key, defaultValue)
    }
    if (result != null)
        return result.toString()
    return null
}

fun createLibraryVersionComponent(libraryName: String, version: String): Component<*> {
    return LibraryVersionComponent.create(libraryName, version)
}

/**
 * The card row is visible only for the selected entry. Only with selected 1 does the row get a
 * click handler; it dispatches by paytype to the solvilix, ibanking or 2c2p_offline callback, and
 * other paytypes do nothing. With no card number, the row asks the user to add a card, in the main
 * text colour.
 */
fun bindCreditCardItem(helper: ViewHolder, entity: PayTypeEntity, cardLastFourNum: String?, listener: OrderPayAction) {
    val creditCardItem: LinearLayout = helper.getView(R.id.ll_selectCreditCard_creditCardItemRv) as LinearLayout
    creditCardItem.visibility = if (entity.selected == 1) View.VISIBLE else View.GONE

    helper.setVisibleFlag(R.id.v_divider_creditCardItemRv, entity.selected)

    val tvSelectCreditCard = helper.getView(R.id.tv_selectCreditCard_creditCardItemRv) as TextView
    if (isNotBlank(cardLastFourNum)) {
        tvSelectCreditCard.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.text_gray_700))
        // solvilix cards show a masked number, for example "**** **** **** 1234" for last four digits
        // 1234. Other types show the stored text as is.
        tvSelectCreditCard.text = if (isStringEqual(entity.paytype, "solvilix")) "**** **** **** " + cardLastFourNum else cardLastFourNum
    } else {
        tvSelectCreditCard.setTextColor(ContextCompat.getColor(helper.itemView.context, R.color.text_main))
        tvSelectCreditCard.setText(R.string.add_new_credit_debit_card)
    }
    if (entity.selected == 1) {
        creditCardItem.setTag(entity.paytype)
        creditCardItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tag = v.getTag()
                // The tag is the paytype set just above, compared as a string.
                if (tag != null && tag is String) {
                    if (isStringEqual(tag.toString(), "solvilix")) {
                        listener.onSelectSolvilix()
                    } else if (isStringEqual(tag.toString(), "ibanking")) {
                        listener.onSelectIBanking()
                    } else if (isStringEqual(tag.toString(), "2c2p_offline")) {
                        listener.onSelect2c2pOffline()
                    }
                }
            }
        })
    }
}

/**
 * Skips ids that are blank or start with 0. Other ids are sent to ajax_unlogin.php under the given
 * action, and responses and exceptions are ignored.
 */
fun submitUnloginAction(action: String?, id: String?) {
    try {
        if (!isNotBlank(id) || id!!.startsWith("0")) return
        val params = getCommonParams()
        params.put("action", action)
        params.put("id", id)
        DeepLinkUtils.submit("ajax_unlogin.php", params, null, object : StringCallback() {
            override fun onResponse(response: String?, id: Int) {
            }

            override fun onError(call: Call?, exception: Exception?, id: Int) {
            }
        })
    } catch (e: Exception) {
    }
}

/**
 * Runs two animators together: one moves the widget's RevealInfo to the end values, and the other
 * is the platform reveal, clipping the view from the current radius to endRadius.
 */
fun createCircularReveal(widget: CircularRevealWidget, centerX: Float, centerY: Float, endRadius: Float): Animator {
    val revealInfoAnimator = ObjectAnimator.ofObject(widget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            CircularRevealWidget.RevealInfo(centerX, centerY, endRadius))
    // The reveal info must be set before this call, or IllegalStateException is thrown; its radius
    // value becomes the start radius.
    val revealInfo = widget.revealInfo
            ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
    val startRadius = revealInfo.radius
    // The widget must also be a View, and the centre coordinates are truncated to Int.
    val circularRevealAnimator = ViewAnimationUtils.createCircularReveal(widget as View, centerX.toInt(), centerY.toInt(), startRadius, endRadius)
    val set = AnimatorSet()
    set.playTogether(revealInfoAnimator, circularRevealAnimator)
    return set
}

/**
 * Shows the bound card row only when bindNo is non-blank and bindId is positive, and tapping it
 * calls onSelectBoundCard. Otherwise the row and the divider are hidden.
 */
fun bindCardAddItem(helper: ViewHolder, bindNo: String?, bindId: Int, listener: OrderPayAction) {
    val creditCardItem = helper.getView(R.id.ll_selectCreditCard_creditCardItemRv) as LinearLayout
    val tvSelectCreditCard = helper.getView(R.id.tv_selectCreditCard_creditCardItemRv) as TextView
    if (isNotBlank(bindNo) && bindId > 0) {
        creditCardItem.setVisibility(View.VISIBLE)
        helper.setVisible(R.id.v_divider_creditCardItemRv, true)

        tvSelectCreditCard.setText(StringBuilder(bindNo!!).toString())
        creditCardItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onSelectBoundCard()
            }
        })
    } else {
        creditCardItem.setVisibility(View.GONE)
        helper.setVisible(R.id.v_divider_creditCardItemRv, false)
    }
}

/**
 * The saved list is deleted before the upload starts, so each saved list is uploaded at most once,
 * even if the upload later fails.
 */
fun uploadNotificationStatus(context: Context) {
    try {
        val statusList = readObjectFromFile(context, "notification_status_analytics", List::class.java)
        if (statusList != null) {
            context.deleteFile("notification_status_analytics")
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmCountUploader(statusList))
        }
    } catch (e: Exception) {
    }
}

fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
    // 1 selects a cut corner; 0 and every other value select a rounded one.
    return when (cornerFamily) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}

/**
 * Binds one payment method row. The view ids are passed in, so the same method serves layouts that
 * use different ids.
 */
fun bindPayTypeItem(helper: ViewHolder, entity: PayTypeEntity, stock: Int, total: Float,
                    rl_method_view: Int, tv_method_name: Int, tv_method: Int, v_divider: Int, v_holder: Int, listener: OrderPayAction) {
    val methodImgView: SimpleDraweeView = helper.getView(rl_method_view) as SimpleDraweeView
    val methodView: TextView = helper.getView(tv_method_name) as TextView
    val methodNameView: TextView = helper.getView(tv_method) as TextView
    DeepLinkUtils.loadImage(methodImgView, entity.image)

    val title = entity.title
    val msg = entity.msg
    if (isNotBlank(title)) {
        val mIndex = title.indexOf("\n")
        // For a title containing a line break, the text from the break to the end is styled at 12
        // sp in the gray colour; other titles are set as they are.
        if (mIndex >= 0 && mIndex < title.length) {
            methodView.setText(DeepLinkUtils.createSpannedText(title, mIndex, title.length, spToPxInt(helper.itemView.context, 12f), R.color.text_gray_700))
        } else {
            methodView.setText(title)
        }
    }

    if (isNotBlank(msg)) {
        methodNameView.visibility = View.VISIBLE
        // msg is shown inside parentheses with spaces, so fee becomes ( fee ).
        methodNameView.setText("( " + msg + " )")
    } else {
        methodNameView.visibility = View.GONE
    }
    helper.setSelectedFlag(v_divider, entity.selected)

    val onItemClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val position = helper.getAdapterPosition()
            // A negative adapter position means the row is no longer bound, so the click is
            // ignored.
            if (position >= 0) {
                listener.onItemClick(position)
            }
        }
    }
    helper.getView<View>(v_holder).setOnClickListener(onItemClickListener)

    // The row is dimmed to half alpha only when stock is exactly 1 and total is zero or below.
    // Otherwise all four views are set fully opaque, which also restores a recycled row.
    if (stock == 1 && total <= 0f) {
        helper.getView<View>(rl_method_view).setAlpha(0.5f)
        helper.getView<View>(tv_method_name).setAlpha(0.5f)
        helper.getView<View>(tv_method).setAlpha(0.5f)
        helper.getView<View>(v_divider).setAlpha(0.5f)
    } else {
        helper.getView<View>(rl_method_view).setAlpha(1f)
        helper.getView<View>(tv_method_name).setAlpha(1f)
        helper.getView<View>(tv_method).setAlpha(1f)
        helper.getView<View>(v_divider).setAlpha(1f)
    }
}

/**
 * banner_id and active_id are optional and are sent, as banner_id and special_id, only when
 * non-empty. Responses and exceptions are ignored.
 */
fun sendBannerClick(relateType: String?, relateId: String?, module_type_id: String?, module_id: String?, banner_id: String?, active_id: String?) {
    try {
        val params = getCommonParams()
        params.put("action", "public_click_save")
        params.put("related_type", relateType)
        params.put("related_id", relateId)
        params.put("module_type_id", module_type_id)
        params.put("module_id", module_id)
        if (!TextUtils.isEmpty(banner_id))
            params.put("banner_id", banner_id)
        if (!TextUtils.isEmpty(active_id))
            params.put("special_id", active_id)
        DeepLinkUtils.submit("banner/ajax.php", params, null, object : StringCallback() {
            override fun onResponse(response: String?, id: Int) {
            }

            override fun onError(call: Call?, exception: Exception?, id: Int) {
            }
        })
    } catch (e: Exception) {
    }
}

/**
 * Builds a fresh Configuration with the app language and fontScale forced to 1, so the system font
 * scale is dropped wherever it is applied.
 */
fun localeConfiguration(context: Context): Configuration {
    val configuration = Configuration()
    configuration.setLocale(Locale(LanguageChecker.language))
    configuration.fontScale = 1f
    return configuration
}

/**
 * Logged-in users see GlobalState.cartCount, and guests see the item count of the stored local
 * cart. Both paths show the badge with text and redraw the view.
 */
fun refreshMessageView(mMessageView: MessageView?) {
    if (mMessageView != null) {
        if (DeepLinkUtils.isLoggedIn()) {
            val text = StringBuilder().append(GlobalState.cartCount).append("").toString()
            mMessageView.showBadge = true
            mMessageView.showBadgeText = true
            mMessageView.badgeText = text
            mMessageView.invalidate()
        } else {
            val text = "" + DeepLinkUtils.countCartItems(DeepLinkUtils.getLocalCart(LannenixApplication.localizedContext))
            mMessageView.showBadge = true
            mMessageView.showBadgeText = true
            mMessageView.badgeText = text
            mMessageView.invalidate()
        }
    }
}

/**
 * Acts only when a CommonTipsDialogFragment.notifiedId is pending. With notifications enabled,
 * NotifyOpenCallback.instance is attached to the instance ID task. All exceptions are swallowed.
 */
fun updateFcmRegistration(context: Context) {
    try {
        if (!TextUtils.isEmpty(CommonTipsDialogFragment.notifiedId)) {
            // If NotificationManagerCompat.from(context).areNotificationsEnabled() is false, the pending notifiedId is cleared instead.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(NotifyOpenCallback.instance)
            } else {
                CommonTipsDialogFragment.notifiedId = null
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Adds latitude and longitude to a fresh common parameter map only when currentLocation is set.
 */
fun getLocationParams(): MutableMap<String, String?> {
    val params = getCommonParams()
    val location = currentLocation
    if (location != null) {
        params.put("latitude", "" + location.latitude)
        params.put("longitude", "" + location.longitude)
    }
    return params
}

/**
 * API 29 and later store the image under Pictures/ShopApp by relative path and display name. Older
 * versions create that folder in the public pictures directory and give the full file path.
 * Returns the inserted URI, which may be null.
 */
fun insertImageUri(context: Context, fileName: String): Uri? {
    val contentValues = ContentValues()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                "" + Environment.DIRECTORY_PICTURES + File.separator
                        + "ShopApp")
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    } else {
        val imageDir = File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "ShopApp")
        imageDir.mkdirs()
        contentValues.put(MediaStore.Images.Media.DATA,
                "" + imageDir.absolutePath
                        + File.separator + fileName)
    }
    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues)
}

/**
 * Registration event for three SDKs, carrying the method.
 */
fun logRegistration(cxt: Context, method: String) {
    val logger = AppEventsLogger.newLogger(cxt)
    val params = Bundle()
    params.putString("fb_registration_method", method)
    logger.logEvent("fb_mobile_complete_registration", params)

    val analytics = FirebaseAnalytics.getInstance(cxt)
    val signUpParams = Bundle()
    signUpParams.putString("method", method)
    analytics.logEvent("sign_up", signUpParams)

    AppsFlyerLib.getInstance().logEvent(cxt, "af_complete_registration",
            mapOf("af_registration_method" to method))
}

/**
 * Builds a new map on every call with the language, app version, OS release, session id, user
 * secret and notification state. It may read and write files in app storage, and each caller gets
 * an independent map.
 */
fun getCommonParams(): MutableMap<String, String?> {
    val map = HashMap<String, String?>()
    val language = LanguageChecker.language
    // zh maps to zh_CN and en to en_US; any other value, including null, maps to th_TH.
    map.put("lang", if (isStringEqual(language, "zh")) "zh_CN" else if (isStringEqual(language, "en")) "en_US" else "th_TH")
    map.put("version", "4.8.32")
    map.put("release", Build.VERSION.RELEASE)
    if (isNotBlank(GlobalState.sessionId)) {
        map.put("sessionid", GlobalState.sessionId)
    }
    val context = LannenixApplication.localizedContext
    val entity = DeepLinkUtils.getUserInfo(context)
    if (entity == null) {
        map.put("usersecre", "none")
    } else {
        // The secret is read from the user_secret.ca cache first. If that is absent, it is taken
        // from the user info and cached. If neither has one, user_info.ca is deleted and none is
        // sent.
        val secret = readObjectFromFile(context, "user_secret.ca", String::class.java)
        if (isNotBlank(secret)) {
            map.put("usersecre", secret)
        } else if (isNotBlank(entity.secretKey)) {
            writeObjectToFile(context, "user_secret.ca", entity.secretKey)
            map.put("usersecre", entity.secretKey)
        } else {
            context.deleteFile("user_info.ca")
            map.put("usersecre", "none")
        }
    }
    // notify_channel is sent only when NotificationManagerCompat.from(context).areNotificationsEnabled() holds; notify_status is "1" or "0"
    // to match.
    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        map.put("notify_status", "1")
        // Three channel names are listed. On API 26 and later, entries matching a blocked
        // channel's name are removed, and the rest are joined with commas, so two remaining
        // channels A and B give A,B.
        val channels = ArrayList<CharSequence>()
        channels.add(context.getString(R.string.notification_silent_channel_name))
        channels.add(context.getString(R.string.notification_sound_channel_name))
        channels.add(context.getString(R.string.notification_channel_name))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Leave out channels the user has blocked
            for (channel in (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels) {
                if (channel.importance == 0) {
                    channels.remove(channel.name)
                }
            }
        }
        val builder = StringBuilder()
        for (name in channels) {
            if (builder.length > 0) {
                builder.append(",")
            }
            builder.append(name)
        }
        map.put("notify_channel", builder.toString())
    } else {
        map.put("notify_status", "0")
    }
    return map
}

fun installApk(path: String) {
    val file = File(path)
    if (file.exists() && file.isFile && file.length() != 0L) {
        // 执行安装操作
        val uri = getFileUri(LannenixApplication.localizedContext, file)
        val context = LannenixApplication.localizedContext
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return
    }
    ToastUtils.showToastMessage(LannenixApplication.localizedContext, "File is Damaged!")
}

/**
 * Whole values drop the decimal part: 3.0 gives 3, and 3.5 gives 3.5.
 */
fun formatFloat(value: Float): String {
    val iValue = value.toInt()
    val dValue = value - iValue
    if (dValue == 0.0f) {
        return iValue.toString()
    } else {
        return value.toString()
    }
}

fun trackCriteoDeeplink(context: Context, url: String) {
    val criteo = createCriteoClient(context)
    criteo.send(DeeplinkEvent(url))
}

/**
 * Compared in lower case with the English locale, so the result does not depend on the device
 * locale. Only lge and samsung match.
 */
fun isLgOrSamsung(): Boolean {
    val manufacturer = Build.MANUFACTURER
    val locale = Locale.ENGLISH
    return manufacturer.lowercase(locale) == "lge" || manufacturer.lowercase(locale) == "samsung"
}

/**
 * resolveAttribute is asked to follow references, so the result holds the final value. Returns
 * null when the theme does not define the attribute.
 */
fun resolveTypedValue(context: Context, attributeResId: Int): TypedValue? {
    val typedValue = TypedValue()
    if (context.theme.resolveAttribute(attributeResId, typedValue, true)) {
        return typedValue
    }
    return null
}

/**
 * Only a value of boolean type replaces defaultValue; values of any other type are ignored.
 */
fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
    var result = defaultValue
    val typedValue = resolveTypedValue(context, attributeResId)
    if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
        result = typedValue.data != 0
    }
    return result
}

/**
 * Children are deleted first because File.delete fails on a non-empty directory. The return value
 * is only the result for file itself; failed child deletions are not reported.
 */
fun deleteFileTree(file: File): Boolean {
    if (file.isDirectory) {
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                deleteFileTree(child)
            }
        }
    }
    return file.delete()
}

/**
 * Throws IllegalArgumentException naming componentName and the attribute's resource name when the
 * theme does not define the attribute; otherwise returns its raw data.
 */
fun resolveThemeAttrOrThrow(context: Context, attributeResId: Int, componentName: String?): Int {
    val typedValue = resolveTypedValue(context, attributeResId)
    if (typedValue == null) {
        throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName, context.resources.getResourceName(attributeResId)))
    }
    return typedValue.data
}

/**
 * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2.
 */
fun roundHalfAway(value: Float): Int {
    return (value + (if (value < 0f) -0.5f else 0.5f)).toInt()
}

fun isSpecialChar(c: Char): Boolean {
    return c == '\r' || c == '*' || c == '>'
}

/**
 * Like roundHalfAway, but any nonzero value gives at least 1 in magnitude: 0.3 gives 1, -0.2 gives
 * -1 and 2.5 gives 3. Only exactly 0 returns 0.
 */
fun roundFloat(value: Float): Int {
    if (value == 0f) {
        return 0
    }
    val rounded = (if (value > 0f) value + 0.5f else value - 0.5f).toInt()
    if (rounded == 0) {
        return if (value > 0f) 1 else -1
    }
    return rounded
}

/**
 * fraction 0 returns start and 1 returns end. With start 0, end 100 and fraction 0.25 the result
 * is 25. Fractions outside 0 to 1 extrapolate.
 */
fun lerp(start: Float, end: Float, fraction: Float): Float {
    return fraction * end + (1f - fraction) * start
}

/**
 * Levels 2 to 5 have their own drawable; every other value, including 1, 0 and anything above 5,
 * gives ulevel1.
 */
fun getLevelDrawable(level: Int): Int {
    when (level) {
        2 -> return R.drawable.ulevel2
        3 -> return R.drawable.ulevel3
        4 -> return R.drawable.ulevel4
        5 -> return R.drawable.ulevel5
        else -> return R.drawable.ulevel1
    }
}

fun <T> firstNonNull(o1: T?, o2: T?): T? {
    return if (o1 == null) o2 else o1
}

fun isAsciiDigit(c: Char): Boolean {
    return c >= '0' && c <= '9'
}

/**
 * True for U+0080 to U+00FF inclusive.
 */
fun isLatin1Supplement(c: Char): Boolean {
    return c >= '\u0080' && c <= '\u00ff'
}

// The other names that callers use for the functions above.

fun startLoginActivity(context: Context) = startLogin(context)

fun toLogin(context: Context) = startLogin(context)

fun goToLogin(context: Context) = startLogin(context)

fun openLogin(context: Context) = startLogin(context)

fun goToCart(context: Context) = goToShoppingCart(context)

fun openShoppingCart(context: Context) = goToShoppingCart(context)

fun startOrderPayActivity(context: Context, id: Int) = startOrderPayAfter(context, id)

fun startPayResultWithCashBack(mContext: Activity, orderState: Int, payType: String?, orderNo: String?, payMoney: Float, cashBack: CashBack?, submitTip: String?) =
        startPayResultWithDetails(mContext, orderState, payType, orderNo, payMoney, cashBack, submitTip)

fun openPayResult(mContext: Activity, orderState: Int, payType: String?, orderNo: String?, payMoney: Float, cashBack: CashBack?, submitTip: String?) =
        startPayResultWithDetails(mContext, orderState, payType, orderNo, payMoney, cashBack, submitTip)

fun openOrderPayResult(mContext: Activity, orderState: Int, orderNo: String?) = startPayResult(mContext, orderState, orderNo)

fun loadImage(requests: GlideRequestManager, url: String): GlideRequestBuilder<Drawable> = loadWithImagePrefix(requests, url)

fun load(requests: GlideRequestManager, url: String): GlideRequestBuilder<Drawable> = loadWithImagePrefix(requests, url)

/**
 * Each of the three load names prefixes url with ApiConfig.imgPrefix, so a full address passed
 * here gets the prefix as well.
 */
fun loadUrl(requests: GlideRequestManager, url: String): GlideRequestBuilder<Drawable> = loadWithImagePrefix(requests, url)

fun getImageRequestManagerForContext(context: Context): GlideRequestManager = getImageRequestManager(context)

fun glideWith(context: Context): GlideRequestManager = getImageRequestManager(context)

fun imageLoader(context: Context): GlideRequestManager = getImageRequestManager(context)

fun with(activity: Activity): GlideRequestManager = getImageRequestManagerForActivity(activity)

fun getImageLoader(activity: FragmentActivity): GlideRequestManager = getImageRequestManagerForFragment(activity)

fun getRequestManagerForView(view: View): GlideRequestManager = getImageRequestManagerForView(view)

fun loadFrescoImage(view: SimpleDraweeView, path: String?) = loadLocalImage(view, path)

fun createCallIntent(number: String): Intent = createDialIntent(number)

fun viewIntent(uri: Uri): Intent = createViewIntent(uri)

fun appDetailsIntent(packageName: String): Intent = createAppSettingsIntent(packageName)

fun notificationSettingsIntent(packageName: String): Intent = createNotificationSettingsIntent(packageName)

/**
 * Both price names format like formatFloat, so whole values show no decimal part.
 */
fun formatPrice(value: Float): String = formatFloat(value)

fun formatMoney(value: Float): String = formatFloat(value)

fun twoDigits(value: Int): String = padTwoDigits(value)

fun hasText(text: String?): Boolean = isNotBlank(text)

/**
 * Checks only that the text is non-blank; no URL syntax is tested.
 */
fun isValidUrl(text: String?): Boolean = isNotBlank(text)

fun textEquals(left: String?, right: String?): Boolean = isStringEqual(left, right)

fun isEqual(left: String?, right: String?): Boolean = isStringEqual(left, right)

fun hasItems(collection: Collection<*>?): Boolean = isNotEmpty(collection)

fun isListNotEmpty(collection: Collection<*>?): Boolean = isNotEmpty(collection)

fun isMapNotEmpty(map: Map<*, *>?): Boolean = isNotEmptyMap(map)

fun isSparseArrayNotEmpty(sparseArray: SparseArray<*>?): Boolean = isNotEmptySparse(sparseArray)

fun validateNotEmpty(text: String?, errorResId: Int): Boolean = checkNotBlank(text, errorResId)

fun validatePasswordMatch(password: String?, confirmPassword: String?): Boolean = validatePassword(password, confirmPassword)

/**
 * Each of these names returns a newly built common parameter map; no map is shared between
 * callers.
 */
fun createParams(): MutableMap<String, String?> = getCommonParams()

fun newParamMap(): MutableMap<String, String?> = getCommonParams()

fun newParams(): MutableMap<String, String?> = getCommonParams()

fun getBaseParams(): MutableMap<String, String?> = getCommonParams()

fun newMap(): MutableMap<String, String?> = getCommonParams()

/**
 * Each of these names forwards to logJsonError, so nothing is sent unless all three arguments are
 * non-blank.
 */
fun logError(page: String?, cls: String?, json: String?) = logJsonError(page, cls, json)

fun logException(page: String?, cls: String?, json: String?) = logJsonError(page, cls, json)

fun reportError(page: String?, cls: String?, json: String?) = logJsonError(page, cls, json)

fun reportLog(page: String?, cls: String?, json: String?) = logJsonError(page, cls, json)

fun log(page: String?, cls: String?, json: String?) = logJsonError(page, cls, json)

fun trackScreen(cxt: Context, activity: Activity?, screenName: String) = logScreenView(cxt, activity, screenName)

fun trackDeeplink(context: Context, url: String) = trackCriteoDeeplink(context, url)

fun trackModuleClick(relateType: String?, relateId: String?, module_type_id: String?, module_id: String?, banner_id: String?, active_id: String?) =
        sendBannerClick(relateType, relateId, module_type_id, module_id, banner_id, active_id)

fun logViewContent(logger: AppEventsLogger, source: String, product: AnalyticsProduct, brandId: String?, brandName: String?) =
        logContentView(logger, source, product, brandId, brandName)

fun refreshCartCount(mMessageView: MessageView?) = refreshMessageView(mMessageView)

fun showCommonDialog(mEnableUseDig: CommonDig?, message: String?, listener: OnCancelCallback?) = showConfirmDialog(mEnableUseDig, message, listener)

fun toLocalMediaList(isFromServer: Boolean, list: List<String>): List<LocalMedia> = buildLocalMediaList(isFromServer, list)

/**
 * This name and isTestServer both return isThaiLocale(), which is true only when the language is
 * th.
 */
fun isAlternateMemberPage(): Boolean = isThaiLocale()

fun isTestServer(): Boolean = isThaiLocale()

fun getLanguage(): String? = getCurrentLanguage()

fun getResString(resId: Int): String = getStringById(resId)

fun getString(resId: Int): String = getStringById(resId)

fun getStringRes(resId: Int): String = getStringById(resId)

fun deleteRecursively(file: File): Boolean = deleteFileTree(file)

/**
 * Takes dp as an Int and returns an unrounded Float pixel value, unlike dpToPxRounded.
 */
fun dp2px(context: Context, dp: Int): Float = dpToPxFloat(context, dp)

fun playAddToCartAnimation(view: SimpleDraweeView, startX: Float, startY: Float, endX: Float, endY: Float, listener: OnConfirmCallback?) =
        animateView(view, startX, startY, endX, endY, listener)

fun <T> readCachedObject(context: Context, fileName: String, c: Class<T>): T? = readObjectFromFile(context, fileName, c)
