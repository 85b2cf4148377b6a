/*
 * Shows one shop's detail page. onCreate reads the shop id from the intent, sets up the list, its
 * divider decoration and the adapter, registers this activity as every row listener, then calls
 * loadShopDetail. That request fills shopDetail and livePopup and builds a flat row list in a
 * fixed section order. It hands the same list to both the adapter and the decoration, and logs a
 * shop-view event to three analytics SDKs. Row click handlers read shopDetail or the clicked item
 * to start other screens. The status view, live banner, back-to-top button and chat icon have
 * their own click, scroll and resume hooks.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.norbezo.orderdetail.decoration.DividerDecoration;
import app.norbezo.comment.model.ShopDetailItem;
import app.norbezo.brandlist.ShopDetailCallback;
import app.norbezo.brandlist.ShopDetailUnreadCallback;
import app.live.overlay.ImageEngineFactory;
import app.live.overlay.LiveOverlay;
import app.state.GlobalState;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.bean.NorbeZoShopDetail;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.newworld.activity.MapActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoShopDetailAdapter;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoMoreViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTeamViewHolder;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.luck.picture.lib.PictureSelector;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity implements all six row-listener interfaces, so one instance serves as every
 * listener the adapter holds.
 */
public class NorbeZoShopDetailActivity extends BaseActivity implements NorbeZoShopDetailAdapter.DetailViewHolder.DetailActionListener, NorbeZoMoreViewHolder.OnMoreClickListener, NorbeZoShopDetailAdapter.LocationViewHolder.LocationActionListener, NorbeZoTeamViewHolder.ActionListener, NorbeZoCommentTagViewHolder.OnTagClickListener, NorbeZoCommentViewHolder.OnImageClickListener {
    public static final int DEFAULT_STATE = 0;
    public NorbeZoShopDetailAdapter adapter;

    @BindView(R.id.fv_live)
    public FloatingView fv_live;
    /**
     * Kept as a field so that loadShopDetail can give the decoration the same row list it gives
     * the adapter.
     */
    public DividerDecoration itemDecoration;
    /**
     * Set from each successful load, and may be null; onFvLiveClicked opens its URL only when it
     * is present.
     */
    public HomeModuleData.DataBean livePopup;

    @BindView(R.id.iv_chat)
    public ImageView ivChat;

    @BindView(R.id.iv_top)
    public ImageView ivTop;

    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * Assigned only by a successful loadShopDetail; onTagClicked and onMoreClicked read the shop's
     * id and name from it.
     */
    public NorbeZoShopDetail shopDetail;

    @BindView(R.id.sdv_live_image)
    public SimpleDraweeView sdv_live_image;
    public String shopId;

    @BindView(R.id.tv_chat_badge)
    public TextView tvChatBadge;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv)
    public RecyclerView rv;
    // Accumulated vertical scroll offset, used to toggle the back-to-top button
    public int scrollY = 0;

    /**
     * The extra key "shopId" is the one onCreate reads back into shopId.
     */
    public static Intent newIntent(Context context, String str) {
        return new Intent(context, NorbeZoShopDetailActivity.class).putExtra("shopId", str);
    }

    @Override
    public void onTagClicked(NorbeZoCommentTagViewHolder norbeZoCommentTagViewHolder, List<IdName> list, int i) {
        IdName idName = list.get(i);
        startActivity(NorbeZoCommentActivity.createIntent(getApplicationContext(), this.shopDetail.getShopDetail().getId(), null, idName.getSelected() == 1 ? null : idName.getId()));
    }

    @Override
    public void onImageClicked(NorbeZoCommentViewHolder norbeZoCommentViewHolder, NorbeZoComment norbeZoComment, String str) {
        List<String> images = norbeZoComment.getImages();
        // The preview starts at the clicked image's position within that comment's image list.
        PictureSelector.create(this).themeStyle(R.style.picture_style).imageEngine(ImageEngineFactory.create()).openExternalPreview(images.indexOf(str), AppUtils.buildLocalMediaList(true, images));
    }

    public final void loadShopDetail() {
        // Status 0 is reset at the start of every load, so onMsvClicked ignores taps until a
        // failure sets status 1 again.
        this.msv.setStatus(0);
        // The shop id is added to the location parameters, so the request carries both.
        Map<String, String> locationParams = AppUtils.getLocationParams();
        locationParams.put("id", this.shopId);
        DeepLinkUtils.sendGetWithParams("norbezo/shop.php", locationParams, this, new JsonResponseCallback(new TypeToken<Result<NorbeZoShopDetail>>() {
        }.getType()) {
            @Override
            public void handleSuccess(Object o) {
                Result result = (Result) o;
                if (result == null) {
                    NorbeZoShopDetailActivity.this.msv.setStatus(1);
                } else if (!"success".equals(result.getResult())) {
                    NorbeZoShopDetailActivity.this.msv.setStatus(1);
                    ToastUtils.INSTANCE.showToast(NorbeZoShopDetailActivity.this, result.getMsg());
                } else {
                    NorbeZoShopDetailActivity activity = NorbeZoShopDetailActivity.this;
                    NorbeZoShopDetail norbeZoShopDetail = (NorbeZoShopDetail) result.getData();
                    activity.msv.setVisibility(View.GONE);
                    activity.shopDetail = norbeZoShopDetail;
                    HomeModuleData.DataBean live_popup = norbeZoShopDetail.getLive_popup();
                    activity.livePopup = live_popup;
                    // The live banner is shown only when the response has a popup and no
                    // LiveOverlay is already showing; otherwise the floating view is hidden.
                    if (live_popup != null && !LiveOverlay.isShowing()) {
                        float ratio = live_popup.getRatio();
                        ViewGroup.LayoutParams layoutParams = activity.sdv_live_image.getLayoutParams();
                        // One side is fixed at 76dp and the other is left to wrap, and
                        // setAspectRatio derives it. For example, ratio 2.0 fixes the height at
                        // 76dp and gives a width of 152dp, while ratio 0.5 fixes the width at 76dp
                        // and gives a height of 152dp.
                        if (ratio > 1.0f) {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = (int) AppUtils.dpToPx(activity, 76.0f);
                        } else {
                            layoutParams.width = (int) AppUtils.dpToPx(activity, 76.0f);
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        activity.sdv_live_image.setLayoutParams(layoutParams);
                        activity.sdv_live_image.setAspectRatio(ratio);
                        DeepLinkUtils.loadImageWithRetry(activity.sdv_live_image, live_popup.getImg());
                        activity.fv_live.setVisibility(View.VISIBLE);
                    } else {
                        activity.fv_live.setVisibility(View.GONE);
                    }
                    NorbeZoShop shopDetail = norbeZoShopDetail.getShopDetail();
                    activity.tvTitle.setText(shopDetail.getName());
                    // Sections are appended in a fixed order: the shop header, teams, the type 4
                    // section, the type 5 section, comments, then may_like. Only the teams,
                    // comments and may_like sections can be empty.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new ShopDetailItem(0, norbeZoShopDetail));
                    ArrayList arrayList2 = new ArrayList();
                    List<NorbeZoTeam> teamList = norbeZoShopDetail.getShopDetail().getTeamList();
                    // Team rows are a type 1 heading with 0, one type 2 row per team, and a type 3
                    // row with 0 when the view-all flag is 1.
                    if (teamList != null && teamList.size() > 0) {
                        arrayList2.add(new ShopDetailItem(1, norbeZoShopDetail, 0));
                        for (NorbeZoTeam norbeZoTeam : teamList) {
                            arrayList2.add(new ShopDetailItem(2, norbeZoShopDetail, norbeZoTeam, 0));
                        }
                        if (norbeZoShopDetail.getShopDetail().getTeamViewAllBtn() == 1) {
                            arrayList2.add(new ShopDetailItem(3, norbeZoShopDetail, 0));
                        }
                    }
                    arrayList.addAll(arrayList2);
                    // The type 4 and type 5 sections are added unconditionally, each under a type
                    // 1 heading carrying 1 and 2 respectively.
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add(new ShopDetailItem(1, norbeZoShopDetail, 1));
                    arrayList3.add(new ShopDetailItem(4, norbeZoShopDetail));
                    arrayList.addAll(arrayList3);
                    ArrayList arrayList4 = new ArrayList();
                    arrayList4.add(new ShopDetailItem(1, norbeZoShopDetail, 2));
                    arrayList4.add(new ShopDetailItem(5, norbeZoShopDetail));
                    arrayList.addAll(arrayList4);
                    ArrayList arrayList5 = new ArrayList();
                    List<NorbeZoComment> comments = norbeZoShopDetail.getShopDetail().getComments();
                    // The comment section needs at least one comment. The tag row (type 7) is
                    // added only if conditions exist, and the trailing type 3 row carries 1. Type
                    // 3 rows carry only 0 or 1, the two values onMoreClicked branches on.
                    if (comments != null && comments.size() > 0) {
                        arrayList5.add(new ShopDetailItem(6, norbeZoShopDetail, 0));
                        List<IdName> commentCondition = norbeZoShopDetail.getShopDetail().getCommentCondition();
                        if (commentCondition != null && commentCondition.size() > 0) {
                            arrayList5.add(new ShopDetailItem(7, norbeZoShopDetail));
                        }
                        for (NorbeZoComment norbeZoComment : comments) {
                            arrayList5.add(new ShopDetailItem(8, norbeZoShopDetail, norbeZoComment));
                        }
                        if (norbeZoShopDetail.getShopDetail().getCommentViewAllBtn() == 1) {
                            arrayList5.add(new ShopDetailItem(3, norbeZoShopDetail, 1));
                        }
                    }
                    arrayList.addAll(arrayList5);
                    ArrayList arrayList6 = new ArrayList();
                    List<NorbeZoTeam> may_like = norbeZoShopDetail.getMay_like();
                    // Example: 2 teams with view-all 1, 3 comments with conditions and no
                    // view-all, and an empty may_like give 1 + 4 + 2 + 2 + 5 = 14 rows.
                    if (may_like != null && may_like.size() > 0) {
                        arrayList6.add(new ShopDetailItem(6, norbeZoShopDetail, 1));
                        for (NorbeZoTeam norbeZoTeam2 : may_like) {
                            arrayList6.add(new ShopDetailItem(2, norbeZoShopDetail, norbeZoTeam2, 1));
                        }
                    }
                    arrayList.addAll(arrayList6);
                    NorbeZoShopDetailAdapter norbeZoShopDetailAdapter = activity.adapter;
                    // The adapter and the divider decoration share this one list instance, so
                    // dividers are computed against exactly the rows being shown.
                    norbeZoShopDetailAdapter.items = arrayList;
                    activity.itemDecoration.dividerItems = arrayList;
                    norbeZoShopDetailAdapter.notifyDataSetChanged();
                    // The same event, kv_bd_view_shop, with shop_id and shop_name is sent to
                    // Facebook, Firebase and AppsFlyer in turn.
                    String id = shopDetail.getId();
                    String name = shopDetail.getName();
                    Intrinsics.checkNotNullParameter(activity, "<this>");
                    // These Kotlin null checks throw if id or name is null, which happens before
                    // any of the three events is sent.
                    Intrinsics.checkNotNullParameter(id, "shopId");
                    Intrinsics.checkNotNullParameter(name, "shopName");
                    AppEventsLogger newLogger = AppEventsLogger.newLogger(activity);
                    Intrinsics.checkNotNullExpressionValue(newLogger, "newLogger(this)");
                    Intrinsics.checkNotNullParameter(newLogger, "<this>");
                    Intrinsics.checkNotNullParameter(id, "shopId");
                    Intrinsics.checkNotNullParameter(name, "shopName");
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", id);
                    bundle.putString("shop_name", name);
                    newLogger.logEvent("kv_bd_view_shop", bundle);
                    FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Intrinsics.checkNotNullParameter(firebaseAnalytics, "<this>");
                    Intrinsics.checkNotNullParameter(id, "shopId");
                    Intrinsics.checkNotNullParameter(name, "shopName");
                    Bundle bundle2 = new Bundle();
                    Intrinsics.checkNotNullParameter("shop_id", "key");
                    Intrinsics.checkNotNullParameter(id, "value");
                    bundle2.putString("shop_id", id);
                    Intrinsics.checkNotNullParameter("shop_name", "key");
                    Intrinsics.checkNotNullParameter(name, "value");
                    bundle2.putString("shop_name", name);
                    firebaseAnalytics.logEvent("kv_bd_view_shop", bundle2);
                    AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
                    Intrinsics.checkNotNullExpressionValue(appsFlyerLib, "getInstance()");
                    Intrinsics.checkNotNullParameter(appsFlyerLib, "<this>");
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(id, "shopId");
                    Intrinsics.checkNotNullParameter(name, "shopName");
                    appsFlyerLib.logEvent(activity, "kv_bd_view_shop", MapsKt.mapOf(new Pair<>("shop_id", id), new Pair<>("shop_name", name)));
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                NorbeZoShopDetailActivity.this.msv.setStatus(1);
                ToastUtils.INSTANCE.showToastRes(NorbeZoShopDetailActivity.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * The detail row and the location row both open MapActivity with the shop's latitude and
     * longitude.
     */
    public void onDetailMapClicked(NorbeZoShopDetailAdapter.DetailViewHolder detailViewHolder, ShopDetailItem shopDetailItem) {
        NorbeZoShop shopDetail = shopDetailItem.shopDetail.getShopDetail();
        startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("lat", shopDetail.getLatitude()).putExtra("lng", shopDetail.getLongitude()));
    }

    public void onLocationClicked(NorbeZoShopDetailAdapter.LocationViewHolder locationViewHolder, ShopDetailItem shopDetailItem) {
        NorbeZoShop shopDetail = shopDetailItem.shopDetail.getShopDetail();
        startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("lat", shopDetail.getLatitude()).putExtra("lng", shopDetail.getLongitude()));
    }

    @Override
    public void onMoreClicked(NorbeZoMoreViewHolder norbeZoMoreViewHolder, int i) {
        // Index 0 opens the shop's team list with its id and name, and 1 opens its unfiltered
        // comment list. Any other value does nothing.
        NorbeZoShop shopDetail = this.shopDetail.getShopDetail();
        if (i == 0) {
            startActivity(new Intent(getApplicationContext(), NorbeZoShopTeamActivity.class).putExtra("shopId", shopDetail.getId()).putExtra("shopName", shopDetail.getName()));
        } else if (i == 1) {
            startActivity(NorbeZoCommentActivity.createIntent(getApplicationContext(), shopDetail.getId(), null, null));
        }
    }

    @Override
    public void onBuyClick(NorbeZoTeamViewHolder norbeZoTeamViewHolder, NorbeZoTeam norbeZoTeam) {
        // Logged-out users go to login first. A team sold in more than one shop, for example with
        // a count of 3, opens the branch-store picker. A count of 1 or less goes straight to order
        // confirmation with this team's price and current shop.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
        } else if (norbeZoTeam.getRelatedShopCount() > 1) {
            NorbeZoBranchStoresDialogFragment.newInstanceForTeam(norbeZoTeam.getCurrentShopId(), norbeZoTeam.getId(), "carts").show(getSupportFragmentManager(), null);
        } else {
            startActivity(NorbeZoOrderConfirmActivity.getStartIntent(getApplicationContext(), norbeZoTeam.getId(), norbeZoTeam.getTeam_price(), norbeZoTeam.getCurrentShopId()));
        }
    }

    @Override
    public void onItemClick(NorbeZoTeamViewHolder norbeZoTeamViewHolder, NorbeZoTeam norbeZoTeam) {
        startActivity(NorbeZoTeamDetailActivity.newIntent(getApplicationContext(), norbeZoTeam.getCurrentShopId(), norbeZoTeam.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_shop_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read with the same key that newIntent writes; loadShopDetail sends it as the id
        // parameter.
        this.shopId = getIntent().getStringExtra("shopId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.rv.setLayoutManager(linearLayoutManager);
        this.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                int i3 = NorbeZoShopDetailActivity.this.scrollY;
                NorbeZoShopDetailActivity norbeZoShopDetailActivity = NorbeZoShopDetailActivity.this;
                int i4 = i3 + i2;
                norbeZoShopDetailActivity.scrollY = i4;
                if (i4 > 2000) {
                    norbeZoShopDetailActivity.ivTop.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the button while keeping its space in the layout.
                    norbeZoShopDetailActivity.ivTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        DividerDecoration dividerDecoration = new DividerDecoration();
        this.itemDecoration = dividerDecoration;
        this.rv.addItemDecoration(dividerDecoration);
        NorbeZoShopDetailAdapter norbeZoShopDetailAdapter = new NorbeZoShopDetailAdapter();
        this.adapter = norbeZoShopDetailAdapter;
        // All six listeners are set before the adapter is attached and before the first load
        // creates any rows.
        norbeZoShopDetailAdapter.detailListener = this;
        norbeZoShopDetailAdapter.moreListener = this;
        norbeZoShopDetailAdapter.locationListener = this;
        norbeZoShopDetailAdapter.teamListener = this;
        norbeZoShopDetailAdapter.commentTagListener = this;
        norbeZoShopDetailAdapter.commentListener = this;
        this.rv.setAdapter(norbeZoShopDetailAdapter);
        loadShopDetail();
    }

    @OnClick(R.id.fv_live)
    public void onFvLiveClicked() {
        HomeModuleData.DataBean dataBean = this.livePopup;
        if (dataBean == null) {
            return;
        }
        // Does nothing until a load has returned a live popup.
        DeepLinkUtils.openUrl(this, dataBean.getUrl());
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_live_close)
    public void onIvLiveCloseClicked() {
        // Hides the banner only until the next successful load, which shows it again if a popup is
        // still present.
        this.fv_live.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_top)
    public void onIvTopClick() {
        // scrollY is zeroed along with the jump to the top, so the running total matches the new
        // position and the 2000px threshold counts from the top again.
        this.scrollY = 0;
        this.ivTop.setVisibility(View.INVISIBLE);
        this.rv.scrollToPosition(0);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Only status 1, set by a failed load, triggers a reload; taps while status 0 is showing
        // are ignored.
        if (this.msv.getStatus() != 1) {
            return;
        }
        loadShopDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal Shop Detail");
        // The unread chat count is requested on every resume, so it reflects messages received
        // while the screen was away.
        Freshchat.getInstance(LannenixApplication.instance).getUnreadCountAsync(new ShopDetailUnreadCallback(this));
        // GlobalState.onBusiness == 1 selects ic_chat; any other value selects ic_chat_away.
        if (GlobalState.onBusiness == 1) {
            this.ivChat.setImageResource(R.drawable.ic_chat);
        } else {
            this.ivChat.setImageResource(R.drawable.ic_chat_away);
        }
    }

    @OnClick(R.id.iv_chat)
    public void onViewClicked() {
        // Logged-out users are sent to login before any request. Otherwise the chat params are
        // fetched with norbezo=1 and this shop's id, with a loading dialog shown.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        LoadingDialogFragment showLoading = showLoading();
        Map<String, String> commonParams = AppUtils.getCommonParams();
        commonParams.put("action", "get_chat_params");
        commonParams.put("norbezo", "1");
        commonParams.put("shop_id", this.shopId);
        // The response is parsed as ChatParams and handled by ShopDetailCallback, together with
        // this activity.
        DeepLinkUtils.sendGetWithParams("ajax.php", commonParams, showLoading, new ShopDetailCallback(this, ChatParams.class));
    }
}
