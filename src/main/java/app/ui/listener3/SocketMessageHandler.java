/*
 * Applies one batch of live-room socket messages to a LiveActivity's views and fields. The raw
 * text is parsed with the activity's Gson into a list of SocketLiveMessage, and each entry is
 * dispatched on its action string: like and viewer counts, the product or service panel and its
 * hiding, chat messages, tips, arrival banners, the end and start of the stream, URL changes and
 * the product count. Entries are applied in list order, so a later entry overwrites views that an
 * earlier one set. Because it writes to views, it must run on the main thread.
 */
package app.ui.listener3;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aliyun.player.IPlayer;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.LanguageText;
import com.lannenix.lannenix.bean.SocketLiveMessage;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LiveUpdateProductEvent;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

public final class SocketMessageHandler implements Runnable {
    /**
     * Only its activity field is read, and every case reaches the screen through
     * listener.activity.
     */
    public final LiveActivity.LiveRetryTask listener;
    /**
     * Expected to be a JSON array of message objects. A single object or malformed text fails
     * parsing, and then the whole batch is dropped.
     */
    public final String messageJson;

    public SocketMessageHandler(LiveActivity.LiveRetryTask listener, String messageJson) {
        this.listener = listener;
        this.messageJson = messageJson;
    }

    @Override
    public final void run() {
        LiveActivity.LiveRetryTask listener = this.listener;
        String json = this.messageJson;
        LiveActivity liveActivity = listener.activity;
        // While clRoot is null, nothing happens at all, not even parsing.
        if (liveActivity.clRoot != null) {
            List<SocketLiveMessage> messages;
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SocketLiveMessage objects rather than untyped maps.
                messages = (List<SocketLiveMessage>) liveActivity.gson.fromJson(json, new TypeToken<List<SocketLiveMessage>>() {
                }.getType());
            } catch (Exception e) {
                // A parse error is logged with its stack trace under the retry task's class name.
                // messages is then set to null, so the loop below is skipped.
                AppUtils.logJsonError("Live Socket Message", LiveActivity.LiveRetryTask.class.getSimpleName(), Log.getStackTraceString(e));
                messages = null;
            }
            if (messages != null) {
                for (SocketLiveMessage socketLiveMessage : messages) {
                    String action = socketLiveMessage.getAction();
                    // Each case re-reads listener.activity. The cases share no local state, only
                    // the activity's fields.
                    switch (action) {
                        case "like_count": {
                            LiveActivity activity = listener.activity;
                            int like_count = socketLiveMessage.getLike_count();
                            String like_count_string = socketLiveMessage.getLike_count_string();
                            // socketStatus holds the last like count applied. A lower count is
                            // dropped as stale and leaves the display unchanged. An equal count is
                            // applied but animates nothing.
                            if (like_count >= activity.socketStatus) {
                                activity.llvLike.setCount(like_count_string);
                                try {
                                    // streamStatus holds the display string as a number. A string
                                    // that does not parse as an integer stores -1 instead.
                                    activity.streamStatus = Integer.parseInt(like_count_string);
                                } catch (NumberFormatException e) {
                                    activity.streamStatus = -1;
                                }
                                // While socketStatus is negative, the count only sets the baseline
                                // and no animation runs. Otherwise any queued like animation is
                                // cancelled before a new one is scheduled.
                                if (activity.socketStatus >= 0) {
                                    activity.handler.removeCallbacks(activity.likeRunnable);
                                    // animate at most 10 new likes at once
                                    activity.pendingLikes = Math.min(like_count - activity.socketStatus, 10);
                                    // Example: previous 40 and new 55 give min(15, 10) = 10 likes.
                                    // Previous 55 and new 55 give 0, so the animation cancelled
                                    // above is not restarted.
                                    if (activity.pendingLikes > 0) {
                                        activity.handler.post(activity.likeRunnable);
                                    }
                                }
                                // This is updated only inside the accepted branch, so the baseline
                                // never moves backwards.
                                activity.socketStatus = like_count;
                            }
                            break;
                        }
                        case "online_user_count": {
                            LiveActivity activity = listener.activity;
                            String online_user_count = socketLiveMessage.getOnline_user_count();
                            // The brand row is made visible on a viewer count and is not hidden
                            // again by this handler.
                            activity.rlBrand.setVisibility(View.VISIBLE);
                            // The count arrives as a string and goes into the localized format
                            // unchanged.
                            activity.tvNumber.setText(String.format(activity.getString(R.string.com_lannenix_live_user_count), online_user_count));
                            break;
                        }
                        case "new_service": {
                            LiveActivity activity = listener.activity;
                            NorbeZoTeam service = socketLiveMessage.getService();
                            // The service panel replaces whichever panel was showing, and only
                            // clService stays visible.
                            activity.clProduct.setVisibility(View.GONE);
                            activity.clService.setVisibility(View.VISIBLE);
                            activity.clMin.setVisibility(View.GONE);
                            // teamEntity is cleared and norbeZoTeam is set, so after this case
                            // only the service is recorded as current.
                            activity.teamEntity = null;
                            activity.norbeZoTeam = service;
                            // Showing types other than 0 and 1 leave the badge's previous
                            // background and text colour in place.
                            switch (service.getShowing_type()) {
                                case 0:
                                    activity.tvServiceShowingType.setBackgroundResource(R.drawable.bg_live_showing_type_introducing);
                                    activity.tvServiceShowingType.setTextColor(-25075);
                                    break;
                                case 1:
                                    activity.tvServiceShowingType.setBackgroundResource(R.drawable.bg_live_showing_type_flash_sale);
                                    activity.tvServiceShowingType.setTextColor(Color.WHITE);
                                    break;
                            }
                            // The language is matched by hash and then confirmed with equals. "en"
                            // selects the en_US text and "zh" the zh_CN text. Any other value
                            // leaves the index at the no-match value 65535, which picks the th_TH
                            // text.
                            String titleLanguage = LanguageChecker.defaultLanguage;
                            boolean hasTitle = true;
                            char titleLanguageIndex = 65535;
                            switch (titleLanguage.hashCode()) {
                                case 3241:
                                    if (titleLanguage.equals("en")) {
                                        titleLanguageIndex = 0;
                                        break;
                                    }
                                    break;
                                case 3886:
                                    if (titleLanguage.equals("zh")) {
                                        titleLanguageIndex = 1;
                                        break;
                                    }
                                    break;
                            }
                            // The title comes from the service's language map by the index above.
                            // For example, with language "zh" the index is 1 and getZh_CN is used.
                            String showingTitle = titleLanguageIndex != 0 ? titleLanguageIndex != 1 ? service.getShowing_title_lang().getTh_TH() : service.getShowing_title_lang().getZh_CN() : service.getShowing_title_lang().getEn_US();
                            // The category name repeats the same lookup with its own index,
                            // reading the same default language.
                            String cateLanguage = LanguageChecker.defaultLanguage;
                            char cateLanguageIndex = 65535;
                            switch (cateLanguage.hashCode()) {
                                case 3241:
                                    if (cateLanguage.equals("en")) {
                                        cateLanguageIndex = 0;
                                        break;
                                    }
                                    break;
                                case 3886:
                                    if (cateLanguage.equals("zh")) {
                                        cateLanguageIndex = 1;
                                        break;
                                    }
                                    break;
                            }
                            String cateName = cateLanguageIndex != 0 ? cateLanguageIndex != 1 ? service.getCate_name_lang().getTh_TH() : service.getCate_name_lang().getZh_CN() : service.getCate_name_lang().getEn_US();
                            // hasTitle starts true and becomes false only for a null or empty
                            // title, in which case the badge is hidden.
                            hasTitle = TextUtils.isEmpty(showingTitle) ? false : hasTitle;
                            if (hasTitle) {
                                activity.tvServiceShowingType.setText(showingTitle);
                                activity.tvServiceShowingType.setVisibility(View.VISIBLE);
                            } else {
                                activity.tvServiceShowingType.setVisibility(View.GONE);
                            }
                            // The image list and the tag image are handed to the panel's image
                            // view together.
                            activity.bdivServiceImage.setImages(service.getImage().getImg(), service.getTag_image());
                            activity.tvServiceSort.setText(service.getLive_sort());
                            activity.tvServiceName.setText(service.getProduct());
                            // The price is shown as the ฿ symbol and a space, followed by the
                            // formatted team price.
                            activity.tvServicePrice.setText(MessageBuilders.newBuilder("฿ ").append(AppUtils.formatFloat(service.getTeam_price())).toString());
                            // The original price appears only when the market price is strictly
                            // higher. Equal prices hide it.
                            if (service.getMarket_price() > service.getTeam_price()) {
                                activity.tvServiceOriginalPrice.setText(MessageBuilders.newBuilder("฿ ").append(AppUtils.formatFloat(service.getMarket_price())).toString());
                                // The paint flags are replaced with this fixed value each time the
                                // price is shown, not added to the existing flags.
                                activity.tvServiceOriginalPrice.getPaint().setFlags(17);
                                activity.tvServiceOriginalPrice.setVisibility(View.VISIBLE);
                            } else {
                                activity.tvServiceOriginalPrice.setVisibility(View.GONE);
                            }
                            // A null or empty discount hides the discount label.
                            if (!TextUtils.isEmpty(service.getDiscount())) {
                                activity.tvServiceDiscount.setText(service.getDiscount());
                                activity.tvServiceDiscount.setVisibility(View.VISIBLE);
                            } else {
                                activity.tvServiceDiscount.setVisibility(View.GONE);
                            }
                            // The duration is joined directly to the minute string, with no
                            // separator added by the code.
                            activity.tvServiceDuration.setText(service.getDuration() + activity.getString(R.string.minute));
                            activity.tvServiceCateName.setText(cateName);
                            // Status 0 enables the button as buy now. 1 and 2 show sold-out or
                            // coming-soon text with the button disabled. Any other value shows
                            // not-for-sale, also disabled.
                            switch (service.getBuy_btn_status()) {
                                case 0:
                                    activity.tvServiceBuy.setText(R.string.buy_now);
                                    activity.tvServiceBuy.setEnabled(true);
                                    break;
                                case 1:
                                    activity.tvServiceBuy.setText(R.string.sold_out);
                                    activity.tvServiceBuy.setEnabled(false);
                                    break;
                                case 2:
                                    activity.tvServiceBuy.setText(R.string.coming_soon);
                                    activity.tvServiceBuy.setEnabled(false);
                                    break;
                                default:
                                    activity.tvServiceBuy.setText(R.string.not_for_sale);
                                    activity.tvServiceBuy.setEnabled(false);
                                    break;
                            }
                            // The enter animation runs each time a service arrives, even if the
                            // panel was already showing.
                            activity.clService.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_botton_zoom_enter_anim));
                            // Removing before posting keeps only one pending retryRunnable. Every
                            // new panel therefore restarts the 5000 ms delay instead of queuing a
                            // second run. hide_showing also removes it.
                            activity.handler.removeCallbacks(activity.retryRunnable);
                            activity.handler.postDelayed(activity.retryRunnable, 5000);
                            break;
                        }
                        case "new_team": {
                            LiveActivity activity = listener.activity;
                            TeamEntity team = socketLiveMessage.getTeam();
                            // Mirrors new_service: norbeZoTeam is cleared so only the product
                            // is current.
                            activity.clProduct.setVisibility(View.VISIBLE);
                            activity.clService.setVisibility(View.GONE);
                            activity.clMin.setVisibility(View.GONE);
                            activity.teamEntity = team;
                            activity.norbeZoTeam = null;
                            // As with the service badge, showing types other than 0 and 1 keep the
                            // previous styling.
                            switch (team.getShowing_type()) {
                                case 0:
                                    activity.tvProductShowingType.setBackgroundResource(R.drawable.bg_live_showing_type_introducing);
                                    activity.tvProductShowingType.setTextColor(-25075);
                                    break;
                                case 1:
                                    activity.tvProductShowingType.setBackgroundResource(R.drawable.bg_live_showing_type_flash_sale);
                                    activity.tvProductShowingType.setTextColor(Color.WHITE);
                                    break;
                            }
                            // This is the same language lookup as new_service. For a product, only
                            // the showing title is localized.
                            String titleLanguage = LanguageChecker.defaultLanguage;
                            boolean hasTitle = true;
                            char titleLanguageIndex = 65535;
                            switch (titleLanguage.hashCode()) {
                                case 3241:
                                    if (titleLanguage.equals("en")) {
                                        titleLanguageIndex = 0;
                                        break;
                                    }
                                    break;
                                case 3886:
                                    if (titleLanguage.equals("zh")) {
                                        titleLanguageIndex = 1;
                                        break;
                                    }
                                    break;
                            }
                            String showingTitle = titleLanguageIndex != 0 ? titleLanguageIndex != 1 ? team.getShowing_title_lang().getTh_TH() : team.getShowing_title_lang().getZh_CN() : team.getShowing_title_lang().getEn_US();
                            hasTitle = TextUtils.isEmpty(showingTitle) ? false : hasTitle;
                            if (hasTitle) {
                                activity.tvProductShowingType.setText(showingTitle);
                                activity.tvProductShowingType.setVisibility(View.VISIBLE);
                            } else {
                                activity.tvProductShowingType.setVisibility(View.GONE);
                            }
                            // The product image is loaded into the custom view's inner sdv. Its
                            // tag, its sold-out state from the status string and its send_team
                            // flag are then set from the team.
                            DeepLinkUtils.loadImageWithRetry(activity.psdvProductImage.sdv, team.getImage1());
                            activity.psdvProductImage.setTagImage(team.getTag_type(), team.getTag_img());
                            activity.psdvProductImage.setSoldOutTag(team.getStatus());
                            activity.psdvProductImage.setFreeGetTeam(team.getSend_team());
                            activity.tvProductSort.setText(team.getLive_sort());
                            activity.tvProductTitle.setText(team.getProduct());
                            // The price is built as a spannable so that the ฿ symbol can carry its
                            // own text size.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("฿");
                            // The 12 sp size span is set while the builder holds only the symbol,
                            // so it is placed over positions 0 to 1 before the price digits are
                            // appended.
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(activity, 12.0f)), 0, spannableStringBuilder.length(), 17);
                            spannableStringBuilder.append((CharSequence) AppUtils.formatFloat(team.getTeam_price()));
                            activity.tvProductPrice.setText(spannableStringBuilder);
                            if (TextUtils.isEmpty(team.getDiscount())) {
                                activity.tvProductDiscount.setVisibility(View.GONE);
                            } else {
                                activity.tvProductDiscount.setText(team.getDiscount());
                                activity.tvProductDiscount.setVisibility(View.VISIBLE);
                            }
                            // The buy text follows the status string. "normal" enables the button
                            // as add to cart. "soldout" and any unknown status leave it disabled.
                            String status = team.getStatus();
                            switch (status) {
                                case "soldout":
                                    activity.tvProductBuy.setText(R.string.sold_out);
                                    activity.tvProductBuy.setEnabled(false);
                                    break;
                                case "normal":
                                    activity.tvProductBuy.setText(R.string.add_to_cart);
                                    activity.tvProductBuy.setEnabled(true);
                                    break;
                                default:
                                    activity.tvProductBuy.setText(R.string.not_for_sale);
                                    activity.tvProductBuy.setEnabled(false);
                                    break;
                            }
                            // This uses the same enter animation and the same 5000 ms rescheduling
                            // of retryRunnable as the service panel.
                            activity.clProduct.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_botton_zoom_enter_anim));
                            activity.handler.removeCallbacks(activity.retryRunnable);
                            activity.handler.postDelayed(activity.retryRunnable, 5000);
                            break;
                        }
                        case "new_message_list": {
                            LiveActivity activity = listener.activity;
                            List<SocketLiveMessage.Message> message_list = socketLiveMessage.getMessage_list();
                            // Incoming chat messages are appended in arrival order, and the whole
                            // list is redrawn.
                            activity.messages.addAll(message_list);
                            activity.messageAdapter.notifyDataSetChanged();
                            // The list scrolls automatically only while the user is not touching
                            // it. The size check skips scrolling an empty list.
                            if (!activity.isTouchingList && activity.messages.size() > 0) {
                                // The scroll is posted to rvAsk's queue rather than run inline, so
                                // it happens after this handler returns.
                                activity.rvAsk.post(new LiveScrollRunnable(activity));
                            }
                            break;
                        }
                        case "tip": {
                            LiveActivity activity = listener.activity;
                            String tipType = socketLiveMessage.getTip_type();
                            LanguageText tipLang = socketLiveMessage.getTip_lang();
                            String tipLanguage = LanguageChecker.defaultLanguage;
                            char tipLanguageIndex = 65535;
                            switch (tipLanguage.hashCode()) {
                                case 3241:
                                    if (tipLanguage.equals("en")) {
                                        tipLanguageIndex = 0;
                                        break;
                                    }
                                    break;
                                case 3886:
                                    if (tipLanguage.equals("zh")) {
                                        tipLanguageIndex = 1;
                                        break;
                                    }
                                    break;
                            }
                            // The tip text uses the same language lookup: en_US for "en", zh_CN
                            // for "zh", otherwise th_TH.
                            String tipText = tipLanguageIndex != 0 ? tipLanguageIndex != 1 ? tipLang.getTh_TH() : tipLang.getZh_CN() : tipLang.getEn_US();
                            // A tip_type of "dialog" shows a modal alert with one OK button,
                            // tagged "tip", and the break skips the toast. Any other type,
                            // including null, falls through to a toast.
                            if ("dialog".equals(tipType)) {
                                AlertDialogFragment.newInstance(tipText, null, null, activity.getString(R.string.ok))
                                        .show(activity.getSupportFragmentManager(), "tip");
                                break;
                            }
                            ToastUtils.show(activity, tipText);
                            break;
                        }
                        case "hide_showing": {
                            LiveActivity activity = listener.activity;
                            View panel;
                            // The panels are checked in the order clProduct, clService, clMin, and
                            // only the first visible one gets the exit animation.
                            if (activity.clProduct.getVisibility() == View.VISIBLE) {
                                panel = activity.clProduct;
                            } else if (activity.clService.getVisibility() == View.VISIBLE) {
                                panel = activity.clService;
                            } else if (activity.clMin.getVisibility() == View.VISIBLE) {
                                panel = activity.clMin;
                            } else {
                                panel = null;
                            }
                            // With no visible panel, nothing is animated and any pending
                            // retryRunnable is left in place.
                            if (panel != null) {
                                // The pending retryRunnable is removed so it will not run during
                                // or after the exit.
                                activity.handler.removeCallbacks(activity.retryRunnable);
                                Animation exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.left_botton_zoom_exit_anim);
                                // When the exit animation ends, ProductPanelAnimationListener
                                // hides all three panels, not only the one that was animated.
                                exitAnimation.setAnimationListener(new ProductPanelAnimationListener(activity));
                                panel.startAnimation(exitAnimation);
                            }
                            break;
                        }
                        case "new_user": {
                            LiveActivity activity = listener.activity;
                            LanguageText username_lang = socketLiveMessage.getUsername_lang();
                            String userLanguage = LanguageChecker.defaultLanguage;
                            char userLanguageIndex = 65535;
                            switch (userLanguage.hashCode()) {
                                case 3241:
                                    if (userLanguage.equals("en")) {
                                        userLanguageIndex = 0;
                                        break;
                                    }
                                    break;
                                case 3886:
                                    if (userLanguage.equals("zh")) {
                                        userLanguageIndex = 1;
                                        break;
                                    }
                                    break;
                            }
                            // Index 0 shows the en_US name, 1 the zh_CN name, and the no-match
                            // value 65535 the th_TH name.
                            if (userLanguageIndex == 0) {
                                activity.tvNewUser.setText(username_lang.getEn_US());
                            } else if (userLanguageIndex != 1) {
                                activity.tvNewUser.setText(username_lang.getTh_TH());
                            } else {
                                activity.tvNewUser.setText(username_lang.getZh_CN());
                            }
                            // The banner is made visible before its enter animation starts.
                            // LiveNewUserAnimationListener receives the activity for the
                            // animation's events.
                            activity.tvNewUser.setVisibility(View.VISIBLE);
                            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.left_enter_anim);
                            loadAnimation.setAnimationListener(new LiveNewUserAnimationListener(activity));
                            activity.tvNewUser.startAnimation(loadAnimation);
                            break;
                        }
                        case "finished": {
                            //停止播放
                            IPlayer player = listener.activity.player;
                            // The player is stopped only when it is set. The status view is
                            // switched to state 5 either way.
                            if (player != null) {
                                player.stop();
                            }
                            listener.activity.msv.setStatus(5);
                            break;
                        }
                        case "start_live":
                            // This delegates to the activity's playLiveStream and does not read
                            // any message field itself.
                            listener.activity.playLiveStream();
                            break;
                        case "live_url":
                            // Both URLs are stored on the live model only, and playback is not
                            // restarted by this case.
                            listener.activity.live.setLive_url(socketLiveMessage.getLive_url());
                            listener.activity.live.setLive_min_url(socketLiveMessage.getLive_min_url());
                            break;
                        case "new_team_list": {
                            LiveActivity activity = listener.activity;
                            String team_count = socketLiveMessage.getTeam_count();
                            try {
                                // productCount gets the parsed count, or -1 if team_count is not
                                // an integer. The label below shows the raw string in both cases.
                                activity.productCount = Integer.parseInt(team_count);
                            } catch (Exception e) {
                                activity.productCount = -1;
                            }
                            activity.tvProductCount.setText(team_count);
                            // The selected product is cleared, and a LiveUpdateProductEvent is
                            // posted on the default EventBus to notify its subscribers.
                            activity.selectedProduct = null;
                            EventBus.getDefault().post(new LiveUpdateProductEvent());
                            break;
                        }
                        // Actions not listed here are ignored without any logging.
                        default:
                            break;
                    }
                }
            }
        }
    }
}
