/*
 * Binds each reply row of a comment-detail list: avatar, user name, a badge chosen from the
 * reply's admin and star flags, reply text and time, plus an optional customer-service answer
 * block. Items arrive as plain objects and are cast to CommentsEntity, so the list passed in must
 * hold only that type.
 */
package a.i.a.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.CommentReplyActivity;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.response.CommentReply;
import com.lannenix.lannenix.view.TextViewPlus;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import java.util.List;

/**
 * 评论详情适配器
 */
public class CommentReplyAdapter extends CommonRecyclerAdapter {
    public CommentReplyAdapter(CommentReplyActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Object listItem) {
        CommentsEntity comment = (CommentsEntity) listItem;
        CommentsEntity.UserEntity user = comment.getUser();
        SimpleDraweeView headPortrait = (SimpleDraweeView) holder.getView(R.id.sdv_headPortrait_commentReplyItem);
        DeepLinkUtils.loadImageWithRetry(headPortrait, user.getAvatar());
        TextViewPlus userName = (TextViewPlus) holder.getView(R.id.tvp_userName_commentReplyItem);
        ImageView starUser = (ImageView) holder.getView(R.id.iv_starUser_commentReplyItem);
        userName.setText(user.getUsername());
        // The badge rule is checked in this order. Admin replies (is_admin 1) show neither the
        // star icon nor a level drawable. Starred users (star 1) show the star icon. Everyone else
        // gets a drawable resolved from user_level beside the name.
        if (comment.getIs_admin() == 1) {
            starUser.setVisibility(View.GONE);
            userName.setCompoundDrawables(null, null, null, null);
        } else if (comment.getStar() == 1) {
            starUser.setVisibility(View.VISIBLE);
            userName.setCompoundDrawables(null, null, null, null);
        } else {
            starUser.setVisibility(View.GONE);
            userName.setCompoundDrawableRes(2, AppUtils.getLevelDrawable(user.getUser_level()));
        }
        holder.setText(R.id.tv_userReplyContent_commentReplyItem, comment.getContent());
        holder.setText(R.id.tv_userReplyTime_commentReplyItem, comment.getCreate_time());

        // The service answer block is explicitly hidden when there is no admin reply, so a
        // recycled row never keeps an answer from an earlier item.
        CommentReply commentReply = comment.getAdmin_reply();
        if (commentReply != null) {
            holder.setVisible(R.id.ll_lannenixServiceReply_commentReplyItem, true);
            // When the admin reply has no user attached, the fixed label Customer Service is shown
            // as the replier's name.
            if (commentReply.getUser() != null) {//客服评论
                holder.setText(R.id.tv_lannenixServiceReplyName_commentReplyItem, commentReply.getUser().getUsername());
            } else {
                holder.setText(R.id.tv_lannenixServiceReplyName_commentReplyItem, "Customer Service");
            }
            holder.setText(R.id.tv_lannenixServiceReplyContent_commentReplyItem, commentReply.getContent());
            holder.setText(R.id.tv_lannenixServiceReplyTime_commentReplyItem, commentReply.getCreate_time());
        } else {
            holder.setVisible(R.id.ll_lannenixServiceReply_commentReplyItem, false);
        }
    }
}
