/*
 * Shows one product review, either as a form for writing it or as a read-only view, chosen by
 * isWrite. onCreate sets up the widgets for the mode, and loadReview fetches my_review_write.php
 * or my_review_view.php to fill the image, score, text and photo strip. In write mode the comment
 * is capped at 500 user-visible characters, and picked photos go into photoFiles, photoPaths and
 * photoItems. Submit posts a multipart form to my_review_submit.php. Cancelling the dialog tagged
 * "reviewSuccess" reopens the same review in view mode.
 */
package com.lannenix.lannenix.newworld.activity;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.model.MediaItem;
import app.ui.base.BaseActivity;
import app.survey.decor.LinearItemDecoration;
import app.ui.listener3.ReviewLayoutListener;
import app.ui.listener3.ReviewRatingChangeListener;
import app.ui.listener3.ReviewSubmitCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import androidx.fragment.app.DialogFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ReviewDetail;
import com.lannenix.lannenix.newworld.adapter.MyReviewDetailsPhotoAdapter;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import okhttp3.Call;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MyReviewDetailsActivity extends BaseActivity implements MyReviewDetailsPhotoAdapter.AddPhotoViewHolder.AddPhotoClickListener, MyReviewDetailsPhotoAdapter.PhotoViewHolder.PhotoClickListener, ChoosePhotoDialogFragment.PhotoPickerListener{
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.rb_product_score)
    public RatingBar rbProductScore;
    @BindView(R.id.tv_product_score_des)
    public TextView tvProductScoreDes;
    @BindView(R.id.ll_point_tip)
    public LinearLayout llPointTip;
    @BindView(R.id.tv_point_tip)
    public TextView tvPointTip;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.rv_photos)
    public RecyclerView rvPhotos;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.sv)
    public ScrollView sv;
    public static final int initialState = 0;
    public String reviewId;
    /**
     * Read from the "isWrite" extra, false when absent; it picks the title, the endpoint
     * loadReview calls and whether score and comment are editable.
     */
    public boolean isWrite;
    public ReviewDetail.ReviewDetailEntity reviewDetail;
    public MyReviewDetailsPhotoAdapter photoAdapter;
    /**
     * Created on the first text change and then reused. It splits text into grapheme clusters, so
     * an emoji or a letter with combining marks counts as one character.
     */
    public BreakIterator charIterator;
    public int charCount = 0;
    /**
     * photoItems feeds the adapter. In write mode, item 0 is the add-photo tile (MediaItem type 0)
     * until five files are picked.
     */
    public List<MediaItem> photoItems = new ArrayList<>();
    public List<File> photoFiles = new ArrayList<>();
    public List<String> photoPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_review_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        reviewId = intent.getStringExtra("reviewId");
        isWrite = intent.getBooleanExtra("isWrite", false);
        if (isWrite) {
            tvTitle.setText(R.string.write_review);
            rbProductScore.setIsIndicator(false);
            etComment.setMinLines(8);
            etComment.setFocusable(true);
            tvCount.setText(charCount + "/500");
            tvCount.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setText(R.string.my_review);
            rbProductScore.setIsIndicator(true);
            etComment.setMinLines(0);
            etComment.setFocusable(false);
            tvCount.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
        }
        rbProductScore.setOnRatingBarChangeListener(new ReviewRatingChangeListener(this));
        rvPhotos.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvPhotos.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(this, 5)));
        photoAdapter = new MyReviewDetailsPhotoAdapter();
        photoAdapter.addPhotoListener = this;
        photoAdapter.photoListener = this;
        rvPhotos.setAdapter(photoAdapter);
        loadReview();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ReviewLayoutListener(this));
    }

    /**
     * Recounts the whole text on every change, and the loop stops after 500 clusters. If a 501st
     * boundary exists, end is not DONE, so previous() steps back to the end of the 500th cluster
     * and the text is cut there; pasting 503 characters leaves the first 500, with the cursor at
     * the end. setText calls this method again, but with exactly 500 clusters the next boundary is
     * DONE, so nothing is cut twice.
     */
    @OnTextChanged(R.id.et_comment)
    public void onEtCommentTextChanged(CharSequence s, int start, int before, int count) {
        if (charIterator == null) {
            charIterator = BreakIterator.getCharacterInstance();
        }
        // 设置判断的文本
        charIterator.setText(s.toString());
        charCount = 0;
        // 迭代判断 计数
        int end;
        for (end = charIterator.next(); end != BreakIterator.DONE; end = charIterator.next()) {
            if (charCount >= 500) {
                break;
            }
            charCount++;
        }
        // 字数超多限制，取消下一个字符
        if (end != BreakIterator.DONE) {
            int pos = charIterator.previous();
            etComment.setText(s.subSequence(0, pos));
            etComment.setSelection(pos);
        }
        tvCount.setText(charCount + "/500");
    }

    @OnClick({R.id.iv_back})
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.sdv_image)
    public void onSdvImageClicked() {
        if (reviewDetail == null) {
            return;
        }
        AppUtils.startProductDetail(MyReviewDetailsActivity.this, reviewDetail.getTeam_id());
    }

    /**
     * Only the dialog tagged "reviewSuccess" restarts this screen as a read-only view of the same
     * reviewId; other cancelled dialogs get only the base handling.
     */
    @Override
    public void onCancel(DialogFragment dialogResult) {
        super.onCancel(dialogResult);
        if ("reviewSuccess".equals(dialogResult.getTag())) {
            startActivity(new Intent(getApplicationContext(), MyReviewDetailsActivity.class).putExtra("reviewId", reviewId).putExtra("isWrite", false));
            finish();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // A rating of 0 means no star was chosen. Both checks return before the loading dialog is
        // shown, so nothing is sent.
        if (rbProductScore.getRating() == 0) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_input_product_score);
            return;
        }
        if (TextUtils.isEmpty(etComment.getText())) {
            ToastUtils.INSTANCE.showToast(this, R.string.plz_input_review_content);
            return;
        }
        LoadingDialogFragment loadingDialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", reviewId);
        // getRating() returns a float, so the score is sent as text such as "4.0".
        params.put("score", rbProductScore.getRating() + "");
        params.put("content", etComment.getText().toString());
        ArrayList<FileInput> files = new ArrayList<>();
        // Files become the parts reviewImage1 … reviewImageN with matching .jpg names. New picks
        // are inserted at the front, so reviewImage1 is the most recent one.
        for (int i = 0; i < photoFiles.size(); i++) {
            files.add(new FileInput("reviewImage" + (i + 1), "reviewImage" + (i + 1) + ".jpg", photoFiles.get(i)));
        }
        HashMap<String, String> headers = new HashMap<>();
        // Each submit puts a new random boundary in the Content-Type header.
        headers.put("Content-Type", "multipart/form-data; boundary=" + UUID.randomUUID().toString());
        getApplicationContext();
        String url = DeepLinkUtils.buildUrl("my_review_submit.php");
        PostFormRequest request = new PostFormRequest(url, loadingDialogFragment, params, headers, files, 0);
        RequestCall executor = new RequestCall(request);
        // Connect, read and write each allow 50 000 ms (50 s), which leaves time for the photo
        // upload.
        executor.connTimeOut(50 * 1000);
        executor.readTimeOut(50 * 1000);
        executor.writeTimeOut(50 * 1000);
        executor.execute(new ReviewSubmitCallback(this));
    }

    /**
     * Tapping the status view reloads only after loadReview's failure handler has set status 1.
     */
    @OnClick(R.id.msv)
    public void onMsvClicked() {
        if (msv.getStatus() == 1) {
            loadReview();
        }
    }

    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment dialog) {

    }

    /**
     * Each picked file goes to the front of photoFiles and photoPaths and to index 1 of
     * photoItems, just after the add tile, so later picks show first; this index needs the add
     * tile from the write-mode load to be present. At five or more files, item 0 (the add tile) is
     * removed; four earlier photos plus one new make five, so the tile disappears.
     */
    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment dialog, File[] files) {

        for (File file : files) {
            photoFiles.add(0, file);
            photoPaths.add(0, file.getAbsolutePath());
            photoItems.add(1, new MediaItem(1, Uri.fromFile(file)));
        }
        if (photoFiles.size() >= 5) {
            photoItems.remove(0);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Sets status 0 before the request. On failure it sets status 1 so a tap on msv retries, and
     * on success it hides msv. Only a result of "success" fills the screen; any other result shows
     * its msg, and a null reply leaves the screen empty.
     */
    public final void loadReview() {
        msv.setStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", reviewId);
        DeepLinkUtils.sendGetWithParams(
                isWrite ? "my_review_write.php" : "my_review_view.php",
                params, this, new JsonResponseCallback(ReviewDetail.class) {
                    @Override
                    public void handleFailure(Call call, Exception e) {
                        msv.setStatus(1);
                        ToastUtils.INSTANCE.showToast(MyReviewDetailsActivity.this, R.string.toast_internet_error);
                    }

                    @Override
                    public void handleSuccess(Object obj) {
                        ReviewDetail reviewDetail = (ReviewDetail)obj;
                        msv.setVisibility(View.GONE);
                        if (reviewDetail == null) {
                            return;
                        }
                        if (!"success".equals(reviewDetail.getResult())) {
                            ToastUtils.INSTANCE.showToast(MyReviewDetailsActivity.this, reviewDetail.getMsg());
                        } else {
                            MyReviewDetailsActivity.this.reviewDetail = reviewDetail.getReviewDetail();
                            DeepLinkUtils.loadImageWithRetry(sdvImage, MyReviewDetailsActivity.this.reviewDetail.getImage1());
                            // The point tip row is shown only when earn_point_tip is non-empty.
                            if (!TextUtils.isEmpty(MyReviewDetailsActivity.this.reviewDetail.getEarn_point_tip())) {
                                tvPointTip.setText(MyReviewDetailsActivity.this.reviewDetail.getEarn_point_tip());
                                llPointTip.setVisibility(View.VISIBLE);
                            }else{
                                llPointTip.setVisibility(View.GONE);
                            }
                            // View mode shows the stored score, text and image URLs and hides the
                            // strip when there are none. Write mode shows the limitation hint and
                            // adds the add-photo tile.
                            if (!isWrite) {
                                rbProductScore.setRating(MyReviewDetailsActivity.this.reviewDetail.getScore());
                                etComment.setText(MyReviewDetailsActivity.this.reviewDetail.getContent());
                                photoPaths = MyReviewDetailsActivity.this.reviewDetail.getImages();
                                if (photoPaths != null && photoPaths.size() > 0) {
                                    rvPhotos.setVisibility(View.VISIBLE);
                                }else{
                                    rvPhotos.setVisibility(View.GONE);
                                }
                                if (photoPaths != null) {
                                    for (String path : photoPaths) {
                                        photoItems.add(new MediaItem(1, path));
                                    }
                                }
                            }else{
                                etComment.setHint(MyReviewDetailsActivity.this.reviewDetail.getLimitation_tip());
                                photoItems.add(new MediaItem(0));
                            }
                            // The adapter gets the photoItems list itself, so later changes from
                            // onPhotoSelected show after notifyDataSetChanged.
                            photoAdapter.items = photoItems;
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs "Review" for the writing form and "Reviewed" for the read-only view.
        AppUtils.logScreenView(this, this, isWrite ? "Review" : "Reviewed");
    }

}
