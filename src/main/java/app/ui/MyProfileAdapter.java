/*
 * Binds each profile row: its label, then either the avatar image or a text value whose arrow,
 * color and weight depend on the item type. Type 0 shows the avatar. Types 1 and 5 lose the
 * trailing arrow once set. Types 2 and 3 show a placeholder when blank, and type 7 is bold. Each
 * bind attaches a ProfileItemClickListener that opens the editor for the row's type.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.MyProfileRvItem;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import androidx.core.content.ContextCompat;

public class MyProfileAdapter extends CommonRecyclerAdapter {

    /**
     * Used here for colors and read by ProfileItemClickListener for the items list and for
     * starting screens.
     */
    public final MyProfileAcy activity;

    public MyProfileAdapter(MyProfileAcy activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object t) {
        MyProfileRvItem item = (MyProfileRvItem) t;
        holder.setText(R.id.tv_attribute_myProfileItemRv, item.getAttribute());
        SimpleDraweeView avatar = (SimpleDraweeView) holder.getView(R.id.sdv_avatar_myProfileItemRv);
        TextViewPlus value = (TextViewPlus) holder.getView(R.id.tvp_value_myProfileItemRv);
        // Text, visibility and drawables are set on both branches because a recycled holder keeps
        // the previous row's state.
        if (item.getType() == 0) {
            avatar.setVisibility(View.VISIBLE);
            value.setText("");
            DeepLinkUtils.loadImageWithRetry(avatar, item.getValue());
            value.setCompoundDrawables(null, null, null, null);
        } else {
            avatar.setVisibility(View.GONE);
            // The arrow shows unless the row is a set type 1 or a set type 5 item; e.g. type 5
            // with isSetted 1 gets no drawable, while type 5 with isSetted 0, or type 4, gets
            // arrow_grey.
            if ((item.getType() != 1 || item.getIsSetted() != 1) && (item.getType() != 5 || item.getIsSetted() != 1)) {
                value.setCompoundDrawableRes(2, R.mipmap.arrow_grey);
            } else {
                value.setCompoundDrawables(null, null, null, null);
            }

            // Color, text and weight are reset before the type checks, so each case overrides only
            // what it changes and a row recycled from a bold type 7 row is unbolded.
            value.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_700));
            value.setText(item.getValue());
            value.getPaint().setFakeBoldText(false);

            if (item.getType() == 1) {
                if (item.getIsSetted() == 0) {
                    value.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_500));
                }
            } else if (item.getType() == 2 || item.getType() == 3) {
                // A blank account value is replaced by the not_set string wrapped in parentheses
                // and drawn in the main text color.
                if (!AppUtils.isNotBlank(item.getValue())) {
                    value.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                    value.setText("(" + AppUtils.getStringById(R.string.not_set) + ")");
                }
            } else if (item.getType() == 7) {
                value.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                value.getPaint().setFakeBoldText(true);
            }
        }
        // A fresh listener per bind; it reads the row position when clicked, not when bound.
        holder.setOnClickListener(R.id.ll_root_myProfileItemRv, new ProfileItemClickListener(this, holder));
    }

}
