/*
 * Shows an about screen with a version label and one row. Tapping the row opens an article page
 * under ApiConfig.urlPrefix in a web view that allows zoom.
 */
package com.lannenix.lannenix.activity;

import android.os.Bundle;
import android.view.View;

import app.activity.base.BaseActivity;
import app.config.ApiConfig;
import app.display.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.TextViewPlus;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tvp_versionName_aboutAcy)
    public TextViewPlus tvp_versionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_about);
        ButterKnife.bind(this, getWindow().getDecorView());
        tvp_versionName.setText("Android v4.8.32");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "About Nuvora");
    }

    /**
     * The generated binding routes taps on the tvp_about_aboutAcy row here. The title comes from a
     * string resource, and the URL is ApiConfig.urlPrefix followed by the article path.
     */
    @OnClick({R.id.tvp_about_aboutAcy})
    public void onViewClicked(View view) {
        AppUtils.startWebViewWithZoom(this, AppUtils.getStringById(R.string.about_lannenix),
                new StringBuilder().append(ApiConfig.urlPrefix).append("/article.php?p=About Lannenix").toString(),
                false, true);
    }
}
