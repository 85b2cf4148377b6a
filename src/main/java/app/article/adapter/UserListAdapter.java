/*
 * Binds a row of user avatars and loads each one with retry. It adjusts each row's leading margin
 * so the first item sits flush at the start, while every later item keeps the margin from the item
 * layout.
 */
package app.article.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import app.deeplink.DeepLinkUtils;

public class UserListAdapter extends BaseQuickAdapter {

    // leading margin from the item layout, read before any row changes it
    private Integer mDefaultMarginStart;


    public UserListAdapter( int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        UserInfoEntity info = (UserInfoEntity) o;

        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_avatar),info.getAvatar());

        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)rl_root.getLayoutParams();
        // The very first bind happens before any margin is changed here, so the captured value is
        // the layout's own.
        if (mDefaultMarginStart == null) {
            mDefaultMarginStart = lp.getMarginStart();
        }
        // the first item has no leading margin
        boolean isFirst = holder.getAdapterPosition()==0;
        if(isFirst){
            lp.setMarginStart(0);
            rl_root.setLayoutParams(lp);
        } else if (lp.getMarginStart() != mDefaultMarginStart) {
            lp.setMarginStart(mDefaultMarginStart);
            rl_root.setLayoutParams(lp);
        }
    }


}
