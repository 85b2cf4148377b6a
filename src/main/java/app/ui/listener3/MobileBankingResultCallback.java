/*
 * Handles the first mobile banking response by building the screen's list of items and starting
 * two timers on the activity's handler. A failure, null body or non-success result puts the status
 * view into its error state, and a server message is shown as a toast for non-success. On success,
 * the parsed result is kept on the activity, where the payment poller later reads it.
 */
package app.ui.listener3;

import android.view.View;
import app.net.download.JsonResponseCallback;
import app.ui.model.HomeMultiItem;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.MobileBankingResult;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;

public class MobileBankingResultCallback extends JsonResponseCallback {
    public final MobileBankingActivity activity;

    public MobileBankingResultCallback(MobileBankingActivity mobileBankingActivity, Type type) {
        super(type);
        this.activity = mobileBankingActivity;
    }

    @Override
    public void handleFailure(Call call, Exception exc) {
        this.activity.msv.setStatus(3);
    }

    @Override
    public void handleSuccess(Object obj) {
        Result result = (Result) obj;
        // A null result gets the same error status as a failed request, but no toast.
        if (result == null) {
            this.activity.msv.setStatus(3);
        } else if (!"success".equals(result.getResult())) {
            this.activity.msv.setStatus(3);
            ToastUtils.INSTANCE.showToast(this.activity, result.getMsg());
        } else {
            MobileBankingActivity mobileBankingActivity = this.activity;
            mobileBankingActivity.msv.setVisibility(View.GONE);
            ArrayList arrayList = new ArrayList();
            // The result is stored before the items are built because the header and
            // recommendation items carry this same object.
            mobileBankingActivity.result = (MobileBankingResult) result.getData();
            arrayList.add(new HomeMultiItem(0, mobileBankingActivity.result));
            // Items go in this order: one type-0 header, one type-3 item per block, and then, if
            // there are any recommendations, one type-1 header followed by one type-2 item per
            // team. For example, 2 blocks and 3 teams give 1 + 2 + 1 + 3 = 7 items.
            if (((MobileBankingResult) result.getData()).getBlocks() != null) {
                for (BlocksEntity blocksEntity : ((MobileBankingResult) result.getData()).getBlocks()) {
                    arrayList.add(new HomeMultiItem(3, blocksEntity));
                }
            }
            List<TeamEntity> recommendTeams = mobileBankingActivity.result.getRecommendTeams();
            // With no recommendations, the type-1 header is left out as well.
            if (recommendTeams != null && recommendTeams.size() > 0) {
                arrayList.add(new HomeMultiItem(1, mobileBankingActivity.result));
                for (TeamEntity homeMultiItem : recommendTeams) {
                    arrayList.add(new HomeMultiItem(2, mobileBankingActivity.result, homeMultiItem));
                }
            }
            mobileBankingActivity.adapter.setNewInstance(arrayList);
            // The item decoration gets the same list as the adapter, so it reads the same
            // positions and types.
            mobileBankingActivity.itemDecoration.items = arrayList;
            mobileBankingActivity.adapter.notifyDataSetChanged();
            // Both tasks start only after a successful load: the expiry check runs after one
            // second and the payment poll after two.
            mobileBankingActivity.handler.postDelayed(mobileBankingActivity.expiryChecker, 1000);
            mobileBankingActivity.handler.postDelayed(mobileBankingActivity.refreshTask, 2000);
        }
    }
}
