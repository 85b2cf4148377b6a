/*
 * Drives the account screen, where one RecyclerView swaps among three adapters: a menu list for
 * tab 0, a staggered grid of the user's articles for tab 1, and a product grid for writing a
 * review when tab 1 has no articles. One header view, inflated once, carries the profile, coupon,
 * point and credit figures and the tab strip. Each show method detaches it from the other adapters
 * before attaching it to the new one, and refreshUserHeader fills it from userInfo and userData.
 * loadUserCenterInfo fills userData, and loadExperience fills the article and product lists
 * through applyArticleList. EventBus events edit those lists in place, and the summed scroll
 * offset fades the title bar in.
 */
package com.lannenix.lannenix.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.ui.listener.ArticleItemClickListener;
import app.ui.listener.ChatParamsCallback;
import app.ui.listener.CreditDetailsClickListener;
import app.ui.listener.PointsClickListener;
import app.ui.listener.SignInClickListener;
import app.ui.listener.TeamSelectListener;
import app.ui.listener.UserAvatarClickListener;
import app.ui.listener.UserCouponClickListener;
import app.ui.listener.UserCreditClickListener;
import app.ui.listener.UserFansClickListener;
import app.ui.listener.UserFollowClickListener;
import app.ui.listener.UserFragCouponClickListener;
import app.ui.listener.UserFragPointsClickListener;
import app.ui.listener.UserFragTabClickListener;
import app.ui.listener.UserLikeClickListener;
import app.ui.listener.UserLoadMoreListener;
import app.ui.listener.UserLoginClickListener;
import app.ui.listener.UserMemberClickListener;
import app.ui.listener.UserMenuClickListener;
import app.ui.listener.UserMenuItemClickListener;
import app.ui.listener.UserRefreshListener;
import app.ui.listener.UserRegisterClickListener;
import app.ui.listener.UserReleaseClickListener;
import app.ui.listener.UserTabClickListener;
import app.ui.listener.UserUnreadListener;
import app.ui.base.BaseFragment;
import app.article.adapter.MyArticleAdapter2;
import app.survey.decor.StaggeredOffsetDecoration;
import app.brand.AppLoadMoreView;
import app.filter.decoration.MenuItemSpacingDecoration;
import app.home.adapter.UserMenuAdapter2;
import app.home.adapter.WriteArticleProductAdapter;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleListBean;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.UserData;
import com.lannenix.lannenix.bean.UserFragItem;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseSuccessEvent;
import com.lannenix.lannenix.newworld.activity.QRCodeScanActivity;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.TextViewPlus;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import base.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment {

    /**
     * Six-span grid used only by the review product grid; its span lookup below sizes cells from
     * productList.
     */
    public GridLayoutManager gridLayoutManager;

    /**
     * Shared header, inflated once by getHeadView and moved between adapters; a View can have only
     * one parent, so every show method strips it from the other adapters first.
     */
    public View headView;
    public TextView tvBuy;
    public TextView tvReview;
    /**
     * Review-grid header and footer, inflated once on the first showReviewList that attaches
     * headers; their wording is fixed by productList's size at that moment.
     */
    public View reviewHeadView;
    public View publishFootView;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public TextView tvLoginTop;
    public TextView tvRegisterTop;
    public SimpleDraweeView sdvHeadPortrait;
    public TextViewPlus tvpLevelAndName;
    public TextView tvMeTopName;
    public ImageView ivNewCredit;
    public TextViewPlus tvCheckIn;
    public TextView tvCouponCount;
    public TextView tvCouponName;
    public TextView tvPointCount;
    public TextView tvPointName;
    public TextView tvRedeemPoint;
    public TextView tvCreditCount;
    public TextView tvCreditName;

    public TextView tvAttention;
    public TextView tvFans;
    public LinearLayout llCreditCount;
    @BindView(R.id.iv_chat)
    public ImageView ivChat;
    @BindView(R.id.tv_chat_badge)
    public TextView tvChatBadge;
    /**
     * Mode that replaces the article list; loadExperience also treats 2 as a replace and 1 as an
     * append of the next page.
     */
    public static final int MODE_REFRESH = 0;
    /**
     * Kept as fields so each show method can swap the RecyclerView's single decoration at index 0
     * for its own.
     */
    public StaggeredOffsetDecoration spacingDecoration;
    public MenuItemSpacingDecoration menuSpacingDecoration;
    /**
     * Null means logged out for refreshUserHeader; it is reloaded from the cached user on resume,
     * on unhide and after the user center call succeeds, and cleared by the logout event.
     */
    public UserInfoEntity userInfo;
    public UserData userData;

    public ConstraintLayout clTab;
    public View dividerView;
    public ImageView publishIcon;
    public TextView publishText;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    public Group loginGroup;
    /**
     * Mirrors the last onHiddenChanged value so onResume skips its refresh while the fragment is
     * hidden.
     */
    public boolean hidden;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_titleBar_userFragment)
    public RelativeLayout rlTitleBar;

    public List<Team.DataEntity> productList;
    /**
     * Products picked for a review; the publish button is enabled only while this is non-empty.
     */
    public List<Team.DataEntity> selectedTeams;
    public List<UserFragItem> menuItems;
    public List<Article> articleList;
    /**
     * Last page that loaded successfully; it is only advanced in loadExperience's success path.
     */
    public int currentPage = 1;
    /**
     * Starts at -1 so the first switchTab(0) is not skipped by its same-tab check.
     */
    public int currentTab = -1;
    @BindView(R.id.rv_userFragment)
    public RecyclerView rvUserFragment;
    public UserMenuAdapter2 userMenuAdapter;
    public WriteArticleProductAdapter writeArticleAdapter;
    public ConstraintLayout publishLayout;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    public MyArticleAdapter2 articleAdapter;
    /**
     * Pulse animation on the publish button, built once on first enable and restarted or cancelled
     * by updatePublishButton.
     */
    public AnimatorSet publishAnimator;

    /**
     * Vertical scroll summed from onScrolled deltas and kept at or above zero; it drives the title
     * bar fade and is replayed by switchTab when tabs change.
     */
    public float scrollOffset;
    public Group unLoginGroup;
    public View cursorView1;
    public View cursorView2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * Inflates the header on first call and caches every view refreshUserHeader and switchTab
     * touch, so those methods need this to have run first; the two tab listeners are attached only
     * here, once. Inflating with a null parent leaves the header unattached until an adapter adds
     * it.
     */
    public final View getHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(activity).inflate(R.layout.item_user_fragment_head, null);
            cursorView1 = headView.findViewById(R.id.v_cursor_1);
            cursorView2 = headView.findViewById(R.id.v_cursor_2);
            tvBuy = headView.findViewById(R.id.tv_buy);
            tvBuy.setOnClickListener(new UserTabClickListener(this));
            tvReview = headView.findViewById(R.id.tv_review);
            tvReview.setOnClickListener(new UserFragTabClickListener(this));
            tvLoginTop = headView.findViewById(R.id.tv_login_userTopItem);
            tvRegisterTop = headView.findViewById(R.id.tv_register_userTopItem);
            sdvHeadPortrait = headView.findViewById(R.id.sdv_headPortrait_userTopItem);
            tvpLevelAndName = headView.findViewById(R.id.tvp_levelAndName_userTopItem);
            tvMeTopName = headView.findViewById(R.id.tv_me_top_name);
            ivNewCredit = headView.findViewById(R.id.iv_new_credit);
            tvCheckIn = headView.findViewById(R.id.tv_checkIn_userTopItem);
            tvCouponCount = headView.findViewById(R.id.tv_coupon_count);
            tvCouponName = headView.findViewById(R.id.tv_coupon_name);
            tvPointCount = headView.findViewById(R.id.tv_point_count);
            tvRedeemPoint = headView.findViewById(R.id.tv_redeem_point);
            tvPointName = headView.findViewById(R.id.tv_point_name);
            tvCreditCount = headView.findViewById(R.id.tv_credit_count);
            tvCreditName = headView.findViewById(R.id.tv_credit_name);
            llCreditCount = headView.findViewById(R.id.ll_credit_count);
            clTab = headView.findViewById(R.id.cl_tab);
            dividerView = headView.findViewById(R.id.line4);
            tvAttention = headView.findViewById(R.id.tv_attention);
            tvFans = headView.findViewById(R.id.tv_fans);
            loginGroup = headView.findViewById(R.id.group_login);
            unLoginGroup = headView.findViewById(R.id.group_unLogin);
        }
        return headView;
    }

    @Override
    public void initViews() {
        // Sets up the pull-to-refresh colour, scroll-driven title fade, layout managers and
        // adapters, then shows tab 0 and starts both loads; switchTab must come after the lists
        // and adapters exist because showUserMenu reads them.
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main));
        refreshLayout.setOnRefreshListener(new UserRefreshListener(this));
        // The title starts fully transparent and only gains alpha once the list is scrolled.
        tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
        // A 10 dp gap on every side, including the outer edges, for the staggered article grid.
        spacingDecoration = new StaggeredOffsetDecoration((int) AppUtils.dpToPx(activity, 10));
        spacingDecoration.includeLeftEdge = true;
        spacingDecoration.includeTopEdge = true;
        spacingDecoration.includeRightEdge = true;
        spacingDecoration.includeBottomEdge = true;
        // A zero change duration makes rows refreshed by notifyItemChanged, such as like count
        // updates, redraw at once instead of through the default change animation.
        rvUserFragment.getItemAnimator().setChangeDuration(0L);
        rvUserFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The delta is summed before the null check, so the offset keeps tracking even if
                // the title views are gone.
                scrollOffset += dy;
                if (rlTitleBar == null || tvTitle == null) {
                    return;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                float maxScrollY = AppUtils.dpToPx(activity, 150);
                // Alpha ramps linearly over the first 150 dp of scroll and stays full past it: if
                // maxScrollY is 450 px and scrollOffset 225, (450 - 225) / 450 is 0.5, so scrollY
                // is 0.5 and alpha 127; at 900 the ratio goes negative, clamps to 0, and scrollY
                // is 1, alpha 255.
                float scrollY = 1 - Math.max((maxScrollY - scrollOffset) / maxScrollY, 0);
                rlTitleBar.setBackgroundColor(Color.argb((int) (scrollY * 255), 255, 255, 255));
                int grayColor = Color.argb((int) (scrollY * 255), 0, 0, 0);
                tvTitle.setTextColor(grayColor);
                // The back-to-top button is offered only on the articles tab, and only once the
                // list has moved off the top.
                if (currentTab == 1) {
                    ivTop.setVisibility(scrollOffset > 0 ? View.VISIBLE : View.GONE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                // At the very top the summed deltas may have drifted from zero, so the bar is
                // forced transparent and the offset reset to match.
                if (!recyclerView.canScrollVertically(-1)) {
                    rlTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
                    scrollOffset = 0;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Repeats the top-of-list reset once scrolling settles, catching flings that end
                // at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        rlTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
                        scrollOffset = 0;
                    }
                }
            }
        });
        menuItems = new ArrayList<>();
        articleList = new ArrayList<>();
        productList = new ArrayList<>();
        selectedTeams = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(activity);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        gridLayoutManager = new GridLayoutManager(activity, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span depends only on how many products there are, so every position gets the
                // same width: one product takes all 6 spans, two take 3 each, and three or more
                // take 2, giving three per row.
                switch (productList.size()) {
                    case 1:
                        return 6;
                    case 2:
                        return 3;
                    default:
                        return 2;
                }
            }
        });
        // The article adapter is built here so load-more is wired before any page loads;
        // showArticleList only creates it if it is still null.
        articleAdapter = new MyArticleAdapter2(articleList);
        articleAdapter.addChildClickViewIds(R.id.tv_like, R.id.iv_like);
        articleAdapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        articleAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        // One type-0 item followed by type-2 items in this order; each receives the userInfo and
        // userData values current at this moment, and reassigning those fields later does not
        // change what was passed.
        menuItems.add(new UserFragItem(0, userInfo, userData));
        menuItems.add(new UserFragItem(2, 3, userInfo));
        menuItems.add(new UserFragItem(2, 5, userInfo));
        menuItems.add(new UserFragItem(2, 6, userInfo));
        menuItems.add(new UserFragItem(2, 7, userInfo));
        menuItems.add(new UserFragItem(2, 8, userInfo));
        menuItems.add(new UserFragItem(2, 9, userInfo));
        menuItems.add(new UserFragItem(2, 10, userInfo));
        menuItems.add(new UserFragItem(2, 11, userInfo));
        menuItems.add(new UserFragItem(2, 18, userInfo));
        menuItems.add(new UserFragItem(2, 12, userInfo));
        menuItems.add(new UserFragItem(2, 15, userInfo));
        // Building tab 0 first inflates the header that refreshUserHeader and the load callbacks
        // write into.
        switchTab(0);
        loadUserCenterInfo();
        loadExperience(MODE_REFRESH, currentPage);
    }

    /**
     * Shows the active chat icon when GlobalState.onBusiness is 1 and the away icon for any other
     * value.
     */
    public final void updateChatIcon() {
        if (GlobalState.onBusiness == 1) {
            ivChat.setImageResource(R.drawable.ic_chat);
        } else {
            ivChat.setImageResource(R.drawable.ic_chat_away);
        }
    }

    /**
     * Replaces articles and products together from one response and clears any product selection,
     * since the old picks may not be in the new list. The view is switched only on tab 1: articles
     * if the response has any, otherwise the review grid.
     */
    public final void applyArticleList(@NonNull ArticleListBean response) {
        articleList.clear();
        articleList.addAll(response.getList());
        productList.clear();
        productList.addAll(response.getProduct_list());
        selectedTeams.clear();
        if (currentTab == 1) {
            if (response.getList().size() > 0) {
                showArticleList();
            } else {
                showReviewList();
            }
        }
    }

    /**
     * Attaches the article grid, or, if it is already the adapter, only refreshes the header and
     * rebinds rows. Listeners are set only when missing, so repeat calls do not stack them.
     */
    public final void showArticleList() {
        if (articleAdapter == null) {
            articleAdapter = new MyArticleAdapter2(articleList);
        }
        if (rvUserFragment.getAdapter() instanceof MyArticleAdapter2) {
            refreshUserHeader();
            articleAdapter.notifyDataSetChanged();
            return;
        }
        if (articleAdapter.getOnItemClickListener() == null) {
            articleAdapter.setOnItemClickListener(new ArticleItemClickListener(this));
        }
        if (articleAdapter.getOnItemChildClickListener() == null) {
            articleAdapter.setOnItemChildClickListener(new UserLikeClickListener(this));
        }
        rvUserFragment.setLayoutManager(staggeredLayoutManager);
        if (rvUserFragment.getItemDecorationCount() > 0) {
            rvUserFragment.removeItemDecorationAt(0);
        }
        rvUserFragment.addItemDecoration(spacingDecoration);
        // The header must leave the menu and review adapters before setHeaderView can give it a
        // new parent.
        if (userMenuAdapter != null) {
            userMenuAdapter.removeAllHeaderView();
        }
        if (writeArticleAdapter != null) {
            writeArticleAdapter.removeAllHeaderView();
        }
        if (!articleAdapter.hasHeaderLayout()) {
            articleAdapter.setHeaderView(getHeadView());
        }
        refreshUserHeader();
        rvUserFragment.setAdapter(articleAdapter);
    }

    /**
     * Attaches the menu list with the shared header; if the menu adapter is already showing, only
     * the header is refreshed and the menu rows are not rebound.
     */
    public final void showUserMenu() {
        if (userMenuAdapter == null) {
            userMenuAdapter = new UserMenuAdapter2(menuItems);
        }
        if (rvUserFragment.getAdapter() instanceof UserMenuAdapter2) {
            refreshUserHeader();
            return;
        }
        if (articleAdapter != null) {
            articleAdapter.removeAllHeaderView();
        }
        if (writeArticleAdapter != null) {
            writeArticleAdapter.removeAllHeaderView();
        }
        if (!userMenuAdapter.hasHeaderLayout()) {
            userMenuAdapter.setHeaderView(getHeadView());
        }
        refreshUserHeader();
        rvUserFragment.setLayoutManager(linearLayoutManager);
        if (rvUserFragment.getItemDecorationCount() > 0) {
            rvUserFragment.removeItemDecorationAt(0);
        }
        if (menuSpacingDecoration == null) {
            menuSpacingDecoration = new MenuItemSpacingDecoration(menuItems);
        }
        rvUserFragment.addItemDecoration(menuSpacingDecoration);
        rvUserFragment.setAdapter(userMenuAdapter);
        // Child click ids are added only while the list is empty, so switching back to this tab
        // does not register them twice.
        if (userMenuAdapter.getChildClickViewIds().size() == 0) {
            userMenuAdapter.addChildClickViewIds(R.id.rl_my_orders, R.id.rl_my_beauty_deal, R.id.rl_view_recently, R.id.rl_my_favorites);
        }
        if (userMenuAdapter.getOnItemChildClickListener() == null) {
            userMenuAdapter.setOnItemChildClickListener(new UserMenuClickListener(this));
        }
        if (userMenuAdapter.getOnItemClickListener() == null) {
            userMenuAdapter.setOnItemClickListener(new UserMenuItemClickListener(this));
        }
    }

    /**
     * Attaches the product grid used to start a review, with the profile header, a tips header and
     * a publish footer; if it is already showing, only the header, publish button and rows are
     * refreshed.
     */
    public final void showReviewList() {
        if (writeArticleAdapter == null) {
            writeArticleAdapter = new WriteArticleProductAdapter(productList);
        }
        if (rvUserFragment.getAdapter() instanceof WriteArticleProductAdapter) {
            refreshUserHeader();
            updatePublishButton();
            writeArticleAdapter.notifyDataSetChanged();
            return;
        }
        if (writeArticleAdapter.getOnItemClickListener() == null) {
            writeArticleAdapter.setOnItemClickListener(new TeamSelectListener(this));
        }
        rvUserFragment.setLayoutManager(gridLayoutManager);
        if (rvUserFragment.getItemDecorationCount() > 0) {
            rvUserFragment.removeItemDecorationAt(0);
        }
        if (userMenuAdapter != null) {
            userMenuAdapter.removeAllHeaderView();
        }
        if (articleAdapter != null) {
            articleAdapter.removeAllHeaderView();
        }
        // Footers are cleared before the header check, and the publish footer is re-added only in
        // the branch where headers are being attached.
        writeArticleAdapter.removeAllFooterView();
        if (!writeArticleAdapter.hasHeaderLayout()) {
            writeArticleAdapter.addHeaderView(getHeadView());
            if (reviewHeadView == null) {
                reviewHeadView = getLayoutInflater().inflate(R.layout.item_guide_article_head, null);
                TextView tvTips = reviewHeadView.findViewById(R.id.tv);
                // The tip text is chosen once, when this view is first inflated: the
                // single-product wording for exactly one product, the general wording otherwise.
                if (productList.size() == 1) {
                    tvTips.setText(R.string.review_tips_one);
                } else {
                    tvTips.setText(R.string.review_tips);
                }
            }
            writeArticleAdapter.addHeaderView(reviewHeadView);
            if (publishFootView == null) {
                publishFootView = getLayoutInflater().inflate(R.layout.item_guide_article_foot, null);
                publishLayout = publishFootView.findViewById(R.id.cl_top);
                publishIcon = publishFootView.findViewById(R.id.iv);
                publishText = publishFootView.findViewById(R.id.tv);
                if (productList.size() == 1) {
                    publishText.setText(R.string.post_review);
                } else {
                    publishText.setText(R.string.go_write_review);
                }
                publishLayout.setOnClickListener(new UserReleaseClickListener(this));
            }
            writeArticleAdapter.addFooterView(publishFootView, -1, 1);
        }
        // With exactly one product there is nothing to choose, so it is preselected and the
        // publish button comes up enabled.
        if (productList.size() == 1) {
            selectedTeams.clear();
            selectedTeams.addAll(productList);
        }
        updatePublishButton();
        rvUserFragment.setAdapter(writeArticleAdapter);
        refreshUserHeader();
    }

    /**
     * Does nothing until the review footer exists. With a selection the button turns white,
     * becomes clickable and pulses from scale 1.0 to 0.9 and back every 1000 ms without end; with
     * none it turns gray and disabled.
     */
    public final void updatePublishButton() {
        if (publishLayout != null) {
            if (selectedTeams.size() > 0) {
                publishIcon.setImageResource(R.drawable.ic_publish_white);
                publishText.setTextColor(Color.parseColor("#FFFFFF"));
                publishLayout.setEnabled(true);
                if (this.publishAnimator == null) {
                    publishAnimator = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(publishLayout, "scaleX", 1.0f, 0.9f, 1.0f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(publishLayout, "scaleY", 1.0f, 0.9f, 1.0f);
                    scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                    scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                    publishAnimator.setDuration(1000);
                    publishAnimator.play(scaleX).with(scaleY);
                }
                publishAnimator.start();
            } else {
                publishIcon.setImageResource(R.drawable.ic_publish_gray);
                publishText.setTextColor(Color.parseColor("#FFB9B9B9"));
                publishLayout.setEnabled(false);
                if (publishAnimator != null) {
                    publishAnimator.cancel();
                }
                // Cancelling leaves the view at whatever scale the pulse had reached, so both axes
                // are set back to 1.0 by hand.
                publishLayout.setScaleX(1.0f);
                publishLayout.setScaleY(1.0f);
            }
        }
    }

    /**
     * Ignored when the tab is already current. Tab 0 shows the menu; tab 1 shows articles if any
     * are loaded, otherwise the review grid. Both restyle the two tab labels and cursors, which
     * getHeadView must already have created.
     */
    public final void switchTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        switch (tab) {
            case 0:
                showUserMenu();
                tvBuy.getPaint().setFakeBoldText(true);
                tvBuy.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                tvReview.getPaint().setFakeBoldText(false);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                cursorView1.setVisibility(View.VISIBLE);
                cursorView2.setVisibility(View.GONE);
                break;
            case 1:
                if (articleList.size() > 0) {
                    showArticleList();
                } else {
                    showReviewList();
                }
                tvBuy.getPaint().setFakeBoldText(false);
                tvBuy.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvReview.getPaint().setFakeBoldText(true);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                cursorView1.setVisibility(View.GONE);
                cursorView2.setVisibility(View.VISIBLE);
                break;
        }
        // Any other value still becomes currentTab, though no view is changed.
        currentTab = tab;
        // The old offset is replayed as a fresh scroll from zero so onScrolled rebuilds it against
        // the new content: an offset of 300 is zeroed, then scrollBy(0, 300) feeds back up to 300
        // px of dy, less if the new list is shorter.
        float y = scrollOffset;
        scrollOffset = 0;
        rvUserFragment.scrollBy(0, (int) y);
    }

    // mode 1 appends the next page; modes 0 and 2 replace the list
    public void loadExperience(int mode, int page) {
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "my_experience");
        params.put("page", page + "");
        // The request is tagged with this fragment, which is what lets onStop cancel it.
        DeepLinkUtils.sendGetWithParams("experience/my_profile.php", params, this,
                new JsonResponseCallback(new TypeToken<Result<ArticleListBean>>() {
                }.getType()) {
                    @Override
                    public void handleFailure(okhttp3.Call call, Exception exception) {
                        // Only mode 1 has a load-more footer waiting, so finishLoadMore acts only
                        // for that mode; the refresh spinner is stopped for every mode.
                        refreshLayout.setRefreshing(false);
                        finishLoadMore(UserFragment.this, mode);
                        ToastUtils.showToast(activity, R.string.toast_internet_error);
                    }

                    @Override
                    public void handleSuccess(Object object) {
                        Result response = (Result) object;
                        if (response == null) {
                            finishLoadMore(UserFragment.this, mode);
                            return;
                        }
                        if (!"success".equals(response.getResult())) {
                            finishLoadMore(UserFragment.this, mode);
                            ToastUtils.showToast(activity, response.getMsg());
                            return;
                        }
                        finishLoadMore(UserFragment.this, mode);
                        ArticleListBean data = (ArticleListBean) response.getData();
                        List<Article> responseData = data.getList();
                        currentPage = page;
                        if (articleAdapter != null) {
                            // Load-more stays on while pages remain: after page 2 of 3 it is
                            // enabled, and after page 3 of 3 it is turned off.
                            articleAdapter.getLoadMoreModule().setEnableLoadMore(currentPage < data.getTotalPage());
                        }
                        switch (mode) {
                            case MODE_REFRESH:
                                applyArticleList(data);
                                break;
                            case 1:
                                // Appended rows are notified after the header offset: with 10
                                // articles, 1 header and 10 new items, the insert starts at
                                // position 11 with a count of 10.
                                int startSize = articleList.size();
                                articleList.addAll(responseData);
                                articleAdapter.notifyItemRangeInserted(startSize + articleAdapter.getHeaderLayoutCount(), responseData.size());
                                break;
                            case 2:
                                applyArticleList(data);
                                break;
                        }
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * On tab 0 the menu is refreshed at once with the current state, and logged-out users stop
     * there without a request. On success userData is stored, userInfo is reloaded from the cache,
     * and the menu header is refreshed again.
     */
    public final void loadUserCenterInfo() {
        if (currentTab == 0) {
            showUserMenu();
        }
        if (!DeepLinkUtils.isUserLoggedIn()) {
            return;
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_user_center_info");
        DeepLinkUtils.sendGetWithParams("user_info.php", params, this,
                new JsonResponseCallback(new TypeToken<Result<UserData>>() {
                }.getType()) {
                    @Override
                    public void handleFailure(okhttp3.Call call, Exception exception) {
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(activity, R.string.toast_internet_error);
                    }

                    @Override
                    public void handleSuccess(Object object) {
                        Result response = (Result) object;
                        if (response == null) {
                            return;
                        }
                        if (AppUtils.isStringEqual(response.getResult(), "success")) {
                            userData = (UserData) response.getData();
                            userInfo = DeepLinkUtils.getCachedUser();
                            if (currentTab == 0) {
                                showUserMenu();
                            }
                        } else {
                            ToastUtils.showToast(activity, response.getMsg());
                        }
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Fills the header from userInfo and userData. With no userInfo but a stored login from
     * DeepLinkUtils.loadUserInfo, it first starts a replace-mode article reload; it then shows the
     * login and register prompts or the full profile.
     */
    public final void refreshUserHeader() {
        if (userInfo == null && DeepLinkUtils.loadUserInfo() != null) {
            loadExperience(2, 1);
        }
        if (userInfo == null) {
            // The logged-out state hides the tab strip, jumps the list to the top and zeroes
            // scrollOffset, so the title bar fade starts over from transparent.
            clTab.setVisibility(View.GONE);
            unLoginGroup.setVisibility(View.VISIBLE);
            loginGroup.setVisibility(View.GONE);
            tvLoginTop.setOnClickListener(new UserLoginClickListener(this));
            tvRegisterTop.setOnClickListener(new UserRegisterClickListener(this));
            tvRedeemPoint.setVisibility(View.GONE);
            rvUserFragment.scrollToPosition(0);
            dividerView.setVisibility(View.GONE);
            scrollOffset = 0;
        } else {
            loginGroup.setVisibility(View.VISIBLE);
            unLoginGroup.setVisibility(View.GONE);
            DeepLinkUtils.loadImageWithRetry(sdvHeadPortrait, userInfo.getAvatar());
            sdvHeadPortrait.setOnClickListener(new UserAvatarClickListener(this));
            tvpLevelAndName.setCompoundDrawableRes(0, AppUtils.getLevelDrawable(userInfo.getUser_level()));
            tvpLevelAndName.setText(userInfo.getUser_level_match());
            tvpLevelAndName.setOnClickListener(new UserMemberClickListener(this));
            tvMeTopName.getPaint().setFakeBoldText(true);
            tvMeTopName.setText(userInfo.getUsername());
            // The currency sign is the first character and is shrunk to 12 sp on its own: a
            // formatted amount of 120.5 gives "฿120.5" with only the span from 0 to 1, the sign,
            // resized.
            SpannableStringBuilder spannableCredit = new SpannableStringBuilder("฿");
            spannableCredit.append(AppUtils.formatFloat(userInfo.getMoney()));
            spannableCredit.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(activity, 12)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCreditCount.setText(spannableCredit);
            tvCheckIn.setOnClickListener(new SignInClickListener(this));
            // Coupon count, point count, the new-credit dot and the tab strip update only once
            // userData is loaded; until then they keep what they last showed. The point figure
            // itself comes from userInfo.
            if (userData != null) {
                tvPointCount.setText(String.valueOf(userInfo.getScore()));
                if (userInfo.getScore() > 0) {
                    tvRedeemPoint.setVisibility(View.VISIBLE);
                } else {
                    tvRedeemPoint.setVisibility(View.GONE);
                }
                tvCouponCount.setText(String.valueOf(userData.getCoupon_count()));
                ivNewCredit.setVisibility(userData.getHas_new_cashback() > 0 ? View.VISIBLE : View.GONE);
                // The tab strip and its divider are shown only when the server flag equals 1.
                clTab.setVisibility(userData.getIs_show_tab() == 1 ? View.VISIBLE : View.GONE);
                dividerView.setVisibility(userData.getIs_show_tab() == 1 ? View.VISIBLE : View.GONE);
            }
            tvCouponCount.getPaint().setFakeBoldText(true);
            tvPointCount.getPaint().setFakeBoldText(true);
            tvCreditCount.getPaint().setFakeBoldText(true);
            // Bolds everything after the first colon: "Follow: 12" bolds " 12". If the label
            // itself held a colon, bolding would start at that one instead.
            String followStr = getString(R.string.follow) + ": " + userInfo.getFollowCount();
            SpannableString follow = new SpannableString(followStr);
            follow.setSpan(new StyleSpan(Typeface.BOLD), followStr.indexOf(":") + 1, followStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAttention.setText(follow);
            String fansStr = getString(R.string.community_followers) + ": " + userInfo.getFansCount();
            SpannableString fans = new SpannableString(fansStr);
            fans.setSpan(new StyleSpan(Typeface.BOLD), fansStr.indexOf(":") + 1, fansStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFans.setText(fans);
            // These listeners are built anew on each refresh and replace the ones set before.
            tvCouponCount.setOnClickListener(new UserCouponClickListener(this));
            tvCouponName.setOnClickListener(new UserFragCouponClickListener(this));
            tvPointCount.setOnClickListener(new UserFragPointsClickListener(this));
            tvPointName.setOnClickListener(new PointsClickListener(this));
            llCreditCount.setOnClickListener(new UserCreditClickListener(this));
            tvCreditName.setOnClickListener(new CreditDetailsClickListener(this));
            tvFans.setOnClickListener(new UserFansClickListener(this));
            tvAttention.setOnClickListener(new UserFollowClickListener(this));
        }
    }

    /**
     * Only mode 1 starts the adapter's load-more state, so only that mode needs it marked
     * complete.
     */
    public static void finishLoadMore(UserFragment fragment, int mode) {
        if (mode == 1) {
            fragment.articleAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutMessageEvent event) {
        userInfo = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here means the subscriber methods can receive events from attach onward,
        // even before the views are built.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @OnClick(R.id.fl_chat)
    public void onFlChatClicked() {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(activity);
            return;
        }
        showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_chat_params");
        DeepLinkUtils.sendGetWithParams("ajax.php", params, this, new ChatParamsCallback(this, ChatParams.class));
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        hidden = isHidden;
        if (!isHidden) {
            userInfo = DeepLinkUtils.getCachedUser();
            loadUserCenterInfo();
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new UserUnreadListener(this));
            updateChatIcon();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseSuccessEvent(ReleaseSuccessEvent event) {
        // A new post may move tab 1 from the review grid to the article list, so page 1 is fetched
        // in replace mode.
        loadExperience(2, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            userInfo = DeepLinkUtils.getCachedUser();
            loadUserCenterInfo();
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new UserUnreadListener(this));
            updateChatIcon();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every request sent with this fragment as tag, including both loads, so their
        // callbacks do not touch views after stop.
        DeepLinkUtils.cancelRequestsByTag(this);
    }

    @OnClick(R.id.iv_top)
    public void onTopClick() {
        scrollOffset = 0;
        ivTop.setVisibility(View.GONE);
        rvUserFragment.scrollToPosition(0);
        rlTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        ((PermissionActivity)getActivity()).requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                startActivity(new Intent(getContext(), QRCodeScanActivity.class));
            }
        }, R.string.permission_tip, Manifest.permission.CAMERA);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        String articleId = event.getArticleId();
        List<Article> delList = new ArrayList<>();
        List<Integer> indexList = new ArrayList<>();
        int listSize = articleList.size();
        for (int i = 0; i < listSize; i++) {
            Article item = articleList.get(i);
            if (item.getId().equals(articleId)) {
                delList.add(item);
                indexList.add(i);
            }
        }
        if (indexList.size() == 0) {
            return;
        }
        articleList.removeAll(delList);
        // Adapter positions run one ahead of list indices here, so each removed index i is
        // notified as i + 1. For example, with 5 articles and index 2 deleted, startIndex is 3, 4
        // articles remain and itemCount is 2.
        int startIndex = indexList.get(0) + 1;
        int itemCount = articleList.size() - indexList.get(0);
        // Removals are notified from the highest index down, so each notice does not shift the
        // positions of the ones still to come.
        for (int k = indexList.size() - 1; k >= 0; k--) {
            articleAdapter.notifyItemRemoved(indexList.get(k) + 1);
        }
        // Rows after the first removal are rebound so their contents match their new positions.
        articleAdapter.notifyItemRangeChanged(startIndex, itemCount);
        // Once the list is empty, a page-1 replace reload lets applyArticleList fall back to the
        // review grid on tab 1.
        if (articleList.size() == 0) {
            loadExperience(2, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event) {
        int listSize = articleList.size();
        for (int i = 0; i < listSize; i++) {
            Article item = articleList.get(i);
            if (item.getId().equals(event.getArticleId())) {
                int isLinkStatus = event.getLikeStatus();
                item.setIs_like(isLinkStatus);
                try {
                    // The count is kept as a string: "7" with status 1 becomes "8", any other
                    // status gives "6". If it cannot be parsed, the count is left as is, but the
                    // like flag is still set and the row still redrawn.
                    int likeNumber = Integer.parseInt(item.getLike_count());
                    if (isLinkStatus == 1) {
                        likeNumber++;
                        item.setLike_count(String.valueOf(likeNumber));
                    } else {
                        likeNumber--;
                        item.setLike_count(String.valueOf(likeNumber));
                    }
                } catch (Exception e) {
                }
                articleAdapter.notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * Built during construction with this fragment, so it already exists when initViews hands it
     * to the article adapter's load-more module.
     */
    public final OnLoadMoreListener loadMoreListener = new UserLoadMoreListener(this);

}
