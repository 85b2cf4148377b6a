/*
 * Shows a product's reviews as a paged list from comment.php, filtered by the score, orderBy and
 * withPhoto fields. loadData fetches only for a positive productId, with no load in flight and the
 * fragment loaded and user visible. The first success builds the adapter and load-more wrapper
 * over a header row (type 0) plus comment rows (type 1) or one empty row (type 2); later responses
 * append rows during load-more or rebuild them all. Like and reply events received between
 * onAttach and onDetach edit comment rows in place and notify the wrapper.
 */
package com.lannenix.lannenix.fragment.productDetail;

import app.display.AppUtils;
import app.home.adapter.ProductReviewAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.listener.LazyLoadFragment;
import app.productdetail.listener.ProductReviewAddListener;
import app.productdetail.listener.ProductReviewRetryListener;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.SectionDividerDecoration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateProductReviewLikeMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateProductReviewReplyNumMessageEvent;
import com.lannenix.lannenix.bean.response.ProductReviewItem;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductReviewFrag extends LazyLoadFragment implements ProductReviewAdapter.ReviewCallback {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the "ProductId" argument; while it stays 0, loadData requests nothing.
     */
    public int productId;

    /**
     * Header row first, then comment rows; changed in place after the first success so the adapter
     * keeps the same list object.
     */
    public List<ProductReviewItem> items;
    public ProductReviewAdapter adapter;
    public LoadMoreAdapterWrapper loadMoreHelper;

    @BindView(R.id.rv_reviews_productReviewsFrag) public RecyclerView rv_reviews;
    @BindView(R.id.lsv_productReviewsFrag) public LoadStatusView lsv;
    /**
     * Request filters, sent as strings; page starts at 1 and is lowered by resetLoadState after a
     * failed load-more.
     */
    public int page = 1;
    public String score = "0";
    public String orderBy = "default";
    public String withPhoto = "0";
    /**
     * When true, fetchComments leaves the status view alone and appends the response to the
     * existing rows.
     */
    public boolean loadingMore;


    /**
     * Shared failure handling, static so the anonymous callback can pass ProductReviewFrag.this. A
     * failed load-more sets footer state 3, clears loadingMore and lowers page by one, keeping the
     * rows shown; any other failure sets status 1 on the status view.
     */
    public static void resetLoadState(ProductReviewFrag f) {
        if (f.loadingMore) {
            f.loadMoreHelper.setState(3);
            f.loadingMore = false;
            f.page--;
        } else {
            f.lsv.setLoadStatus(1);
        }
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // Registered here and unregistered in onDetach, so the like and reply handlers run only
        // while attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, arguments and status view are set up only the first time; a recreated view
        // just rebinds the fields to the kept rootView.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_product_reviews, (ViewGroup)null);
            ButterKnife.bind(this, this.rootView);
            this.loaded = true;
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                this.productId = arguments.getInt("ProductId");
            }

            this.lsv.initViews(true, true, true);
            this.lsv.setOnLoadFailClickListener((LoadStatusView.LoadFailClickListener)(new ProductReviewRetryListener(this)));
            this.lsv.setShowDataViewWhenLoading(true);
            this.lsv.setDataView((View)this.rv_reviews);
            this.loadData();
        } else {
            ButterKnife.bind(this, this.rootView);
        }

        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view named "All Reviews" on every resume, not only the first one.
        AppUtils.logScreenView(this.activity, null, "All Reviews");
    }

    @Override
    public void loadData() {
        // loading is set before the request starts, so a second call made before any reset returns
        // at the in-flight check.
        if (this.productId > 0) {
            if (this.loading) {
                return;
            }

            if (!this.loaded) {
                return;
            }

            if (!this.userVisible) {
                return;
            }

            this.loading = true;
            this.fetchComments();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReviewLike(UpdateProductReviewLikeMessageEvent event) {
        // The event is ignored unless its productId matches and items is non-empty; only two
        // sender and receiver pairs are handled, and any other pair changes nothing.
        String sender = event.getMessageSender();
        String receiver = event.getMessageReceiver();
        if (event.getProductId() == this.productId && AppUtils.isNotEmpty(this.items)) {
            boolean isPDetail = receiver.equals("ProductReviewFrag");
            byte like = 1;
            byte dislike = 0;
            int idx;
            ProductReviewItem mar;
            CommentsEntity c;
            // With both sender and receiver "ProductReviewFrag", the event names a row index
            // directly, which must lie inside items and point at a type 1 row.
            if (sender.equals("ProductReviewFrag") && isPDetail) {
                idx = event.getCommentItemIndex();
                if (idx >= 0 && idx < this.items.size() && this.items.get(idx).getType() == 1) {
                    c = this.items.get(idx).getComment();
                    // toggle the like state and move the like count with it
                    if (c.getHasLike() != like) {
                        dislike = 1;
                    }

                    // hasLike becomes 0 only when it was 1, and 1 for any other value; for example
                    // hasLike 0 with 5 goods becomes hasLike 1 with 6 goods.
                    c.setHasLike(dislike);
                    int goods = c.getGoods();
                    int delta;
                    if (dislike == 0) {
                        delta = -1;
                    } else {
                        delta = 1;
                    }

                    c.setGoods(goods + delta);
                    this.loadMoreHelper.notifyItemChanged(idx);
                }
            } else if (sender.equals("ProductSpecFrag") && receiver.equals("ProductReviewFrag")) {
                idx = 0;

                for(int size = this.items.size(); idx < size; ++idx) {
                    mar = this.items.get(idx);
                    if (mar.getType() == 1) {
                        c = mar.getComment();
                        if (c.getId() == event.getCommentId()) {
                            if (c.getHasLike() != like) {
                                dislike = like;
                            }

                            c.setHasLike(dislike);
                            int goods = c.getGoods();
                            int delta;
                            if (dislike == 0) {
                                delta = -1;
                            } else {
                                delta = 1;
                            }

                            c.setGoods(goods + delta);
                            this.loadMoreHelper.notifyItemChanged(idx);
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * Adds one to the reply total of the first type 1 row whose comment id matches. Other row
     * types are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateReviewReplyNum(UpdateProductReviewReplyNumMessageEvent event) {
        // Events for another product, or arriving before any rows exist, are ignored; each event
        // adds exactly one, to at most one row.
        if (event.getProductId() == this.productId && AppUtils.isNotEmpty(this.items)) {
            int idx = 0;

            for(int size = this.items.size(); idx < size; ++idx) {
                ProductReviewItem mar = this.items.get(idx);
                if (mar.getType() == 1 && mar.getComment().getId() == event.getCommentId()) {
                    CommentsEntity c = mar.getComment();
                    c.setReply_total(c.getReply_total() + 1);
                    this.loadMoreHelper.notifyItemChanged(idx);
                    break;
                }
            }

        }
    }

    /**
     * Each comment becomes a type 1 row carrying the whole response c alongside its own entity;
     * when AppUtils.isNotEmpty rejects the list, one type 2 row carrying c is returned instead.
     * For example, 3 comments give 3 rows and none gives 1 row.
     */
    public final ArrayList<ProductReviewItem> buildItems(Comments c) {
        ArrayList items = new ArrayList();
        if (AppUtils.isNotEmpty(c.getComments())) {
            List mar = c.getComments();

            for (Object entry : mar) {
                CommentsEntity o = (CommentsEntity) entry;
                items.add(new ProductReviewItem(1, c, o));
            }
        } else {
            items.add(new ProductReviewItem(2, c));
        }

        return items;
    }

    public final void fetchComments() {
        // During load-more the list stays visible; only a first load or refresh switches the
        // status view to status 0.
        if (!this.loadingMore) {
            this.lsv.setLoadStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        String id = new StringBuilder().append(this.productId).append("").toString();
        params.put("id", id);
        params.put("page", new StringBuilder().append(this.page).append("").toString());
        params.put("score", this.score);
        params.put("orderby", this.orderBy);
        params.put("withPhoto", this.withPhoto);
        DeepLinkUtils.sendGetWithParams("comment.php", params, this, new JsonResponseCallback(Comments.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                resetLoadState(ProductReviewFrag.this);
            }

            @Override
            public void handleSuccess(Object data) {
                Comments comments = (Comments) data;
                // A null response and any result other than "success" both go through
                // resetLoadState, with no message shown.
                if (comments == null) {
                    resetLoadState(ProductReviewFrag.this);
                } else if("success".equals(comments.getResult())) {
                    List entities = comments.getComments();
                    // On the first success the rows start with a type 0 header built from the
                    // response, then buildItems. The layout manager, disabled item animator and
                    // SectionDividerDecoration are set only here, so the divider is never added
                    // twice.
                    if (adapter == null) {
                        items = (List) (new ArrayList());
                        ArrayList data1 = new ArrayList();
                        data1.add(new ProductReviewItem(0, comments));
                        data1.addAll(buildItems(comments));
                        items.addAll(data1);
                        adapter = new ProductReviewAdapter(activity, ProductReviewFrag.this, items);
                        adapter.callback = ProductReviewFrag.this;
                        loadMoreHelper = new LoadMoreAdapterWrapper(activity, rv_reviews, adapter);
                        loadMoreHelper.loadMoreListener = new ProductReviewAddListener(ProductReviewFrag.this);
                        rv_reviews.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        rv_reviews.addItemDecoration(new SectionDividerDecoration());
                        rv_reviews.setItemAnimator((RecyclerView.ItemAnimator) null);
                        if (comments.getTotalPage() > 1) {
                            loadMoreHelper.setState(1);
                        } else {
                            loadMoreHelper.setState(0);
                        }

                        rv_reviews.setAdapter(loadMoreHelper);
                        lsv.setLoadStatus(3);
                        // After the first data the status view is pointed at the list again and
                        // its loading background and tip are cleared.
                        lsv.setDataView(rv_reviews);
                        lsv.clearLoadingBackground();
                        lsv.setLoadingTip((String) null);
                    } else if(loadingMore) {
                        // prevSize is the row count before appending; with 21 rows and 10 new
                        // comments the call is notifyItemRangeInserted(21, 10).
                        int prevSize = items.size();
                        // An empty page adds no rows; the empty-state row belongs to a first page.
                        if (AppUtils.isNotEmpty(comments.getComments())) {
                            items.addAll(buildItems(comments));
                        }
                        // Only an exact match with totalPage gives footer state 4; any other page
                        // keeps state 1.
                        if (page == comments.getTotalPage()) {
                            loadMoreHelper.setState(4);
                        } else {
                            loadMoreHelper.setState(1);
                        }

                        loadMoreHelper.notifyItemRangeInserted(prevSize, items.size() - prevSize);
                        loadingMore = false;
                    } else {
                        // A refresh rebuilds the header from the new response as well as the
                        // comment rows, refilling the same list object given to the adapter.
                        items.clear();
                        List list = items;
                        ArrayList newItems = new ArrayList();
                        newItems.add(new ProductReviewItem(0, comments));
                        newItems.addAll(buildItems(comments));
                        list.addAll(newItems);
                        if (comments.getTotalPage() > 1) {
                            loadMoreHelper.setState(1);
                        } else {
                            loadMoreHelper.setState(0);
                        }

                        loadMoreHelper.notifyDataSetChanged();
                        lsv.setLoadStatus(3);
                    }
                } else {
                    resetLoadState(ProductReviewFrag.this);
                }
            }
        });
    }

}
