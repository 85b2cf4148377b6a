/*
 * Builds one tag view for each hot search entry in a flow layout. It inflates item_search_tag with
 * the fragment's layout inflater and puts the entry's show_name into tv_title.
 */
package app.login.sms;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.newworld.fragment.SearchInputFragment;

import java.util.List;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

public class SearchTagAdapter extends TagAdapter<BlocksEntity> {
    public final SearchInputFragment searchFragment;

    public SearchTagAdapter(SearchInputFragment searchFragment, List<BlocksEntity> searches) {
        super(searches);
        this.searchFragment = searchFragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, BlocksEntity blocksEntity) {
        // A fresh view is inflated on every call, with no reuse. attachToRoot is false, so the
        // returned view is not yet added to the parent.
        View view = searchFragment.getLayoutInflater().inflate(R.layout.item_search_tag, parent, false);
        TextView tagTv = view.findViewById(R.id.tv_title);
        tagTv.setText(blocksEntity.getShow_name());
        return view;
    }
}
