/*
 * Builds the editing list of an article draft from ArticleContentItem rows: viewType 0 is the
 * cover with image and title, 1 a text block, 2 an image block. onCreateViewHolder picks the
 * holder class for the type, and bindItem fills it, handing each holder its item and the matching
 * listener field. Holders push title edits into the item's article. They also reach the
 * ReleaseActivity by casting their listener, record the tapped item as its currentItem, and open
 * photo or delete dialogs. Listener fields must be set before binding for those taps to do
 * anything.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.article.adapter.ReleaseTextWatcher;
import app.community.item.ArticleContentItem;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.imageload.glide.GlideRequestBuilder;
import app.ui.base.BaseListAdapter;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

import java.util.List;

public class ReleaseAdapter extends BaseListAdapter {
    /**
     * These are copied into holders at bind time; the holders cast them to ReleaseActivity, so any
     * other implementation makes a tap throw ClassCastException.
     */
    public CoverViewHolder.CoverActionListener coverListener;
    public ImageViewHolder.ImageActionListener imageListener;
    public TextViewHolder.TextActionListener textListener;

    @Override public int getItemType(Object data) {
        return ((ArticleContentItem) data).viewType;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 or 2 gets a cover holder; bindItem has no case for such types,
        // so that holder is left unfilled.
        switch (viewType) {
            case 0:
                //cover
                return new CoverViewHolder(parent);
            case 1:
                //text
                return new TextViewHolder(parent);
            case 2:
                //image
                return new ImageViewHolder(parent);
            default:
                return new CoverViewHolder(parent);
        }
    }

    @Override public void bindItem(BaseViewHolder2 viewHolder, Object object) {
        ArticleContentItem data = (ArticleContentItem) object;
        switch (data.viewType) {
            case 0:
                //cover
                CoverViewHolder coverViewHolder = (CoverViewHolder) viewHolder;
                // The item is set before the title text further down, because setText fires the
                // title watcher, which writes into item.article and would fail on a null item at
                // the first bind.
                coverViewHolder.item = data;
                coverViewHolder.listener = coverListener;

                Article article = data.article;
                String image = article.getImage();
                // A draft with no cover image shows the add frame in place of the image frame.
                if (TextUtils.isEmpty(image)) {
                    coverViewHolder.flAdd.setVisibility(View.VISIBLE);
                    coverViewHolder.flImage.setVisibility(View.GONE);
                } else {
                    Uri uri = article.getUri();
                    // A Uri on the article is shown directly; only without one is the image string
                    // loaded through the retrying loader.
                    if (uri != null) {
                        coverViewHolder.sdvImage.setImageURI(uri);
                    } else {
                        DeepLinkUtils.loadImageWithRetry(coverViewHolder.sdvImage, image);
                    }
                    // The drawee derives its height from its width and this ratio (width over
                    // height), so a ratio of 2 gives a view half as tall as it is wide.
                    coverViewHolder.sdvImage.setAspectRatio(article.getRatio());

                    coverViewHolder.flAdd.setVisibility(View.GONE);
                    coverViewHolder.flImage.setVisibility(View.VISIBLE);
                }

                // This triggers etTitleAfterTextChanged, which stores the same title back into the
                // article.
                coverViewHolder.etTitle.setText(article.getTitle());
                break;
            case 1:
                //text
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                // Text holders are kept out of the recycled pool, so each text block keeps its own
                // EditText instead of sharing one with another block.
                textViewHolder.setIsRecyclable(false);
                textViewHolder.item = data;
                textViewHolder.listener = textListener;

                Article.Content textContent = data.content;
                // The watcher from an earlier bind is kept under the publish_watcher tag key. It
                // is removed before setText so that loading this block's text does not fire it,
                // and so watchers do not stack up on the field.
                Object tag = textViewHolder.etText.getTag(R.id.publish_watcher);
                if (tag instanceof TextWatcher) {
                    textViewHolder.etText.removeTextChangedListener((TextWatcher) tag);
                }
                textViewHolder.etText.setText(textContent.getContent());
                // The unkeyed tag holds the bound item, while the watcher sits under its own key,
                // so the two tags do not overwrite each other.
                textViewHolder.etText.setTag(data);
                ReleaseTextWatcher watcher = new ReleaseTextWatcher(textViewHolder);
                textViewHolder.etText.setTag(R.id.publish_watcher, watcher);
                textViewHolder.etText.addTextChangedListener(watcher);

                // Only the last block of the article gets 100dp of bottom padding, e.g. with three
                // contents the one at index 2. Every other block is reset to 0, so a block that
                // stops being last loses the padding on rebind.
                List<Article.Content> contents = data.article.getContents();
                if (contents.indexOf(textContent) == contents.size() - 1) {
                    textViewHolder.flRoot.setPadding(0, 0, 0,
                            (int) AppUtils.dpToPx(textViewHolder.itemView.getContext(), 100));
                } else {
                    textViewHolder.flRoot.setPadding(0, 0, 0, 0);
                }
                break;
            case 2:
                //image
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                imageViewHolder.item = data;
                imageViewHolder.listener = imageListener;

                Article.Content imageContent = data.content;
                //set aspect
                int height = (int) ((AppUtils.getScreenWidth(imageViewHolder.itemView.getContext())
                        - AppUtils.dpToPx(imageViewHolder.itemView.getContext(), 30)) / imageContent
                        .getRatio());
                // The height is the screen width less 30dp, divided by the content ratio: on a
                // 1080px screen at density 3 with ratio 1.5 that gives (1080 - 90) / 1.5 = 660px.
                imageViewHolder.ivImage.getLayoutParams().height = height;
                Uri uri = imageContent.getUri();
                // As with the cover, a Uri is loaded directly through the row's request manager;
                // otherwise the content string goes through AppUtils.loadImage, and both paths
                // show a placeholder while loading.
                if (uri != null) {
                    ((GlideRequestBuilder) AppUtils.getRequestManagerForView(imageViewHolder.itemView)
                            .asDrawable().load(uri)).setLoadPlaceholder().into(imageViewHolder.ivImage);
                } else {
                    AppUtils.loadImage(AppUtils.getRequestManagerForView(imageViewHolder.itemView),
                            imageContent.getContent()).setLoadPlaceholder().into(imageViewHolder.ivImage);
                }
                break;
        }
    }

    /**
     * A text block row; the adapter sets item and listener on each bind, and bindItem manages the
     * field's text watcher.
     */
    public static class TextViewHolder extends BaseViewHolder2 {
        @BindView(R.id.et_text) public EditText etText;
        public TextActionListener listener;

        @BindView(R.id.fl_root) public FrameLayout flRoot;

        TextViewHolder(ViewGroup container) {
            super(container, R.layout.item_release_text);
        }

        /**
         * Tapping anywhere on the frame opens the keyboard for the text field.
         */
        @OnClick(R.id.fl_root) public void onFlRootClicked() {
            AppUtils.showKeyboard(etText);
        }

        public ArticleContentItem item;

        /**
         * Shows the activity's word count only while this text field has focus; the listener must
         * be the ReleaseActivity.
         */
        @OnFocusChange(R.id.et_text) public void onFocusChange(View v, boolean hasFocus) {
            if (listener != null) {
                ((ReleaseActivity) listener).tvWordCount.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        }

        public interface TextActionListener {
        }
    }

    /**
     * An image block row whose change and delete labels show only while its root layout has focus.
     * Both label taps set the activity's currentItem before opening a dialog.
     */
    public static class ImageViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_image) public ImageView ivImage;
        @BindView(R.id.rl_root) public RelativeLayout rlRoot;
        @BindView(R.id.tv_change) public TextView tvChange;
        @BindView(R.id.tv_delete) public TextView tvDelete;

        ImageViewHolder(ViewGroup container) {
            super(container, R.layout.item_release_image);
        }

        /**
         * Opens the photo picker under the tag changePicture with no aspect list, unlike the cover
         * picker.
         */
        @OnClick(R.id.tv_change) public void onTvChangeClicked() {
            if (listener != null) {
                ReleaseActivity activity = (ReleaseActivity) listener;
                activity.currentItem = item;
                ChoosePhotoDialogFragment.newInstance(1, null, 1200, 0)
                        .show(activity.getSupportFragmentManager(), "changePicture");
            }
        }

        /**
         * Only shows a confirmation dialog under the tag deletePicture; the holder removes nothing
         * itself.
         */
        @OnClick(R.id.tv_delete) public void onTvDeleteClicked() {
            if (listener != null) {
                ReleaseActivity activity = (ReleaseActivity) listener;
                activity.currentItem = item;
                AlertDialogFragment.newInstance(activity.getString(R.string.alert_confirm_to_delete), null,
                        activity.getString(R.string.cancel), activity.getString(R.string.delete))
                        .show(activity.getSupportFragmentManager(), "deletePicture");
            }
        }

        /**
         * Taking focus here shows the labels through onFocusChange, and focus moving to another
         * view hides them again.
         */
        @OnClick(R.id.rl_root) public void onRlRootClicked() {
            rlRoot.requestFocus();
        }

        @OnFocusChange(R.id.rl_root) public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tvChange.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvChange.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }
        }

        public ArticleContentItem item;
        public ImageActionListener listener;

        public interface ImageActionListener {
        }
    }

    /**
     * The cover row; the add frame and the change label both open the same photo picker with the
     * activity's aspects under the tag cover.
     */
    public static class CoverViewHolder extends BaseViewHolder2 {
        @BindView(R.id.fl_add) public FrameLayout flAdd;
        @BindView(R.id.fl_image) public FrameLayout flImage;
        @BindView(R.id.sdv_image) public SimpleDraweeView sdvImage;
        @BindView(R.id.et_title) public EditText etTitle;

        CoverViewHolder(ViewGroup container) {
            super(container, R.layout.item_release_cover);
        }

        @OnClick(R.id.fl_add) public void onLlAddClicked() {
            if (listener != null) {
                ReleaseActivity activity = (ReleaseActivity) listener;
                activity.currentItem = item;
                ChoosePhotoDialogFragment.newInstance(1, activity.aspects, 1200, 0)
                        .show(activity.getSupportFragmentManager(), "cover");
            }
        }

        @OnClick(R.id.tv_change) public void onTvChangeClicked() {
            if (listener != null) {
                ReleaseActivity activity = (ReleaseActivity) listener;
                activity.currentItem = item;
                ChoosePhotoDialogFragment.newInstance(1, activity.aspects, 1200, 0)
                        .show(activity.getSupportFragmentManager(), "cover");
            }
        }

        @OnTextChanged(value = R.id.et_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public void etTitleAfterTextChanged(Editable s) {
            item.article.setTitle(s.toString());
        }

        public ArticleContentItem item;
        public CoverActionListener listener;

        public interface CoverActionListener {
        }
    }
}
