/*
 * Renders search keywords as chips in a FlowLayout. It inflates a new item_community_tag view for
 * every position and shows the keyword's name; unlike the community tag chips, it sets no margins.
 */
package app.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseSearchHistoryAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ReleaseSearchHotAdapter extends TagAdapter {

    public ReleaseSearchHotAdapter(ReleaseSearchHistoryAdapter.HotViewHolder holder, List mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        CommunityReleaseSearchKeyword keyword = (CommunityReleaseSearchKeyword) o;

        // Inflating against the parent without attaching gives the chip layout params from the
        // FlowLayout while leaving the adding of the view to the FlowLayout.
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_community_tag, parent, false);

        TextView tv_title = convertView.findViewById(R.id.tv_title);

        tv_title.setText(keyword.getName());

        return convertView;
    }


}
