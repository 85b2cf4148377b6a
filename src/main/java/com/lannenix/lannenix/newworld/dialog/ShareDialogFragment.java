/*
 * A share sheet that slides up from the bottom and offers Facebook, Twitter, LINE, QR code and
 * copy-link targets for one title and link. The title, link, content type and id, QR URL and
 * per-target enable flags travel in the fragment arguments and are read into fields in onCreate.
 * onActivityCreated turns the enabled flags into a list of integer codes for a horizontal
 * ShareAdapter. The adapter reports taps back through onItemClick, which switches on the same
 * codes. Most branches then dismiss the sheet and log the share.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.adapter.ShareAdapter;

import java.util.ArrayList;

/**
 * Implements the adapter's click listener so that onActivityCreated can register this fragment as
 * the callback for every share tile.
 */
public class ShareDialogFragment extends BaseDialogFragment
        implements ShareAdapter.ViewHolder.ShareClickListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * These fields are filled only from the arguments in onCreate, so they stay null when the
     * fragment is built without newInstance.
     */
    public String shareTitle;
    public String shareLink;
    public String contentType;
    public String contentId;
    public String qrCodeUrl;
    /**
     * Each flag defaults to true, and onCreate replaces it from the arguments, again falling back
     * to true when a key is absent.
     */
    public boolean facebookEnabled = true;
    public boolean lineEnabled = true;
    public boolean twitterEnabled = true;
    public boolean qrCodeEnabled = true;
    public boolean linkEnabled = true;

    /**
     * Packs every value into the arguments Bundle rather than into fields, so onCreate can read
     * them back whenever the fragment is created, including after it is re-created.
     */
    public static ShareDialogFragment newInstance(String shareTitle, String shareLink, String contentType, String contentId, String qrCodeUrl) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle bundle = MessageBuilders.createTwoEntryBundle("shareTitle", shareTitle, "shareLink", shareLink);
        bundle.putString("contentType", contentType);
        bundle.putString("contentId", contentId);
        bundle.putString("qrCodeUrl", qrCodeUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Runs after the dialog exists, so getDialog() can be used to reshape its window and the bound
     * RecyclerView can be filled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置dialog的宽度\位置\动画
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window is made full width and content height and pinned to the bottom, which
            // gives the bottom-sheet shape.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.AnimDownEnterExitDialog); //添加dialog的动画
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ShareAdapter adapter = new ShareAdapter();
        adapter.listener = this;
        // The codes are 0 Facebook, 1 Twitter, 2 LINE, 4 QR code and 5 link, and the list order
        // sets the tile order. For example, with every flag true but an empty qrCodeUrl, the list
        // is [0, 1, 2, 5].
        ArrayList<Integer> list = new ArrayList<>();
        if (facebookEnabled) list.add(0);
        if (twitterEnabled) list.add(1);
        if (lineEnabled) list.add(2);
        // The QR tile needs both its flag and a non-empty qrCodeUrl, because tapping it opens that
        // URL.
        if (qrCodeEnabled) {
            if (!TextUtils.isEmpty(qrCodeUrl))
                list.add(4);
        }
        if (linkEnabled) list.add(5);
        adapter.items = list;
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    /**
     * The viewType received here is one of the codes put into the adapter's list, and a code
     * outside that set does nothing.
     */
    @Override
    public void onItemClick(ShareAdapter.ViewHolder holder, int viewType) {
        Intent sendIntent = null;
        switch (viewType) {
            case 0: { //fb
                // Facebook goes through the SDK ShareDialog with the title as the quote and the
                // parsed link as the content URL, not through a text intent.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(shareTitle)
                        .setContentUrl(Uri.parse(shareLink))
                        .build();
                ShareDialog.show(this, content);
                dismiss();
                // The shared text is logged as the title, a newline, then the link, so a title of
                // "Sale" and a link of "L" give "Sale\nL".
                AppUtils.logShare(getContext(), "Facebook", shareTitle + "\n" + shareLink, contentType, contentId);
                break;
            }
            case 1: { //twitter
                // Builds a plain-text share intent aimed at the Twitter app's package, so only
                // that app can receive it.
                sendIntent = AppUtils.createShareTextIntent("com.twitter.android", shareTitle + "\n" + shareLink);
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.toast_twitter_uninstalled);
                }
                // The sheet is dismissed and the share is logged even when the launch failed.
                dismiss();
                AppUtils.logShare(getContext(), "Twitter", shareTitle + "\n" + shareLink, contentType, contentId);
                break;
            }
            case 2: { //line
                sendIntent = AppUtils.createShareTextIntent("jp.naver.line.android", shareTitle + "\n" + shareLink);
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.toast_line_uninstalled);
                }
                dismiss();
                AppUtils.logShare(getContext(), "Line", shareTitle + "\n" + shareLink, contentType, contentId);
                break;
            }
            // The QR branch opens qrCodeUrl as an intent or in a web view, and it neither
            // dismisses the sheet nor logs a share.
            case 4: // qr code
                startActivity(DeepLinkUtils.buildIntentOrWebView(qrCodeUrl, getActivity()));
                break;
            case 5: { //link
                // When the context or the clipboard service is null, nothing is copied and the
                // sheet stays open.
                Context context = getContext();
                if (context != null) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        //建立剪贴板对象
                        ClipData cd = ClipData.newPlainText(null, shareLink);
                        //放入剪贴板:
                        cm.setPrimaryClip(cd);
                        ToastUtils.showToast(getContext(), R.string.toast_copy_link_successful);
                        dismiss();
                    }
                }
                break;
            }
        }

    }

    /**
     * Merges the flags into the existing arguments, or into a new Bundle, and returns this for
     * chaining after newInstance. The fields are read only in onCreate, so this must be called
     * before the fragment is created.
     */
    public ShareDialogFragment setEnabledOptions(boolean facebook, boolean twitter, boolean line, boolean qr, boolean link) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("facebookEnabled", facebook);
        bundle.putBoolean("twitterEnabled", twitter);
        bundle.putBoolean("lineEnabled", line);
        bundle.putBoolean("qrCodeEnabled", qr);
        bundle.putBoolean("linkEnabled", link);
        setArguments(bundle);
        return this;
    }


    /**
     * Copies the arguments into fields. When there are no arguments, every field keeps its initial
     * value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            shareTitle = bundle.getString("shareTitle");
            shareLink = bundle.getString("shareLink");
            contentType = bundle.getString("contentType");
            contentId = bundle.getString("contentId");
            qrCodeUrl = bundle.getString("qrCodeUrl");
            facebookEnabled = bundle.getBoolean("facebookEnabled", true);
            twitterEnabled = bundle.getBoolean("twitterEnabled", true);
            lineEnabled = bundle.getBoolean("lineEnabled", true);
            qrCodeEnabled = bundle.getBoolean("qrCodeEnabled", true);
            linkEnabled = bundle.getBoolean("linkEnabled", true);
        }
    }

}
