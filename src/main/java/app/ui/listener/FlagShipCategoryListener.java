/*
 * When a flash sale title is picked, this looks up the title at that position in the fragment's
 * title list. It then asks the fragment to select the flash deal with that title's id.
 */
package app.ui.listener;

import app.home.adapter.FlashSaleTitleAdapter;

import com.lannenix.lannenix.fragment.FlagShipFrag;

public final class FlagShipCategoryListener implements FlashSaleTitleAdapter.OnTitleSelectedListener {
    public final FlagShipFrag fragment;

    public FlagShipCategoryListener(FlagShipFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(int position) {
        FlagShipFrag flagShipFrag = this.fragment;
        flagShipFrag.selectFlashDeal(flagShipFrag.flashSaleTitles.get(position).getId());
    }
}
