/*
 * FrameLayout that inflates its layout into itself and then binds a banner view and a cover text
 * view to its two fields, exposing only the banner to callers.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;

/**
 * 带标题文字的ConvenientBanner
 */
public class CoverConvenientBanner extends FrameLayout {

    ConvenientBanner cb_banner;
    TextView tv_cover;

    public CoverConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // With this view as root, inflate attaches the layout and returns this view itself, so the
        // bind call fills this instance's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.cv_cover_convenient_banner,this);
        ButterKnife.bind(view);
    }

    /**
     * Returns null if binding has not set the field.
     */
    public ConvenientBanner getConvenientBanner(){
        return cb_banner;
    }

}
