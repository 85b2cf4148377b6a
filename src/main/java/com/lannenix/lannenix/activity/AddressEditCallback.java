/*
 * Handles the address_edit.php reply for AddressEditActivity and writes it into that activity's
 * public fields and views. It removes the loading page and parses the body. It then fills the form
 * when an address exists, or switches to add mode when none does. Next it turns the province,
 * district and zipcode lists into picker data and preselected indexes. Last it attaches the
 * picker, default-toggle and save listeners; each holds this callback and reaches the activity
 * through outer. On a request error it shows the failure page, which retries when tapped.
 */
package com.lannenix.lannenix.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import android.view.View;

import a.i.a.callbacks.AddressDistrictClickListener;
import a.i.a.callbacks.CityPickListener;
import a.i.a.callbacks.DefaultCheckListener;
import a.i.a.callbacks.SaveAddressClickListener;
import a.i.a.callbacks.ZipcodePickListener;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AddressEdit;
import com.lannenix.lannenix.bean.IdName;

import java.util.List;

import okhttp3.Call;

public class AddressEditCallback extends StringCallback {
    public final AddressEditActivity outer;

    public AddressEditCallback(AddressEditActivity outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onResponse(String response, int id) {
        DeepLinkUtils.removeExtraViews(outer.mainLayout);
        // The last argument is built from the id, e.g. "i-id-42". A null result ends the method
        // with the loading page already removed.
        AddressEdit addressEdit =DeepLinkUtils.handleLoginResponse(outer, response, AddressEdit.class, new StringBuilder("i-id-").append(outer.addressId).toString());
        if(addressEdit==null){
            return;
        }
        AddressEdit.DataEntity.AddressEntity addressEntity = addressEdit.getData().getAddress();
        // No address means add mode. Setting addressId to 0 also keeps the later province,
        // district and zipcode loops from reading the null addressEntity, since each of them
        // checks addressId > 0 first.
        if (addressEntity == null) {
            outer.addressId = 0;
            outer.titleTv.setText(outer.getResources().getString(R.string.add_address));
        } else {
            outer.realnameEt.setText(addressEntity.getRealname());
            outer.mobileEt.setText(addressEntity.getMobile());
            outer.backUpPhoneEt.setText(addressEntity.getMobile2());
            outer.subDistrictEt.setText(addressEntity.getDistrict());
            outer.addressEt.setText(addressEntity.getAddress());
            // is_default 1 shows the checked icon; any other value shows the unchecked one.
            int checkIcon = addressEntity.getIs_default() == 1 ? R.mipmap.checked : R.mipmap.unchecked;
            outer.isDefaultIv.setImageResource(checkIcon);
            outer.isDefault = addressEntity.getIs_default();
            outer.provinceId = addressEntity.getProvince_id();
            outer.cityId = addressEntity.getCity_id();
            // With the error flag set, the warning is shown and outer.zipcode is left untouched,
            // so the saved zipcode is not carried into it.
            if (addressEntity.getIsZipcodeError() == 1) {
                outer.zipcodeErrTv.setVisibility(View.VISIBLE);
            } else {
                outer.zipcode = addressEntity.getZipcode();
            }
        }
        List<IdName> provinces = addressEdit.getData().getProvince();
        outer.districts = addressEdit.getData().getDistrict();
        outer.zipcodes = addressEdit.getData().getZipcode();
        // The name and id arrays share each index, e.g. provinces {"10","A"} and {"11","B"} give
        // names ["A","B"] and ids ["10","11"], so a name picked at index i maps to the id at i.
        int provinceSize = provinces.size();
        final String[] provinceNames = new String[provinceSize];
        final String[] provinceIds = new String[provinceSize];
        for (int i = 0; i < provinceSize; i++) {
            IdName p = provinces.get(i);
            // In edit mode, the province whose id matches the saved one sets provinceIndex and the
            // label. With no match, the index stays -1 and the label is not set.
            if (outer.addressId > 0 && p.getId().equals(addressEntity.getProvince_id())) {
                outer.provinceIndex = i;
                outer.provinceTv.setText(p.getName());
            }
            provinceNames[i] = p.getName();
            provinceIds[i] = p.getId();
        }

        outer.provinceLayout.setOnClickListener(new AddressDistrictClickListener(this, provinceNames, provinceIds));

        // Districts are matched against the saved city id. If several match, the last one sets the
        // index and the label.
        if (outer.districts.size() > 0 && outer.addressId > 0) {
            int citySize = outer.districts.size();
            for (int i = 0; i < citySize; i++) {
                IdName c = outer.districts.get(i);
                if (addressEntity.getCity_id().equals(c.getId())) {
                    outer.districtIndex = i;
                    outer.districtTv.setText(c.getName());
                }
            }
        }
        outer.districtLayout.setOnClickListener(new CityPickListener(this));
        // Zipcodes are plain strings compared with the entity's zipcode. This comparison runs even
        // when the error flag left outer.zipcode unset.
        if (outer.zipcodes.size() > 0 && outer.addressId > 0) {
            int citySize = outer.zipcodes.size();
            for (int i = 0; i < citySize; i++) {
                if (addressEntity.getZipcode().equals(outer.zipcodes.get(i))) {
                    outer.zipcodeIndex = i;
                    outer.zipcodeTv.setText(addressEntity.getZipcode());
                }
            }
        }
        outer.zipcodeLayout.setOnClickListener(new ZipcodePickListener(this));
        // set the default address
        outer.isDefaultLayout.setOnClickListener(new DefaultCheckListener(this));
        // save the location
        outer.submitTv.setOnClickListener(new SaveAddressClickListener(this));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        DeepLinkUtils.removeExtraViews(outer.mainLayout);
        outer.mainLayout.addView(outer.failView);
    }
}
