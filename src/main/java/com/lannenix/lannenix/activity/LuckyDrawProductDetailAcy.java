/*
 * Shows a lucky-draw product page and lets a logged-in user enter its draw. onCreate binds views,
 * registers for EventBus messages and calls initData, which checks the intent id and calls
 * loadProduct. A successful load stores the Team response, logs view analytics and calls
 * setupTabs, which builds the spec, detail and optional review tabs and records the product as
 * recently viewed. Tapping the draw tip runs checkLottery, which shows either a result dialog or a
 * contact dialog whose submit calls submitLottery. The resumed and needRefresh flags tie EventBus
 * messages to the fragment lifecycle: events act only while resumed, and a login seen in the
 * background triggers a reload on the next resume.
 */
package com.lannenix.lannenix.activity;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import android.util.Log;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.criteo.events.ProductViewEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.LoginAcy;
import app.activity.base.BaseActivity;
import app.productdetail.pager.FragmentTabAdapter;
import app.ui.toast.LanguageChecker;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClickToWinSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoBackProductSpecMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.PlayProductVideoMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SlideToProductReviewFragMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.VideoWindowFinishMessageEvent;
import com.lannenix.lannenix.fragment.productDetail.ProductDetailFrag;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;
import com.lannenix.lannenix.util.analytics.AnalyticsTracker;
import com.lannenix.lannenix.view.FillLuckyDrawContactDig;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;
import com.lannenix.lannenix.view.SwitchPageTitleLayout;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyDrawProductDetailAcy extends BaseActivity {

    TextView tv_luckyDrawTip;
    TabLayout tl_tabTitle;
    MyViewPager vp_showFragment;
    ImageView iv_back;
    View v_maskLayer;
    SwitchPageTitleLayout sptl;
    FrameLayout fl_bottom;
    LoadStatusView loadStatusView;

    /**
     * Id from the launching intent; requests and sharing send this one.
     */
    private int productId;
    /**
     * Id returned in the product data; used for recent views, analytics and the tab fragments'
     * "ProductId" argument.
     */
    private int serverProductId;
    /**
     * Latest product response, null until loadProduct gets a body; code that calls team.getData()
     * relies on a load having finished.
     */
    private Team team;
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private FragmentTabAdapter tabAdapter;

    private ObjectAnimator maskAnimator;
    private LoadingDialog loadingDialog;
    /**
     * True from onResumeFragments until onStop; the video and review-navigation handlers check it
     * so they do nothing while the page is not in front.
     */
    private boolean resumed;
    private FillLuckyDrawContactDig contactDialog;
    private CommonDig resultDialog;
    /**
     * Set by a login event and consumed by onResumeFragments to reload exactly once.
     */
    private boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_lucky_draw_product_detail);
        // Binding must come before initData, which reads the view fields straight away.
        ButterKnife.bind(this);

        // Registered for the activity's lifetime; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Keeps a most-recent-first list of viewed product ids in a file, capped at 1000 entries.
     */
    private void addToRecentViews() {
        List<Integer> recentViewIds = AppUtils.readObjectFromFile(LannenixApplication.getAppContext(), "recent_view_ids.ca", List.class);
        if (recentViewIds == null) {
            recentViewIds = new ArrayList<>();
        }
        // Removing an existing entry first moves a repeat view to the front instead of listing it
        // twice; the Integer wrapper makes remove match by value, not by index.
        if (recentViewIds.contains(serverProductId)) {
            recentViewIds.remove(new Integer(serverProductId));
        }
        recentViewIds.add(0, serverProductId);
        // Adding to a full list of 1000 gives 1001 items, so index 1000, the oldest entry, is
        // dropped to restore the cap.
        if (recentViewIds.size() > 1000) {
            recentViewIds.remove(1000);
        }
        AppUtils.writeObjectToFile(LannenixApplication.getAppContext(), "recent_view_ids.ca", recentViewIds);
    }

    /**
     * Asks the server whether the user may enter the draw for productId, with the loading dialog
     * showing while the request runs.
     */
    private void checkLottery() {
        showLoading();
        Map map = AppUtils.getCommonParams();
        map.put("action", "lottery_check");
        map.put("id", productId + "");
        DeepLinkUtils.postForm("ajax.php", map, this,
                new JsonResponseCallback<Basic>(Basic.class) {
                    @Override
                    public void handleSuccess(Basic basic) {
                        // Every outcome dismisses the dialog that showLoading opened, including a
                        // null body.
                        loadingDialog.dismissSafely();
                        if (basic == null) {
                            return;
                        }
                        if ("success".equals(basic.getResult())) {
                            // A non-blank sub-message means the server has a final answer, shown
                            // as a result dialog; otherwise the user may enter and is asked for
                            // contact details.
                            if (AppUtils.isNotBlank(basic.getSubMsg())) {
                                showResultDialog(basic.getMsg(), basic.getSubMsg());
                            } else {
                                showContactDialog();
                            }
                        } else {
                            ToastUtils.showToast(LuckyDrawProductDetailAcy.this, basic.getMsg());
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(LuckyDrawProductDetailAcy.this, R.string.toast_internet_error);
                    }
                });
    }

    /**
     * Runs after every successful load. The tab set is built only the first time, while the
     * recent-view record, the tip and the scroll reset run each time.
     */
    private void setupTabs() {
        addToRecentViews();
        updateLuckyDrawTip();
        if (tabAdapter == null) {
            tabTitles = new ArrayList<>();
            tabFragments = new ArrayList<>();
            tabTitles.add(AppUtils.getStringById(R.string.team_tab_info));
            tabTitles.add(AppUtils.getStringById(R.string.team_tab_detail));
            // The review tab exists only when the product has at least one comment; with none,
            // there are two tabs.
            if (team.getData().getCommentTotal() > 0) {
                tabTitles.add(AppUtils.getStringById(R.string.team_tab_review));
            }
            // All tab fragments share one argument bundle carrying serverProductId.
            Bundle bundle = new Bundle();
            bundle.putInt("ProductId", serverProductId);
            Fragment fragment = new ProductSpecFrag();
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            fragment = new ProductDetailFrag();
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            // Three titles means the review title was added, so the review fragment is appended to
            // keep fragments in title order.
            if (tabTitles.size() == 3) {
                fragment = new ProductReviewFrag();
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
            }

            tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
            vp_showFragment.setAdapter(tabAdapter);
            tl_tabTitle.setupWithViewPager(vp_showFragment);

            fl_bottom.setVisibility(View.VISIBLE);
        }
        sptl.scrollTo(0, 0);
        // Status 3 is the value onBackClick and onShareClick check before acting on loaded
        // content.
        loadStatusView.setLoadStatus(3);
    }

    /**
     * Fetches the product for productId. Status 0 is set while the request runs, and status 1 on
     * any failure, including a null body or a "fail" result.
     */
    private void loadProduct() {
        sptl.scrollTo(0, AppUtils.dpToPxRounded(LuckyDrawProductDetailAcy.this, 50.0F));
        loadStatusView.setLoadStatus(0);
        Map map = AppUtils.getCommonParams();
        map.put("id", productId + "");

        DeepLinkUtils.sendGetWithParams("product_lottery.php", map, this,
                new JsonResponseCallback<Team>(Team.class) {
                    @Override
                    public void handleSuccess(Team t) {
                        if (t == null) {
                            loadStatusView.setLoadStatus(1);
                            return;
                        }
                        team = t;

                        // On a "fail" result the page shows the server's message or a fallback
                        // text, and team keeps this failed response.
                        if (team.getResult().equals("fail")) {
                            loadStatusView.setLoadStatus(1);
                            if (AppUtils.isNotBlank(team.getMsg())) {
                                ToastUtils.showToast(LuckyDrawProductDetailAcy.this, team.getMsg());
                            } else {
                                ToastUtils.showToast(LuckyDrawProductDetailAcy.this, "No such Product");
                            }
                            return;
                        }
                        serverProductId = team.getData().getId();

                        // Analytics events use serverProductId, not the intent id.
                        Map<String, Object> keyValues = new HashMap<>();
                        keyValues.put("id", serverProductId);
                        AnalyticsTracker.logEvent("Product Detail", keyValues);

                        Team.DataEntity.Brand brand = team.getData().getBrandDetail();
                        String brandName = brand == null ? null : brand.getBrand_name();
                        AppUtils.logContentView(AppEventsLogger.newLogger(LuckyDrawProductDetailAcy.this), "product",
                                new AnalyticsProduct(serverProductId + "", team.getData().getTitle(), brandName, team.getData().getTeam_price(), 1), null, brandName);
                        Map<String, Object> viewItem = new HashMap<>();
                        viewItem.put("item_id", serverProductId);
                        viewItem.put("price", team.getData().getTeam_price());
                        AnalyticsTracker.logEvent("view_item", viewItem);
                        ProductViewEvent productEvent = new ProductViewEvent(serverProductId+"", team.getData().getTeam_price());
                        // The product-view event carries the price in the THB currency.
                        productEvent.setCurrency(Currency.getInstance("THB"));
                        AppUtils.createCriteoClient(LuckyDrawProductDetailAcy.this).send(productEvent);

                        setupTabs();
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        ToastUtils.showToast(LuckyDrawProductDetailAcy.this, R.string.toast_internet_error);
                        loadStatusView.setLoadStatus(1);
                    }
                });
    }

    /**
     * Reads and validates the intent id, sets up the title bar and load-status view, then starts
     * the first load.
     */
    private void initData() {
        productId = getIntent().getIntExtra("id", 0);
        // A missing or non-positive "id" extra closes the page at once, and no request is made.
        if (productId <= 0) {
            ToastUtils.showToast(this, "No such Product");
            finish();
            return;
        }
        // Starts the title bar offset by 50 dp, the same offset loadProduct applies; setupTabs
        // scrolls it back to 0 after a load.
        sptl.scrollTo(0, AppUtils.dpToPxRounded(LuckyDrawProductDetailAcy.this, 50.0F));
        sptl.setScrollDistance(AppUtils.dpToPxRounded(LuckyDrawProductDetailAcy.this, 50.0F));
        // With language "th" the tabs switch to scrollable mode.
        if (LanguageChecker.language.equals("th")) {
            tl_tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        loadStatusView.initViews(true, true, false);
        // Tapping the failure view retries the same loadProduct call.
        loadStatusView.setOnLoadFailClickListener(new LoadStatusView.LoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                loadProduct();
            }
        });
        loadStatusView.setDataView(fl_bottom, vp_showFragment);

        loadProduct();
    }

    private void updateLuckyDrawTip() {
        // Any lottery status other than 1 gives the tip the unavailable background; the tip text
        // always comes from the server.
        if (team.getData().getLotteryStatus() != 1) {
            tv_luckyDrawTip.setBackgroundResource(R.drawable.sp_lottery_unable);
        }
        tv_luckyDrawTip.setText(team.getData().getLotteryStatusTitle());
    }

    /**
     * Created on the first video playback; fades the mask from transparent to opaque over 800 ms.
     */
    private void ensureMaskAnimator() {
        if (maskAnimator == null)
            maskAnimator = ObjectAnimator.ofFloat(v_maskLayer, "alpha", 0F, 1F).setDuration(800);
    }

    private void showContactDialog() {
        // Reshows an existing hidden dialog as it is; otherwise builds a new one prefilled with
        // the saved user's phone and email. If the dialog is already showing, neither branch runs.
        if (contactDialog != null && !contactDialog.isShowing()) {
            contactDialog.show();
        } else if (contactDialog == null || !contactDialog.isShowing()) {
            contactDialog = new FillLuckyDrawContactDig(this);
            UserInfoEntity userInfo = AppUtils.readObjectFromFile(LannenixApplication.getAppContext(), "user_info.ca", UserInfoEntity.class);
            if (userInfo != null) {
                contactDialog.setPhone(userInfo.getPhone());
                contactDialog.setEmail(userInfo.getEmail());
            }
            contactDialog.setOnContactSubmitListener(new FillLuckyDrawContactDig.OnContactSubmitListener() {
                @Override
                public void onSubmit(String phone, String email) {
                    submitLottery(phone, email);
                }
            });
            contactDialog.show();
        }
    }

    /**
     * Creates the dialog on first use and reshows it afterwards; cancelling it calls
     * cancelRequestsByTag with this activity, the same object passed to both draw requests.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(this, null, false,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            DeepLinkUtils.cancelRequestsByTag(LuckyDrawProductDetailAcy.this);
                        }
                    });
        } else {
            loadingDialog.showSafely();
        }
    }

    public Team getTeam() {
        return team;
    }

    public boolean isFragmentsResumed() {
        return resumed;
    }

    @Override
    public void onBackPressed() {
        // performClick returns false when iv_back has no click listener, and in that case the page
        // simply finishes.
        if (!iv_back.performClick()) {
            finish();
        }
    }

    public void onBackClick() {
        // Only after a successful load: a scrolled title bar is handed to the spec tab through
        // GoBackProductSpecMessageEvent, and a non-first tab is switched back to the first. The
        // page finishes only when neither applies.
        if (loadStatusView.getLoadStatus() == 3) {
            if (sptl.getScrollY() > 0) {
                EventBus.getDefault().post(new GoBackProductSpecMessageEvent());
                return;
            } else if (AppUtils.isNotEmpty(tabFragments) && vp_showFragment.getCurrentItem() != 0) {
                vp_showFragment.setCurrentItem(0, true);
                return;
            }
        }
        finish();
    }

    /**
     * Only status 1 allows entry. Guests go to login with returnType 3, and the later
     * LoginSuccessMessageEvent marks the page for reload.
     */
    public void onLuckyDrawTipClick() {
        if (team.getData().getLotteryStatus() == 1) {
            if (DeepLinkUtils.isLoggedIn()) {
                checkLottery();
            } else {
                Intent intent = new Intent(this, LoginAcy.class);
                intent.putExtra("returnType", 3);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        resumed = true;
        Log.d("acy", "onResumeFragments");
        if (needRefresh) {
            needRefresh = false;
            loadProduct();
        }
    }

    public void onShareClick() {
        // Acts only after the product has loaded, since the share data comes from team.
        if (loadStatusView.getLoadStatus() != 3) {
            return;
        }
        // Sharing uses the intent id.
        ShareDialogFragment.newInstance(team.getData().getProduct(), team.getData().getShare_link(), "product", productId + "", null)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onStop() {
        Log.d("acy", "onStop");
        super.onStop();
        // Cleared on stop, so events that arrive while the page is stopped are ignored.
        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playProductVideo(PlayProductVideoMessageEvent event) {
        // Type 0 plays in VideoPlayAcy with the static prefix added to the URL and the product
        // title as the video title. Type 1 goes to WebViewVideoAcy with the URL as given, and any
        // other type starts nothing.
        if (resumed) {
            String videoUrl = event.getVideoUrl();
            Intent intent = null;
            if (event.getVideoType() == 0) {
                intent = new Intent(this, VideoPlayAcy.class);
                intent.putExtra("VideoUrl", "https://s1.shop.example/static/" + videoUrl);
                intent.putExtra("VideoTitle", team.getData().getTitle());
            } else if (event.getVideoType() == 1) {
                intent = new Intent(this, WebViewVideoAcy.class);
                intent.putExtra("VideoUrl", videoUrl);
            }
            if (intent != null) {
                startActivity(intent);
                overridePendingTransition(R.anim.acy_enter_anim, R.anim.acy_exit_anim);
                // The mask fades in behind the opening video screen; videoWindowFinish runs the
                // same animator in reverse.
                ensureMaskAnimator();
                maskAnimator.setFloatValues(0f, 1f);
                maskAnimator.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideToProductReviewFrag(SlideToProductReviewFragMessageEvent event) {
        if (resumed) {
            if (AppUtils.isNotEmpty(tabFragments)) {
                // Jumps to the last tab, which is the review tab only when three tabs were built.
                vp_showFragment.setCurrentItem(tabFragments.size() - 1, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoWindowFinish(VideoWindowFinishMessageEvent event) {
        // With no animator, no video was opened from this page, so there is no mask to fade out.
        if (maskAnimator == null) {
            return;
        }
        maskAnimator.setFloatValues(1f, 0f);
        maskAnimator.start();
    }

    public void setNeedNotIntercept(boolean checked) {
        vp_showFragment.setNeedNotIntercept(checked);
    }

    private void showResultDialog(String msg, String subMsg) {
        // A hidden existing dialog gets new text and is shown again; a new dialog also gets 14 sp
        // title text. A dialog that is already showing is left unchanged.
        if (resultDialog != null && !resultDialog.isShowing()) {
            resultDialog.tv_title.setText(msg);
            resultDialog.tv_content.setText(subMsg);
        } else if (resultDialog == null || !resultDialog.isShowing()) {
            resultDialog = new CommonDig(this);
            resultDialog.tv_title.setText(msg);
            resultDialog.tv_title.setTextSize(14f);
            resultDialog.tv_content.setText(subMsg);
        } else {
            return;
        }
        resultDialog.show();
    }

    /**
     * Sends the contact details for the draw on productId; on success the page updates itself
     * locally instead of reloading.
     */
    private void submitLottery(String phone, String email) {
        showLoading();
        Map map = AppUtils.getCommonParams();
        map.put("action", "lottery_submit");
        map.put("mobile", phone);
        map.put("email", email);
        map.put("id", productId + "");
        DeepLinkUtils.postForm("ajax.php", map, this,
                new JsonResponseCallback<Basic>(Basic.class) {
                    @Override
                    public void handleSuccess(Basic basic) {
                        loadingDialog.dismissSafely();
                        if (basic == null) {
                            return;
                        }
                        if ("success".equals(basic.getResult())) {
                            contactDialog.dismiss();
                            showResultDialog(basic.getMsg(), basic.getSubMsg());
                            // Status 5 fails the status-1 check in onLuckyDrawTipClick, so further
                            // taps do nothing; the tip shows the already-played text and the
                            // unavailable background.
                            team.getData().setLotteryStatus(5);
                            tv_luckyDrawTip.setText(R.string.already_play);
                            tv_luckyDrawTip.setBackgroundResource(R.drawable.sp_lottery_unable);
                            // Lets other screens know that an entry succeeded.
                            EventBus.getDefault().post(new ClickToWinSuccessMessageEvent());
                        } else {
                            ToastUtils.showToast(LuckyDrawProductDetailAcy.this, basic.getMsg());
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(LuckyDrawProductDetailAcy.this, R.string.toast_internet_error);
                    }
                });
    }
}
