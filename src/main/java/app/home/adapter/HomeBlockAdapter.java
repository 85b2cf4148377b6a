/*
 * Binds search result blocks into cards three quarters of the screen wide. Each card is filled as
 * either a product card or a review card. Titles and texts go through the presenter's
 * highlightKeyword before display. Each card's root gets a click listener that keeps this adapter
 * and the block entity.
 */
package app.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.UserInfoEntity;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

import java.util.List;

public class HomeBlockAdapter extends MultiItemCommonAdapter {
    public final BlocksPresenter presenter;

    public HomeBlockAdapter(BlocksPresenter presenter, Context context, List datas, MultiItemTypeSupport multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, Object o) {
        BlocksEntity blocksEntity = (BlocksEntity) o;
        // The width is set on every bind because the same holder can show different blocks. For
        // example, a 1080 px screen gives 810 px cards.
        holder.itemView.getLayoutParams().width = (int) (AppUtils.getScreenWidth(context)*0.75);
        //商品
        if (blocksEntity.getType() == 3) {
            TeamEntity team = blocksEntity.getTeam();
            DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_image), team.getImage1());
            holder.setText(R.id.tv_title, presenter.highlightKeyword(team.getProduct()));
            // The currency sign sits at index 0, so the span range 0 to 1 shrinks only that sign
            // to 12 sp while the price keeps the layout's size. The flag 17 is
            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder().append("฿").append(AppUtils.formatFloat(team.getTeam_price()));
            stringBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(context, 12)), 0, 1, 17);
            holder.setText(R.id.tv_price, stringBuilder);
            holder.setOnClickListener(R.id.rl_root, new BlocksClickListener(this, blocksEntity));
        } else {
            //评价
            Article blocksEntityExperience = blocksEntity.getExperience();
            // Any type other than 3 is bound as a review. Its experience and that experience's
            // user are dereferenced directly, so both must be present.
            DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_image), blocksEntityExperience.getImage());
            holder.setText(R.id.tv_title, presenter.highlightKeyword(blocksEntityExperience.getTitle()));
            holder.setText(R.id.tv_content, presenter.highlightKeyword(blocksEntityExperience.getContent()));
            UserInfoEntity user = blocksEntityExperience.getUser();
            DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_avatar), user.getAvatar());
            holder.setText(R.id.tv_user_name, user.getUsername());
            holder.setOnClickListener(R.id.cl_root, new BlockClickListener2(this, blocksEntity));
        }
    }
}
