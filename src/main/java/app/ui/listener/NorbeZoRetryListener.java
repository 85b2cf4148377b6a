package app.ui.listener;

import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;
import com.lannenix.lannenix.view.LoadStatusView;

public class NorbeZoRetryListener implements LoadStatusView.LoadFailClickListener {
    public final NorbeZoHomeFragment norbeZoFragment;

    public NorbeZoRetryListener(NorbeZoHomeFragment norbeZoFragment) {
        this.norbeZoFragment = norbeZoFragment;
    }

    @Override
    public void onLoadFailClick() {
        // State 0 retries the native home data and state 1 the web page. Any other state makes
        // retry do nothing.
        if (norbeZoFragment.webViewState == 0) {
            norbeZoFragment.loadHomeData();
        } else if (norbeZoFragment.webViewState == 1) {
            norbeZoFragment.loadWebUrl();
        }
    }
}
