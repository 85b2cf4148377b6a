/*
 * Shows a shareable picture for the article id from the intent, in landscape or vertical form,
 * above a horizontal row of share targets. loadPictorial fetches the picture bean and then calls
 * setScale(1). setScale records scaleMode, marks the matching scale button and loads that URL into
 * the image view, hiding the status view when the image load ends. A share tap maps the adapter
 * type to a SaveImageTask type and calls saveShareImage, which starts a task for the URL of the
 * current scaleMode. Type 12 first requests storage permission and continues in
 * onRequestPermissionsResult.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.live.overlay.SaveImageTask;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.PictorialBean;
import com.lannenix.lannenix.newworld.adapter.ShareAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PictorialActivity extends BaseActivity implements ShareAdapter.ViewHolder.ShareClickListener {
    public static final int REFRESH_MODE = 0;
    @BindView(R.id.iv_pictorial) public ImageView ivPictorial;
    @BindView(R.id.iv_scale_43) public ImageView ivScale43;
    @BindView(R.id.iv_scale_34) public ImageView ivScale34;
    @BindView(R.id.rv) public RecyclerView rv;
    @BindView(R.id.msv) public MultipleStatusView msv;


    /**
     * -1 means no picture is shown yet; it lets the first setScale(1) through and makes
     * saveShareImage return without saving.
     */
    public int scaleMode = -1;
    public PictorialBean pictorial;
    public String articleId;
    /**
     * The running save task, if any; each save replaces it and onDestroy cancels it.
     */
    public SaveImageTask shareImageTask;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pictorial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent bundle = getIntent();
        articleId = bundle.getStringExtra("articleId");
        loadPictorial();
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL
                , false));
        ShareAdapter adapter = new ShareAdapter();
        adapter.listener = this;
        // Insertion order sets the order of the share row; onItemClick maps 0 to 3 onto task types
        // 1 to 4, and 12 onto the permission request.
        List<Integer> shareTypes = new ArrayList<>();
        shareTypes.add(12);
        shareTypes.add(0);
        shareTypes.add(1);
        shareTypes.add(2);
        shareTypes.add(3);
        adapter.items = shareTypes;
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any save still running when the screen is destroyed.
        if (shareImageTask != null) {
            shareImageTask.cancel(true);
            shareImageTask = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Retries only at status 1, which every failure path of loadPictorial sets.
        if (msv.getStatus() == 1) {
            loadPictorial();
        }
    }

    @OnClick(R.id.iv_scale_43)
    public void onIvScale43Clicked() {
        // The 4:3 button selects mode 1 and the 3:4 button selects mode 0; setScale ignores a tap
        // on the mode already shown.
        setScale(1);
    }

    @OnClick(R.id.iv_scale_34)
    public void onIvScale34Clicked() {
        setScale(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made in onItemClick. An empty result, as when the request is
        // interrupted, does nothing.
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    saveShareImage(0);
                } else {
                    // When permission is denied, an explanation is shown instead of saving.
                    showPermissionRationale(permissions[0], getString(R.string
                            .permission_tip_write_storage));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Collage");
    }

    public final void loadPictorial() {
        msv.setStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_share_pic");
        params.put("exp_id", articleId);
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, this, new
                JsonResponseCallback(PictorialBean.class) {
                    @Override
                    public void handleSuccess(Object responseObject) {
                        PictorialBean bean = (PictorialBean) responseObject;
                        if (bean == null) {
                            msv.setStatus(1);
                            return;
                        }
                        if (!"success".equals(bean.getResult())) {
                            msv.setStatus(1);
                            ToastUtils.showToastText(PictorialActivity.this, bean.getMsg());
                            return;
                        }
                        // Stored before setScale, which reads the URLs from it; on the first load
                        // scaleMode is still -1, so this shows the landscape picture.
                        pictorial = bean;
                        setScale(1);
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        msv.setStatus(1);
                        ToastUtils.showToast(PictorialActivity.this, R.string.toast_internet_error);
                    }
                });

    }

    // 0 shows the vertical (3:4) picture, 1 the landscape (4:3) one
    public final void setScale(int scale) {
        // Choosing the mode already shown does nothing, so the image is not reloaded.
        if (scale == scaleMode) {
            return;
        }
        scaleMode = scale;
        String url = null;
        switch (scale) {
            case 0: {
                ivScale43.setSelected(false);
                ivScale34.setSelected(true);
                url = pictorial.getShare_vertical_img_url();
                break;
            }
            case 1: {
                ivScale43.setSelected(true);
                ivScale34.setSelected(false);
                url = pictorial.getShare_landscape_img_url();
                break;
            }
            default: {
                return;
            }
        }
        // Shows the loading status while the image loads. Both listener methods hide the status
        // view, so a failed image leaves it hidden rather than at the retry status.
        msv.setStatus(0);
        AppUtils.loadImage(AppUtils.getImageRequestManagerForFragment(this), url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // msv is null-checked because unbind can set it to null.
                        if (msv != null) {
                            msv.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide carry on as usual and update the target with
                        // the drawable or the error.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                            target, DataSource dataSource, boolean isFirstResource) {
                        if (msv != null) {
                            msv.setVisibility(View.GONE);
                        }
                        return false;
                    }
                }).into(ivPictorial);
    }

    public final void saveShareImage(int shareType) {
        // Cancels a save already running, so only the newest one continues.
        if (shareImageTask != null) {
            shareImageTask.cancel(true);
            shareImageTask = null;
        }
        String url = null;
        switch (scaleMode) {
            case 0: {
                url = pictorial.getShare_vertical_img_url();
                break;
            }
            case 1: {
                url = pictorial.getShare_landscape_img_url();
                break;
            }
            default: {
                // With no picture shown (scaleMode -1), nothing is saved.
                return;
            }
        }
        shareImageTask = new SaveImageTask(this, shareType, url);
        shareImageTask.execute();
    }

    @Override
    public void onItemClick(ShareAdapter.ViewHolder holder, int shareType) {
        // Maps share-row types to task types: 0 to 1, 1 to 2, 2 to 3 and 3 to 4; any unlisted type
        // does nothing.
        switch (shareType) {
            case 0: {
                saveShareImage(1);
                break;
            }
            case 1: {
                saveShareImage(2);
                break;
            }
            case 2: {
                saveShareImage(3);
                break;
            }
            case 3: {
                saveShareImage(4);
                break;
            }
            case 12: {
                // storage permission first; the save follows in onRequestPermissionsResult
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                break;
            }
        }
    }
}
