/*
 * Opens the screen for one notice category from the message list. The "community" sign opens
 * CommunityMessageActivity, leaves the badge visible and stores it on the activity as
 * expNoticeBadge. Every other sign hides its badge at once and opens MessageContentActivity with
 * the sign and name as extras.
 */
package a.i.a.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.activity.MessageActivity;
import com.lannenix.lannenix.activity.MessageContentActivity;
import com.lannenix.lannenix.bean.response.UserNoticeDataBean;
import com.lannenix.lannenix.newworld.community.activity.CommunityMessageActivity;

public class MessageItemClickListener implements View.OnClickListener {
    public final TextView view;
    public final MessageActivity activity;
    public final UserNoticeDataBean.TypesBean item;

    public MessageItemClickListener(MessageActivity activity, UserNoticeDataBean.TypesBean item, TextView view) {
        super();
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // A null sign falls into the else branch, since "community".equals(null) is false.
        String sign = item.getSign();
        Intent intent;
        if ("community".equals(sign)) {
            activity.expNoticeBadge = this.view;
            intent = new Intent(activity.getApplicationContext(), CommunityMessageActivity.class);
        } else {
            this.view.setVisibility(View.GONE);
            intent = new Intent(activity, MessageContentActivity.class);
            intent.putExtra("sign", sign);
            intent.putExtra("name", item.getName());
        }
        activity.startActivity(intent);
    }
}
