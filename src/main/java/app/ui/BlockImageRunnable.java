/*
 * Sizes an ad image to the screen width and then loads the block's image into it;
 * RecommendLoadCallback posts it to the image view.
 */
package app.ui;

import android.widget.ImageView;

import app.display.AppUtils;

import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.BlocksEntity;

public final class BlockImageRunnable implements Runnable {
	public final UploadReceiptSuccessfullyAcy activity;
	public final ImageView imageView;
	public final BlocksEntity block;

	public BlockImageRunnable(UploadReceiptSuccessfullyAcy activity, ImageView imageView, BlocksEntity block) {
		this.activity = activity;
		this.imageView = imageView;
		this.block = block;
	}

	@Override
	public final void run() {
		// The height is the screen width divided by the block's ratio, and any fraction is
		// dropped. For example, a width of 1080 and a ratio of 2 give 540.
		imageView.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / block.getRatio());
		AppUtils.loadUrl(AppUtils.with(activity), block.getImg()).into(imageView);
	}
}
