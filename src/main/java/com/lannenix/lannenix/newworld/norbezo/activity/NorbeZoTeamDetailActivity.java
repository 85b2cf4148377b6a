/*
 * Shows one deal team. It fetches the team from norbezo/team.php, turns the response into a flat
 * list of typed TeamItem rows for a RecyclerView, and sets the buy button and an optional floating
 * live popup from it. The same list object is shared by detailItems, the adapter and the item
 * decoration, so changes made through detailItems, as when the fold row is expanded, reach all
 * three. The fetched team is held in team and read later by the share, buy, comment and promotion
 * handlers. A failed load puts the status view into status 1, and tapping it then runs the load
 * again, while each successful load logs a view event to Facebook, Firebase and AppsFlyer.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.net.download.JsonResponseCallback;
import app.norbezo.brandlist.TeamDetailCallback;
import app.norbezo.brandlist.TeamDetailUnreadCallback;
import app.norbezo.comment.model.TeamItem;
import app.norbezo.orderdetail.decoration.GroupProductItemDecoration;
import app.live.overlay.LiveOverlay;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.state.GlobalState;
import app.live.overlay.ImageEngineFactory;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.ImageTextContent;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoTeamDetailAdapter;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoMoreViewHolder;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoPromotionDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NorbeZoTeamDetailActivity extends BaseActivity
        implements NorbeZoTeamDetailAdapter.PromotionTitleViewHolder.PromotionTitleListener,
        NorbeZoTeamDetailAdapter.ShopViewHolder.ShopListener,
        NorbeZoCommentTagViewHolder.OnTagClickListener,
        NorbeZoMoreViewHolder.OnMoreClickListener,
        NorbeZoCommentViewHolder.OnImageClickListener,
        NorbeZoTeamDetailAdapter.FoldDetailViewHolder.FoldDetailListener {
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.iv_chat)
    public ImageView ivChat;
    @BindView(R.id.tv_chat_badge)
    public TextView tvChatBadge;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.fv_live)
    public FloatingView fv_live;
    @BindView(R.id.sdv_live_image)
    public SimpleDraweeView sdv_live_image;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.iv_top)
    public ImageView ivTop;

    /**
     * Read from the launching intent. An empty shopId leaves shop_id out of the request, while
     * teamId is always sent as id.
     */
    public String shopId;
    public String teamId;

    /**
     * Running sum of vertical scroll deltas in pixels since the last jump to the top; it decides
     * whether ivTop is shown.
     */
    public int scrollY = 0;
    public NorbeZoTeamDetailAdapter adapter;
    public GroupProductItemDecoration itemDecoration;

    /**
     * Null until a load succeeds, then the same list instance as adapter.items and
     * itemDecoration.items.
     */
    public List<TeamItem> detailItems;
    /**
     * Last successfully loaded team; the click handlers read it, and it stays null until the first
     * load succeeds.
     */
    public NorbeZoTeam team;

    /**
     * Live popup of the last loaded team; onFvLiveClicked opens its url and does nothing when it
     * is null.
     */
    public HomeModuleData.DataBean livePopup;

    /**
     * Builds the launch intent with the two extras that onCreate reads back under the keys shopId
     * and teamId.
     */
    public static Intent newIntent(Context context, String shopId, String teamId) {
        return MessageBuilders.createIntentWithExtra(context, NorbeZoTeamDetailActivity.class, "shopId", shopId)
                .putExtra("teamId", teamId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_team_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the first load because loadTeamDetail sends them as request
        // parameters.
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        teamId = intent.getStringExtra("teamId");

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the net offset: after 2500 pixels down and 600 back up it is 1900, and
                // ivTop is hidden again.
                scrollY += dy;
                if (scrollY > 2000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The decoration is kept in a field so it can be given the same item list as the adapter
        // after loading.
        rv.addItemDecoration(itemDecoration = new GroupProductItemDecoration());
        (adapter = new NorbeZoTeamDetailAdapter()).promotionTitleListener = this;
        adapter.shopListener = this;
        adapter.tagClickListener = this;
        adapter.moreClickListener = this;
        adapter.imageClickListener = this;
        adapter.foldDetailListener = this;
        rv.setAdapter(adapter);

        // The first load runs only once the list is fully wired, so its result can be shown
        // straight away.
        loadTeamDetail();
    }

    /**
     * Fetches the team and rebuilds the whole list. onMsvClicked calls it again after a failure.
     */
    public final void loadTeamDetail() {
        // Puts the status view into status 0 before each request, so a retry leaves the failure
        // status 1.
        msv.setStatus(0);
        // Starts from the shared location parameters. shop_id is added only for a non-empty
        // shopId, while id is put even when teamId is null.
        Map<String, String> params = AppUtils.getLocationParams();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shop_id", shopId);
        }
        params.put("id", teamId);
        DeepLinkUtils.sendGetWithParams(
                "norbezo/team.php",
                params,
                this,
                new JsonResponseCallback(new TypeToken<Result<NorbeZoTeam>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(Object responseObj) {
                        Result<NorbeZoTeam> result = (Result<NorbeZoTeam>) responseObj;
                        // A null result and a non-success result both set status 1, which
                        // onMsvClicked treats as retryable; only a non-success result has a
                        // message to toast.
                        if (result == null) {
                            msv.setStatus(1);
                        } else if (!"success".equals(result.getResult())) {
                            msv.setStatus(1);
                            ToastUtils.showToast(NorbeZoTeamDetailActivity.this, result.getMsg());
                        } else {
                            NorbeZoTeam team = result.getData();
                            // Success hides the status view entirely instead of setting a status
                            // on it.
                            msv.setVisibility(View.GONE);
                            NorbeZoTeamDetailActivity.this.team = team;
                            HomeModuleData.DataBean livePopup = team.getLive_popup();
                            NorbeZoTeamDetailActivity.this.livePopup = livePopup;
                            // The popup is shown only when the team has one and no LiveOverlay is
                            // already showing; otherwise the floating view is hidden.
                            if (livePopup != null && !LiveOverlay.isShowing()) {
                                float ratio = livePopup.getRatio();
                                ViewGroup.LayoutParams lp = sdv_live_image.getLayoutParams();
                                // One side is pinned to 76dp and the other follows the aspect
                                // ratio set below. A ratio of 1.5 gives an image 76dp high and
                                // 114dp wide, while 0.5 gives 76dp wide and 152dp high. A ratio of
                                // exactly 1 takes the else branch.
                                if (ratio > 1) {
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    lp.height = (int) AppUtils.dpToPx(NorbeZoTeamDetailActivity.this, 76);
                                } else {
                                    lp.width = (int) AppUtils.dpToPx(NorbeZoTeamDetailActivity.this, 76);
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                }
                                sdv_live_image.setLayoutParams(lp);
                                sdv_live_image.setAspectRatio(ratio);
                                DeepLinkUtils.loadImageWithRetry(sdv_live_image, livePopup.getImg());
                                fv_live.setVisibility(View.VISIBLE);
                            } else {
                                fv_live.setVisibility(View.GONE);
                            }

                            ivShare.setVisibility(View.VISIBLE);
                            // Status 0 is the only value that leaves the button enabled. Statuses
                            // 1 and 2 have their own labels, and any other value falls to not for
                            // sale.
                            switch (team.getBuy_btn_status()) {
                                case 0:
                                    tvBuy.setText(R.string.buy_now);
                                    tvBuy.setEnabled(true);
                                    break;
                                case 1:
                                    tvBuy.setText(R.string.sold_out);
                                    tvBuy.setEnabled(false);
                                    break;
                                case 2:
                                    tvBuy.setText(R.string.coming_soon);
                                    tvBuy.setEnabled(false);
                                    break;
                                default:
                                    tvBuy.setText(R.string.not_for_sale);
                                    tvBuy.setEnabled(false);
                                    break;
                            }

                            // Rows are appended in a fixed order: the type 0 row for the whole
                            // team, the promotions, the shop row when shop details exist, the
                            // single fold row, and then the comments.
                            List<TeamItem> result2 = new ArrayList<>();
                            result2.add(new TeamItem(0, team));

                            // With more than three promotions a title row is added and only the first three are listed
                            List<TeamItem> promotionSection = new ArrayList<>();
                            List<NorbeZoPromotion> promotions = team.getPromotionList();
                            if (promotions != null && promotions.size() > 0) {
                                if (promotions.size() > 3) {
                                    promotionSection.add(new TeamItem(1, team));
                                    // subList is a view of the team's list;
                                    // onPromotionTitleClicked still shows the full list in its
                                    // dialog.
                                    promotions = promotions.subList(0, 3);
                                }
                                for (NorbeZoPromotion promotion : promotions) {
                                    promotionSection.add(new TeamItem(2, team, promotion));
                                }
                            }
                            result2.addAll(promotionSection);

                            if (team.getShopDetail() != null) {
                                result2.add(new TeamItem(3, team));
                            }

                            // New and special details are held in one foldable item
                            List<TeamItem> detailSection = new ArrayList<>();
                            ArrayList<TeamItem> newSection = new ArrayList<>();
                            List<ImageTextContent> contents = team.getNew_detail();
                            if (contents != null && contents.size() > 0) {
                                // Each detail block opens with a type 4 row, told apart by the
                                // extra 3 or 4, followed by one row per content entry: type 5 for
                                // entries whose type is text and type 6 for any other type.
                                newSection.add(new TeamItem(4, team, 3));
                                for (ImageTextContent content : contents) {
                                    if ("text".equals(content.getType())) {
                                        MessageBuilders.addTeamItem(5, team, content, newSection);
                                    } else {
                                        MessageBuilders.addTeamItem(6, team, content, newSection);
                                    }
                                }
                            }
                            detailSection.addAll(newSection);

                            ArrayList<TeamItem> specialSection = new ArrayList<>();
                            List<ImageTextContent> specials = team.getSpecial_detail();
                            if (specials != null && specials.size() > 0) {
                                specialSection.add(new TeamItem(4, team, 4));
                                for (ImageTextContent special : specials) {
                                    if ("text".equals(special.getType())) {
                                        MessageBuilders.addTeamItem(5, team, special, specialSection);
                                    } else {
                                        MessageBuilders.addTeamItem(6, team, special, specialSection);
                                    }
                                }
                            }
                            detailSection.addAll(specialSection);

                            // The fold row is added even when both detail blocks are empty;
                            // onFoldDetailClicked splices its children into the list.
                            result2.add(new TeamItem(11, team, detailSection));

                            List<TeamItem> commentSection = new ArrayList<>();
                            List<NorbeZoComment> comments = team.getComments();
                            // With no comments the whole section is left out, including the tag
                            // row and the view-all row.
                            if (comments != null && comments.size() > 0) {
                                commentSection.add(new TeamItem(7, team, 0));
                                List<IdName> commentCondition = team.getCommentCondition();
                                if (commentCondition != null && commentCondition.size() > 0) {
                                    commentSection.add(new TeamItem(8, team));
                                }
                                for (NorbeZoComment comment : comments) {
                                    commentSection.add(new TeamItem(9, team, comment));
                                }
                                // The view-all row is added only when the flag equals exactly 1.
                                if (team.getCommentViewAllBtn() == 1) {
                                    commentSection.add(new TeamItem(10, team, 1));
                                }
                            }

                            result2.addAll(commentSection);

                            // One list object goes to the field, the adapter and the decoration,
                            // so all three see the same rows.
                            NorbeZoTeamDetailActivity.this.detailItems = result2;
                            adapter.items = result2;
                            itemDecoration.items = result2;
                            adapter.notifyDataSetChanged();

                            // The product built here feeds all three analytics calls below, each
                            // with a quantity of 1.
                            AnalyticsProduct analyticsProduct = new AnalyticsProduct(team.getThird_party_id(), team.getProduct(), null, team.getTeam_price(), 1);

                            // Facebook view event
                            AppEventsLogger logger = AppEventsLogger.newLogger(NorbeZoTeamDetailActivity.this);
                            AppUtils.logViewContent(logger, "beauty deal", analyticsProduct, null, null);

                            // Firebase view event
                            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                            Bundle eventParams = new Bundle();
                            Bundle[] items = new Bundle[1];
                            Bundle item = new Bundle();
                            // The price stored on the item is the return value of
                            // putProductFields, which also fills in item_id and item_name.
                            item.putDouble("price", MessageBuilders.putProductFields(analyticsProduct, item, "item_id", "item_name"));
                            item.putString("currency", "THB");
                            items[0] = item;
                            eventParams.putParcelableArray("items", items);
                            double value = analyticsProduct.getPrice();
                            eventParams.putDouble("value", value);
                            MessageBuilders.putPairsAndKey("currency", "key", "THB", "value", eventParams, "currency", "THB");
                            analytics.logEvent("kv_bd_view_service", eventParams);

                            // AppsFlyer view event
                            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
                            Map<String, Object> eventValues = new HashMap<>();
                            eventValues.put("af_content_id", analyticsProduct.getId());
                            eventValues.put("af_price", analyticsProduct.getPrice());
                            eventValues.put("af_currency", "THB");
                            appsFlyer.logEvent(NorbeZoTeamDetailActivity.this, "kv_bd_view_service", eventValues);
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        // Network failures end in the same retryable status 1 as a bad response.
                        msv.setStatus(1);
                        ToastUtils.showToast(NorbeZoTeamDetailActivity.this, R.string.toast_internet_error);
                    }
                }
        );
    }

    @Override
    public void onTagClicked(NorbeZoCommentTagViewHolder holder, List<IdName> tags, int pos) {
        IdName tag = tags.get(pos);
        startActivity(NorbeZoCommentActivity.createIntent(getApplicationContext(), null, team.getId(), tag.getSelected() == 1 ? null : tag.getId()));
    }

    @Override
    public void onImageClicked(NorbeZoCommentViewHolder holder, NorbeZoComment comment, String url) {
        List<String> images = comment.getImages();
        PictureSelector.create(this)
                .themeStyle(R.style.picture_style)
                .imageEngine(ImageEngineFactory.create())
                .openExternalPreview(images.indexOf(url), AppUtils.buildLocalMediaList(true, images));
    }

    /**
     * Replaces the fold row with its children at the same index. For example, rows [0, 3, 11, 7]
     * with a three-child fold row become [0, 3, c1, c2, c3, 7]. The fold row itself is gone
     * afterwards, so it can be expanded only once.
     */
    public void onFoldDetailClicked(NorbeZoTeamDetailAdapter.FoldDetailViewHolder holder, TeamItem item) {
        int pos = detailItems.indexOf(item);
        detailItems.remove(pos);
        detailItems.addAll(pos, item.children);
        // A full refresh is used because the row count changes; the decoration sees the change too
        // because it shares the list.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        // The share dialog is built from the loaded team's share title, share link and id.
        ShareDialogFragment.newInstance(team.getShare_title(), team.getShare_link(), "beauty deal product", team.getId(), null)
                .show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.fv_live)
    public void onFvLiveClicked() {
        if (livePopup != null) {
            DeepLinkUtils.openUrl(NorbeZoTeamDetailActivity.this, livePopup.getUrl());
        }
    }

    @OnClick(R.id.iv_live_close)
    public void onIvLiveCloseClicked() {
        // Only hides the floating view and keeps livePopup, so a later successful load can show it
        // again.
        fv_live.setVisibility(View.GONE);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Reloads only from the failure status 1; taps in any other status are ignored.
        if (msv.getStatus() == 1) {
            loadTeamDetail();
        }
    }

    public static final int NO_REQUEST = 0;

    @OnClick(R.id.rl_chat)
    public void onViewClicked() {
        // Guests are sent to login first. For logged-in users a loading dialog shows while chat
        // parameters for this shop and team are fetched, and TeamDetailCallback handles the
        // ChatParams reply.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }

        LoadingDialogFragment fl = showLoading();
        Map<String, String> map = AppUtils.getCommonParams();
        map.put("action", "get_chat_params");
        map.put("norbezo", "1");
        map.put("shop_id", shopId);
        map.put("team_id", teamId);
        // The loading dialog is passed as the request owner here, whereas loadTeamDetail passes
        // the activity.
        DeepLinkUtils.sendGetWithParams("ajax.php", map, fl, new TeamDetailCallback(this, ChatParams.class));
    }

    @OnClick(R.id.iv_top)
    public void onIvTopClick() {
        // scrollY is reset by hand because the jump does not report the distance travelled back
        // through onScrolled, which would leave the counter above the threshold.
        scrollY = 0;
        ivTop.setVisibility(View.INVISIBLE);
        rv.scrollToPosition(0);
    }

    /**
     * Shows every promotion of the team in a dialog, including those cut from the list by the
     * three-item limit.
     */
    public void onPromotionTitleClicked(NorbeZoTeamDetailAdapter.PromotionTitleViewHolder holder, TeamItem item) {
        List<NorbeZoPromotion> promotions = item.team.getPromotionList();
        NorbeZoPromotionDialogFragment fl = new NorbeZoPromotionDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("promotionList", (ArrayList<NorbeZoPromotion>) promotions);
        fl.setArguments(args);
        fl.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_buy)
    public void onTvBuyClicked() {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        // With more than one related shop, the user first picks a branch in a dialog. Otherwise
        // the order confirm screen opens directly for the current shop at the team price.
        if (team.getRelatedShopCount() > 1) {
            NorbeZoBranchStoresDialogFragment fl = NorbeZoBranchStoresDialogFragment.newInstanceForTeam(team.getCurrentShopId(), team.getId(), "carts");
            fl.show(getSupportFragmentManager(), null);
        } else {
            startActivity(NorbeZoOrderConfirmActivity.getStartIntent(
                    NorbeZoTeamDetailActivity.this,
                    team.getId(),
                    team.getTeam_price(),
                    team.getCurrentShopId())
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal Service Detail");
        Freshchat.getInstance(LannenixApplication.appContext).getUnreadCountAsync(new TeamDetailUnreadCallback(this));
        if (GlobalState.onBusiness == 1) {
            ivChat.setImageResource(R.drawable.ic_chat);
        } else {
            ivChat.setImageResource(R.drawable.ic_chat_away);
        }
    }

    @Override
    public void onMoreClicked(NorbeZoMoreViewHolder holder, int pos) {
        if (pos == 1) {
            startActivity(NorbeZoCommentActivity.createIntent(getApplicationContext(), null, team.getId(), null));
        }
    }
}
