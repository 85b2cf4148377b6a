/*
 * Feeds HomeModuleData items into the community banner carousel. onCreateHolder inflates one image
 * view per page. onBindView loads the item's image into that view and attaches a
 * BannerItemClickListener that opens the item's URL.
 */
package app.community.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CommunityBannerAdapter extends BannerAdapter<HomeModuleData.DataBean, RecyclerView.ViewHolder> {
    public final CommunityFragment fragment;

    public CommunityBannerAdapter(CommunityFragment communityFragment, List<HomeModuleData.DataBean> list) {
        super(list);
        this.fragment = communityFragment;
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(RecyclerView.ViewHolder holder, HomeModuleData.DataBean dataBean, int position, int size) {
        // The item layout's root must be a SimpleDraweeView, because both methods cast to it.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.itemView;
        DeepLinkUtils.loadImage(simpleDraweeView, dataBean.getImg());
        // Setting a listener on each bind replaces the one left by an earlier item when the view
        // is reused.
        simpleDraweeView.setOnClickListener(new BannerItemClickListener(this, dataBean));
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        CommunityFragment communityFragment = this.fragment;
        // ccbList serves only as the parent for layout parameters; with attachToRoot set to false,
        // adding the view is left to the banner.
        return new BannerViewHolder(this, (SimpleDraweeView) LayoutInflater.from(communityFragment.activity).inflate(R.layout.item_community_banner, this.fragment.ccbList, false));
    }
}
