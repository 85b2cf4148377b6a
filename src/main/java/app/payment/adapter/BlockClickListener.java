/*
 * Opens a promotional block's link on click. It passes the adapter's context, a fixed event label,
 * the block URL and the block id as text to the deep-link helper.
 */
package app.payment.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;
import app.deeplink.DeepLinkUtils;

public final class BlockClickListener implements View.OnClickListener {
    public final MobileBankingAdapter adapter;
    public final BlocksEntity blocksEntity;

    public BlockClickListener(MobileBankingAdapter mobileBankingAdapter, BlocksEntity blocksEntity) {
        this.adapter = mobileBankingAdapter;
        this.blocksEntity = blocksEntity;
    }

    @Override
    public final void onClick(View view) {
        String url = blocksEntity.getUrl();
        // Concatenating with an empty string turns the id into text whatever its type.
        String id = "" + blocksEntity.getId();
        DeepLinkUtils.openLink(adapter.getContext(), "block_clicks", url, id);
    }
}
