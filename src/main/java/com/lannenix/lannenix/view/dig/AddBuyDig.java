/*
 * A dialog at 90% of screen width and 80% of screen height that lists add-on purchase items
 * grouped under titles. loadItems flattens the groups into one row list, creates the adapter and
 * layout manager on the first call, and on later calls refills the same list and notifies the
 * adapter. Each row's layout resource id is also its view type, and convert uses it to fill either
 * a title row or a product row. The close icon dismisses the dialog.
 */
package com.lannenix.lannenix.view.dig;

import app.cart.dialog.AddBuyItemCartListener;
import app.cart.dialog.AddBuyItemDetailListener;
import app.cart.dialog.AddBuyItemLinkListener;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AllAddbuysEntity;
import com.lannenix.lannenix.bean.response.AddBuyItem;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.List;

public class AddBuyDig extends Dialog {
    public static final int ZERO;
    public Context context;
    public OnBuyClickListener listener;
    /**
     * Created on the first loadItems call, then cleared and refilled in place on later calls; this
     * same instance is the one handed to the adapter.
     */
    public List<AddBuyItem> items;
    public RecyclerView.Adapter adapter;

    static {
        ZERO = 0;
    }

    @OnClick(R.id.iv_close_addBuyDig)
    public void onCloseClick() {
        dismiss();
    }
    @BindView(R.id.rv_addBuyDig)
    public RecyclerView rv;
    public AddBuyDig(Context context) {
        super(context, R.style.CommonDigSty);
        this.context = context;
        // Size is fixed from the screen. For example, on a 1080x1920 screen the content is
        // 972x1536, with each dimension truncated to an int.
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.dig_all_add_buy, null),
                new ViewGroup.LayoutParams((int) (AppUtils.getScreenWidth(this.context) * 0.9d), (int) (AppUtils.getScreenHeight(this.context) * 0.8d)));
        // Binding needs the content view already set, so this has to follow setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
    }
    public void loadItems(List<AllAddbuysEntity> data) {
        if (items == null)
            items = new ArrayList<>();
        else
            items.clear();
        // data must not be null. Groups whose item list is empty are skipped, title included. For
        // example, groups A (2 items), B (empty) and C (1 item) give five rows: title A, a1, a2,
        // title C, c1.
        for (int i = ZERO; i < data.size(); i++) {
            if (AppUtils.isNotEmpty(data.get(i).getAddBuyItem())) {
                // A title row carries the group's title and link; the product rows that follow
                // each carry one item entity.
                items.add(new AddBuyItem(R.layout.item_title_rv_addbuydig, data.get(i).getTitle(), data.get(i).getUrl()));
                for (int j = ZERO; j < data.get(i).getAddBuyItem().size(); j++)
                    items.add(new AddBuyItem(R.layout.item_rv_addbuydig, data.get(i).getAddBuyItem().get(j)));
            }
        }
        if (adapter == null) {
            // The row's layout type is returned as its view type, and that view type is used
            // directly as the layout id to inflate.
            adapter = new AddBuyListener(context, items, new MultiItemTypeSupport() {
                @Override
                public int getViewType(int position, Object item) {
                    return ((AddBuyItem) item).getItemLayoutType();
                }

                @Override
                public int getItemLayoutId(int viewType) {
                    return viewType;
                }
            });
            // The layout manager and adapter are attached only once; later loads rely on
            // notifyDataSetChanged.
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }
    /**
     * Told about purchases made from the dialog (CartFragAddBuyListener).
     */
    public interface OnBuyClickListener {
    }

    /**
     * The add-on list's adapter; its item listeners reach the dialog through it.
     */
    public class AddBuyListener extends MultiItemCommonAdapter {
        /**
         * Gives the item click listeners, which receive this adapter, a way back to the enclosing
         * dialog.
         */
        public final AddBuyDig dialog = AddBuyDig.this;

        public AddBuyListener(Context context, List items, MultiItemTypeSupport typeSupport) {
            super(context, items, typeSupport);
        }

            /**
             * Rows are told apart by their view type, which is the layout resource id chosen in
             * loadItems.
             */
            @Override
            public void convert(ViewHolder holder, Object o) {
                AddBuyItem item = (AddBuyItem) o;
                if (holder.getItemViewType() == R.layout.item_title_rv_addbuydig) {
                    TextViewPlus tvp_title = (TextViewPlus) holder.getView(R.id.tvp_title_itemAddBuyDig);
                    tvp_title.setText(item.getTitle());
                    // The arrow drawable is shown only when the title has a non-blank link.
                    // Otherwise the drawables are cleared so a recycled row does not keep an arrow
                    // from an earlier title.
                    if (AppUtils.isNotBlank(item.getTitleUrl()))
                        tvp_title.setCompoundDrawableRes(2, R.mipmap.circle_right);
                    else
                        tvp_title.setCompoundDrawables(null, null, null, null);
                    tvp_title.setOnClickListener(new AddBuyItemLinkListener(this, holder));
                } else if (holder.getItemViewType() == R.layout.item_rv_addbuydig) {
                    AllAddbuysEntity.AddBuyItemEntity itemDetail = item.getAddBuyItemEntity();
                    DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_productImg_itemAddBuyDig), itemDetail.getImage1());
                    holder.setText(R.id.tv_productIntroduce_itemAddBuyDig, itemDetail.getProduct());
                    // The price is formatted by AppUtils.formatFloat and prefixed with a currency
                    // sign.
                    holder.setText(R.id.tv_price_itemAddBuyDig, "\u0e3f" + AppUtils.formatFloat(itemDetail.getAddbuy_price()));
                    TextView tv_add2Cart = (TextView) holder.getView(R.id.tv_addToCart_itemAddBuyDig);
                    holder.setOnClickListener(R.id.rl_parent_itemAddBuyDig, new AddBuyItemDetailListener(this, holder));
                    // Only items with buyable == 1 show the button. Its background is reset to the
                    // main color each time, because a recycled row may still carry the grey
                    // sold-out color.
                    if (itemDetail.getBuyable() == 1) {
                        tv_add2Cart.setVisibility(View.VISIBLE);
                        tv_add2Cart.setBackgroundColor(ContextCompat.getColor(AddBuyDig.this.context, R.color.main));
                        // A status of exactly "normal" makes the button add to the cart; any other
                        // status shows it as sold out with a grey background.
                        if (itemDetail.getStatus().equals("normal")) {
                            tv_add2Cart.setText(AppUtils.getStringById(R.string.add_to_cart));
                            tv_add2Cart.setOnClickListener(new AddBuyItemCartListener(this, holder));
                        }
                        else {
                            tv_add2Cart.setText(AppUtils.getStringById(R.string.sold_out));
                            tv_add2Cart.setBackgroundColor(0xff999999);
                        }
                    } else {
                        // Items that are not buyable hide the button without reserving its space.
                        tv_add2Cart.setVisibility(View.GONE);
                    }
                }
            }
    }
}
