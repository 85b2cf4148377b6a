/*
 * Fills the small product card on the live screen from whichever item is current, then hides the
 * full product and service cards. A team entity fills the product image view; a norbeZo team fills
 * the service image view instead. Both supply the sort label, a language-keyed short title and a
 * price, which are written to shared text views.
 */
package app.ui.listener3;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.ui.toast.LanguageChecker;
import com.lannenix.lannenix.bean.LanguageText;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;
import app.display.AppUtils;

// Switches the live screen to the small card of the current product or service.
public final class LiveMinProductUpdater implements Runnable {

    public final LiveActivity activity;

    public LiveMinProductUpdater(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void run() {
        // teamEntity takes precedence over norbeZoTeam. With neither set, nothing changes and
        // the small card is not shown.
        String str;
        LanguageText languageText;
        float price;
        LiveActivity this_ = this.activity;
        // Only one of the two image views is made visible, so the card shows either a product
        // image or a service image, never both.
        if (this_.teamEntity != null) {
            this_.psdvProductMinImage.setVisibility(View.VISIBLE);
            this_.bdivServiceMinImage.setVisibility(View.GONE);
            ProductSimpleDraweeView productSimpleDraweeView = this_.psdvProductMinImage;
            // The product image also gets a tag, a sold-out mark from the status and a free-get
            // flag from the team entity.
            DeepLinkUtils.loadImageWithRetry(productSimpleDraweeView.sdv, this_.teamEntity.getImage1());
            this_.psdvProductMinImage.setTagImage(this_.teamEntity.getTag_type(), this_.teamEntity.getTag_img());
            this_.psdvProductMinImage.setSoldOutTag(this_.teamEntity.getStatus());
            this_.psdvProductMinImage.setFreeGetTeam(this_.teamEntity.getSend_team());
            String live_sort = this_.teamEntity.getLive_sort();
            LanguageText showing_short_title_lang = this_.teamEntity.getShowing_short_title_lang();
            price = this_.teamEntity.getTeam_price();
            str = live_sort;
            languageText = showing_short_title_lang;
        } else if (this_.norbeZoTeam != null) {
            this_.psdvProductMinImage.setVisibility(View.GONE);
            this_.bdivServiceMinImage.setVisibility(View.VISIBLE);
            // The service image view takes the main image and the tag image together.
            this_.bdivServiceMinImage.setImages(this_.norbeZoTeam.getImage().getImg(), this_.norbeZoTeam.getTag_image());
            String live_sort2 = this_.norbeZoTeam.getLive_sort();
            LanguageText showing_short_title_lang2 = this_.norbeZoTeam.getShowing_short_title_lang();
            float team_price = this_.norbeZoTeam.getTeam_price();
            str = live_sort2;
            languageText = showing_short_title_lang2;
            price = team_price;
        } else {
            // Returning here also skips the card switch at the end, so the previous card stays on
            // screen.
            return;
        }
        this_.tvSort.setText(str);
        // Fake bold is set on the paint each time, even when the title view ends up hidden.
        this_.tvShortShowingType.getPaint().setFakeBoldText(true);
        // short title in the app language, Thai for any other language
        String language = LanguageChecker.defaultLanguage;
        String shortTitle;
        switch (language) {
            case "en":
                shortTitle = languageText.getEn_US();
                break;
            case "zh":
                shortTitle = languageText.getZh_CN();
                break;
            // Any language code other than "en" or "zh" falls through to the Thai text.
            default:
                shortTitle = languageText.getTh_TH();
                break;
        }
        // An empty or null title hides the view instead of showing blank text.
        if (!TextUtils.isEmpty(shortTitle)) {
            this_.tvShortShowingType.setText(shortTitle);
            this_.tvShortShowingType.setVisibility(View.VISIBLE);
        } else {
            this_.tvShortShowingType.setVisibility(View.GONE);
        }
        // The size span is set while the builder holds only the currency symbol, so it covers that
        // symbol's range at 10 sp.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("฿");
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this_, 10.0f)), 0, spannableStringBuilder.length(), 17);
        // For example, a price of 199.0 is shown as the symbol followed by whatever formatFloat
        // returns for 199.0.
        spannableStringBuilder.append((CharSequence) AppUtils.formatFloat(price));
        this_.tvPrice.setText(spannableStringBuilder);
        // The full product and service cards are hidden before the small card is shown, so only
        // one card is visible.
        this_.clProduct.setVisibility(View.GONE);
        this_.clService.setVisibility(View.GONE);
        this_.clMin.setVisibility(View.VISIBLE);
    }
}
