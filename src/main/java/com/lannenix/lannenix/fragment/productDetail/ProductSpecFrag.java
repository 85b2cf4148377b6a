/*
 * Shows a product's detail content as a three-column grid list: loadData takes the Team held by a
 * ProductDetailAcy host, buildSpecItems flattens it into an ordered list of ProductSpecItem rows,
 * and that list feeds a ProductSpecAdapter laid out with ProductSpecSpanLookup and
 * ProductSpecDecoration. The fragment is registered with EventBus from onAttach until onDetach.
 * While registered, three subscribers scroll the list or edit comment rows in the same items list
 * in place, then notify the adapter for the changed row. The items list and adapter are created
 * once and refilled on later loads, so the adapter and the decoration keep working on the one list
 * object.
 */
package com.lannenix.lannenix.fragment.productDetail;

import app.display.AppUtils;
import app.home.adapter.ProductSpecAdapter;
import app.ui.listener.LazyLoadFragment;
import app.productdetail.listener.ProductSpecQaListener;
import app.productdetail.listener.ProductSpecSpanLookup;
import app.filter.decoration.ProductSpecDecoration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ProductSpecFragScrollToTopMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateProductReviewLikeMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateProductReviewReplyNumMessageEvent;
import com.lannenix.lannenix.bean.response.ProductSpecItem;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.SlideToLoadProductDetailLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductSpecFrag extends LazyLoadFragment {

    /**
     * Used in buildSpecItems as a list index: with its value 0, only the first prom promotion
     * becomes a row.
     */
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.stldl_productSpecFrag)
    public SlideToLoadProductDetailLayout stldl;

    @BindView(R.id.rv_spec_productSpecFrag)
    public RecyclerView rv_spec;

    public Team team;

    public List<ProductSpecItem> items;

    public ProductSpecAdapter adapter;

    /**
     * Stays -1 when the fragment has no arguments; with arguments but no "ProductId" key,
     * Bundle.getInt yields 0. Incoming like and reply events are matched against this value.
     */
    public int productId = -1;

    @Override
    public void onAttach(Context context) {
        requestTag = this;
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated, bound and loaded only once. A later onCreateView reuses it
        // and only rebinds the view fields, so data loading is not repeated when the view is
        // re-created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_product_spec, null);
            ButterKnife.bind(this, rootView);
            // loaded must be true before loadData is called, because loadData builds nothing until
            // both loaded and userVisible are true.
            loaded = true;
            Bundle bundle = getArguments();
            if (bundle != null) {
                productId = bundle.getInt("ProductId");
            }
            loadData();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Unregistering mirrors the register call in onAttach. The web view reached through stldl
        // is destroyed and the field is nulled, so the destroyed instance is not reached through
        // it again.
        super.onDetach();
        EventBus.getDefault().unregister(this);
        try {
            if (stldl != null) {
                BaseWebView webView = stldl.productWebView;
                if (webView != null) {
                    webView.destroyWebView();
                    stldl.productWebView = null;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the rows only when the view is loaded and user-visible and loading is false. A
     * successful build sets loading to true, so every later call returns at once until something
     * clears the flag.
     */
    @Override
    public void loadData() {
        if (loading) {
            return;
        }
        if (loaded && userVisible) {
            team = null;
            // team stays null unless the host is a ProductDetailAcy; in that case the else branch
            // below only logs.
            if (activity instanceof ProductDetailAcy) {
                ProductDetailAcy aActivity = (ProductDetailAcy) activity;
                team = aActivity.team;
            }
            // With no team or no team data nothing is built and loading stays false, so a later
            // call can still try again.
            if (team != null && team.getData() != null) {
                // On reload the existing list is cleared and refilled in place, and the whole
                // adapter is refreshed. This keeps the adapter and the ProductSpecDecoration built
                // from items on the same list object.
                if (items != null && adapter != null) {
                    items.clear();
                    items.addAll(buildSpecItems(team));
                    adapter.notifyDataSetChanged();
                } else {
                    // On the first build, one adapter, one grid manager and one decoration are
                    // attached to rv_spec. Doing this only once avoids adding a second
                    // ProductSpecDecoration on reload.
                    items = new ArrayList<>();
                    items.addAll(buildSpecItems(team));
                    final int maxSpanSize = 3;
                    adapter = new ProductSpecAdapter(activity, items);
                    adapter.listener = new ProductSpecQaListener(this);
                    // The grid has three columns; ProductSpecSpanLookup, given this fragment,
                    // decides how many of the three each row spans.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, maxSpanSize, GridLayoutManager.VERTICAL, false);
                    gridLayoutManager.setSpanSizeLookup(new ProductSpecSpanLookup(this));
                    rv_spec.setLayoutManager(gridLayoutManager);
                    rv_spec.addItemDecoration(new ProductSpecDecoration(items));
                    rv_spec.setAdapter(adapter);
                }
                // The product id is pushed to stldl when stldl has none yet (a negative id) or
                // when shown is false. shown is then reset to false, so a following load pushes
                // the id again unless shown has been set in between.
                if (stldl.getProductId() < 0 || !shown) {
                    stldl.setProductId(productId);
                }
                shown = false;
                loading = true;
            } else {
                AppUtils.log("ProductSpecFrag", "lazyLoad", "team=null");
            }
        }
    }


    // the first argument of each ProductSpecItem is its item type, see ProductSpecItem.getType()
    public final ArrayList<ProductSpecItem> buildSpecItems(Team aTeam) {
        // The adapter receives rows in the order they are added here: optional top rows, the main
        // row, promotions, spec, blocks, the review and Q&A sections, the brand row, the popu
        // list, and finally a row built with a type only. Returns null when the team has no data;
        // loadData checks for that before calling.
        Team.DataEntity dataEntity = aTeam.getData();
        if (dataEntity != null) {
            ArrayList<ProductSpecItem> items = new ArrayList<>();
            if (dataEntity.getFiveMinCountDownModel() != null) {
                items.add(new ProductSpecItem(11, dataEntity));
            }
            if (AppUtils.isNotEmpty(aTeam.getData().getTop_blocks())) {
                for (BlocksEntity topBlocksEntities : aTeam.getData().getTop_blocks()) {
                    items.add(new ProductSpecItem(5, dataEntity, topBlocksEntities));
                }
            }
            items.add(new ProductSpecItem(0,
                    dataEntity, dataEntity.getTag_type(),
                    dataEntity.getTag_img(),
                    dataEntity.getImgs(), dataEntity.getTitle(),
                    dataEntity.getSend_team(),
                    dataEntity.getVideo(), dataEntity.getYoutobe_video()));
            if (AppUtils.isNotEmpty(dataEntity.getFarePromotions())) {
                // Every fare promotion gets its own row, while only the first prom promotion is
                // used below.
                for (int i = 0; i < dataEntity.getFarePromotions().size(); i++) {
                    Team.DataEntity.PromotionsEntity promotionsEntity = dataEntity.getFarePromotions().get(i);
                    items.add(new ProductSpecItem(3, dataEntity, promotionsEntity));
                }
            }
            if (AppUtils.isNotEmpty(dataEntity.getPromPromotions())) {
                Team.DataEntity.PromotionsEntity promotionsEntity = dataEntity.getPromPromotions().get(DEFAULT_TYPE);
                items.add(new ProductSpecItem(3, dataEntity, promotionsEntity));
            }
            // The spec row is added only when getSpec() is not empty, although the row itself is
            // built from getImage1() and getSpecTitle2().
            if (AppUtils.isNotEmpty(dataEntity.getSpec())) {
                items.add(new ProductSpecItem(2, dataEntity
                        , dataEntity.getImage1()
                        , dataEntity.getSpecTitle2()));
            }
            // Team-level blocks come after the spec row, whereas the top blocks from the data
            // entity were added before the main row.
            if (AppUtils.isNotEmpty(aTeam.getBlocks())) {
                for (int i = 0; i < aTeam.getBlocks().size(); i++) {
                    items.add(new ProductSpecItem(5, dataEntity, aTeam.getBlocks().get(i)));
                }
            }
            if (AppUtils.isNotEmpty(dataEntity.getComments())) {
                // The section title is the rating_review string plus the total in brackets. For
                // example, a total of 12 appends " (12)", while a total of 0 or less appends
                // nothing.
                items.add(new ProductSpecItem(6, 0, dataEntity, AppUtils.getStringById(R.string.rating_review) + (dataEntity.getCommentTotal() > 0 ?
                        " (" + dataEntity.getCommentTotal() + ")" : "")));
                items.add(new ProductSpecItem(7));
                // Each comment gets one row of type 8. These are the rows that updateReviewLike
                // and updateReviewReplyNum match by type and comment id.
                for (int i = 0; i < dataEntity.getComments().size(); i++) {
                    items.add(new ProductSpecItem(8, dataEntity, dataEntity.getComments().get(i)));

                }
            }
            if (AppUtils.isNotEmpty(dataEntity.getExperiences())) {
                items.add(new ProductSpecItem(6, 1, dataEntity, AppUtils.getStringById(R.string.full_review)
                        + (dataEntity.getExperience_total() > 0 ?
                        " (" + dataEntity.getExperience_total() + ")" : "")));
                items.add(new ProductSpecItem(13, dataEntity, dataEntity.getExperiences()));
            }
            // The Q&A title and the row after it are added even when the question list is empty;
            // only the per-question rows depend on getQuestionAnswerList().
            items.add(new ProductSpecItem(6, 2, dataEntity, getString(R.string.qa)
                    + (dataEntity.getQuestionAnswerTotal() > 0 ?
                    " (" + dataEntity.getQuestionAnswerTotal() + ")" : "")));
            items.add(new ProductSpecItem(14, dataEntity));
            if (AppUtils.isNotEmpty(dataEntity.getQuestionAnswerList())) {
                for (int i = 0; i < dataEntity.getQuestionAnswerList().size(); i++) {
                    items.add(new ProductSpecItem(15, dataEntity, dataEntity.getQuestionAnswerList().get(i)));
                }
            }
            if (dataEntity.getBrandDetail() != null) {
                items.add(new ProductSpecItem(4, dataEntity, dataEntity.getBrandDetail()));
            }
            // The popu-list header row is added only when the list has entries, followed by one
            // row per entry.
            if (AppUtils.isNotEmpty(dataEntity.getPopuList())) {
                items.add(new ProductSpecItem(16, dataEntity));
                for (int i = 0; i < dataEntity.getPopuList().size(); i++) {
                    items.add(new ProductSpecItem(9, dataEntity, dataEntity.getPopuList().get(i)));
                }
            }
            items.add(new ProductSpecItem(10));
            return items;
        }
        return null;
    }

    /**
     * Delivered on the main thread because it scrolls the RecyclerView. The event is ignored
     * unless resumed is set and rv_spec is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productSpecFragScrollToTop(ProductSpecFragScrollToTopMessageEvent aEvent) {
        if (resumed && rv_spec != null) {
            rv_spec.smoothScrollToPosition(0);
        }
    }

    /**
     * Toggles the like on one comment of this product, found in one of two ways chosen by the
     * sender and receiver names. When this fragment sent the event, it carries the row index; when
     * ProductReviewFrag sent it, only the comment id is given, so the list is searched. For
     * example, hasLike 0 with goods 5 becomes hasLike 1 with goods 6, and a second toggle returns
     * it to 0 and 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReviewLike(UpdateProductReviewLikeMessageEvent aEvent) {
        if (aEvent.getProductId() == productId && AppUtils.isNotEmpty(items)) {
            if (aEvent.getMessageSender().equals("ProductSpecFrag")
                    && aEvent.getMessageReceiver().equals("ProductSpecFrag")) {
                int itemIndex = aEvent.getCommentItemIndex();
                // The index is bounds-checked, and the row must have type 8, because the comment
                // rows were built with that type.
                if (itemIndex >= 0 && itemIndex < items.size()) {
                    ProductSpecItem item = items.get(itemIndex);
                    if (item.getType() == 8) {
                        CommentsEntity comment = items.get(itemIndex).getCommentsEntity();
                        // Any hasLike value other than 1 becomes 1. goods is updated after hasLike
                        // so that the new flag decides whether to add or subtract one.
                        comment.setHasLike((byte) (comment.getHasLike()
                                == 1 ? 0 : 1));
                        comment.setGoods(comment.getGoods() + (comment.getHasLike()
                                == 1 ? 1 : -1));
                        adapter.notifyItemChanged(itemIndex);
                    }
                }
            } else if (aEvent.getMessageSender().equals("ProductReviewFrag")
                    && aEvent.getMessageReceiver().equals("ProductSpecFrag")) {
                // A linear scan that stops at the first row whose comment id matches; with
                // duplicate ids, only the first match is updated.
                for (int indexOfItems = 0; indexOfItems < items.size(); indexOfItems++) {
                    ProductSpecItem item = items.get(indexOfItems);
                    if (item.getType() == 8
                            && item.getCommentsEntity().getId() == aEvent.getCommentId()) {
                        CommentsEntity comment = item.getCommentsEntity();
                        comment.setHasLike((byte) (comment.getHasLike()
                                == 1 ? 0 : 1));
                        comment.setGoods(comment.getGoods() + (comment.getHasLike()
                                == 1 ? 1 : -1));
                        adapter.notifyItemChanged(indexOfItems);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Adds one to the reply count of the first type-8 row whose comment id matches (for example,
     * reply_total 3 becomes 4) and redraws only that row. Events for another productId, or
     * arriving while the list is empty, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReviewReplyNum(UpdateProductReviewReplyNumMessageEvent aEvent) {
        if (aEvent.getProductId() == productId && AppUtils.isNotEmpty(items)) {
            for (int indexOfItems = 0; indexOfItems < items.size(); indexOfItems++) {
                ProductSpecItem item = items.get(indexOfItems);
                if (item.getType() == 8
                        && item.getCommentsEntity().getId() == aEvent.getCommentId()) {
                    CommentsEntity comment = item.getCommentsEntity();
                    comment.setReply_total(comment.getReply_total() + 1);
                    adapter.notifyItemChanged(indexOfItems);
                    break;
                }
            }
        }
    }
}
