/*
 * Keeps the release screen's running character total in step with one text block of the article
 * being edited. Before an edit, the block's old text is subtracted from the activity's textCount;
 * after the edit, the new text is added back, so the total moves by the difference. The edited
 * text is then stored in the holder's item content. Counting only happens when the holder has a
 * listener, and that listener must be the ReleaseActivity itself.
 */
package app.article.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.community.item.ArticleContentItem;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseAdapter;

public class ReleaseTextWatcher implements TextWatcher {


    final ReleaseAdapter.TextViewHolder holder;

    public ReleaseTextWatcher(ReleaseAdapter.TextViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ReleaseAdapter.TextViewHolder.TextActionListener listener = holder.listener;
        if (null != listener) {
            ArticleContentItem item = holder.item;
            String text = s.toString();
            ReleaseActivity activity = (ReleaseActivity) listener;
            // remove the old text from the running count
            if (!TextUtils.isEmpty(text)) {
                activity.textCount -= activity.countCharacters(text);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ReleaseAdapter.TextViewHolder.TextActionListener listener = holder.listener;
        if (null != listener) {
            ArticleContentItem item = holder.item;
            String text = s.toString();
            ReleaseActivity activity = (ReleaseActivity) listener;
            // add the new text to the running count
            if (!TextUtils.isEmpty(text)) {
                // Example: if countCharacters counts each character once, editing "abc" to "abcd"
                // takes 3 off before the change and adds 4 here, a net change of +1.
                int textCount = activity.textCount;
                activity.textCount = activity.countCharacters(text) + textCount;
            }
            // Called even when the new text is empty, so clearing a block still refreshes the
            // shown count.
            activity.updateWordCount();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs whether or not a listener is set, so the item always holds the latest text.
        holder.item.content.setContent(editable.toString());
    }
}
