/*
 * Handles one page of the article list loaded on the release success screen. It ends the load-more
 * animation, passing false on a null, non-success or failed reply. On success it appends the
 * articles to successBean's list and, converted by toItems, to the adapter items. It then records
 * the page and turns load-more off once the last page is reached.
 */
package app.community.callback;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ReleaseSuccessBean;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSuccessActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;

public class ReleaseSuccessCallback extends JsonResponseCallback {

    public final ReleaseSuccessActivity activity;
    public final int pageNumber;

    public ReleaseSuccessCallback(ReleaseSuccessActivity activity, Type type, int page) {
        super(type);
        this.activity = activity;
        this.pageNumber = page;
    }

    @Override
    public void handleSuccess(Object response) {
        ReleaseSuccessBean basic = (ReleaseSuccessBean) response;

        if (basic == null) {
            activity.srl.finishLoadMore(false);
            return;
        }
        if (!"success".equals(basic.getResult())) {
            activity.srl.finishLoadMore(false);
            ToastUtils.showToast(activity, basic.getMsg());
            return;
        }

        activity.srl.finishLoadMore();
        // Append the new page behind the items already shown
        int size = activity.items.size();
        List<Article> list = basic.getList();
        // A missing list is treated as empty, so the page still counts as loaded and the page
        // number still advances.
        if (list == null) list = new ArrayList<>();
        activity.successBean.getList().addAll(list);
        activity.items.addAll(activity.toItems(list));
        activity.adapter.notifyItemRangeInserted(size, list.size());
        activity.page = pageNumber;
        // Load-more stays on while pageNumber is below getTotalPage; for example, page 3 of 3
        // turns it off.
        activity.srl.setEnableLoadMore(pageNumber < basic.getTotalPage());
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.srl.finishLoadMore(false);
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }
}
