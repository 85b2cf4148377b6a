/*
 * Loads one address into an add-or-edit form and wires the form for saving. onCreate reads the
 * "id" extra into addressId, sets the title, inflates the loading and failure pages, finds every
 * form view and then calls loadAddress. loadAddress puts the loading page into mainLayout and
 * posts to address_edit.php with the id and the user secret map. AddressEditCallback then fills
 * the fields, the province, district and zipcode indexes, and the listeners. The public fields are
 * the state shared with that callback and with the pickers and save listener it creates.
 */
package com.lannenix.lannenix.activity;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.cart.dialog.LoadingDialog;
import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for adding a new address or editing an existing one.
 */
public class AddressEditActivity extends BaseActivity {
    /**
     * The loading and failure pages are added to this container and removed again through
     * DeepLinkUtils.removeExtraViews.
     */
    public RelativeLayout mainLayout;

    public LayoutInflater inflater;
    public LoadingDialog listHelper;
    public View failView;
    public View loadingView;

    // new address data
    public EditText realnameEt, mobileEt, backUpPhoneEt, subDistrictEt, addressEt;
    public LinearLayout provinceLayout, isDefaultLayout, districtLayout, zipcodeLayout;
    public TextView provinceTv, districtTv, zipcodeTv, zipcodeErrTv;
    public ImageView isDefaultIv;
    public TextView submitTv, titleTv;

    // data
    public List<IdName> districts = new ArrayList<IdName>();
    public List<String> zipcodes = new ArrayList<>();
    public String provinceId, cityId;
    /**
     * isDefault holds the server value; the callback checks 1 for the default address. Each of the
     * three indexes stays -1 until the callback finds the saved value in its loaded list, so -1
     * means no match.
     */
    public int isDefault = 0, addressId, provinceIndex = -1, districtIndex = -1, zipcodeIndex = -1;
    /**
     * Stays unset when the server flags a zipcode error; otherwise it holds the saved zipcode.
     */
    public String zipcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_edit);
        LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.id_scroll_layout);


        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressEditActivity.this.finish();
            }
        });

        // A missing extra gives 0, which means a new address, while a positive id means edit. The
        // callback resets the id to 0 if the server returns no address for it.
        addressId = getIntent().getIntExtra("id", 0);
        titleTv = (TextView) findViewById(R.id.id_title);
        if (addressId > 0) {
            titleTv.setText(getResources().getString(R.string.edit_address));
        } else {
            titleTv.setText(getResources().getString(R.string.add_address));
        }

        inflater = LayoutInflater.from(this);
        mainLayout = (RelativeLayout) findViewById(R.id.id_main_layout);
        // Inflated with attachToRoot false, so each page can be added to and removed from
        // mainLayout again and again.
        failView = inflater.inflate(R.layout.fail_page, mainLayout, false);
        loadingView = inflater.inflate(R.layout.loading_page, mainLayout, false);
        ImageView loadingIv = (ImageView) loadingView.findViewById(R.id.iv_loading);
        // The loading image plays as an animated GIF and is not kept in the memory cache.
        AppUtils.getImageRequestManagerForFragment(this).asGif().load(R.drawable.lannenix_loading).skipMemoryCache(true).into(loadingIv);
        failView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));
        loadingView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));
        // Tapping the failure page clears it and sends the same request again.
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                loadAddress();
            }
        });

        realnameEt = (EditText) findViewById(R.id.id_realname_et);
        mobileEt = (EditText) findViewById(R.id.id_mobile_et);
        backUpPhoneEt = (EditText) findViewById(R.id.et_backUpPhone_addNewAddressAcy);
        provinceLayout = (LinearLayout) findViewById(R.id.id_province_layout);
        provinceTv = (TextView) findViewById(R.id.id_province_tv);
        districtLayout = (LinearLayout) findViewById(R.id.id_district_layout);
        districtTv = (TextView) findViewById(R.id.id_district_tv);
        zipcodeLayout = (LinearLayout) findViewById(R.id.id_zipcode_layout);
        zipcodeTv = (TextView) findViewById(R.id.id_zipcode_tv);
        zipcodeErrTv = (TextView) findViewById(R.id.tv_zipcode_err);
        subDistrictEt = (EditText) findViewById(R.id.id_sub_district_et);
        addressEt = (EditText) findViewById(R.id.id_address_et);
        isDefaultLayout = (LinearLayout) findViewById(R.id.id_is_default_layout);
        isDefaultIv = (ImageView) findViewById(R.id.id_is_default_iv);
        submitTv = (TextView) findViewById(R.id.id_submit_tv);

        // The load starts only after every view above has been found, because the callback writes
        // to all of them.
        loadAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Edit Address");
    }

    /**
     * The view is cleared first, so repeated calls, such as the first load and later retries,
     * never stack a second loading page.
     */
    public final void loadAddress() {
        DeepLinkUtils.removeExtraViews(mainLayout);
        mainLayout.addView(loadingView);

        // No files are attached, and the headers are null. The activity is the request tag, and 0
        // is the id passed back to the callback.
        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<PostFormBuilder.FileInput>();
        getApplicationContext();
        // The id travels in the query string, e.g. "address_edit.php?id=0" for a new address.
        String url = DeepLinkUtils.buildUrl("address_edit.php?id=" + addressId);
        Map<String, String> params = DeepLinkUtils.buildUserSecretMap(getApplicationContext());
        PostFormRequest request
                = new PostFormRequest(url, this, params, null, files, 0);
        RequestCall executor = new RequestCall(request);
        executor.execute(new AddressEditCallback(this));
    }
}
