/*
 * Runs as a posted task on an ad block's image view. It sets the view's height from the screen
 * width and the block's ratio, then loads the block's image into the view.
 */
package app.payment.adapter;

import android.widget.ImageView;

import com.lannenix.lannenix.bean.BlocksEntity;
import app.display.AppUtils;

public final class BlockImageSizer implements Runnable {
    public final MobileBankingAdapter adapter;
    public final ImageView imageView;
    public final BlocksEntity blocksEntity;

    public BlockImageSizer(MobileBankingAdapter mobileBankingAdapter, ImageView imageView, BlocksEntity blocksEntity) {
        this.adapter = mobileBankingAdapter;
        this.imageView = imageView;
        this.blocksEntity = blocksEntity;
    }

    @Override
    public final void run() {
        // height follows the screen width and the block's aspect ratio
        imageView.getLayoutParams().height = (int) (AppUtils.getScreenWidth(adapter.getContext()) / blocksEntity.getRatio());
        // For a screen 1080 px wide and a ratio of 2.0, the height set above is 540.
        AppUtils.load(AppUtils.imageLoader(adapter.getContext()), blocksEntity.getImg()).into(imageView);
    }
}
