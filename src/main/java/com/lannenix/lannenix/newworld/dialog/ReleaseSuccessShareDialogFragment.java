/*
 * Shows a full-width sheet of share targets at the bottom of the screen and carries out the one
 * the user taps. newInstance packs the title, link, content type and id into the arguments, and
 * onCreate copies them into fields. onActivityCreated styles the window and fills a horizontal
 * list whose adapter reports taps back through onItemClick. Handled taps normally dismiss the
 * sheet after acting, and the first three cases also log the share with the same title-plus-link
 * text.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.toast.ToastUtils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.lannenix.lannenix.newworld.community.activity.PictorialActivity;

import java.util.ArrayList;

public class ReleaseSuccessShareDialogFragment extends BaseDialogFragment implements ShareAdapter.ViewHolder.ShareClickListener {

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Filled from the arguments in onCreate; each stays null when no arguments were set or its key
     * is absent.
     */
    public String shareTitle;
    public String shareLink;
    public String contentType;
    public String contentId;

    /**
     * The bundle keys written here must match the ones onCreate reads; keeping the values in the
     * arguments lets them come back when the system recreates the fragment.
     */
    public static ReleaseSuccessShareDialogFragment newInstance(String shareTitle, String shareLink, String contentType,
                                                              String contentId) {
        ReleaseSuccessShareDialogFragment dialogFragment = new ReleaseSuccessShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareLink", shareLink);
        bundle.putString("contentType", contentType);
        bundle.putString("contentId", contentId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_release_success_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareTitle = bundle.getString("shareTitle");
            shareLink = bundle.getString("shareLink");
            contentType = bundle.getString("contentType");
            contentId = bundle.getString("contentId");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            window.setDimAmount(0F);
            window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ShareAdapter shareAdapter = new ShareAdapter();
        // Registering the fragment as listener routes item taps to onItemClick.
        shareAdapter.listener = this;
        // Share type codes handed to the adapter in this order; the switch in onItemClick has
        // cases for the same five values.
        ArrayList<Integer> shareTypes = new ArrayList<>();
        shareTypes.add(0);
        shareTypes.add(1);
        shareTypes.add(2);
        shareTypes.add(6);
        shareTypes.add(5);

        shareAdapter.items = shareTypes;
        rv.setAdapter(shareAdapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @Override
    public void onItemClick(ShareAdapter.ViewHolder holder, int position) {
        // A value with no case does nothing and leaves the sheet open.
        switch (position) {
            case 0:
                // The Facebook SDK share dialog, opened from this fragment, gets the title as its
                // quote and the parsed link as its content URL.
                ShareDialog.show(this, new ShareLinkContent.Builder()
                        .setQuote(shareTitle)
                        .setContentUrl(Uri.parse(shareLink))
                        .build());
                dismiss();
                // The logged text joins title and link with a newline, e.g. title A and link B
                // give "A\nB"; the text shares below send the same string.
                AppUtils.logShare(getContext(), "Facebook", shareTitle + "\n" + shareLink, contentType, contentId);
                break;
            case 1:
                // The package name and the title-plus-link text go to
                // AppUtils.createShareTextIntent; when no activity can handle the intent,
                // startActivity throws ActivityNotFoundException, which is caught and reported
                // with a toast.
                Intent twitterIntent = AppUtils.createShareTextIntent("com.twitter.android", shareTitle + "\n" + shareLink);
                try {
                    startActivity(twitterIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.toast_twitter_uninstalled);
                }
                // Dismissal and logging run whether or not the launch succeeded.
                dismiss();
                AppUtils.logShare(getContext(), "Twitter", shareTitle + "\n" + shareLink, contentType, contentId);
                break;
            case 2:
                // Same flow as the case above, with a different package and toast message.
                Intent lineIntent = AppUtils.createShareTextIntent("jp.naver.line.android", shareTitle + "\n" + shareLink);
                try {
                    startActivity(lineIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.toast_line_uninstalled);
                }
                dismiss();
                AppUtils.logShare(getContext(), "Line", shareTitle + "\n" + shareLink, contentType, contentId);
                break;
            case 5:
                Context context = getContext();
                // Without a context or clipboard service the method returns before dismissing, so
                // the sheet stays open.
                if (context == null) return;
                ClipboardManager clipboardManager =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager == null) return;
                // Only the link is copied, not the title, and it has a null clip label; this case
                // logs no share.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, shareLink));
                ToastUtils.showToast(getContext(), R.string.toast_copy_link_successful);
                dismiss();
                break;
            case 6:
                // Opens PictorialActivity with the content id passed under the extra key
                // articleId; no share is logged.
                startActivity(new Intent(getContext(), PictorialActivity.class)
                        .putExtra("articleId", contentId));
                dismiss();
                break;
        }

    }

}
