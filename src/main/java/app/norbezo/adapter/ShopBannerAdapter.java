/*
 * Banner adapter that shows nearby shops as cards. onCreateHolder inflates a card and stretches it
 * to the banner's height, and ShopBannerHolder looks up the card's views once. onBindView fills
 * the image, distance, name, business circle and score, and attaches a click listener that opens
 * that shop's detail screen. The context given to the constructor is used both for dp conversion
 * and for starting that screen.
 */
package app.norbezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ShopBannerAdapter extends BannerAdapter<NorbeZoShop, ShopBannerAdapter.ShopBannerHolder> {
    public final Context context;

    public ShopBannerAdapter(Context context, List<NorbeZoShop> list) {
        super(list);
        this.context = context;
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(ShopBannerHolder holder, NorbeZoShop data, int position, int size) {
        // A 4dp radius is converted once and applied to all four corners.
        int dpToPx = (int) AppUtils.dpToPx(this.context, 4.0f);
        holder.imageView.setCornerRadii((float) dpToPx, (float) dpToPx, (float) dpToPx, (float) dpToPx);
        // Passes the shop's main image and its tag image together.
        holder.imageView.setImages(data.getImage().getImg(), data.getTag_image());
        // Visibility is set in both branches because holders are reused, so one shop's distance
        // never shows on another.
        if (TextUtils.isEmpty(data.getDistance())) {
            holder.distanceView.setVisibility(View.GONE);
        } else {
            holder.distanceView.setText(data.getDistance());
            holder.distanceView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(data.getName());
        holder.locationView.setText(data.getBusinessCircle());
        float score = data.getScore();
        // A score of 0 or below counts as unrated, so the number and stars are hidden and the
        // no-score label shows; e.g. 4.5 shows the text 4.5 and four and a half stars.
        if (score > 0.0f) {
            // Float concatenation gives text like 4.0 for a whole score of 4.
            holder.scoreView.setText(score + "");
            holder.ratingBar.setRating(score);
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.noScoreView.setVisibility(View.GONE);
        } else {
            holder.scoreView.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
            holder.noScoreView.setVisibility(View.VISIBLE);
        }
        // A new listener per bind captures this shop, so a reused card opens the shop it currently
        // shows.
        holder.itemView.setOnClickListener(new ShopDetailClickListener(this, data));
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public ShopBannerHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        View inflateView = MessageBuilders.inflateView(viewGroup, R.layout.item_beauty_deal_near_you_shop, viewGroup, false);
        // Each page fills the banner's height.
        inflateView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ShopBannerHolder(inflateView);
    }

    /**
     * Looks up the card's views once per holder so binding does no view lookups.
     */
    public static class ShopBannerHolder extends RecyclerView.ViewHolder {
        public NorbeZoImageView imageView;
        public TextView distanceView;
        public TextView nameView;
        public TextView locationView;
        public TextView scoreView;
        public RatingBar ratingBar;
        public TextView noScoreView;

        public ShopBannerHolder(View view) {
            super(view);
            this.imageView = (NorbeZoImageView) view.findViewById(R.id.bdiv);
            this.distanceView = (TextView) view.findViewById(R.id.tv_distance);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.locationView = (TextView) view.findViewById(R.id.tv_location);
            this.scoreView = (TextView) view.findViewById(R.id.tv_score);
            this.ratingBar = (RatingBar) view.findViewById(R.id.rating);
            this.noScoreView = (TextView) view.findViewById(R.id.tv_no_score);
        }
    }
}
