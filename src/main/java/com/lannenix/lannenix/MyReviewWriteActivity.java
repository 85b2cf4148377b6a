/*
 * Runs the screen where a user writes a review for the cart entry whose id arrives as the
 * "cart_id" extra. loadReviewData fetches the product, rating criteria and form setup from the
 * server, and the submit button posts title, content, tags, ratings and up to five compressed
 * photos as one multipart form. Photo picks and preview edits change photoPaths, and
 * showSelectedImages redraws the thumbnails and starts a background compressPhotos run. A submit
 * tapped before that run ends is put off with submitPending and is replayed by the run's UI-thread
 * callback. A successful submit posts an EventBus update and opens MyReviewViewActivity for the
 * same cart id.
 */
package com.lannenix.lannenix;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import app.activity.base.BaseActivity;
import app.cart.dialog.DialogCallback;
import app.cart.dialog.LoadingDialog;
import app.cart.dialog.ResultCallback;
import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ReviewWrite;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateMyReviewDataMsgEvt;
import com.lannenix.lannenix.config.AppPaths;
import com.lannenix.lannenix.config.CartPrefs;
import com.lannenix.lannenix.view.dig.ConfirmDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import id.zelory.compressor.Compressor;

import io.techery.properratingbar.ProperRatingBar;
import io.techery.properratingbar.RatingListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * @description 写评论页
 */
public class MyReviewWriteActivity extends BaseActivity {

    /**
     * Cart entry being reviewed; it is sent as "id" on load and submit. A missing extra reads as 0
     * and closes the screen in onCreate.
     */
    private int cartId;

    /**
     * Host for the loading and fail pages; DeepLinkUtils.removeExtraViews clears them before
     * another one is added.
     */
    private RelativeLayout mainLayout;
    private LayoutInflater inflater;

    /**
     * Shown when the load request errors; tapping it retries loadReviewData.
     */
    private View failView;
    private View loadingView;
    /**
     * Created on the first submit and reused with show() on later ones, so every submit shares one
     * cancel listener.
     */
    private LoadingDialog loadingDialog;

    /**
     * Maps a rating criterion id to its score, which starts at 5 and is updated by that
     * criterion's rating bar. Each entry is sent as rating[id].
     */
    private Map<Integer, Integer> ratingScores;

    /**
     * Review tags, shared with the TagAdapter built in loadReviewData, so changing it and then
     * calling notifyDataChanged redraws the tag row. At most 15 are allowed.
     */
    private List<String> tags;

    private View addImageView;
    private SimpleDraweeView reviewImage1;
    private SimpleDraweeView reviewImage2;
    private SimpleDraweeView reviewImage3;
    private SimpleDraweeView reviewImage4;
    private SimpleDraweeView reviewImage5;
    /**
     * Absolute paths of the chosen photos, at most five, in thumbnail order. The preview result
     * replaces the whole list.
     */
    private ArrayList<String> photoPaths;
    /**
     * Compressed copies index-aligned with photoPaths. It is reset to an empty list on each
     * selection change and filled only when the latest compression run ends.
     */
    private ArrayList<File> compressedFiles;
    /**
     * This counts the selection changes; only the compression run of the latest one is kept.
     */
    private volatile int compressRun = 0;

    private TextView submitView;
    /**
     * Set when submit is tapped while photos are still compressing. compressPhotos then clicks
     * submit again once its copies are in place.
     */
    private boolean submitPending = false;

    /**
     * The first measured gap between the root view and the visible frame becomes the baseline in
     * keyboardOffset, and later gaps are taken relative to it.
     */
    private boolean keyboardOffsetSet = false;
    private int keyboardOffset = 0;

    /**
     * Wires every view and listener, then starts the first data load. The form parts that depend
     * on server data are set up later in loadReviewData's response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_review_write);

        cartId = getIntent().getIntExtra("cart_id", 0);
        // Without a cart id there is nothing to load or submit, so the screen closes before any
        // view is wired.
        if (cartId == 0) {
            finish();
            return;
        }

        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 评论内容部分
        final LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.id_scroll_layout);
        final View rootView = findViewById(R.id.id_root_view);
        // Pushes the scroll content up by the keyboard's height, which is measured on each layout
        // pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 判断键盘是否弹出
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // diff is the part of the root view hidden from the visible frame. For example, a
                // 1920 px root with a 1857 px visible frame gives 63, and with the keyboard up a
                // 1000 px frame gives 920.
                int diff = rootView.getRootView().getHeight() - (r.bottom - r.top);

                // The first pass runs with the keyboard closed, so its gap, 63 in the example, is
                // fixed chrome and not keyboard. Later padding is then 920 - 63 = 857 with the
                // keyboard up and 0 with it down.
                if (!keyboardOffsetSet) {
                    keyboardOffsetSet = true;
                    keyboardOffset = diff;
                }

                // 上移内容部分
                scrollLayout.setPadding(0, 0, 0, diff - keyboardOffset);
            }
        });

        inflater = LayoutInflater.from(this);

        mainLayout = (RelativeLayout) findViewById(R.id.id_main_layout);

        failView = inflater.inflate(R.layout.fail_page, mainLayout, false);
        failView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));

        loadingView = inflater.inflate(R.layout.loading_page, mainLayout, false);
        loadingView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));

        // The retry drops the fail page and runs the whole load again.
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                loadReviewData();
            }
        });

        addImageView = findViewById(R.id.id_add_new_image_iv);
        reviewImage1 = (SimpleDraweeView) findViewById(R.id.id_review_image_iv1);
        reviewImage2 = (SimpleDraweeView) findViewById(R.id.id_review_image_iv2);
        reviewImage3 = (SimpleDraweeView) findViewById(R.id.id_review_image_iv3);
        reviewImage4 = (SimpleDraweeView) findViewById(R.id.id_review_image_iv4);
        reviewImage5 = (SimpleDraweeView) findViewById(R.id.id_review_image_iv5);
        // Each thumbnail opens the preview at its own index, so the preview starts on the tapped
        // photo.
        reviewImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker(0);
            }
        });
        reviewImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker(1);
            }
        });
        reviewImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker(2);
            }
        });
        reviewImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker(3);
            }
        });
        reviewImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoPicker(4);
            }
        });

        // These collections are created before loadReviewData runs, because its response handlers
        // and the tag adapter use them.
        ratingScores = new HashMap<>();
        tags = new ArrayList<>();
        photoPaths = new ArrayList<>();
        compressedFiles = new ArrayList<>();

        final EditText titleText = (EditText) findViewById(R.id.id_review_title_et);
        final EditText contentText = (EditText) findViewById(R.id.id_review_content_et);
        submitView = (TextView) findViewById(R.id.id_submit_tv);
        // Validates the form, waits for compression if needed, builds the multipart request and
        // handles the server's answer.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every tap, so a replayed click that fails validation does not stay
                // pending.
                submitPending = false;

                final String title = titleText.getText().toString();
                if (title.equals("")) {
                    ToastUtils.show(getApplicationContext(), getResources().getString(R.string.plz_input_review_title));
                    return;
                }
                final String content = contentText.getText().toString();
                if (content.equals("")) {
                    ToastUtils.show(getApplicationContext(), getResources().getString(R.string.plz_input_review_content));
                    return;
                }

                // 图片尚未压缩完成时, 等压缩结束后再自动提交
                if (photoPaths.size() != compressedFiles.size()) {
                    // For example, with three photos picked, compressedFiles stays empty until the
                    // run ends, so 3 != 0 and the tap is stored instead of sent. With no photos
                    // both sizes are 0 and the submit goes on.
                    submitPending = true;
                    return;
                }

                // The form starts from the user map that DeepLinkUtils builds, and the review
                // fields are added to it.
                Map<String, String> params = DeepLinkUtils.buildUserSecretMap(getApplicationContext());
                params.put("id", "" + cartId);
                params.put("title", title);
                params.put("content", content);

                // 标签
                if (tags.size() > 0) {
                    // Tags are sent in list order as tag[0], tag[1] and so on.
                    for (int i = 0; i < tags.size(); i++) {
                        params.put("tag[" + i + "]", tags.get(i));
                    }
                }
                // 评分
                if (ratingScores.size() > 0) {
                    // Keys come from ratingScores, so only criteria with a non-empty name are
                    // sent, each with its current score.
                    for (Integer criteriaId : ratingScores.keySet()) {
                        params.put("rating[" + criteriaId + "]", "" + ratingScores.get(criteriaId));
                    }
                }

                PostFormBuilder builder =
                OkHttpUtils.post();

                // 评论图片
                if (compressedFiles.size() > 0) {
                    builder.addHeader("Content-Type", "multipart/form-data; boundary=" + UUID.randomUUID().toString());
                    // Files are numbered from 1, so compressedFiles.get(0) is sent as reviewImage1
                    // with the name reviewImage1.jpg.
                    for (int i = 0; i < compressedFiles.size(); i++) {
                        builder.addFile("reviewImage" + (i + 1), "reviewImage" + (i + 1) + ".jpg", compressedFiles.get(i));
                    }
                }

                // The button stays unclickable until one of the callbacks below runs, which blocks
                // repeat submits of the same review.
                submitView.setClickable(false);
                if (loadingDialog != null) {
                    loadingDialog.show();
                } else {
                    loadingDialog = LoadingDialog.createAndShowDialog(MyReviewWriteActivity.this, "", false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog cancels every request tagged with this
                            // activity, which includes the submit and any load still running.
                            OkHttpUtils.getInstance().cancelTag(MyReviewWriteActivity.this);
                        }
                    });
                }

                PostFormBuilder otherRequestBuilder =
                builder
                        .url(DeepLinkUtils.appendUserParams(getApplicationContext(), ApiConfig.urlPrefix + "/my_review_submit.php"))
                        .params(params)
                        .tag(MyReviewWriteActivity.this);

                RequestCall call = otherRequestBuilder.build();
                // Read, write and connect timeouts are each 50000 ms, or 50 s, which leaves room
                // for uploading up to five photos.
                call.readTimeOut(50000L);
                call.writeTimeOut(50000L);
                call.connTimeOut(50000L);

                call.execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks enable the button again and close the dialog first, so
                        // the user can retry after any outcome.
                        submitView.setClickable(true);
                        loadingDialog.dismiss();
                        ToastUtils.showCenter(MyReviewWriteActivity.this, getResources().getString(R.string.toast_internet_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        submitView.setClickable(true);
                        loadingDialog.dismiss();

                        // A null result from parsing is treated like a network error.
                        Basic basic = DeepLinkUtils.parseBasicResponse(MyReviewWriteActivity.this, response, Basic.class);
                        if (basic == null) {
                            ToastUtils.showCenter(MyReviewWriteActivity.this, getResources().getString(R.string.toast_internet_error));
                            return;
                        }

                        // A "fail" result stores -1 through CartPrefs and shows the server's
                        // message only when it is non-empty.
                        if (basic.getResult().equals("fail")) {
                            CartPrefs.setCartId(-1);
                            if (basic.getMsg() != null && !basic.getMsg().equals("")) {
                                ToastUtils.show(getApplicationContext(), basic.getMsg());
                            }
                            return;
                        }

                        // Other screens that listen for UpdateMyReviewDataMsgEvt refresh their
                        // review data.
                        EventBus.getDefault().post(new UpdateMyReviewDataMsgEvt());

                        CartPrefs.setCartId(cartId);

                        // Closing the success dialog opens the read-only view of this cart's
                        // review and finishes this screen.
                        AppUtils.showMessageDialog(MyReviewWriteActivity.this, getResources().getString(R.string.review_success), false, new ResultCallback() {
                            @Override
                            public void onResult() {
                                Intent intent = new Intent(MyReviewWriteActivity.this, MyReviewViewActivity.class);
                                intent.putExtra("cart_id", cartId);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                });
            }
        });

        loadReviewData();
    }

    /**
     * Opens the photo preview on the current list at index. Its result comes back under request
     * code 234 and replaces photoPaths.
     */
    private void openPhotoPicker(int index) {
        me.iwf.photopicker.PhotoPreview.PhotoPreviewBuilder pPicker = me.iwf.photopicker.PhotoPreview.builder();
        pPicker.setPhotos(photoPaths);
        pPicker.setCurrentItem(index);
        pPicker.start(MyReviewWriteActivity.this, 234);
    }

    /**
     * 233 is the picker for adding photos and 234 is the preview for editing them. A result
     * without data leaves the selection as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Added photos are appended after the current ones, so existing thumbnails keep their
            // positions.
            case 233:
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    for (String photoPath : photos) {
                        // A path that is already selected is skipped, so the same photo cannot be
                        // uploaded twice.
                        if (!photoPaths.contains(photoPath)) {
                            photoPaths.add(photoPath);
                        }
                    }

                    showSelectedImages();
                }
                break;

            // The preview returns the full remaining list, for example after photos were deleted,
            // so it replaces photoPaths instead of merging into it.
            case 234:
                if (data != null) {
                    photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    showSelectedImages();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Redraws the thumbnails from photoPaths and starts a new compression run for the new
     * selection.
     */
    private void showSelectedImages() {
        // 更新添加按钮显示
        if (photoPaths.size() >= 5) {
            // At five photos the add button hides, which is the same cap as the picker count of 5
            // - size.
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }

        // All five slots are hidden first, so slots left over from a longer earlier selection do
        // not stay visible.
        reviewImage1.setVisibility(View.GONE);
        reviewImage2.setVisibility(View.GONE);
        reviewImage3.setVisibility(View.GONE);
        reviewImage4.setVisibility(View.GONE);
        reviewImage5.setVisibility(View.GONE);

        for (int i = 0; i < photoPaths.size(); i++) {
            // Each thumbnail decodes its local file resized to 80 by 80, so full-size photos are
            // not decoded for small slots.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse("file://" + photoPaths.get(i))).setResizeOptions(new ResizeOptions(80, 80)).build();

            switch (i) {
                case 0:
                    reviewImage1.setVisibility(View.VISIBLE);
                    // Passing the old controller lets Fresco reuse it for the new request.
                    PipelineDraweeController controller1 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(reviewImage1.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    reviewImage1.setController(controller1);
                    break;
                case 1:
                    reviewImage2.setVisibility(View.VISIBLE);
                    PipelineDraweeController controller2 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(reviewImage2.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    reviewImage2.setController(controller2);
                    break;
                case 2:
                    reviewImage3.setVisibility(View.VISIBLE);
                    PipelineDraweeController controller3 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(reviewImage3.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    reviewImage3.setController(controller3);
                    break;
                case 3:
                    reviewImage4.setVisibility(View.VISIBLE);
                    PipelineDraweeController controller4 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(reviewImage4.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    reviewImage4.setController(controller4);
                    break;
                case 4:
                    reviewImage5.setVisibility(View.VISIBLE);
                    PipelineDraweeController controller5 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(reviewImage5.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    reviewImage5.setController(controller5);
                    break;

                // Paths past the fifth have no slot and get no thumbnail.
                default:
                    break;
            }
        }

        // 压缩图片
        compressedFiles = new ArrayList<>();
        // Increments the run counter on the UI thread. Runs with an older number then drop their
        // results. For example, run 1 is still compressing when a preview edit starts run 2, so
        // run 1's copies are discarded.
        final int run = ++compressRun;
        if (photoPaths.size() > 0) {
            // The thread gets a copy, so later changes to photoPaths on the UI thread cannot
            // change the list it walks.
            final ArrayList<String> paths = new ArrayList<>(photoPaths);
            // Compression runs off the UI thread. With an empty selection no thread starts, and
            // the empty compressedFiles already matches.
            Thread compressThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    compressPhotos(run, paths);
                }
            });
            compressThread.start();
        }
    }

    /**
     * This runs on a background thread after every change to the selection, one run at a time. It
     * wipes the cache directory that the compressor writes into and compresses a copy of the
     * selection in its order. The UI thread then takes the copies as compressedFiles, unless the
     * selection changed meanwhile. So compressedFiles.get(i) belongs to photoPaths.get(i), and the
     * sizes only match again once the latest run ends.
     */
    private synchronized void compressPhotos(final int run, ArrayList<String> paths) {
        // A later selection has its own run, which writes the cache directory.
        if (run != compressRun) {
            // A run that is already stale when it gets the lock quits before deleting files or
            // compressing anything.
            return;
        }
        // Both directories are cleared before each run, so old copies do not pile up and the new
        // copies land in an empty imageCacheDir.
        AppUtils.deleteFileTree(new File(AppPaths.imageCacheDir));
        AppUtils.deleteFileTree(new File(AppPaths.rootPath + "/tmp"));

        final ArrayList<File> files = new ArrayList<>();

        File compressedFile;
        for (String photo : paths) {
            File file = new File(photo);
            Log.d("file", "FilePath:" + file.getAbsolutePath() + "FileLength:" + file.length());
            try {
                // Each photo is scaled to at most 960 px wide and saved as JPEG at quality 70 into
                // imageCacheDir.
                compressedFile = new Compressor(MyReviewWriteActivity.this)
                        .setMaxWidth(960)
                        .setQuality(70)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(AppPaths.imageCacheDir)
                        .compressToFile(file);
            } catch (IOException e) {
                // An unreadable photo is sent as it is, so the copies stay index-aligned.
                compressedFile = file;
            }
            // Exactly one file is added per path, either the copy or the original, so files.size()
            // equals paths.size().
            files.add(compressedFile);
        }

        // The copies are handed over on the UI thread, which reads compressedFiles on submit. This
        // is also the second half of the pending submit: the click reads the EditTexts and touches
        // views, and goes through the same title, content and size checks as a manual tap.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs again on the UI thread, because the selection can change while
                // compression is running.
                if (run != compressRun) {
                    return;
                }
                compressedFiles = files;
                if (submitPending) {
                    // Replays the stored tap now that the sizes match. If title or content were
                    // cleared in the meantime, the replay stops at those checks.
                    submitView.performClick();
                }
            }
        });
    }

    /**
     * Shows the loading page, posts for the product and rating criteria, and sets up the parts of
     * the form that depend on them. It is also the retry path from the fail page.
     */
    private void loadReviewData() {
        // The loading page replaces any fail page that was left from an earlier attempt.
        DeepLinkUtils.removeExtraViews(mainLayout);
        mainLayout.addView(loadingView);

        PostFormBuilder builder = OkHttpUtils.post()
                .tag(MyReviewWriteActivity.this)
                .url(DeepLinkUtils.appendUserParams(getApplicationContext(), ApiConfig.urlPrefix + "/my_review_write.php?id=" + cartId))
                .params(DeepLinkUtils.buildUserSecretMap(MyReviewWriteActivity.this));

        // This request shares the activity tag, so the submit dialog's cancel would also stop it.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error shows the tappable fail page, which runs this method again.
                DeepLinkUtils.removeExtraViews(mainLayout);
                mainLayout.addView(failView);
            }

            @Override
            public void onResponse(String response, int id) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                final ReviewWrite reviewWrite = DeepLinkUtils.parseBasicResponse(MyReviewWriteActivity.this, response, ReviewWrite.class);
                // An unparsable answer leaves the page empty, with the loading view already
                // removed.
                if (reviewWrite == null) {
                    return;
                }

                // A "fail" answer shows the server message if there is one and closes the screen,
                // since there is no form to fill.
                if (reviewWrite.getResult().equals("fail")) {
                    if (reviewWrite.getMsg() != null && !reviewWrite.getMsg().equals("")) {
                        ToastUtils.show(getApplicationContext(), reviewWrite.getMsg());
                    }
                    finish();
                    return;
                }

                // The fields read below come from this entity, which the server answer supplies.
                final ReviewWrite.ReviewWriteEntity entity = reviewWrite.getReviewWrite();

                //设置商品信息
                TextView titleText = (TextView) findViewById(R.id.id_review_team_title_tv);
                titleText.setText(entity.getProduct());

                SimpleDraweeView teamImageView = (SimpleDraweeView) findViewById(R.id.id_review_team_image_iv);
                DeepLinkUtils.loadImage(teamImageView, entity.getImage1());

                // Tapping the product block opens its detail page using the entity's team id.
                findViewById(R.id.id_team_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyReviewWriteActivity.this, ProductDetailAcy.class);
                        intent.putExtra("id", entity.getTeam_id());
                        startActivity(intent);
                    }
                });

                // 设置评分中心
                if (entity.getRatingCriteria() != null && entity.getRatingCriteria().size() > 0) {
                    LinearLayout ratingParent = (LinearLayout) findViewById(R.id.id_rating_layout);
                    // Each named criterion gets one row with a title and a rating bar inside
                    // id_rating_layout.
                    for (final ReviewWrite.ReviewWriteEntity.RatingCriteriaEntity criteria : entity.getRatingCriteria()) {
                        // A criterion without a name gets no row and no score, so it is also left
                        // out of the submit.
                        if (criteria.getName() == null || criteria.getName().equals("")) {
                            continue;
                        }

                        // Every shown criterion starts at 5, so a bar the user never touches is
                        // still sent as 5.
                        ratingScores.put(criteria.getId(), 5);

                        View ratingItemView = inflater.inflate(R.layout.my_review_rating_write_item, ratingParent, false);

                        TextView ratingTitle = (TextView) ratingItemView.findViewById(R.id.id_rating_title_tv);
                        ratingTitle.setText(criteria.getName());

                        ProperRatingBar productRatingBar = (ProperRatingBar) ratingItemView.findViewById(R.id.id_rating_prb);
                        // A picked rating overwrites that criterion's entry in the map.
                        productRatingBar.setListener(new RatingListener() {
                            @Override
                            public void onRatePicked(ProperRatingBar properRatingBar) {
                                ratingScores.put(criteria.getId(), properRatingBar.getRating());
                            }
                        });

                        ratingParent.addView(ratingItemView);
                    }
                } else {
                    // With no criteria the whole rating block hides, and ratingScores stays empty.
                    findViewById(R.id.id_rating_criteria_layout).setVisibility(View.GONE);
                }

                // 设置产品标签
                final TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.id_product_tag_flowlayout);

                // The adapter reads tags directly, so changing that list and calling
                // notifyDataChanged is enough to redraw it.
                final TagAdapter<String> adapter = new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, final int position, String tag) {
                        View view = inflater.inflate(R.layout.my_review_tag_item, tagLayout, false);
                        TextView tagText = (TextView) view.findViewById(R.id.id_my_review_tag_tv);
                        tagText.setText(tag);
                        return view;
                    }
                };

                tagLayout.setAdapter(adapter);
                tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, final int position, FlowLayout parent) {
                        // A tag is removed by its position only after the user confirms.
                        ConfirmDialog.show(MyReviewWriteActivity.this, null, getResources().getString(R.string.confirm_to_delete_tag), true, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                tags.remove(position);
                                adapter.notifyDataChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return false;
                    }
                });

                final EditText tagText = (EditText) findViewById(R.id.id_tag_input_et);
                findViewById(R.id.id_add_tag_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding stops at 15 tags with a message. A repeated tag is still added.
                        if (tags.size() >= 15) {
                            ToastUtils.show(getApplicationContext(), getResources().getString(R.string.maximum_15_tags));
                            return;
                        }
                        String tag = tagText.getText().toString();
                        // An empty input is ignored without a message.
                        if (tag.equals("")) {
                            return;
                        }
                        // After the tag is added the input clears, ready for the next tag.
                        tags.add(tag);
                        adapter.notifyDataChanged();
                        tagText.setText("");
                    }
                });

                // 设置添加评论图片操作
                addImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder photoPicker = me.iwf.photopicker.PhotoPicker.builder();
                        // The picker allows only the slots left, for example 3 when two photos are
                        // already chosen, so the total stays at five or fewer.
                        photoPicker.setPhotoCount(5 - photoPaths.size());
                        photoPicker.setShowCamera(true);
                        photoPicker.setShowGif(false);
                        photoPicker.setPreviewEnabled(true);
                        // The result comes back under request code 233 and is merged into
                        // photoPaths in onActivityResult.
                        photoPicker.start(MyReviewWriteActivity.this, 233);
                    }
                });
            }
        });
    }
}
