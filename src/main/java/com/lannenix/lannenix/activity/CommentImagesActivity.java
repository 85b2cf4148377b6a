/*
 * Shows a swipeable full-screen gallery of images whose URLs come from the launching intent, with
 * a current/total counter and a close button. onCreate reads the extras, inflates one page view
 * per URL and hands them to a PagerAdapter. The adapter loads each image into its page when the
 * pager instantiates that page, and hides the page's progress overlay once loading finishes. A
 * page-change listener keeps the counter in step with the visible page.
 */
package com.lannenix.lannenix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.MyPhotoView;

import java.util.ArrayList;
import java.util.List;

public class CommentImagesActivity extends BaseActivity {

    private MyViewPager viewPager;
    private List<String> imageUrls;

    private int position;

    /**
     * Holds one page view per URL, indexed like imageUrls, so the adapter reuses them instead of
     * inflating in instantiateItem.
     */
    private List<View> pageViews = new ArrayList<>();

    private TextView indexText;

    /**
     * Prepended to every URL before loading, unless the intent's "IsNeedNotAddImgPrefix" extra is
     * true, in which case URLs are used as given.
     */
    private String imagePrefix = "https://s1.shop.example/static/";

    private View closeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent status and navigation bars let the layout extend beneath them on API 19 and
        // up.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.comment_images);

        closeView = findViewById(R.id.id_close_pic);

        // With a translucent status bar the close button would sit underneath it, so its top
        // margin grows by the status bar height, for the same API range that set the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
            params.topMargin += DeepLinkUtils.getStatusBarHeight();
        }

        Intent intent = getIntent();
        if(intent.getBooleanExtra("IsNeedNotAddImgPrefix", false))
            imagePrefix = "";

        // Zero-based index of the image to open first; defaults to 0.
        position = intent.getIntExtra("pos", 0);

        imageUrls = intent.getStringArrayListExtra("images");
        // Without the "images" list there is nothing to show, so the activity closes before any
        // counter or pager view is touched.
        if (imageUrls == null) {
            finish();
            return;
        }
        indexText = (TextView) findViewById(R.id.id_image_now);
        // The counter is one-based: "pos" 0 shows "1", and a list of 5 URLs shows 5 as the total.
        indexText.setText("" + (position + 1));
        TextView textSize = (TextView) findViewById(R.id.id_image_size);
        textSize.setText("" + imageUrls.size());
        closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        for (String imageUrl : imageUrls) {
            View view = LayoutInflater.from(this).inflate(R.layout.comment_image_page_item, null);
            pageViews.add(view);
        }
        viewPager = (MyViewPager) findViewById(R.id.id_comment_images_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
                               @Override
                               public int getCount() {
                                   return imageUrls.size();
                               }


                               @Override
                               public void destroyItem(ViewGroup container, int position, Object object) {
                                   // Only detaches the view; it stays in pageViews and is
                                   // re-added, with its image loaded again, when the pager next
                                   // instantiates that position.
                                   container.removeView((View) object);
                               }

                               @Override
                               public Object instantiateItem(ViewGroup container, final int position) {
                                   View view = pageViews.get(position);
                                   MyPhotoView imageView = (MyPhotoView) view.findViewById(R.id.id_img);
                                   final RelativeLayout progressLayout = (RelativeLayout) view.findViewById(R.id.id_comment_progress_layout);
                                   // Each image path is imagePrefix plus the list entry, and the
                                   // callback hides this page's progress overlay once the image is
                                   // in.
                                   imageView.loadImage(CommentImagesActivity.this, imagePrefix + imageUrls.get(position), null, new MyPhotoView.OnImageLoadedListener() {
                                       @Override
                                       public void onImageLoaded() {
                                           progressLayout.setVisibility(View.GONE);
                                       }
                                   });
                                   container.addView(view);
                                   return view;
                               }

                               @Override
                               public boolean isViewFromObject(View arg0, Object arg1) {
                                   // An identity check is enough because instantiateItem returns
                                   // the page view itself as the key.
                                   return arg0 == arg1;
                               }
                           }
        );
        // Called after the adapter is set so the page exists; the listener is added afterwards, so
        // the first counter value comes from the setText above.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager's position is zero-based, so page index 2 is shown as "3".
                indexText.setText("" + (position + 1));
            }
        });
    }
}
