/*
 * Collects a text review, picked photos and one score per rated item for an order, then posts them
 * as a multipart form. onCreate reads the order and rating list from the intent and sizes the
 * rating rows by the widest rating name. It also shows the product's image, quantity and name.
 * Picked photos arrive through onPhotoSelected and are appended to photos, a list the photo
 * adapter shares. onSubmitClick then reads that list, the rating scores and the trimmed text and
 * sends them in one request.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import app.ui.base.BaseActivity;
import app.norbezo.adapter.AddPhotoAdapter;
import app.norbezo.adapter.ServiceRatingAdapter;
import app.norbezo.brandlist.AddPhotoClickListener;
import app.norbezo.brandlist.OpenTeamDetailListener;
import app.norbezo.brandlist.PhotoRemoveListener;
import app.callbacks.account.ReviewWidthFunction;
import app.norbezo.brandlist.SubmitReviewCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import app.display.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NorbeZoSubmitReviewActivity extends BaseActivity implements ChoosePhotoDialogFragment.PhotoPickerListener {
  @BindView(R.id.rv_img)
  public RecyclerView rvImg;
  @BindView(R.id.rv_rating)
  public RecyclerView rvRating;
  @BindView(R.id.iv_produce)
  public SimpleDraweeView sdvProduct;
  @BindView(R.id.tv_product_count)
  public TextView tvProductCount;
  @BindView(R.id.tv_produce_name)
  public TextView tvProductName;
  @BindView(R.id.ll_produce)
  public LinearLayout llProduce;
  @BindView(R.id.et_review)
  public EditText etReview;

  @Override
  public int getLayoutId() {
    return R.layout.activity_beauty_deal_submit_review;
  }

  /**
   * Same list object handed to photoAdapter, so additions here appear after notifyDataSetChanged.
   * Entries are typed Object, and only File entries are uploaded.
   */
  public List<Object> photos;

  //添加图片
  public AddPhotoAdapter photoAdapter;
  /**
   * Index passed to setFooterView when adding the add-photo footer.
   */
  private static final int INITIAL_INDEX = 0;

  public ServiceRatingAdapter ratingAdapter;
  /**
   * Read from the rating extra. On submit, each entry's id becomes a form key and its score the
   * value.
   */
  public List<ServiceReview> reviews;
  public NorbeZoOrder order;

  public static Intent newIntent(Context context, NorbeZoOrder order, List<ServiceReview> ratings) {
    return new Intent(context, NorbeZoSubmitReviewActivity.class)
        .putExtra("data", order)
        .putParcelableArrayListExtra("rating", (ArrayList<ServiceReview>) ratings);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    photos = new ArrayList<>();
    reviews = getIntent().getParcelableArrayListExtra("rating");
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(AppUtils.spToPx(this, 14));
    // reviews must be non-empty here, because maxByOrNull returns null for an empty list and
    // getName is called on the result. The widest name is measured at 14sp; that width plus 14dp
    // is passed to ServiceRatingAdapter.
    float maxWidth = paint.measureText(kotlin.collections.CollectionsKt.maxByOrNull(reviews, new ReviewWidthFunction(paint)).getName());
    order = getIntent().getParcelableExtra("data");

    //图片
    rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    photoAdapter = new AddPhotoAdapter(photos);
    rvImg.setAdapter(photoAdapter);
    // Footer view shown after the photos; taps on it go to AddPhotoClickListener with this
    // activity.
    final View viewGroup = LayoutInflater.from(this).inflate(R.layout.item_add_photo_foot, null);
    viewGroup.setOnClickListener(new AddPhotoClickListener(this));
    photoAdapter.setFooterView(viewGroup, INITIAL_INDEX, LinearLayout.HORIZONTAL);
    // Only taps on an item's iv_delete child are reported, and PhotoRemoveListener handles them.
    photoAdapter.addChildClickViewIds(R.id.iv_delete);
    photoAdapter.setOnItemChildClickListener(new PhotoRemoveListener(this));


    //评分
    rvRating.setLayoutManager(new LinearLayoutManager(this));
    ratingAdapter = new ServiceRatingAdapter(reviews, (int) (maxWidth + AppUtils.dpToPx(this, 14)));
    rvRating.setAdapter(ratingAdapter);


    //商品信息
    DeepLinkUtils.loadImageWithRetry(sdvProduct, order.getTeamDetail().getImage().getImg());
    // Label is the localized quantity word, a full-width colon and the order's quantity.
    tvProductCount.setText(getResources().getString(R.string.quantity) + "：" + order.getQuantity());
    tvProductName.setText(order.getTeamDetail().getProduct());

    llProduce.setOnClickListener(new OpenTeamDetailListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    AppUtils.logScreenView(this, this, "Beauty Deal Review");
  }

  //选择照片回调
  @Override
  public void onPhotoSelected(ChoosePhotoDialogFragment dialog, File[] photos) {
    this.photos.addAll(Arrays.asList(photos));
    // removeAllFooterView() runs only when the count is exactly 3 after adding.
    if (this.photos.size() == 3) {
      photoAdapter.removeAllFooterView();
    }
    photoAdapter.notifyDataSetChanged();

  }

  @Override
  public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment dialog) {

  }

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    finish();
  }

  @OnClick(R.id.tv_submit)
  public void onSubmitClick() {
    // The text is trimmed first, so whitespace-only input counts as empty and nothing is sent.
    final String s = etReview.getText().toString().trim();
    if (TextUtils.isEmpty(s)) {
      ToastUtils.showToast(this, R.string.toast_release_content_empty);
      return;
    }
    // The loading dialog is passed into the request below along with the form data.
    LoadingDialogFragment dialog = showLoading();
    Map<String, String> params = AppUtils.getCommonParams();
    List<FileInput> formParams = new ArrayList<>();
    // Form names follow each photo's position in photos, not a count of files. [File, File] gives
    // image1 and image2, but a non-File at index 0 would make the first file image2.
    for (int i = 0; i < photos.size(); i++) {
      final Object o = photos.get(i);
      if (o instanceof File) {
        formParams.add(new FileInput("image" + (i + 1), "image" + (i + 1) + ".jpg", (File) photos.get(i)));
      }
    }
    HashMap<String, String> headers = new HashMap<>();
    // A new random boundary value is generated on each submit.
    headers.put("Content-Type", "multipart/form-data; boundary=" + UUID.randomUUID().toString());
    params.put("order_id", String.valueOf(order.getId()));
    params.put("content", s);
    // Each rating adds one field keyed by its id, so two ratings sharing an id leave only the
    // later score.
    for (ServiceReview review : reviews) {
      params.put(review.getId(), String.valueOf(review.getScore()));
    }
    getApplicationContext();
    PostFormRequest formRequest = new PostFormRequest(DeepLinkUtils.buildUrl("norbezo/order/review.php?action=submit"),
        dialog, params, headers, formParams, 0);
    final RequestCall executor = new RequestCall(formRequest);
    // Connect, read and write timeouts are each 50,000 ms, or 50 seconds.
    executor.connTimeOut(50000L);
    executor.readTimeOut(50000L);
    executor.writeTimeOut(50000L);
    // The server's reply is handled by SubmitReviewCallback, which is given this activity.
    executor.execute(new SubmitReviewCallback(this));
  }
}
