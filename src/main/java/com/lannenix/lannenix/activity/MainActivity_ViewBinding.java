/*
 * Connects MainActivity to the views of its layout through ButterKnife: the constructor looks up
 * each required view by id in the given root view, casts it and stores it in a field of the
 * activity, and attaches click handlers that call the activity's methods. Fifteen clickable views
 * are also kept in this object's own fields so that unbind can later detach their listeners. The
 * constructor must run before the activity touches any bound field. unbind must run once when the
 * views are no longer used; it clears the activity's fields and removes every listener set here.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the views that received click listeners, so their listeners can be removed again; views
 * that are only assigned to fields are not kept here.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as its flag: null means the
   * bindings are already gone.
   */
  public MainActivity target;

  /**
   * Each of these View fields holds a view that was given a listener in the constructor. They are
   * kept only so unbind can call setOnClickListener(null) on it and then drop it.
   */
  public View tvUserView;

  public View ivLanguageView;

  public View ivBackView;

  public View tvBackView;

  public View clTab1View;

  public View ivTop1View;

  public View clTab2View;

  public View ivTop2View;

  public View clTab3View;

  public View ivTop3View;

  public View clTab4View;

  public View ivTop4View;

  public View clTab5View;

  public View ivTop5View;

  public View closePopupAdView;

  /**
   * source must be a root view that contains every id used below. ButterKnife's findRequiredView
   * fails with an exception naming the quoted description when an id is missing, and castView
   * fails when the view has another type, so a layout change can break construction here. Plain
   * fields are assigned first, then the views with handlers, then the tab arrays.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.ivTabBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_tab_bg, "field 'ivTabBg'"), R.id.iv_tab_bg, "field 'ivTabBg'", ImageView.class);
    target.space_window = Utils.castView(Utils.findRequiredView(source, R.id.space_window, "field 'space_window'"), R.id.space_window, "field 'space_window'", Space.class);
    target.dl = Utils.castView(Utils.findRequiredView(source, R.id.dl, "field 'dl'"), R.id.dl, "field 'dl'", DrawerLayout.class);
    target.sdv_popupAd = Utils.castView(Utils.findRequiredView(source, R.id.sdv_popupAd_mainAcy, "field 'sdv_popupAd'"), R.id.sdv_popupAd_mainAcy, "field 'sdv_popupAd'", SimpleDraweeView.class);
    target.ll_popupAd = Utils.castView(Utils.findRequiredView(source, R.id.ll_popupAd_mainAcy, "field 'll_popupAd'"), R.id.ll_popupAd_mainAcy, "field 'll_popupAd'", LinearLayout.class);
    target.centerIv = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_mainAcy, "field 'centerIv'"), R.id.sdv_centerImg_mainAcy, "field 'centerIv'", SimpleDraweeView.class);
    // The description names both the field and the handler method because this one lookup serves
    // both. A missing tv_user view is reported against both of them.
    View view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onTvUserClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    // DebouncingOnClickListener drops a click that comes in right after another one it has just
    // handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage' and method 'onIvLanguageClicked'");
    target.ivLanguage = Utils.castView(view, R.id.iv_language, "field 'ivLanguage'", ImageView.class);
    ivLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvLanguageClicked();
      }
    });
    target.rvMenu = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onTvBackClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvBackClicked();
      }
    });
    target.elvCategory = Utils.castView(Utils.findRequiredView(source, R.id.elv_category, "field 'elvCategory'"), R.id.elv_category, "field 'elvCategory'", ExpandableListView.class);
    // cl_tab1 gets a handler here but no single field. It also becomes element 0 of cl_tab below,
    // where it is looked up again and gives the same view.
    view = Utils.findRequiredView(source, R.id.cl_tab1, "method 'onViewClicked'");
    clTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because eleven views share onViewClicked: the five tabs,
        // the five top images and the popup close button. The activity has to tell them apart by
        // the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top1, "method 'onViewClicked'");
    ivTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab2, "method 'onViewClicked'");
    clTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top2, "method 'onViewClicked'");
    ivTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab3, "method 'onViewClicked'");
    clTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top3, "method 'onViewClicked'");
    ivTop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab4, "method 'onViewClicked'");
    clTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top4, "method 'onViewClicked'");
    ivTop4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab5, "method 'onViewClicked'");
    clTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top5, "method 'onViewClicked'");
    ivTop5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The popup close button uses the same shared handler as the tabs, so onViewClicked in the
    // activity must also handle this view's id.
    view = Utils.findRequiredView(source, R.id.iv_closePopupAd_mainAcy, "method 'onViewClicked'");
    closePopupAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each array lists five views in tab order, ids ending 1 to 5. arrayFilteringNull would drop
    // null entries, but findRequiredView throws rather than returning null, so every array here
    // keeps all five entries.
    target.cl_tab = Utils.arrayFilteringNull(new ConstraintLayout[] {Utils.castView(Utils.findRequiredView(source, R.id.cl_tab1, "field 'cl_tab'"), R.id.cl_tab1, "field 'cl_tab'", ConstraintLayout.class), Utils.castView(Utils.findRequiredView(source, R.id.cl_tab2, "field 'cl_tab'"), R.id.cl_tab2, "field 'cl_tab'", ConstraintLayout.class), Utils.castView(Utils.findRequiredView(source, R.id.cl_tab3, "field 'cl_tab'"), R.id.cl_tab3, "field 'cl_tab'", ConstraintLayout.class), Utils.castView(Utils.findRequiredView(source, R.id.cl_tab4, "field 'cl_tab'"), R.id.cl_tab4, "field 'cl_tab'", ConstraintLayout.class), Utils.castView(Utils.findRequiredView(source, R.id.cl_tab5, "field 'cl_tab'"), R.id.cl_tab5, "field 'cl_tab'", ConstraintLayout.class)});
    target.iv_tab = Utils.arrayFilteringNull(new ImageView[] {Utils.castView(Utils.findRequiredView(source, R.id.iv_tab1, "field 'iv_tab'"), R.id.iv_tab1, "field 'iv_tab'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_tab2, "field 'iv_tab'"), R.id.iv_tab2, "field 'iv_tab'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_tab3, "field 'iv_tab'"), R.id.iv_tab3, "field 'iv_tab'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_tab4, "field 'iv_tab'"), R.id.iv_tab4, "field 'iv_tab'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_tab5, "field 'iv_tab'"), R.id.iv_tab5, "field 'iv_tab'", ImageView.class)});
    // The arrays share one index: index i always refers to tab i+1. For example cl_tab[2],
    // iv_tab[2], tv_tab[2], space[2], tv_badge[2] and iv_top[2] all belong to the third tab, so
    // code that walks one array can index the others with the same number.
    target.tv_tab = Utils.arrayFilteringNull(new TextView[] {Utils.castView(Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab'"), R.id.tv_tab1, "field 'tv_tab'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab'"), R.id.tv_tab2, "field 'tv_tab'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab'"), R.id.tv_tab3, "field 'tv_tab'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_tab4, "field 'tv_tab'"), R.id.tv_tab4, "field 'tv_tab'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_tab5, "field 'tv_tab'"), R.id.tv_tab5, "field 'tv_tab'", TextView.class)});
    target.space = Utils.arrayFilteringNull(new Space[] {Utils.castView(Utils.findRequiredView(source, R.id.space1, "field 'space'"), R.id.space1, "field 'space'", Space.class), Utils.castView(Utils.findRequiredView(source, R.id.space2, "field 'space'"), R.id.space2, "field 'space'", Space.class), Utils.castView(Utils.findRequiredView(source, R.id.space3, "field 'space'"), R.id.space3, "field 'space'", Space.class), Utils.castView(Utils.findRequiredView(source, R.id.space4, "field 'space'"), R.id.space4, "field 'space'", Space.class), Utils.castView(Utils.findRequiredView(source, R.id.space5, "field 'space'"), R.id.space5, "field 'space'", Space.class)});
    target.tv_badge = Utils.arrayFilteringNull(new TextView[] {Utils.castView(Utils.findRequiredView(source, R.id.tv_badge1, "field 'tv_badge'"), R.id.tv_badge1, "field 'tv_badge'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_badge2, "field 'tv_badge'"), R.id.tv_badge2, "field 'tv_badge'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_badge3, "field 'tv_badge'"), R.id.tv_badge3, "field 'tv_badge'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_badge4, "field 'tv_badge'"), R.id.tv_badge4, "field 'tv_badge'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.tv_badge5, "field 'tv_badge'"), R.id.tv_badge5, "field 'tv_badge'", TextView.class)});
    target.iv_top = Utils.arrayFilteringNull(new ImageView[] {Utils.castView(Utils.findRequiredView(source, R.id.iv_top1, "field 'iv_top'"), R.id.iv_top1, "field 'iv_top'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_top2, "field 'iv_top'"), R.id.iv_top2, "field 'iv_top'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_top3, "field 'iv_top'"), R.id.iv_top3, "field 'iv_top'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_top4, "field 'iv_top'"), R.id.iv_top4, "field 'iv_top'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.iv_top5, "field 'iv_top'"), R.id.iv_top5, "field 'iv_top'", ImageView.class)});
  }

  /**
   * Must be called once, after the views are no longer needed. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above even if this
    // call fails partway.
    this.target = null;

    // Every field set in the constructor, including the six arrays, is set back to null. The
    // activity then holds no views, and any later use of these fields fails with a
    // NullPointerException instead of acting on a view that is gone.
    target.ivTabBg = null;
    target.space_window = null;
    target.dl = null;
    target.sdv_popupAd = null;
    target.ll_popupAd = null;
    target.centerIv = null;
    target.tvUser = null;
    target.ivLanguage = null;
    target.rvMenu = null;
    target.ivBack = null;
    target.tvBack = null;
    target.elvCategory = null;
    target.cl_tab = null;
    target.iv_tab = null;
    target.tv_tab = null;
    target.space = null;
    target.tv_badge = null;
    target.iv_top = null;

    // Each listener is removed before its field is cleared. Each anonymous listener refers to the
    // activity, so a view that outlives the activity would otherwise keep the activity reachable
    // and could still call its handlers.
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    ivLanguageView.setOnClickListener(null);
    ivLanguageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    clTab1View.setOnClickListener(null);
    clTab1View = null;
    ivTop1View.setOnClickListener(null);
    ivTop1View = null;
    clTab2View.setOnClickListener(null);
    clTab2View = null;
    ivTop2View.setOnClickListener(null);
    ivTop2View = null;
    clTab3View.setOnClickListener(null);
    clTab3View = null;
    ivTop3View.setOnClickListener(null);
    ivTop3View = null;
    clTab4View.setOnClickListener(null);
    clTab4View = null;
    ivTop4View.setOnClickListener(null);
    ivTop4View = null;
    clTab5View.setOnClickListener(null);
    clTab5View = null;
    ivTop5View.setOnClickListener(null);
    ivTop5View = null;
    closePopupAdView.setOnClickListener(null);
    closePopupAdView = null;
  }
}
