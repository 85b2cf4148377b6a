/*
 * Runs the app's main screen: a bottom bar of up to five slots, each backed by a page in one
 * fragment container, plus a side drawer, a popup ad and app-update prompts. The bar is first
 * built from the cached nav config, and then loadBottomNav fetches a fresh config, rewrites the
 * cache and reruns selectTab only when the buttons changed. Without a usable four- or five-button
 * config, selectTab falls back to five fixed local tabs. selectTab hides every fragment and then
 * shows or lazily creates the target page, re-showing that slot's event pages, which
 * enterEventPage pushes and popEventFragment pops per slot. EventBus subscribers switch slots,
 * refresh the cart badge, swap the home icon, reload the nav and restart on a language change, so
 * the register in onCreate and the unregister in onDestroy stay paired.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.AppUpdateCallback;
import a.i.a.callbacks.AppUpdateTypeToken;
import a.i.a.callbacks.ExitDialogListener;
import a.i.a.callbacks.UpdateRetryListener;
import app.activity.base.BasePermissionActivity;
import app.config.ApiConfig;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;
import app.net.download.ApkDownloadCallback;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.reflect.TypeToken;
import com.criteo.events.EventService;
import com.criteo.events.HomeViewEvent;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AppUpdate;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.BottomNavBackground;
import com.lannenix.lannenix.bean.BottomNavBean;
import com.lannenix.lannenix.bean.BottomNavButton;
import com.lannenix.lannenix.bean.CartEntity;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeLanguageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeMainAcyFragIndexMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.EnterEventPageInHomePageMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateNavEvent;
import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.fragment.CategoryFrag;
import com.lannenix.lannenix.fragment.EventFrag;
import com.lannenix.lannenix.fragment.FlagShipFrag;
import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.LanguageActivity;
import com.lannenix.lannenix.newworld.dialog.InviteRegisterDialog;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;
import com.lannenix.lannenix.newworld.fragment.TaskListFragment;
import com.lannenix.lannenix.newworld.popupwindow.HomeTopTabGuideWindow;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.dig.AppVersionUpdateTipDig;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasePermissionActivity {
    /**
     * Manager for every page added to fl_fragContainer_mainAcy; selectTab hides all of its
     * fragments before showing one.
     */
    public FragmentManager fragmentManager;
    @BindView(R.id.ll_popup_ad)
    public LinearLayout ll_popupAd;
    @BindView(R.id.sdv_popup_ad)
    public SimpleDraweeView sdv_popupAd;

    /**
     * Five parallel arrays of slot views: index i in each array belongs to the same bottom-bar
     * slot, and the code indexes them only from 0 to 4.
     */
    @BindViews({R.id.cl_tab1, R.id.cl_tab2, R.id.cl_tab3, R.id.cl_tab4, R.id.cl_tab5})
    public ConstraintLayout[] cl_tab;
    @BindViews({R.id.iv_tab1, R.id.iv_tab2, R.id.iv_tab3, R.id.iv_tab4, R.id.iv_tab5})
    public ImageView[] iv_tab;
    @BindViews({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    public TextView[] tv_tab;
    /**
     * Alternate image drawn in place of the home slot's icon and label while isTop is set; tapping
     * it posts SetTopEvent.
     */
    @BindViews({R.id.iv_top1, R.id.iv_top2, R.id.iv_top3, R.id.iv_top4, R.id.iv_top5})
    public ImageView[] iv_top;
    /**
     * Badges whose offsets and colors come from a button's red_dot; only the cart slot's badge
     * gets a count.
     */
    @BindViews({R.id.tv_badge1, R.id.tv_badge2, R.id.tv_badge3, R.id.tv_badge4, R.id.tv_badge5})
    public TextView[] tv_badge;
    /**
     * Spacers whose margins shift the badge when a red_dot offset is positive.
     */
    @BindViews({R.id.space1, R.id.space2, R.id.space3, R.id.space4, R.id.space5})
    public Space[] space;
    /**
     * Its screen position is measured once in onWindowFocusChanged and, together with the cart
     * icon, feeds updateIndicatorPosition.
     */
    @BindView(R.id.sdv_center_mainAcy)
    public SimpleDraweeView centerIv;
    @BindView(R.id.space_window_mainAcy)
    public Space space_window;
    @BindView(R.id.iv_tabBg)
    public ImageView ivTabBg;

    @BindView(R.id.dl_mainAcy)
    public DrawerLayout dl;

    @BindView(R.id.rv_menu)
    public RecyclerView rvMenu;

    @BindView(R.id.elv_category_detail)
    public ExpandableListView elvCategory;

    @BindView(R.id.tv_user)
    public TextView tvUser;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.iv_language)
    public ImageView ivLanguage;

    @BindView(R.id.tv_back)
    public TextView tvBack;

    public static final int HOME_TAB_INDEX = 0;
    public HomeFragment homeFragment;
    public CategoryFrag categoryFragment;

    /**
     * Flagship pages created by selectTab, keyed by the tab URL's sign query parameter when it has
     * one and otherwise by the whole URL; loadBottomNav removes and clears them all when it
     * rebuilds the tabs.
     */
    public Map<String, FlagShipFrag> flagShipFragmentsByUrl = new HashMap<>();
    /**
     * The single flagship page used by a slot with no URL, for example slot 2 of the fallback bar.
     */
    public FlagShipFrag flagShipFragment;
    public CartFrag cartFragment;
    public UserFragment userFragment;
    public TaskListFragment taskListFragment;

    /**
     * Slot now shown, or -1 before the first selection and after a nav rebuild, so that
     * selectTab's same-slot check cannot skip the next call.
     */
    public int currentTab = -1;
    /**
     * Time of the first back press in confirmExit's two-second window.
     */
    public long lastBackPressTime;
    public boolean firstExitPress = true;
    /**
     * Cleared after the first focus change, so positions are measured only once.
     */
    public boolean needsPositioning = true;
    /**
     * centerIv's screen position raised by 24 dp; used as the indicator point when there is no
     * cart slot.
     */
    public float centerX, centerY;
    /**
     * Screen point where centerIv would sit centered over the cart icon, computed by
     * updateIndicatorPosition.
     */
    public float indicatorX, indicatorY;

    public HomeTopTabGuideWindow topTabGuideWindow;
    /**
     * Popup block that arrived while the guide window was open; showGuideOrPopup shows it later
     * and showPopupBlock clears it.
     */
    public BlocksEntity pendingPopupBlock;
    public boolean popupAdEnabled = true;

    /**
     * Active buttons in slot order; selectTab uses them only when there are four or five, and
     * otherwise the fallback bar is used.
     */
    public List<BottomNavButton> navButtons;
    /**
     * Background whose time window contains the current time; null hides ivTabBg.
     */
    public BottomNavBackground tabBackground;
    /**
     * Slot of the last active button with selected == 1, or 0 when none is marked or the button
     * count is not four or five.
     */
    public int defaultTabIndex = 0;
    /**
     * Slot positions of the home, cart and user pages, recomputed by every selectTab call; -1
     * means the bar has no such slot.
     */
    public int homeTabIndex = -1, cartTabIndex = -1, userTabIndex = -1;
    /**
     * Last cart quantity, kept so that each selectTab can restore the cart badge.
     */
    public int cartCount = 0;
    /**
     * Sub-tab passed to a newly created home fragment; taken from the subTab extra.
     */
    public int initialSubTab = 0;

    public AlertDialog updateAlertDialog;

    /**
     * Update status from applyUpdateInfo: 0 deletes any downloaded apk, 2 prompts after a two-day
     * reminder gap, and 3 prompts every time and finishes the activity once the user starts the
     * update.
     */
    public int updateStatus;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String apkUrl;
    public long apkSize;
    public String apkSizeText;
    /**
     * 1 makes onUpdateNow try the store page before any in-app download.
     */
    public int googlePlay;

    /**
     * Kept so that later calls re-show the same dialog instead of building a new one.
     */
    public AppVersionUpdateTipDig updateTipDialog;

    /**
     * Stack of event pages per slot, keyed by slot index; created on the first enterEventPage.
     */
    public SparseArray<List<EventFrag>> eventFragments;
    /**
     * Last value from SetTopVisibilityEvent; it decides whether the home slot shows iv_top or its
     * normal icon.
     */
    public boolean isTop;

    /**
     * Restores the drawer's main view, with the user entry, language button and menu visible and
     * the category list and its back controls hidden; both back controls and the back key use it
     * to leave the category list.
     */
    public final void showDrawerDefault() {
        tvUser.setVisibility(View.VISIBLE);
        ivLanguage.setVisibility(View.VISIBLE);
        rvMenu.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        elvCategory.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_back)
    public void onTvBackClicked() {
        showDrawerDefault();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        showDrawerDefault();
    }

    /**
     * Acts only for guests, opening login and closing the drawer; a tap by a logged-in user does
     * nothing.
     */
    @OnClick(R.id.tv_user)
    public void onTvUserClicked() {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            dl.closeDrawer(GravityCompat.START);
        }
    }

    @OnClick(R.id.iv_language)
    public void onIvLanguageClicked() {
        startActivity(new Intent(this, LanguageActivity.class));
        dl.closeDrawer(GravityCompat.START);
    }

    /**
     * Builds the bar from the cached config before the network copy arrives, so the first
     * selectTab already uses the last-known buttons; views are bound before anything touches them,
     * and defaultTabIndex is computed before selectTab(defaultTabIndex) uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        try {
            // A read or parse failure is only printed, and any fields set before it keep their
            // values.
            BottomNavBean bottomNavBean = AppUtils.readObjectFromFile(MainActivity.this, "BottomNavBean.txt", BottomNavBean.class);
            if (bottomNavBean != null) {
                // Current time in seconds, compared directly with begin_time and end_time.
                long now = System.currentTimeMillis() / 1000;
                List<BottomNavBackground> background = bottomNavBean.getBackground();
                if (background != null) {
                    for (int i = 0; i < background.size(); i++) {
                        BottomNavBackground bottomNavBackground = background.get(i);
                        if (bottomNavBackground != null) {
                            // An entry is active when both bounds are 0 or when begin_time <= now
                            // < end_time, and the last active entry wins; for example, begin 100
                            // and end 200 match now 150 but not now 200.
                            if ((bottomNavBackground.getBegin_time() == 0 && bottomNavBackground.getEnd_time() == 0) || (now >= bottomNavBackground.getBegin_time() && now < bottomNavBackground.getEnd_time())) {
                                tabBackground = bottomNavBackground;
                            }
                        }
                    }
                }

                List<BottomNavButton> button = bottomNavBean.getButton();
                if (button != null) {
                    navButtons = new ArrayList<>();
                    for (int i = 0; i < button.size(); i++) {
                        BottomNavButton bottomNavButton = button.get(i);
                        if (bottomNavButton != null) {
                            // Same window rule; buttons outside it are dropped, so slot positions
                            // count only active buttons.
                            if ((bottomNavButton.getBegin_time() == 0 && bottomNavButton.getEnd_time() == 0) || (now >= bottomNavButton.getBegin_time() && now < bottomNavButton.getEnd_time())) {
                                navButtons.add(bottomNavButton);
                                if (bottomNavButton.getSelected() == 1) {
                                    // Index into the filtered button list
                                    defaultTabIndex = navButtons.size() - 1;
                                }
                            }
                        }
                    }
                    // Only four or five buttons form a usable config, the same range selectTab
                    // checks, so any other count sends the default back to slot 0, which is home
                    // in the fallback bar.
                    if (navButtons.size() < 4 || navButtons.size() > 5) {
                        defaultTabIndex = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // Set on the restart done by changeLanguageEvent, so the home page reopens on the same
        // sub-tab.
        initialSubTab = intent.getIntExtra("subTab", 0);

        // When the application's listener list is not empty, its last entry is replaced by this
        // activity.
        if (AppUtils.isNotEmpty(LannenixApplication.listeners)) {
            int location = LannenixApplication.listeners.size() - 1;
            LannenixApplication.listeners.remove(location);
            LannenixApplication.listeners.add(this);
        }

        fragmentManager = getSupportFragmentManager();

        // Asynchronous: its callback can rebuild the tabs after the selectTab call below has
        // already run.
        loadBottomNav();

        // Report the home page view to Criteo
        EventService criteoClient = AppUtils.createCriteoClient(this);
        // Sends a home view event each time the activity is created.
        criteoClient.send(new HomeViewEvent());

        selectTab(defaultTabIndex);

        // Skipped on the restart made by changeLanguageEvent, so a language switch does not
        // trigger another update check; the response goes to AppUpdateCallback.
        if (!getIntent().getBooleanExtra("IsLanguageSwitch", false)) {
            try {
                JsonResponseCallback appUpdateInfoCallback = new AppUpdateCallback(this, new AppUpdateTypeToken(this).getType());
                DeepLinkUtils.sendGetWithParams("app_update2.php", AppUtils.getCommonParams(), this, appUpdateInfoCallback);
            } catch (Exception e) {
                AppUtils.logJsonError("MainActivity", "getAppVersionUpdateInfo", Log.getStackTraceString(e));
            }
        }

        // Applies the cached background: bg_color, when set, is parsed as a color behind the
        // image, and otherwise the view's background is cleared.
        if (tabBackground != null) {
            AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(this), tabBackground.getImg()).centerCrop().into(ivTabBg);
            if (!TextUtils.isEmpty(tabBackground.getBg_color())) {
                ivTabBg.setBackgroundColor(Color.parseColor(tabBackground.getBg_color()));
            } else {
                ivTabBg.setBackground(null);
            }
            ivTabBg.setVisibility(View.VISIBLE);
        } else {
            ivTabBg.setVisibility(View.GONE);
        }

        // A SplashUrl extra is opened on top of the freshly built main screen.
        String splashUrl = intent.getStringExtra("SplashUrl");
        if (AppUtils.isNotBlank(splashUrl)) {
            DeepLinkUtils.openUrl(this, splashUrl);
        }

        // confirmExit sets this back to false when the user leaves by double back press.
        LannenixApplication.countDownRunning = true;
        // Drawer
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // A coupon extra opens the invite dialog; onNewIntent repeats this for intents delivered
        // to a running instance.
        CouponModule couponModule = getIntent().getParcelableExtra("coupon");
        if (couponModule != null) {
            InviteRegisterDialog.newInstance(1, couponModule).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Handles intents that reach the running instance in a fixed order: the coupon dialog, one
     * event page popped, slot routing, then an optional finish.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CouponModule couponModule = intent.getParcelableExtra("coupon");
        if (couponModule != null) {
            InviteRegisterDialog.newInstance(1, couponModule).show(getSupportFragmentManager(), null);
        }
        // Drops the top event page of the current slot, if there is one, before any switch.
        popEventFragment();
        String tab = intent.getStringExtra("tab");
        // tab=user goes to the user slot when one exists; tab=home, or any intent when home is the
        // default slot, goes to home and applies subTab if given; everything else goes to the
        // default slot.
        if ("user".equals(tab) && userTabIndex >= 0) {
            selectTab(userTabIndex);
        } else if (homeTabIndex >= 0 && ("home".equals(tab) || homeTabIndex == defaultTabIndex)) {
            // -1 when absent, which leaves the home fragment on its current sub-tab.
            int subTab = intent.getIntExtra("subTab", -1);
            if (subTab >= 0) {
                initialSubTab = subTab;
                // An existing home fragment is not recreated, so it receives the new sub-tab in
                // its arguments and is moved there directly; a missing one picks up initialSubTab
                // when selectTab creates it.
                if (homeFragment != null) {
                    Bundle arguments = homeFragment.getArguments();
                    if (arguments == null)
                        arguments = new Bundle();
                    arguments.putInt("tab", subTab);
                    homeFragment.setArguments(arguments);

                    homeFragment.updateTabStyles(subTab);

                    homeFragment.vp.setCurrentItem(subTab, false);
                }
            }
            // If home is already current, selectTab returns early and only the sub-tab change
            // above takes effect.
            selectTab(homeTabIndex);
        } else {
            selectTab(defaultTabIndex);
        }
        if (intent.getBooleanExtra("finish", false)) {
            finish();
        }
    }

    /**
     * Finishes and restarts this activity so that views and pages are rebuilt under the new
     * language; IsLanguageSwitch suppresses the update check in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguageEvent(ChangeLanguageEvent event) {
        finish();

        Intent data = new Intent();
        data.putExtra("IsLanguageSwitch", true);
        if (homeFragment != null)
            data.putExtra("subTab", homeFragment.vp.getCurrentItem());
        data.setClass(this, MainActivity.class);
        startActivity(data);
    }

    /**
     * Recomputes the cart badge on every resume: logged-in users use GlobalState.cartCount, and
     * guests count the locally stored cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Main");
        if (DeepLinkUtils.isUserLoggedIn()) {
            cartCount = GlobalState.cartCount;
        } else {
            List<CartEntity> guestCartList = DeepLinkUtils.loadCartList(this);
            try {
                if (AppUtils.isNotEmpty(guestCartList)) {
                    int size = guestCartList.size();
                    // A guest cart is capped at 10 entries by dropping from the end, and it is
                    // saved only when trimming happened; 13 entries lose the last 3, and the badge
                    // is then counted from the trimmed list.
                    if (size > 10) {
                        while (guestCartList.size() > 10) {
                            guestCartList.remove(guestCartList.size() - 1);
                        }
                        DeepLinkUtils.saveCart(this, guestCartList);
                    }
                }
            } catch (Exception e) {
                AppUtils.logJsonError("MainAcy", "removeCartItem", Log.getStackTraceString(e));
            }
            cartCount = DeepLinkUtils.countCartQuantity(guestCartList);
        }
        // Skipped when the bar has no cart slot.
        if (cartTabIndex >= 0)
            DeepLinkUtils.setBadgeCount(tv_badge[cartTabIndex], cartCount);
    }

    /**
     * For guests the event's count is used unless it is -1, which means recount from storage;
     * logged-in users read GlobalState.cartCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changShoppingCartNum(ChangShoppingCartNumMessageEvent event) {
        if (DeepLinkUtils.isLoggedIn(this)) {
            cartCount = GlobalState.cartCount;
        } else {
            if (event.getShoppingCartNum() != -1) {
                cartCount = event.getShoppingCartNum();
            } else {
                List<CartEntity> guestCartList = DeepLinkUtils.loadCartList(this);
                cartCount = DeepLinkUtils.countCartQuantity(guestCartList);
            }
        }
        if (cartTabIndex >= 0)
            DeepLinkUtils.setBadgeCount(tv_badge[cartTabIndex], cartCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMainAcyFragIndex(ChangeMainAcyFragIndexMessageEvent event) {
        // The event carries a slot position rather than a page kind, and selecting the current
        // slot does nothing.
        selectTab(event.getFragIndex());
    }

    /**
     * An open drawer first steps out of the category list and then closes; with the drawer shut,
     * the current slot's top event page is popped, and exit confirmation runs only when no event
     * page is left.
     */
    @Override
    public void onBackPressed() {

        if (dl.isDrawerOpen(GravityCompat.START)) {
            if (elvCategory.getVisibility() == View.VISIBLE) {
                showDrawerDefault();
            } else {
                dl.closeDrawer(GravityCompat.START);
            }

        } else {
            if (!popEventFragment()) {
                confirmExit();
            }
        }
    }

    /**
     * The first press records the time and shows a toast, and a second press within 2000 ms
     * finishes the activity; a later second press resets the flag and recurses once as a new first
     * press, so presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms only show the toast
     * again and start a new window.
     */
    public final void confirmExit() {
        if (firstExitPress) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.INSTANCE.showToast(MainActivity.this, R.string.press_again_to_exit_the_app);
            firstExitPress = false;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastBackPressTime <= 2000) {
                ToastUtils.INSTANCE.cancelToast();
                LannenixApplication.countDownRunning = false;
                finish();
            } else {
                firstExitPress = true;
                confirmExit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterEventPage(EnterEventPageInHomePageMessageEvent event) {
        // Event pages cover the home content, so the home slot shows its normal icon and label
        // instead of the top image.
        if (homeTabIndex >= 0) {
            iv_top[homeTabIndex].setVisibility(View.GONE);
            iv_tab[homeTabIndex].setVisibility(View.VISIBLE);
            tv_tab[homeTabIndex].setVisibility(View.VISIBLE);
        }
        // The sign and title from the event become the page's arguments.
        EventFrag eventFrag = new EventFrag();
        Bundle bundle = new Bundle();
        bundle.putString("sign", event.getSign());
        bundle.putString("title", event.getTitle());
        eventFrag.setArguments(bundle);

        if (eventFragments == null) {
            eventFragments = new SparseArray<>();
        }
        // Each slot keeps its own stack keyed by currentTab; attachEventFragments re-shows the
        // stack when the slot is selected again, and popEventFragment takes from its end.
        List<EventFrag> eventFrags = eventFragments.get(currentTab);
        if (eventFrags == null) {
            eventFrags = new ArrayList<>();
        }
        eventFrags.add(eventFrag);
        eventFragments.put(currentTab, eventFrags);
        // commit throws IllegalStateException once the activity's state is saved, and the fallback
        // adds the page again with commitAllowingStateLoss.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
            transaction.add(R.id.fl_fragContainer_mainAcy, eventFrag);
            transaction.commit();
        } catch (Exception e) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
            transaction.add(R.id.fl_fragContainer_mainAcy, eventFrag);
            transaction.commitAllowingStateLoss();
        }
        eventFragments.size();
    }

    /**
     * Removes the current slot's newest event page and returns true, or returns false when that
     * slot has none, which makes onBackPressed fall through to confirmExit. The home slot's icon
     * is first set back according to isTop, before the stack is checked.
     */
    public boolean popEventFragment() {
        if (homeTabIndex >= 0) {
            if (currentTab == homeTabIndex) {
                if (isTop) {
                    iv_top[homeTabIndex].setVisibility(View.VISIBLE);
                    iv_tab[homeTabIndex].setVisibility(View.GONE);
                    tv_tab[homeTabIndex].setVisibility(View.GONE);
                } else {
                    iv_top[homeTabIndex].setVisibility(View.GONE);
                    iv_tab[homeTabIndex].setVisibility(View.VISIBLE);
                    tv_tab[homeTabIndex].setVisibility(View.VISIBLE);
                }
            }
        }
        if (eventFragments != null) {
            List<EventFrag> eventFrags = eventFragments.get(currentTab);
            if (AppUtils.isNotEmpty(eventFrags)) {
                EventFrag currentEvent = eventFrags.get(eventFrags.size() - 1);
                try {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
                    transaction.remove(currentEvent);
                    transaction.commit();
                } catch (Exception e) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
                    transaction.remove(currentEvent);
                    transaction.commitAllowingStateLoss();
                }
                // The list entry is removed after the transaction, so the next pop takes the page
                // below it.
                eventFrags.remove(currentEvent);
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the bottom nav config, overwrites the cache that onCreate reads and preloads the
     * images of every entry, including entries outside their time window. The background and the
     * buttons are applied only when they differ from what is shown.
     */
    public final void loadBottomNav() {
        JsonResponseCallback bottomNavCallback = new JsonResponseCallback(new TypeToken<Result<BottomNavBean>>() {
        }.getType()) {
            @Override
            public void handleSuccess(Object response) {
                Result<BottomNavBean> result = (Result<BottomNavBean>) response;
                // Responses whose result is not "success" are ignored, and handleFailure is empty,
                // so the cached bar stays on errors.
                if (result != null && "success".equals(result.getResult())) {
                    BottomNavBackground newTabBackground = null;
                    List<BottomNavButton> newNavButtons = null;
                    BottomNavBean bottomNavBean = result.getData();
                    if (bottomNavBean != null) {
                        AppUtils.writeObjectToFile(MainActivity.this, "BottomNavBean.txt", bottomNavBean);
                        long now = System.currentTimeMillis() / 1000;
                        List<BottomNavBackground> background = bottomNavBean.getBackground();
                        if (background != null) {
                            for (int i = 0; i < background.size(); i++) {
                                BottomNavBackground bottomNavBackground = background.get(i);
                                if (bottomNavBackground != null) {
                                    // Preloaded before the window check, so inactive entries are
                                    // fetched too.
                                    AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(MainActivity.this), bottomNavBackground.getImg()).preload();
                                    if ((bottomNavBackground.getBegin_time() == 0 && bottomNavBackground.getEnd_time() == 0) || (now >= bottomNavBackground.getBegin_time() && now < bottomNavBackground.getEnd_time())) {
                                        newTabBackground = bottomNavBackground;
                                    }
                                }
                            }
                        }

                        List<BottomNavButton> button = bottomNavBean.getButton();
                        if (button != null) {
                            newNavButtons = new ArrayList<>();
                            // Reset before the loop, so a config with no selected button falls
                            // back to slot 0.
                            defaultTabIndex = 0;
                            for (int i = 0; i < button.size(); i++) {
                                BottomNavButton bottomNavButton = button.get(i);
                                if (bottomNavButton != null) {
                                    AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(MainActivity.this), bottomNavButton.getImg()).preload();
                                    AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(MainActivity.this), bottomNavButton.getSelected_img()).preload();
                                    AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(MainActivity.this), bottomNavButton.getTop_img()).preload();
                                    if ((bottomNavButton.getBegin_time() == 0 && bottomNavButton.getEnd_time() == 0) || (now >= bottomNavButton.getBegin_time() && now < bottomNavButton.getEnd_time())) {
                                        newNavButtons.add(bottomNavButton);
                                        if (bottomNavButton.getSelected() == 1) {
                                            // Index into the filtered button list
                                            defaultTabIndex = newNavButtons.size() - 1;
                                        }
                                    }
                                }
                            }
                            if (newNavButtons.size() < 4 || newNavButtons.size() > 5) {
                                defaultTabIndex = 0;
                            }
                        }
                    } else {
                        // A success with no data deletes the cache, so the next onCreate starts
                        // from the fallback bar.
                        deleteFile("BottomNavBean.txt");
                    }
                    // Only refresh the tab background when it changed
                    boolean b = newTabBackground == null ? MainActivity.this.tabBackground != null : !newTabBackground.equals(MainActivity.this.tabBackground);
                    if (b) {
                        MainActivity.this.tabBackground = newTabBackground;
                        if (MainActivity.this.tabBackground != null) {
                            AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(MainActivity.this), MainActivity.this.tabBackground.getImg()).centerCrop().into(ivTabBg);
                            if (!TextUtils.isEmpty(tabBackground.getBg_color())) {
                                ivTabBg.setBackgroundColor(Color.parseColor(tabBackground.getBg_color()));
                            } else {
                                ivTabBg.setBackground(null);
                            }
                            ivTabBg.setVisibility(View.VISIBLE);
                        } else {
                            ivTabBg.setVisibility(View.GONE);
                        }
                    }
                    // Rebuild the tabs only when the buttons changed
                    boolean tabsChanged = true;
                    if (newNavButtons == null) {
                        if (MainActivity.this.navButtons == null || MainActivity.this.navButtons.size() < 4 || MainActivity.this.navButtons.size() > 5) {
                            tabsChanged = false;
                        }
                    } else {
                        if (MainActivity.this.navButtons != null && newNavButtons.size() == MainActivity.this.navButtons.size()) {
                            tabsChanged = false;
                            for (int i = 0; i < newNavButtons.size(); i++) {
                                if (!newNavButtons.get(i).equals(MainActivity.this.navButtons.get(i))) {
                                    tabsChanged = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The rebuild removes the home page and every cached flagship page so that
                    // selectTab creates them again with new arguments (isHome, url or sign);
                    // setting currentTab to -1 makes selectTab run even for the same slot.
                    if (tabsChanged) {
                        MainActivity.this.navButtons = newNavButtons;
                        FragmentTransaction transaction = MainActivity.this.fragmentManager.beginTransaction();
                        if (homeFragment != null) {
                            transaction.remove(homeFragment);
                            MainActivity.this.homeFragment = null;
                        }
                        for (FlagShipFrag flagShipFragment : MainActivity.this.flagShipFragmentsByUrl.values()) {
                            transaction.remove(flagShipFragment);
                        }
                        transaction.commitAllowingStateLoss();
                        MainActivity.this.flagShipFragmentsByUrl.clear();
                        currentTab = -1;
                        selectTab(MainActivity.this.defaultTabIndex);
                        // Recomputed because the cart slot may have moved.
                        updateIndicatorPosition();
                    }
                }
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception exception) {
            }
        };
        DeepLinkUtils.sendGetWithParams("bottom_nav.php", AppUtils.getCommonParams(), this, bottomNavCallback);
    }

    /**
     * Finds where centerIv would sit centered on the cart icon, raised by 24 dp, with x = iconX -
     * (centerWidth - iconWidth) / 2; an icon at 300 px that is 48 px wide and a centerIv 96 px
     * wide give 276. Without a cart slot the point falls back to centerX and centerY, and the
     * views must already be laid out for the positions to be real.
     */
    public final void updateIndicatorPosition() {
        if (cartTabIndex >= 0) {
            int[] cartImgPos = new int[2];
            iv_tab[cartTabIndex].getLocationOnScreen(cartImgPos);
            indicatorX = cartImgPos[0] - ((centerIv.getWidth() - iv_tab[cartTabIndex].getWidth()) / 2.0f);
            indicatorY = cartImgPos[1] - ((centerIv.getHeight() - iv_tab[cartTabIndex].getHeight()) / 2.0f);
            indicatorY -= AppUtils.dpToPx(this, 24);
        } else {
            indicatorX = centerX;
            indicatorY = centerY;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Screen positions are valid only after layout, so they are measured on the first focus
        // change.
        if (needsPositioning) {
            int[] centerPos = new int[2];
            centerIv.getLocationOnScreen(centerPos);
            centerX = centerPos[0];
            centerY = centerPos[1];
            centerY -= AppUtils.dpToPx(this, 24);
            updateIndicatorPosition();
            needsPositioning = false;
        }
    }

    /**
     * Restyles every slot, then switches the content to slot tabIndex. A four- or five-button
     * config supplies images, titles and colors; otherwise five fixed local tabs are used. The
     * home, cart and user positions are recomputed each call, and all fragments are hidden before
     * the target page is shown or lazily added. tabIndex indexes the view arrays and navButtons
     * without a range check.
     */
    public final void selectTab(int tabIndex) {
        // A repeat tap on the current slot does nothing; loadBottomNav sets currentTab to -1 to
        // force a rebuild.
        if (currentTab == tabIndex) {
            return;
        }

        homeTabIndex = -1;
        cartTabIndex = -1;
        userTabIndex = -1;
        String newUrl = null;
        // Same four-to-five range as the config parsing.
        if (navButtons != null && navButtons.size() > 3 && navButtons.size() < 6) {
            for (int i = 0; i < navButtons.size(); i++) {
                BottomNavButton navButton = navButtons.get(i);
                // img_width in dp is converted to pixels, and the height keeps the button's ratio
                // as width / ratio; 30 dp at density 2 gives 60 px, and ratio 1.5 gives 40 px.
                int width = (int) AppUtils.dpToPx(this, navButton.getImg_width());
                int height = (int) (width / navButton.getRatio());
                ViewGroup.LayoutParams layoutParams = iv_tab[i].getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;

                AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(this), navButton.getImg()).override(Integer.MIN_VALUE).into(iv_tab[i]);
                AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(this), navButton.getTop_img()).override(Integer.MIN_VALUE).into(iv_top[i]);

                // The title follows LanguageChecker.defaultLanguage: zh uses title_cn, en uses
                // title_en, and any other value uses title.
                switch (LanguageChecker.defaultLanguage) {
                    case "zh":
                        tv_tab[i].setText(navButton.getTitle_cn());
                        break;
                    case "en":
                        tv_tab[i].setText(navButton.getTitle_en());
                        break;
                    default:
                        tv_tab[i].setText(navButton.getTitle());
                        break;
                }
                // A null URL becomes empty and matches no role. The site root in four forms
                // (prefix, prefix/, prefix/m, prefix/m/) marks home; otherwise a URL containing
                // /shop_cart.php marks cart and one containing /center.php marks user. A later
                // slot overwrites an earlier one with the same role.
                String url = navButton.getUrl() == null ? "" : navButton.getUrl();
                if (!url.equals(ApiConfig.getPrefix())) {
                    if (!url.equals(ApiConfig.getPrefix() + "/")) {
                        if (!url.equals(ApiConfig.getPrefix() + "/m")) {
                            if (!url.equals(ApiConfig.getPrefix() + "/m/")) {
                                if (url.contains("/shop_cart.php")) {
                                    cartTabIndex = i;
                                } else if (url.contains("/center.php")) {
                                    userTabIndex = i;
                                }
                            } else {
                                homeTabIndex = i;
                            }
                        } else {
                            homeTabIndex = i;
                        }
                    } else {
                        homeTabIndex = i;
                    }
                } else {
                    homeTabIndex = i;
                }

                // Every slot starts in its unselected look; the selected slot is restyled after
                // this loop.
                iv_tab[i].setVisibility(View.VISIBLE);
                tv_tab[i].setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(navButton.getFont_color())) {
                    tv_tab[i].setTextColor(Color.parseColor(navButton.getFont_color()));
                } else {
                    tv_tab[i].setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                }
                tv_tab[i].setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                tv_badge[i].setVisibility(View.GONE);
                iv_top[i].setVisibility(View.GONE);
                cl_tab[i].setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams spaceLayoutParams = (ConstraintLayout.LayoutParams) space[i].getLayoutParams();
                ViewGroup.MarginLayoutParams badgeLayoutParams = (ConstraintLayout.LayoutParams) tv_badge[i].getLayoutParams();
                // red_dot offsets are in dp: x >= 0 sets the spacer's start margin, and a negative
                // x sets the badge's end margin to -x; y >= 0 sets the badge's top margin, and a
                // negative y sets the spacer's bottom margin to -y. For example, x = -6 gives a
                // badge end margin of 6 dp and a spacer start of 0.
                BottomNavButton.Dot red_dot = navButton.getRed_dot();
                if (red_dot != null) {
                    if (red_dot.getX() >= 0) {
                        spaceLayoutParams.setMarginStart((int) AppUtils.dpToPx(this, red_dot.getX()));
                        badgeLayoutParams.setMarginEnd(0);
                    } else {
                        spaceLayoutParams.setMarginStart(0);
                        badgeLayoutParams.setMarginEnd((int) AppUtils.dpToPx(this, -red_dot.getX()));
                    }
                    if (red_dot.getY() >= 0) {
                        badgeLayoutParams.topMargin = (int) AppUtils.dpToPx(this, red_dot.getY());
                        spaceLayoutParams.bottomMargin = 0;
                    } else {
                        badgeLayoutParams.topMargin = 0;
                        spaceLayoutParams.bottomMargin = (int) AppUtils.dpToPx(this, -red_dot.getY());
                    }
                    Drawable background = tv_badge[i].getBackground();
                    // The badge color is changed only when its background is a GradientDrawable.
                    if (background instanceof GradientDrawable) {
                        if (!TextUtils.isEmpty(red_dot.getBg_color())) {
                            ((GradientDrawable) background).setColor(Color.parseColor(red_dot.getBg_color()));
                        } else {
                            ((GradientDrawable) background).setColor(ContextCompat.getColor(this, R.color.main));
                        }
                    }
                    if (!TextUtils.isEmpty(red_dot.getFont_color())) {
                        tv_badge[i].setTextColor(Color.parseColor(red_dot.getFont_color()));
                    } else {
                        tv_badge[i].setTextColor(Color.WHITE);
                    }
                } else {
                    // Without red_dot the spacer gets a fixed 4 dp offset, and the badge margins
                    // keep their earlier values.
                    spaceLayoutParams.setMarginStart((int) AppUtils.dpToPx(this, 4));
                    spaceLayoutParams.bottomMargin = (int) AppUtils.dpToPx(this, 4);
                }
                space[i].setLayoutParams(spaceLayoutParams);
                tv_badge[i].setLayoutParams(badgeLayoutParams);
            }
            // Hides the unused trailing slots: with four buttons, only cl_tab[4] is hidden.
            for (int i = 0; i < 5 - navButtons.size(); i++) {
                cl_tab[4 - i].setVisibility(View.GONE);
            }
        } else {
            // Fallback bar: home is at 0, cart at 3 and user at 4, slot 2 is drawn at 50 dp
            // instead of 24 dp, and all badge styling is reset to defaults.
            for (int i = 0; i < 5; i++) {
                ViewGroup.LayoutParams layoutParams = iv_tab[i].getLayoutParams();
                layoutParams.width = (int) AppUtils.dpToPx(this, 24);
                layoutParams.height = (int) AppUtils.dpToPx(this, 24);
                switch (i) {
                    case 0:
                        iv_tab[i].setImageResource(R.drawable.home_false);
                        tv_tab[i].setText(R.string.home);
                        homeTabIndex = 0;
                        break;
                    case 1:
                        iv_tab[i].setImageResource(R.drawable.category_false);
                        tv_tab[i].setText(R.string.category);
                        break;
                    case 2:
                        layoutParams.width = (int) AppUtils.dpToPx(this, 50);
                        layoutParams.height = (int) AppUtils.dpToPx(this, 50);
                        iv_tab[i].setImageResource(R.drawable.ic_home_deals_false);
                        tv_tab[i].setText(R.string.new_product);
                        break;
                    case 3:
                        iv_tab[i].setImageResource(R.drawable.car_false);
                        tv_tab[i].setText(R.string.cart);
                        cartTabIndex = 3;
                        break;
                    case 4:
                        iv_tab[i].setImageResource(R.drawable.user_false);
                        tv_tab[i].setText(R.string.my_lannenix);
                        userTabIndex = 4;
                        break;
                }
                iv_top[i].setImageResource(R.drawable.ic_tab_home_top);
                iv_tab[i].setVisibility(View.VISIBLE);
                tv_tab[i].setVisibility(View.VISIBLE);
                tv_tab[i].setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                tv_tab[i].setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                iv_top[i].setVisibility(View.GONE);
                tv_badge[i].setVisibility(View.GONE);
                cl_tab[i].setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams spaceLayoutParams = (ConstraintLayout.LayoutParams) space[i].getLayoutParams();
                ViewGroup.MarginLayoutParams badgeLayoutParams = (ConstraintLayout.LayoutParams) tv_badge[i].getLayoutParams();
                spaceLayoutParams.setMarginStart((int) AppUtils.dpToPx(this, 4));
                spaceLayoutParams.bottomMargin = (int) AppUtils.dpToPx(this, 4);
                badgeLayoutParams.setMarginEnd(0);
                badgeLayoutParams.topMargin = 0;
                space[i].setLayoutParams(spaceLayoutParams);
                tv_badge[i].setLayoutParams(badgeLayoutParams);
                Drawable background = tv_badge[i].getBackground();
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(ContextCompat.getColor(this, R.color.main));
                }
                tv_badge[i].setTextColor(Color.WHITE);
            }
        }

        // Restores the cart count after the loops above hid every badge.
        if (cartTabIndex >= 0) {
            DeepLinkUtils.setBadgeCount(tv_badge[cartTabIndex], cartCount);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Every fragment the manager holds is hidden, including event pages of other slots; the
        // switch below re-shows only the target.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.hide(fragment);
        }

        // Which kind of page the selected tab shows
        int homeFragIndex = 0;
        // Chooses the page kind for the selected slot in homeFragIndex: 0 home, 1 category, 2
        // flagship, 3 cart, 4 user, 5 task list.
        if (navButtons != null && navButtons.size() > 3 && navButtons.size() < 6) {
            BottomNavButton navButton = navButtons.get(tabIndex);

            AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(this), navButton.getSelected_img()).override(Integer.MIN_VALUE).into(iv_tab[tabIndex]);
            if (!TextUtils.isEmpty(navButton.getSelected_font_color())) {
                tv_tab[tabIndex].setTextColor(Color.parseColor(navButton.getSelected_font_color()));
            } else {
                tv_tab[tabIndex].setTextColor(ContextCompat.getColor(this, R.color.text_main));
            }
            newUrl = navButton.getUrl();
            // A root URL leaves the kind at 0 (home); otherwise the first matching path decides,
            // in the order checked. /promo, unknown paths and an empty URL all give a flagship
            // page, so .../classify.php maps to 1 and .../lucky_game?id=7 maps to 5.
            if (!TextUtils.isEmpty(newUrl)) {
                if (!newUrl.equals(ApiConfig.getPrefix())) {
                    if (!newUrl.equals(ApiConfig.getPrefix() + "/")) {
                        if (!newUrl.equals(ApiConfig.getPrefix() + "/m")) {
                            if (!newUrl.equals(ApiConfig.getPrefix() + "/m/")) {
                                if (newUrl.contains("/classify.php")) {
                                    homeFragIndex = 1;
                                } else if (newUrl.contains("/promo")) {
                                    homeFragIndex = 2;
                                } else if (newUrl.contains("/shop_cart.php")) {
                                    homeFragIndex = 3;
                                } else if (newUrl.contains("/center.php")) {
                                    homeFragIndex = 4;
                                } else if (newUrl.contains("/lucky_game")) {
                                    homeFragIndex = 5;
                                } else {
                                    homeFragIndex = 2;
                                }
                            }
                        }
                    }
                }
            } else {
                homeFragIndex = 2;
            }
            AppUtils.submitUnloginAction("block_clicks", navButton.getId());
        } else {
            switch (tabIndex) {
                case 0:
                    iv_tab[tabIndex].setImageResource(R.drawable.home_true);
                    break;
                case 1:
                    iv_tab[tabIndex].setImageResource(R.drawable.category_true);
                    break;
                case 2:
                    iv_tab[tabIndex].setImageResource(R.drawable.ic_home_deals_true);
                    break;
                case 3:
                    iv_tab[tabIndex].setImageResource(R.drawable.car_true);
                    break;
                case 4:
                    iv_tab[tabIndex].setImageResource(R.drawable.user_true);
                    break;
            }
            // In the fallback bar the slot position is the page kind, so slot 2 opens the flagship
            // page that has no URL.
            homeFragIndex = tabIndex;

            tv_tab[tabIndex].setTextColor(ContextCompat.getColor(this, R.color.text_main));
        }
        Uri newUri = null;
        if (!TextUtils.isEmpty(newUrl)) {
            newUri = Uri.parse(newUrl);
        }

        switch (homeFragIndex) {
            case 0:
                // While isTop is set, the home slot swaps its icon and label for the top image.
                if (isTop) {
                    iv_top[tabIndex].setVisibility(View.VISIBLE);
                    iv_tab[tabIndex].setVisibility(View.GONE);
                    tv_tab[tabIndex].setVisibility(View.GONE);
                } else {
                    iv_top[tabIndex].setVisibility(View.GONE);
                    iv_tab[tabIndex].setVisibility(View.VISIBLE);
                    tv_tab[tabIndex].setVisibility(View.VISIBLE);
                }
                HomeFragment thisHomeFragment = homeFragment;
                // Created once, with isHome set when this is the default slot and the sub-tab from
                // initialSubTab; later selections only show it.
                if (thisHomeFragment == null) {
                    boolean localIsHome = tabIndex == defaultTabIndex;
                    int localTab = initialSubTab;
                    thisHomeFragment = new HomeFragment();
                    Bundle homeBundle = new Bundle();
                    homeBundle.putBoolean("isHome", localIsHome);
                    homeBundle.putInt("tab", localTab);
                    thisHomeFragment.setArguments(homeBundle);
                    homeFragment = thisHomeFragment;
                    transaction.add(R.id.fl_fragContainer_mainAcy, thisHomeFragment);
                } else {
                    transaction.show(thisHomeFragment);
                }
                // Re-shows this slot's event pages, which the hide-all above also hid.
                attachEventFragments(transaction, tabIndex);
                break;
            case 1:
                CategoryFrag thisCategoryFragment = categoryFragment;
                if (thisCategoryFragment == null) {
                    thisCategoryFragment = new CategoryFrag();
                    categoryFragment = thisCategoryFragment;
                    transaction.add(R.id.fl_fragContainer_mainAcy, thisCategoryFragment);
                } else {
                    transaction.show(thisCategoryFragment);
                }
                break;
            case 2:
                FlagShipFrag thisFlagShipFragment = flagShipFragment;
                String sign = null;
                // isHome tells the page whether it sits in the default slot.
                boolean isHome = tabIndex == defaultTabIndex;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHome", isHome);
                // The cache key is the URL's sign parameter when present and the whole URL
                // otherwise, so .../promo?sign=abc is stored under abc. With no URL, newUri stays
                // null, and the single flagShipFragment field is used instead of the map.
                if (newUri != null) {
                    sign = newUri.getQueryParameter("sign");
                    if (!TextUtils.isEmpty(sign)) {
                        bundle.putString("flag", sign);
                        thisFlagShipFragment = flagShipFragmentsByUrl.get(sign);
                    } else {
                        bundle.putString("url", newUrl);
                        thisFlagShipFragment = flagShipFragmentsByUrl.get(newUrl);
                    }
                }
                if (thisFlagShipFragment == null) {
                    thisFlagShipFragment = new FlagShipFrag();
                    thisFlagShipFragment.setArguments(bundle);
                    transaction.add(R.id.fl_fragContainer_mainAcy, thisFlagShipFragment);
                    if (!TextUtils.isEmpty(newUrl)) {
                        if (!TextUtils.isEmpty(sign)) {
                            flagShipFragmentsByUrl.put(sign, thisFlagShipFragment);
                        } else {
                            flagShipFragmentsByUrl.put(newUrl, thisFlagShipFragment);
                        }
                    } else {
                        flagShipFragment = thisFlagShipFragment;
                    }
                } else {
                    transaction.show(thisFlagShipFragment);
                }
                attachEventFragments(transaction, tabIndex);
                break;
            case 3:
                CartFrag thisCartFragment = cartFragment;
                if (thisCartFragment == null) {
                    thisCartFragment = new CartFrag();
                    cartFragment = thisCartFragment;
                    transaction.add(R.id.fl_fragContainer_mainAcy, thisCartFragment);
                } else {
                    transaction.show(thisCartFragment);
                }
                // Cart pages also re-show their event stack; category, user and task list do not.
                attachEventFragments(transaction, tabIndex);
                break;
            case 4:
                UserFragment thisUserFragment = userFragment;
                if (thisUserFragment == null) {
                    thisUserFragment = new UserFragment();
                    userFragment = thisUserFragment;
                    transaction.add(R.id.fl_fragContainer_mainAcy, thisUserFragment);
                } else {
                    transaction.show(thisUserFragment);
                }
                break;
            case 5:
                TaskListFragment thisTaskListFragment = taskListFragment;
                // Created once with the URL's id parameter at that moment; later selections reuse
                // it, and the nav rebuild does not remove it.
                if (thisTaskListFragment == null) {
                    String taskId = null;
                    if (newUri != null) {
                        taskId = newUri.getQueryParameter("id");
                    }
                    thisTaskListFragment = new TaskListFragment();
                    Bundle taskBundle = new Bundle();
                    taskBundle.putString("id", taskId);
                    taskBundle.putString("userId", null);
                    thisTaskListFragment.setArguments(taskBundle);
                    taskListFragment = thisTaskListFragment;
                    transaction.add(R.id.fl_fragContainer_mainAcy, thisTaskListFragment);
                } else {
                    transaction.show(thisTaskListFragment);
                }
                break;
        }

        // Only the selected slot is bold, because the earlier loops reset every slot to medium.
        tv_tab[tabIndex].setTypeface(Typeface.DEFAULT_BOLD);

        // Allowing state loss keeps tab switches that arrive through events after
        // onSaveInstanceState from throwing.
        transaction.commitAllowingStateLoss();

        // Set last, after the transaction, so currentTab names the page now shown.
        currentTab = tabIndex;
    }

    /**
     * Shows each stacked event page of tabIndex in the caller's transaction, and when there are
     * any, puts the home slot back to its normal icon and label, as enterEventPage does.
     */
    public final void attachEventFragments(FragmentTransaction transaction, int tabIndex) {
        if (eventFragments != null) {
            List<EventFrag> eventFrags = eventFragments.get(tabIndex);
            if (AppUtils.isNotEmpty(eventFrags)) {
                if (homeTabIndex >= 0) {
                    iv_top[homeTabIndex].setVisibility(View.GONE);
                    iv_tab[homeTabIndex].setVisibility(View.VISIBLE);
                    tv_tab[homeTabIndex].setVisibility(View.VISIBLE);
                }
                for (int j = 0; j < eventFrags.size(); j++) {
                    transaction.show(eventFrags.get(j));
                }
            }
        }
    }

    /**
     * Makes the popup ad visible and writes the block to popup_block.ca; for popup_type 1 it also
     * clears isShowFirstPopup in the config preferences. Clearing pendingPopupBlock keeps
     * showGuideOrPopup from showing it again.
     */
    public final void showPopupBlock(BlocksEntity popupBlock) {
        AppUtils.writeObjectToFile(MainActivity.this, "popup_block.ca", popupBlock);
        if (popupBlock.getPopup_type() == 1) {
            SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isShowFirstPopup", false);
            editor.apply();
        }
        ll_popupAd.setVisibility(View.VISIBLE);
        pendingPopupBlock = null;
    }

    /**
     * Re-shows an existing hidden dialog and leaves one already on screen alone. The version text
     * is set only when the dialog is built, while the listener reads updateStatus, googlePlay and
     * the apk fields at tap time.
     */
    public final void showUpdateDialog() {
        if (updateTipDialog != null && !updateTipDialog.isShowing()) {
            updateTipDialog.show();
        } else {
            if (updateTipDialog != null && updateTipDialog.isShowing()) {
                return;
            }

            updateTipDialog = new AppVersionUpdateTipDig(this);
            updateTipDialog.listener = new AppVersionUpdateTipDig.UpdateListener() {
                @Override
                public void onUpdateNow() {
                    // With googlePlay 1 the store page is tried first; if it opens, a forced
                    // update (status 3) finishes the activity and nothing else runs, and if it
                    // does not open, the in-app path below follows.
                    if (googlePlay == 1) {
                        boolean result = DeepLinkUtils.openMarketRating(LannenixApplication.localizedContext, "com.lannenix.lannenix");
                        if (result) {
                            if (updateStatus == 3) {
                                finish();
                            }
                            return;
                        }
                    }

                    // When isInitialized is set, only the updating message is shown and no
                    // download starts.
                    if (LannenixApplication.isInitialized) {
                        ToastUtils.INSTANCE.showMessage(MainActivity.this, "App is Updating,please see the notification!");
                        if (updateStatus == 3) {
                            finish();
                        }
                    } else if (AppUtils.isWifiConnected()) {
                        downloadApk();
                    } else {
                        // Off Wi-Fi the user confirms through a non-cancelable dialog, whose
                        // buttons go to UpdateRetryListener and ExitDialogListener.
                        if (updateAlertDialog != null && !updateAlertDialog.isShowing()) {
                            updateAlertDialog.show();
                        } else if (updateAlertDialog == null || !updateAlertDialog.isShowing()){
                            updateAlertDialog = new AlertDialog.Builder(MainActivity.this)
                                    .setTitle(AppUtils.getStringById(R.string.app_update_tip_title))
                                    .setMessage(AppUtils.getStringById(R.string.app_update_network_tips))
                                    .setPositiveButton(AppUtils.getStringById(R.string.continue_to_update), new UpdateRetryListener(MainActivity.this))
                                    .setNegativeButton(AppUtils.getStringById(R.string.app_no_update), new ExitDialogListener(MainActivity.this))
                                    .create();
                            updateAlertDialog.setCancelable(false);
                            updateAlertDialog.show();
                        }
                    }
                }

                @Override
                public void onRemindLater() {
                    // Stores the current time; applyUpdateInfo waits two days from it before
                    // prompting an optional update again.
                    AppUtils.putPreference("AppUpdateInfo", "RemindTimeBefore", System.currentTimeMillis());
                }
            };
            updateTipDialog.showVersionInfo(updateStatus,versionName, apkSizeText, updateContent);
            updateTipDialog.show();
        }
    }

    /**
     * Installs a previously downloaded lannenix.apk when its stored version code equals
     * versionCode and its length equals apkSize. Otherwise it replaces the file with an empty one
     * and starts downloading apkUrl into ApkDownloadCallback, with the version and the expected
     * size in a bundle. A forced update finishes the activity once the download has been started,
     * and any exception is only logged.
     */
    public final void downloadApk() {
        try {
            File localApkFile = new File(LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lannenix.apk");
            // The stored version code is read as text and parsed, with -1 as the default.
            int localApkVersionCode = Integer.valueOf(AppUtils.getPreference("AppUpdateInfo", "LocalApkVersionCode", -1));
            if (localApkFile.exists() && localApkFile.isFile() && localApkVersionCode == versionCode) {
                if (localApkFile.length() == apkSize) {
                    AppUtils.installApk(localApkFile.getAbsolutePath());
                    return;
                }
            }
            // A stale or partial file is replaced with an empty one before the new download.
            if (localApkFile.exists() && localApkFile.isFile()) {
                localApkFile.delete();
                localApkFile.createNewFile();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("NewApkVersionCode", versionCode);
            bundle.putLong("DownLoadFileTotalSize", apkSize);
            DeepLinkUtils.sendGet(apkUrl, "DownLoadApkCallBack", new ApkDownloadCallback(bundle));

            if (updateStatus == 3) {
                finish();
            }
        } catch (Exception e) {
            AppUtils.logJsonError("MainActivity", "startUpdateApk", Log.getStackTraceString(e));
        }
    }

    /**
     * Records isTop for later selections, and only while the home slot is current swaps its icon
     * and label for the top image or back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTopVisibilityEvent(SetTopVisibilityEvent setTopEvent) {
        this.isTop = setTopEvent.isTop();
        if (homeTabIndex >= 0 && currentTab == homeTabIndex) {
            if (isTop) {
                iv_top[homeTabIndex].setVisibility(View.VISIBLE);
                iv_tab[homeTabIndex].setVisibility(View.GONE);
                tv_tab[homeTabIndex].setVisibility(View.GONE);
            } else {
                iv_top[homeTabIndex].setVisibility(View.GONE);
                iv_tab[homeTabIndex].setVisibility(View.VISIBLE);
                tv_tab[homeTabIndex].setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpdateNavEvent(UpdateNavEvent event){
        // Refetches the config; the tabs are rebuilt only when the buttons changed.
        loadBottomNav();
    }

    /**
     * Slot containers map to positions 0 to 4, a top image posts SetTopEvent only while isTop is
     * set, and the close button hides the popup without touching any stored block.
     */
    @OnClick({R.id.cl_tab1, R.id.cl_tab2, R.id.cl_tab3, R.id.cl_tab4, R.id.cl_tab5, R.id.iv_top1, R.id.iv_top2, R.id.iv_top3, R.id.iv_top4, R.id.iv_top5, R.id.iv_closePopupAd_mainAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top1:
            case R.id.iv_top2:
            case R.id.iv_top3:
            case R.id.iv_top4:
            case R.id.iv_top5:
                if (isTop) {
                    EventBus.getDefault().post(new SetTopEvent());
                }
                break;
            case R.id.cl_tab1:
                selectTab(0);
                break;
            case R.id.cl_tab2:
                selectTab(1);
                break;
            case R.id.cl_tab3:
                selectTab(2);
                break;
            case R.id.cl_tab4:
                selectTab(3);
                break;
            case R.id.cl_tab5:
                selectTab(4);
                break;
            case R.id.iv_closePopupAd_mainAcy:
                ll_popupAd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches and decodes the image at the image prefix + "/" + img through the Fresco pipeline
     * before anything is shown; PopupImageSubscriber then runs on the UI thread and shows or
     * defers the popup. Blank images and a disabled popup are skipped.
     */
    public void loadPopupImage(final BlocksEntity popupBlock) {
        if (popupAdEnabled && AppUtils.isNotBlank(popupBlock.getImg())) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ApiConfig.getImgPrefix()).append("/").append(popupBlock.getImg());
            ImageRequest imageRequest = ImageRequest.fromUri(stringBuilder.toString());
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, getApplicationContext());
            dataSource.subscribe(new PopupImageSubscriber(this, popupBlock), UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * Runs only on the home slot. A due guide is shown first, once, with its flag cleared, and
     * dismissing it calls this method again so that a block in pendingPopupBlock appears
     * afterwards; with no guide due, a pending block is shown unless a guide window is still open.
     */
    public void showGuideOrPopup() {
        if (currentTab != homeTabIndex) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isShowHomeTopTabGuide", false)) {
            topTabGuideWindow = new HomeTopTabGuideWindow(this);
            topTabGuideWindow.setOnDismissListener(this::showGuideOrPopup);
            topTabGuideWindow.showAsDropDown(space_window);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isShowHomeTopTabGuide", false);
            editor.apply();
        } else if (pendingPopupBlock != null) {
            if (topTabGuideWindow == null || !topTabGuideWindow.isShowing()) {
                showPopupBlock(pendingPopupBlock);
            }
        }
    }

    /**
     * Unregisters from EventBus to match onCreate, removes this activity from the application's
     * listener list and deletes the tmp folder under the external cache directory.
     */
    @Override
    public void onDestroy() {
        Log.i("test", "onDestroy");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LannenixApplication.listeners.remove(this);

        File tmpDir = new File(getExternalCacheDir(), "tmp");
        AppUtils.deleteRecursively(tmpDir);
    }

    /**
     * Copies an AppUpdate into the update fields that showUpdateDialog and downloadApk read later,
     * then acts on the status. Status 0 deletes any downloaded apk; 2 prompts only when
     * isInitialized is unset and two days have passed since Remind Later; 3 calls showUpdateDialog
     * unconditionally; any other status only stores the fields.
     */
    public static void applyUpdateInfo(MainActivity mainActivity, AppUpdate appUpdate) {
        mainActivity.updateStatus = appUpdate.getStatus();
        mainActivity.versionName = appUpdate.getVersion_name();
        mainActivity.updateContent = appUpdate.getContent();
        mainActivity.versionCode = appUpdate.getVersion_code();
        mainActivity.apkUrl = appUpdate.getApk_url();
        mainActivity.apkSize = appUpdate.getApk_size();
        mainActivity.apkSizeText = appUpdate.getApk_size_text();
        mainActivity.googlePlay = appUpdate.getGoogle_play();

        switch (mainActivity.updateStatus) {
            case 0:
                // When there is no update, delete the downloaded apk file
                File localApkFile = new File(LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lannenix.apk");
                if (localApkFile.exists() && localApkFile.isFile()) {
                    localApkFile.delete();
                }
                break;

            case 2:

                if (LannenixApplication.isInitialized) {
                    return;
                }

                // Prompts the current apk version again after clicking Remind Later
                boolean needUpdate = false;
                // Stored as text and parsed; with the default 0 the difference equals the current
                // time, far over two days, so the prompt shows when Remind Later was never
                // pressed.
                String remindTimeText = AppUtils.getPreference("AppUpdateInfo", "RemindTimeBefore", 0L);
                long remindTime = Long.parseLong(remindTimeText);
                // The difference between the current time and the prompt time, in milliseconds
                long timeDifference = System.currentTimeMillis() - remindTime;
                // Prompt again once at least two days have passed
                if ((timeDifference / 1000L / 3600L / 24L) >= 2L) {
                    // The division is in whole days, so 47 hours gives 1 and does not prompt,
                    // while 48 hours gives 2 and does.
                    needUpdate = true;
                }
                if (needUpdate) {
                    mainActivity.showUpdateDialog();
                }
                break;

            case 3: // The upgrade is compulsory
                mainActivity.showUpdateDialog();
                break;
        }
    }
}
