/*
 * A bottom-anchored dialog that lists shops fetched from norbezo/ajax.php. onCreate reads the shop
 * id, team id and jump type, either as plain arguments from the two id factories or from a Uri's
 * query. onActivityCreated then sizes the window, sets up the RecyclerView and adapter, and calls
 * loadShops. loadShops moves a MultipleStatusView through loading (0), error (1) and empty (2)
 * states. Tapping the view while it shows an error retries the load, and a non-empty result hides
 * the view and hands the list to the adapter.
 */
package com.lannenix.lannenix.newworld.norbezo.dialog;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseDialogFragment;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoBranchStoresAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.List;
import java.util.Map;

public class NorbeZoBranchStoresDialogFragment extends BaseDialogFragment implements NorbeZoBranchStoresAdapter.ViewHolder.BranchClickListener{
    /**
     * Argument keys shared by the factories and onCreate.
     */
    public static final String BUNDLE_KEY_SHOP_ID = "shopId";
    public static final String BUNDLE_KEY_TEAM_ID = "teamId";
    public static final String BUNDLE_KEY_JUMP_TYPE = "jumpType";
    public static final String BUNDLE_KEY_PRICE = "price";
    public static final String BUNDLE_KEY_URI = "uri";

    /**
     * With no team id, loadShops takes the getRelatedShop branch and sends this shop id as "id".
     */
    public static NorbeZoBranchStoresDialogFragment newInstanceForShop(String shopId){
        NorbeZoBranchStoresDialogFragment fragment = new NorbeZoBranchStoresDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SHOP_ID, shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty team id makes loadShops send action getTeamShop. The shop id is added as
     * "shop_id" only when it is non-empty.
     */
    public static NorbeZoBranchStoresDialogFragment newInstanceForTeam(String shopId, String teamId, String jumpType){
        NorbeZoBranchStoresDialogFragment fragment = new NorbeZoBranchStoresDialogFragment();
        Bundle args = MessageBuilders.createTwoEntryBundle(
                BUNDLE_KEY_SHOP_ID, shopId, BUNDLE_KEY_TEAM_ID, teamId);
        args.putString(BUNDLE_KEY_JUMP_TYPE, jumpType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a Uri, loadShops forwards every query parameter of the Uri as it stands and ignores the
     * id branches.
     */
    public static NorbeZoBranchStoresDialogFragment newInstanceFromUri(Uri uri){
        NorbeZoBranchStoresDialogFragment fragment = new NorbeZoBranchStoresDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_URI, uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String shopId;
    public String teamId;
    public String jumpType;
    public float price;
    public Uri uri;

    @Override
    public int getLayoutId(){
        return R.layout.dialog_beauty_deal_branch_stores;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //window有可能为null
        Window window = getDialog().getWindow();
        getResources();
        if(window != null){
            // The window is anchored to the bottom and start edges.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            //Dialog大小及位置
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                // In landscape the window takes 54% of the screen width and 87% of the height. For
                // example, 1920x1080 gives 1036x939 px, since the casts truncate.
                params.width = (int) (AppUtils.getScreenWidth(getContext()) * 0.54);
                params.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.87);
            }else{
                // In portrait the window uses the full width and 75% of the height. For example, a
                // height of 2340 px gives 1755 px.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = (int) (AppUtils.getScreenHeight(getContext()) * 0.75);
            }
            // The changed attributes are set back on the window so that they take effect.
            window.setAttributes(params);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10dp of spacing around every item, including the outer edges.
        LinearItemDecoration decoration = new LinearItemDecoration((int) AppUtils.dpToPx(getContext(),10));
        decoration.includeLeftEdge = true;
        decoration.includeTopEdge = true;
        decoration.includeRightEdge = true;
        decoration.includeBottomEdge = true;
        rv.addItemDecoration(decoration);
        adapter = new NorbeZoBranchStoresAdapter();
        adapter.listener = this;
        rv.setAdapter(adapter);
        // The load starts only after the adapter is attached, because showShops writes into
        // adapter.items.
        loadShops();
    }

    public NorbeZoBranchStoresAdapter adapter;

    public static final int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // 从参数中读取数据
        Bundle bundle = getArguments();
        // Without arguments all of the ids stay null, and loadShops falls into the getRelatedShop
        // branch.
        if(bundle != null){
            shopId = bundle.getString(BUNDLE_KEY_SHOP_ID);
            teamId = bundle.getString(BUNDLE_KEY_TEAM_ID);
            jumpType = bundle.getString(BUNDLE_KEY_JUMP_TYPE);
            price = bundle.getFloat(BUNDLE_KEY_PRICE);
            uri = bundle.getParcelable(BUNDLE_KEY_URI);
            // Values from the Uri query (shop_id, id, jumpType) override any plain arguments read
            // above.
            if(uri != null){
                shopId = uri.getQueryParameter("shop_id");
                teamId = uri.getQueryParameter("id");
                jumpType = uri.getQueryParameter("jumpType");
            }
        }
    }

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.msv)
    public MultipleStatusView msv;

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked(){
        dismiss();
    }

    /**
     * Only the error state (1) retries. Taps while loading or on the empty state do nothing.
     */
    @OnClick(R.id.msv)
    public void onMsvClicked(){
        // 1: 错误状态
        if(msv.getStatus() == 1){
            loadShops();
        }
    }

    /**
     * Must run after onActivityCreated, because it touches msv and, on success, the adapter.
     */
    public final void loadShops(){
        // 0: 加载中
        msv.setStatus(0);
        // The location parameters form the base map, and the keys added below overwrite any
        // entries with the same name.
        Map<String, String> params = AppUtils.getLocationParams();
        // The Uri branch wins over the others. Otherwise an empty team id sends
        // action=getRelatedShop with id=shopId, and a team id sends action=getTeamShop with
        // id=teamId. For example, shopId "5" with teamId "9" sends id=9 and shop_id=5.
        if(uri != null){
            //使用uri中的参数
            for(String key : uri.getQueryParameterNames()){
                String value = uri.getQueryParameter(key);
                params.put(key, value);
            }
        }else if(TextUtils.isEmpty(teamId)){
            params.put("action", "getRelatedShop");
            params.put("id", shopId);
        }else{
            //teamId有效
            params.put("action", "getTeamShop");
            if(!TextUtils.isEmpty(shopId)){
                params.put("shop_id", shopId);
            }
            params.put("id", teamId);
        }
        // The TypeToken tells the callback to parse the JSON body as a Result holding a list of
        // NorbeZoShop.
        DeepLinkUtils.sendGetWithParams("norbezo/ajax.php", params, this,
                new JsonResponseCallback(
                        new TypeToken<Result<List<NorbeZoShop>>>(){
                        }.getType()){
                    // A network failure switches to the error state, so that a tap on msv retries,
                    // and shows a connection toast.
                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e){
                        //显示错误
                        msv.setStatus(1);
                        ToastUtils.INSTANCE.showToast(getContext(), R.string.toast_internet_error);
                    }

                    // A null result shows the error state with no toast. A result other than
                    // "success" shows the error state and toasts the server's message. Otherwise
                    // the data goes to showShops.
                    @Override
                    public void handleSuccess(Object o){
                        Result<List<NorbeZoShop>> result = (Result<List<NorbeZoShop>>) o;
                        if(result == null){
                            msv.setStatus(1);
                        }else if(!"success".equals(result.getResult())){
                            msv.setStatus(1);
                            ToastUtils.INSTANCE.showTextToast(getContext(), result.getMsg());
                        }else{
                            showShops(result.getData());
                        }
                    }
                });

    }

    /**
     * A null or empty list shows the empty state (2), which a tap does not retry. Otherwise msv is
     * hidden and the whole list replaces the adapter's items.
     */
    private void showShops(List<NorbeZoShop> shops){
        if((shops == null) || (shops.size() == 0)){
            // 2: 空数据
            msv.setStatus(2);
        }else{
            msv.setVisibility(View.GONE);
            //填充数据
            adapter.items = shops;
            adapter.notifyDataSetChanged();
        }
    }
}
