/*
 * Shows a hosted customer-service chat page in a WebView built at runtime and lets the page's file
 * inputs take an image from the gallery or the camera. onCreate builds the chat address from the
 * stored user's name and email. loadChatPage creates and configures the WebView once, and its
 * clients switch the screen between the page, a progress bar and a retry panel. When the page asks
 * for a file, its callback is stored and an ImagePickerPopup opens. The chosen result comes back
 * in onActivityResult and is handed to whichever callback is waiting, while resultPending keeps
 * the popup's dismissal from cancelling a pick that is still in progress. Back presses and the
 * view with id tvp_left_commonToolBar both ask for confirmation before finishing.
 */
package com.lannenix.lannenix.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import app.activity.base.BasePermissionActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.callback.OnCancelCallback;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.config.AppPaths;
import com.lannenix.lannenix.view.dig.CommonDig;
import com.lannenix.lannenix.view.popup.ImagePickerPopup;

import base.permission.PermissionActivity;

import java.io.File;
import java.util.ArrayList;

public class ChatWithCustomServiceAcy extends BasePermissionActivity {
    FrameLayout fl_container;
    LinearLayout ll_loadFail;
    ProgressBar pb_loading;
    LinearLayout ll_root;

    /**
     * Camera shots are written to tmpDir/chatImage.jpg. The fixed name means each capture replaces
     * the last one, and the result handlers read that same path back.
     */
    private final String tmpDir = AppPaths.rootPath + "/tmp";
    /**
     * fileCallback takes a single Uri and is set by the openFileChooser overloads.
     * filePathCallback takes an array and is set by onShowFileChooser. When both are set, result
     * handling prefers the array one.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * The two request codes must differ, because onActivityResult uses them to tell a gallery pick
     * from a camera shot.
     */
    private final int CHOOSE_FILE = 10001;
    private final int TAKE_PHOTO = 10000;
    private ImagePickerPopup imagePopup;
    /**
     * Set to true just before a picker activity starts and the popup is dismissed, so the dismiss
     * listener does not treat the dismissal as a cancel. Every dismissal resets it.
     */
    private boolean resultPending;
    /**
     * One list is reused for every preview and holds a single URL at a time.
     */
    private ArrayList<String> imageList;
    private WebView webView;
    private CommonDig commonDig;
    private OnCancelCallback commonDigListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.acy_chat_with_custom_service);
        ButterKnife.bind(this);
        startChat();
    }

    /**进去客服聊天*/
    private void startChat() {
        // The defaults are empty, so when no user info is stored, the blank checks below leave the
        // name and email parameters out.
        String nickName = "";
        String email = "";
        UserInfoEntity userInfoEntity = DeepLinkUtils.loadUserInfo();
        if (userInfoEntity != null) {
            nickName = userInfoEntity.getUsername();
            email = userInfoEntity.getEmail();
        }
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append("https://secure.livechatinc.com/licence/")
                .append("LIVECHAT_LICENCE_ID")
                .append("/v2/open_chat.cgi?groups=-1&webview_widget=1&native_platform=android");
        // Values are URI-encoded so spaces or ampersands cannot break the query. For example, a
        // name of Ann Lee is appended as &name=Ann%20Lee.
        if (AppUtils.isNotBlank(nickName)) {
            sbUrl.append("&name=" + Uri.encode(nickName));
        }
        if (AppUtils.isNotBlank(email)) {
            sbUrl.append("&email=" + Uri.encode(email));
        }
        loadChatPage(sbUrl.toString());

    }

    /**退出提示 */
    private void showExitDialog() {
        // The dialog and its listener are built on the first request and reused afterwards. When
        // the listener's onCancel runs, the activity finishes.
        if (commonDig == null) {
            commonDig = new CommonDig(this);
            commonDigListener = new OnCancelCallback() {
                @Override
                public void onCancel() {
                    finish();
                }
            };
        }
        AppUtils.showResConfirmDialog(commonDig, R.string.exit_chat_tip, commonDigListener);
    }

    /**显示图片选择器 */
    private void showImagePicker() {
        // An existing popup is shown again only when it is not already on screen. If it is null or
        // still showing, the else branch builds a new popup and replaces the reference.
        if (imagePopup != null && !imagePopup.isShowing()) {
            imagePopup.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        } else {
            imagePopup = new ImagePickerPopup(this);
            imagePopup.setListener(new ImagePickerPopup.ImagePickerListener() {
                @Override
                public void onPickFromAlbum() {
                    // Storage permission is requested first, and the gallery opens only from its
                    // grant callback.
                    requestPermission(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            resultPending = true;
                            // resultPending is set before dismiss so the dismiss listener keeps
                            // the waiting callback for onActivityResult.
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CHOOSE_FILE);
                            imagePopup.dismiss();
                        }
                    }, R.string.permission_tip_write_storage, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }

                @Override
                public void onTakePhoto() {
                    // Camera permission and then storage permission are requested in a nested
                    // chain, so the capture starts only after both are granted.
                    requestPermission(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            requestPermission(new PermissionActivity.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // Any old photo is deleted first. The later exists() checks
                                    // then mean a file was written by this capture, and a
                                    // cancelled camera leaves no file.
                                    File imgF = new File(tmpDir, "chatImage.jpg");
                                    if (imgF.exists() && imgF.isFile()) {
                                        imgF.delete();
                                    }
                                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(tmpDir);
                                    // The directory is created before the camera is asked to write
                                    // into it.
                                    new File(sb.toString()).mkdirs();
                                    Uri imgUri = AppUtils.getFileUri(ChatWithCustomServiceAcy.this, new File(tmpDir, "chatImage.jpg"));
                                    // If no Uri can be made, nothing starts, resultPending stays
                                    // false and the popup remains open.
                                    if (imgUri != null) {
                                        resultPending = true;
                                        // "output" is the MediaStore extra key that asks the
                                        // camera app to write the full image to imgUri.
                                        intent.putExtra("output", imgUri);
                                        startActivityForResult(intent, TAKE_PHOTO);
                                        imagePopup.dismiss();
                                    }
                                }
                            }, R.string.permission_tip_write_storage, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }, R.string.permission_tip, new String[]{Manifest.permission.CAMERA});
                }
            });
            imagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the popup without a picker activity pending sends null to both
                    // callbacks, so the page's file input gets an answer and is not left waiting.
                    if (!resultPending) {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(null);
                            fileCallback = null;
                        }
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }
                    }
                    resultPending = false;
                }
            });
            imagePopup.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super .onActivityResult(requestCode, resultCode, intent);
        Uri result;
        // A gallery result is null when the user cancels or when no intent comes back; otherwise
        // it is the intent's data Uri.
        if (requestCode == CHOOSE_FILE) {
            if (fileCallback == null && filePathCallback == null)
                return;
            result = (intent == null || resultCode != Activity.RESULT_OK)
                    ? null
                    : intent.getData();
            // The array callback goes to deliverChooserResult, which also handles several selected
            // items. The single-Uri callback gets the plain result directly.
            if (filePathCallback == null) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                }
            } else {
                deliverChooserResult(requestCode, resultCode, intent);
            }
        } else if (requestCode == TAKE_PHOTO) {
            if (fileCallback == null && filePathCallback == null)
                return;
            // For a camera shot the image is read back from the file and not from the intent. On
            // the single-Uri path the file's existence alone decides the result.
            if (filePathCallback != null) {
                deliverChooserResult(requestCode, resultCode, intent);
            } else {
                if (fileCallback != null) {
                    Uri imgUri = null;
                    File imgF = new File(tmpDir, "chatImage.jpg");
                    if (imgF.exists()) {
                        imgUri = Uri.fromFile(imgF);
                    }
                    fileCallback.onReceiveValue(imgUri);
                    fileCallback = null;
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it always goes through the confirmation dialog.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super .onDestroy();
        // The teardown order depends on the platform version: from Lollipop on, the WebView is
        // detached from its parent before destroy, and on older versions it is destroyed first and
        // then detached. Any exception is swallowed so the activity's teardown still completes.
        if (webView != null) {
            try {
                webView.stopLoading();
                webView.clearHistory();
                webView.clearCache(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (webView.getParent() != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                    webView.removeAllViews();
                    webView.destroy();
                } else {
                    webView.removeAllViews();
                    webView.destroy();
                    if (webView.getParent() != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                }
            } catch (Exception e) {}
            // Clearing the field also makes a late onProgressChanged return early.
            webView = null;
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_loadFail:
                if (webView != null) {
                    // Tapping the retry panel reloads the page the WebView currently holds.
                    webView.loadUrl(webView.getUrl());
                }
                break;
            case R.id.tvp_left_commonToolBar:
                showExitDialog();
                break;
        }
    }

    /**
     * A blank url is ignored. The WebView is created and added only on the first call, and later
     * calls reuse it and just load the new address.
     */
    private void loadChatPage(String url) {
        if (AppUtils.isNotBlank(url)) {
            if (webView == null) {
                fl_container.setVisibility(View.VISIBLE);
                webView = new WebView(this);
                WebSettings webSetting = webView.getSettings();
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setJavaScriptEnabled(true);
                webSetting.setDomStorageEnabled(true);
                webSetting.setLoadWithOverviewMode(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        Log.d("webView", "onPageStarted:" + url);
                        // Each page start shows only the progress bar and hides both the page and
                        // the retry panel.
                        updateLoadState(View.GONE, View.VISIBLE, View.GONE);
                    }

                    // Android6.0以下在此处理
                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                            String description, String failingUrl) {
                        super .onReceivedError(view, errorCode, description, failingUrl);
                        // On Android 6.0 and above the request-based overload handles errors, so
                        // returning here keeps an error from being handled twice.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            return;
                        }
                        // Only a failure of the page's own URL shows the retry panel; failing
                        // sub-resources are ignored.
                        if (AppUtils.isStringEqual(failingUrl, view.getUrl())) {
                            Log.d("webView", "OnCommonWebViewReceivedError");
                            updateLoadState(View.GONE, View.GONE, View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.d("webView", "shouldOverrideUrlLoading:" + url);
                        // Every navigation is intercepted: the URL is opened as an image preview
                        // and the WebView stays on the chat page.
                        openImagePreview(url);
                        return true;
                    }

                    // Android6.0以上会回调
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request,
                            WebResourceError error) {
                        super .onReceivedError(view, request, error);
                        // The same main-page-only rule as the legacy overload: a failed image or
                        // script inside the page does not show the retry panel.
                        if (request.isForMainFrame()) {
                            Log.d("webView", "OnCommonWebViewReceivedError");
                            updateLoadState(View.GONE, View.GONE, View.VISIBLE);
                        }
                    }
                });
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        Log.d("webView", "onProgressChanged:" + newProgress);
                        // Progress is applied only while the bar is visible. Once the page is
                        // revealed or an error is shown, later progress values are ignored.
                        if (webView == null || pb_loading.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        pb_loading.setProgress(newProgress);
                        // The page is revealed before loading reaches 100. For example, progress
                        // 90 with the WebView still gone shows the page and hides the bar, and a
                        // later 100 then returns early above.
                        if (newProgress >= 85 && webView.getVisibility() == View.GONE) {
                            updateLoadState(View.VISIBLE, View.GONE, View.GONE);
                        }
                    }

                    @Override
                    public boolean onShowFileChooser(WebView webView,
                            ValueCallback<Uri[]> filePathCallback,
                            WebChromeClient.FileChooserParams fileChooserParams) {
                        Log.d("webView", "openFileChooser4");
                        // Stores the array callback for later delivery. Returning true tells the
                        // WebView that this activity will supply the result.
                        ChatWithCustomServiceAcy.this.filePathCallback = filePathCallback;
                        showImagePicker();
                        return true;
                    }

                    // These overloads carry no @Override because WebChromeClient's public API does
                    // not declare them. Each one stores the single-Uri callback and opens the same
                    // picker.
                    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                        Log.d("webView", "openFileChooser1");
                        fileCallback = filePathCallback;
                        showImagePicker();
                    }

                    public void openFileChooser(ValueCallback filePathCallback,
                            String acceptType) {
                        Log.d("webView", "openFileChooser2");
                        fileCallback = filePathCallback;
                        showImagePicker();
                    }

                    public void openFileChooser(ValueCallback<Uri> filePathCallback,
                            String acceptType, String capture) {
                        Log.d("webView", "openFileChooser3");
                        fileCallback = filePathCallback;
                        showImagePicker();
                    }
                });
                // The WebView fills the whole container.
                fl_container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            webView.loadUrl(url);
        }
    }

    /**预览图片*/
    private void openImagePreview(String imgUrl) {
        // The preview opens at position 0 with a one-item list. The extras are read by
        // CommentImagesActivity.
        if (AppUtils.isNotBlank(imgUrl)) {
            Intent intent = new Intent(this, CommentImagesActivity.class);
            intent.putExtra("pos", 0);
            intent.putExtra("IsNeedNotAddImgPrefix", true);
            if (imageList == null) {
                imageList = new ArrayList<>();
            } else {
                imageList.clear();
            }
            imageList.add(imgUrl);
            intent.putExtra("images", imageList);
            startActivity(intent);
        }
    }

    /**更新webView的显示状态*/
    private void updateLoadState(int webViewState, int pbState, int errorTipState) {
        // Callers reach this only after the WebView exists. The three arguments set the page, the
        // progress bar and the retry panel, in that order.
        webView.setVisibility(webViewState);
        pb_loading.setVisibility(pbState);
        ll_loadFail.setVisibility(errorTipState);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void deliverChooserResult(int requestCode, int resultCode, Intent data) {
        // Only the two known request codes are handled, and only while an array callback is
        // waiting.
        if (requestCode != TAKE_PHOTO && requestCode != CHOOSE_FILE) {
            return;
        }
        if (filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        // Any result other than OK delivers null, which the WebView reads as nothing chosen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                // A camera result is a one-element array when the photo file exists, and null
                // otherwise.
                File imgF = new File(tmpDir, "chatImage.jpg");
                if (imgF.exists()) {
                    results = new Uri[]{Uri.fromFile(imgF)};
                } else {
                    results = null;
                }
            } else if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // A multi-select fills the array from ClipData. If a data string is also present,
                // it replaces that array: ClipData with 3 items plus a data string yields a
                // one-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is used once and then cleared, so a later result cannot reach it again.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }
}
