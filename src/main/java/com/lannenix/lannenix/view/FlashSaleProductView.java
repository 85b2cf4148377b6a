/*
 * A percent-based linear layout that shows one flash-sale product card. It inflates a layout into
 * itself, binds its child views with Butter Knife, and then exposes setters that push prices, text
 * and image data into those children. The layout resource can be replaced through a styled
 * attribute, which is read before inflation because inflation uses it. Image, team, sold-out and
 * tag data all pass through to the ProductSimpleDraweeView field psdv. Every setter depends on the
 * bind step in the constructor having filled the fields.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.ui.ResourceIdArrays;
import app.deeplink.DeepLinkUtils;
import app.brand.SquareLayoutListener;
import app.ui.util.MessageBuilders;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.identify.TextSizeSpToPx;
import com.lannenix.lannenix.bean.response.FreeGetTeam;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * @Description:限时抢购商品自定义视图 cv_flash_sale_product.xml
 */
public class FlashSaleProductView extends PercentLinearLayout {
    @BindView(R.id.psdv_flashSaleProductCv)
    public ProductSimpleDraweeView  psdv;
    @BindView(R.id.tv_teamPrice_flashSaleProductCv)
    public TextView tv_teamPrice;
    //市场价
    @BindView(R.id.tv_marketPrice_flashSaleProductCv)
    public TextView tv_marketPrice;
    @BindView(R.id.tv_soldNum_flashSaleProductCv)
    public TextView tv_soldNum;
    @BindView(R.id.fl_sold_flashSaleProductCv)
    public FrameLayout fl_sold;
    @BindView(R.id.tv_title_flashSaleProductCv)
    public TextView tv_title;
    @BindView(R.id.tv_product_flashSaleProductCv)
    public TextView tv_product;

    /**
     * This is the default card layout. The constructor may replace it from attribute index 0
     * before it is inflated.
     */
    public int layoutRes = R.layout.cv_flash_sale_product;

    /*** 构造函数 */
    public FlashSaleProductView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only index 0 of this styleable array is handled; it supplies an alternative layout
        // resource id. Any other index is ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIdArrays.chipAttrs);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    layoutRes = a.getResourceId(attr, layoutRes);
                    break;
            }
        }
        // The TypedArray is returned to the pool once the single value has been read.
        a.recycle();

        // Because inflate is given this view as the root, the inflated children attach here and
        // inflate returns this view. Passing it as both target and source therefore binds this
        // view's own fields.
        View view = LayoutInflater.from(context).inflate(layoutRes, this);
        ButterKnife.bind(view, view);

        // Registered only after binding, because psdv is null until ButterKnife.bind has run.
        psdv.getViewTreeObserver().addOnPreDrawListener(new SquareLayoutListener(this));
    }


    /*** 设置参团价格 */
    public void setPrice(String tag, float teamPrice, float marketPrice) {
        String price = MessageBuilders.newBuilder("\u0e3f")
                .append(!AppUtils.isNotBlank(tag) ? AppUtils.formatFloat(teamPrice) : tag).toString();
        // The sign is always the first character, so index is 0 and the size span covers that one
        // character only.
        int index = price.indexOf("\u0e3f");
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);

        ssb.setSpan(new AbsoluteSizeSpan(TextSizeSpToPx.Ten_SP), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_teamPrice.setText(ssb);

        // The market price appears only when it is strictly higher than the team price. An equal
        // or lower market price hides the view entirely.
        if (teamPrice < marketPrice) {
            tv_marketPrice.setVisibility(View.VISIBLE);
            tv_marketPrice.setText(MessageBuilders.newBuilder("\u0e3f").append(AppUtils.formatFloat(marketPrice)).toString());
        } else tv_marketPrice.setVisibility(View.GONE);
    }


    /**
     * 加载图片
     */
    public void loadImage(String url) {
        // The image is loaded into the drawee nested inside psdv, not into psdv itself.
        DeepLinkUtils.loadImageWithRetry(psdv.sdv, url);
    }

    /** 设置团的相关信息 */
    public void setTeam(FreeGetTeam ft) {
        psdv.setFreeGetTeam(ft);
    }

    /** 设置已售完标签 */
    public void setImageUrl(String soldOutTagUrl) {
        psdv.setSoldOutTag(soldOutTagUrl);
    }

    /** 设置tag标签 */
    public void setLabel(int width, String labelUrl) {
        psdv.setTagImage(width, labelUrl);
    }

    /** 设置商品文本 */
    public void setProduct(String product) {
        // The view is made visible before text is set. Nothing in this class hides it again once
        // shown.
        tv_product.setVisibility(View.VISIBLE);
        tv_product.setText(product);
    }

    /** 设置title */
    public void setProductTitle(String title) {
        // Like setProduct, this only ever turns the title view visible.
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }
}
