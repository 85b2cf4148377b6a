/*
 * Banner adapter showing one Fresco SimpleDraweeView per Image. onCreateHolder builds each view
 * with a 300ms fade, a fit-center placeholder and the custom top-aligned scale type, and
 * onBindView loads the image's URL into that view through DeepLinkUtils.loadImageWithRetry.
 */
package app.norbezo.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Image;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<Image, RecyclerView.ViewHolder> {
    // Scales the image to the parent's height, centers it horizontally and aligns it to the top.
    public static ScalingUtils.ScaleType scaleType = new ScalingUtils.AbstractScaleType() {
        @Override // com.facebook.drawee.drawable.ScalingUtils.AbstractScaleType
        public void getTransformImpl(Matrix matrix, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
            float left = parentRect.left;
            // Only scaleY is used, for both axes, so the image keeps its ratio; e.g. parent left 0
            // and width 1080, child width 500 and scaleY 2 give a scaled width of 1000 and dx =
            // (1080 - 1000) * 0.5 = 40.
            float dx = (parentRect.width() - childWidth * scaleY) * 0.5f + left;
            float top = parentRect.top;
            matrix.setScale(scaleY, scaleY);
            // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel,
            // e.g. 40.4 to 40 and 40.6 to 41.
            matrix.postTranslate((int) (dx + 0.5f), (int) (top + 0.5f));
        }
    };

    public ImageBannerAdapter(List list) {
        super(list);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(RecyclerView.ViewHolder holder, Image data, int position, int size) {
        RecyclerView.ViewHolder viewHolder = holder;
        Image image = data;
        // The cast holds because onCreateHolder makes the drawee view itself the holder's
        // itemView.
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) viewHolder.itemView, image.getImg());
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(viewGroup.getContext());
        // The loaded image uses the custom scale type, while the placeholder set below uses
        // FIT_CENTER.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(viewGroup.getContext().getResources())
                .setFadeDuration(300).setActualImageScaleType(scaleType);
        Context context = viewGroup.getContext();
        simpleDraweeView.setHierarchy(builder.setPlaceholderImage(context.getDrawable(R.drawable.ic_banner_placeholder))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build());
        // The image fills the banner page.
        simpleDraweeView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return new ImageBannerHolder(this, simpleDraweeView);
    }
}
