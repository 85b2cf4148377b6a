/*
 * Runs the home screen: once the fragment is visible to the user and its view exists, it requests
 * the home payload and turns it into one child page per nav entry in a ViewPager with a tab strip.
 * On success it also updates the parent's search hint and tab title, the home popup, both splash
 * caches and the floating live and ad badges. The LoadStatusView holds the state: 0 while loading,
 * 1 on failure, 3 once pages are built. The handler's guard reset, resetTabs and the hidden-change
 * reset all rely on lists and the adapter set up by a successful load. syncSplashBlock and
 * downloadGif are static helpers that take the fragment as a parameter.
 */
package com.lannenix.lannenix.fragment.home;

import androidx.fragment.app.FragmentTransaction;

import app.productdetail.pager.FragmentTabAdapter;
import app.net.download.JsonResponseCallback;
import app.net.download.SplashGifDownloader;
import app.home.listener.HomeFragRetryListener;
import app.home.listener.HomeTabSelectedListener;
import app.home.listener.SplashAdTask;
import app.home.listener.SplashGifTask;
import app.ui.listener.LoadingFragment;
import app.display.AppUtils;
import app.live.overlay.LiveOverlay;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.config.ApiConfig;
import org.greenrobot.eventbus.EventBus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeFragData;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.SplashADBean;
import com.lannenix.lannenix.bean.response.SplashBlock;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFrag extends LoadingFragment {

    /**
     * Last payload whose result was "success"; navItems, totalPage, modules and flashSaleTitles
     * are copied out of it in the same step.
     */
    public HomeFragData homeData;
    public List<HomeFragData.NavBean> navItems;
    public int totalPage;
    public List<HomeModuleData> modules;
    public List<FlashSaleListTitle> flashSaleTitles;
    /**
     * Parallel to titles: index i is both the page and the tab label of nav entry i.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentTabAdapter pagerAdapter;
    //是否最上层
    public boolean topVisible;
    /**
     * userVisible and viewCreated are the two gates for loading: the request starts from whichever
     * of setUserVisibleHint or onCreateView finds the other already true.
     */
    public boolean userVisible;
    public boolean viewCreated;
    @BindView(R.id.tl_tabTitle_homeFragMainAcy)
    public TabLayout tl_tabTitle;
    @BindView(R.id.vp_showFragment_homeFragMainAcy)
    public MyViewPager vp_showFragment;
    @BindView(R.id.lsv_homeFragMainAcy)
    public LoadStatusView lsv;
    @BindView(R.id.vs_snowFall_homeFragMainAcy)
    public ViewStub vs_snowFall;
    @BindView(R.id.fv_live)
    public FloatingView fv_live;
    @BindView(R.id.sdv_live_image)
    public SimpleDraweeView sdv_live_image;
    @BindView(R.id.fv_ad)
    public FloatingView fv_ad;
    @BindView(R.id.sdv_ad)
    public SimpleDraweeView sdv_ad;
    @BindView(R.id.fv_live1)
    public FloatingView fv_live1;
    @BindView(R.id.sdv_live_image1)
    public SimpleDraweeView sdv_live_image1;
    /**
     * The popups last passed to updateFloatingViews; the badge click handlers read them, so a
     * click does nothing while they are null.
     */
    public HomeModuleData.DataBean livePopup;
    public HomeModuleData.DataBean adPopup;
    private HomeTabSelectedListener tabSelectedListener;
    /**
     * Pulse animation on fv_live1; it is cancelled before a new one starts and whenever that badge
     * is hidden, so two animators never scale the same view.
     */
    private AnimatorSet liveAnimatorSet;

    public static final int initialIndex = 0;




    @Override
    public void onAttach(Context context) {
        // The request tag is this fragment, set before super.onAttach runs.
        requestTag = HomeFrag.this;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept across view recreation, so a later onCreateView reuses the
        // same tree and only rebinds it.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.frag_home_main_acy,null);
        }
        ButterKnife.bind(this,rootView);
        lsv.initViews(true,true,false);
        lsv.setOnLoadFailClickListener(new HomeFragRetryListener(this));
        //关联到需要显示的View
        lsv.setDataView(vp_showFragment);
        //添加Tab选中监听（避免重复添加）
        if (tabSelectedListener == null) {
            tabSelectedListener = new HomeTabSelectedListener(this);
        }
        // Removing before adding keeps exactly one registration even though onCreateView can run
        // again on the cached rootView.
        tl_tabTitle.removeOnTabSelectedListener(tabSelectedListener);
        tl_tabTitle.addOnTabSelectedListener(tabSelectedListener);
        // Covers the case where setUserVisibleHint(true) came before the view existed and so could
        // not load then.
        if (userVisible) {
            loadHomeData();
        }
        // Set only after the load check, so setUserVisibleHint calls made before this point never
        // touch unbound views.
        viewCreated = true;
        return  rootView;
    }

    @OnClick(R.id.fv_live)
    public void onFvLiveClicked() {
        if (livePopup != null) {
            DeepLinkUtils.openUrl(activity, livePopup.getUrl());
        }
    }

    @OnClick(R.id.fv_ad)
    public void onFvAdClicked() {
        if (adPopup != null) {
            DeepLinkUtils.openUrl(activity, adPopup.getUrl());
        }
    }

    @OnClick(R.id.fv_live1)
    public void onFvLive1Clicked() {
        // fv_live1 is the type-2 variant of the live badge, so it opens the same livePopup url as
        // fv_live.
        if (livePopup != null) {
            DeepLinkUtils.openUrl(activity, livePopup.getUrl());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads the inherited hidden field; when the fragment is shown again after a successful
        // load, the pager jumps back to the first page, and any exception here is ignored.
        if (!this.hidden) {
            try {
                if (lsv.getLoadStatus() == 3) {
                    //只有数据加载完才有pagerAdapter
                    if (pagerAdapter != null) {
                        if (vp_showFragment.getCurrentItem() != 0) {
                            vp_showFragment.setCurrentItem(0);
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    @OnClick(R.id.iv_live_close)
    public void onIvLiveCloseClicked() {
        // Only fv_live has this close button; the pulsing fv_live1 stays until updateFloatingViews
        // hides it.
        fv_live.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(activity, null, "Home");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //这个是在 ViewPager中实现的方法，用来设置这个Fragment的可见性
        userVisible = isVisibleToUser;
        //第一次无法获取数据，因为还没有加载布局。
        if (isVisibleToUser) {
            if (viewCreated) {
                // loading is set to true at the start of loadHomeData, so a repeat visibility
                // change while it is true does not start a second request.
                if (!loading) {
                    loadHomeData();
                }
            }
        }

        // Posted on every becoming-visible, not only the first, so subscribers are told this
        // page's topVisible value again each time.
        if (isVisibleToUser && viewCreated) {
            EventBus.getDefault().post(new SetTopVisibilityEvent(topVisible));
        }
    }

    /**
     * Marks loading and shows status 0, then sends index4.php with the common params plus
     * show_new_user_popup, which is "1" only when the isShowFirstPopup flag in the "config"
     * preferences is true (default "0").
     */
    public final void loadHomeData() {
        loading = true;
        lsv.setLoadStatus(0);
        Map<String, String> paramsMap = AppUtils.getCommonParams();
        //设置是否显示新人弹窗
        boolean isFirst = activity.getSharedPreferences("config",Context.MODE_PRIVATE)
                .getBoolean("isShowFirstPopup",false);
        paramsMap.put("show_new_user_popup", isFirst ? "1":"0");
        DeepLinkUtils.sendGetWithParams("index4.php", paramsMap, this, new JsonResponseCallback(HomeFragData.class) {
            @Override
            public void handleSuccess(Object data) {
                HomeFragData fragData = (HomeFragData) data;
                // A null body has two outcomes: if the callback's location is non-blank, that page
                // is loaded in a WebView inside the status view; otherwise the status becomes
                // failed (1).
                if (fragData == null) {
                    if(AppUtils.isNotBlank(location)) {
                        //用WebView显示返回的页面
                        LoadStatusView statusView = lsv;
                        // The WebView is created once and stored as noDataView; a failure to
                        // create it is logged, and the later cast and loadUrl use whatever
                        // noDataView then holds.
                        if (statusView.noDataView == null) {
                            try {
                                statusView.addView(statusView.noDataView = new BaseWebView(statusView.context));
                            } catch (Exception e) {
                                AppUtils.logError("LoadStatusView", "InitNoDataView", Log.getStackTraceString(e));
                            }
                        }
                        if (statusView.dataViewVisible) {
                            statusView.hideDataViews();
                        }
                        if (statusView.getVisibility() == View.GONE) {
                            statusView.setVisibility(View.VISIBLE);
                        }
                        ((WebView) statusView.noDataView).loadUrl(location);
                        statusView.setViewVisibilities(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    }else {
                        lsv.setLoadStatus(1);
                    }
                } else {
                    // Any result other than "success" toasts the server message and shows the
                    // failed state.
                    if (AppUtils.isStringEqual(fragData.getResult(), "success")) {
                        //更新首页搜索框
                        //设置公用搜索信息
                        BlocksEntity block = fragData.getSearchBlock();
                        // The search block is stored only if both show name and url are non-blank;
                        // otherwise it is cleared and the parent header falls back to the
                        // R.string.search text.
                        if (block != null && AppUtils.isNotBlank(block.getShow_name()) && AppUtils.isNotBlank(block.getUrl())) {
                            AppTempData.setSearchBlock(block);
                            if (getParentFragment()instanceof HomeFragment)
                                ((HomeFragment) getParentFragment()).onHeaderChanged(0, block.getShow_name());
                        } else {
                            AppTempData.setSearchBlock(null);
                            if (getParentFragment()instanceof HomeFragment)
                                ((HomeFragment) getParentFragment()).onHeaderChanged(0, getString(R.string.search));
                        }

                        //更新购物车的图标
                        EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
                        //显示首页弹框
                        BlocksEntity popupBlock = fragData.getPopup().getBlocks();
                        // The cast to MainActivity and the popup steps share one try, so a failure
                        // there is logged and the rest of the success path still runs.
                        try {
                            ((MainActivity) activity).showGuideOrPopup();
                            if (popupBlock != null && AppUtils.isNotBlank(popupBlock.getImg())) {
                                //与缓存的弹框不同时才显示
                                BlocksEntity cachedBlock = AppUtils.readCachedObject(activity, "popup_block.ca", BlocksEntity.class);
                                // The popup image loads only when there is no cached block or when
                                // id or image differs; for example cached id 5 with a.png against
                                // new id 5 with b.png loads, while both id 5 with a.png does not.
                                if (cachedBlock == null || cachedBlock.getId() != popupBlock.getId()
                                        || !AppUtils.isStringEqual(cachedBlock.getImg(), popupBlock.getImg())) {
                                    ((MainActivity) activity).loadPopupImage(popupBlock);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils.logError("HomeFrag", "showAdPosition", Log.getStackTraceString(e));
                        }

                        //闪屏广告
                        SplashADBean splashBlock = fragData.getSplash();
                        // A splash with blocks is processed on a new background thread; without
                        // blocks the cached "SplashADBean.txt" and the "splashAD" image folder are
                        // deleted, and the gif splash below follows the same rule.
                        if (splashBlock != null && AppUtils.isNotEmpty(splashBlock.getBlocks())){
                            new Thread(new SplashAdTask(HomeFrag.this,splashBlock)).start();
                        }else {
                            clearSplashCache("SplashADBean.txt","splashAD");
                        }
                        SplashBlock splashGifBlock = fragData.getSplash_gif();
                        if (splashGifBlock != null && AppUtils.isNotBlank(splashGifBlock.getImg())){
                            new Thread(new SplashGifTask(HomeFrag.this,splashGifBlock)).start();
                        }else {
                            clearSplashCache("SplashGifBean.txt","splashGif");
                        }

                        //设置homeData并初始化业务
                        homeData = fragData;
                        navItems = homeData.getNav();
                        totalPage = homeData.getTotalPage();
                        modules = homeData.getModule();
                        flashSaleTitles = homeData.getFlash_deal_nav();
                        fragments = new ArrayList<>();
                        titles = new ArrayList<>();
                        //根据Fragment页数来决定是否显示Tab
                        if (fragData.getNav().size() == 1){
                            tl_tabTitle.setVisibility(View.GONE);
                        }else {
                            tl_tabTitle.setVisibility(View.VISIBLE);
                        }
                        // 设置弹窗
                        updateFloatingViews(homeData.getLive_popup(), homeData.getAd_popup());
                        //设置viewPager
                        HomeFragData dataToUse = fragData;
                        // The offscreen limit equals the page count so every page stays alive;
                        // with 5 entries the limit is 5.
                        vp_showFragment.setOffscreenPageLimit(dataToUse.getNav().size());
                        for (int i = 0; i < dataToUse.getNav().size(); i++) {
                            titles.add(dataToUse.getNav().get(i).getShow_name());
                            //设置Fragment
                            HomeInternalFrag homefrag = new HomeInternalFrag();
                            Bundle bundle = new Bundle();
                            // A page's own webview url wins; only page 0 falls back to the
                            // top-level url, so with entry 0 blank and top-level url X page 0 gets
                            // X, while a blank entry 2 gets no url.
                            if (AppUtils.isNotBlank(dataToUse.getNav().get(i).getWebview_url())) {
                                bundle.putString("ResponseWebViewUrl", dataToUse.getNav().get(i).getWebview_url());
                            } else if (i == 0 && AppUtils.isNotBlank(dataToUse.getWebview_url())) {
                                bundle.putString("ResponseWebViewUrl", dataToUse.getWebview_url());
                            }
                            bundle.putInt("Id", dataToUse.getNav().get(i).getId());
                            bundle.putString("type", dataToUse.getNav().get(i).getType());
                            bundle.putInt("FragIndex", i);
                            homefrag.setArguments(bundle);
                            fragments.add(homefrag);
                        }
                        //如果view已经安排了
                        if (isAdded()){
                            //得到pageAdapter并安排ViewPager
                            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
                            vp_showFragment.setAdapter(pagerAdapter);
                        }
                        // The parent's first tab takes the first nav name, or
                        // R.string.lannenix_mall when the list is empty.
                        if (getParentFragment() instanceof HomeFragment) {
                            if (dataToUse.getNav().size() > 0) {
                                ((HomeFragment) getParentFragment()).setTabTitle(0, dataToUse.getNav().get(0).getShow_name());
                            } else {
                                ((HomeFragment) getParentFragment()).setTabTitle(0, getString(R.string.lannenix_mall));
                            }
                        }
                        // Called after setAdapter so the tabs are filled from the adapter's
                        // titles.
                        tl_tabTitle.setupWithViewPager(vp_showFragment);


                        //初始化下雪面板
                        if ((dataToUse.getShowSnow() == 1) && (vs_snowFall.getVisibility() == View.GONE)){
                            vs_snowFall.setVisibility(View.VISIBLE);
                        }

                        // Status 3 is the state onHiddenChanged checks before resetting the page.
                        lsv.setLoadStatus(3);

                    } else {
                        ToastUtils.showToast(activity, fragData.getMsg());
                        lsv.setLoadStatus(1);
                    }
                }
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                // Network failures show the failed state, whose retry click goes to
                // HomeFragRetryListener.
                lsv.setLoadStatus(1);
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }
        });
    }

    /**
     * 用来同步新获取的SplashBlock和上次缓存的SplashBlock
     */
    public static void syncSplashBlock(HomeFrag frag, SplashBlock sinaBlock, List<SplashBlock> cacheBlocks) {
        // Finds the first cached block equal to the new one and copies its view count, and its
        // finished flag only if the image file exists and is non-empty; with no match the new
        // block is left unchanged.
        int i = 0;
        for (; i < cacheBlocks.size(); i++) {
            SplashBlock oSplash = cacheBlocks.get(i);
            if (sinaBlock.equals(oSplash)){
                //如果在缓存中找到相同的splash
                String saveDir = LannenixApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "splashAD"+ File.separator;
                //以图片地址拼出文件全路径
                String path = saveDir + oSplash.getImg().replaceAll("/","");
                File file = new File(path);
                //如果缓存中的splashBlock已经下载完毕且文件存在，则设置splash下载完毕
                if (oSplash.isFinishDownLoad() && file.exists() && file.isFile() && file.length() > 0){
                    sinaBlock.setFinishDownLoad(true);
                }
                //设置看过次数
                sinaBlock.setSeeCount(oSplash.getSeeCount());
                break;
            }
        }
    }

    /*下载gif并保存到指定的本地文件*/
    public static void downloadGif(HomeFrag frag, String img, String localFilePath){
        // In debuggable builds no gif is downloaded at all.
        if (LannenixApplication.debuggable){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("LocalFilePath", localFilePath);
        // The url is imgPrefix plus "/" plus the relative image path; the bundle carries the
        // target path to SplashGifDownloader.
        String imgUrl = ApiConfig.imgPrefix + "/" + img;

        DeepLinkUtils.sendGet(imgUrl, "DownLoadGifFileTag", new SplashGifDownloader(bundle));
    }

    /**
     * Deletes the app-private file txtPath and every direct entry of external
     * Pictures/cacheDirName; mkdir first makes sure the folder exists, any exception is ignored,
     * and nested folders are not walked.
     */
    public final void clearSplashCache(String txtPath,String cacheDirName){
        try {
            activity.deleteFile(txtPath);
            String saveDir = LannenixApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + cacheDirName;
            File imagesFile = new File(saveDir);
            imagesFile.mkdir();
            File[] files = imagesFile.listFiles();
            if (files != null && files.length > 0){
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    file.delete();
                }
            }
        }catch (Exception e){}
    }

    /**
     * The live badge shows only when livePopup is non-null and LiveOverlay is not showing: type 2
     * uses fv_live1 with a pulse, and any other type uses fv_live sized to fit 76 dp.
     */
    public void updateFloatingViews(HomeModuleData.DataBean livePopup, HomeModuleData.DataBean adPopup) {
        this.livePopup = livePopup;
        this.adPopup = adPopup;
        if (livePopup != null && !LiveOverlay.isShowing()) {
            if (livePopup.getType() == 2) {
                sdv_live_image1.setAspectRatio(livePopup.getRatio());
                DeepLinkUtils.loadImageWithRetry(sdv_live_image1, livePopup.getImg());
                fv_live.setVisibility(View.GONE);
                fv_live1.setVisibility(View.VISIBLE);
                if (liveAnimatorSet != null) {
                    liveAnimatorSet.cancel();
                }
                AnimatorSet animatorSet = liveAnimatorSet = new AnimatorSet();
                // Both axes scale 1.0 to 0.9 and back over 1000 ms, repeated without end, so the
                // badge pulses evenly.
                ObjectAnimator a = ObjectAnimator.ofFloat(fv_live1, "scaleX", 1.0f, 0.9f, 1.0f);
                a.setRepeatCount(ValueAnimator.INFINITE);
                ObjectAnimator b = ObjectAnimator.ofFloat(fv_live1, "scaleY", 1.0f, 0.9f, 1.0f);
                b.setRepeatCount(ValueAnimator.INFINITE);
                animatorSet.play(a).with(b);
                animatorSet.setDuration(1000);
                animatorSet.start();
            } else {
                float ratio = livePopup.getRatio();
                ViewGroup.LayoutParams layoutParams = sdv_live_image.getLayoutParams();
                // Wide images (ratio above 1) fix the height at 76 dp and let the width follow the
                // aspect ratio, so 2.0 gives about 152 by 76 dp; narrow ones fix the width at 76
                // dp instead.
                if (ratio > 1) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = (int) AppUtils.dpToPx(activity, 76);
                } else {
                    layoutParams.width = (int) AppUtils.dpToPx(activity, 76);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                sdv_live_image.setLayoutParams(layoutParams);

                sdv_live_image.setAspectRatio(ratio);
                DeepLinkUtils.loadImageWithRetry(sdv_live_image, livePopup.getImg());
                fv_live.setVisibility(View.VISIBLE);
                fv_live1.setVisibility(View.GONE);
                if (liveAnimatorSet != null) {
                    liveAnimatorSet.cancel();
                }
                // This cancels a view Animation, which is separate from the AnimatorSet cancelled
                // above.
                if (fv_live1.getAnimation() != null) {
                    fv_live1.getAnimation().cancel();
                }
            }
        } else {
            fv_live.setVisibility(View.GONE);
            fv_live1.setVisibility(View.GONE);
            if (liveAnimatorSet != null) {
                liveAnimatorSet.cancel();
            }
            if (fv_live1.getAnimation() != null) {
                fv_live1.getAnimation().cancel();
            }
        }
        if (adPopup != null) {
            sdv_ad.setAspectRatio(adPopup.getRatio());
            DeepLinkUtils.loadImageWithRetry(sdv_ad, adPopup.getImg());
            fv_ad.setVisibility(View.VISIBLE);
        } else {
            fv_ad.setVisibility(View.GONE);
        }
        //清除可能由手动移动带来的变化
        fv_live.setTranslationX(0);
        fv_live.setTranslationY(0);
        fv_ad.setTranslationX(0);
        fv_ad.setTranslationY(0);
        fv_live1.setTranslationX(0);
        fv_live1.setTranslationY(0);
    }

    /**
     * Rebuilds the pages from a new nav list without a request; it needs fragments, titles and
     * pagerAdapter from an earlier successful load, and clears modules and flashSaleTitles.
     */
    public void resetTabs(List<HomeFragData.NavBean> navItems) {
        this.navItems = navItems;
        modules = null;
        flashSaleTitles = null;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            t.remove(fragment);
        }
        t.commit();
        // The removal runs at once so the old child pages are gone before the adapter is told
        // about the new list.
        fm.executePendingTransactions();
        fragments.clear();
        titles.clear();
        if (navItems.size() == 1) {
            tl_tabTitle.setVisibility(View.GONE);
        } else {
            tl_tabTitle.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < navItems.size(); i++) {
            titles.add(navItems.get(i).getShow_name());
            //设置Fragment
            HomeInternalFrag homefrag = new HomeInternalFrag();
            Bundle bundle = new Bundle();
            // Unlike loadHomeData, page 0 gets no top-level webview url fallback here.
            if (AppUtils.isNotBlank(navItems.get(i).getWebview_url())) {
                bundle.putString("ResponseWebViewUrl", navItems.get(i).getWebview_url());
            }
            bundle.putInt("Id", navItems.get(i).getId());
            bundle.putString("type", navItems.get(i).getType());
            bundle.putInt("FragIndex", i);
            homefrag.setArguments(bundle);
            fragments.add(homefrag);
        }
        // The lists were changed in place, so the existing adapter is told to refresh rather than
        // being replaced.
        pagerAdapter.notifyDataSetChanged();
        vp_showFragment.setOffscreenPageLimit(navItems.size());
        vp_showFragment.setCurrentItem(0, true);

        if (getParentFragment() instanceof HomeFragment) {
            if (navItems.size() > 0) {
                ((HomeFragment) getParentFragment()).setTabTitle(0, navItems.get(0).getShow_name());
            } else {
                ((HomeFragment) getParentFragment()).setTabTitle(0, getString(R.string.lannenix_mall));
            }
        }
    }
}
