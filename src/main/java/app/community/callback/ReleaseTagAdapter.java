/*
 * Adapter for a flow layout of tags on the release tag screen. Each IdName item becomes a newly
 * inflated item_community_tag view whose tv_title shows the tag name.
 */
package app.community.callback;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.ReleaseTagActivity;

import java.util.List;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

public class ReleaseTagAdapter extends TagAdapter {

    public final ReleaseTagActivity activity;

    public ReleaseTagAdapter(ReleaseTagActivity activity, List childData) {
        super(childData);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object itemData) {
        IdName idName = (IdName) itemData;
        // A new view is inflated on every call with attachToRoot false, so the flow layout adds it
        // itself.
        View view = activity.getLayoutInflater().inflate(R.layout.item_community_tag, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(idName.getName());
        return view;
    }
}
