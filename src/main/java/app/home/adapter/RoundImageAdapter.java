/*
 * Binds review images into square thumbnails. Each bound URL string is loaded into a
 * SimpleDraweeView whose side is worked out from the screen width. A click listener tied to this
 * adapter and the holder is then set on the view. The owning review adapter and the comments
 * entity are kept as public fields.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommentsEntity;

import java.util.List;

public class RoundImageAdapter extends CommonRecyclerAdapter {

    public final ProductReviewAdapter owner;
    public final CommentsEntity comments;

    public RoundImageAdapter(ProductReviewAdapter owner, Context context, int layoutId, List<String> data, CommentsEntity comments) {
        super(context, layoutId, data);
        this.owner = owner;
        this.comments = comments;
    }

    @Override
    public void convert(app.home.adapter.base.ViewHolder holder , Object o) {
        // Items must be Strings, or this cast throws.
        String itemStr = (String) o;

        // Five square images per row: screen width minus 20dp padding and four 5dp gaps
        final int size = (int) ((AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 20f) - AppUtils.dpToPx(context, 5f)*4f) / 5f);

        SimpleDraweeView sdvRoundSdv = holder.getView(R.id.sdv_roundSdvItem);
        ViewGroup.LayoutParams params = sdvRoundSdv.getLayoutParams();
        // On a 1080px-wide screen at 3x density, the side is (1080 - 60 - 60) / 5 = 192px. The int
        // cast drops any fraction.
        params.width = size;
        params.height = size;
        sdvRoundSdv.setLayoutParams(params);

        DeepLinkUtils.loadImageWithRetry(sdvRoundSdv, itemStr);

        sdvRoundSdv.setOnClickListener(new ImagePreviewClickListener(this, holder));
    }
}
