/*
 * Binds screen filter options, each an IdName, showing its name in bold main color when selected
 * is 1 and in normal weight, translucent black otherwise.
 */
package app.home.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;

import androidx.core.content.ContextCompat;

public class ScreenFilterAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public ScreenFilterAdapter(int layoutResId) {
        super(layoutResId,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        IdName item = (IdName) o;
        helper.setText(R.id.tv_screen,item.getName());
        TextView textView = helper.getView(R.id.tv_screen);
        // Both branches set typeface and color because recycled rows keep the previous entry's
        // styling.
        if (item.getSelected()==1){
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_main));
        }else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // 0x99000000 is black at alpha 0x99, about 60 percent opacity.
            textView.setTextColor(0x99000000);
        }
    }
}
