/*
 * Shows one product's detail page: it fetches the product record, fills the header, footer, live
 * banner and a two- or three-tab pager, and lets the user add to cart, favorite, chat or ask for
 * an arrival notice. loadTeamData is the single fetch path; its response goes either to
 * bindTeamData for the whole page or, while a spec switch is pending, to bindSpecPopup and the
 * popup's selection. Picking a spec in SpecSelectPpw replaces productId with the spec's id and
 * reloads, and previousProductId restores it on failure or cancel. Results of add-to-cart, arrival
 * checks, favorites, login and brand follows arrive as EventBus events handled on the main thread,
 * and most handlers act only while this instance is resumed.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.ProductChatCallback;
import a.i.a.callbacks.ProductDetailUnreadCountCallback;
import a.i.a.callbacks.ProductFinishListener;
import a.i.a.callbacks.ProductRetryListener;
import a.i.a.callbacks.CollectProductCallback;
import app.activity.base.BaseActivity;
import app.cart.dialog.LoadingDialog;
import app.cart.popup.SpecGridSpanSizer;
import app.cart.popup.SpecItemAdapter;
import app.cart.popup.SpecItemTypeResolver;
import app.cart.popup.SpecSelectPpw;
import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.FragmentTabsAdapter;
import app.home.menu.MorePopupMenu;
import app.live.overlay.LiveOverlay;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.survey.decor.GridItemDecoration;
import app.ui.callback.OnConfirmCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.criteo.events.EventService;
import com.criteo.events.ProductViewEvent;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.bean.ProductSpecPpwItem;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CollectProductSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FollowBrandMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoBackProductSpecMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.PlayProductVideoMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SelectProductSpecMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SlideToProductReviewFragMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.VideoWindowFinishMessageEvent;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.productDetail.ProductDetailFrag;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.SwitchPageTitleLayout;
import com.lannenix.lannenix.view.TextViewPlus;
import com.lannenix.lannenix.view.dig.CommonDig;
import app.ui.callback.OnCancelCallback;

import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is also the more-menu's callback; onIvMoreClick assigns it as that menu's listener
 * when the menu is first created.
 */
public class ProductDetailAcy extends BaseActivity
        implements MorePopupMenu.MenuCallback {
    public static final int errorCode = 0;

    /**
     * Id of the product now on screen. A chosen spec's id replaces it, so spec ids are loaded with
     * the same request as products, and every request and tab fragment takes the current value.
     */
    public int productId;
    /**
     * Last response whose result was success with non-null data; it stays null until then, and
     * failed or rejected reloads leave the earlier one in place.
     */
    public Team team;
    /**
     * Confirm dialog and its listener for a non-success result; both are created on the first such
     * result and reused afterwards.
     */
    public CommonDig commonDig;
    public OnCancelCallback dialogListener;

    @BindView(R.id.rl_parent) public RelativeLayout rl_parent;
    @BindView(R.id.sptl) public SwitchPageTitleLayout sptl;
    @BindView(R.id.stl_title) public SlidingTabLayout stl_title;
    @BindView(R.id.vp_showFragment) public MyViewPager vp_showFragment;
    @BindView(R.id.ll_bottom) public LinearLayout ll_bottom;
    @BindView(R.id.loadStatusView) public LoadStatusView loadStatusView;
    @BindView(R.id.v_maskLayer) public View v_maskLayer;

    //Header
    @BindView(R.id.llTopTitle) public LinearLayout llTopTitle;
    @BindView(R.id.iv_back) public ImageView iv_back;
    @BindView(R.id.ivMore) public ImageView ivMore;
    @BindView(R.id.sdv_centerImg) public SimpleDraweeView sdv_centerImg;
    @BindView(R.id.tv_chat_badge) public TextView tv_chat_badge;
    /**
     * True until the first successful response. While true, loadTeamData shows progress on
     * loadStatusView instead of the popup spinner or the loading dialog.
     */
    public boolean firstLoad = true;

    //Footer
    @BindView(R.id.tv_chat) public TextViewPlus tv_chat;
    @BindView(R.id.tv_favorites) public TextViewPlus tv_favorites;
    @BindView(R.id.tv_shopCart) public TextViewPlus tv_shopCart;
    @BindView(R.id.tv_cart_badge) public TextView tv_cart_badge;
    @BindView(R.id.tvp_addToCart) public TextViewPlus tvp_addToCart;

    /**
     * Titles and fragments are kept in parallel order: spec tab, detail tab, then the review tab
     * only when the product has comments. The adapter receives both lists, and later binds add or
     * remove index 2 through its own lists.
     */
    public List<String> tabTitles;
    public List<Fragment> tabFragments;
    public FragmentTabsAdapter pagerAdapter;

    //Spec
    public String favoriteAction;
    /**
     * Created on the first showSpecPopup call and then kept; later opens only show it again, and
     * bindSpecPopup rewrites its header, prices and button.
     */
    public SpecSelectPpw specPopup;
    /**
     * Set when a spec is chosen in the popup, so the next response refreshes the popup instead of
     * the whole page. Success, failure, loading-dialog cancel and popup dismissal all clear it.
     */
    public boolean specRefreshPending;
    /**
     * The productId in force before a spec switch, restored when that switch's load fails or is
     * cancelled.
     */
    public int previousProductId;
    /**
     * True while an add-to-cart comes from the popup's button, so onAddToCart skips reopening the
     * popup and uses the popup's quantity; the addToCart result handler clears it.
     */
    public boolean addToCartFromSpec;
    /**
     * One animator on the mask's alpha for both directions: showSpecPopup sets 0 to 1 and the
     * popup's dismiss listener sets 1 to 0 before each start.
     */
    public ObjectAnimator maskAnimator;

    /**
     * Set while the fly-to-cart animation runs; onAddToCart ignores clicks until the animation's
     * end callback clears it.
     */
    public boolean addingToCart;

    public MorePopupMenu moreMenu;

    // Live
    @BindView(R.id.fv_live)
    public FloatingView fv_live;
    @BindView(R.id.sdv_live_image)
    public SimpleDraweeView sdv_live_image;
    /**
     * Live banner data from the last bind; onFvLiveClicked opens its URL and does nothing when it
     * is null.
     */
    public HomeModuleData.DataBean livePopup;

    /**
     * True between onResumeFragments and onStop. Event handlers check it because every open
     * instance of this activity stays registered on the bus.
     */
    public boolean isResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every request here passes this activity as its tag, and the loading dialog's cancel
        // handler cancels requests by that same tag.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_product_detail);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Registration happens before the id check, and onDestroy unregisters, which also runs
        // after the early finish below.
        EventBus.getDefault().register(this);

        // A missing extra reads as 0, so both a missing and a non-positive id close the page with
        // a toast before any request is sent.
        productId = getIntent().getIntExtra("id", 0);
        if (productId <= 0) {
            ToastUtils.showToast(this, "No such Product");
            finish();
            return;
        }

        // The title layout starts offset by 50dp; bindTeamData scrolls it back to 0 once data is
        // bound.
        sptl.scrollTo(0, (int)AppUtils.dpToPx(this, 50));
        sptl.setScrollDistance((int)AppUtils.dpToPx(this, 50));

        loadStatusView.initViews(true, true, false);
        // loadStatusView replaces the pager while it shows loading or failure states, and a tap on
        // its failure view goes to ProductRetryListener.
        loadStatusView.setOnLoadFailClickListener(new ProductRetryListener(this));
        loadStatusView.setDataView(vp_showFragment);
        loadTeamData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followBrandMessageEvent(FollowBrandMessageEvent event){
        // Follow events can arrive before the first response has been stored.
        if (team == null) {
            return;
        }
        Team.DataEntity.Brand brand = team.getData().getBrandDetail();
        if(brand != null){
            // Reloads only when the followed brand is the one shown, which refreshes brand data
            // held in team.
            if(event.getBrandId() == brand.getBrand_id()){
                loadTeamData();
            }
        }
    }

    // C : Load Data of Team
    public final void loadTeamData() {
        // Picks one loading indicator per case: the full status view on the first load, a spinner
        // inside the popup's add-to-cart button during a spec switch, and otherwise the shared
        // loading dialog. The same three cases decide the outcome in onLoadFailed and
        // handleSuccess.
        if (firstLoad) {
            sptl.scrollTo(0, (int)AppUtils.dpToPx(this, 50));
            loadStatusView.setLoadStatus(0);
        } else if(specRefreshPending) {
            SpecSelectPpw popup = specPopup;
            if(popup != null){
                // show the loading state on the popup's add-to-cart button
                popup.addToCartLayout.setEnabled(false);
                popup.addToCartLayout.setAlpha(0.8f);
                popup.addToCartText.setVisibility(View.INVISIBLE);
                popup.loadingIcon.setVisibility(View.VISIBLE);
                popup.loadingIcon.startAnimation(AnimationUtils.loadAnimation(popup.context, R.anim.rotate_anim));
            }
        } else {
            showLoadingDialog();
        }

        // The product id goes out as a decimal string built from productId plus an empty suffix,
        // e.g. 4521 becomes "4521".
        Map<String, String> params = AppUtils.getCommonParams();
        String productIdString = MessageBuilders.appendIntAndString(new StringBuilder(), productId, "");
        params.put("id", productIdString);

        // The callback parses the body into a Team and calls handleSuccess, or calls handleFailure
        // on a transport error.
        DeepLinkUtils.sendGetWithParams("team4.php", params, this, new JsonResponseCallback(Team.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                // A transport failure shows a toast and then lets onLoadFailed roll back a spec
                // switch or show the failed state.
                ToastUtils.showToast(ProductDetailAcy.this, R.string.toast_internet_error);
                onLoadFailed(ProductDetailAcy.this);
            }

            @Override
            public void handleSuccess(Object response) {
                Team team = (Team)response;
                // A null parse result is handled like a transport failure, but without the toast.
                if(team == null) {
                    onLoadFailed(ProductDetailAcy.this);
                    return;
                }

                // Only a "success" result with data is stored. Any other result shows its message
                // in a confirm dialog and does not go through onLoadFailed.
                if (AppUtils.isStringEqual(team.getResult(), "success")) {
                    if (team.getData() == null) {
                        onLoadFailed(ProductDetailAcy.this);
                    } else {
                        ProductDetailAcy.this.team = team;

                        Team.DataEntity teamData = team.getData();
                        Team.DataEntity.Brand brandDetail = teamData.getBrandDetail();

                        String contentId = MessageBuilders.appendIntAndString(new StringBuilder(), productId, "");
                        // One AnalyticsProduct with quantity 1 feeds the four view events below,
                        // so each SDK receives the same id, name and price.
                        AnalyticsProduct analyticsProduct = new AnalyticsProduct(contentId,
                                teamData.getProduct(),
                                brandDetail == null ? null : brandDetail.getBrand_name(),
                                teamData.getTeam_price(), 1);

                        ProductDetailAcy activity = ProductDetailAcy.this;
                        // The brand id is sent as text, and both brand fields are null when the
                        // product has no brand detail.
                        String brandId = brandDetail == null ? null : "" + brandDetail.getBrand_id();
                        String brandName = brandDetail == null ? null : brandDetail.getBrand_name();

                        // Facebook
                        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
                        AppUtils.logContentView(logger, "product", analyticsProduct, brandId, brandName);

                        // Firebase
                        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                        // The view event carries a one-element items array plus a top-level value
                        // and currency, all in THB.
                        Bundle viewItemParams = new Bundle();
                        Bundle[] items = new Bundle[1];
                        Bundle item = new Bundle();
                        item.putString("item_id", analyticsProduct.getId());
                        item.putString("item_name", analyticsProduct.getName());
                        item.putDouble("price", analyticsProduct.getPrice());
                        item.putString("currency", "THB");
                        items[0] = item;
                        viewItemParams.putParcelableArray("items", items);
                        // The value equals the single item's price, since the quantity is 1.
                        double value = analyticsProduct.getPrice();
                        viewItemParams.putDouble("value", value);
                        viewItemParams.putString("currency", "THB");
                        analytics.logEvent("view_item", viewItemParams);

                        // AppsFlyer
                        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
                        Map<String, Object> eventValues = new LinkedHashMap<>();
                        eventValues.put("af_content_id", analyticsProduct.getId());
                        // The price is boxed into the map as a Float.
                        Float afPrice = analyticsProduct.getPrice();
                        eventValues.put("af_price", afPrice);
                        eventValues.put("af_currency", "THB");
                        appsFlyer.logEvent(activity, "af_content_view", eventValues);

                        // Criteo
                        EventService criteoService = AppUtils.createCriteoClient(activity);
                        // A new client is created for each view event.
                        ProductViewEvent productViewEvent = new ProductViewEvent(analyticsProduct.getId(), analyticsProduct.getPrice());
                        productViewEvent.setCurrency(Currency.getInstance("THB"));
                        criteoService.send(productViewEvent);

                        // During a spec switch only the popup is refreshed; the page behind it
                        // keeps its old data until the popup is dismissed and bindTeamData runs.
                        if (specRefreshPending) {
                            SpecSelectPpw popup = specPopup;
                            if (popup != null) {
                                popup.resetAddToCartState();
                                // Rewrites the popup's image, prices and button from the newly
                                // loaded record.
                                bindSpecPopup();

                                // reset quantity and move the selection to the loaded spec
                                SpecSelectPpw refreshed = specPopup;
                                int selectedId = productId;
                                // The quantity goes back to 1, and the trailing grid item, the one
                                // refreshed whenever quantity resets, is redrawn.
                                refreshed.quantity = 1;
                                refreshed.adapter.notifyItemChanged(refreshed.items.size() - 1);
                                // selectedSpecIndex still points to the previously chosen spec, so
                                // that one is deselected before the search below.
                                refreshed.specs.get(refreshed.selectedSpecIndex).setSelected(false);
                                refreshed.adapter.notifyItemChanged(refreshed.selectedSpecIndex);
                                refreshed.selectedSpecId = selectedId;
                                // The new index is found by id. For specs with ids 11, 12 and 13,
                                // an old index of 0 and productId 13, index 2 becomes selected. If
                                // no id matches, nothing is marked selected and the old index
                                // remains.
                                for (int i = 0; i < refreshed.specs.size(); i++) {
                                    if (refreshed.selectedSpecId == refreshed.specs.get(i).getId()) {
                                        refreshed.specs.get(i).setSelected(true);
                                        refreshed.selectedSpecIndex = i;
                                        refreshed.adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                            // Cleared only after the popup is refreshed, so a later load takes the
                            // full-page path.
                            specRefreshPending = false;
                        } else {
                            // Outside a spec switch, every success rebinds the whole page, reload
                            // triggers included.
                            bindTeamData(ProductDetailAcy.this);
                        }
                        // Later loads now use the loading dialog or popup spinner instead of the
                        // status view.
                        firstLoad = false;
                    }
                } else {
                    // A blank server message is replaced with "Error".
                    String message = AppUtils.isNotBlank(team.getMsg()) ? team.getMsg() : "Error";
                    ProductDetailAcy activity = ProductDetailAcy.this;
                    // Created once and reused, so repeated error results share one dialog and
                    // listener.
                    if (activity.commonDig == null) {
                        activity.commonDig = new CommonDig(activity);
                        activity.dialogListener = new ProductFinishListener(activity);
                    }
                    AppUtils.showConfirmDialog(activity.commonDig, message, activity.dialogListener);
                }
            }
        });
    }

    /**
     * During a spec switch it restores the previous id and re-enables the popup button, and the
     * page stays as it was. Otherwise it hides the loading dialog and sets loadStatusView to the
     * state its retry listener is attached to.
     */
    public static void onLoadFailed(ProductDetailAcy activity){
        if(activity.specRefreshPending){
            // Restoring the id keeps later requests and tab fragments tied to the product still on
            // screen.
            activity.productId = activity.previousProductId;
            activity.specRefreshPending = false;
            activity.specPopup.resetAddToCartState();
        }else{
            // The dialog is created lazily, so it may not exist yet on a first-load failure.
            if(activity.loadingDialog != null){
                activity.loadingDialog.dismissSafely();
            }
            activity.loadStatusView.setLoadStatus(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectProductSuccess(CollectProductSuccessMessageEvent event) {
        // Acts only on events for the product shown, and only after data has loaded; the new like
        // flag is written into team so later toggles read it.
        if (event.getTeamId() == productId) {
            if(team != null){
                team.getData().setIsLike(event.getCollectTag());
                updateFavoriteIcon();
            }
        }
    }

    /**
     * A like flag of 1 shows the red icon, and any other value the grey one.
     */
    public final void updateFavoriteIcon() {
        team.getData().getIsLike();
        if (team.getData().getIsLike() == 1) {
            tv_favorites.setCompoundDrawableRes(1, R.drawable.detail_like_icon_red);
        } else {
            tv_favorites.setCompoundDrawableRes(1, R.drawable.detail_like_icon_grey);
        }
    }

    //C : bindTeamData
    public static void bindTeamData(ProductDetailAcy activity) {
        // Live
        HomeModuleData.DataBean livePopup = activity.team.getData().getLive_popup();
        // Binds the loaded record to the page. It updates the live banner, header image and
        // recent-view list, sets the favorite and chat icons, the add-to-cart button and the cart
        // badge, builds or reconciles the tabs, and ends by hiding the loading indicators. It is
        // static and receives the activity, so every view is reached through that argument.
        activity.livePopup = livePopup;
        // The banner is hidden when there is no live data or when the overlay is already showing.
        if (livePopup != null && !LiveOverlay.isShowing()) {
            float ratio = livePopup.getRatio();
            ViewGroup.LayoutParams params = activity.sdv_live_image.getLayoutParams();
            // A wide image gets a fixed 76dp height and a narrow or square one a fixed 76dp width,
            // and the aspect ratio sizes the other side. Ratio 1.5 gives 76dp high by about 114dp
            // wide.
            if (ratio > 1) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = (int) AppUtils.dpToPx(activity, 76);
            } else {
                params.width = (int) AppUtils.dpToPx(activity, 76);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            activity.sdv_live_image.setLayoutParams(params);
            activity.sdv_live_image.setAspectRatio(ratio);
            DeepLinkUtils.loadImageWithRetry(activity.sdv_live_image, livePopup.getImg());
            activity.fv_live.setVisibility(View.VISIBLE);
        } else {
            activity.fv_live.setVisibility(View.GONE);
        }

        // Header
        DeepLinkUtils.loadImageWithRetry(activity.sdv_centerImg, activity.team.getData().getImage1());

        // Update Recent View
        List<Integer> allIds = AppUtils.readObjectFromFile(LannenixApplication.localizedContext, "recent_view_ids.ca", List.class);
        // With no saved list yet, history starts empty.
        if (allIds == null) {
            allIds = new ArrayList<>();
        }
        if (allIds.contains(activity.productId)) {
            // Boxing makes remove work on the value; remove with a plain int would remove by
            // index.
            allIds.remove(new Integer(activity.productId));
        }
        // The current product goes to the front after any earlier entry is removed, so each id
        // appears once, newest first.
        allIds.add(0, activity.productId);
        // The list is capped at 1000 ids. With 1000 saved ids and a new product, the insert makes
        // 1001 and the oldest, at index 1000, is dropped; a repeat visit leaves the size
        // unchanged.
        if (allIds.size() > 1000) {
            allIds.remove(1000);
        }
        AppUtils.writeObjectToFile(activity, "recent_view_ids.ca", allIds);

        // Footer
        activity.updateFavoriteIcon();
        activity.updateChatIcon();

        // Java matches cases regardless of source order, so "normal" and every status other than
        // the two listed get the main-color add-to-cart button.
        String status = activity.team.getData().getStatus();
        switch (status){
            default:
                activity.tvp_addToCart.setBackgroundColor(ContextCompat.getColor(activity, R.color.main));
                activity.tvp_addToCart.setText(R.string.add_to_cart);
                break;
            case "notforsale":
                activity.tvp_addToCart.setBackgroundColor(0xFF999999);
                activity.tvp_addToCart.setText(R.string.not_for_sale);
                break;
            case "soldout":
                activity.tvp_addToCart.setBackgroundColor(0xFF333333);
                activity.tvp_addToCart.setText(R.string.arrival_notice);
                break;
        }

        // user Cart Count
        if (DeepLinkUtils.isLoggedIn(LannenixApplication.localizedContext)) {
            // A logged-in user's badge comes from the shared cart count; a guest's badge is summed
            // from the locally stored cart.
            activity.tv_cart_badge.setText(GlobalState.cartCount + "");
        } else {
            List carts = DeepLinkUtils.loadCartList(activity.getApplicationContext());
            activity.tv_cart_badge.setText(DeepLinkUtils.countCartQuantity(carts) + "");
        }

        // vp_showFragment
        if (activity.pagerAdapter == null) {
            // Built only on the first bind. Later binds reuse the adapter and only add or remove
            // the review tab.
            activity.tabTitles = new ArrayList<>();
            activity.tabFragments = new ArrayList<>();
            activity.tabTitles.add(AppUtils.getStringById(R.string.team_tab_info));
            activity.tabTitles.add(AppUtils.getStringById(R.string.team_tab_detail));

            // A review tab exists only when the product has at least one comment.
            if (activity.team.getData().getCommentTotal() > 0) {
                activity.tabTitles.add(AppUtils.getStringById(R.string.team_tab_review));
            }

            Bundle bundle = new Bundle();
            bundle.putInt("ProductId", activity.productId);

            // Every tab gets the same argument bundle holding the product id at creation. Later
            // spec switches reach the fragments through refreshTabFragments instead.
            Fragment teamSpecFrag = new ProductSpecFrag();
            teamSpecFrag.setArguments(bundle);
            activity.tabFragments.add(teamSpecFrag);

            Fragment teamDetailFrag = new ProductDetailFrag();
            teamDetailFrag.setArguments(bundle);
            activity.tabFragments.add(teamDetailFrag);

            if (activity.tabTitles.size() == 3) {
                Fragment teamReviewFrag = new ProductReviewFrag();
                teamReviewFrag.setArguments(bundle);
                activity.tabFragments.add(teamReviewFrag);
            }

            // The adapter receives these same lists, and later changes go through adapter.titles
            // and adapter.fragments.
            activity.pagerAdapter =
                    new FragmentTabsAdapter(activity.getSupportFragmentManager(), activity.tabTitles, activity.tabFragments);
            activity.vp_showFragment.setAdapter(activity.pagerAdapter);
            activity.stl_title.setViewPager(activity.vp_showFragment);
            activity.ll_bottom.setVisibility(View.VISIBLE);
            // A limit of 3 keeps all tabs alive, since there are at most three.
            activity.vp_showFragment.setOffscreenPageLimit(3);
        } else {
            // Reconciles tabs after a reload: every path pushes the new id into existing tabs, and
            // the review tab is added or removed when the comment total crosses zero.
            if (activity.tabFragments.size() == 2) {
                if (activity.team.getData().getCommentTotal() > 0) {
                    activity.refreshTabFragments();
                    Fragment teamReviewFrag = new ProductReviewFrag();

                    Bundle bundle = new Bundle();
                    bundle.putInt("ProductId", activity.productId);
                    teamReviewFrag.setArguments(bundle);

                    FragmentTabsAdapter adapter = activity.pagerAdapter;
                    String reviewTab = AppUtils.getStringById(R.string.team_tab_review);
                    // The review tab is appended at index 2, after the two fixed tabs, and both
                    // the adapter and the tab strip are notified.
                    adapter.titles.add(reviewTab);
                    adapter.fragments.add(teamReviewFrag);
                    adapter.notifyDataSetChanged();
                    activity.stl_title.notifyDataSetChanged();
                } else {
                    activity.refreshTabFragments();
                }
            } else if (activity.tabFragments.size() == 3) {
                if (activity.team.getData().getCommentTotal() > 0) {
                    activity.refreshTabFragments();
                } else {
                    activity.refreshTabFragments();
                    FragmentTabsAdapter adapter = activity.pagerAdapter;
                    // Each review fragment is removed from the fragment manager before its entry
                    // is dropped, so the manager does not keep the old review fragment.
                    for (int i = 0; i < adapter.fragments.size(); i++) {
                        if (adapter.fragments.get(i) instanceof ProductReviewFrag) {
                            FragmentManager fragmentManager = adapter.fragmentManager;
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(adapter.fragments.get(i));
                            transaction.commit();
                        }
                    }
                    // The review tab is always at index 2 when three tabs exist.
                    adapter.titles.remove(2);
                    adapter.fragments.remove(2);
                    adapter.notifyDataSetChanged();
                    activity.stl_title.notifyDataSetChanged();
                }
            }

            // Cleared after a reload triggered by login, so onResumeFragments does not reload
            // again.
            activity.dialogOpen = false;
        }

        // Finish Loading
        activity.sptl.scrollTo(0, 0);
        // Both indicators are reset here, whichever one loadTeamData showed.
        if(activity.loadingDialog != null){
            activity.loadingDialog.dismissSafely();
        }
        // Status 3 is what onBackClick checks before scrolling or switching tabs.
        activity.loadStatusView.setLoadStatus(3);
    }

    public final void updateChatIcon() {
        // The icon reflects the shared onBusiness flag, read on each resume and each bind.
        if(GlobalState.onBusiness == 1){
            tv_chat.setCompoundDrawableRes(1, R.drawable.ic_product_chat);
        }else{
            tv_chat.setCompoundDrawableRes(1, R.drawable.ic_product_chat_away);
        }
    }

    // C : Login
    public final void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // After login, LoginSuccessMessageEvent sets dialogOpen, and onResumeFragments then
        // reloads this product.
        intent.putExtra("returnType", 1);
        startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on, bus events are ignored until fragments resume again.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this,"Product Detail");

        // The unread count is fetched asynchronously on every resume, and
        // ProductDetailUnreadCountCallback receives the result.
        Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new ProductDetailUnreadCountCallback(this));
        updateChatIcon();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // A login since the last bind triggers a full reload. Otherwise only the cart badge is
        // refreshed, from the shared count or the local cart.
        isResumed = true;
        if (dialogOpen) {
            loadTeamData();
        } else if (DeepLinkUtils.isUserLoggedIn()) {
            tv_cart_badge.setText(GlobalState.cartCount + "");
        } else {
            List carts = DeepLinkUtils.loadCartList(LannenixApplication.localizedContext);
            tv_cart_badge.setText(DeepLinkUtils.countCartQuantity(carts) + "");
        }
    }

    // C : Loading Dialog
    public final void showLoadingDialog() {
        // Created on first use with a cancel handler and reused afterwards, so each later call
        // only shows it again.
        if (loadingDialog == null) {
            final ProductDetailAcy activity = this;
            loadingDialog = LoadingDialog.createAndShowDialog(this, null, false,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling drops every request tagged with this activity, including
                            // one in flight from loadTeamData.
                            DeepLinkUtils.cancelRequestsByTag(activity);
                            if (specRefreshPending) {
                                // The previous id is restored only when the stored record does not
                                // already match productId. If it does match, the switch had
                                // finished and the id stays.
                                if (team == null || team.getData() == null || team.getData().getId() != productId) {
                                    productId = previousProductId;
                                }
                                specRefreshPending = false;
                            }
                        }
                    });
        } else {
            // Later calls reuse the dialog built on the first call.
            loadingDialog.showSafely();
        }
    }

    // C : ShowSpecPopup
    public final void showSpecPopup() {
        // A popup already built is shown again with the mask fading in and the grid scrolled to
        // the selected spec. If it is already showing, nothing happens.
        if (specPopup != null) {
            if (!specPopup.isShowing()) {
                maskAnimator.setFloatValues(0.0f, 1.0f);
                specPopup.showAtLocation(rl_parent, Gravity.BOTTOM, 0, 0);
                maskAnimator.start();
                specPopup.specRecycler.scrollToPosition(specPopup.selectedSpecIndex);
            }
        } else {
            // The 800ms mask fade is created once and kept in the field for both fade directions.
            if (maskAnimator == null) {
                maskAnimator =
                        ObjectAnimator.ofFloat(v_maskLayer, "alpha", 0.0f, 1.0f).setDuration(800);
            }

            // The header comes from the current record, and the spec grid is built below before
            // the popup is shown for the first time.
            specPopup = new SpecSelectPpw(this);
            bindSpecPopup();

            // fill the spec grid and mark the current product's spec as selected
            SpecSelectPpw popup = specPopup;
            int selectedId = productId;
            // Each spec's id is compared with productId, so the spec with the current product's id
            // starts selected.
            List<Team.DataEntity.Spec> specs = team.getData().getSpec();
            int limitNum = team.getData().getLimitNum();
            popup.selectedSpecId = selectedId;
            popup.specs = specs;
            popup.items = new ArrayList<>();
            for (int i = 0; i < popup.specs.size(); i++) {
                Team.DataEntity.Spec spec = popup.specs.get(i);
                // Group positions start at 1, so the first spec gets 1.
                spec.setItemGroupPos(i + 1);
                if (selectedId == popup.specs.get(i).getId()) {
                    popup.selectedSpecIndex = i;
                    popup.specs.get(i).setSelected(true);
                }
                // The grid list holds one type-0 item per spec, in spec order, followed by one
                // type-1 item; quantity resets redraw that last index.
                popup.items.add(new ProductSpecPpwItem(0, popup.specs.get(i)));
            }
            popup.items.add(new ProductSpecPpwItem(1));
            // The grid has 6 spans, and SpecGridSpanSizer sets how many each item takes.
            GridLayoutManager layoutManager = new GridLayoutManager(popup.context, 6);
            layoutManager.setSpanSizeLookup(new SpecGridSpanSizer(popup));
            popup.specRecycler.setLayoutManager(layoutManager);
            popup.specRecycler.setItemAnimator(null);
            popup.specRecycler.addItemDecoration(new GridItemDecoration((int) AppUtils.dpToPx(popup.context, 10)));
            SpecItemAdapter specAdapter = new SpecItemAdapter(popup, popup.context, popup.items,
                    new SpecItemTypeResolver(popup), limitNum);
            popup.adapter = specAdapter;
            popup.specRecycler.setAdapter(specAdapter);
            // Scrolls so the initially selected spec is visible.
            popup.specRecycler.scrollToPosition(popup.selectedSpecIndex);

            specPopup.selectListener = new SpecSelectPpw.SpecSelectListener() {
                @Override
                public void onSpecSelected(int specId) {
                    // Choosing a spec saves the current id for rollback, switches productId and
                    // reloads; the response then updates the popup in place.
                    specRefreshPending = true;
                    previousProductId = productId;
                    productId = specId;
                    loadTeamData();
                }
            };

            View.OnClickListener onAddCartClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    team.getData().getStatus();
                    // A normal product marks the add as coming from the popup before dismissing
                    // it, so the click it fires reuses the chosen quantity. A sold-out product
                    // just dismisses and forwards the click to start the arrival-notice path.
                    if(team.getData().getStatus().equals("normal")){
                        addToCartFromSpec = true;
                        specPopup.dismiss();
                        tvp_addToCart.performClick();
                    }else if(team.getData().getStatus().equals("soldout")){
                        specPopup.dismiss();
                        tvp_addToCart.performClick();
                    }
                }
            };
            specPopup.addToCartLayout.setOnClickListener(onAddCartClick);
            specPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    maskAnimator.setFloatValues(1.0f, 0.0f);
                    maskAnimator.start();

                    // A spec load still in flight is moved to the dialog path, and its response
                    // then rebinds the whole page. With no pending load, the page is rebound at
                    // once with the record loaded last.
                    if (specRefreshPending) {
                        specRefreshPending = false;
                        showLoadingDialog();
                    } else {
                        bindTeamData(ProductDetailAcy.this);
                    }
                }
            });
            // The popup is attached to the bottom of the root layout while the mask fades in.
            specPopup.showAtLocation(rl_parent, Gravity.BOTTOM, 0, 0);
            maskAnimator.start();
        }
    }

    public final void bindSpecPopup(){
        // specPopup
        SpecSelectPpw popup = specPopup;
        // Fills the popup from the current record only; it does not touch the spec list or
        // selection.
        String productImg = team.getData().getImage1();
        DeepLinkUtils.loadImageWithRetry(popup.productImage, productImg);

        String specTitle2 = team.getData().getSpecTitle2();
        float teamPrice = team.getData().getTeam_price();
        float beforePrice = team.getData().getMarket_price();
        String discount = team.getData().getDiscount();
        popup.specText.setText(specTitle2);
        // The currency sign is drawn at 14sp, and the span covers only that sign, so the price
        // appended after it keeps the view's text size.
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder("\u0e3f");
        priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(popup.context, 14)), 0, priceBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceBuilder.append(AppUtils.formatPrice(teamPrice));
        popup.priceText.setText(priceBuilder);
        if (AppUtils.isNotBlank(discount)) {
            popup.discountText.setText(discount);
            popup.discountText.setVisibility(View.VISIBLE);
        } else {
            popup.discountText.setVisibility(View.GONE);
        }
        // The struck-through market price appears only when it is higher. Team 199 and market 299
        // show the 299; equal prices hide it.
        if (teamPrice >= beforePrice) {
            popup.marketPriceText.setVisibility(View.GONE);
        } else {
            popup.marketPriceText.setVisibility(View.VISIBLE);
            popup.marketPriceText.setText(new StringBuilder("\u0e3f").append(AppUtils.formatPrice(beforePrice)).toString());
            popup.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Normal enables add-to-cart, notforsale disables the button, and any other status enables
        // it as an arrival-notice button.
        String status = team.getData().getStatus();
        if (status.equals("normal")) {
            popup.addToCartLayout.setBackgroundResource(R.drawable.bg_main_button_max_radius);
            popup.addToCartLayout.setEnabled(true);
            popup.addToCartText.setText(AppUtils.getStringById(R.string.add_to_cart));
        } else if (status.equals("notforsale")) {
            popup.addToCartLayout.setBackgroundResource(R.drawable.bg_999_button_max_radius);
            popup.addToCartLayout.setEnabled(false);
            popup.addToCartText.setText(AppUtils.getStringById(R.string.not_for_sale));
        } else {
            popup.addToCartLayout.setBackgroundResource(R.drawable.bg_333_button_max_radius);
            popup.addToCartLayout.setEnabled(true);
            popup.addToCartText.setText(AppUtils.getStringById(R.string.arrival_notice));
        }
    }

    public final void playAddToCartAnimation(final boolean login) {
        // Positions are measured once, relative to the top title layout, and kept in the inherited
        // fields; resumable is cleared afterwards so later adds reuse them.
        if (resumable) {
            int[] downLoc = {0, 0};
            llTopTitle.getLocationOnScreen(downLoc);
            downX = downLoc[0];
            downY = downLoc[1];
            int[] lastLoc = {0, 0};
            sdv_centerImg.getLocationOnScreen(lastLoc);
            lastX = lastLoc[0];
            lastY = lastLoc[1];
            lastX = lastX - downX;
            lastY = lastY - downY;
            tv_shopCart.getLocationOnScreen(downLoc);
            // The target is centered under the cart icon, with integer division. A cart icon at x
            // 200 and 150px wide, an image 100px wide and a title at x 0 give 200 + (150 - 100) /
            // 2 = 225.
            downX = downLoc[0] - downX + (tv_shopCart.getWidth() - sdv_centerImg.getWidth()) / 2;
            downY = downLoc[1] - downY;
            resumable = false;
        }
        // Extra add-to-cart clicks are ignored until the animation callback clears this.
        addingToCart = true;

        AppUtils.animateView(sdv_centerImg, lastX, lastY, downX, downY, new OnConfirmCallback() {
            @Override
            public void onConfirm() {
                // The callback can fire when the view binding is gone; that case is logged, and
                // addingToCart stays set.
                if (tv_shopCart == null) {
                    AppUtils.logJsonError("ProductDetailAcy", "onAddToCartAnimEnd", "mv_shopCart=null");
                    return;
                }
                // The badge is updated only when the image lands, from the shared count for a
                // logged-in user or the local count for a guest.
                if (login) {
                    tv_cart_badge.setText(GlobalState.cartCount + "");
                } else {
                    tv_cart_badge.setText(GlobalState.localCartCount + "");
                }
                addingToCart = false;
            }
        });
    }

    //C : HttpRequestResultMessageEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Only the resumed instance handles results, since every open product page receives the
        // same events.
        if (isResumed) {
            // An arrival check opens the notice dialog for the current product on success; the
            // loading dialog is hidden either way.
            if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
                loadingDialog.dismissSafely();
                if (event.isSuccess()) {
                    AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), productId, (ArrivalNoticeBean) event.getResponse());
                }
            } else if (event.getHttpRequestTag().equals("addToCart")) {
                // A popup add reports success with a toast and updates the badge at once; only a
                // logged-in add had shown the loading dialog to hide.
                if (addToCartFromSpec) {
                    if (event.isUserLogin()) {
                        loadingDialog.dismissSafely();
                        if (event.isSuccess()) {
                            ToastUtils.showToast(this, R.string.success);
                            tv_cart_badge.setText(GlobalState.cartCount + "");
                        }
                    } else {
                        if (event.isSuccess()) {
                            ToastUtils.showToast(this, R.string.success);
                        }
                        tv_cart_badge.setText(GlobalState.localCartCount + "");
                    }
                    addToCartFromSpec = false;
                } else {
                    // A direct add plays the fly-to-cart animation on success, and that animation
                    // updates the badge. A failed guest add only refreshes the local count.
                    if (event.isUserLogin()) {
                        loadingDialog.dismissSafely();
                        if (event.isSuccess()) {
                            playAddToCartAnimation(true);
                        }
                    } else {
                        if (event.isSuccess()) {
                            playAddToCartAnimation(false);
                        }else {
                            tv_cart_badge.setText(GlobalState.localCartCount + "");
                        }
                    }
                }
            }
        }
    }

    // C : refreshTabFragments
    public final void refreshTabFragments() {
        // Pushes the current productId into each tab and clears loading so that loadData
        // fetches again. Reviews restart at page 1.
        for (int i = 0; i < tabFragments.size(); i++) {
            // The spec and detail tabs also take dialogOpen as their shown flag; the review tab
            // does not.
            Fragment tabFrag = tabFragments.get(i);

            if (tabFrag instanceof ProductSpecFrag) {
                ProductSpecFrag specFrag = (ProductSpecFrag)tabFrag;
                specFrag.shown = dialogOpen;
                specFrag.productId = productId;
                specFrag.loading = false;
                specFrag.loadData();
            } else if (tabFrag instanceof ProductDetailFrag) {
                ProductDetailFrag detailFrag = (ProductDetailFrag)tabFrag;
                detailFrag.productId = productId;
                detailFrag.shown = dialogOpen;
                detailFrag.loading = false;
                detailFrag.loadData();
            } else if (tabFrag instanceof ProductReviewFrag) {
                ProductReviewFrag reviewFrag = (ProductReviewFrag)tabFrag;
                reviewFrag.productId = productId;
                reviewFrag.page = 1;
                reviewFrag.loading = false;
                reviewFrag.loadData();
            }
        }
    }

    @OnClick(R.id.iv_back_productDetailAcy)
    public void onBackClick() {
        // Before data loads, back always closes the page.
        if (loadStatusView.getLoadStatus() == 3) {
            // A scrolled title layout posts an event to scroll back instead of leaving.
            if (sptl.getScrollY() > 0) {
                EventBus.getDefault().post(new GoBackProductSpecMessageEvent());
                return;
            }

            // From any other tab, back first returns to the first tab.
            if (AppUtils.isNotEmpty(tabFragments)) {
                int oldIndex = vp_showFragment.getCurrentItem();
                if (oldIndex != 0) {
                    vp_showFragment.setCurrentItem(0, true);
                    return;
                }
            }
        }

        finish();
    }

    @OnClick(R.id.tv_chat_productDetailAcy)
    public void onChatClick() {
        // A logged-in user gets chat parameters for this product, and ProductChatCallback handles
        // the reply; a guest is sent to login.
        if (DeepLinkUtils.isUserLoggedIn()){
            loadingDialog.showSafely();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "get_chat_params");
            String teamIdString = MessageBuilders.appendIntAndString(new StringBuilder(), productId, "");
            params.put("team_id", teamIdString);
            DeepLinkUtils.sendGetWithParams("ajax.php", params, this, new ProductChatCallback(this, ChatParams.class));
        }else {
            gotoLogin();
        }
    }

    @OnClick(R.id.tvp_addToCart_productDetailAcy)
    public void onAddToCart() {
        // Ignored while the fly-to-cart animation runs.
        if(addingToCart){
            return;
        }

        // A normal product with specs opens the popup first. Its button sets addToCartFromSpec and
        // clicks this view again, and that second call reaches the add.
        if(team.getData().getStatus().equals("normal")){
            if (AppUtils.isNotEmpty(team.getData().getSpec())
                    && !addToCartFromSpec) {
                showSpecPopup();
                return;
            }

            // 执行加车操作
            int selectQty = 1;
            // A popup add takes the chosen quantity and resets the popup to 1 for next time; a
            // direct add always uses 1.
            if (addToCartFromSpec) {
                if(specPopup != null){
                    selectQty = specPopup.quantity;
                    specPopup.quantity = 1;
                    specPopup.adapter.notifyItemChanged(specPopup.items.size() - 1);
                }
            }

            Team.DataEntity.Brand brandDetail = team.getData().getBrandDetail();
            // The tracking data carries the product, price, quantity and brand, or null brand
            // fields when the product has none.
            AddToCartTrackData data = new AddToCartTrackData(
                    productId, team.getData().getTitle(), team.getData().getTeam_price(),
                    selectQty, "Product Detail",
                    brandDetail == null ? null : ""+brandDetail.getBrand_id(),
                    brandDetail == null ? null : brandDetail.getBrand_name());

            // The server add shows the loading dialog, which the addToCart result handler hides.
            if (DeepLinkUtils.isUserLoggedIn()) {
                showLoadingDialog();
                AppUtils.addToCart(this, this,true, productId, team.getData().getLimitNum(), data);
            } else {
                // A guest may add to the local cart only when the product's score is not positive;
                // otherwise login is required, and the popup flag is cleared because no result
                // event will clear it.
                int score = team.getData().getScore();
                if (score > 0) {
                    addToCartFromSpec = false;
                    gotoLogin();
                } else {
                    AppUtils.addToCart(this, this, false, productId, team.getData().getLimitNum(), data);
                }
            }
        }else if(team.getData().getStatus().equals("soldout")){
            // Sold-out products ask for an arrival notice instead; the result comes back as a
            // checkIsAddArrivalNotice event.
            if (DeepLinkUtils.isUserLoggedIn()) {
                showLoadingDialog();
                AppUtils.checkArrivalNotice(this, this, productId);
            }else{
                gotoLogin();
            }
        }
    }

    @OnClick(R.id.tv_favorites_productDetailAcy)
    public void onFavoritesClick() {
        if (DeepLinkUtils.isUserLoggedIn()) {
            showLoadingDialog();

            // The action is chosen from the stored like flag: 0 sends like and any other value
            // sends unlike.
            favoriteAction = team.getData().getIsLike() == 0 ? "like" : "unlike";
            Map<String, String> params = AppUtils.getCommonParams();

            String teamIdString = MessageBuilders.appendIntAndString(new StringBuilder(), productId, "");
            params.put("teamId", teamIdString);
            params.put("action", favoriteAction);

            // CollectProductCallback handles the reply, and collectProductSuccess later updates
            // the stored flag and the icon.
            DeepLinkUtils.sendGetWithParams("ajax.php", params, this,
                    new CollectProductCallback(this, Basic.class, this, null));
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.tv_shopCart_productDetailAcy)
    public void onShopCartClick(){
        AppUtils.goToShoppingCart(this);
    }

    @OnClick(R.id.iv_more_productDetailAcy)
    public void onIvMoreClick() {
        // Created on first use with the activity as its callback, and reused.
        if (moreMenu == null) {
            moreMenu = new MorePopupMenu(LannenixApplication.localizedContext);
            moreMenu.listener = this;
        }

        if (moreMenu.isShowing()) {
            moreMenu.dismiss();
        } else {
            // Each tap toggles the menu, which opens 100dp left of the more icon.
            moreMenu.showAsDropDown(ivMore, (int)AppUtils.dpToPx(this, -100), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // performClick returns false when the view has no click listener, and finish runs directly
        // in that case.
        if (!iv_back.performClick()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        // Marks a login so that the next onResumeFragments reloads the product.
        dialogOpen = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectProductSpec(SelectProductSpecMessageEvent event) {
        // Requests from tab fragments open the popup only on the visible instance.
        if (isResumed) {
            showSpecPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideToProductReviewFrag(SlideToProductReviewFragMessageEvent event) {
        if (!isResumed) {
            return;
        }

        if (AppUtils.isNotEmpty(tabFragments)) {
            // The review tab, when present, is the last one. The pager moves to the last tab
            // whether or not it is a review tab.
            int lastFragIndex = tabFragments.size() - 1;
            Fragment tabFrag = tabFragments.get(lastFragIndex);
            if (tabFrag instanceof ProductReviewFrag) {
                ProductReviewFrag reviewFrag = (ProductReviewFrag)tabFrag;
                String orderBy = event.getOrderBy();
                reviewFrag.rv_reviews.scrollToPosition(0);
                // reload only when the filter differs from the requested order
                if (!reviewFrag.orderBy.equals(orderBy) || !reviewFrag.score.equals("0")
                        || !reviewFrag.withPhoto.equals("0")) {
                    // A blank order becomes "default", and the score and photo filters go back to
                    // "0". Comments reload from page 1 only when the filter differs from that
                    // target.
                    reviewFrag.orderBy = !AppUtils.isNotBlank(orderBy) ? "default" : orderBy;
                    reviewFrag.score = "0";
                    reviewFrag.withPhoto = "0";
                    if (AppUtils.isNotEmpty(reviewFrag.items)) {
                        // The first list item holds the filter header, so its condition is updated
                        // to match and redrawn.
                        Comments.ConditionEntity condition = reviewFrag.items.get(0).getData().getCondition();
                        condition.setOrderby(reviewFrag.orderBy);
                        condition.setScore(0);
                        condition.setWithPhoto(0);
                        reviewFrag.adapter.notifyItemChanged(0);
                    }
                    reviewFrag.page = 1;
                    reviewFrag.fetchComments();
                }
            }

            vp_showFragment.setCurrentItem(lastFragIndex, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playProductVideo(PlayProductVideoMessageEvent event) {
        if (!isResumed) {
            return;
        }

        Intent intent = null;
        String videoUrl = event.getVideoUrl();
        // Type 0 adds the image host prefix and a slash before the path and plays it natively with
        // the product title. Type 1 loads the URL as given in a web view. Other types open
        // nothing.
        if (event.getVideoType() == 0) {
            intent = new Intent(this, VideoPlayAcy.class);

            StringBuilder builder = new StringBuilder();
            builder.append(ApiConfig.getImgPrefix());
            builder.append("/");
            builder.append(videoUrl);
            intent.putExtra("VideoUrl", builder.toString());
            intent.putExtra("VideoTitle", team.getData().getTitle());
        } else if (event.getVideoType() == 1) {
            intent = new Intent(this, WebViewVideoAcy.class);
            intent.putExtra("VideoUrl", videoUrl);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoWindowFinish(VideoWindowFinishMessageEvent event) {
    }

    @OnClick(R.id.fv_live)
    public void onFvLiveClicked() {
        // Tapping the banner opens the live URL from the last bind, if any.
        HomeModuleData.DataBean popup = livePopup;
        if (popup != null) {
            DeepLinkUtils.openUrl(this, popup.getUrl());
        }
    }

    @OnClick(R.id.iv_live_close)
    public void onIvLiveCloseClicked() {
        // Hidden only until the next bind, which may show it again.
        fv_live.setVisibility(View.GONE);
    }
}
