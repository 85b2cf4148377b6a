/*
 * Hosts the home screen: a three-page pager under a tab row with a sliding cursor, plus search,
 * chat, notice and language controls. Arguments read in onCreate decide whether the home-only
 * controls show and which tab opens first. initViews then builds the pager and styles the starting
 * tab. Pager scroll callbacks slide the cursor between tab left edges, and page selection restyles
 * the tabs. Each time the fragment becomes visible, through onResume or onHiddenChanged, it
 * refreshes the notice badge, asks Freshchat for the unread chat count and picks the chat icon.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.state.GlobalState;
import app.ui.base.BaseFragment;
import app.login.sms.LanguageChangeListener;
import app.login.sms.ChatBadgeCallback;
import app.login.sms.ChatParamsCallback;
import app.login.sms.CursorAnimationRunnable;
import app.login.sms.PopupDismissListener;
import app.ui.toast.LanguageChecker;
import app.cart.popup.LanguagePopup;
import app.productdetail.pager.TabPagerAdapter;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.activity.MessageActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;
import com.lannenix.lannenix.fragment.home.HomeFrag;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.MyViewPager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public static final int INITIAL_STATE = 0x0000;

    @BindView(R.id.iv_chat)
    public ImageView iv_chat;
    @BindView(R.id.tv_mall)
    public TextView tvMall;
    @BindView(R.id.tv_beauty_deal)
    public TextView tvNorbeZo;
    @BindView(R.id.tv_review)
    public TextView tvReview;
    @BindView(R.id.iv_cursor)
    public ImageView ivCursor;
    @BindView(R.id.tv_chat_badge)
    public TextView tv_chat_badge;
    @BindView(R.id.cl_tab)
    public ConstraintLayout clTab;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.fl_notice)
    public FrameLayout fl_notice;
    @BindView(R.id.tv_noticeTag)
    public TextView tv_noticeTag;
    @BindView(R.id.iv_language)
    public ImageView iv_languageSwitch;
    @BindView(R.id.v_cursor)
    public View vCursor;
    @BindView(R.id.vp)
    public MyViewPager vp;

    /**
     * When false, the language switch and the notice button are hidden.
     */
    public boolean isHome = true;
    /**
     * Index of the tab shown first; pages 0 to 2 exist.
     */
    public int tabIndex = 0;
    /**
     * Created on the first tap of the language icon and reused after that.
     */
    public LanguagePopup languagePopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        if (isHome) {
            // Codes th, en and zh pick a flag icon. Any other non-blank code keeps the layout's
            // image, and a blank code falls back to Thai.
            String language = LanguageChecker.defaultLanguage;
            if (AppUtils.isNotBlank(language)) {
                switch (language) {
                    case "th":
                        iv_languageSwitch.setImageResource(R.drawable.ic_th);
                        break;
                    case "en":
                        iv_languageSwitch.setImageResource(R.drawable.ic_en);
                        break;
                    case "zh":
                        iv_languageSwitch.setImageResource(R.drawable.ic_ch);
                        break;
                    default:
                        break;
                }
            } else {
                iv_languageSwitch.setImageResource(R.drawable.ic_th);
            }
            iv_languageSwitch.setVisibility(View.VISIBLE);
            fl_notice.setVisibility(View.VISIBLE);
        } else {
            iv_languageSwitch.setVisibility(View.GONE);
            fl_notice.setVisibility(View.GONE);
        }
        vp.addOnPageChangeListener(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFrag());
        fragments.add(new NorbeZoHomeFragment());
        fragments.add(new CommunityFragment());
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(tabAdapter);
        // The limit equals the page count (3), so the pager keeps every page alive instead of
        // rebuilding it on each switch.
        vp.setOffscreenPageLimit(fragments.size());
        updateTabStyles(tabIndex);
        // The false argument jumps to the starting tab without animation.
        vp.setCurrentItem(tabIndex, false);
        // Posting queues the runnable to run after the pending layout pass, when the tab views
        // have their measured positions.
        vp.post(new CursorAnimationRunnable(this));
    }

    /**
     * Positions outside 0 to 2 are ignored.
     */
    public void setTabTitle(int position, String title) {
        switch (position) {
            case 0:
                tvMall.setText(title);
                break;
            case 1:
                tvNorbeZo.setText(title);
                break;
            case 2:
                tvReview.setText(title);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to the home layout on the first tab.
            isHome = bundle.getBoolean("isHome", true);
            tabIndex = bundle.getInt("tab", 0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment is shown; being hidden changes nothing.
        if (!hidden) {
            updateNoticeTag();
            Freshchat.getInstance(LannenixApplication.appContext)
                    .getUnreadCountAsync(new ChatBadgeCallback(this));
            updateChatIcon();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Move the cursor between the current and the next tab
        float offsetValue = getTabLeft(position);
        float nextOffsetValue = getTabLeft(position + 1);
        float translationX;
        // On the last page the next left is 0 from getTabLeft, but the offset is then 0, so the
        // cursor stays on the current tab.
        if (positionOffset > 0) {
            translationX = offsetValue + (nextOffsetValue - offsetValue) * positionOffset;
        } else {
            translationX = offsetValue;
        }
        // Both cursor views move together so they stay aligned.
        ivCursor.setTranslationX(translationX);
        vCursor.setTranslationX(translationX);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyles(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden, so this check keeps a hidden fragment
        // from refreshing; onHiddenChanged covers it becoming visible again.
        if (!isHidden()) {
            updateNoticeTag();
            Freshchat.getInstance(LannenixApplication.appContext)
                    .getUnreadCountAsync(new ChatBadgeCallback(this));
            updateChatIcon();
        }
    }

    public void onHeaderChanged(int backGroundColor, String searchText) {
        // The search hint text changes only when the reported colour is 0; the chat icon and the
        // notice badge refresh in every case.
        if (backGroundColor == 0) {
            tv_search.setText(searchText);
        }
        updateChatIcon();
        updateNoticeTag();
    }


    @OnClick(R.id.fl_chat)
    public void onFlChatClicked() {
        // A logged-in user triggers a chat-params request under a loading dialog, handled by
        // ChatParamsCallback. Otherwise the login screen opens.
        if (DeepLinkUtils.isUserLoggedIn()) {
            LoadingDialogFragment loading = showLoading();
            Map<String, String> map = AppUtils.getCommonParams();
            map.put("action", "get_chat_params");
            DeepLinkUtils.sendGetWithParams("ajax.php", map, loading
                    , new ChatParamsCallback(this, ChatParams.class));
        } else {
            AppUtils.startLoginActivity(activity);
        }

    }

    @OnClick(R.id.fl_notice)
    public void onFlNoticeClicked() {
        if (DeepLinkUtils.isUserLoggedIn()) {
            DeepLinkUtils.startActivityThrottled(activity, MessageActivity.class);
        } else {
            AppUtils.startLoginActivity(activity);
        }
    }


    @OnClick(R.id.fl_search)
    public void onFlSearchClicked() {
        Intent intent = new Intent(activity, SearchInputActivity.class);
        BlocksEntity entity = AppTempData.getSearchBlock();
        // Without a stored search block, the search screen opens with no preset key or url.
        if (entity != null) {
            intent.putExtra("SearchKey", entity.getShow_name());
            intent.putExtra("Url", entity.getUrl());
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_language)
    public void onIvLanguageClicked() {
        // A tap while the popup is showing does nothing. Otherwise the popup is built once with
        // its listeners and then shown below the icon.
        if (languagePopup == null
                || !languagePopup.isShowing()) {
            if (languagePopup == null) {
                languagePopup = new LanguagePopup(activity);
                languagePopup.listener = new LanguageChangeListener(this);
                languagePopup.setOnDismissListener(PopupDismissListener.INSTANCE);
                // The popup is shifted 7 dp left and 8 dp up from the icon.
                languagePopup.showAsDropDown(iv_languageSwitch, AppUtils.dpToPxRounded(activity, -7), AppUtils.dpToPxRounded(activity, -8));
            } else {
                languagePopup.showAsDropDown(iv_languageSwitch, AppUtils.dpToPxRounded(activity, -7), AppUtils.dpToPxRounded(activity, -8));
            }
        }
    }

    /**
     * Returns the left edge of the tab at the given position, or 0 for any position outside 0 to
     * 2, including position + 1 on the last page.
     */
    public final int getTabLeft(int position) {
        int left;
        switch (position) {
            case 0:
                left = tvMall.getLeft();
                break;
            case 1:
                left = tvNorbeZo.getLeft();
                break;
            case 2:
                left = tvReview.getLeft();
                break;
            default:
                left = 0;
                break;
        }
        return left;
    }

    public final void updateNoticeTag() {
        // With no stored user, the badge is hidden.
        UserInfoEntity userInfoEntity = DeepLinkUtils.loadUserInfo();
        if (userInfoEntity == null) {
            tv_noticeTag.setVisibility(View.GONE);
        } else {
            int size = userInfoEntity.getNew_notice_count();
            if (size > 0) {
                tv_noticeTag.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+", while 5 shows "5".
                if (size > 99) {
                    tv_noticeTag.setText("99+");
                } else {
                    tv_noticeTag.setText("" + size);
                }
            } else {
                tv_noticeTag.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.tv_mall)
    public void onTvMallClicked() {
        // The smooth scroll drives onPageScrolled for the cursor and onPageSelected for the tab
        // styles.
        vp.setCurrentItem(0, true);

    }

    @OnClick(R.id.tv_beauty_deal)
    public void onTvNorbeZoClicked() {
        vp.setCurrentItem(1, true);
    }

    @OnClick(R.id.tv_review)
    public void onTvReviewClicked() {
        vp.setCurrentItem(2, true);
    }

    /**
     * The selected tab is bold, in the main colour, at 16; the other two are normal weight, gray,
     * at 14. Any other position leaves the styles unchanged.
     */
    public final void updateTabStyles(int position) {
        switch (position) {
            case 0:
                tvMall.setTypeface(Typeface.DEFAULT_BOLD);
                tvMall.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                tvMall.setTextSize(16);

                tvNorbeZo.setTypeface(Typeface.DEFAULT);
                tvNorbeZo.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvNorbeZo.setTextSize(14);

                tvReview.setTypeface(Typeface.DEFAULT);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvReview.setTextSize(14);
                break;
            case 1:
                tvMall.setTypeface(Typeface.DEFAULT);
                tvMall.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvMall.setTextSize(14);

                tvNorbeZo.setTypeface(Typeface.DEFAULT_BOLD);
                tvNorbeZo.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                tvNorbeZo.setTextSize(16);

                tvReview.setTypeface(Typeface.DEFAULT);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvReview.setTextSize(14);
                break;
            case 2:
                tvMall.setTypeface(Typeface.DEFAULT);
                tvMall.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvMall.setTextSize(14);

                tvNorbeZo.setTypeface(Typeface.DEFAULT);
                tvNorbeZo.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800));
                tvNorbeZo.setTextSize(14);

                tvReview.setTypeface(Typeface.DEFAULT_BOLD);
                tvReview.setTextColor(ContextCompat.getColor(activity, R.color.text_main));
                tvReview.setTextSize(16);
                break;
            default:
                break;
        }
    }

    public final void updateChatIcon() {
        // Only a value of exactly 1 shows the normal chat icon; any other value shows the away
        // icon.
        if (GlobalState.onBusiness == 1) {
            iv_chat.setImageResource(R.drawable.ic_chat);
        } else {
            iv_chat.setImageResource(R.drawable.ic_chat_away);
        }
    }

}
