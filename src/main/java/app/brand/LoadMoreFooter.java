package app.brand;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannenix.lannenix.R;

import a.m.a.b.d.e_2;
import a.m.a.b.d.h_2;
import a.m.a.b.d.i_2;
import a.m.a.b.e.b_2;
import a.m.a.b.e.c_2;
import app.imageload.glide.GlideRequestManager;

/**
 * The loading view is shown in b and hidden in g. In a, the state with ordinal 11 resets the view.
 */
public class LoadMoreFooter extends LinearLayout implements e_2 {
    public TextView failText;
    public TextView endText;
    public TextView completeText;
    public LinearLayout loadingView;

    public LoadMoreFooter(Context context) {
        super(context);

        // Same layout as AppLoadMoreView, so this class relies on the same five ids.
        inflate(context,R.layout.view_adapter_load_more,this);
        failText = (TextView) findViewById(R.id.tv_load_fail);
        endText = (TextView) findViewById(R.id.tv_load_end);
        completeText = (TextView) findViewById(R.id.tv_load_complete);
        loadingView = (LinearLayout) findViewById(R.id.load_more_loading_view);
        ImageView gifView = (ImageView)findViewById(R.id.iv_load_more_gif);
        ((GlideRequestManager) a.d.a.c_2.e(context)).n().X(R.drawable.lannenix_loading).b0( true).J(gifView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public c_2 getSpinnerStyle() {
        return c_2.a;
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public int g(i_2 layout, boolean success) {
        // Hides the loading view and returns 100 whether success is true or false.
        loadingView.setVisibility(GONE);
        return 100;
    }

    /**
     * These callbacks do nothing. Only b, g and a change visibility.
     */
    @Override
    public void d(h_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void i(i_2 layout, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... primaryColors) {

    }

    @Override
    public void f(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void e(float percent, int offset, int headerHeight) {

    }

    @Override
    public void b(i_2 layout, int height, int maxDragHeight) {
        // Only the loading view is shown here. The texts keep their current visibility.
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void a(i_2 layout, b_2 oldState, b_2 newState) {
        // Ordinal 11 depends on the declaration order of b_2, so reordering that enum changes
        // which state resets the footer.
        if (newState.ordinal() == 11) {
            // All three texts are hidden so only the loading view is visible.
            failText.setVisibility(GONE);
            endText.setVisibility(GONE);
            completeText.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean c(boolean noMoreData) {
        return false;
    }

}
