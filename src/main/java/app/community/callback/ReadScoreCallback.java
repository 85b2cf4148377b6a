/*
 * Toasts the server message when the read_get_score request sent by ReadScoreTimer returns
 * "success". Failures and non-success results show nothing. This callback also never touches a
 * loading indicator.
 */
package app.community.callback;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class ReadScoreCallback extends JsonResponseCallback {
    public final ArticleDetailActivity activity;

    public ReadScoreCallback(ArticleDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
    }

    @Override
    public void handleSuccess(Object object) {
        Basic bean = (Basic) object;
        if (bean != null && "success".equals(bean.getResult()))
            ToastUtils.showToast(activity, bean.getMsg());
    }
}
