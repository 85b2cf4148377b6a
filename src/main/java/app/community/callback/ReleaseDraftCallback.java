/*
 * Loads the saved draft for ReleaseActivity and decides how to use it. Both outcomes hide the
 * loading indicator, and a network failure toasts the internet error. On success the DraftBean is
 * stored in activity.draft. In draft mode, a draft holding an experience, teams or tags brings up
 * a confirm dialog tagged "draft"; otherwise any order teams become activity.teams and the badges
 * are refreshed. A non-success result shows the server message in a one-button dialog tagged
 * "ban".
 */
package app.community.callback;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.DraftBean;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import java.lang.reflect.Type;
import java.util.List;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class ReleaseDraftCallback extends JsonResponseCallback {
    public final ReleaseActivity activity;

    public ReleaseDraftCallback(ReleaseActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object object) {
        Result bean = (Result) object;
        activity.dismissLoading();
        if (bean != null) {
            if ("success".equals(bean.getResult())) {
                // After a success result the data must be a DraftBean and not null, because the
                // next line reads its fields directly.
                activity.draft = (DraftBean) bean.getData();
                // One non-null field among experience, teams and tags is enough to prompt. In that
                // case the order teams are not applied.
                if (activity.isDraft && (activity.draft.getExperience() != null || activity.draft.getTeams() != null || activity.draft.getTags() != null))
                    AlertDialogFragment.newInstance(activity.getString(R.string.alert_confirm_load_draft_content), null, activity.getString(R.string.alert_button_draft_no), activity.getString(R.string.alert_button_draft_yes)).show(activity.getSupportFragmentManager(), "draft");
                else {
                    List<Team.DataEntity> orderTeams = activity.draft.getOrder_teams();
                    // A null or empty order team list leaves the current teams and badges
                    // unchanged.
                    if (orderTeams != null && orderTeams.size() > 0) {
                        activity.teams = orderTeams;
                        activity.updateBadges();
                    }
                }
            } else
                AlertDialogFragment.newInstance(bean.getMsg(), null, null, activity.getString(R.string.ok)).show(activity.getSupportFragmentManager(), "ban");
        }
    }
}
