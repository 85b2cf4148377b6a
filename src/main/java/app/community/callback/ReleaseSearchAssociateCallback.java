/*
 * Fills the suggestion list of the release search screen from a server reply. It replaces the
 * adapter's items with the returned search tips and shows the list. The list is hidden when there
 * are no tips or the request fails.
 */
package app.community.callback;

import android.view.View;

import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.bean.CommunityReleaseSearchAssociateBean;
import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchActivity;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseSearchAssociateAdapter;

import java.lang.reflect.Type;
import java.util.List;
import okhttp3.Call;

public class ReleaseSearchAssociateCallback extends JsonResponseCallback {

    public final ReleaseSearchActivity activity;

    public ReleaseSearchAssociateCallback(ReleaseSearchActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object response) {
        CommunityReleaseSearchAssociateBean associateBean = (CommunityReleaseSearchAssociateBean) response;
        // A null or non-success reply returns without touching visibility, so the list keeps
        // whatever state it had.
        if (associateBean == null || !"success".equals(associateBean.getResult()))
            return;
        List<CommunityReleaseSearchKeyword> searchTips = associateBean.getSearch_tips();
        // Show the suggestion list only when there are tips to show
        if (searchTips != null && searchTips.size() != 0) {
            ReleaseSearchAssociateAdapter adapter = activity.associateAdapter;
            // The adapter's whole item list is swapped out and notifyDataSetChanged redraws every
            // row.
            adapter.items = searchTips;
            adapter.notifyDataSetChanged();
            activity.rvAssociate.setVisibility(View.VISIBLE);
        } else {
            activity.rvAssociate.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.rvAssociate.setVisibility(View.GONE);
    }
}
