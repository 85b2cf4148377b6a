/*
 * Handles taps on child views in the mobile banking list and picks an action by the tapped view's
 * id. The more button opens MainActivity and closes this screen. The operate icon on a product row
 * checks an arrival notice for sold-out products and otherwise adds one unit to the cart with
 * tracking data. The copy button puts the row's payment code on the clipboard. Rows are read from
 * the activity's adapter by the given index.
 */
package app.ui.listener3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.model.HomeMultiItem;
import app.ui.toast.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MobileBankingChildClickListener implements OnItemChildClickListener {
    public final MobileBankingActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
        MobileBankingActivity mobileBankingActivity = this.activity;
        if (view.getId() == R.id.tv_more) {
            DeepLinkUtils.startActivityThrottled(mobileBankingActivity, MainActivity.class);
            mobileBankingActivity.finish();
        } else if (view.getId() == R.id.iv_operate_list2Item) {
            TeamEntity teamEntity = ((HomeMultiItem) mobileBankingActivity.adapter.getData().get(index)).team;
            int teamId = teamEntity.getId();
            // TextUtils.equals treats a null status as not equal, so a product without a status
            // goes to the add-to-cart branch.
            if (TextUtils.equals(teamEntity.getStatus(), "soldout")) {
                mobileBankingActivity.showLoading();
                AppUtils.checkArrivalNotice(mobileBankingActivity, mobileBankingActivity, teamId);
            } else {
                Team.DataEntity.Brand brand = teamEntity.getBrandDetail();
                // Quantity is fixed at 1. The brand id becomes a string by concatenation, and both
                // brand fields stay null when the product has no brand detail.
                AddToCartTrackData trackData = new AddToCartTrackData(teamId, teamEntity.getTitle(), teamEntity.getTeam_price(), 1, "Product Detail", brand == null ? null : "" + brand.getBrand_id(), brand == null ? null : brand.getBrand_name());
                mobileBankingActivity.showLoading();
                AppUtils.addToCart(mobileBankingActivity, mobileBankingActivity, true, teamId, teamEntity.getLimitNum(), trackData);
            }
        } else if (view.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) mobileBankingActivity.getSystemService("clipboard");
            // getSystemService can return null, and in that case both the copy and the success
            // toast are skipped.
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((HomeMultiItem) mobileBankingActivity.adapter.getData().get(index)).bankingResult.getPayment_code()));
                ToastUtils.INSTANCE.showToast(mobileBankingActivity, R.string.success);
            }
        }
    }

    public MobileBankingChildClickListener(MobileBankingActivity activity) {
        this.activity = activity;
    }
}
