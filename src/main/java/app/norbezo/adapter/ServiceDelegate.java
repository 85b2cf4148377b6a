/*
 * Delegate that binds extra-service entries into ServiceHolder rows of the shop detail screen: an
 * image, a label and the label's color, all from the entry.
 */
package app.norbezo.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoShopDetailAdapter;

public class ServiceDelegate extends BaseListAdapter {
    public ServiceDelegate(NorbeZoShopDetailAdapter.AboutViewHolder aboutViewHolder) {
    }

    @Override // app.ui.base.BaseListAdapter
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        NorbeZoShop.ExtraServer extraServer = (NorbeZoShop.ExtraServer) item;
        NorbeZoShopDetailAdapter.ServiceHolder serviceHolder = (NorbeZoShopDetailAdapter.ServiceHolder) holder;
        // The image is loaded through the shared retrying loader into the holder's drawee view.
        DeepLinkUtils.loadImageWithRetry(serviceHolder.sdv, extraServer.getImage());
        serviceHolder.tvService.setText(extraServer.getText());
        // The color string must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
        // any other string makes it throw IllegalArgumentException.
        serviceHolder.tvService.setTextColor(Color.parseColor(extraServer.getText_color()));
    }

    @Override // app.ui.base.BaseListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same holder type, so no item type lookup is needed.
        return new NorbeZoShopDetailAdapter.ServiceHolder(viewGroup);
    }
}
