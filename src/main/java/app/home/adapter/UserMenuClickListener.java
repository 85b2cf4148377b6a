/*
 * Routes a tap on a user menu entry to its page. The entry id comes from the tapped view's Integer
 * tag, and the fragment that starts each page is taken from the adapter's callback. Most ids only
 * choose an activity class and leave the launch to one shared step at the end. A few ids build
 * their own intent or start a request instead. A tag that is not an Integer is logged rather than
 * acted on.
 */
package app.home.adapter;

import android.content.Intent;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener.UserLogoutCallback;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.MyReviewActivity;
import com.lannenix.lannenix.QuestionnaireAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.RecentlyViewActivity;
import com.lannenix.lannenix.SettingActivity;
import com.lannenix.lannenix.activity.ArrivalNoticeListActivity;
import com.lannenix.lannenix.activity.CashCardActivity;
import com.lannenix.lannenix.activity.ChangePasswordActivity;
import com.lannenix.lannenix.activity.ExchangeReturnActivity;
import com.lannenix.lannenix.activity.FavoriteActivity;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.fragment.UserFrag;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;
import com.lannenix.lannenix.newworld.activity.MyQAActivity;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderActivity;
import com.lannenix.lannenix.view.MyLuckyDrawAcy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the page behind a user menu entry; every entry except 1, 15 and 16 needs a logged-in user.
 */
public final class UserMenuClickListener implements android.view.View.OnClickListener {

    public final UserMenuAdapter owner;

    public UserMenuClickListener(UserMenuAdapter owner) { this.owner = owner; }

    @Override
    public void onClick(android.view.View v) {
        Object tag = v.getTag();
        boolean b = (tag instanceof Integer);
        if (b) {
            int menuId = (Integer) tag;
            // owner.callback must be a UserFrag.MenuCallback, or this cast throws. The fragment it
            // holds in this$0 supplies the activity, the logged-in user and startActivity.
            UserFrag frag = ((UserFrag.MenuCallback) owner.callback).this$0;
            // The user is re-read and stored on the fragment only for ids that need login, because
            // && stops at the first false test. For ids 1, 15 and 16, frag.user keeps its earlier
            // value. When no user is logged in, the login screen opens instead.
            if (menuId != 1 && menuId != 15 && menuId != 16 && (frag.user = DeepLinkUtils.getLoginUser()) == null) {
                AppUtils.startLogin(frag.activity);
            } else {
                // Extras go on this intent before it is given a class, so cases 8 and 9 can add
                // theirs first.
                Intent intent = new Intent();
                // Stays null for ids that start their own page or do nothing, which skips the
                // shared launch below.
                Class<?> target = null;
                switch (menuId) {
                    case 0:
                        target = MyOrderActivity.class;
                        break;
                    case 1:
                        target = RecentlyViewActivity.class;
                        break;
                    case 2:
                        target = FavoriteActivity.class;
                        break;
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
                    case 8: {
                        target = CommonWebViewAcy.class;
                        StringBuilder builder = new StringBuilder();
                        String prefix = ApiConfig.urlPrefix;
                        // A null prefix means the setting was never assigned. The call throws, so
                        // the line after it never runs.
                        if (prefix == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                            throw null;
                        }
                        // With prefix P and user id 42 on a non-test server, this gives
                        // "P/member.php?user_id=42", and a test server uses membert.php instead.
                        // frag.user is set at this point because id 8 passes the login check
                        // above.
                        String url = builder.append(prefix).append("/")
                                .append(AppUtils.isTestServer() ? "membert.php" : "member.php").append("?user_id=")
                                .append(frag.user.getId()).toString();
                        intent.putExtra("topTitle", AppUtils.getStringById(R.string.member_center));
                        intent.putExtra("url", url);
                        intent.putExtra("IsShowCart", false);
                        intent.putExtra("IsSupportZoom", true);
                        break;
                    }
                    case 9: {
                        target = QuestionnaireAcy.class;
                        StringBuilder builder = new StringBuilder();
                        String prefix = ApiConfig.urlPrefix;
                        if (prefix == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                            throw null;
                        }
                        // With prefix P, this gives "P/event/questionnaire.php".
                        intent.putExtra("url", builder.append(prefix).append("/event/questionnaire.php").toString());
                        break;
                    }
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
                        // Ids 13, 17, 18 and 19 start pages from intents that the target
                        // activities build, and they leave target null.
                        frag.startActivity(PointsDetailsActivity.newIntent(frag.activity));
                        break;
                    case 15:
                        target = SettingActivity.class;
                        break;
                    case 16:
                        // Logout shows a loading state, then posts logout.php with the common
                        // parameters and a UserLogoutCallback built for the fragment and
                        // Basic.class.
                        frag.showLoading();
                        DeepLinkUtils.postForm("logout.php", AppUtils.getCommonParams(), frag,
                                new UserLogoutCallback(frag, Basic.class));
                        break;
                    case 17:
                        frag.startActivity(NorbeZoOrderActivity.getStartIntent(frag.activity));
                        break;
                    case 18:
                        frag.startActivity(MyQAActivity.createIntent(frag.activity));
                        break;
                    case 19:
                        frag.startActivity(CreditDetailsActivity.newIntent(frag.activity));
                        break;
                    // Ids without a case, such as 14, open nothing.
                    default:
                        break;
                }
                if (target != null) {
                    intent.setClass(frag.activity, target);
                    frag.startActivity(intent);
                }
            }
        } else {
            // The log records whether the tag was null, followed by the tag itself.
            AppUtils.logJsonError("UserFragAdapter", "setMenuClickListener",
                    MessageBuilders.newBuilder("tag==null:").append(tag == null).append(",").append(tag).toString());
        }
    }
}
