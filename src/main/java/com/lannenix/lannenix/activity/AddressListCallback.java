/*
 * Builds the address rows for AddressListActivity from the address_list.php reply. On success it
 * shows the scroll content, clears the old rows and inflates one row per address. Each row shows
 * the name, phone and detail, a zipcode-error marker and a highlighted default marker, and gets
 * edit and delete listeners. Depending on the activity's flag, a row also gets a select or default
 * listener. A null or empty list shows the empty page instead. The add-address button is shown and
 * wired in both cases, and a request failure shows the failure page.
 */
package com.lannenix.lannenix.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import a.i.a.callbacks.AddAddressClickListener;
import a.i.a.callbacks.AddressDefaultClickListener;
import a.i.a.callbacks.DeleteAddressClickListener;
import a.i.a.callbacks.EditAddressClickListener;
import a.i.a.callbacks.SetDefaultAddressClickListener;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AddressList;

import androidx.core.content.ContextCompat;

import java.util.List;

import okhttp3.Call;

public class AddressListCallback extends StringCallback {
    public final AddressListActivity outer;

    public AddressListCallback(AddressListActivity outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onResponse(String response, int id) {
        DeepLinkUtils.removeExtraViews(outer.mainLayout);
        // A null bean ends the method after the loading page is gone, so neither the list nor the
        // empty page is shown.
        AddressList addressList = DeepLinkUtils.handleLoginResponse(outer, response, AddressList.class, null);
        if(addressList==null){
            return;
        }
        outer.findViewById(R.id.id_content_sv).setVisibility(View.VISIBLE);

        LinearLayout contentLayout = (LinearLayout) outer.findViewById(R.id.id_content_layout);
        // Rows from an earlier load, such as one before an onActivityResult reload, are removed so
        // that a reload does not duplicate them.
        contentLayout.removeAllViews();
        List<AddressList.AddressEntity> addresses = addressList.getAddress();

        if (addresses != null && addresses.size() > 0) {
            for (AddressList.AddressEntity address : addresses) {
                View addressItem = outer.inflater.inflate(R.layout.address_list_item, contentLayout, false);
                ((TextView) addressItem.findViewById(R.id.id_realname_tv)).setText(address.getRealname());
                ((TextView) addressItem.findViewById(R.id.id_mobile_tv)).setText(address.getMobile());
                ((TextView) addressItem.findViewById(R.id.id_address_info_tv)).setText(address.getAddressDetail());
                // An error flag of 1 shows the zipcode warning on the row; any other value hides
                // it.
                if (address.getIsZipcodeError() == 1) {
                    addressItem.findViewById(R.id.tv_zipcode_err).setVisibility(View.VISIBLE);
                } else {
                    addressItem.findViewById(R.id.tv_zipcode_err).setVisibility(View.GONE);
                }
                // Only the default row is restyled; the other rows keep the look the layout gives
                // them.
                if (address.getIs_default() == 1) {
                    ((ImageView) addressItem.findViewById(R.id.id_default_address_iv)).setImageResource(R.mipmap.item_selected);
                    ((TextView) addressItem.findViewById(R.id.id_default_address_tv)).setTextColor(ContextCompat.getColor(outer.getApplicationContext(), R.color.text_main));
                }

                // modify address
                addressItem.findViewById(R.id.id_edit_address_iv).setOnClickListener(new EditAddressClickListener(this, address));

                // delete address
                addressItem.findViewById(R.id.id_delete_address_iv).setOnClickListener(new DeleteAddressClickListener(this, address, contentLayout, addressItem));

                // default address
                if (outer.flag == 1) {
                    // With flag 1, the default-address area gets a listener that also receives the
                    // container and this row.
                    addressItem.findViewById(R.id.id_default_address_layout).setOnClickListener(new SetDefaultAddressClickListener(this, address, contentLayout, addressItem));
                } else if (outer.flag == 0) {
                    // With flag 0, the whole row root gets the listener instead.
                    addressItem.findViewById(R.id.id_address_root_layout).setOnClickListener(new AddressDefaultClickListener(this, address));
                }
                contentLayout.addView(addressItem);
            }
        } else {
            // Clearing again before adding the empty page keeps it from being stacked on another
            // extra page.
            DeepLinkUtils.removeExtraViews(outer.mainLayout);
            outer.mainLayout.addView(outer.emptyView);
        }
        // add address
        outer.findViewById(R.id.id_add_new_address_layout).setVisibility(View.VISIBLE);
        ((TextView) outer.findViewById(R.id.id_add_new_address_tv)).setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        DeepLinkUtils.removeExtraViews(outer.mainLayout);
        // Any request failure shows the failure page, and a tap on that page calls loadAddresses
        // again.
        outer.mainLayout.addView(outer.failView);
    }
}
