/*
 * Opens the clicked help entry's URL in a web view titled with the entry's title. Each listener
 * instance is bound to one help entry.
 */
package a.i.a.callbacks;

import android.view.View;

import com.lannenix.lannenix.activity.GetHelpActivity;
import com.lannenix.lannenix.bean.GetHelp;
import app.display.AppUtils;

/**
 * 帮助条目点击
 */
public class GetHelpItemClickListener implements View.OnClickListener {
    public final GetHelpActivity activity;
    public final GetHelp.DataEntity entity;

    public GetHelpItemClickListener(GetHelpActivity activity, GetHelp.DataEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startWebViewWithZoom(activity, entity.getTitle(), entity.getUrl(), false, true);
    }
}
