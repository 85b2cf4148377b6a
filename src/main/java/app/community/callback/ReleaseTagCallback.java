/*
 * Shows the recommended tags sent by the server on the release tag screen. On a success reply it
 * stores the list on the activity. When the list has entries it builds a ReleaseTagAdapter over it
 * and shows the label and the flow layout; otherwise it hides both. Null or non-success replies
 * and failed calls change nothing.
 */
package app.community.callback;

import android.view.View;

import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.TagListBean;
import com.lannenix.lannenix.newworld.community.activity.ReleaseTagActivity;

import java.lang.reflect.Type;
import java.util.List;
import okhttp3.Call;

public class ReleaseTagCallback extends JsonResponseCallback {

    public final ReleaseTagActivity activity;

    public ReleaseTagCallback(ReleaseTagActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object response) {
        TagListBean basic = (TagListBean) response;

        if (basic == null)
            return;
        if (!"success".equals(basic.getResult()))
            return;

        List<IdName> recommendTags = basic.getRecommend_tags();
        // The list is stored even when it is null or empty, so recommendTags matches the last
        // success reply.
        activity.recommendTags = recommendTags;
        if (recommendTags != null && recommendTags.size() > 0) {
            // Each load sets an adapter over its own list, so a later load shows the new tags
            ReleaseTagAdapter tagAdapter = new ReleaseTagAdapter(activity, activity.recommendTags);
            activity.recommendTagAdapter = tagAdapter;
            activity.tflRecommendTag.setAdapter(tagAdapter);
            activity.tvRecommendTag.setVisibility(View.VISIBLE);
            activity.tflRecommendTag.setVisibility(View.VISIBLE);
        } else {
            activity.tvRecommendTag.setVisibility(View.GONE);
            activity.tflRecommendTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {

    }
}
