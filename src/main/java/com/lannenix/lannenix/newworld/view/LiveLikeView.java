/*
 * A like button with a count label. Each tap plays a zoom animation on the button, releases a
 * floating image and then notifies an optional listener. Each floating image is a new ImageView
 * picked at random from likeImageIds. It animates for 3 seconds, fading, shrinking to 70% and
 * drifting upward with a random sideways offset, and is removed when the animation ends.
 */
package com.lannenix.lannenix.newworld.view;

import app.display.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

import java.util.Random;

public class LiveLikeView extends FrameLayout {

    @BindView(R.id.iv_like)
    public ImageView ivLike;
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;

    public int[] likeImageIds = {R.drawable.ic_like_img, R.drawable.ic_like_img1,
            R.drawable.ic_like_img2, R.drawable.ic_like_img3,
            R.drawable.ic_like_img4, R.drawable.ic_like_img5};

    public Random random = new Random();

    public View.OnClickListener likeClickListener;


    public LiveLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_live_like, this);
        ButterKnife.bind(this, this);
        // Lets children draw beyond this view's bounds, so moving or scaled images are not cut off
        // at its edges.
        setClipChildren(false);
    }

    public void showFloatingLike() {
        ImageView floatLike = new ImageView(getContext());
        floatLike.setImageResource(likeImageIds[random.nextInt(likeImageIds.length)]);
        int size = (int) AppUtils.dpToPx(getContext(), 36);
        LayoutParams layoutParams =
                new LayoutParams(size, size);
        layoutParams.bottomMargin = (int) AppUtils.dpToPx(getContext(), 8);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        floatLike.setLayoutParams(layoutParams);
        // Index getChildCount() - 2 places the image before the last two children, so those two
        // draw above it. This needs the inflated layout to supply at least two children.
        addView(floatLike, getChildCount() - 2);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(floatLike, "alpha", 1, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(floatLike, "scaleX", 1, 0.7F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(floatLike, "scaleY", 1, 0.7F);
        // Random.nextInt needs a positive bound, so the width must exceed size and the height must
        // be at least size + 2. For example, width 300 and size 108 give max 192 and an end
        // translationX between -96 and 95.
        int max = getWidth() - size;
        int maxH = getHeight() - size;
        ObjectAnimator moveX =
                ObjectAnimator.ofFloat(floatLike, "translationX", 0, random.nextInt(max) - max / 2F);
        // The end translationY lies between -maxH and -maxH/2. With maxH 492 it is -246 minus a
        // value in 0..245, so it ranges from -491 to -246.
        ObjectAnimator moveY =
                ObjectAnimator.ofFloat(floatLike, "translationY", 0, -random.nextInt((int) (maxH * 0.5)) - maxH * 0.5F);
        animatorSet.setDuration(3000);
        animatorSet.playTogether(alpha, scaleX, scaleY, moveX, moveY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished image stops repeated taps from piling up child views.
                removeView(floatLike);
            }
        });
        animatorSet.start();
    }

    @OnClick(R.id.iv_like)
    public void onViewClicked() {
        Animation animation =
                AnimationUtils.loadAnimation(getContext(), R.anim.zoom_anim);
        ivLike.startAnimation(animation);
        showFloatingLike();
        if (null != likeClickListener) {
            likeClickListener.onClick(ivLike);
        }
    }

    public void setCount(String count) {
        tvLikeCount.setText(count);
    }

    public void setOnLikeClickListener(View.OnClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }
}
