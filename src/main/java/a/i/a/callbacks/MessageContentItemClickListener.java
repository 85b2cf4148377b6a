/*
 * Opens the URL of a tapped notice in the message content list, looking the notice up in the
 * activity's messageList by the holder's current adapter position.
 */
package a.i.a.callbacks;

import app.home.adapter.base.ViewHolder;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.bean.response.UserNoticeDataBean;

public class MessageContentItemClickListener implements View.OnClickListener {

    public final MessageContentAdapter adapter;
    public final ViewHolder viewHolder;

    public MessageContentItemClickListener(MessageContentAdapter adapter, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // A holder no longer bound reports a negative position, and the tap is ignored.
        if (adapterPosition >= 0) {
            UserNoticeDataBean.ListsBean listsBean = adapter.activity.messageList.get(adapterPosition);
            DeepLinkUtils.openUrl(adapter.activity, listsBean.getUrl());
        }
    }
}
