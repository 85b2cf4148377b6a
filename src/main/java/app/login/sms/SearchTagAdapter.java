package app.login.sms;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.newworld.fragment.SearchInputFragment;

import java.util.List;

/**
 * Tag adapter that shows each BlocksEntity's show_name in an item_search_tag view.
 */
public class SearchTagAdapter extends a.p.c.a.c_2<BlocksEntity> {
    public final SearchInputFragment searchFragment;

    public SearchTagAdapter(SearchInputFragment searchFragment, List<BlocksEntity> searches) {
        super(searches);
        this.searchFragment = searchFragment;
    }

    @Override
    public View a(a.p.c.a.a_2 parent, int position, BlocksEntity t) {
        // Inflated against the parent for its layout params but not attached. The caller adds the
        // returned view.
        View view = searchFragment.getLayoutInflater().inflate(R.layout.item_search_tag, parent, false);
        BlocksEntity blocksEntity = (BlocksEntity) t;
        TextView tagTv = view.findViewById(R.id.tv_title);
        tagTv.setText(blocksEntity.getShow_name());
        return view;
    }
}
