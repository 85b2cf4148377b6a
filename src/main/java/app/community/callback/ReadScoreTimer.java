/*
 * A CountDownTimer for ArticleDetailActivity that does nothing on each tick. When it finishes, it
 * sends one read_get_score request for the activity's articleId to experience/ajax.php, and
 * ReadScoreCallback handles the Basic reply. Calling cancel before the timer ends means no request
 * is sent.
 */
package app.community.callback;

import android.os.CountDownTimer;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

import java.util.HashMap;
import java.util.Map;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

public class ReadScoreTimer extends CountDownTimer {
    public final ArticleDetailActivity activity;

    public ReadScoreTimer(ArticleDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Ask the server for the reading reward once the timer has run out
        Map<String, String> params = AppUtils.newParamMap();
        // The cast relies on AppUtils.newParamMap returning a HashMap; the same map object is then
        // passed on as params.
        HashMap<String, String> map = (HashMap<String, String>) params;
        map.put("action", "read_get_score");
        map.put("exp_id", activity.articleId);
        DeepLinkUtils.request("experience/ajax.php", params, activity, new ReadScoreCallback(activity, Basic.class));
    }
}
