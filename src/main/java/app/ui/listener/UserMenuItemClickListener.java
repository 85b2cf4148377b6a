/*
 * Turns a tap on a user-menu row into an action chosen by the row's menu type. Outside the types
 * the gate below lets through, every action needs a logged-in user, and otherwise the login screen
 * opens. Most switch cases only pick a target activity class, which one shared step after the
 * switch sets on the Intent and starts. A few cases start their own Intent or send a logout
 * request and leave the target null.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.MyReviewActivity;
import com.lannenix.lannenix.QuestionnaireAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SettingActivity;
import com.lannenix.lannenix.activity.ArrivalNoticeListActivity;
import com.lannenix.lannenix.activity.CashCardActivity;
import com.lannenix.lannenix.activity.ChangePasswordActivity;
import com.lannenix.lannenix.activity.ExchangeReturnActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;
import com.lannenix.lannenix.newworld.activity.MyQAActivity;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;
import com.lannenix.lannenix.view.MyLuckyDrawAcy;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuItemClickListener implements OnItemClickListener {
    public final UserFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        UserFragment userFragment = fragment;
        // position is the adapter position and indexes menuItems directly, so that list must be in
        // the same order as the adapter's rows.
        int type = userFragment.menuItems.get(position).getMenuType();
        // Menu types 1, 15 and 16 are available without being logged in
        if (type  == 1
                || type  == 15
                || type  == 16
                || DeepLinkUtils.isUserLoggedIn()) {

            Intent intent = new Intent();
            // Stays null for any type without a case, type 1 included even though it passes the
            // gate, so such a click starts nothing.
            Class<?> target = null;
            switch (type) {
                case 3:
                    target = MyProfileAcy.class;
                    break;

                case 4:
                    target = MyCouponActivity.class;
                    break;

                case 5:
                    target = MyReviewActivity.class;
                    break;

                case 6:
                    target = ArrivalNoticeListActivity.class;
                    break;

                case 7:
                    target = MyLuckyDrawAcy.class;
                    break;

                case 8:
                    target = CommonWebViewAcy.class;
                    StringBuilder urlBuilder = new StringBuilder();
                    String cachedPath = ApiConfig.cachedPath;
                    // ApiConfig.cachedPath must be set before this runs; if it is null, the Kotlin
                    // helper throws UninitializedPropertyAccessException naming urlPrefix, so the
                    // throw null after it is never reached.
                    if (cachedPath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                        throw null;
                    }
                    urlBuilder.append(cachedPath);
                    urlBuilder.append("/");
                    // The page name depends on locale; e.g. with prefix P, a Thai locale and user
                    // id 42 the url is P/membert.php?user_id=42, otherwise
                    // P/member.php?user_id=42.
                    urlBuilder.append(AppUtils.isThaiLocale() ? "membert.php" : "member.php");
                    urlBuilder.append("?user_id=");
                    String url = urlBuilder.append(userFragment.userInfo.getId()).toString();
                    intent.putExtra("topTitle", AppUtils.getStringById(R.string.member_center));
                    intent.putExtra("url", url);
                    intent.putExtra("IsShowCart", false);
                    intent.putExtra("IsSupportZoom", true);
                    break;

                case 9:
                    target = QuestionnaireAcy.class;
                    // urlBuilder and cachedPath were declared in case 8 and are in scope for the
                    // whole switch block, but they must be assigned again here because case 8 did
                    // not run.
                    urlBuilder = new StringBuilder();
                    cachedPath = ApiConfig.cachedPath;
                    if (cachedPath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                        throw null;
                    }
                    urlBuilder.append(cachedPath);
                    urlBuilder.append("/");
                    urlBuilder.append("event/questionnaire.php");
                    // Gives e.g. P/event/questionnaire.php, with no user id appended.
                    intent.putExtra("url", urlBuilder.toString());
                    break;

                case 10:
                    target = ExchangeReturnActivity.class;
                    break;

                case 11:
                    target = CashCardActivity.class;
                    break;

                case 12:
                    target = ChangePasswordActivity.class;
                    break;

                case 13:
                    Context context = userFragment.getContext();
                    // The factory Intent replaces the shared one and is started right here; target
                    // stays null, so the common step below does not launch a second screen.
                    intent = PointsDetailsActivity.newIntent(context);
                    userFragment.startActivity(intent);
                    break;

                case 15:
                    target = SettingActivity.class;
                    break;

                case 16:
                    // Shows the fragment's loading indicator, then posts logout.php with the
                    // common params; the LogoutCallback receives the reply, and no activity is
                    // opened here.
                    userFragment.showLoading();
                    DeepLinkUtils.postForm("logout.php", AppUtils.getCommonParams(), userFragment, new LogoutCallback(userFragment, Basic.class));
                    break;

                case 18:
                    context = userFragment.getContext();
                    intent = MyQAActivity.createIntent(context);
                    userFragment.startActivity(intent);
                    break;

                case 19:
                    context = userFragment.getContext();
                    intent = CreditDetailsActivity.newIntent(context);
                    userFragment.startActivity(intent);
                    break;
            }
            if (target != null) {
                // Reached only by cases that set target; the fragment's activity field supplies
                // the package for the explicit Intent.
                intent.setClass(userFragment.activity, target);
                userFragment.startActivity(intent);
            }

        } else {
            // Reached when the type is outside the allowed set and no user is logged in.
            AppUtils.startLoginActivity(userFragment.activity);
        }
    }

    public UserMenuItemClickListener(UserFragment userFragment) {
        fragment = userFragment;
    }
}
