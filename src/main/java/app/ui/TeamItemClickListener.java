/*
 * Handles taps on the operate button inside product rows. A sold-out product gets an arrival
 * notice check, and any other product is added to the cart with tracking data.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import app.display.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;

public final class TeamItemClickListener implements OnItemChildClickListener {
	public final UploadReceiptSuccessfullyAcy activity;

	public TeamItemClickListener(UploadReceiptSuccessfullyAcy activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only the child view with this id acts; taps on other child views are ignored.
		if (view.getId() == R.id.iv_operate_list2Item) {
			TeamEntity entity = (TeamEntity) activity.adapter.getData().get(position);
			// The product id is stored on the activity before either branch runs, so both branches
			// use it.
			activity.productId = entity.getId();
			if (TextUtils.equals(entity.getStatus(), "soldout")) {
				activity.loadingDialog.dismiss();
				AppUtils.checkArrivalNotice(activity, activity, entity.getId());
			} else {
				// Brand id and brand name fall back to null when the entity has no brand detail.
				// The id is converted to text, so 7 becomes "7".
				Team.DataEntity.Brand brandDetail = entity.getBrandDetail();
				AddToCartTrackData data = new AddToCartTrackData(activity.productId, entity.getTitle(), entity.getTeam_price(), 1, "Product Detail",
						brandDetail == null ? null : "" + brandDetail.getBrand_id(),
						brandDetail == null ? null : brandDetail.getBrand_name());
				activity.loadingDialog.dismiss();
				// The add-to-cart flag here is always true, unlike the guest path in
				// ArrivalItemCallback.
				AppUtils.addToCart(activity, activity, true, activity.productId, entity.getLimitNum(), data);
			}
		}
	}
}
