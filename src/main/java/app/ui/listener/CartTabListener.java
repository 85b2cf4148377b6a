package app.ui.listener;

import app.home.adapter.CartAdapter;

import com.lannenix.lannenix.fragment.CartFrag;

public class CartTabListener implements CartAdapter.CartMarker {

    public final CartFrag fragment;

    public CartTabListener(CartFrag fragment) {
        this.fragment = fragment;
    }

    /**
     * Switches the recommendation tab. Type 0 shows popuList teams, and any other value shows
     * youMightLike.
     */
    public void onTabSelected(int type) {
        //switch popular list or you might also like
        fragment.popuType = type;
        //remove you might also like item
        while (fragment.rvItems.get(fragment.rvItems.size() - 1).getType() == 11) {
            fragment.rvItems.remove(fragment.rvItems.size() - 1);
        }
        //refresh tabs
        fragment.rvItems.get(fragment.rvItems.size() - 1).setSubType(type);
        //refresh new you might like list
        if (type == 0) {
            fragment.addTeamItems(fragment.popuList.getTeams());
        } else {
            fragment.addTeamItems(fragment.youMightLike.getTeams());
        }
        //refresh adapter
        fragment.adapter.notifyDataSetChanged();
    }
}
