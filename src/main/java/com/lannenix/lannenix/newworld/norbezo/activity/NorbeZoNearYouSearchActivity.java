/*
 * Suggests shops near a map position as the user types, and returns the typed text to the calling
 * screen when the keyboard's search action is pressed. Each edit cancels any pending suggestion
 * search and, if text remains, schedules one 500 ms later on searchHandler. When that fires,
 * requests tagged with this activity are cancelled and loadSuggestions sends the newest keyword
 * with the camera position. A result list replaces the adapter's items, while an empty one shows
 * the no-data view in status 2.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.norbezo.brandlist.NearYouSearchAssociateClickListener;
import app.norbezo.brandlist.SearchFocusRunnable;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoMapShopBean;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouSearchAssociateAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NorbeZoNearYouSearchActivity extends BaseActivity {
    /**
     * Position read from the "cameraLatLng" extra; its latitude and longitude go with every
     * suggestion request.
     */
    public LatLng cameraLatLng;
    /**
     * Latest text in the search box, read by the delayed handler when it fires rather than
     * captured when the search is scheduled.
     */
    public String keyword;

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    public NorbeZoNearYouSearchAssociateAdapter adapter;

    // Runs the delayed suggestion search once typing pauses
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DeepLinkUtils.cancelRequestsByTag(NorbeZoNearYouSearchActivity.this);
            loadSuggestions(keyword);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_near_you_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cameraLatLng = intent.getParcelableExtra("cameraLatLng");
        keyword = intent.getStringExtra("keyword");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new NorbeZoNearYouSearchAssociateAdapter();
        adapter.listener = new NearYouSearchAssociateClickListener(this);
        rv.setAdapter(adapter);
        // Inflated against msv for its layout params but not attached; replaceStatusView makes it
        // the view for status 2, which is shown when there is no text or no result.
        View noDataStatusView = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);
        ((ImageView) noDataStatusView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.lottery_empty);
        ((TextView) noDataStatusView.findViewById(R.id.tv_text)).setText(R.string.no_data);
        msv.replaceStatusView(2, noDataStatusView);
        // An incoming keyword is shown with the cursor at its end and searched at once, without
        // the 500 ms delay.
        if (TextUtils.isEmpty(keyword)) {
            msv.setStatus(2);
        } else {
            etSearch.setText(keyword);
            etSearch.setSelection(etSearch.length());
            loadSuggestions(keyword);
        }
        // Posting defers the runnable to the main thread until after onCreate returns.
        etSearch.post(new SearchFocusRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending suggestion search, so none is sent for a closed screen.
        searchHandler.removeMessages(1);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etSearchAfterTextChanged(Editable s) {
        // Debounce: if "a" is typed and then "b" 200 ms later, the search scheduled for "a" is
        // removed and one for "ab" is scheduled, so one request goes out 500 ms after the last
        // key.
        if (searchHandler.hasMessages(1)) {
            searchHandler.removeMessages(1);
        }
        keyword = s.toString();
        // Clearing the text hides the clear button, shows the no-data view and cancels requests
        // tagged with this activity.
        if (TextUtils.isEmpty(keyword)) {
            ivClear.setVisibility(View.GONE);
            msv.setStatus(2);
            DeepLinkUtils.cancelRequestsByTag(this);
        } else {
            ivClear.setVisibility(View.VISIBLE);
            searchHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @OnClick(R.id.iv_clear)
    public void onIvClearClicked() {
        // Setting null text fires the text watcher, which then handles the box as empty.
        etSearch.setText(null);
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEtSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled: the raw text goes back under "keyword" with
        // RESULT_OK. Returning false for other actions leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = etSearch.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("keyword", text);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Sends an "associate" search with the keyword and camera position, tagged with this activity
     * so later edits can cancel it.
     */
    public final void loadSuggestions(String keyword) {
        Map<String, String> commonParams = AppUtils.getCommonParams();
        commonParams.put("action", "associate");
        commonParams.put("title", keyword);
        commonParams.put("latitude", String.valueOf(cameraLatLng.latitude));
        commonParams.put("longitude", String.valueOf(cameraLatLng.longitude));
        DeepLinkUtils.sendGetWithParams("norbezo/map_search.php", commonParams, this, new JsonResponseCallback(new TypeToken<Result<NorbeZoMapShopBean>>() {
        }.getType()) {
            @Override
            public void handleSuccess(Object response) {
                Result<NorbeZoMapShopBean> result = (Result<NorbeZoMapShopBean>) response;
                // A null or non-success result, like a failed request, leaves the current list and
                // status unchanged.
                if (result == null || !"success".equals(result.getResult())) {
                    return;
                }
                applyLoadState(result.getData());
            }

            @Override
            public void handleFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * A non-empty list hides the status view and replaces the adapter's items. A null or empty
     * list shows status 2 and leaves the old items in the adapter.
     */
    private void applyLoadState(NorbeZoMapShopBean data) {
        List<NorbeZoShop> list = data.getList();
        if (list != null && list.size() > 0) {
            msv.setVisibility(View.GONE);
            adapter.items = list;
            adapter.notifyDataSetChanged();
        } else {
            msv.setStatus(2);
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal Near Search");
    }
}
