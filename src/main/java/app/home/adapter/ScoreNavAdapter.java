/*
 * Binds score navigation entries, showing each name and hiding the divider after the last entry.
 * The entry at selectedPosition gets the main text color and an up arrow, while the others get
 * translucent black and a down arrow.
 */
package app.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

import androidx.core.content.ContextCompat;

public class ScoreNavAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    /**
     * -1 marks no entry as selected; convert reads this on each bind, so a change shows only after
     * the rows are rebound.
     */
    public int selectedPosition = -1;
    public ScoreNavAdapter(int layoutResId,List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_score_nav, ((HomeModuleData.ScoreNav) item).getName());
        // With four entries, only position 3 hides its divider.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() == (getData().size() - 1));
        helper.setTextColor(R.id.tv_score_nav, helper.getAdapterPosition() == selectedPosition ? ContextCompat.getColor(getContext(), R.color.text_main) : Color.parseColor("#99000000"));
        helper.setImageResource(R.id.iv_arrow, helper.getAdapterPosition() == selectedPosition ? R.drawable.ic_score_arrow_up: R.drawable.ic_score_arrow_down);
    }
}
