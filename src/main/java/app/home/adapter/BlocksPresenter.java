/*
 * Binds search result rows: a block entry, a horizontal strip of nested blocks, a product card or
 * a review card, chosen by each SearchItem's type number. convert reads the item's BlocksEntity,
 * fills the matching layout, and sends taps to listener objects that hold this adapter. Titles and
 * body text pass through highlightKeyword, which colours every case-insensitive match of the
 * keyword field, so keyword has to be set before those rows bind.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.SearchItem;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.UserInfoEntity;

import java.text.BreakIterator;
import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.survey.decor.LinearItemDecoration;

public class BlocksPresenter extends MultiItemCommonAdapter {
    /**
     * The search text to highlight. It must be non-null whenever a row calls highlightKeyword,
     * because it is lowercased there.
     */
    public String keyword;
    /**
     * Receiver for a selected BlocksEntity; the constructor does not set it.
     */
    public SearchListener listener;
    public BlocksPresenter(Context context, List<SearchItem> datas  ) {
        super(context, datas, new MultiItemTypeSupport<Object>() {
            @Override
            public int getViewType(int position, Object o) {
                return ((SearchItem) o).getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                // Type 0 and any unlisted number use the blocks layout, but convert fills that
                // layout only for type 0.
                switch (viewType){

                    case 1:
                        return R.layout.item_search_list;
                    case 2:
                        return R.layout.item_search_product;
                    case 3:
                        return R.layout.item_search_review;
                    default:
                        return R.layout.item_search_blocks;
                }
            }
        });

    }

    @Override
    public void convert(ViewHolder viewHolder, Object o) {
        SearchItem operationItem = (SearchItem) o;
        int type = operationItem.getType();
        // Every branch reads from this entity, so each SearchItem needs to carry one.
        BlocksEntity blocksEntity = operationItem.getBlocks();

        switch (type){

            case 0:
                SimpleDraweeView sdv = (SimpleDraweeView) viewHolder.getView(R.id.sdv);
                if (!TextUtils.isEmpty(blocksEntity.getImg())){
                    ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
                    // A block of type 5 gets a 40dp image with 4dp rounded corners, a 1dp light
                    // border and a white overlay. All other blocks get a plain 16dp icon.
                    if (blocksEntity.getType() == 5){
                        layoutParams.width = (int) AppUtils.dpToPx(context,40);
                        layoutParams.height = (int) AppUtils.dpToPx(context,40);
                        sdv.getHierarchy()
                                .setRoundingParams(RoundingParams.fromCornersRadius(AppUtils.dpToPx(context,4))
                                        .setBorder(0xFFF5F5F5, AppUtils.dpToPx(context,1))
                                        .setOverlayColor(Color.WHITE));
                    }else {
                        layoutParams.width = (int) AppUtils.dpToPx(context,16);
                        layoutParams.height = (int) AppUtils.dpToPx(context,16);
                        // Rounding is cleared explicitly because a recycled view may still hold
                        // the settings from a type 5 row.
                        sdv.getHierarchy().setRoundingParams(null);
                    }
                    DeepLinkUtils.loadImageWithRetry(sdv, blocksEntity.getImg());
                    sdv.setVisibility(View.VISIBLE);
                }else {
                    sdv.setVisibility(View.GONE);
                }
                TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_title);
                // An explicit title is shown bold and without highlighting. Otherwise a
                // highlighted, non-bold fallback is built.
                if (!TextUtils.isEmpty(blocksEntity.getTitle())){
                    tvTitle.setText(blocksEntity.getTitle());
                    tvTitle.getPaint().setFakeBoldText(true);
                }else {
                    String showName = blocksEntity.getShow_name();
                    String  params = blocksEntity.getParams();

                    // The fallback uses show_name first, then params split at the first colon: the
                    // part before it in the Thai locale, the part after it otherwise. For "abc:"
                    // the -1 limit keeps the trailing empty part, giving "" instead of an index
                    // error.
                    String title = AppUtils.isNotBlank(showName) ? showName :
                            (AppUtils.isNotBlank(params) && params.contains(":")) ?
                                    (AppUtils.isThaiLocale() ? params.split(":")[0] :
                                            params.split(":", -1)[1])
                                    : "";
                    tvTitle.setText( highlightKeyword(title));
                    tvTitle.getPaint().setFakeBoldText(false);
                }

                TextView tvSuffix = (TextView) viewHolder.getView(R.id.tv_suffix);
                if (!TextUtils.isEmpty(blocksEntity.getShow_name_suffix())){
                    tvSuffix.setText(blocksEntity.getShow_name_suffix());
                    tvSuffix.setVisibility(View.VISIBLE);
                }else {
                    tvSuffix.setVisibility(View.GONE);
                }

                // The "see more" text and icon both depend on show_see_more being exactly 1.
                viewHolder.setVisible(R.id.tv_more, blocksEntity.getShow_see_more() == 1);
                viewHolder.setVisible(R.id.iv_more, blocksEntity.getShow_see_more() == 1);


                if (!TextUtils.isEmpty(blocksEntity.getSub_show_name())){
                    // The subtitle is highlighted like the title and hidden when empty.
                    viewHolder.setText(R.id.tv_content, highlightKeyword(blocksEntity.getSub_show_name()));
                    viewHolder.setVisible(R.id.tv_content, true);
                }else {
                    viewHolder.setVisible(R.id.tv_content, false);
                }
                viewHolder.setOnClickListener(R.id.cl_root, new BlocksItemClickListener(this,blocksEntity));
                break;
            case 1:
                RecyclerView rv = (RecyclerView) viewHolder.getView(R.id.rv);
                // The layout manager is replaced on every bind. The decoration is added only once,
                // because decorations stack on a reused RecyclerView and each rebind would add
                // another 10dp gap.
                rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                if (rv.getItemDecorationCount()==0){
                    rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(context,10)));
                }
                // A new nested adapter is built on every bind from the entity's list.
                rv.setAdapter(new HomeBlockAdapter(this,context,blocksEntity.getList(),new BlockTypeProvider(this)));
                break;
            case 2:


                int margin = (int) AppUtils.dpToPx(context,10);
                View clRoot = viewHolder.getView(R.id.rl_root);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clRoot.getLayoutParams();
                // The margins are changed on the existing params in place, giving 10dp on each
                // side.
                layoutParams.setMargins(margin,margin,margin,margin);

                TeamEntity teamEntity = blocksEntity.getTeam();
                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView)viewHolder.getView(R.id.sdv_image), teamEntity.getImage1());
                viewHolder.setText(R.id.tv_title, highlightKeyword(teamEntity.getProduct()));
                SpannableStringBuilder sb = new SpannableStringBuilder().append("\u0e3f").append(AppUtils.formatFloat(teamEntity.getTeam_price()));
                // Only the first character, the currency sign, is drawn at 12sp.
                sb.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(context,12)),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.setText(R.id.tv_price, sb);

                viewHolder.setOnClickListener(R.id.rl_root, new BlockClickListener3(this,blocksEntity));
                break;
            case 3:
                int margin2 = (int) AppUtils.dpToPx(context,10);
                View clRoot2 = viewHolder.getView(R.id.cl_root);
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) clRoot2.getLayoutParams();
                layoutParams2.setMargins(margin2,margin2,margin2,margin2);
                // The review card reads its image, title, text and author from the entity's
                // experience article.
                Article article = blocksEntity.getExperience();
                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) viewHolder.getView(R.id.sdv_image), article.getImage());
                viewHolder.setText(R.id.tv_title, highlightKeyword(article.getTitle()));
                viewHolder.setText(R.id.tv_content, highlightKeyword(article.getContent()));

                UserInfoEntity userInfoEntity = article.getUser();
                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) viewHolder.getView(R.id.sdv_avatar),userInfoEntity.getAvatar());
                viewHolder.setText(R.id.tv_user_name,userInfoEntity.getUsername());

                viewHolder.setOnClickListener(R.id.cl_root, new BlocksClickListener2(this,blocksEntity));
                break;
        }


    }
    /**
     * Matching runs on lowercased copies, but the spans are placed on the original text at the
     * same indices. The whole keyword is marked first, then each word of it separately.
     */
    public final SpannableString highlightKeyword(String itemName) {
        SpannableString spannableString = new SpannableString(itemName);

        String lowerCaseItemName = itemName.toLowerCase();
        String lowerCaseKeyword = keyword.toLowerCase();

        BreakIterator boundary = BreakIterator.getWordInstance();
        boundary.setText(lowerCaseKeyword);
        int start = lowerCaseItemName.indexOf(lowerCaseKeyword);
        while (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_main)), start, start + lowerCaseKeyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Searching again from start + 1 also finds overlapping matches; for keyword "aa" in
            // "aaa", both 0 and 1 are coloured.
            start = lowerCaseItemName.indexOf(lowerCaseKeyword, start + 1);
        }
        // Iterate over individual words and highlight them
        int wordStart = boundary.first();
        int wordEnd = boundary.next();
        // Each step takes the segment between two BreakIterator boundaries and then moves both
        // boundaries forward before testing it.
        while (wordEnd != BreakIterator.DONE) {
            String word = lowerCaseKeyword.substring(wordStart, wordEnd);
            wordStart = wordEnd;
            wordEnd = boundary.next();
            // Segments starting with a space or punctuation are skipped. For keyword "Red Shoe" in
            // "Shoe rack red", "red" is coloured at 10 to 13 and "shoe" at 0 to 4.
            if (Character.isLetterOrDigit(word.charAt(0)))  {
                start = lowerCaseItemName.indexOf(word);
                while (start >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_main)), start, start + word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = lowerCaseItemName.indexOf(word, start + 1);
                }
            }
        }

        return spannableString;
    }


    /**
     * Callback for a chosen search block entity.
     */
    public interface SearchListener {
        void onEntitySelected(BlocksEntity entity);
    }

}
