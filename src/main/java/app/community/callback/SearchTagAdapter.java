/*
 * Builds one tag view for each hot keyword in the search flow layout. Each call inflates
 * item_community_tag with the activity's inflater and writes the keyword into its tv_title text.
 */
package app.community.callback;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.activity.CommunitySearchActivity;

import java.util.List;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SearchTagAdapter extends TagAdapter<String> {
    public final CommunitySearchActivity activity;

    public SearchTagAdapter(CommunitySearchActivity activity, List<String> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // The view is inflated without being attached to the parent; the returned view is handed
        // back to the flow layout.
        View view = activity.getLayoutInflater().inflate(R.layout.item_community_tag, parent, false);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(data);
        return view;
    }
}
