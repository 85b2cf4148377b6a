/*
 * Shows the photo cells of the review details screen. Items are MediaItem objects, and an item's
 * type picks the cell: 0 is an add cell, any other value is a photo cell. Every cell is sized as a
 * square. Both holders cast their listener to MyReviewDetailsActivity and change its photoItems,
 * photoFiles and photoPaths lists directly. Those lists must stay aligned: photoItems starts with
 * the add item while fewer than five files are chosen, followed by the photos in the same order as
 * photoFiles and photoPaths.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.ui.model.MediaItem;
import app.live.overlay.ImageEngineFactory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MyReviewDetailsPhotoAdapter extends BaseListAdapter {

    public PhotoViewHolder.PhotoClickListener photoListener;

    public AddPhotoViewHolder.AddPhotoClickListener addPhotoListener;

    @Override
    public int getItemType(Object item) {
        MediaItem mediaItem = (MediaItem) item;
        // The type also serves as the view type, so onCreateViewHolder receives 0 for the add
        // cell.
        return mediaItem.type;
    }

    @Override
    public void bindItem(BaseViewHolder2 baseHolder, Object item) {
        MediaItem mediaItem = (MediaItem) item;
        if (mediaItem.type == 0) {

            AddPhotoViewHolder.AddPhotoClickListener listener = addPhotoListener;
            AddPhotoViewHolder holder = (AddPhotoViewHolder) baseHolder;
            holder.item = mediaItem;
            holder.listener = listener;

            // 宽高相等
            ViewGroup.LayoutParams lp = holder.flRoot.getLayoutParams();
            // The side is a fifth of the parent width left after four 5dp gaps. Example: a 1080px
            // parent at 3px per dp gives (1080 - 60) / 5 = 204px.
            lp.width = lp.height = (int) ((holder.parent.getWidth() - AppUtils.dpToPx(holder.itemView.getContext(), 5) * 4) / 5f);
            holder.flRoot.setLayoutParams(lp);

        } else {

            PhotoViewHolder.PhotoClickListener listener = photoListener;
            PhotoViewHolder holder = (PhotoViewHolder) baseHolder;
            holder.item = mediaItem;
            holder.listener = listener;

            // 宽高相等
            ViewGroup.LayoutParams lp = holder.flRoot.getLayoutParams();
            lp.width = lp.height = (int) ((holder.parent.getWidth() - AppUtils.dpToPx(holder.itemView.getContext(), 5) * 4) / 5f);
            holder.flRoot.setLayoutParams(lp);

            // A photo with a uri is shown from it together with the remove icon; one without a uri
            // loads text through loadImageWithRetry and cannot be removed from here.
            if (mediaItem.uri != null) {
                holder.sdvImage.setImageURI(mediaItem.uri);
                holder.ivRemove.setVisibility(View.VISIBLE);
            } else {
                DeepLinkUtils.loadImageWithRetry(holder.sdvImage, mediaItem.text);
                holder.ivRemove.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AddPhotoViewHolder(parent);
        }
        return new PhotoViewHolder(parent);
    }

    public static class PhotoViewHolder extends BaseViewHolder2 {

        public interface PhotoClickListener {
        }

        public ViewGroup parent;

        public MediaItem item;
        public PhotoClickListener listener;

        @BindView(R.id.fl_root)
        public FrameLayout flRoot;
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.iv_remove)
        public ImageView ivRemove;

        private PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_review_details_photo);
            this.parent = parent;
        }

        @OnClick(R.id.fl_root)
        public void onLlRootClicked() {
            if (listener != null) {
                MyReviewDetailsActivity activity = (MyReviewDetailsActivity) listener;
                // This is the position in photoItems; in write mode, with fewer than five files,
                // one is subtracted to skip the leading add item. Example: items [add, a, b],
                // tapping b gives 2, then 1.
                int index = activity.photoItems.indexOf(item);
                List<LocalMedia> list;
                if (activity.isWrite) {
                    // 未满 5 张时首位是“添加”项，需减去
                    if (activity.photoFiles.size() < 5) {
                        index--;
                    }
                    list = AppUtils.toLocalMediaList(false, activity.photoPaths);
                } else {
                    list = AppUtils.toLocalMediaList(true, activity.photoPaths);
                }
                // Opens the preview at index over a list built from photoPaths; the flag passed to
                // toLocalMediaList differs between write mode and read mode.
                PictureSelector.create(activity).themeStyle(R.style.picture_style).imageEngine(ImageEngineFactory.create())
                        .openExternalPreview(index, list);
            }
        }

        @OnClick(R.id.iv_remove)
        public void onIvRemoveClicked() {
            if (listener != null) {
                MyReviewDetailsActivity activity = (MyReviewDetailsActivity) listener;
                int index = activity.photoItems.indexOf(item);
                // Example with three files: items [add, p0, p1, p2]; tapping p1 gives index 2, and
                // the items become [add, p0, p2]; three is under five, so index 1 removes p1 from
                // the files and paths. With five files there is no add item, so it is put back at
                // the front and the index is used unchanged.
                activity.photoItems.remove(index);
                // 删除后不足 5 张，首位补回“添加”项
                if (activity.photoItems.get(0).type != 0) {
                    activity.photoItems.add(0, new MediaItem(0));
                }
                activity.photoAdapter.notifyDataSetChanged();
                if (activity.photoFiles.size() < 5) {
                    index--;
                }
                activity.photoFiles.remove(index);
                activity.photoPaths.remove(index);
            }
        }
    }

    public static class AddPhotoViewHolder extends BaseViewHolder2 {

        public interface AddPhotoClickListener {
        }

        public ViewGroup parent;

        public MediaItem item;
        public AddPhotoClickListener listener;

        @BindView(R.id.fl_root)
        public FrameLayout flRoot;

        private AddPhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_review_details_add_photo);
            this.parent = parent;
        }

        @OnClick(R.id.fl_root)
        public void onFlRootClicked() {
            if (listener != null) {
                MyReviewDetailsActivity activity = (MyReviewDetailsActivity) listener;
                // Asks for at most as many photos as slots remain out of five, for example 2 when
                // 3 are already chosen.
                ChoosePhotoDialogFragment.newInstance(5 - activity.photoFiles.size(), null, 960, 0)
                        .show(activity.getSupportFragmentManager(), null);
            }
        }
    }
}
