/*
 * Tap handler for a surprise gift box dialog. If the box has a non-empty URL it navigates there,
 * and it closes the dialog after every tap.
 */
package app.ui.dialog.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment;

public final class SurpriseBoxOpenListener implements View.OnClickListener {
    public final SurpriseGiftBoxDialogFragment fragment;

    public SurpriseBoxOpenListener(SurpriseGiftBoxDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // A null box or a null or empty URL skips navigation, but the dismiss below still runs.
        if (fragment.surpriseBox != null && !TextUtils.isEmpty(fragment.surpriseBox.getUrl())) {
            Intent intent = DeepLinkUtils.buildIntentForUrl(fragment.getActivity(), fragment.surpriseBox.getUrl());
            // When the deep-link helper returns no intent, the URL opens in CommonWebViewAcy
            // instead, passed as its "url" extra.
            if (intent == null) {
                intent = new Intent(fragment.getActivity(), CommonWebViewAcy.class);
                intent.putExtra("url", fragment.surpriseBox.getUrl());
            }

            fragment.startActivity(intent);
        }
        fragment.dismiss();
    }
}
