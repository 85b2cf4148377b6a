package app.loadmore;

import android.view.View;

public class LoadMoreClickListener implements View.OnClickListener{
    public final LoadMoreAdapterWrapper w;

    public LoadMoreClickListener(LoadMoreAdapterWrapper wrapper) {
        this.w = wrapper;
    }

    @Override
    public void onClick(View view) {
        // tapping the footer in "see more" or "load failed" state starts loading
        if (this.w.state == 1 || this.w.state == 3) {
            // Further taps are ignored while a load is in progress.
            if (!this.w.loading) {
                // setState(2) refreshes the footer and calls onLoadMore.
                this.w.setState(2);
            }
        }
    }
}
