/*
 * Reacts to row events in ArrivalFrag's arrival list by reading and writing the fragment's public
 * fields directly. Selecting a row records it as the selected product and shows its image. It then
 * adds the product to the cart or checks an arrival notice, depending on the product's status and
 * the login state. Joining a row opens the product detail, and leaving a row stores that row and
 * opens a delete confirmation.
 */
package app.ui;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.TeamEntityListener;

import com.lannenix.lannenix.ArrivalFrag;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.view.dig.CommonDig;

public class ArrivalItemCallback extends TeamEntityListener {
	public final ArrivalFrag frag;

	public ArrivalItemCallback(ArrivalFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onTeamSelected(TeamEntity entity) {
		// While the fragment's clicking flag is set, a selection is ignored completely, so
		// selectedTeamId and the center image stay unchanged.
		if (!frag.clicking) {
			frag.selectedTeamId = entity.getId();
			DeepLinkUtils.loadImageWithRetry(frag.sdv_centerImg, entity.getImage1());
			// Only the statuses "normal" and "soldout" lead to a further action; any other status
			// just updates the selection and the image. A null status throws here, because equals
			// is called on it.
			if (entity.getStatus().equals("normal")) {
				AddToCartTrackData data = new AddToCartTrackData(
						frag.selectedTeamId,
						entity.getProduct(),
						entity.getTeam_price(),
						1,
						"Arrival List",
						entity.getBanner_id(),
						entity.getBrand_name()
				);
				// A logged-in user gets the loading dialog dismissed and a cart add with the flag
				// true. A guest whose item has no score gets the same add with false.
				if (DeepLinkUtils.isUserLoggedIn()) {
					frag.loadingDialog.dismiss();
					AppUtils.addToCart(frag.activity, frag, true, frag.selectedTeamId, entity.getLimitNum(), data);
				} else {
					// items with a score require login before adding to cart
					if (entity.getScore() > 0) {
						AppUtils.startLoginActivity(frag.activity);
					} else {
						AppUtils.addToCart(frag.activity, frag, false, frag.selectedTeamId, entity.getLimitNum(), data);
					}
				}
			} else if (entity.getStatus().equals("soldout")) {
				// A sold-out item needs a login before its arrival notice can be checked.
				if (DeepLinkUtils.isUserLoggedIn()) {
					frag.loadingDialog.dismiss();
					AppUtils.checkArrivalNotice(frag.activity, frag, frag.selectedTeamId);
				} else {
					AppUtils.startLoginActivity(frag.activity);
				}
			}
		}
	}

	@Override
	public void onTeamJoined(int position, TeamEntity entity) {
		AppUtils.startProductDetail(frag.activity, entity.getId());
	}

	@Override
	public void onTeamLeft(int position, TeamEntity entity) {
		// The row's position and product id, which ArrivalDeleteAction and its callback read.
		frag.deletePosition = position;
		frag.deleteTeamId = entity.getId();
		// The dialog and its action are built together on first use and reused afterwards; between
		// prompts only the stored position and id change.
		if (frag.deleteDialog == null) {
			frag.deleteDialog = new CommonDig(frag.activity);
			frag.deleteAction = new ArrivalDeleteAction(frag);
		}
		AppUtils.showResConfirmDialog(frag.deleteDialog, R.string.is_delete_arrival_notice, frag.deleteAction);
	}
}
