/*
 * Runnable that sizes an image view to fill the screen width at a block's image ratio, then loads
 * that block's image into it.
 */
package app.home.adapter;

import android.widget.ImageView;

import app.display.AppUtils;
import com.lannenix.lannenix.bean.BlocksEntity;

public final class BlockImageLoadTask implements Runnable {
    public final OrderResultAdapter adapter;
    public final ImageView imageView;
    public final BlocksEntity block;

    public BlockImageLoadTask(OrderResultAdapter adapter, ImageView imageView, BlocksEntity block) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.block = block;
    }

    @Override
    public final void run() {
        // 按屏幕宽度和图片比例设置高度后加载图片
        imageView.getLayoutParams().height = (int) (AppUtils.getScreenWidth(adapter.context) / block.getRatio());
        AppUtils.loadImage(AppUtils.imageLoader(adapter.context), block.getImg()).into(imageView);
    }
}
