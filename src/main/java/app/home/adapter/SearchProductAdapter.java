/*
 * Binds the search result list, where each SearchProductItem's type picks both the layout and how
 * convert fills it. Type 5 is a coupon header, and types 0, 1 and 4 are product cards. Types 2 and
 * 3 use the empty-result and recommendation-title layouts and get no binding. Product cards get
 * two listeners that look up the team at the holder's current position when tapped. One opens the
 * detail page with the current keyword; the other hands the team to clickListener.
 */
package app.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.listener2.TeamEntityListener;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.SearchProductItem;
import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

public class SearchProductAdapter extends MultiItemCommonAdapter {

    /**
     * This must be set before an operate button is tapped, because the operate listener calls it
     * directly.
     */
    public TeamEntityListener clickListener;
    /**
     * Starts empty and is read at click time, so a new keyword applies to rows that are already
     * bound.
     */
    public String keyword = "";
    public Context context6;
    /**
     * The same list given to the super constructor, kept here so teamAt can index it by adapter
     * position.
     */
    public List<SearchProductItem> items;

    public SearchProductAdapter(Context context, List<SearchProductItem> list) {
        super(context, list, new MultiItemTypeSupport() {

            @Override
            public int getViewType(int position, Object item) {
                return ((SearchProductItem) item).getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.item_list_1;
                    case 1:
                        return R.layout.item_list_2;
                    case 2:
                        return R.layout.status_search_empy;    //搜索为空布局
                    case 3:
                        return R.layout.item_recommend_title;
                    case 4:
                        return R.layout.item_list_2;
                    case 5:
                        return R.layout.item_search_list_coupon_head;
                    default:
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });
        this.context6 = context;
        this.items = list;
    }

    /**
     * Returns null for a negative position, such as a row that is no longer bound, so both click
     * handlers skip the tap. Otherwise it returns the item's team.
     */
    public static TeamEntity teamAt(SearchProductAdapter adapter, int position) {
        if (position < 0) {
            return null;
        }
        return adapter.items.get(position).getTeam();
    }

    @Override
    public void convert(ViewHolder holder, Object item) {

        SearchProductItem productItem = (SearchProductItem) item;
        int type = productItem.getType();

        switch (type) {
            case 5:
                CouponModule coupon = productItem.getCoupon();
                Resources resources = context6.getResources();

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Coupon type 0 shows "฿" plus the formatted money, and type 1 shows the formatted
                // discount plus "% OFF". Types 2 and 3 show the free-shipping and free-gift
                // strings. Any other type leaves the builder empty.
                switch (coupon.getCoupon_type()) {
                    case 0:
                        builder.append("฿");
                        builder.append(AppUtils.formatFloat(coupon.getMoney()));
                        break;
                    case 1:
                        builder.append(AppUtils.formatFloat(coupon.getDiscount()));
                        builder.append("% OFF");
                        break;
                    case 2:
                        builder.append(resources.getString(R.string.free_shipping));
                        break;
                    case 3:
                        builder.append(resources.getString(R.string.free_gift));
                        break;

                }
                // The TagSpan covers only the value built so far; with an INCLUSIVE_EXCLUSIVE
                // span, the description appended next falls outside it. With an empty builder the
                // span has zero length.
                builder.setSpan(new TagSpan(this), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(coupon.getDesc());

                holder.setText(R.id.tv_desc, builder);

                // The "coming soon" label with a full-width colon; it is used only in the
                // not-yet-usable branch.
                String prefix = context6.getResources().getString(R.string.coming_soon) + "：";

                int nowStatus = coupon.getNowStatus();
                // Only nowStatus 1 with canUse 0 shows the colored "coming soon" label before the
                // period text. Every other combination shows the plain "valid date：" line.
                if (nowStatus == 1) {
                    if (coupon.getCanUse() == 0) {

                        String content = MessageBuilders.newBuilder(prefix)
                                .append(coupon.getPeriodText()).toString();
                        SpannableString span = new SpannableString(content);
                        // The color spans 0 to prefix.length, so only the label and its colon take
                        // text_main. For example, a 5-character prefix colors characters 0 to 4,
                        // and the period text keeps the view's color.
                        span.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(context6, R.color.text_main)),
                                0, prefix.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        holder.setText(R.id.tv_time, span);
                    } else {
                        String period = context6.getResources().getString(R.string.valid_date) + "：" + coupon.getPeriodText();
                        holder.setText(R.id.tv_time, period);

                    }
                } else {

                    String period = context6.getResources().getString(R.string.valid_date) + "：" + coupon.getPeriodText();
                    holder.setText(R.id.tv_time, period);
                }
                break;

            case 0:

                // Type 0 binds the card with first argument 100 and the list1Item view ids.
                TeamCardBinder.bindTeamCardRounded(100, holder, productItem.getTeam(),
                        R.id.psdv_product_list1Item,
                        R.id.tv_introduce_list1Item,
                        R.id.tv_teamPrice_list1Item,
                        R.id.tv_marketPrice_list1Item,
                        R.id.tv_purchaseNumber_list1Item,
                        R.id.iv_operate_list1Item);
                // Wires the card root and operate button by id.
                bindClickListeners(holder, R.id.rl_parent_list1Item, R.id.iv_operate_list1Item);
                break;
            case 1:

                // Types 1 and 4 bind the same way, with first argument 101 and the list2Item view
                // ids.
                TeamCardBinder.bindTeamCardRounded(101,
                        holder, productItem.getTeam(),
                        R.id.psdv_product_list2Item,
                        R.id.tv_introduce_list2Item,
                        R.id.tv_teamPrice_list2Item,
                        R.id.tv_marketPrice_list2Item,
                        R.id.tv_purchaseNumber_list2Item,
                        R.id.iv_operate_list2Item);
                bindClickListeners(holder, R.id.rl_parent_list2Item, R.id.iv_operate_list2Item);
                break;

            case 4:

                // Type 4 repeats the type 1 binding exactly, so changes to one should be mirrored
                // in the other.
                TeamCardBinder.bindTeamCardRounded(101,
                        holder, productItem.getTeam(),
                        R.id.psdv_product_list2Item,
                        R.id.tv_introduce_list2Item,
                        R.id.tv_teamPrice_list2Item,
                        R.id.tv_marketPrice_list2Item,
                        R.id.tv_purchaseNumber_list2Item,
                        R.id.iv_operate_list2Item);
                bindClickListeners(holder, R.id.rl_parent_list2Item, R.id.iv_operate_list2Item);
                break;
        }
    }

    /**
     * Attaches click listeners to the card root (idTag1) and the operate button (idTag). They
     * resolve the team from the holder's position at click time, so they stay right after items
     * shift. Since convert runs on every bind, each bind replaces the previous listeners.
     */
    public final void bindClickListeners(final ViewHolder holder, int idTag1, int idTag) {
        //列表项点击
        View.OnClickListener itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamEntity team = teamAt(SearchProductAdapter.this, holder.getAdapterPosition());
                if (team != null) {
                    // The keyword is read when the card is clicked, so the latest search term is
                    // passed along.
                    TeamCardBinder.openProductDetail(context6, team, keyword);
                }
            }
        };
        holder.getView(idTag1).setOnClickListener(itemListener);

        View.OnClickListener operateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamEntity team = teamAt(SearchProductAdapter.this, holder.getAdapterPosition());
                if (team != null) {
                    // Hands the selected team to clickListener, which must already be assigned.
                    clickListener.onTeamSelected(team);
                }
            }
        };
        holder.getView(idTag).setOnClickListener(operateListener);
    }
}
