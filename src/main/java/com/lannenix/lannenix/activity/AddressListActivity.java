/*
 * Lists the user's saved addresses, either for browsing or for choosing one, as set by the "flag"
 * extra. onCreate reads its extras, prepares the loading, failure and empty pages and calls
 * loadAddresses. loadAddresses posts to address_list.php with the user secret map and hands the
 * body to AddressListCallback. A screen started from here that returns result code 1 causes a
 * reload.
 */
package com.lannenix.lannenix.activity;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.cart.dialog.LoadingDialog;
import app.display.AppUtils;

import com.lannenix.lannenix.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

public class AddressListActivity extends BaseActivity {
    public RelativeLayout mainLayout;
    public LayoutInflater inflater;
    public View failView;
    public View emptyView;
    public View loadingView;
    public LoadingDialog listHelper;

    /**
     * AddressListCallback reads flag to choose the row listeners. Any value other than 0 or 1
     * leaves both the default area and the row root with no tap listener.
     */
    public int flag, selectedId;
    public boolean isSelectWinAddress;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list);
        flag = getIntent().getIntExtra("flag", 0);// 0：列表 1：选择
        selectedId = getIntent().getIntExtra("Id", 0); // id选中的 for radio
        isSelectWinAddress = getIntent().getBooleanExtra("IsSelectWinAddress", false);
        inflater = LayoutInflater.from(this);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressListActivity.this.finish();
            }
        });

        mainLayout = (RelativeLayout) findViewById(R.id.id_main_layout);
        failView = inflater.inflate(R.layout.fail_page, mainLayout, false);
        loadingView = inflater.inflate(R.layout.loading_page, mainLayout, false);
        ImageView loadingIv = (ImageView) loadingView.findViewById(R.id.iv_loading);
        AppUtils.getImageRequestManagerForFragment(this).asGif().load(R.drawable.lannenix_loading).skipMemoryCache(true).into(loadingIv);
        // The callback shows this page when the server returns no addresses.
        emptyView = inflater.inflate(R.layout.empy_page, mainLayout, false);
        failView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));
        loadingView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));
        // Tapping the failure page clears it and loads the list again.
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                loadAddresses();
            }
        });

        loadAddresses();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Select Address");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 reloads. requestCode is not checked, so any started screen that
        // returns 1 refreshes the list.
        if (resultCode == 1) {
            loadAddresses();
        }
    }

    /**
     * Clears any extra page, then shows the loading page; the callback removes it again on both
     * success and error.
     */
    public final void loadAddresses() {
        DeepLinkUtils.removeExtraViews(mainLayout);
        mainLayout.addView(loadingView);

        // Sent as a POST form with no files and null headers. The activity is the request tag, and
        // 0 is the id passed to the callback.
        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<PostFormBuilder.FileInput>();
        getApplicationContext();
        String url = DeepLinkUtils.buildUrl("address_list.php");
        Map<String, String> params = DeepLinkUtils.buildUserSecretMap(getApplicationContext());
        PostFormRequest request
                = new PostFormRequest(url, this, params, null, files, 0);
        RequestCall executor = new RequestCall(request);
        executor.execute(new AddressListCallback(this));
    }
}
