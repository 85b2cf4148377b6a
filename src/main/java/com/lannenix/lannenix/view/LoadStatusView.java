/*
 * A frame layout overlay that switches between loading, load-failed and no-data child layouts, and
 * hides or restores a set of caller-registered data views. Colours, images and tip strings are
 * read from styled attributes in the constructor, and initViews inflates only the child layouts it
 * is asked for, applying those values once. setLoadStatus drives the visible state: 0 shows
 * loading, 1 shows failure, 2 shows no data, and 3 restores the data views and hides the overlay.
 * dataViewVisible records whether the data views are currently shown. Child layouts that were
 * never inflated stay null and are skipped, so initViews must run before any status is set.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.ui.ResourceIdArrays;
import app.imageload.glide.GlideRequestBuilder;
import app.imageload.glide.GlideRequestManager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannenix.lannenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载状态视图.
 * 包含：<br>
 * LoadingView<br>
 * LoadFailView<br>
 * NoDataView<br>
 */
public class LoadStatusView extends FrameLayout {
    public int defaultBgColor = 0xffffffff;
    public int loadingBgColor = 0xffffffff;
    public int loadingImageRes = R.drawable.lannenix_loading;
    public int loadingTipRes = R.string.loading_tip;

    public int loadFailBgColor = 0xffffffff;
    public int loadFailImageRes = R.mipmap.ico_reload;
    public int loadFailTipRes = R.string.internet_error_tip;

    public int noDataBgColor = 0xffffffff;
    public int noDataImageRes = R.mipmap.lottery_empty;
    public int emptyTipRes = R.string.no_data;
    public boolean dataViewVisible = true;
    /**
     * Holds the last value passed to setLoadStatus. It stays -1 until the first call.
     */
    public int loadStatus = -1;
    /**
     * The first loading status always hides the data views, whatever showDataWhenLoading says. The
     * flag then drops to false.
     */
    public boolean firstLoading = true;
    /**
     * Only consulted for loading statuses after the first.
     */
    public boolean showDataWhenLoading;

    public Context context;
    public View loadingView;
    public ImageView loadingImage;
    public TextView loadingTipText;
    public View loadFailView;
    public View noDataView;
    public View placeholderView;
    public LoadFailClickListener loadFailClickListener;
    public List<View> dataViews;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // In the layout editor, attributes are not read and the defaults are kept.
        if (!isInEditMode()) {
            TypedArray typedArray = this.context.obtainStyledAttributes(attrs, ResourceIdArrays.toolbarAttrs);
            int attrsCount = typedArray.getIndexCount();
            int attr;
            for (int i = 0; i < attrsCount; i++) {
                attr = typedArray.getIndex(i);
                // Index mapping: 0 is the fail image, 1 the fail background, 2 the fail tip, 3 the
                // loading background, 4 the loading image, 5 the loading tip, 6 the no-data image,
                // 7 the no-data background, and 8 the empty tip.
                switch (attr) {
                    case 1:
                        loadFailBgColor = typedArray.getColor(attr, loadFailBgColor);
                        break;

                    case 0:
                        loadFailImageRes = typedArray.getResourceId(attr, loadFailImageRes);
                        break;

                    case 2:
                        loadFailTipRes = typedArray.getResourceId(attr, loadFailTipRes);
                        break;

                    case 3:
                        loadingBgColor = typedArray.getColor(attr, loadingBgColor);
                        break;

                    case 4:
                        loadingImageRes = typedArray.getResourceId(attr, loadingImageRes);
                        break;

                    case 5:
                        loadingTipRes = typedArray.getResourceId(attr, loadingTipRes);
                        break;

                    case 6:
                        noDataImageRes = typedArray.getResourceId(attr, noDataImageRes);
                        break;

                    case 7:
                        noDataBgColor = typedArray.getColor(attr, noDataBgColor);
                        break;

                    case 8:
                        emptyTipRes = typedArray.getResourceId(attr, emptyTipRes);
                        break;
                }
            }
            typedArray.recycle();
        }

        //避免被穿透点击
        setClickable(true);
    }

    //隐藏dataViews
    public final void hideDataViews() {
        // The flag changes only when there are data views to hide. Null entries are skipped.
        if (AppUtils.isNotEmpty(dataViews)) {
            for (int i = 0; i < dataViews.size(); i++) {
                View view = dataViews.get(i);
                if (view != null) view.setVisibility(View.GONE);
            }
            dataViewVisible = false;
        }
    }

    /**
     * Each requested child layout is inflated, styled from the current fields, hidden, and added.
     * An exception in one block is logged and does not stop the others. Values changed after this
     * call do not update the inflated layouts, except through setLoadingTip and setNoDataTip.
     */
    public void initViews(boolean initLoadingLayout,
                          boolean initLoadFailLayout,
                          boolean initNoDataLayout) {
        if (initLoadingLayout)
            try {
                // Inflating with no parent drops the layout params from the root XML, so addView
                // applies the FrameLayout defaults.
                loadingView = LayoutInflater.from(context).inflate(R.layout.cl_loading_loadstatusview, null);
                loadingView.setBackgroundColor(loadingBgColor);
                loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);
                loadingTipText = (TextView) loadingView.findViewById(R.id.tv_tip_loadingClLoadStatusView);
                loadingTipText.setText(loadingTipRes);
                // Each child starts hidden, and only setLoadStatus makes it visible.
                loadingView.setVisibility(View.GONE);
                addView(loadingView);
            } catch (Exception e) {
                AppUtils.logJsonError("LoadStatusView", "InitLoadingView"
                        , Log.getStackTraceString(e));
            }
        if (initLoadFailLayout)
            try {
                loadFailView = LayoutInflater.from(context).inflate(R.layout.cl_loadfail_loadstatusview, null);
                loadFailView.setBackgroundColor(loadFailBgColor);
                ((ImageView) loadFailView.findViewById(R.id.iv_loadFailClLoadStatusView)).setImageResource(loadFailImageRes);
                ((TextView) loadFailView.findViewById(R.id.tv_tip_loadFailClLoadStatusView)).setText(loadFailTipRes);
                loadFailView.setVisibility(View.GONE);
                addView(loadFailView);
            } catch (Exception e) {
                AppUtils.logJsonError("LoadStatusView", "InitLoadFailView"
                        , Log.getStackTraceString(e));
            }
        if (initNoDataLayout)
            try {
                noDataView = LayoutInflater.from(context).inflate(R.layout.cl_nodata_loadstatusview, null);
                noDataView.setBackgroundColor(noDataBgColor);
                ((ImageView) noDataView.findViewById(R.id.iv_noDataClLoadStatusView)).setImageResource(noDataImageRes);
                ((TextView) noDataView.findViewById(R.id.tv_tip_noDataClLoadStatusView)).setText(emptyTipRes);
                noDataView.setVisibility(View.GONE);
                addView(noDataView);
            } catch (Exception e) {
                AppUtils.logJsonError("LoadStatusView", "InitNoDataView"
                        , Log.getStackTraceString(e));
            }
    }

    /**
     * 清除loading加载背景
     */
    public void clearLoadingBackground() {
        // This acts only when the loading layout was inflated, since loadingImage is found inside
        // it. Otherwise it just logs.
        if (loadingImage != null)
            loadingView.setBackground(null);
        else
            AppUtils.logJsonError("LoadStatusView", "setDigStyleLoading"
                    , "progressBar_loading=null");
    }

    /**
     * 设置各个子View可见性
     */
    public final void setViewVisibilities(int loadingVisibility,
                                          int loadFailVisibility,
                                          int noDataVisibility,
                                          int placeholderVisibility) {

        // Visibility is set only when it differs from the current value. Children that were not
        // inflated are ignored.
        if (loadingView != null && loadingView.getVisibility() != loadingVisibility) {
            loadingView.setVisibility(loadingVisibility);
        }

        if (loadFailView != null && loadFailView.getVisibility() != loadFailVisibility) {
            loadFailView.setVisibility(loadFailVisibility);
        }

        if (noDataView != null && noDataView.getVisibility() != noDataVisibility) {
            noDataView.setVisibility(noDataVisibility);
        }

        if (placeholderView != null && placeholderView.getVisibility() != placeholderVisibility) {
            placeholderView.setVisibility(placeholderVisibility);
        }
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    /**
     * 设置非变更的dataViews，比如：RecyclerView，ListView等
     */
    public void setDataView(View... dataViews) {
        // The registered views are replaced, but their visibility and dataViewVisible are left
        // unchanged.
        if (this.dataViews == null)
            this.dataViews = new ArrayList<>();
        else
            this.dataViews.clear();

        for (int i = 0; i < dataViews.length; i++) {
            this.dataViews.add(dataViews[i]);
        }
    }

    public void setDataViewVisible(boolean visible) {
        this.dataViewVisible = visible;
    }

    public void setEmptyViewId(int id) {
        // This only updates the field. It affects the no-data text only if called before
        // initViews; after that, use setNoDataTip.
        this.emptyTipRes = id;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    /**
     * 设置加载状态
     */
    public void setLoadStatus(int loadStatus) {
        // The status value is stored first, whatever it is. Values outside 0 to 3 change nothing
        // else.
        this.loadStatus = loadStatus;
        switch (loadStatus) {
            //加载中
            case 0:
                // Later loading statuses hide the data views only when showDataWhenLoading is off
                // and the views are currently shown.
                if (firstLoading) {
                    hideDataViews();
                    firstLoading = false;
                } else if (!showDataWhenLoading && dataViewVisible)
                    hideDataViews();
                // The overlay itself may have been hidden by status 3, so it is shown again first.
                if (getVisibility() == View.GONE) setVisibility(View.VISIBLE);
                setViewVisibilities(View.VISIBLE, View.GONE, View.GONE, View.GONE);

                // The loading image is loaded as a GIF while skipping the memory cache.
                // loadingImage comes from the loading layout, so initViews must have inflated it.
                GlideRequestManager requestManager = AppUtils.glideWith(context);
                Integer loadingGif = loadingImageRes;
                ((GlideRequestBuilder) requestManager.asGif().load(loadingGif)).skipMemoryCache(true).into(loadingImage);
                break;

            //加载失败
            case 1:
                //是否显示datasViews
                if (dataViewVisible) hideDataViews();
                // Shows the overlay again if status 3 had hidden it, then leaves only the failure
                // layout visible.
                if (getVisibility() == View.GONE) setVisibility(View.VISIBLE);
                setViewVisibilities(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                break;

            //无数据
            case 2:
                //是否显示datasViews
                if (dataViewVisible) hideDataViews();
                // Same pattern as the failure case, but with only the no-data layout visible.
                if (getVisibility() == View.GONE) setVisibility(View.VISIBLE);
                setViewVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                break;

            //隐藏整个视图
            case 3:
                // Data views are restored only if they had been hidden. The overlay then hides
                // itself so they can be seen.
                if (!dataViewVisible && AppUtils.isNotEmpty(dataViews)) {
                    for (int i = 0; i < dataViews.size(); i++) {
                        View view = dataViews.get(i);
                        if (view != null) view.setVisibility(View.VISIBLE);
                    }
                    dataViewVisible = true;
                }
                if (getVisibility() == View.VISIBLE) setVisibility(View.GONE);
                break;
        }
    }

    public void setLoadingTip(String tip) {
        if (loadingView != null) {
            // The tip view is looked up lazily in case it was not cached. A blank tip hides the
            // text view instead of showing empty text.
            if (loadingTipText == null)
                loadingTipText = (TextView) loadingView.findViewById(R.id.tv_tip_loadingClLoadStatusView);

            if (AppUtils.isNotBlank(tip)) {
                loadingTipText.setVisibility(View.VISIBLE);
                loadingTipText.setText(tip);
            } else {
                loadingTipText.setVisibility(View.GONE);
            }
        }
    }

    public void setNoDataTip(int id) {
        // This has no effect when the no-data layout was never inflated.
        if (noDataView != null) {
            ((TextView) noDataView.findViewById(R.id.tv_tip_noDataClLoadStatusView)).setText(id);
        }
    }

    public void setOnLoadFailClickListener(LoadFailClickListener loadFailClickListener) {
        this.loadFailClickListener = loadFailClickListener;

        // The click handler is attached only if the failure layout already exists, so this must be
        // called after initViews.
        if (loadFailView != null) {
            loadFailView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so it calls whichever listener was
                    // stored most recently.
                    LoadStatusView.this.loadFailClickListener.onLoadFailClick();
                }
            });
        }
    }

    /**
     * 设置Loading加载时是否显示dataViews
     */
    public void setShowDataViewWhenLoading(boolean showDataViewWhenLoading) {
        this.showDataWhenLoading = showDataViewWhenLoading;
    }

    public interface LoadFailClickListener {
        void onLoadFailClick();
    }
}
