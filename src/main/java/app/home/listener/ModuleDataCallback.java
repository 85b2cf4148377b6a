/*
 * Receives the response to a score filter request for the inner home fragment. Both outcomes first
 * dismiss the loading dialog, and a failure shows a network error toast. On success the earlier
 * filter result modules of types 100 and 101 are removed from moduleItems, buildHomeModuleItems
 * turns the new HomeModuleData into items, and those items go right after the first type 47 module
 * before the bottom placeholder and the adapter are refreshed.
 */
package app.home.listener;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.listener.LoadingFragment;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 筛选 - 模块数据请求回调
 * 负责处理筛选后的数据更新
 */
public class ModuleDataCallback extends JsonResponseCallback {

    public final HomeInternalFrag fragment;

    /**
     * 构造函数
     *
     * @param fragment HomeInternalFrag实例
     * @param type 响应数据类型
     */
    public ModuleDataCallback(HomeInternalFrag fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleFailure(okhttp3.Call call, Exception e) {
        LoadingFragment loadingFragment = this.fragment;
        loadingFragment.loadingDialog.dismiss();
        ToastUtils.showToast(this.fragment.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object obj) {
        Result result = (Result) obj;
        LoadingFragment loadingFragment = this.fragment;
        loadingFragment.loadingDialog.dismiss();

        // A null result leaves moduleItems untouched, so the earlier filter results stay in the
        // list.
        if (result == null) {
            return;
        }

        HomeInternalFrag frag = this.fragment;
        HomeModuleData moduleData = (HomeModuleData) result.getData();

        // 删除之前的筛选结果模块数据
        Iterator<HomeModuleItem> iterator = frag.moduleItems.iterator();
        // Removal goes through the iterator so the loop can delete entries while it walks the
        // list.
        while (iterator.hasNext()) {
            HomeModuleItem item = iterator.next();
            if (item.getType() == 100 || item.getType() == 101) {
                iterator.remove();
            }
        }

        // 构建新的模块数据
        List moduleDataList = new ArrayList();
        moduleDataList.add(moduleData);
        List newModuleItems = new ArrayList();
        // The single response object is wrapped in a list because buildHomeModuleItems takes a
        // list; -1 is passed as its last argument.
        AppUtils.buildHomeModuleItems(frag, moduleDataList, newModuleItems, -1);

        // 插入到类型为47的模块之后
        for (int i = 0; i < frag.moduleItems.size(); i++) {
            // Only the first type 47 entry receives the items; if there is none, the new items are
            // not inserted while the old ones are already gone, for example a list of types 1 and
            // 100 ends as just 1.
            if (frag.moduleItems.get(i).getType() == 47) {
                frag.moduleItems.addAll(i + 1, newModuleItems);
                break;
            }
        }

        frag.updateBottomPlaceholder();
        // 通知适配器刷新
        frag.loadMoreAdapter.notifyDataSetChanged();
    }
}
