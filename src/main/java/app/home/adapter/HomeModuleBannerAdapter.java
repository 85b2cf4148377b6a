/*
 * Banner adapter in which each page is a RecyclerView showing one list of HomeModuleData as a grid
 * of home modules. onCreateHolder makes a full-size RecyclerView for each page. onBindView turns
 * the page's data into HomeModuleItem rows and gives them a 60-span grid using
 * HomeModuleSpanSizeLookup. It also adds a spacing decoration and a new HomeModuleAdapter carrying
 * this adapter's fragment, tag and ratio.
 */
package app.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.filter.decoration.HomeModuleSpacingDecoration;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleBannerAdapter extends BannerAdapter {
    public final Fragment fragment;
    public final String tag;
    public final float ratio;

    public HomeModuleBannerAdapter(Fragment fragment, List<List<HomeModuleData>> images, String tag, float ratio) {
        super(images);
        this.fragment = fragment;
        this.tag = tag;
        this.ratio = ratio;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        RecyclerView recyclerView = (RecyclerView) ((RecyclerView.ViewHolder) holder).itemView;
        ArrayList<HomeModuleItem> arrayList = new ArrayList<>();
        // The lookup, the decoration and the adapter all share the one arrayList that
        // buildHomeModuleItems fills, so they see the same positions.
        AppUtils.buildHomeModuleItems(this, (List) data, arrayList, -1);
        // With 60 spans, the lookup can give halves (30), thirds (20), quarters (15), fifths (12)
        // and sixths (10) of a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 60);
        gridLayoutManager.setSpanSizeLookup(new HomeModuleSpanSizeLookup(this, arrayList));
        recyclerView.setLayoutManager(gridLayoutManager);
        // A recycled page still has the previous bind's decoration at index 0, and removing it
        // first keeps spacing from stacking on every rebind.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new HomeModuleSpacingDecoration(arrayList));
        HomeModuleAdapter adapter = new HomeModuleAdapter(recyclerView.getContext(), this.fragment, arrayList, this.tag);
        // ratio is copied onto each new page adapter before it is attached.
        adapter.ratio = this.ratio;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SimpleViewHolder(this, recyclerView);
    }
}
