/*
 * Shows one of the user's own reviews, fetched from the server by the id passed in the "cart_id"
 * extra. onCreate checks that id, inflates the loading and failure pages once, then calls
 * loadReview. loadReview shows the loading page in mainLayout and posts the request. On success
 * its callback fills the product header, title, content, tag flow, star rows per criterion and up
 * to five image slots. On a network error the failure page appears, and tapping it reloads; image
 * taps go through ImageClickListener, which opens the image viewer at the tapped index.
 */
package com.lannenix.lannenix;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.activity.CommentImagesActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import app.activity.base.BaseActivity;
import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.bean.ReviewDetail;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

public class MyReviewViewActivity extends BaseActivity {

    /**
     * Review id read from the "cart_id" extra; 0 means the extra was absent, and the screen closes
     * before any request is made.
     */
    private int cartId;
    /**
     * Container that the loading and failure pages are swapped in and out of; the same two view
     * instances are reused on every load.
     */
    private RelativeLayout mainLayout;
    private View loadingView;
    private View failView;
    /**
     * Set in onCreate and used later by the tag adapter and the rating rows, so it must be
     * assigned before loadReview runs.
     */
    private LayoutInflater inflater;

    /**
     * Can run more than once, from onCreate and from each tap on the failure page; each run clears
     * the extra views first, so only one status page is shown at a time.
     */
    private void loadReview() {
        DeepLinkUtils.removeExtraViews(mainLayout);
        mainLayout.addView(loadingView);
        // The review id goes in the query string, while the user's secret map goes in the POST
        // body; the request is tagged with this activity.
        OkHttpUtils.post()
                .tag(this)
                .url(DeepLinkUtils.appendUserParams(getApplicationContext(), ApiConfig.urlPrefix + "/my_review_view.php?id=" + cartId))
                .params(DeepLinkUtils.buildUserSecretMap(this))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure leaves only the failure page showing, and tapping
                        // that page calls loadReview again.
                        DeepLinkUtils.removeExtraViews(mainLayout);
                        mainLayout.addView(failView);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DeepLinkUtils.removeExtraViews(mainLayout);
                        // When the helper yields null, the callback stops here, with the loading
                        // page already removed and no content filled in.
                        final ReviewDetail reviewDetail = DeepLinkUtils.parseBasicResponse(MyReviewViewActivity.this, response, ReviewDetail.class);
                        if (reviewDetail == null) {
                            return;
                        }
                        // A "fail" result closes the screen, first showing the server's message as
                        // a toast if that message is non-empty.
                        if (reviewDetail.getResult().equals("fail")) {
                            if (reviewDetail.getMsg() != null && !reviewDetail.getMsg().equals("")) {
                                ToastUtils.showToast(getApplicationContext(), reviewDetail.getMsg());
                            }
                            finish();
                            return;
                        }
                        final ReviewDetail.ReviewDetailEntity review = reviewDetail.getReviewDetail();
                        //team
                        TextView titleTV = findViewById(R.id.id_review_team_title_tv);
                        titleTV.setText(review.getProduct());
                        SimpleDraweeView teamIV = findViewById(R.id.id_review_team_image_iv);
                        DeepLinkUtils.loadImage(teamIV, review.getImage1());
                        // Tapping the product header opens the product detail screen, passing the
                        // review's team id as "id".
                        findViewById(R.id.id_team_layout).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MyReviewViewActivity.this, ProductDetailAcy.class);
                                intent.putExtra("id", review.getTeam_id());
                                startActivity(intent);
                            }
                        });
                        //title
                        TextView reviewTitleTV = findViewById(R.id.id_review_title_tv);
                        // An empty or null title hides its TextView, so no blank line takes up
                        // space.
                        if (review.getTitle() != null && !review.getTitle().equals("")) {
                            reviewTitleTV.setText(review.getTitle());
                        } else {
                            reviewTitleTV.setVisibility(View.GONE);
                        }
                        //content
                        if (review.getContent() != null && !review.getContent().equals("")) {
                            TextView contentTV = findViewById(R.id.id_review_content_tv);
                            contentTV.setText(review.getContent());
                        }
                        //tags
                        if (review.getProductTags() != null && review.getProductTags().size() > 0) {
                            // Tags go into a flow layout through an adapter; when the list is null
                            // or empty, the whole tag section is hidden instead.
                            final TagFlowLayout tagLayout = findViewById(R.id.id_product_tag_flowlayout);
                            tagLayout.setAdapter(new TagAdapter<String>(review.getProductTags()) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // Inflating with the parent but without attaching gives the
                                    // item the right layout params, and the flow layout adds the
                                    // view itself.
                                    View v = inflater.inflate(R.layout.my_review_tag_item, tagLayout, false);
                                    TextView tagTV = v.findViewById(R.id.id_my_review_tag_tv);
                                    tagTV.setText(s);
                                    return v;
                                }
                            });
                        } else {
                            findViewById(R.id.id_product_tag_layout).setVisibility(View.GONE);
                        }
                        //rating
                        if (review.getRatingCriteria() != null && review.getRatingCriteria().size() > 0) {
                            LinearLayout ratingLayout = findViewById(R.id.id_rating_layout);
                            // Each criterion that has a non-empty name becomes one row added to
                            // ratingLayout. If every name is empty, the section stays visible but
                            // has no rows.
                            for (ReviewDetail.ReviewDetailEntity.RatingCriteriaEntity criteriaEntity : review.getRatingCriteria()) {
                                if (criteriaEntity.getName() != null && !criteriaEntity.getName().equals("")) {
                                    View v = inflater.inflate(R.layout.my_review_rating_item, ratingLayout, false);
                                    TextView ratingTitleTV = v.findViewById(R.id.id_rating_title_tv);
                                    ratingTitleTV.setText(criteriaEntity.getName());
                                    ImageView star2 = v.findViewById(R.id.id_star_iv2);
                                    ImageView star3 = v.findViewById(R.id.id_star_iv3);
                                    ImageView star4 = v.findViewById(R.id.id_star_iv4);
                                    ImageView star5 = v.findViewById(R.id.id_star_iv5);
                                    // Stars are hidden from the top down, leaving the first stars
                                    // equal to the score visible. For example, a score of 3 hides
                                    // stars 4 and 5, and 5 hides none.
                                    switch (criteriaEntity.getScore()) {

                                        case 2: {
                                            star3.setVisibility(View.INVISIBLE);
                                            star4.setVisibility(View.INVISIBLE);
                                            star5.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                        case 3: {
                                            star4.setVisibility(View.INVISIBLE);
                                            star5.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                        case 4: {
                                            star5.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                        case 5: {
                                            break;
                                        }
                                        // Any score outside 2 to 5, such as 0, 1 or 6, hides stars
                                        // 2 through 5.
                                        default: {
                                            star2.setVisibility(View.INVISIBLE);
                                            star3.setVisibility(View.INVISIBLE);
                                            star4.setVisibility(View.INVISIBLE);
                                            star5.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                    // Rows are added manually because ratingLayout is a plain
                                    // LinearLayout and the inflate call above did not attach them.
                                    ratingLayout.addView(v);
                                }
                            }
                        } else {
                            findViewById(R.id.id_rating_criteria_layout).setVisibility(View.GONE);
                        }

                        // Up to five fixed image slots are filled in list order; slots past the
                        // list's size are left as the layout defines them.
                        if (review.getImages() != null && review.getImages().size() > 0) {
                            SimpleDraweeView iv1 = findViewById(R.id.id_review_image_iv1);
                            SimpleDraweeView iv2 = findViewById(R.id.id_review_image_iv2);
                            SimpleDraweeView iv3 = findViewById(R.id.id_review_image_iv3);
                            SimpleDraweeView iv4 = findViewById(R.id.id_review_image_iv4);
                            SimpleDraweeView iv5 = findViewById(R.id.id_review_image_iv5);

                            for (int i = 0; i < review.getImages().size(); i++) {
                                // Each listener gets the full list and its own index. With 7
                                // images, only slots 1 to 5 show, but tapping slot 3 opens the
                                // viewer at index 2 with all 7 images.
                                ImageClickListener listener = new ImageClickListener(i, review.getImages());
                                // Indexes 5 and above match no case, so those images are skipped
                                // here, though they stay reachable in the viewer.
                                switch (i) {
                                    case 0: {
                                        iv1.setVisibility(View.VISIBLE);
                                        // The server returns a relative path, which is appended to
                                        // a fixed static-file base address.
                                        iv1.setImageURI("https://s1.shop.example/static/" + review.getImages().get(i));
                                        iv1.setOnClickListener(listener);
                                        break;
                                    }
                                    case 1: {
                                        iv2.setVisibility(View.VISIBLE);
                                        iv2.setImageURI("https://s1.shop.example/static/" + review.getImages().get(i));
                                        iv2.setOnClickListener(listener);
                                        break;
                                    }
                                    case 2: {
                                        iv3.setVisibility(View.VISIBLE);
                                        iv3.setImageURI("https://s1.shop.example/static/" + review.getImages().get(i));
                                        iv3.setOnClickListener(listener);
                                        break;
                                    }
                                    case 3: {
                                        iv4.setVisibility(View.VISIBLE);
                                        iv4.setImageURI("https://s1.shop.example/static/" + review.getImages().get(i));
                                        iv4.setOnClickListener(listener);
                                        break;
                                    }
                                    case 4: {
                                        iv5.setVisibility(View.VISIBLE);
                                        iv5.setImageURI("https://s1.shop.example/static/" + review.getImages().get(i));
                                        iv5.setOnClickListener(listener);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no images, the whole image section is hidden.
                            findViewById(R.id.id_review_image_content).setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_review_view);

        // A missing extra yields the default of 0, which is handled as invalid below.
        cartId = getIntent().getIntExtra("cart_id", 0);
        if (cartId == 0) {
            // finish() only marks the activity to close, so onCreate returns right after
            // it.
            finish();
            return;
        }

        // The back control simply closes this screen.
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The inflater and mainLayout must exist before the status pages are inflated below and
        // before loadReview uses them.
        inflater = LayoutInflater.from(this);
        mainLayout = findViewById(R.id.id_main_layout);

        // Both status pages are inflated against mainLayout without being attached, so they get
        // its layout params and can be added and removed on demand. The base background color
        // keeps them opaque over the content underneath.
        failView = inflater.inflate(R.layout.fail_page, mainLayout, false);
        failView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));
        loadingView = inflater.inflate(R.layout.loading_page, mainLayout, false);
        loadingView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_base));

        // A tap on the failure page starts a new load, which replaces the failure page with the
        // loading page.
        failView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DeepLinkUtils.removeExtraViews(mainLayout);
                loadReview();
            }
        });
        // The first load starts only after every view and listener above is ready.
        loadReview();
    }

    /**
     * Opens the image viewer for one tapped slot, carrying that slot's index and its own copy of
     * the full list of image paths.
     */
    private class ImageClickListener implements View.OnClickListener {

        private int position;
        private ArrayList<String> images = new ArrayList<>();

        /**
         * Copies the paths into its own ArrayList, so later changes to the source list don't
         * affect this listener.
         */
        public ImageClickListener(int pos, List<String> imgs) {
            this.position = pos;
            for (String s : imgs) {
                this.images.add(s);
            }
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MyReviewViewActivity.this, CommentImagesActivity.class);
            intent.putExtra("pos", position);
            // The list travels as a Serializable extra, which the ArrayList allows whatever List
            // type the review supplies.
            intent.putExtra("images", images);
            startActivity(intent);
        }
    }
}
