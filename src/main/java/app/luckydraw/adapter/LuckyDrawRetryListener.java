/*
 * Retry handler for the lucky-draw load-failure view; each tap calls requestLotteryList on the
 * fragment to fetch the list again.
 */
package app.luckydraw.adapter;

import com.lannenix.lannenix.fragment.luckDraw.LuckyDrawFrag;
import com.lannenix.lannenix.view.LoadStatusView;

public class LuckyDrawRetryListener implements LoadStatusView.LoadFailClickListener {

    public final LuckyDrawFrag fragment;

    public LuckyDrawRetryListener(LuckyDrawFrag frag) {
        fragment = frag;
    }

    @Override
    public void onLoadFailClick() {
        fragment.requestLotteryList();
    }
}
