/*
 * Binds saved Solvilix cards into rows of SolvilixCardSelectAcy. Each entry with a non-blank brand
 * gets a background, brand image and logo, a masked number, a selection mark, and click and
 * long-click listeners. Those listeners read the row position when fired and act on the activity's
 * solvilixCardList. Binding also writes currentCardId on the activity whenever a selected card is
 * drawn.
 */
package app.solvilix.card;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.bean.response.SolvilixEntity;

import java.util.List;

public class SolvilixCardAdapter extends CommonRecyclerAdapter {
    public final SolvilixCardSelectAcy activity;

    public SolvilixCardAdapter(SolvilixCardSelectAcy activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object data) {
        SolvilixEntity solvilixEntity = (SolvilixEntity) data;
        // Rows with a blank brand get no styling, text or listeners, so they keep whatever the
        // recycled view last showed.
        if (AppUtils.isNotBlank(solvilixEntity.getCardBrand())) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.getView(R.id.cl_root_solvilixCardSelectItem);
            ImageView brand = (ImageView) viewHolder.getView(R.id.iv_brand_solvilixCardSelectItem);
            TextView cardNo = (TextView) viewHolder.getView(R.id.tv_cardNo_solvilixCardSelectItem);
            ImageView logo = (ImageView) viewHolder.getView(R.id.iv_logo_solvilixCardSelectItem);
            // Matching is exact and case-sensitive: visa, mastercard and jcb have their own
            // artwork, while anything else, such as amex or Visa, gets the generic bank look.
            switch (solvilixEntity.getCardBrand()) {
                case "visa":
                    constraintLayout.setBackgroundResource(R.drawable.shape_solvilix_card_bg);
                    brand.setImageResource(R.mipmap.solvilix_visa_card);
                    logo.setImageResource(R.mipmap.solvilix_visa_v);
                    break;
                case "mastercard":
                    constraintLayout.setBackgroundResource(R.drawable.shape_solvilix_card_bg_mastercard);
                    brand.setImageResource(R.mipmap.solvilix_mastercard_card);
                    logo.setImageResource(R.mipmap.solvilix_mastercard_v);
                    break;
                case "jcb":
                    constraintLayout.setBackgroundResource(R.drawable.shape_solvilix_card_bg_jcb);
                    brand.setImageResource(R.mipmap.solvilix_jcb_card);
                    logo.setImageResource(R.mipmap.solvilix_jcb_v);
                    break;
                default:
                    constraintLayout.setBackgroundResource(R.drawable.shape_solvilix_card_bg_bank);
                    brand.setImageResource(R.mipmap.solvilix_bank_card);
                    logo.setImageResource(R.mipmap.solvilix_bank_v);
                    break;
            }
            // Three masked groups are followed by the stored number, so a stored 4242 shows as ***
            // *** *** 4242.
            cardNo.setText(new StringBuilder("*** *** *** ")
                    .append(solvilixEntity.getCardNum()));
            // currentCardId is only set here, never cleared, so it ends up with the id of the last
            // selected entry bound.
            if (solvilixEntity.getSelected() == 1) {
                activity.currentCardId = solvilixEntity.getId();
            }
            viewHolder.setSelectedFlag(R.id.iv_select_solvilixCardSelectItem, solvilixEntity.getSelected());
            // New listeners are made on each bind, and they look up the position when fired, so a
            // recycled holder acts on its current row.
            constraintLayout.setOnClickListener(new SolvilixCardClickListener(this, viewHolder));
            constraintLayout.setOnLongClickListener(new SolvilixCardLongClickListener(this, viewHolder));
        }
    }
}
