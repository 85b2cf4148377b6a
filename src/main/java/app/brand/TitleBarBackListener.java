/*
 * Click handler for the title bar's back action that finishes the hosting activity.
 */
package app.brand;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.view.CommonTitleBar;

public class TitleBarBackListener implements View.OnClickListener {
    public final CommonTitleBar titleBar;

    public TitleBarBackListener(CommonTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        Context context = titleBar.context;
        // With a context that is not an activity, such as an application context, the click does
        // nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
