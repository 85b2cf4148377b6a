/*
 * When a block's image is tapped, opens that block's URL through the tracked-URL helper, with the
 * event tagged block_clicks.
 */
package app.ui;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.BlocksEntity;

public final class BlockClickListener implements View.OnClickListener {
	public final UploadReceiptSuccessfullyAcy activity;
	public final BlocksEntity block;

	public BlockClickListener(UploadReceiptSuccessfullyAcy activity, BlocksEntity block) {
		this.activity = activity;
		this.block = block;
	}

	@Override
	public final void onClick(View v) {
		// The numeric block id is passed as text, so id 42 becomes "42".
		DeepLinkUtils.openTrackedUrl(activity, "block_clicks", block.getUrl(), "" + block.getId());
	}
}
