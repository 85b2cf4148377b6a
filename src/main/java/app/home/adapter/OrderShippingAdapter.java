/*
 * Binds the rows of the order shipping list, where each OrderShippingItem's type picks both the
 * layout and the binding branch. The types are 0 title text, 1 saved address, 2 add-new-address
 * row, 3 express option, 4 collection type and 5 collection-point contact form. Any other type
 * gets item_rv_invalid_layout and no binding. Each branch wires its own click listener or text
 * watcher and passes this adapter, so the listener can reach the delegate and, through it, the
 * shipping fragment. context5 supplies dp conversions and strings.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.response.order.OrderShippingItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.List;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

public class OrderShippingAdapter extends MultiItemCommonAdapter {

    public List<OrderShippingItem> shippingItems;
    public Context context5;
    /**
     * The click listeners cast this field to OrderShippingListener to reach the fragment, so
     * whoever assigns it must supply that type before any row is tapped.
     */
    public ShippingDelegate delegate;

    public OrderShippingAdapter(Context context,
                                List<OrderShippingItem> shippingItems) {
        // The view type is read straight from OrderShippingItem.getType, so getItemLayoutId and
        // the switch in convert must use the same numbers.
        super(context, shippingItems, new MultiItemTypeSupport() {

            @Override
            public int getViewType(int position, Object o) {
                return ((OrderShippingItem) o).getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                int res;
                switch (viewType) {
                    case 5 :
                        res = R.layout.item_collection;
                        break;
                    case 0 :
                        res = R.layout.item_rv_textview;
                        break;
                    case 1 :
                        res = R.layout.item_rv_address;
                        break;
                    case 4 :
                        res = R.layout.item_collection_type;
                        break;
                    case 3 :
                        res = R.layout.item_rv_express;
                        break;
                    case 2 :
                        res = R.layout.item_rv_add_new_address;
                        break;
                    default:
                        res = R.layout.item_rv_invalid_layout;
                }
                return res;
            }
        });

        this.context5 = context;
        this.shippingItems = shippingItems;
    }

    @Override
    public void convert(ViewHolder holder, Object data) {
        OrderShippingItem item = (OrderShippingItem)data;
        switch (item.getType()){
            case 1:
                OrderConfirm.DataEntity.AddressesEntity address = item.getAddressItem();
                holder.setText(R.id.tv_userName_addressItemRv,address.getRealname());
                holder.setVisible(R.id.tv_defaultTag_addressItemRv, address.getIsDefault() == 1);
                // A second mobile number is appended after a slash; for example, "123" and "456"
                // give "123 / 456".
                String phoneString = address.getMobile();
                if (AppUtils.isNotBlank(address.getMobile2())){
                    phoneString = phoneString + " / " + address.getMobile2();
                }
                holder.setText(R.id.tvp_phoneNum_addressItemRv,phoneString);
                holder.setText(R.id.tv_address_addressItemRv, address.getAddressDetail());
                if (item.getAddressItem().getIsZipcodeError() == 1) { //判断zipcode是否有误
                    holder.setVisible(R.id.tv_zipcode_err, true);
                } else {
                    holder.setVisible(R.id.tv_zipcode_err, false);
                }
                holder.setOnClickListener(R.id.cl_root_addressItemRv, new SelectAddressClickListener(this, holder));
                break;
            case 4 :
                holder.setText(R.id.tv_title_expressItemRv,item.getCollectionTypeItem().getName());
                if (AppUtils.isNotBlank(item.getCollectionTypeItem().getMsg())){
                    holder.setText(R.id.tv_other_info_expressItemRv,item.getCollectionTypeItem().getMsg());
                    holder.setVisible(R.id.tv_other_info_expressItemRv,true);
                } else {
                    holder.setVisible(R.id.tv_other_info_expressItemRv,false);
                }
                // The selector icon shows its selected state only when the collection type's
                // selected flag is exactly 1.
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select_expressItemRv);
                ivSelect.setSelected(item.getCollectionTypeItem().getSelected() == 1);
                holder.setOnClickListener(R.id.ll_root_expressItemRv,new ExpressSelectClickListener(this, holder));
                break;
            case 3 :
                OrderConfirm.DataEntity.ExpressEntity expressItem = item.getExpressItem();
                ImageView ivSelect2 = (ImageView) holder.getView(R.id.iv_select_expressItemRv);
                ivSelect2.setSelected(expressItem.getSelected() == 1);
                holder.setText(R.id.tv_title_expressItemRv,expressItem.getTitle());
                TextView subTitle = (TextView) holder.getView(R.id.tv_subTitle_expressItemRv);
                if (AppUtils.isNotBlank(expressItem.getSub_title())){
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(expressItem.getSub_title());
                } else {
                    subTitle.setVisibility(View.GONE);
                }
                SimpleDraweeView ivLogo = (SimpleDraweeView) holder.getView(R.id.iv_logo_expressItemRv);
                // A logo height of 0 or less falls back to 20dp. setAspectRatio then derives the
                // width from the height, so 20dp with ratio 2 gives a 40dp-wide logo.
                if (expressItem.getHeight() > 0) {
                    ivLogo.getLayoutParams().height = (int) AppUtils.dpToPx(context5, expressItem.getHeight());
                } else {
                    ivLogo.getLayoutParams().height = (int) AppUtils.dpToPx(context5, 20);
                }
                ivLogo.setAspectRatio(expressItem.getRatio());
                DeepLinkUtils.loadImageWithRetry(ivLogo, expressItem.getImage());

                TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
                // A non-empty cant_select_tip marks the option as unselectable. The info row is
                // shown and the title, subtitle, logo and selector drop to half opacity. The row's
                // click becomes either the reasons listener or nothing, never the selection
                // listener.
                if (!TextUtils.isEmpty(expressItem.getCant_select_tip())) {
                    SpannableStringBuilder ssb2 = new SpannableStringBuilder(expressItem.getCant_select_tip());
                    if (expressItem.getCant_select_reason() != null && expressItem.getCant_select_reason().size() >0) {
                        ssb2.append("\n");
                        // current marks where the reason label starts, so the colour and underline
                        // spans cover only that label. A 10-character tip plus the newline puts
                        // current at 11.
                        int current = ssb2.length();
                        ssb2.append(context5.getString(R.string.reason));
                        ssb2.setSpan(new ForegroundColorSpan(0xFF55A1FD), current, ssb2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb2.setSpan(new UnderlineSpan(), current, ssb2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setOnClickListener(R.id.ll_root_expressItemRv, new OrderExpressClickListener(this, holder));
                    } else {
                        // Clearing the listener stops a recycled row from keeping a listener bound
                        // for an earlier option.
                        holder.getView(R.id.ll_root_expressItemRv).setOnClickListener(null);
                    }
                    tvInfo.setText(ssb2);
                    holder.setVisible(R.id.ll_info, true);
                    holder.setAlpha(R.id.tv_title_expressItemRv, 0.5f);
                    holder.setAlpha(R.id.tv_subTitle_expressItemRv, 0.5f);
                    holder.setAlpha(R.id.iv_logo_expressItemRv, 0.5f);
                    holder.setAlpha(R.id.iv_select_expressItemRv, 0.5f);
                } else {
                    // Selectable options restore full opacity and hide the info row, undoing any
                    // dimming left on a recycled holder.
                    holder.setVisible(R.id.ll_info, false);
                    holder.setAlpha(R.id.tv_title_expressItemRv, 1);
                    holder.setAlpha(R.id.tv_subTitle_expressItemRv, 1);
                    holder.setAlpha(R.id.iv_logo_expressItemRv, 1);
                    holder.setAlpha(R.id.iv_select_expressItemRv, 1);
                    holder.setOnClickListener(R.id.ll_root_expressItemRv, new OrderShippingClickListener(this, holder));
                }
                break;
            case 5 :
                EditText etName = (EditText) holder.getView(R.id.et_name);
                // The active watcher is kept in the EditText's tag under its own id. Removing the
                // old watcher before adding a new one stops a recycled field from piling up
                // watchers.
                if (etName.getTag(R.id.et_name) instanceof TextWatcher) {
                    etName.removeTextChangedListener((TextWatcher) etName.getTag(R.id.et_name));
                }
                OrderNoteWatcher noteWatcher = new OrderNoteWatcher(this);
                // The watchers are attached before the setText calls below, so setting the stored
                // name and phone also fires them.
                etName.addTextChangedListener(noteWatcher);
                etName.setTag(R.id.et_name, noteWatcher);
                EditText etPhone = (EditText) holder.getView(R.id.et_phone);
                if (etPhone.getTag(R.id.et_phone) instanceof TextWatcher) {
                    etPhone.removeTextChangedListener((TextWatcher) etPhone.getTag(R.id.et_phone));
                }
                OrderExtraWatcher extraWatcher = new OrderExtraWatcher(this);
                etPhone.addTextChangedListener(extraWatcher);
                etPhone.setTag(R.id.et_phone, extraWatcher);
                holder.setText(R.id.et_name,item.getCollectionItem().getUser_name());
                holder.setText(R.id.et_phone,item.getCollectionItem().getUser_phone());

                LinearLayout llSwitchContainer = (LinearLayout) holder.getView(R.id.ll_choose_collection_point);
                TextView tvCollection = (TextView) holder.getView(R.id.tv_collection_point);
                // With an address, the row stacks vertically with left-aligned text in
                // text_gray_700. Without one, it lays out horizontally with right-aligned text in
                // text_gray_500.
                if (AppUtils.isNotBlank(item.getCollectionItem().getAddress())){
                    holder.setText(R.id.tv_collection_point,item.getCollectionItem().getAddress());
                    llSwitchContainer.setOrientation(LinearLayout.VERTICAL);
                    tvCollection.setGravity(Gravity.LEFT);
                    ((TextView)holder.getView(R.id.tv_collection_point)).setTextColor(ContextCompat.getColor(holder.context, R.color.text_gray_700));
                } else {
                    llSwitchContainer.setOrientation(LinearLayout.HORIZONTAL);
                    tvCollection.setGravity(Gravity.RIGHT);
                    ((TextView)holder.getView(R.id.tv_collection_point)).setTextColor(ContextCompat.getColor(holder.context, R.color.text_gray_500));
                }
                holder.setOnClickListener(R.id.ll_choose_collection_point_root, new ChooseCollectionPointClickListener(this));
                break;
            case 0 :
                holder.setText(R.id.tvp_title_textViewItem,item.getTitle());
                break;
            case 2 :
                TextView tvAdd = (TextViewPlus) holder.getView(R.id.tvp_tip_addNewAddressItemRv);
                int strokeWidth = (int)AppUtils.dpToPx(context5, 1.0f);
                // Three stacked layers: the main colour at full size, then two white layers inset
                // strokeWidth from the bottom. As a result only a 1dp strip of the main colour
                // shows along the bottom edge of the tip.
                Drawable[] layers = {new ColorDrawable(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.main)),
                        new ColorDrawable(0xFFFFFFFF),
                        new ColorDrawable(0xFFFFFFFF)};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                layerDrawable.setLayerInset(0, 0, 0, 0, 0);
                layerDrawable.setLayerInset(1, 0, 0, 0, strokeWidth);
                layerDrawable.setLayerInset(2, 0, 0, 0, strokeWidth + 0);
                tvAdd.setBackground(layerDrawable);
                holder.setOnClickListener(R.id.ll_root_addNewAddressItemRv, new AddAddressClickListener(this));
                break;
        }

    }

    /**
     * Declares no methods. Listeners treat the delegate field as a concrete listener type through
     * a cast.
     */
    public interface ShippingDelegate{
    }

}
