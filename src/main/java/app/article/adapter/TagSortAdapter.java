/*
 * Shows sort options as text tabs. An IdName whose selected value equals 1 gets the main text
 * colour, bold text and a visible underline view. Every other item gets grey, regular text with
 * the underline hidden. Both branches set every one of these properties, so a recycled row never
 * keeps the previous item's look.
 */
package app.article.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;

public class TagSortAdapter extends BaseQuickAdapter {



    public TagSortAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        IdName idName = (IdName) o;
        TextView tv_tag_sort = baseViewHolder.getView(R.id.tv_tag_sort);
        if (idName.getSelected() == 1){
            baseViewHolder.setText(R.id.tv_tag_sort,idName.getName())
                    .setTextColor(R.id.tv_tag_sort,ContextCompat.getColor(getContext(),R.color.text_main))
                    .setGone(R.id.v_line,false);


            // Boldness is drawn through the TextView's paint rather than by changing its typeface.
            tv_tag_sort.getPaint().setFakeBoldText(true);
        }else {
            baseViewHolder.setText(R.id.tv_tag_sort,idName.getName())
                    .setTextColor(R.id.tv_tag_sort,ContextCompat.getColor(getContext(),R.color.text_gray_800))
                    .setGone(R.id.v_line,true);

            tv_tag_sort.getPaint().setFakeBoldText(false);
        }
    }
}
