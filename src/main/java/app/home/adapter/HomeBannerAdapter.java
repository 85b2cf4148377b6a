/*
 * Binds home banner slides, each a cover image with an optional title, and makes a finite list
 * scroll as if endless. getItemCount reports 150 copies of the data, and getRealPosition folds any
 * position back into range with a modulo. The margin rectangle, in dp, gives the gap above the
 * cover and the gap at the bottom. The bottom gap goes under the title when the slide has a name,
 * and under the cover when it does not.
 */
package app.home.adapter;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public class HomeBannerAdapter extends BannerAdapter {

    /**
     * Only top and bottom are read; both are dp values converted to pixels on every bind.
     */
    public final RectF margin;

    public HomeBannerAdapter(List<HomeModuleData.DataBean> datas, RectF margin) {
        super(datas);
        this.margin = margin;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerViewHolder barHolder = (BannerViewHolder) holder;
        HomeModuleData.DataBean dataBean = (HomeModuleData.DataBean) data;
        // The cover's own layout params are changed in place and must be MarginLayoutParams, or
        // the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) barHolder.cover.getLayoutParams();
        layoutParams.topMargin = (int) AppUtils.dpToPx(barHolder.itemView.getContext(), margin.top);

        barHolder.cover.setImageUrl(dataBean.getImg());
        barHolder.cover.setTextVisible(dataBean.getFinished());
        barHolder.cover.setBrandLogoCoverVisible(dataBean.getShowCover());

        float pixel = AppUtils.dpToPx(barHolder.itemView.getContext(), 6f);
        // All four corners get the same 6 dp radius.
        barHolder.cover.setCornerRadii(pixel, pixel, pixel, pixel);

        // title
        if (!TextUtils.isEmpty(dataBean.getName())) {
            barHolder.title.setVisibility(View.VISIBLE);
            barHolder.title.setText(dataBean.getName());
            ViewGroup.MarginLayoutParams layoutParamsTitle = (ViewGroup.MarginLayoutParams) barHolder.title.getLayoutParams();
            layoutParamsTitle.bottomMargin = (int) AppUtils.dpToPx(barHolder.itemView.getContext(), margin.bottom);
            // Both branches set the cover's bottom margin because holders are reused; skipping
            // either would leave the previous slide's margin, giving a double gap or none.
            layoutParams.bottomMargin = 0;
        } else {
            barHolder.title.setVisibility(View.GONE);
            layoutParams.bottomMargin = (int) AppUtils.dpToPx(barHolder.itemView.getContext(), margin.bottom);
        }
    }


    @Override
    public int getRealPosition(int position) {
        // Example: with 4 slides, position 9 gives 9 % 4 = 1, the second slide.
        return position % mDatas.size();
    }



    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        View view = MessageBuilders.inflateView(parent, R.layout.item_gallery, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // 150 is the repeat factor: 4 slides give 600 positions, all mapped back by
        // getRealPosition.
        return mDatas.size() * 150;
    }

    /**
     * Finds the cover and title views once when the holder is created, so binds do not search the
     * view tree again.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CoverSimpleDraweeView cover;

        public BannerViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.csdv_coverSdvItem);
            title = itemView.findViewById(R.id.tv_text);
        }
    }
}
