package app.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * One full-screen page image of the first-run guide.
 */
public class GuideImageView extends ImageView {
    public GuideImageView(Context context) {
        super(context);
    }
}
