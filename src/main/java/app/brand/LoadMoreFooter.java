/*
 * A SmartRefreshLayout footer built from the same layout as the adapter load-more view, with fail,
 * end and complete texts and a loading row holding an animated GIF. The refresh layout drives it
 * through RefreshFooter callbacks; only the loading row's visibility and the three texts are
 * changed, and this class only ever hides the texts.
 */
package app.brand;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannenix.lannenix.R;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The loading view is shown in onStartAnimator and hidden in onFinish. In onStateChanged, the state
 * with ordinal 11 resets the view.
 */
public class LoadMoreFooter extends LinearLayout implements RefreshFooter {
    public TextView failText;
    public TextView endText;
    public TextView completeText;
    public LinearLayout loadingView;

    public LoadMoreFooter(Context context) {
        super(context);

        // Inflates into this LinearLayout itself, so the lookups below find the footer's own
        // children; each cast relies on the view types in that layout.
        inflate(context,R.layout.view_adapter_load_more,this);
        failText = (TextView) findViewById(R.id.tv_load_fail);
        endText = (TextView) findViewById(R.id.tv_load_end);
        completeText = (TextView) findViewById(R.id.tv_load_complete);
        loadingView = (LinearLayout) findViewById(R.id.load_more_loading_view);
        ImageView gifView = (ImageView)findViewById(R.id.iv_load_more_gif);
        // Starts the GIF once at construction; skipMemoryCache keeps it out of Glide's memory
        // cache.
        Glide.with(context).asGif().load(R.drawable.lannenix_loading).skipMemoryCache(true).into(gifView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the footer together with the content rather than keeping it fixed.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        loadingView.setVisibility(GONE);
        // The returned 100 is the delay in milliseconds the refresh layout waits before closing
        // the footer after the loading row is hidden.
        return 100;
    }

    /**
     * These callbacks do nothing. Only onStartAnimator, onFinish and onStateChanged change
     * visibility.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... primaryColors) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Ordinal 11 depends on the declaration order of RefreshState, so reordering that enum changes
        // which state resets the footer.
        if (newState.ordinal() == 11) {
            failText.setVisibility(GONE);
            endText.setVisibility(GONE);
            completeText.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not support the no-more-data state, so no
        // end text is shown for it here.
        return false;
    }

}
