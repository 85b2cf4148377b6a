/*
 * Binds product cards for a ProductSpecAdapter. Each card shows the product image with sold-out,
 * tag and free-team overlays, the title, and a price whose baht sign is drawn smaller. Taps go to
 * a ProductClickListener. The cards shown come from cardTeams; the separate teams list only
 * decides whether card widths are fixed. Screen metrics and the context are read from the owning
 * adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

import java.util.List;

public class TeamCardAdapter extends CommonRecyclerAdapter {
    public final ProductSpecAdapter owner;
    /**
     * Read only for its size, which switches the fixed card width on or off.
     */
    public final List teams;

    public TeamCardAdapter(ProductSpecAdapter owner, Context context, int itemLayoutId, List cardTeams, List teams) {
        super(context, itemLayoutId, cardTeams);
        this.owner = owner;
        this.teams = teams;
    }
    @Override
    public void convert(ViewHolder holder, Object item) {
        final Team.DataEntity product = (Team.DataEntity) item;

        // With more than three teams, each card gets a width that fits about 3.3 cards: screen
        // width minus four 10dp gaps, divided by 3.3. For example, a 1080px screen with 10dp at
        // 30px gives (1080 − 120) / 3.3 ≈ 290.9, truncated to 290. With three or fewer teams this
        // code leaves the width alone.
        if (teams.size() > 3) {
            int w = (int) ((AppUtils.getScreenWidth(owner.context)
                    - 4 * AppUtils.dpToPx(owner.context, 10)) / 3.3);
            ((ConstraintLayout) holder.getView(R.id.cl_root)).getLayoutParams().width = w;
        }
        ProductSimpleDraweeView productView = holder.getView(R.id.psdv_image);
        String imageUrl = product.getImage1();
        // The image loads into the drawee view held inside ProductSimpleDraweeView, not into the
        // wrapper itself.
        DeepLinkUtils.loadImageWithRetry(productView.sdv, imageUrl);

        //图片上是否有售罄等
        productView.setSoldOutTag(product.getStatus());

        //图片上是否有新品、爆品等
        productView.setTagImage(product.getTag_type(), product.getTag_img());

        //是否显示可免费拼团
        productView.setFreeGetTeam(product.getSend_team());

        holder.setText(R.id.tv_title, product.getProduct());

        // The 12sp size span covers only the "฿" sign; with an INCLUSIVE_EXCLUSIVE span, the price
        // appended next keeps the TextView's own size.
        SpannableStringBuilder builder = new SpannableStringBuilder("฿");
        builder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(owner.context, 12)),
                0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(AppUtils.formatFloat(product.getTeam_price()));
        holder.setText(R.id.tv_price, builder);

        // A new listener is built on each bind, holding this adapter and the product bound to this
        // row.
        holder.setOnClickListener(R.id.cl_root, new ProductClickListener(this, product));

    }
}
