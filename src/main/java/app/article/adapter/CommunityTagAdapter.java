/*
 * Turns a list of IdName tags into chip views for a FlowLayout. Each getView call inflates a fresh
 * item_community_tag view, gives it an equal margin on all four sides and shows the tag's name.
 */
package app.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.display.AppUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.adapter.ArticleDetailAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CommunityTagAdapter extends TagAdapter {

    public CommunityTagAdapter(ArticleDetailAdapter.DetailViewHolder holder, List mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        IdName idName = (IdName) o;
        // Inflating against the parent without attaching gives the chip layout params from the
        // FlowLayout, which the cast below expects to be margin params.
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_community_tag, parent, false);

        // The dp value is scaled by screen density and truncated to whole pixels; for example,
        // 1.5dp at density 2 gives 3px.
        int margin = (int) AppUtils.dpToPx(parent.getContext(),1.5f);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) convertView.getLayoutParams();
        lp.setMargins(margin,margin,margin,margin);

        TextView tv_title = convertView.findViewById(R.id.tv_title);
        tv_title.setText(idName.getName());

        return convertView;
    }


}
