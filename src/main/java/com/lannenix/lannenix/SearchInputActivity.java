/*
 * Search screen that shows suggestions while the user types and opens results on the keyboard's
 * search action. Each text change restarts a 500 ms delay on searchHandler. When the delay ends,
 * the suggestion request for `keyword` is sent under the "Search" tag, and any earlier request
 * with that tag is cancelled first. updateResults maps the returned blocks into SearchItem rows
 * and switches between the list and the empty status. A SearchInputFragment in fl_content is
 * created or restored in onCreate and receives searches submitted from the keyboard.
 */
package com.lannenix.lannenix;

import app.display.AppUtils;
import app.ui.BlocksTypeToken;
import app.ui.SearchEntityCallback;
import app.ui.SearchFocusRunnable;
import app.ui.SearchKeyboardRunnable;
import app.ui.SearchResultCallback;
import app.ui.SearchTouchListener;
import app.activity.base.BaseActivity;
import app.home.adapter.BlocksPresenter;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.SearchInputDividerDecoration;
import app.ui.toast.ToastUtils;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.SearchItem;
import com.lannenix.lannenix.newworld.fragment.SearchInputFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchInputActivity extends BaseActivity {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * The raw text of the box after the latest change.
     */
    public String currentInput; //当前输入
    /**
     * The term behind the pending or latest suggestion request. It is reset to "" when the box is
     * blank, so typing the same word again triggers a new request.
     */
    public String keyword; //检索词
    public String url;
    public String searchKey;
    public SearchInputFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_search_input);
        ButterKnife.bind(this);
        searchKey = getIntent().getStringExtra("SearchKey");
        url = getIntent().getStringExtra("Url");
        //初始化
        View empty = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);
        ((ImageView) empty.findViewById(R.id.iv_image)).setImageResource(R.mipmap.lottery_empty);
        ((TextView) empty.findViewById(R.id.tv_text)).setText(R.string.no_data);
        // Status 2 is what updateResults shows when there are no results, so its view is swapped
        // here for the image and "no data" text.
        msv.replaceStatusView(2, empty);
        if (AppUtils.isNotBlank(searchKey)) {
            etSearch.setHint(searchKey);
        }
        // initStage starts at -1, so this setup runs during onCreate and then marks itself done.
        if (initStage != 0) {
            initStage = 0;
            AppUtils.hideKeyboard(getWindow().getDecorView());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // After recreation the fragment manager may already hold the fragment. Reusing it
            // avoids adding a second SearchInputFragment to the same container.
            Fragment restored = supportFragmentManager.findFragmentById(R.id.fl_content);
            if (restored instanceof SearchInputFragment) {
                searchFragment = (SearchInputFragment) restored;
            }
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Every attached fragment is hidden first, so only the search fragment ends up
            // visible.
            for (Fragment frag : supportFragmentManager.getFragments()) {
                transaction.hide(frag);
            }
            if (searchFragment == null) {
                searchFragment = new SearchInputFragment();
                transaction.add(R.id.fl_content, searchFragment);
            } else {
                transaction.show(searchFragment);
            }
            transaction.commit();
        }
        rv.setOnTouchListener(new SearchTouchListener(this));
        etSearch.post(new SearchFocusRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search, cancels any suggestion request still running and
        // clears the shared brand list.
        searchHandler.removeMessages(1);
        DeepLinkUtils.cancelRequestsByTag("Search");
        AppTempData.setBrandDefaultList(null);
    }


    //搜索响应Handler，发请求
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cancelling first means that only the request for the newest keyword can still
            // answer.
            DeepLinkUtils.cancelRequestsByTag("Search");
            Map<String, String> params = AppUtils.getCommonParams();
            // Reads keyword when the message fires, not when it was queued, so the text from the
            // last change is what gets sent.
            params.put("keyword", keyword);
            DeepLinkUtils.sendGetWithParams("search/search_tip.php", params, "Search", new SearchResultCallback(SearchInputActivity.this, new BlocksTypeToken(SearchInputActivity.this).getType()));
        }
    };

    //搜索结果适配器
    public BlocksPresenter resultAdapter;
    public List<SearchItem> searchItems;

    //更新结果，刷新RecyclerView
    public static void updateResults(SearchInputActivity activity, List<BlocksEntity> data) {
        if (activity.resultAdapter == null) {
            activity.searchItems = new ArrayList<>();
            activity.addSearchItems(data);
            activity.resultAdapter = new BlocksPresenter(activity, activity.searchItems);
            activity.resultAdapter.keyword = activity.keyword;
            activity.resultAdapter.listener = new SearchEntityCallback(activity);
            activity.rv.addItemDecoration(new SearchInputDividerDecoration(activity.searchItems));
            activity.rv.setItemAnimator(null);
            activity.rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.rv.setAdapter(activity.resultAdapter);
        } else {
            activity.searchItems.clear();
            activity.addSearchItems(data);
            activity.resultAdapter.keyword = activity.keyword;
            activity.resultAdapter.notifyDataSetChanged();
            activity.rv.scrollToPosition(0);
        }
        //更新结果，判断缺省状态
        List<SearchItem> items = activity.searchItems;
        if (items != null && items.size() != 0) {
            // The list is shown only if the box still has non-blank text. A response that arrives
            // after the user cleared the box does not bring the list back.
            if (AppUtils.isNotBlankText(activity.etSearch.getText())) {
                activity.rv.setVisibility(View.VISIBLE);
                activity.msv.setVisibility(View.GONE);
            }
        } else {
            activity.msv.setStatus(2);
        }
    }

    /**
     * Maps block types to row view types: 1 and 5 become 0, 2 becomes 1, 3 becomes 2, and 4
     * becomes 3. For example, blocks of types 5, 2 and 9 yield two rows, with view types 0 and 1.
     */
    public final void addSearchItems(List<BlocksEntity> data) {
        if (AppUtils.isNotEmpty(data)) {
            for (BlocksEntity entity : data) {
                switch (entity.getType()) {
                    case 1:
                    case 5:
                        searchItems.add(new SearchItem(0, entity));
                        break;
                    case 2:
                        searchItems.add(new SearchItem(1, entity));
                        break;
                    case 3:
                        searchItems.add(new SearchItem(2, entity));
                        break;
                    case 4:
                        searchItems.add(new SearchItem(3, entity));
                        break;
                    default:
                        // other types are not shown
                        break;
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @OnEditorAction(R.id.et_search)
    public boolean onEtSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is consumed, by returning true. Any other action returns false
        // and keeps the default editor behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = etSearch.getText().toString();
            if (AppUtils.isNotBlank(text)) {
                BlocksEntity entity = new BlocksEntity();
                // The display name keeps the raw text, and only the URL gets the encoded form. If
                // encoding throws, the raw text is used in the URL.
                entity.setShow_name(text);
                try {
                    text = URLEncoder.encode(text, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                entity.setUrl("https://www.shop.example/mall/list.php?title=" + text);
                openEntity(entity);
                if (searchFragment != null) {
                    searchFragment.addToHistory(entity);
                }
            } else {
                // A blank submit opens the URL passed with the hint, when a hint was given.
                // Otherwise it shows an "empty search" toast.
                if (AppUtils.isNotBlank(searchKey)) {
                    DeepLinkUtils.openUrl(this, url);
                } else {
                    ToastUtils.INSTANCE.showToastRes(this, R.string.toast_search_empty);
                }
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etSearchAfterTextChanged(Editable s) {
        // Dropping the queued trigger on every change is what debounces. Only a pause of 500 ms
        // after the last change sends a request.
        if (searchHandler.hasMessages(1)) {
            searchHandler.removeMessages(1);
        }
        currentInput = s.toString();
        if (AppUtils.isNotBlank(currentInput)) {
            // Setting the same text again, for example from onNewIntent, does not queue a second
            // request.
            if (!AppUtils.isStringEqual(keyword, currentInput)) {
                keyword = currentInput;
                searchHandler.sendEmptyMessageDelayed(1, 500);
            }
        } else {
            keyword = "";
            DeepLinkUtils.cancelRequestsByTag("Search");
            rv.setVisibility(View.GONE);
        }
        // This checks for empty text, not blank text. Whitespace-only input still hides the list
        // above, but it keeps the clear button visible.
        if (TextUtils.isEmpty(currentInput)) {
            ivClear.setVisibility(View.GONE);
            msv.setVisibility(View.GONE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_clear)
    public void onIvClearClicked() {
        // Setting null text fires afterTextChanged with empty input, which cancels requests and
        // hides the list and clear button.
        etSearch.setText(null);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    public final void openEntity(BlocksEntity entity) {
        DeepLinkUtils.handleBlockClick(entity, this);
    }

    public int initStage = -1;

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this,"Search");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This sets off the text-change path, so the new keyword gets its own debounced suggestion
        // request.
        etSearch.setText(intent.getStringExtra("keyword"));
        etSearch.setSelection(etSearch.length());
        etSearch.postDelayed(new SearchKeyboardRunnable(this), 50);
    }
}
