/*
 * A WebView subclass for in-app shop pages: it configures the page settings, routes every
 * navigation the page attempts through its own deep-link handling, and turns page events into
 * calls on a single BaseWebViewListener. initWebView wires the settings, the download listener,
 * the WebViewClient, the WebChromeClient and the "android" JavaScript bridge, so it must run
 * before the view is used. Flags such as wrapContentHeight, zoomEnabled, disposeUrl and
 * loadUrlInSelf are read by those callbacks and by onMeasure, and the page itself can call back
 * through the @JavascriptInterface methods to log purchases, show tips dialogs or claim touch
 * events.
 */
package com.lannenix.lannenix.view

import app.cart.dialog.DialogCallback
import app.cart.dialog.DialogCancelAltListener
import app.cart.dialog.DialogConfirmAltListener
import app.cart.dialog.ResultCallback
import app.deeplink.DeepLinkUtils
import app.display.*
import app.ui.listener2.BaseWebViewListener
import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lannenix.lannenix.CommonWebViewAcy
import com.lannenix.lannenix.R
import com.lannenix.lannenix.activity.MainActivity
import com.lannenix.lannenix.bean.NorbezoAnalyticsJSBean
import com.lannenix.lannenix.bean.CommonTipsBean
import com.lannenix.lannenix.bean.eventBusMessageEvent.EnterEventPageInHomePageMessageEvent
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment
import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct
import base.permission.PermissionActivity
import org.greenrobot.eventbus.EventBus

open class BaseWebView : WebView, NestedScrollingChild {
    /**
     * Set from the constructor's context, so the view can only be created from an
     * AppCompatActivity; a different context fails that cast with a ClassCastException.
     */
    lateinit var activity: AppCompatActivity
    @JvmField
    var firstPageUrl: String? = null
    @JvmField
    var webViewListener: BaseWebViewListener? = null
    @JvmField
    var loadUrlInSelf = false
    @JvmField
    var wrapContentHeight = false
    /**
     * Created only in initWebView; touching it earlier, for example through
     * isNestedScrollingEnabled, throws because the property is lateinit.
     */
    lateinit var nestedScrollingHelper: NestedScrollingChildHelper

    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    @JvmField
    var disposeUrl = true

    @JvmField
    var isFirstPage = true
    @JvmField
    var zoomEnabled = false

    /**
     * Only this constructor calls initWebView; views inflated through the two-argument constructor
     * must call it themselves after setting wrapContentHeight and zoomEnabled.
     */
    constructor(context: Context) : this(context, null) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        activity = context as AppCompatActivity
    }

    /**
     * Tears the view down in order: stop loading, drop history, detach from the parent, remove
     * children, then destroy. Any exception along the way is swallowed so teardown never throws.
     */
    fun destroyWebView() {
        try {
            stopLoading()
            clearHistory()
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            removeAllViews()
            destroy()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads wrapContentHeight and zoomEnabled once, so changing them after this call has no effect
     * on the layer type or zoom settings.
     */
    fun initWebView() {
        nestedScrollingHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true

        try {
            // A wrap-content WebView renders with no layer; below API 23 a hardware layer is
            // forced otherwise, and from API 23 the default is left alone.
            if (wrapContentHeight) {
                setLayerType(View.LAYER_TYPE_NONE, null)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } catch (ignored: Exception) {
        }

        val settings = settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Fixed at 100 so the system font-size setting does not rescale page text.
        settings.textZoom = 100
        settings.setGeolocationEnabled(true)
        settings.mediaPlaybackRequiresUserGesture = false

        if (zoomEnabled) {
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }

        // Inline base64 images offered as downloads are decoded and handed to the listener
        setDownloadListener { url: String, _, _, _, _ ->
            if (isNotBlank(url) && url.startsWith("data:image") && url.contains("base64")) {
                // Takes everything after the first comma, which is the base64 payload of a data
                // URI.
                val imgString = url.substring(url.indexOf(",") + 1)
                var iconBitmap: Bitmap?
                try {
                    val imgBytes = Base64.decode(imgString, Base64.DEFAULT)
                    iconBitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Bad base64 or undecodable image bytes end here, and nothing reaches the
                    // listener.
                    iconBitmap = null
                }

                if (iconBitmap != null) {
                    webViewListener?.onIconReceived(iconBitmap)
                }
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Every page start, not only the first, triggers onReload and passes the URL to
                // onTitleReceived.
                if (isFirstPage) {
                    firstPageUrl = url
                    isFirstPage = false
                }

                webViewListener?.onReload()
                webViewListener?.onTitleReceived(url)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)

                // From API 23 the request-based overload below handles errors, so this older
                // overload returns early to avoid reporting twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return

                // Only an error on the URL currently shown ends loading; failed sub-resources are
                // ignored.
                if (isStringEqual(failingUrl, url)) {
                    webViewListener?.onPageFinished()
                }
            }

            @TargetApi(23)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

                // Errors on images, scripts or frames are ignored; only a failed main page reports
                // onPageFinished.
                if (request.isForMainFrame) {
                    webViewListener?.onPageFinished()
                }
            }

            // Always returns true, so the WebView never follows a link on its own; each URL is
            // either handled here, passed to an activity, loaded through loadUrl, or dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, urlString: String): Boolean {
                if (!disposeUrl) {
                    return true
                }

                if (isNotBlank(urlString)) {
                    val url = Uri.parse(urlString)
                    // The login link only opens login when nobody is signed in; a signed-in user
                    // gets no action.
                    if (urlString == "m://shop.example/login") {
                        if (!DeepLinkUtils.isUserLoggedIn()) {
                            webViewListener?.goToLogin(activity)
                        }
                    } else if (urlString.startsWith("m://shop.example/addToCart")) {
                        val brandId = url.getQueryParameter("brand_id")
                        val brandName = url.getQueryParameter("brand_name")
                        var id = 0
                        var price = 0f
                        var point = 0
                        var limitNum = 0
                        // All whitespace is stripped before parsing. For id=" 12 ", point="0",
                        // price="9.5", limitNum="2" this gives 12, 0, 9.5 and 2. Parsing runs in
                        // the order id, point, price, limitNum, so a bad price such as "abc" keeps
                        // id and point but leaves price and limitNum at 0.
                        try {
                            id = if (isNotBlank(url.getQueryParameter("id"))) url.getQueryParameter("id")!!
                                .replace("\\s*".toRegex(), "").toInt() else 0
                            point = if (isNotBlank(url.getQueryParameter("point"))) url.getQueryParameter("point")!!
                                .replace("\\s*".toRegex(), "").toInt() else 0
                            price = if (isNotBlank(url.getQueryParameter("price"))) url.getQueryParameter("price")!!
                                .replace("\\s*".toRegex(), "").toFloat() else 0f
                            limitNum = if (isNotBlank(url.getQueryParameter("limitNum"))) url.getQueryParameter("limitNum")!!
                                .replace("\\s*".toRegex(), "").toInt() else 0
                        } catch (e: Exception) {
                            logJsonError("BaseWebView", "shouldOverrideUrlLoadingAddToCart", Log.getStackTraceString(e))
                        }

                        // A missing or non-positive id is only logged. With id 12 and point 0 the
                        // item goes straight to onPageEvent; with point 5 and no signed-in user
                        // the listener is asked to open login instead.
                        if (id > 0) {
                            if (webViewListener != null) {
                                // Point items need a logged-in user
                                if (point <= 0 || DeepLinkUtils.isUserLoggedIn()) {
                                    webViewListener?.onPageEvent(id, price, limitNum, brandId, brandName)
                                } else {
                                    webViewListener?.goToLogin(activity)
                                }
                            }
                        } else {
                            logJsonError("BaseWebView", "AddToCart", "id:$id")
                        }
                    } else if (urlString.startsWith("m://shop.example/arriveNotice")) {
                        var id = 0
                        try {
                            id = if (isNotBlank(url.getQueryParameter("id"))) url.getQueryParameter("id")!!
                                .replace("\\s*".toRegex(), "").toInt() else 0
                        } catch (e: Exception) {
                            logJsonError("BaseWebView", "AddArrivalNotice", Log.getStackTraceString(e))
                        }

                        // Arrival notices always need a signed-in user. A valid id is handed to
                        // the listener's onProgressChanged.
                        if (id > 0) {
                            if (webViewListener != null) {
                                if (DeepLinkUtils.isUserLoggedIn()) {
                                    webViewListener?.onProgressChanged(id)
                                } else {
                                    webViewListener?.goToLogin(activity)
                                }
                            }
                        } else {
                            logJsonError("BaseWebView", "AddArrivalNotice", "id:$id")
                        }
                    } else if (urlString == "m://shop.example/previous") {
                        // Steps back in the page history if possible; on the first page it closes
                        // the hosting activity.
                        if (canGoBack()) {
                            goBack()
                        } else {
                            activity.finish()
                        }
                    } else if (urlString == "m://shop.example/back") {
                        activity.finish()
                    } else {
                        // Any other URL is first resolved by DeepLinkUtils into an in-app intent;
                        // failing that, non-http schemes go to other apps and http links are
                        // loaded here or in a new CommonWebViewAcy.
                        if (activity != null && !activity.isFinishing) {
                            val intent = DeepLinkUtils.buildIntentForUrl(activity, urlString)
                            if (intent != null) {
                                try {
                                    // The component is checked by short class name. Login gets
                                    // returnType 3, register is skipped when already signed in,
                                    // and inside MainActivity an event page is posted on the
                                    // EventBus instead of starting a new activity.
                                    if (intent.component!!.shortClassName.contains("LoginActivity")) {
                                        intent.putExtra("returnType", 3)
                                    } else if (intent.component!!.shortClassName.contains("RegisterActivity")) {
                                        if (DeepLinkUtils.isUserLoggedIn()) {
                                            return true
                                        }
                                    } else if (activity is MainActivity && intent.component!!.shortClassName.contains("EventAcy")) {
                                        EventBus.getDefault().post(EnterEventPageInHomePageMessageEvent(intent.getStringExtra("sign"), intent.getStringExtra("title")))
                                        return true
                                    }
                                } catch (e: Exception) {
                                    // If the checks above throw, the error is logged and the
                                    // intent is still started.
                                    logJsonError("BaseWebView", "DisposeBeforeStartActivity", Log.getStackTraceString(e))
                                }
                                activity.startActivity(intent)
                            } else if (!urlString.startsWith("http")) {
                                try {
                                    // Parses intent-scheme URLs. Clearing the component and
                                    // selector and adding BROWSABLE means only activities that
                                    // accept browsable links can open it; parse or start failures
                                    // are silently dropped.
                                    val startIntent = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME)
                                    if (startIntent != null) {
                                        startIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        startIntent.component = null
                                        startIntent.selector = null
                                        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                                        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        activity.startActivity(startIntent)
                                    }
                                } catch (ignored: Exception) {
                                }

                            } else {
                                // loadUrlInSelf decides whether http links stay in this view or
                                // open a separate CommonWebViewAcy screen.
                                if (loadUrlInSelf) {
                                    loadUrl(urlString)
                                } else {
                                    val startIntent = Intent(activity, CommonWebViewAcy::class.java)
                                    startIntent.putExtra("url", urlString)
                                    activity.startActivity(startIntent)
                                }
                            }
                        }
                    }
                }

                return true
            }
        }

        webChromeClient = object : WebChromeClient() {
            // Holds the full-screen view the page asks to show, such as video, together with its
            // callback and the root it was added to, so onHideCustomView can undo it.
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null
            private var customViewContainer: View? = null

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)

                customView = view
                customViewCallback = callback

                if (this@BaseWebView.activity != null) {
                    // The custom view is added on top of the activity's content root rather than
                    // inside the WebView.
                    customViewContainer = this@BaseWebView.activity.findViewById<View>(android.R.id.content)
                }

                if (customViewContainer is ViewGroup) {
                    (customViewContainer as ViewGroup).addView(view)
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()

                // Tells the page the custom view is gone, then clears the references so a later
                // show starts fresh.
                customViewCallback?.apply {
                    onCustomViewHidden()
                    customViewCallback = null
                }

                customViewContainer?.apply {
                    if (this is ViewGroup) {
                        removeView(customView)
                        customViewContainer = null
                        customView = null
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Each progress value from 0 to 100 is forwarded to the listener's
                // onErrorReceived.
                webViewListener?.onErrorReceived(newProgress)
            }

            // Returning true tells the WebView the alert is handled here; the script stays blocked
            // until the dialog's callback confirms the result.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, jsResult: JsResult): Boolean {
                if (activity != null && !activity.isFinishing) {
                    showMessageDialog(activity, message, false, object : ResultCallback {
                        override fun onResult() {
                            jsResult.confirm()
                        }
                    })
                }
                return true
            }

            override fun onJsConfirm(view: WebView?, url0: String?, message: String?, jsResult: JsResult): Boolean {
                // Shows the page's confirm message in a non-cancelable custom dialog; the positive
                // button confirms the JsResult and the negative one cancels it.
                if (activity != null && !activity.isFinishing) {
                    val ctx = activity
                    val callback = object : DialogCallback {
                        override fun onConfirm() {
                            jsResult.confirm()
                        }

                        override fun onCancel() {
                            jsResult.cancel()
                        }
                    }
                    try {
                        val contentView = LayoutInflater.from(ctx).inflate(R.layout.confirm_dialog_view, null)

                        val id_title = contentView.findViewById<TextView>(R.id.id_title)!!
                        val id_msg = contentView.findViewById<TextView>(R.id.id_msg)!!
                        val id_positive_btn = contentView.findViewById<TextView>(R.id.id_positive_btn)!!
                        val id_negative_btn = contentView.findViewById<TextView>(R.id.id_negative_btn)!!

                        val dialog = AlertDialog.Builder(ctx).setView(contentView).create()
                        dialog.setCancelable(false)
                        // The dialog is shown before its views are filled in; the title is hidden
                        // because JavaScript confirm only supplies a message.
                        dialog.show()
                        id_title.visibility = View.GONE
                        id_msg.text = message
                        id_positive_btn.setOnClickListener(DialogConfirmAltListener(dialog, callback))
                        id_negative_btn.setOnClickListener(DialogCancelAltListener(dialog, callback))
                    } catch (ignored: Exception) {

                    }

                }
                return true
            }

            // Assumes the hosting activity is a PermissionActivity. Location is granted to the
            // origin and remembered only once the user allows ACCESS_FINE_LOCATION.
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                (activity as PermissionActivity).requestPermission(object : PermissionActivity.PermissionCallback {
                    override fun onGranted() {
                        callback!!.invoke(origin, true, true)
                    }
                }, R.string.permission_tip_location, Manifest.permission.ACCESS_FINE_LOCATION)
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Keeps the page's callback on the outer view so the photo dialog's result can be
                // delivered later; returning true tells the WebView a chooser is being shown.
                this@BaseWebView.filePathCallback = filePathCallback
                ChoosePhotoDialogFragment
                        .newInstance(1, null, 960, 0)
                        .show(activity.supportFragmentManager, null)
                return true
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {

            }
        }

        // Exposes the @JavascriptInterface methods to page scripts as "android"
        addJavascriptInterface(this, "android")
    }

    /**
     * Falls back to the first URL recorded by onPageStarted while the view has no current URL yet.
     */
    fun getCurrentPageUrl(): String? {
        if (isNotBlank(url))
            return url
        return firstPageUrl
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (wrapContentHeight) {
            // Let the view grow to the full height of its content
            val expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Reports scroll deltas rather than positions; moving from t=250 to t=300 passes a dy of
        // 50.
        webViewListener?.onScrollChanged(l - oldl, t - oldt)
    }

    /**
     * Called by page script through the "android" bridge, on the WebView's JavaScript thread
     * rather than the main thread. Null or malformed JSON makes Gson return null or throw, and the
     * !! below then fails.
     */
    @JavascriptInterface
    fun norbezoOrderSubmit(json: String?) {
        val bean = Gson().fromJson(json, NorbezoAnalyticsJSBean::class.java)
        val products = ArrayList<AnalyticsProduct>()
        for (p in bean!!.teams) {
            // Each team entry becomes one product with its price parsed as a float and its
            // quantity as an int; a non-numeric value throws here.
            products.add(AnalyticsProduct(p.id, p.title, null, p.price.toFloat(), p.quantity.toInt()))
        }

        context.apply {
            val order_id = bean.order_id
            val points = bean.cps_amount
            val appsflyer_purchase_params = bean.appsflyer_purchase_params

            // The same order is logged to Facebook, Firebase and AppsFlyer. cps_amount is used as
            // the purchase value in both the Facebook and Firebase events.
            logPurchaseFb(AppEventsLogger.newLogger(context), "beauty deal", order_id, products, points.toFloat(), null, null)

            val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("transaction_id", order_id)
            // Firebase expects the purchase items as an array of Bundles, one per product with id,
            // name, price, currency and quantity.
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
            bundle.putParcelableArray("items", items.toTypedArray())
            bundle.putDouble("value", points.toDouble())
            bundle.putString("currency", "THB")
            analytics.logEvent("kv_bd_purchase", bundle)

            // AppsFlyer receives the parameter map prepared by the page as is, not the products
            // built above.
            AppsFlyerLib.getInstance().logEvent(context, "kv_bd_purchase", appsflyer_purchase_params)
        }
    }

    /**
     * Shows a tips dialog described by the page's JSON, but only if no CommonTipsDialogFragment is
     * already showing, so repeated calls do not stack dialogs.
     */
    @JavascriptInterface
    fun commonTipsAlert(json: String?) {
        val bean: CommonTipsBean? = Gson().fromJson(json, CommonTipsBean::class.java)
        if (activity != null && bean != null
                && CommonTipsDialogFragment.current == null) {
            CommonTipsDialogFragment
                    .newInstance(bean)
                    .show(activity.supportFragmentManager, null)
        }
    }

    /**
     * Lets page script tell parent views to stop, or resume, intercepting touch events while it
     * handles a gesture.
     */
    @JavascriptInterface
    fun requestEvent(isDisallow: Boolean) {
        requestDisallowInterceptTouchEvent(isDisallow)
    }

    fun setBaseWebViewListener(listener: BaseWebViewListener?) {
        webViewListener = listener
    }

    fun setLoadUrlByCurrentWebView(loadUrlInSelf: Boolean) {
        this.loadUrlInSelf = loadUrlInSelf
    }

    fun setDisposeUrl(disposeUrl: Boolean) {
        this.disposeUrl = disposeUrl
    }

    /**
     * Backs the nested-scrolling flag with the helper created in initWebView, so the getter and
     * setter both need that call first.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }
}
