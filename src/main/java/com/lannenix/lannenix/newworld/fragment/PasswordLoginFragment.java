/*
 * Holds the account, password and captcha input rows of a password login form and manages the
 * captcha image. The captcha row starts hidden. setCaptchaVisible shows or hides the code field,
 * image and divider together, and loads a fresh image when it shows them. Tapping the image calls
 * refreshCaptcha again, and captchaShown records the last state that was set.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseFragment;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

public class PasswordLoginFragment extends BaseFragment {
    @BindView(R.id.edit_account)
    public LoginEditLayout editAccount;
    @BindView(R.id.edit_password)
    public LoginEditLayout editPassword;
    @BindView(R.id.edit_code)
    public LoginEditLayout editCode;
    @BindView(R.id.sdv_code)
    public SimpleDraweeView sdvCode;
    @BindView(R.id.v_code_divider)
    public View vCodeDivider;

    public boolean captchaShown = false;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public void initViews() {
        setCaptchaVisible(false);
    }

    @OnClick(R.id.sdv_code)
    public void onSdvCodeClicked(){
        refreshCaptcha();
    }

    /**
     * 显示或隐藏验证码
     * @param show 是否显示
     */
    public final void setCaptchaVisible(boolean show) {
        captchaShown = show;

        if (show) {
            editCode.setVisibility(View.VISIBLE);
            sdvCode.setVisibility(View.VISIBLE);
            vCodeDivider.setVisibility(View.VISIBLE);
            // Each time the row is shown, a new captcha image is requested.
            refreshCaptcha();
        } else {
            editCode.setVisibility(View.GONE);
            sdvCode.setVisibility(View.GONE);
            vCodeDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新验证码
     */
    public final void refreshCaptcha() {
        String captchaUrl = DeepLinkUtils.appendSessionId("captcha.php");

        // 加载验证码前先清除图片以防缓存
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Uri uri = Uri.parse(captchaUrl);
        // Without evicting the memory, disk and combined caches, Fresco could serve the earlier
        // image cached under the same URI instead of requesting a new one.
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        imagePipeline.evictFromCache(uri);

        sdvCode.setImageURI(captchaUrl);
    }
}
