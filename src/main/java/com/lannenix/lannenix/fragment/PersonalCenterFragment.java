/*
 * Shows the personal center: a profile header, a swipe-to-refresh layout and a two-page pager
 * holding UserFrag and MyArticleFragment, with a cursor view that slides between the two tab
 * labels. On resume, updateUserViews first fills the header from the locally stored user info.
 * loadUserCenterInfo then requests user-center data from the server, and on success stores it in
 * userData and calls updateUserViews again, which also fills the counts and the tab strip.
 * userInfo, userData and refreshEnabled are shared between the view code, the network callbacks
 * and the listener objects that receive this fragment. initViews must create the pager fragments
 * before updateUserViews reads articleFragment.
 */
package com.lannenix.lannenix.fragment;

import app.ui.listener.CouponClickListener;
import app.ui.listener.CursorPositionUpdater;
import app.ui.listener.RefreshListener;
import app.ui.listener.PointsOpenListener;
import app.ui.listener.PersonalCreditClickListener;
import app.ui.listener.PersonalMemberClickListener;
import app.ui.listener.PersonalLoginClickListener;
import app.ui.listener.PersonalAvatarClickListener;
import app.ui.listener.PersonalRegisterClickListener;
import app.ui.listener.PersonalPointsClickListener;
import app.ui.listener.PersonalOffsetChangedListener;
import app.ui.listener.PersonalCenterLoginClickListener;
import app.ui.listener.PersonalCenterCreditClickListener;
import app.ui.listener.PersonalCenterCouponClickListener;
import app.ui.base.BaseFragment;
import app.net.download.JsonResponseCallback;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.productdetail.pager.TabPagerAdapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.UserData;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.activity.QRCodeScanActivity;
import com.lannenix.lannenix.newworld.community.activity.FollowActivity;
import com.lannenix.lannenix.newworld.community.activity.MyFanActivity;
import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.TextViewPlus;

import base.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.Map;

public class PersonalCenterFragment extends BaseFragment {
    /**
     * Page index of userFragment, which is added to the pager list first.
     */
    public static final int FIRST_TAB = 0;
    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;
    @BindView(R.id.tvp_check_in)
    public TextViewPlus tvCheckIn;
    @BindView(R.id.sdv_head)
    public SimpleDraweeView sdvHead;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.group_login)
    public Group groupLogin;
    @BindView(R.id.group_unLogin)
    public Group groupUnLogin;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvp_levelAndName)
    public TextViewPlus tvpLevelAndName;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_attention)
    public TextView tvAttention;
    @BindView(R.id.tv_fans)
    public TextView tvFans;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.v_cursor)
    public View vCursor;
    @BindView(R.id.vp)
    public MyViewPager vp;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.tv_credit_count)
    public TextView tvCreditCount;
    @BindView(R.id.iv_credit_unRead)
    public ImageView ivCreditUnRead;
    @BindView(R.id.clTab) public ConstraintLayout clTab;
    @BindView(R.id.tv_review) public TextView tvReview;
    @BindView(R.id.tv_buy) public TextView tvBuy;
    @BindView(R.id.line4) public View line4;


    @BindView(R.id.tv_coupon_count) public TextView tvCouponCount;
    @BindView(R.id.tv_coupon_name) public TextView tvCouponName;

    @BindView(R.id.tv_point_count) public TextView tvPointCount;
    @BindView(R.id.tv_point_name) public TextView tvPointName;
    @BindView(R.id.tv_redeem_count) public TextView tvRedeemCount;
    @BindView(R.id.ll_credit_count) public LinearLayout llCreditCount;
    @BindView(R.id.tv_credit_name) public TextView tvCreditName;

    /**
     * Both pages are created in initViews; their order in the list fixes pages 0 and 1.
     */
    public UserFrag userFragment;
    public MyArticleFragment articleFragment;


    /**
     * The title bar's middle text, kept transparent by initViews and onTopClick.
     */
    public TextViewPlus tvpTitle;

    /**
     * Reloaded from local storage by updateUserViews and loadUserCenterInfo; null is treated as
     * logged out.
     */
    public UserInfoEntity userInfo;
    /**
     * Stays null until the first successful server response, and until then the count and tab
     * views are left untouched.
     */
    public UserData userData;
    /**
     * Read only when the pager starts settling, to decide whether swipe-to-refresh is switched
     * back on.
     */
    public boolean refreshEnabled = true;

    @Override
    public void initViews() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions other than 0 and 1 yield width 0 and left 0. On the last page
                // positionOffset is 0, so the else branch ignores those values.
                int tabWidth = getTabWidth(position);
                int nextTabWidth = getTabWidth(position + 1);
                int tabLeft = getTabLeft(position);
                int nextTabLeft = getTabLeft(position + 1);

                // Centers the cursor under a tab: a 100px tab and a 40px cursor give a margin of
                // 30. Integer division drops odd pixels.
                int marginTab = (tabWidth - vCursor.getWidth()) / 2;
                int marginNextTab = (nextTabWidth - vCursor.getWidth()) / 2;

                if (positionOffset > 0) {
                    // Interpolates linearly between the two centered spots. Left 0, margin 30,
                    // next left 120, next margin 30 and offset 0.5 give 30 + (150 - 30) * 0.5 =
                    // 90.
                    vCursor.setTranslationX(tabLeft + marginTab + (nextTabLeft + marginNextTab - tabLeft - marginTab) * positionOffset);
                } else {
                    vCursor.setTranslationX(tabLeft + marginTab);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager state 1 is dragging. Refresh is turned off during a horizontal drag
                // unless a refresh is already running.
                if (state == 1) {
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.setEnabled(false);
                    }
                }
                // State 2 is settling, and refresh returns only if refreshEnabled allows it. Idle
                // state 0 changes nothing.
                if (state == 2) {
                    if (refreshEnabled) {
                        refreshLayout.setEnabled(true);
                    }
                }
            }
        });


        tvpTitle = commonTitleBar.getTvpMiddle();
        // Alpha 0 hides the title while it keeps its place in the layout.
        tvpTitle.setTextColor(Color.argb(0, 0, 0, 0));
        appBarLayout.addOnOffsetChangedListener(new PersonalOffsetChangedListener(this));

        ArrayList<Fragment> fragments = new ArrayList<>();
        userFragment = new UserFrag();
        articleFragment = new MyArticleFragment();
        fragments.add(userFragment);
        fragments.add(articleFragment);

        // The child fragment manager ties both pages to this fragment's lifecycle.
        TabPagerAdapter vpAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(vpAdapter);
        // Styles the first tab directly, because no page selection callback has fired yet for the
        // initial page.
        updateTabStyle(0);

        // Must follow the creation of articleFragment, since the logged-out branch clears its
        // lists.
        updateUserViews();
        tvCouponCount.setOnClickListener(new CouponClickListener(PersonalCenterFragment.this));
        tvCouponName.setOnClickListener(new PersonalCenterCouponClickListener(PersonalCenterFragment.this));
        tvPointCount.setOnClickListener(new PersonalPointsClickListener(PersonalCenterFragment.this));
        tvPointName.setOnClickListener(new PointsOpenListener(PersonalCenterFragment.this));
        llCreditCount.setOnClickListener(new PersonalCenterCreditClickListener(PersonalCenterFragment.this));
        tvCreditName.setOnClickListener(new PersonalCreditClickListener(PersonalCenterFragment.this));
        // Jumps to the first page without animation.
        vp.setCurrentItem(FIRST_TAB, false);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Page 0 maps to the tvBuy label and page 1 to tvReview. Values are 0 before layout.
     */
    public final int getTabWidth(int position) {
        switch (position) {
            case 0:
                return tvBuy.getWidth();
            case 1:
                return tvReview.getWidth();
        }
        return 0;
    }

    public final int getTabLeft(int position) {
        switch (position) {
            case 0:
                return tvBuy.getLeft();
            case 1:
                return tvReview.getLeft();
        }
        return 0;
    }

    /**
     * The selected label gets fake bold and the main text color, the other gets gray. Indexes
     * other than 0 and 1 leave both labels unchanged.
     */
    public final void updateTabStyle(int position) {
        switch (position) {
            case 0:
                tvBuy.getPaint().setFakeBoldText(true);
                tvBuy.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                tvReview.getPaint().setFakeBoldText(false);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                break;
            case 1:
                tvBuy.getPaint().setFakeBoldText(false);
                tvBuy.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvReview.getPaint().setFakeBoldText(true);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                break;
        }
    }

    public final void updateUserViews() {
        userInfo = DeepLinkUtils.loadUserInfo();
        // Logged out: drops the loaded article data, hides the tab strip, shows the login and
        // register group and returns to the first page.
        if (userInfo == null) {
            if (articleFragment.products != null) {
                articleFragment.products.clear();
            }
            if (articleFragment.guideProducts != null) {
                articleFragment.guideProducts.clear();
            }
            clTab.setVisibility(View.GONE);
            // setNeedNotIntercept is true whenever the tab strip is hidden here, and false when it
            // is shown.
            vp.setNeedNotIntercept(true);
            groupUnLogin.setVisibility(View.VISIBLE);
            groupLogin.setVisibility(View.GONE);
            tvLogin.setOnClickListener(new PersonalLoginClickListener(this));
            tvRegister.setOnClickListener(new PersonalRegisterClickListener(this));
            vp.setCurrentItem(FIRST_TAB);
        } else {
            articleFragment.loadArticles(2, 1);
            groupLogin.setVisibility(View.VISIBLE);
            groupUnLogin.setVisibility(View.GONE);

            DeepLinkUtils.loadImageWithRetry(sdvHead, userInfo.getAvatar());
            sdvHead.setOnClickListener(new PersonalAvatarClickListener(this));
            tvpLevelAndName.setCompoundDrawableRes(0, AppUtils.getLevelDrawable(userInfo.getUser_level()));
            tvpLevelAndName.setText(userInfo.getUser_level_match());
            tvpLevelAndName.setOnClickListener(new PersonalMemberClickListener(this));
            tvName.getPaint().setFakeBoldText(true);
            tvName.setText(userInfo.getUsername());
            // Builds "฿" followed by the formatted money, then shrinks only character 0 to 12sp so
            // the currency sign is smaller than the amount.
            SpannableStringBuilder spannable = new SpannableStringBuilder("฿");
            spannable.append(AppUtils.formatFloat(userInfo.getMoney()));
            spannable.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(activity, 12.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCreditCount.setText(spannable);
            tvCheckIn.setOnClickListener(new PersonalCenterLoginClickListener(this));
            // Default for a logged-in user, overridden below from userData.is_show_tab once server
            // data exists.
            vp.setNeedNotIntercept(false);
            // Before the first successful load, the points, coupons, unread badge and tab strip
            // keep their previous state.
            if (userData != null) {
                tvPointCount.setText(String.valueOf(userInfo.getScore()));
                // The redeem label appears only for a positive score; zero or negative hides it.
                if (userInfo.getScore() > 0) {
                    tvRedeemCount.setVisibility(View.VISIBLE);
                } else {
                    tvRedeemCount.setVisibility(View.GONE);
                }
                tvCouponCount.setText(String.valueOf(userData.getCoupon_count()));
                ivCreditUnRead.setVisibility(userData.getHas_new_cashback() > 0 ? View.VISIBLE : View.GONE);
                // Only the value 1 shows the tab strip and its divider line; any other value hides
                // both.
                clTab.setVisibility(userData.getIs_show_tab() == 1 ? View.VISIBLE : View.GONE);
                line4.setVisibility(userData.getIs_show_tab() == 1 ? View.VISIBLE : View.GONE);
                if (vp.getCurrentItem() == FIRST_TAB) {
                    // Posting queues the update on the UI thread after the current pass, when
                    // tvBuy's position and size have been measured.
                    tvBuy.post(new CursorPositionUpdater(this));
                }
                vp.setNeedNotIntercept(userData.getIs_show_tab() != 1);
            }
            tvCouponCount.getPaint().setFakeBoldText(true);
            tvPointCount.getPaint().setFakeBoldText(true);
            tvCreditCount.getPaint().setFakeBoldText(true);
            // For a count of 12 this gives label + ": 12". Bolding starts after the first colon,
            // so it covers " 12". A colon inside the label itself would move the start earlier.
            String followText = getString(R.string.follow) + ": " + userInfo.getFollowCount();
            SpannableString followSpannable = new SpannableString(followText);
            followSpannable.setSpan(new StyleSpan(Typeface.BOLD), followText.indexOf(":") + 1, followText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAttention.setText(followSpannable);

            String fansText = getString(R.string.community_followers) + ": " + userInfo.getFansCount();
            SpannableString fansSpannable = new SpannableString(fansText);
            fansSpannable.setSpan(new StyleSpan(Typeface.BOLD), fansText.indexOf(":") + 1, fansText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFans.setText(fansSpannable);
        }
    }


    /**
     * Called on both the failure and success paths, so the spinner stops whatever the outcome.
     */
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public final void loadUserCenterInfo() {
        // Nothing is requested while logged out.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            return;
        }

        userInfo = DeepLinkUtils.loadUserInfo();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_user_center_info");
        // The anonymous TypeToken subclass keeps the generic type Result<UserData>, so Gson can
        // parse the JSON into it.
        DeepLinkUtils.sendGetWithParams("user_info.php", params, this, new JsonResponseCallback<Result<UserData>>(new TypeToken<Result<UserData>>() {
        }.getType()) {
            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                stopRefresh();
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Result<UserData> responseEntity) {
                stopRefresh();
                // A null response only stops the spinner. Any result other than "success" shows
                // the server message instead of updating views.
                if (responseEntity != null) {
                    if (AppUtils.isStringEqual(responseEntity.getResult(), "success")) {
                        // Storing userData before updateUserViews makes the counts and tab branch
                        // run.
                        userData = responseEntity.getData();
                        updateUserViews();
                    } else {
                        ToastUtils.showToast(activity, responseEntity.getMsg());
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_article)
    public void onTvArticleClicked() {
        vp.setCurrentItem(1, true);
    }

    @OnClick(R.id.tv_user)
    public void onTvUserClicked() {
        vp.setCurrentItem(0, true);
    }


    @OnClick(R.id.tv_attention)
    public void onAttentionClick() {
        // The click is ignored when the follow count is 0. The id is passed to FollowActivity as a
        // string.
        if (userInfo.getFollowCount() > 0) {
            startActivity(FollowActivity.newIntent(getContext(), 0, userInfo.getId() + ""));
        }
    }

    @OnClick(R.id.tv_fans)
    public void onFansClick() {
        // Opens the fan list only when there is at least one fan.
        if (userInfo.getFansCount() > 0) {
            startActivity(MyFanActivity.newIntent(getContext(), userInfo.getId() + ""));
        }
    }

    @OnClick(R.id.iv_top)
    public void onTopClick() {
        // Setting the app bar behavior's offset to 0 fully expands the header.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Without an AppBarLayout.Behavior only the title bar reset below happens, and the lists
        // stay where they are.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior != null) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);

                // Either list can be null if its page has not built its view yet, so each is
                // checked before scrolling.
                RecyclerView rv = userFragment.rv;
                if (rv != null) {
                    rv.smoothScrollToPosition(0);
                }
                if (articleFragment.rv != null) {
                    articleFragment.rv.smoothScrollToPosition(0);
                }
            }
        }

        // Brings back the transparent title bar and hides this button, matching the fully expanded
        // header.
        commonTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        tvpTitle.setTextColor(Color.argb(0, 0, 0, 0));
        ivTop.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached user info at once, then fetches fresh data, which redraws the views
        // again on success.
        updateUserViews();
        loadUserCenterInfo();
    }

    @OnClick(R.id.view)
    public void onViewClicked() {
        ((PermissionActivity) getActivity()).requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                int requestCode = QRCodeScanActivity.DEFAULT_INDEX;
                startActivity(new Intent(getContext(), QRCodeScanActivity.class));
            }
        }, R.string.permission_tip, Manifest.permission.CAMERA);
    }
}
