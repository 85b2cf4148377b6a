package com.lannenix.lannenix.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.criteo.events.ProductViewEvent;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.LoginAcy;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.adapter.TabPagerAdapter;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ShareEntity;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClickToWinSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoBackProductSpecMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.PlayProductVideoMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SlideToProductReviewFragMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.VideoWindowFinishMessageEvent;
import com.lannenix.lannenix.callback.ContextCallback;
import com.lannenix.lannenix.callback.JsonResponseCallback;
import com.lannenix.lannenix.fragment.productDetail.ProductDetailFrag;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.util.CollectionUtils;
import com.lannenix.lannenix.util.DensityUtil;
import com.lannenix.lannenix.util.HttpUtil;
import com.lannenix.lannenix.util.ImageLoader;
import com.lannenix.lannenix.util.LogUtil;
import com.lannenix.lannenix.util.PrefUtil;
import com.lannenix.lannenix.util.RequestParams;
import com.lannenix.lannenix.util.StringUtil;
import com.lannenix.lannenix.util.ToastUtil;
import com.lannenix.lannenix.util.tracking.AnalyticsTracker;
import com.lannenix.lannenix.util.tracking.CriteoTracker;
import com.lannenix.lannenix.util.tracking.ProductViewTracker;
import com.lannenix.lannenix.view.FillLuckyDrawContactDig;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.ShareDialog;
import com.lannenix.lannenix.view.SwitchPageTitleLayout;
import com.lannenix.lannenix.view.dig.CommonDig;
import com.lannenix.lannenix.view.dig.LoadingDialog;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lottery product detail screen. It loads the product by the intent "id", builds the tabs once and
 * handles entering the draw. It listens on EventBus from onCreate until onDestroy.
 */
public class LuckyDrawProductDetailAcy extends BaseActivity {

    TextView tv_luckyDrawTip;
    TabLayout tl_tabTitle;
    MyViewPager vp_showFragment;
    ImageView iv_back;
    View v_maskLayer;
    SwitchPageTitleLayout sptl;
    FrameLayout fl_bottom;
    LoadStatusView loadStatusView;

    private int productId;
    private int serverProductId;
    private Team team;
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private TabPagerAdapter tabAdapter;

    private ObjectAnimator maskAnimator;
    private LoadingDialog loadingDialog;
    private boolean resumed;
    private FillLuckyDrawContactDig contactDialog;
    private CommonDig resultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_lucky_draw_product_detail);
        ButterKnife.bind(this);

        // Registered before initData, which may finish() early. onDestroy still unregisters in
        // that case.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Keeps recently viewed ids newest first, with no duplicates and at most 1000 entries. Viewing
     * an id that sits at index 5 moves it to index 0. Adding to a full list of 1000 drops the
     * entry at index 1000.
     */
    private void addToRecentViews() {
        List<Integer> recentViewIds = ImageLoader.readRecentViewIds(LannenixApplication.getAppContext());
        if (recentViewIds.contains(serverProductId)) {
            // Boxing is required here: remove(int) would remove by index, not by value.
            recentViewIds.remove(new Integer(serverProductId));
        }
        recentViewIds.add(0, serverProductId);
        if (recentViewIds.size() > 1000) {
            recentViewIds.remove(1000);
        }
        ImageLoader.saveObject(LannenixApplication.getAppContext(), recentViewIds, "recent_view_ids.ca");
    }

    /**
     * Asks the server whether this user can enter. Success with a sub-message shows the result,
     * success without one asks for contact details, and any other result shows the server's
     * message. The loading dialog closes on every path, including a null response.
     */
    private void checkLottery() {
        showLoading();
        Map map = RequestParams.create();
        map.put("action", "lottery_check");
        map.put("id", productId + "");
        HttpUtil.post("https://www.shop.example/app/ajax.php", map, this,
                new ContextCallback<Basic>(Basic.class, this, null) {
                    @Override
                    public void a(Basic basic) {
                        loadingDialog.close();
                        if (basic == null) {
                            return;
                        }
                        if (basic.getResult().equals("success")) {
                            if (CollectionUtils.isNotEmpty(basic.getSubMsg())) {
                                showResultDialog(basic.getMsg(), basic.getSubMsg());
                            } else {
                                showContactDialog();
                            }
                        } else {
                            ToastUtil.show(basic.getMsg());
                        }
                    }

                    @Override
                    public void a(Call call, Exception e) {
                        loadingDialog.close();
                        ToastUtil.show(R.string.toast_internet_error);
                    }
                });
    }

    /**
     * Runs after every successful load. The tabs are built only the first time, while tabAdapter
     * is null, so later reloads refresh only the recent views, the tip, the scroll and the status.
     */
    private void setupTabs() {
        addToRecentViews();
        updateLuckyDrawTip();
        if (tabAdapter == null) {
            tabTitles = new ArrayList<>();
            tabFragments = new ArrayList<>();
            tabTitles.add(StringUtil.getString(R.string.team_tab_info));
            tabTitles.add(StringUtil.getString(R.string.team_tab_detail));
            // The review tab exists only when there are comments. The fragment list below checks
            // size() == 3 to stay aligned with these titles.
            if (team.getData().getCommentTotal() > 0) {
                tabTitles.add(StringUtil.getString(R.string.team_tab_review));
            }
            Bundle bundle = new Bundle();
            // All tab fragments share one Bundle holding the server's product id, not the intent
            // id.
            bundle.putInt("ProductId", serverProductId);
            Fragment fragment = new ProductSpecFrag();
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            fragment = new ProductDetailFrag();
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            if (tabTitles.size() == 3) {
                fragment = new ProductReviewFrag();
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
            }

            tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
            vp_showFragment.setAdapter(tabAdapter);
            tl_tabTitle.setupWithViewPager(vp_showFragment);

            fl_bottom.setVisibility(View.VISIBLE);
        }
        sptl.scrollTo(0, 0);
        // onBackClick and onShareClick act only while the status is 3.
        loadStatusView.setLoadStatus(3);
    }

    /**
     * Shows status 0 while the request runs. A null response, a "fail" result or a network error
     * each set status 1. The fail-click listener set in initData calls this method again.
     */
    private void loadProduct() {
        sptl.scrollTo(0, DensityUtil.dp2px(50.0F));
        loadStatusView.setLoadStatus(0);
        Map map = RequestParams.create();
        map.put("id", productId + "");

        HttpUtil.get("https://www.shop.example/app/product_lottery.php", map, this,
                new JsonResponseCallback<Team>(Team.class) {
                    @Override
                    public void a(Team t) {
                        if (t == null) {
                            loadStatusView.setLoadStatus(1);
                            return;
                        }
                        team = t;

                        if (team.getResult().equals("fail")) {
                            loadStatusView.setLoadStatus(1);
                            if (CollectionUtils.isNotEmpty(team.getMsg())) {
                                ToastUtil.show(team.getMsg());
                            } else {
                                ToastUtil.show("No such Product");
                            }
                            return;
                        }
                        // The server id drives tracking, recent views and the fragments. The
                        // intent productId is still used for requests and sharing.
                        serverProductId = team.getData().getId();

                        Map<String, Object> keyValues = new HashMap<>();
                        keyValues.put("id", serverProductId);
                        AnalyticsTracker.logEvent("Product Detail", keyValues);

                        ProductViewTracker.logProductView(serverProductId, team.getData().getTitle(), team.getData().getTeam_price(), team.getData().getBrand_name());
                        AnalyticsTracker.logViewItem(serverProductId, team.getData().getTeam_price());
                        ProductViewEvent productEvent = new ProductViewEvent(serverProductId+"", team.getData().getTeam_price());
                        // The price is reported in Thai baht.
                        productEvent.setCurrency(Currency.getInstance("THB"));
                        CriteoTracker.send(productEvent);

                        setupTabs();
                    }

                    @Override
                    public void a(Call call, Exception e) {
                        ToastUtil.show(R.string.toast_internet_error);
                        loadStatusView.setLoadStatus(1);
                    }
                });
    }

    private void initData() {
        productId = getIntent().getIntExtra("id", 0);
        // A missing extra defaults to 0 and is rejected together with negative ids, before any
        // view setup or request.
        if (productId <= 0) {
            ToastUtil.show("No such Product");
            finish();
            return;
        }
        sptl.scrollTo(0, DensityUtil.dp2px(50.0F));
        sptl.setScrollDistance(DensityUtil.dp2px(50.0F));
        // Tabs scroll only for Thai. An unset "lang" preference counts as Thai.
        if (PrefUtil.getString(LannenixApplication.getAppContext(), "lang", "th").equals("th")) {
            tl_tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        loadStatusView.configure(true, true, false);
        loadStatusView.setOnLoadFailClickListener(new LoadStatusView.OnLoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                loadProduct();
            }
        });
        loadStatusView.setDataView(fl_bottom, vp_showFragment);

        loadProduct();
    }

    private void updateLuckyDrawTip() {
        if (team.getData().getLotteryStatus() != 1) {
            tv_luckyDrawTip.setBackgroundResource(R.drawable.sp_lottery_unable);
        }
        tv_luckyDrawTip.setText(team.getData().getLotteryStatusTitle());
    }

    /**
     * Created once and reused: an 800 ms alpha fade of the mask layer. Callers reset its values
     * before each start.
     */
    private void ensureMaskAnimator() {
        if (maskAnimator == null)
            maskAnimator = ObjectAnimator.ofFloat(v_maskLayer, "alpha", 0F, 1F).setDuration(800);
    }

    /**
     * An existing hidden dialog is shown again with its earlier input. One that is already showing
     * is left alone. A new dialog is prefilled from the stored user info.
     */
    private void showContactDialog() {
        if (contactDialog != null && !contactDialog.isShowing()) {
            contactDialog.show();
        } else if (contactDialog == null || !contactDialog.isShowing()) {
            contactDialog = new FillLuckyDrawContactDig(this);
            UserInfoEntity userInfo = (UserInfoEntity) ImageLoader.readObject(LannenixApplication.getAppContext(), "user_info.ca");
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
     * A single loading dialog is reused. Cancelling it cancels every request tagged with this
     * activity.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.showDialog(this, null, false,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            HttpUtil.cancel(LuckyDrawProductDetailAcy.this);
                        }
                    });
        } else {
            loadingDialog.reshow();
        }
    }

    public Team getTeam() {
        return team;
    }

    public boolean isFragmentsResumed() {
        return resumed;
    }

    /**
     * Back goes through iv_back's click handler. performClick() returns false only when no
     * listener is attached, and then the activity finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (!iv_back.performClick()) {
            finish();
        }
    }

    /**
     * Order of back steps once loaded: first ask the spec tab to scroll back if the page is
     * scrolled, then return to the first tab, then finish.
     */
    public void onBackClick() {
        if (loadStatusView.getLoadStatus() == 3) {
            if (sptl.getScrollY() > 0) {
                EventBus.getDefault().post(new GoBackProductSpecMessageEvent());
                return;
            } else if (CollectionUtils.isNotEmpty(tabFragments) && vp_showFragment.getCurrentItem() != 0) {
                vp_showFragment.setCurrentItem(0, true);
                return;
            }
        }
        finish();
    }

    /**
     * Only lottery status 1 allows entry. Logged-out users go to login with returnType 3;
     * loginSuccess then sets needRefresh, which onResumeFragments checks to reload.
     */
    public void onLuckyDrawTipClick() {
        if (team.getData().getLotteryStatus() == 1) {
            if (ImageLoader.isLoggedIn()) {
                checkLottery();
            } else {
                Intent intent = new Intent(this, LoginAcy.class);
                intent.putExtra("returnType", 3);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * resumed is true from here until onStop. The video and review-slide handlers do nothing while
     * it is false.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        resumed = true;
        LogUtil.d("acy", "onResumeFragments");
        if (needRefresh) {
            loadProduct();
        }
    }

    public void onShareClick() {
        if (loadStatusView.getLoadStatus() != 3) {
            return;
        }
        // Sharing uses the intent id and prefixes the image path with the static host.
        ShareEntity shareEntity = new ShareEntity(team.getData().getProduct(),
                team.getData().getShare_link(),
                "https://s1.shop.example/static/" + team.getData().getImage(),
                productId);

        ShareDialog dialog = new ShareDialog(this, shareEntity);
        dialog.showAtLocation(findViewById(R.id.rl_parent_luckyDrawProductDetailAcy), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onStop() {
        LogUtil.d("acy", "onStop");
        super.onStop();
        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        needRefresh = true;
    }

    /**
     * Type 0 plays a file from the static host under the product title. Type 1 passes the URL
     * unchanged to the web player. Other types do nothing. The mask fades in 0 to 1 while the
     * player opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playProductVideo(PlayProductVideoMessageEvent event) {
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
                ensureMaskAnimator();
                maskAnimator.setFloatValues(0f, 1f);
                maskAnimator.start();
            }
        }
    }

    /**
     * Moves to the last tab. That tab is the review tab only when the product has comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideToProductReviewFrag(SlideToProductReviewFragMessageEvent event) {
        if (resumed) {
            if (CollectionUtils.isNotEmpty(tabFragments)) {
                vp_showFragment.setCurrentItem(tabFragments.size() - 1, true);
            }
        }
    }

    /**
     * Reverses the fade from 1 to 0 when the video screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoWindowFinish(VideoWindowFinishMessageEvent event) {
        maskAnimator.setFloatValues(1f, 0f);
        maskAnimator.start();
    }

    public void setNeedNotIntercept(boolean checked) {
        vp_showFragment.setNeedNotIntercept(checked);
    }

    /**
     * A hidden dialog is reused with the new text. One that is already showing keeps its old text
     * and is not shown again.
     */
    private void showResultDialog(String msg, String subMsg) {
        if (resultDialog != null && !resultDialog.isShowing()) {
            resultDialog.setTitleText(msg);
            resultDialog.setContentText(subMsg);
        } else if (resultDialog == null || !resultDialog.isShowing()) {
            resultDialog = new CommonDig(this);
            resultDialog.setTitleText(msg);
            resultDialog.getTitleView().setTextSize(14f);
            resultDialog.setContentText(subMsg);
        } else {
            return;
        }
        resultDialog.show();
    }

    /**
     * On success the contact dialog closes, the result shows, and ClickToWinSuccessMessageEvent is
     * posted to other listeners.
     */
    private void submitLottery(String phone, String email) {
        showLoading();
        Map map = RequestParams.create();
        map.put("action", "lottery_submit");
        map.put("mobile", phone);
        map.put("email", email);
        map.put("id", productId + "");
        HttpUtil.post("https://www.shop.example/app/ajax.php", map, this,
                new ContextCallback<Basic>(Basic.class, this, null) {
                    @Override
                    public void a(Basic basic) {
                        loadingDialog.close();
                        if (basic == null) {
                            return;
                        }
                        if (basic.getResult().equals("success")) {
                            contactDialog.dismiss();
                            showResultDialog(basic.getMsg(), basic.getSubMsg());
                            // Setting status 5 locally makes onLuckyDrawTipClick's status-1 check
                            // block another entry without reloading the product.
                            team.getData().setLotteryStatus(5);
                            tv_luckyDrawTip.setText(R.string.already_play);
                            tv_luckyDrawTip.setBackgroundResource(R.drawable.sp_lottery_unable);
                            EventBus.getDefault().post(new ClickToWinSuccessMessageEvent());
                        } else {
                            ToastUtil.show(basic.getMsg());
                        }
                    }

                    @Override
                    public void a(Call call, Exception e) {
                        loadingDialog.close();
                        ToastUtil.show(R.string.toast_internet_error);
                    }
                });
    }
}
