/*
 * Turns links into Android screen navigation, sends HTTP requests, and keeps the locally stored
 * login, cart and chat state. The main path is buildIntentForUrl, which matches a link by scheme,
 * host and path to an Intent for an in-app screen. When no user file can be read, a screen that
 * needs login gets a login Intent in its place. buildIntentOrWebView, openUrl, openUrlWithTrack
 * and handleBlockClick build on it and fall back to the in-app web view. Request helpers prefix
 * relative paths with ApiConfig.urlPrefix and add language, version, session and user secret
 * values taken from GlobalState and stored files. State is shared through static fields and the
 * files user_info.ca, user_secret.ca and shop_cart.ca: response parsers write or delete the user
 * file, and each login check reads it back.
 */
package app.deeplink;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.gson.Gson;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.MyReviewActivity;
import com.lannenix.lannenix.QuestionnaireAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.activity.CashCardActivity;
import com.lannenix.lannenix.activity.EventAcy;
import com.lannenix.lannenix.activity.FavoriteActivity;
import com.lannenix.lannenix.activity.GetHelpActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.activity.VideoPlayAcy;
import com.lannenix.lannenix.activity.WebViewVideoAcy;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.activity.pay.PayResultAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CartEntity;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.LoginSuccessRedirectAcyInfo;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.EnterEventPageInHomePageMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoToOrderPayResultMessageEvent;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;
import com.lannenix.lannenix.newworld.activity.InviteRegisterActivity;
import com.lannenix.lannenix.newworld.activity.RegisterActivity;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.activity.LiveListActivity;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.activity.MyQAActivity;
import com.lannenix.lannenix.newworld.activity.PointsDetailsActivity;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import com.lannenix.lannenix.newworld.activity.TaskListActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopTeamActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunitySearchResultActivity;
import com.lannenix.lannenix.newworld.community.activity.RankingActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.MyLuckyDrawAcy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import org.greenrobot.eventbus.EventBus;

import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.config.ApiConfig;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepLinkUtils {

    /**
     * Set once by initFreshchat. A non-null value marks the chat SDK as initialised for this
     * process, so later calls skip init.
     */
    public static FreshchatConfig freshchatConfig;

    /**
     * Time in milliseconds of the last launch accepted by the three throttled start helpers. All
     * three read and write this one value, so a launch through any of them blocks the others for
     * 500 ms.
     */
    public static long lastClickTime;

    /**
     * Filled lazily by getCachedUser from user_info.ca and then returned as is. Nothing in this
     * class resets it, so later writes or deletes of the user file are not seen through
     * getCachedUser while it is non-null.
     */
    public static UserInfoEntity cachedUser;

    /**
     * Shows the count only when it is positive. A count of 3 shows "3", while 0 or -1 hides the
     * view and resets its text to "0".
     */
    public static void setBadgeCount(TextView view, int count) {
        if (count > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(count + "");
        } else {
            view.setText("0");
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Parses a server reply for a screen that needs a logged-in user. It returns null whenever the
     * calling activity has been finished. cls must be a subtype of Basic, because the result is
     * cast to read session and cart fields; any other type fails the cast inside the try, is
     * logged, and finishes the activity. responseStr must be non-null, since it is compared before
     * the try.
     */
    public static <T> T handleLoginResponse(Activity activity, String responseStr,
                                            Class<T> cls, String returnClassName) {
        // An empty reply counts as a failed request: the screen closes with no login redirect and
        // no state change.
        if (responseStr.equals("")) {
            activity.finish();
            return null;
        }
        // The marker unlogin means the server session has ended. Deleting user_info.ca makes
        // isLoggedIn and isUserLoggedIn return false from now on, and the cart badge count drops
        // to 0.
        if (responseStr.equals("unlogin")) {
            activity.deleteFile("user_info.ca");
            GlobalState.cartCount = 0;
            //未登陆
            Intent intent = new Intent(activity, LoginActivity.class);
            // tag carries the calling activity's class name, and params carries the optional
            // return target. params is left out when returnClassName is null or empty, so the
            // login screen then sees only the tag.
            intent.putExtra("tag", activity.getClass().getName());
            if (returnClassName != null && !returnClassName.equals("")) {
                intent.putExtra("params", returnClassName);
            }
            // Login starts before finish so the new screen opens from this activity's task.
            // Finishing then removes the protected screen from the back stack.
            activity.startActivity(intent);
            activity.finish();
            return null;
        }
        try {
            // Gson fills the requested type. The cast below works only because callers pass Basic
            // subclasses.
            T t = new Gson().fromJson(responseStr, cls);
            Basic basicResponse = (Basic) t;
            // Session id, cart count and business flag are copied into GlobalState on each
            // successful parse, before the user check. A reply that leads to login still refreshes
            // them.
            GlobalState.sessionId = basicResponse.getSessionid();
            GlobalState.cartCount = basicResponse.getShopcartnum();
            GlobalState.onBusiness = basicResponse.getOnBusiness();
            // A reply with no user info counts as logged out: the stored user file is removed and
            // the same login redirect as for unlogin follows. Unlike that branch, cartCount keeps
            // the value just read from the reply.
            if (basicResponse.getUserInfo() == null) {
                activity.deleteFile("user_info.ca");
                //找不到用户
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("tag", activity.getClass().getName());
                if (returnClassName != null && !returnClassName.equals("")) {
                    intent.putExtra("params", returnClassName);
                }
                activity.startActivity(intent);
                activity.finish();
                return null;
            } else {
                // Rewriting the file on each reply keeps the stored user in step with the server
                // copy that later login checks read.
                AppUtils.writeObjectToFile(activity, "user_info.ca", basicResponse.getUserInfo());
            }
            return t;
        } catch (Exception e) {
            // The tag, the class name with its stack trace, and the raw body are logged together,
            // so a bad payload can be matched to the type it failed to fill.
            AppUtils.logJsonError("Tool_loginHandle", cls.getName() + "_" +
                    Log.getStackTraceString(e), responseStr);
            activity.finish();
        }
        return null;
    }

    /**
     * Builds a login Intent whose tag extra is the target class name. The context serves only as
     * the Intent's package source.
     */
    public static Intent createLoginIntent(Context context, Class<?> cls, String returnClassName) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("tag", cls.getName());
        return intent;
    }

    /**
     * Works like handleLoginResponse for screens that also work logged out. It updates GlobalState
     * and the user file the same way but never redirects or finishes, and returns null only on a
     * parse or cast failure. A reply with no user info deletes user_info.ca, so the login checks
     * turn false after it.
     */
    public static <T> T parseBasicResponse(Activity activity, String responseStr, Class<T> cls) {
        try {
            T res = new Gson().fromJson(responseStr, cls);
            Basic basicResponse;
            basicResponse = (Basic) res;
            GlobalState.sessionId = basicResponse.getSessionid();
            GlobalState.cartCount = basicResponse.getShopcartnum();
            GlobalState.onBusiness = basicResponse.getOnBusiness();
            if (basicResponse.getUserInfo() == null) {
                activity.deleteFile("user_info.ca");
            } else {
                AppUtils.writeObjectToFile(activity, "user_info.ca", basicResponse.getUserInfo());
            }
            return res;
        } catch (Exception e) {
            AppUtils.logJsonError("Tool_normalHandle", cls.getName() + "_" +
                    Log.getStackTraceString(e), responseStr);
            return null;
        }
    }

    /**
     * Opens the store page for packageName in the Play Store app and reports whether it did. A
     * null result from getLaunchIntentForPackage means that app is not installed, so the method
     * returns false without trying any other market app.
     */
    public static boolean openMarketRating(Context context, String packageName) {
        try {
            PackageManager packMan = context.getPackageManager();
            Intent inMark = packMan.getLaunchIntentForPackage("com.android.vending");
            if (inMark != null) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                Uri marketUri = Uri.parse("market://details?id=" + packageName);
                marketIntent.setData(marketUri);
                // Lists every activity that can handle the market link. The loop starts the first
                // one in the Play Store package and returns true, so another store app on the
                // device is never chosen here.
                List pkgAppList = packMan.queryIntentActivities(marketIntent, 0);
                for (Iterator appit = pkgAppList.iterator(); appit.hasNext(); ) {
                    ResolveInfo resolveInfo = (ResolveInfo) appit.next();
                    String packageName2 = resolveInfo.activityInfo.applicationInfo.packageName;
                    if (AppUtils.isStringEqual(packageName2, "com.android.vending")) {
                        String className = resolveInfo.activityInfo.name;
                        ComponentName cn = new ComponentName(packageName2, className);
                        // NEW_TASK lets a non-activity context start the store.
                        // RESET_TASK_IF_NEEDED and CLEAR_TOP bring an existing store task forward
                        // at the details screen.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        marketIntent.setComponent(cn);
                        context.startActivity(marketIntent);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during lookup or start is logged and reported as false rather than
            // thrown to the caller.
            AppUtils.logJsonError("Tool", "openAppRating", Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * Sends a form POST to a path relative to ApiConfig.urlPrefix, so "ajax.php" becomes urlPrefix
     * + "/ajax.php". Connect, read and write each get a 15 second timeout, and the callback
     * receives the outcome. The notification status upload is triggered after execute has been
     * called, on every request.
     */
    public static void postForm(String url, Map<String, String> mapParams, Object executor, Callback callback) {
        url = ApiConfig.urlPrefix + "/" + url;
        for (String key : mapParams.keySet()) {
            String value = mapParams.get(key);
        }
        // mapParams becomes the form body. The empty file list means no files are attached.
        PostFormRequest request = new PostFormRequest(
                url, executor, mapParams,
                null, new ArrayList<PostFormBuilder.FileInput>(), 0);
        RequestCall client = new RequestCall(request);
        client.connTimeOut(15000L);
        client.readTimeOut(15000L);
        client.writeTimeOut(15000L);
        client.execute(callback);
        AppUtils.uploadNotificationStatus(LannenixApplication.localizedContext);
    }

    /**
     * Keeps only the first child of the layout. Removal runs from the last index down to 1 so the
     * remaining indices stay valid: with 4 children, indices 3, 2 and 1 are removed and child 0
     * stays. A layout with 0 or 1 child is left as it is.
     */
    public static void removeExtraViews(RelativeLayout rlProductHeader) {
        int count = rlProductHeader.getChildCount();
        if (count > 1) {
            for (int i = count - 1; i >= 1; i--) {
                rlProductHeader.removeViewAt(i);
            }
        }
    }

    /**
     * A null list deletes shop_cart.ca instead of writing null, and loadCartList reads that back
     * as an empty list. An empty non-null list is written as is.
     */
    public static void saveCart(Context context, List<CartEntity> cartList) {
        if (cartList != null) {
            AppUtils.writeObjectToFile(context, "shop_cart.ca", cartList);
        } else {
            context.deleteFile("shop_cart.ca");
        }
    }

    /**
     * Puts the caret after the last character so typing continues at the end. Text that
     * AppUtils.isNotBlank rejects leaves the selection untouched.
     */
    public static void moveCursorToEnd(EditText editText) {
        String value = editText.getText().toString();
        if (AppUtils.isNotBlank(value)) {
            int currIndex = value.length();
            if (currIndex > 0) {
                editText.setSelection(currIndex);
            }
        }
    }

    /**
     * Takes one of two routes based on the server reply. With conversation options, the chat
     * params become user properties and the conversation list is shown, filtered by the given tags
     * and title. Without them, an unread-count query starts, and ChatUnreadCallback gets the
     * result along with the same chatParams.
     */
    public static void openFreshchat(Context context, ChatParams chatParams) {
        ChatParams.ConversationOptions options = chatParams.getConversation_options();
        if (options != null) {
            try {
                // setUserProperties can throw MethodNotAllowedException. It is only printed, so
                // conversations still open, just without the properties.
                Freshchat.getInstance(context).setUserProperties(chatParams.getChat_params());
            } catch (MethodNotAllowedException e) {
                e.printStackTrace();
            }

            // initFreshchat runs before showConversations so the SDK has its config. After the
            // first call in a process it does nothing.
            initFreshchat(context);
            Freshchat.showConversations(context, new ConversationOptions().filterByTags(options.getTags(), options.getTitle()));
        } else {
            Freshchat.getInstance(context).getUnreadCountAsync(new ChatUnreadCallback(context, chatParams));
        }
    }

    /**
     * Removes any run of characters from stripChars at the end of str, compared
     * case-insensitively. stripChars is placed inside a regex character class, so characters such
     * as ], ^, \ or - keep their regex meaning there. trimTrailing("path//", "/") returns "path",
     * and trimTrailing("abcXx", "x") returns "abc" because of CASE_INSENSITIVE.
     */
    public static String trimTrailing(String str, String stripChars) {
        // Null or empty str, or an empty stripChars, returns str unchanged without building a
        // pattern.
        if (str == null || str.length() == 0 || stripChars.length() == 0) {
            return str;
        }
        Pattern pattern = Pattern.compile("[" + stripChars + "]*+",
                Pattern.CASE_INSENSITIVE);
        // The string is reversed so that lookingAt, which matches only at the start, finds the
        // trailing run. The possessive *+ takes the whole run at once and always matches, possibly
        // with length 0.
        StringBuffer input = new StringBuffer(str).reverse();
        Matcher m = pattern.matcher(input);
        if (m.lookingAt()) {
            int end = m.end();
            // The text after the matched run is reversed back to its first order. With no trailing
            // match end is 0, so the whole string comes back.
            input = new StringBuffer(input.substring(end)).reverse();
            return input.toString();
        } else {
            return str;
        }
    }

    /**
     * Ignores the launch when less than 500 ms have passed since the last accepted one, and a
     * rejected call does not move lastClickTime. Launches at 1000 ms and 1300 ms start only the
     * first. A third at 1600 ms starts again, because 600 ms have passed since 1000.
     */
    public static void startActivityThrottled(Activity activity, Class<?> cls) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        // The time is stored before startActivity, so a second tap that arrives while the first
        // start is still under way is already throttled.
        lastClickTime = System.currentTimeMillis();
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Uses the same throttle as startActivityThrottled. The bundle travels as one extra under the
     * key Bundle, not as top-level extras, so the target must read it under that key.
     */
    public static void startActivityWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent intent = new Intent(activity, cls);
        intent.putExtra("Bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Uses the same throttle with a result request. A dropped call produces no result for
     * requestCode.
     */
    public static void startActivityForResultThrottled(Activity activity, Class<?> cls, int requestCode) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static Intent buildIntentForUrl(Context context, String url) {
        // Null, empty or blank input gives null before any parsing.
        if (!AppUtils.isNotBlank(url)) {
            return null;
        }
        Intent intent = null;
        if (url.startsWith("m://shop.example/")) {
            //解析参数
            Uri uri = Uri.parse(url);
            if (uri.getPath().endsWith("/favorite")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, FavoriteActivity.class);
                } else {
                    // Logged-out users get a login Intent with the target class name in its tag
                    // extra instead of the target screen.
                    intent = createLoginIntent(context, FavoriteActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/myProfile")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, MyProfileAcy.class);
                } else {
                    intent = createLoginIntent(context, MyProfileAcy.class, null);
                }
            } else if (uri.getPath().endsWith("/myOrder")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, MyOrderActivity.class);
                    // The s value picks the order tab: unpay gives tab 1, pay gives tab 2, and any
                    // other or missing value adds no tab extra, leaving the screen's default.
                    String s = uri.getQueryParameter("s");
                    // s值有unpay，带付款的订单，等于unpay时表示跳转到带付款的订单页面
                    if (!TextUtils.isEmpty(s)) {
                        switch (s) {
                            case "unpay":
                                intent.putExtra("tab", 1);
                                break;
                            case "pay":
                                intent.putExtra("tab", 2);
                                break;
                        }
                    }
                } else {
                    intent = createLoginIntent(context, MyOrderActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/myCoupon")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, MyCouponActivity.class);
                } else {
                    intent = createLoginIntent(context, MyCouponActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/myPoint")) {
                if (isLoggedIn(context)) {
                    // Points and the question list are built through the screens' own factory
                    // methods rather than a bare class Intent.
                    intent = PointsDetailsActivity.newIntent(context);
                } else {
                    intent = createLoginIntent(context, PointsDetailsActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/myReview")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, MyReviewActivity.class);
                } else {
                    intent = createLoginIntent(context, MyReviewActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/cashCard")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, CashCardActivity.class);
                } else {
                    intent = createLoginIntent(context, CashCardActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/myQuestion")) {
                if (isLoggedIn(context)) {
                    intent = MyQAActivity.createIntent(context);
                } else {
                    intent = createLoginIntent(context, MyQAActivity.class, null);
                }
            } else if (uri.getPath().endsWith("/getHelp")) {
                intent = new Intent(context, GetHelpActivity.class);
            } else if (uri.getPath().endsWith("/home")) {
                // The home link goes back to the main screen on sub-tab 0. CLEAR_TOP drops screens
                // above an existing main activity, and any other activity context is finished so
                // it does not stay under the main screen.
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("subTab", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (context instanceof Activity) {
                    if (!(context instanceof MainActivity)) {
                        ((Activity) context).finish();
                    }
                }
            } else if (uri.getPath().endsWith("/jumpToAppStore")) {
                // Built by buildPlayStoreIntent, so the page opens in the Play Store app when one
                // is installed.
                intent = buildPlayStoreIntent(context, "market://details?id=com.example.shop");
            } else if (uri.getPath().endsWith("/close")) {
                // Finishing the current screen is the only effect. intent stays null, so the
                // caller gets nothing to start.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if (uri.getPath().endsWith("/community")) {
                // Community links open the main screen on the home tab with sub-tab 2. Unlike the
                // home link, the calling activity is not finished.
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("tab", "home");
                intent.putExtra("subTab", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (uri.getPath().endsWith("/writereview")) {
                if (isLoggedIn(context)) {
                    intent = ReleaseActivity.createIntent(context);
                } else {
                    // In this branch and the next logged-out branches, the login Intent carries no
                    // tag extra, so no return target is recorded.
                    intent = new Intent(context, LoginActivity.class);
                }
            } else if (uri.getPath().endsWith("/communityRanking")) {
                intent = RankingActivity.createIntent(context);
            } else if (uri.getPath().endsWith("/livechat")) {
                if (isLoggedIn(context)) {
                    // Live chat opens asynchronously through openLiveChat, and intent stays null
                    // either way for a logged-in user. The login check only decides whether that
                    // call is made.
                    openLiveChat(context, uri);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
            } else if (uri.getPath().endsWith("/nearyou")) {
                intent = NorbeZoNearYouActivity.newIntent(context);
            } else if (uri.getPath().endsWith("/checkIn")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, SignInAcy.class);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
            } else if (uri.getPath().endsWith("/login")) {
                // A logged-in user gets null, since there is nothing to open.
                if (!isLoggedIn(context)) {
                    intent = new Intent(context, LoginActivity.class);
                }
            } else if (uri.getPath().endsWith("/addressList")) {
                if (isLoggedIn(context)) {
                    intent = new Intent(context, AddressListActivity.class);
                    intent.putExtra("flag", 1);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
            } else if (uri.getPath().contains("/promotion")) {
                // A missing sign gives null, so a promotion link without one opens nothing in-app.
                // A failure reading the query is caught and treated as empty.
                String sign;
                try {
                    sign = uri.getQueryParameter("sign");
                } catch (Exception e) {
                    sign = "";
                }
                if (sign != null && !sign.equals("")) {
                    intent = new Intent(context, EventAcy.class);
                    intent.putExtra("sign", sign);
                }
            } else if (uri.getPath().endsWith("/shoplist")) {
                if (context instanceof AppCompatActivity) {
                    // The store-list dialog needs a FragmentManager, so it is shown only for an
                    // AppCompatActivity context. intent stays null in every case.
                    NorbeZoBranchStoresDialogFragment fragment = NorbeZoBranchStoresDialogFragment.newInstanceFromUri(uri);
                    fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                }
            } else if (uri.getPath().endsWith("/share")) {
                if (context instanceof AppCompatActivity) {
                    // The share dialog gets its title, link and QR code link from the query, plus
                    // the fixed source value other.
                    String share_platform = uri.getQueryParameter("share_platform");
                    ShareDialogFragment fragment = ShareDialogFragment.newInstance(
                            uri.getQueryParameter("share_title"),
                            uri.getQueryParameter("share_url"),
                            "other",
                            null,
                            uri.getQueryParameter("qrcode_url")
                    );
                    // without share_platform the dialog keeps every target it offers
                    if (share_platform != null) {
                        // Each option is enabled when its token appears anywhere in
                        // share_platform, tested with contains. share_platform=facebook,line
                        // enables the first and third options and disables the other three.
                        fragment.setEnabledOptions(
                                share_platform.contains("facebook"),
                                share_platform.contains("twitter"),
                                share_platform.contains("line"),
                                share_platform.contains("qrCode"),
                                share_platform.contains("copyLink")
                        );
                    }
                    fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                }
            } else if (uri.getPath().endsWith("/notificationSetting")) {
                // Opens the system notification settings for the given package, as built by
                // AppUtils.
                intent = AppUtils.notificationSettingsIntent("com.example.shop");
            } else if (uri.getPath().endsWith("/payResult")) {
                // The EventBus message goes out before the result screen is built, so subscribers
                // hear of the finished payment before any screen starts.
                EventBus.getDefault().post(new GoToOrderPayResultMessageEvent());
                Bundle bundle = new Bundle();
                // OrderPayState is 2 only when result equals success exactly. Any other value,
                // including a missing one, gives 3.
                bundle.putInt("OrderPayState", "success".equals(uri.getQueryParameter("result")) ? 2 : 3);
                bundle.putString("OrderPayType", uri.getQueryParameter("payType"));
                String orderNumber = uri.getQueryParameter("orderNumber");
                // Missing orderNumber or subTotal leaves that key out of the bundle, so the result
                // screen falls back to its own default for it.
                if (!TextUtils.isEmpty(orderNumber)) {
                    bundle.putInt("OrderNo", Integer.parseInt(orderNumber));
                }
                String subTotal = uri.getQueryParameter("subTotal");
                if (!TextUtils.isEmpty(subTotal)) {
                    bundle.putFloat("OrderPayMoney", Float.parseFloat(subTotal));
                }
                // 处理现金返利
                String cashBackMoneyStr = uri.getQueryParameter("cashback_money");
                if (!TextUtils.isEmpty(cashBackMoneyStr)) {
                    // Cash back is attached only when the amount is above 0 and a day count is
                    // present. cashback_money=20 with cashback_need_days=7 puts a CashBack of 20.0
                    // and 7 into the bundle, while cashback_money=0 adds nothing.
                    float cashBackMoney = Float.parseFloat(cashBackMoneyStr);
                    if (cashBackMoney > 0) {
                        String cashBackNeedDaysStr = uri.getQueryParameter("cashback_need_days");
                        if (!TextUtils.isEmpty(cashBackNeedDaysStr)) {
                            int cashBackNeedDays = Integer.parseInt(cashBackNeedDaysStr);
                            CashBack cashBack = new CashBack(cashBackMoney, cashBackNeedDays, null, null, null);
                            bundle.putParcelable("cashBack", cashBack);
                        }
                    }
                }
                // The result screen reads the whole bundle from the single extra named Bundle.
                intent = new Intent(context, PayResultAcy.class);
                intent.putExtra("Bundle", bundle);
            } else if (uri.getPath().endsWith("/video")) {
                String videoUrl = uri.getQueryParameter("url");
                // A missing or non-numeric type falls back to 0. Type 0 opens the native player,
                // type 1 the web view player, and any other number leaves intent null.
                int type;
                try {
                    type = Integer.parseInt(uri.getQueryParameter("type"));
                } catch (Exception e) {
                    //默认设定为普通视频连接
                    type = 0;
                }
                if (type == 0) {
                    //普通视频连接
                    intent = new Intent(context, VideoPlayAcy.class);
                    intent.putExtra("VideoUrl", videoUrl);
                } else if (type == 1) {
                    //视频webview
                    intent = new Intent(context, WebViewVideoAcy.class);
                    intent.putExtra("VideoUrl", videoUrl);
                }
            }

        } else if (url.startsWith("market://details")) {
            // Market links are passed to buildPlayStoreIntent unchanged.
            intent = buildPlayStoreIntent(context, url);
        } else if (url.equals("http://www.shop.example/") || url.equals("https://www.shop.example/") ||
                url.equals("http://www.shop.example") || url.equals("https://www.shop.example") ||
                url.equals("http://www.shop.example/m/") || url.equals("https://www.shop.example/m/") ||
                url.equals("http://www.shop.example/m") || url.equals("https://www.shop.example/m") ||
                url.equals("www.shop.example/") || url.equals("www.shop.example") ||
                url.equals("www.shop.example/m/") || url.equals("www.shop.example/m")) {

            intent = new Intent(context, MainActivity.class);
            intent.putExtra("subTab", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (context instanceof Activity) {
                if (!(context instanceof MainActivity)) {
                    ((Activity) context).finish();
                }
            }
        } else {
            //解析参数
            Uri uri = Uri.parse(url);
            // Path segments are read once here for the brand and list patterns below. A URL with
            // no host, such as a bare relative path, gives null.
            List<String> paramList = uri.getPathSegments();
            if (uri.getHost() == null) {
                return null;
            }
            // The main site host and the two development hosts share one set of path rules. Any
            // other host goes to the subdomain check further down.
            if (uri.getHost().equals("www.shop.example") ||
                    (uri.getHost().equals("testdev.devhost.example") || uri.getHost().equals("ondev.devhost.example"))) {
                // Community paths are tested before every other site rule. Any path containing
                // /community stays in this block, and gives null when no inner rule matches.
                if (uri.getPath().contains("/community")) {
                    if (uri.getPath().contains("/community/detail.php")) {
                        return ArticleDetailActivity.createIntent(context, uri.getQueryParameter("id"));
                    } else if (uri.getPath().contains("/community/team.php")) {
                        return CommunityProductDetailActivity.createIntent(context, uri.getQueryParameter("id"), "");
                    } else if (uri.getPath().contains("/community/publish.php")) {
                        if (isLoggedIn(context)) {
                            return ReleaseActivity.createIntent(context);
                        } else {
                            return new Intent(context, LoginActivity.class);
                        }
                    } else if (uri.getPath().contains("/community/rank.php")) {
                        return RankingActivity.createIntent(context);
                    } else if (uri.getPath().contains("/community/list.php")) {
                        // The full Uri is passed along with the keyword so the search screen can
                        // read its other query values.
                        return CommunitySearchResultActivity.createIntent(context,
                                uri.getQueryParameter("keyword"), uri);
                    } else if (uri.getPath().contains("/community/index.php") || uri.getPath().endsWith("/community")
                            || uri.getPath().endsWith("/community/")) {
                        intent = new Intent(context, MainActivity.class);
                        intent.putExtra("tab", "home");
                        intent.putExtra("subTab", 2);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                } else if (uri.getPath().contains("/norbezo")) {
                    // Shop pages in the .html form are tested before the plain /norbezo/shop form,
                    // which reads the id from the query instead.
                    if (uri.getPath().contains("/norbezo/shop")
                            && uri.getPath().contains(".html")) {
                        // 门店详情页
                        int shopIdSegmentIndex = uri.getPathSegments().indexOf("shop") + 1;
                        if (shopIdSegmentIndex > 0 && shopIdSegmentIndex < uri.getPathSegments().size()) {
                            String shopIdSegmentValue = uri.getPathSegments().get(shopIdSegmentIndex);
                            if (!TextUtils.isEmpty(shopIdSegmentValue)) {
                                int start = shopIdSegmentValue.lastIndexOf("-") + 1;
                                int end = shopIdSegmentValue.lastIndexOf(".html");
                                if (start > 0 && start < shopIdSegmentValue.length()
                                        && end > 0 && end < shopIdSegmentValue.length()
                                        && start < end) {
                                    String shopId = shopIdSegmentValue.substring(start, end);
                                    if (!TextUtils.isEmpty(shopId)) {
                                        return NorbeZoShopDetailActivity.newIntent(context, shopId);
                                    }
                                }
                            }
                        }
                    } else if (uri.getPath().contains("/norbezo/shop")
                            || uri.getPath().contains("/norbezo/group_shop.php")) {
                        // The group_shop.php and plain shop forms take the shop id from the id
                        // query value, which may be null.
                        return NorbeZoShopDetailActivity.newIntent(context, uri.getQueryParameter("id"));
                    } else if (uri.getPath().contains("/norbezo/service")
                            && uri.getPath().contains(".html")) {
                        // 团购项目页
                        int teamIdSegmentIndex = uri.getPathSegments().indexOf("service") + 1;
                        if (teamIdSegmentIndex > 0 && teamIdSegmentIndex < uri.getPathSegments().size()) {
                            // Uses the same extraction as the shop page, on the segment after
                            // service. The shop id still comes from the shop_id query value.
                            String teamIdSegmentValue = uri.getPathSegments().get(teamIdSegmentIndex);
                            if (!TextUtils.isEmpty(teamIdSegmentValue)) {
                                int start = teamIdSegmentValue.lastIndexOf("-") + 1;
                                int end = teamIdSegmentValue.lastIndexOf(".html");
                                if (start > 0 && start < teamIdSegmentValue.length()
                                        && end > 0 && end < teamIdSegmentValue.length()
                                        && start < end) {
                                    String teamId = teamIdSegmentValue.substring(start, end);
                                    if (!TextUtils.isEmpty(teamId)) {
                                        return NorbeZoTeamDetailActivity.newIntent(context,
                                                uri.getQueryParameter("shop_id"), teamId);
                                    }
                                }
                            }
                        }
                    } else if (uri.getPath().contains("/norbezo/project")
                            || uri.getPath().contains("/norbezo/group_team.php")) {
                        // The project and group_team.php forms take both ids from the query.
                        return NorbeZoTeamDetailActivity.newIntent(context, uri.getQueryParameter("shop_id"),
                                uri.getQueryParameter("id"));
                    } else if (uri.getPath().contains("/norbezo/servicelist")) {
                        return NorbeZoShopTeamActivity.newIntent(context,
                                uri.getQueryParameter("name"), uri);
                    } else if (uri.getPath().contains("/norbezo/brandlist")) {
                        return NorbeZoBrandListActivity.newIntent(context, uri.getQueryParameter("cate_pid"));
                    } else if (uri.getPath().contains("/norbezo/myorder")) {
                        // The order list is tested before the order detail rule. Each needs a
                        // stored user and otherwise returns a plain login Intent.
                        if (isLoggedIn(context)) {
                            return NorbeZoOrderActivity.getStartIntent(context);
                        } else {
                            return new Intent(context, LoginActivity.class);
                        }
                    } else if (uri.getPath().contains("/norbezo/order")) {
                        if (isLoggedIn(context)) {
                            return NorbeZoOrderDetailActivity.newIntent(context, uri.getQueryParameter("id"));
                        } else {
                            return new Intent(context, LoginActivity.class);
                        }
                    } else if (uri.getPath().contains("/norbezo/index.php")
                            || uri.getPath().endsWith("/norbezo")
                            || uri.getPath().endsWith("/norbezo/")) {
                        // The norbezo index opens the main screen on sub-tab 1.
                        intent = new Intent(context, MainActivity.class);
                        intent.putExtra("tab", "home");
                        intent.putExtra("subTab", 1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                } else if (uri.getPath().endsWith("/invite/reg.php")) {
                    // The registration screen receives the inviting user id from the query, which
                    // may be null.
                    return InviteRegisterActivity.newIntent(context, uri.getQueryParameter("invite_user_id"));
                } else if ("/team.php".equals(uri.getPath())
                        || "/m/team.php".equals(uri.getPath())) {
                    // Exact /team.php or /m/team.php paths open product detail with the numeric
                    // id. A missing or non-numeric id throws inside the try, and the method
                    // returns null.
                    try {
                        intent = new Intent(context, ProductDetailAcy.class);
                        intent.putExtra("id", Integer.parseInt(uri.getQueryParameter("id")));
                        return intent;
                    } catch (Exception e) {
                        return null;
                    }
                } else if (uri.getPath().endsWith("/brand.php")) {
                    try {
                        // Opens brand detail by numeric id. IsPromotion and IsNew are added only
                        // when those values parse to numbers above 0, and a bad id returns null.
                        intent = new Intent(context, BrandDetailAcy.class);
                        intent.putExtra("id", Integer.parseInt(uri.getQueryParameter("id")));
                        int isPromotion;
                        try {
                            isPromotion = Integer.parseInt(uri.getQueryParameter("is_promotion"));
                        } catch (Exception e) {
                            isPromotion = 0;
                        }
                        if (isPromotion > 0) {
                            intent.putExtra("IsPromotion", isPromotion);
                        }
                        int isNew;
                        try {
                            isNew = Integer.parseInt(uri.getQueryParameter("is_new"));
                        } catch (Exception e) {
                            isNew = 0;
                        }
                        if (isNew > 0) {
                            intent.putExtra("IsNew", isNew);
                        }
                        return intent;
                    } catch (Exception e) {
                        return null;
                    }
                } else if (paramList.size() > 2 && "m".equals(paramList.get(0))
                        && "brand".equals(paramList.get(1))
                        || paramList.size() > 1 && "brand".equals(paramList.get(0))) {
                    // Brand pages by sign: /m/brand/<sign> needs more than two segments and
                    // /brand/<sign> more than one, and since && binds tighter than ||, either form
                    // matches. For /m/brand/abc the sign is abc from segment 2, and for /brand/abc
                    // it comes from segment 1.
                    intent = new Intent(context, BrandDetailAcy.class);
                    if ("m".equals(paramList.get(0))) {
                        intent.putExtra("sign", paramList.get(2));
                    } else {
                        intent.putExtra("sign", paramList.get(1));
                    }
                    // Only the last orderby value counts, and likewise the last direction, so
                    // ?orderby=time&orderby=price&direction=asc gives price_asc. time maps to
                    // newest, sort to popular, and price to price_asc for asc or price_desc for
                    // any other direction. Other values, or price with no direction, fail the
                    // check below and add no orderby extra.
                    List<String> orderby = uri.getQueryParameters("orderby");
                    if (orderby.size() > 0) {
                        String keyName = orderby.get(orderby.size() - 1);
                        if (keyName != null && !keyName.equals("")) {
                            if (keyName.equals("time")) {
                                keyName = "newest";
                            } else if (keyName.equals("sort")) {
                                keyName = "popular";
                            } else if (keyName.equals("price")) {
                                List<String> direction = uri.getQueryParameters("direction");
                                if (direction.size() > 0) {
                                    String directionKey = direction.get(direction.size() - 1);
                                    if (directionKey != null && !directionKey.equals("")) {
                                        if (directionKey.equals("asc")) {
                                            keyName = "price_asc";
                                        } else {
                                            keyName = "price_desc";
                                        }
                                    }
                                }
                            }
                            if (keyName.equals("popular") || keyName.equals("newest")
                                    || keyName.equals("price_asc") || keyName.equals("price_desc")) {
                                intent.putExtra("orderby", keyName);
                            }
                        }
                    }
                    int cateId;
                    try {
                        cateId = Integer.parseInt(uri.getQueryParameter("cateId"));
                    } catch (Exception e) {
                        cateId = 0;
                    }
                    // cateId wins over pid: pid is read and added only when cateId is missing or
                    // not above 0. So ?cateId=5&pid=2 sends only cateId 5.
                    if (cateId > 0) {
                        intent.putExtra("cateId", cateId);
                    } else {
                        int pid;
                        try {
                            pid = Integer.parseInt(uri.getQueryParameter("pid"));
                        } catch (Exception e) {
                            pid = 0;
                        }
                        if (pid > 0) {
                            intent.putExtra("pid", pid);
                        }
                    }
                    int isPromotion;
                    try {
                        isPromotion = Integer.parseInt(uri.getQueryParameter("is_promotion"));
                    } catch (Exception e) {
                        isPromotion = 0;
                    }
                    if (isPromotion > 0) {
                        intent.putExtra("IsPromotion", isPromotion);
                    }
                    int isNew;
                    try {
                        isNew = Integer.parseInt(uri.getQueryParameter("is_new"));
                    } catch (Exception e) {
                        isNew = 0;
                    }
                    if (isNew > 0) {
                        intent.putExtra("IsNew", isNew);
                    }
                    // tester is passed on only when it parses to a number above 0.
                    int tester;
                    try {
                        tester = Integer.parseInt(uri.getQueryParameter("tester"));
                    } catch (Exception e) {
                        tester = 0;
                    }
                    if (tester > 0) {
                        intent.putExtra("tester", tester);
                    }
                } else if (uri.getPath().endsWith("/m/list.php") || paramList.size() > 1 && "m".equals(paramList.get(0))
                        && "list".equals(paramList.get(1))) {
                    // /m/list/<sign1>/<sign2> and /m/list.php build one parameter map. Path
                    // segments after list become sign1 and sign2, and then each query parameter is
                    // copied in, so a query named sign1 overrides the path value. The map travels
                    // as a Serializable extra under map.
                    Map<String, String> params = new HashMap<>();
                    if (paramList.size() > 2) {
                        params.put("sign1", paramList.get(2));
                        if (paramList.size() > 3) {
                            params.put("sign2", paramList.get(3));
                        }
                    }
                    for (String key : uri.getQueryParameterNames()) {
                        params.put(key, uri.getQueryParameter(key));
                    }
                    intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("map", (Serializable) params);
                } else if (uri.getPath().endsWith("/list.php") || paramList.size() > 0 && "list".equals(paramList.get(0))) {
                    // The same mapping for paths without /m. This rule comes after the /m/list
                    // rule, so /m/list paths never reach it, and sign1 here is segment 1 instead
                    // of 2.
                    Map<String, String> params = new HashMap<>();
                    if (paramList.size() > 1) {
                        params.put("sign1", paramList.get(1));
                        if (paramList.size() > 2) {
                            params.put("sign2", paramList.get(2));
                        }
                    }
                    for (String key : uri.getQueryParameterNames()) {
                        params.put(key, uri.getQueryParameter(key));
                    }
                    intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("map", (Serializable) params);
                } else if (uri.getPath().contains("/promo")) {
                    String sign;
                    try {
                        sign = uri.getQueryParameter("sign");
                    } catch (Exception e) {
                        sign = "";
                    }
                    if (sign != null && !sign.equals("")) {
                        intent = new Intent(context, EventAcy.class);
                        intent.putExtra("sign", sign);
                    }
                } else if (uri.getPath().contains("/m/my.php")) {
                    if (isLoggedIn(context)) {
                        intent = new Intent(context, MyOrderActivity.class);
                        String s = uri.getQueryParameter("s");
                        // s值有unpay，待付款的订单，等于unpay时表示跳转到待付款的订单页面
                        if (!TextUtils.isEmpty(s)) {
                            switch (s) {
                                case "unpay":
                                    intent.putExtra("tab", 1);
                                    break;
                                case "pay":
                                    intent.putExtra("tab", 2);
                                    break;
                            }
                        }
                        return intent;
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/questionnaire.php") || uri.getPath().contains("/account/questionnaire.php")) {
                    //问卷调查
                    if (isLoggedIn(context)) {
                        intent = new Intent(context, QuestionnaireAcy.class);
                        // The questionnaire screen gets a fixed page under ApiConfig.urlPrefix
                        // rather than the incoming URL.
                        intent.putExtra("url", ApiConfig.urlPrefix + "/event/questionnaire.php");
                        return intent;
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/myprofile.php") || uri.getPath().contains("/account/settings.php")) {
                    if (isLoggedIn(context)) {
                        return new Intent(context, MyProfileAcy.class);
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/luck_draw.php") || uri.getPath().contains("/account/luck_draw.php")) {
                    if (isLoggedIn(context)) {
                        return new Intent(context, MyLuckyDrawAcy.class);
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/mycoupon.php")) {
                    if (isLoggedIn(context)) {
                        return new Intent(context, MyCouponActivity.class);
                    } else {
                        return createLoginIntent(context, MyCouponActivity.class, null);
                    }
                } else if (uri.getPath().contains("/m/signup.php") || uri.getPath().contains("/account/signup.php")) {
                    // Signup opens registration whether or not a user is stored.
                    return new Intent(context, RegisterActivity.class);
                } else if (uri.getPath().contains("/m/login.php") || uri.getPath().contains("/account/login.php")) {
                    // From here the checks use isUserLoggedIn, which reads the same user file
                    // through the application context. A logged-in user following a login link
                    // gets null.
                    if (!isUserLoggedIn()) {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/checkin.php")) {
                    if (isUserLoggedIn()) {
                        return new Intent(context, SignInAcy.class);
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/orderdetail.php") || uri.getPath().contains("/order/view.php")) {
                    // The order id is read once and, when present, becomes an Integer used by both
                    // the detail screen and the login redirect. The redirect carries it under id
                    // so the detail can open after login, and with no id this branch gives null.
                    String orderId;
                    try {
                        orderId = uri.getQueryParameter("id");
                    } catch (Exception e) {
                        orderId = null;
                    }
                    if (AppUtils.isNotBlank(orderId)) {
                        if (!isUserLoggedIn()) {
                            HashMap<String, Object> loginParams = new HashMap<>();
                            loginParams.put("id", Integer.valueOf(orderId));
                            return createLoginRedirectIntent(context, MyOrderDetailActivity.class, loginParams);
                        } else {
                            intent = new Intent(context, MyOrderDetailActivity.class);
                            intent.putExtra("id", Integer.valueOf(orderId));
                            return intent;
                        }
                    }
                } else if (uri.getPath().contains("/m/my_question.php")) {
                    if (isUserLoggedIn()) {
                        return MyQAActivity.createIntent(context);
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/account/my_credit.php") || uri.getPath().contains("/account/my_credit.php")) {
                    if (isUserLoggedIn()) {
                        return CreditDetailsActivity.newIntent(context);
                    } else {
                        return new Intent(context, LoginActivity.class);
                    }
                } else if (uri.getPath().contains("/m/account/my_review.php")) {
                    String orderId;
                    try {
                        orderId = uri.getQueryParameter("id");
                    } catch (Exception e) {
                        orderId = null;
                    }
                    // Logged-out users get a login Intent that carries MyReviewActivity and, when
                    // an id was given, order_id. With no id the redirect map is null.
                    if (!isUserLoggedIn()) {
                        HashMap<String, Object> loginParams = null;
                        if (AppUtils.isNotBlank(orderId)) {
                            loginParams = new HashMap<>();
                            loginParams.put("order_id", Integer.valueOf(orderId));
                        }
                        return createLoginRedirectIntent(context, MyReviewActivity.class, loginParams);
                    } else {
                        intent = new Intent(context, MyReviewActivity.class);
                        if (AppUtils.isNotBlank(orderId)) {
                            intent.putExtra("order_id", Integer.valueOf(orderId));
                        }
                        return intent;
                    }
                } else if (uri.getPath().contains("/m/member.php") || uri.getPath().contains("/account/member_center.php")) {
                    // The member center needs the stored user for its id. The page name is
                    // membert.php when AppUtils.isThaiLocale() is true and member.php otherwise,
                    // so user 42 gets urlPrefix/member.php?user_id=42 in the second case.
                    UserInfoEntity user = loadUserInfo();
                    if (user == null) {
                        return new Intent(context, LoginActivity.class);
                    } else {
                        String memberUrl = ApiConfig.urlPrefix + "/" + (AppUtils.isThaiLocale() ? "membert.php" : "member.php") +
                                "?user_id=" + user.getId();
                        intent = new Intent(context, CommonWebViewAcy.class);
                        // The web view shows a fixed title, no cart button, and allows zoom.
                        intent.putExtra("topTitle", AppUtils.getStringById(R.string.member_center));
                        intent.putExtra("url", memberUrl);
                        intent.putExtra("IsShowCart", false);
                        intent.putExtra("IsSupportZoom", true);
                        return intent;
                    }
                } else if (uri.getPath().contains("/live")) {
                    // 直播链接
                    if (uri.getPath().contains("/live/list")) {
                        return new Intent(context, LiveListActivity.class);
                    }
                    // Any /live path other than /live/list opens the live room with the id query
                    // value. CLEAR_TOP removes screens above an existing live screen.
                    intent = LiveActivity.createIntent(context, uri.getQueryParameter("id"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (uri.getPath().contains("/replay")) {
                    // 直播回放链接
                    return LiveReplayActivity.newIntent(context, null, uri.getQueryParameter("id"));
                } else if (uri.getPath().contains("/lucky_game")) {
                    // Lucky game links open the task list only for action=task. Any other action
                    // leaves intent null.
                    if ("task".equals(uri.getQueryParameter("action"))) {
                        // 抽奖活动
                        intent = TaskListActivity.newIntent(context, uri.getQueryParameter("id"),
                                uri.getQueryParameter("invite_user_id"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                } else if (AppUtils.isStringEqual(uri.getPath(), "/m/") ||
                        AppUtils.isStringEqual(uri.getPath(), "/m") ||
                        AppUtils.isStringEqual(uri.getPath(), "/")) {
                    // On a known host, the site root, /m or /m/ opens home exactly like the fixed
                    // home URLs above.
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("subTab", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (context instanceof Activity) {
                        if (!(context instanceof MainActivity)) {
                            ((Activity) context).finish();
                        }
                    }
                } else {
                    // Fallback for product pages: the number after the last dash, up to the first
                    // dot, becomes the product id. For /m/item-name-123.html the last part is
                    // 123.html and pid is 123. A part that is not numeric gives 0, and the brand
                    // check below runs.
                    int pid = 0;
                    String[] paths = uri.getPath().split("-");
                    if (paths != null && paths.length > 0) {
                        String[] _paths = paths[paths.length - 1].split("\\.");
                        if (_paths != null && _paths.length > 0) {
                            try {
                                pid = Integer.parseInt(_paths[0]);
                            } catch (Exception e) {
                                pid = 0;
                            }
                        }
                    }
                    if (pid > 0) {
                        intent = new Intent(context, ProductDetailAcy.class);
                        intent.putExtra("id", pid);
                        return intent;
                    }
                    int fid = 0;
                    String[] paths1 = url.split("/m/");
                    if (paths1 != null && paths1.length > 0) {
                        String[] _paths = paths1[paths1.length - 1].split("html\\?id=");
                        if (_paths != null && _paths.length > 0) {
                            try {
                                fid = Integer.parseInt(_paths[_paths.length - 1]);
                            } catch (Exception e) {
                                fid = 0;
                            }
                        }
                    }
                    if (fid > 0) {
                        intent = new Intent(context, BrandDetailAcy.class);
                        intent.putExtra("fid", fid);
                        int isPromotion;
                        try {
                            isPromotion = Integer.parseInt(uri.getQueryParameter("is_promotion"));
                        } catch (Exception e) {
                            isPromotion = 0;
                        }
                        // Same optional promotion and new flags as the brand.php rule.
                        if (isPromotion > 0) {
                            intent.putExtra("IsPromotion", isPromotion);
                        }
                        int isNew;
                        try {
                            isNew = Integer.parseInt(uri.getQueryParameter("is_new"));
                        } catch (Exception e) {
                            isNew = 0;
                        }
                        if (isNew > 0) {
                            intent.putExtra("IsNew", isNew);
                        }
                        return intent;
                    }
                }
            } else {
                // Other hosts are read as brand subdomains: exactly three labels with shop in the
                // middle and a non-empty first label. abc.shop.example gives sign abc, and hosts
                // with more or fewer labels fall through to null.
                String[] paths = uri.getHost().split("\\.");
                try {
                    if (paths.length == 3 && paths[1].equals("shop") && !paths[0].equals("")) {
                        intent = new Intent(context, BrandDetailAcy.class);
                        intent.putExtra("sign", paths[0]);
                        // Sort and filter values are read only for search URLs. A plain subdomain
                        // link carries only the sign.
                        if (url.contains("shop.example/search")) {
                            List<String> orderby = uri.getQueryParameters("orderby");
                            if (orderby.size() > 0) {
                                String keyName = orderby.get(orderby.size() - 1);
                                if (keyName != null && !keyName.equals("")) {
                                    // This mapping differs from the path form above: time gives
                                    // newest, price uses the last direction, and every other value
                                    // becomes popular. So ?orderby=abc adds orderby popular, while
                                    // price with no direction stays price and adds nothing.
                                    if (keyName.equals("time")) {
                                        keyName = "newest";
                                    } else if (keyName.equals("sort") || !keyName.equals("price")) {
                                        keyName = "popular";
                                    } else {
                                        List<String> direction = uri.getQueryParameters("direction");
                                        if (direction.size() > 0) {
                                            String directionKey = direction.get(direction.size() - 1);
                                            if (directionKey != null && !directionKey.equals("")) {
                                                if (directionKey.equals("asc")) {
                                                    keyName = "price_asc";
                                                } else {
                                                    keyName = "price_desc";
                                                }
                                            }
                                        }
                                    }
                                    if (keyName.equals("popular") || keyName.equals("newest")
                                            || keyName.equals("price_asc") || keyName.equals("price_desc")) {
                                        intent.putExtra("orderby", keyName);
                                    }
                                }
                            }
                            int cateId;
                            try {
                                cateId = Integer.parseInt(uri.getQueryParameter("cateId"));
                            } catch (Exception e) {
                                cateId = 0;
                            }
                            // As in the path form, pid is consulted only when cateId is missing or
                            // not above 0.
                            if (cateId > 0) {
                                intent.putExtra("cateId", cateId);
                            } else {
                                int pid;
                                try {
                                    pid = Integer.parseInt(uri.getQueryParameter("pid"));
                                } catch (Exception e) {
                                    pid = 0;
                                }
                                if (pid > 0) {
                                    intent.putExtra("pid", pid);
                                }
                            }
                            int isPromotion;
                            try {
                                isPromotion = Integer.parseInt(uri.getQueryParameter("is_promotion"));
                            } catch (Exception e) {
                                isPromotion = 0;
                            }
                            if (isPromotion > 0) {
                                intent.putExtra("IsPromotion", isPromotion);
                            }
                            int isNew;
                            try {
                                isNew = Integer.parseInt(uri.getQueryParameter("is_new"));
                            } catch (Exception e) {
                                isNew = 0;
                            }
                            if (isNew > 0) {
                                intent.putExtra("IsNew", isNew);
                            }
                        }
                        return intent;
                    }
                } catch (Exception e) {
                    return intent;
                }
            }
        }
        // Reached by branches that only set intent or did nothing. Branches handled in place leave
        // it null.
        return intent;
    }

    /**
     * Returns an in-app screen Intent when buildIntentForUrl finds one, and otherwise a web view
     * Intent for the same URL. Any non-empty url therefore yields an Intent, while null or empty
     * gives null. The url comes first in the argument list, unlike buildIntentForUrl.
     */
    public static Intent buildIntentOrWebView(String url, Context context) {
        if (url != null && !url.equals("")) {
            Intent intent = buildIntentForUrl(context, url);
            if (intent == null) {
                intent = new Intent(context, CommonWebViewAcy.class);
                intent.putExtra("url", url);
            }
            return intent;
        }
        return null;
    }

    /**
     * Builds an absolute API URL from a relative path and adds sessionid when GlobalState holds
     * one. With session S, "ajax.php?a=1" becomes urlPrefix/ajax.php?a=1&sessionid=S, and
     * "ajax.php" becomes urlPrefix/ajax.php?sessionid=S. GlobalState.sessionId must not be null,
     * because equals is called on it.
     */
    public static String appendSessionId(String url) {
        url = ApiConfig.urlPrefix + "/" + url;
        if (GlobalState.sessionId.equals("")) {
            return url;
        }
        if (url.indexOf("?") != -1) {
            url += ("&sessionid=" + GlobalState.sessionId);
        } else {
            url += ("?sessionid=" + GlobalState.sessionId);
        }
        return url;
    }

    /**
     * Adds lang, the fixed app version and the Android release to a relative API path, then the
     * session when one is set. zh maps to zh_CN and en to en_US, and any other default language
     * becomes th_TH.
     */
    public static String appendLangAndVersion(String url) {
        url = ApiConfig.urlPrefix + "/" + url;
        String lang;
        if (AppUtils.isStringEqual(LanguageChecker.defaultLanguage, "zh")) {
            lang = "zh_CN";
        } else if (AppUtils.isStringEqual(LanguageChecker.defaultLanguage, "en")) {
            lang = "en_US";
        } else {
            lang = "th_TH";
        }
        if (url.indexOf("?") != -1) {
            url += ("&lang=" + lang + "&version=" + "4.8.32" + "&release=" + Build.VERSION.RELEASE);
        } else {
            url += ("?lang=" + lang + "&version=" + "4.8.32" + "&release=" + Build.VERSION.RELEASE);
        }
        // The & separator is always right here, because lang has already started the query.
        if (AppUtils.isNotBlank(GlobalState.sessionId)) {
            url += ("&sessionid=" + GlobalState.sessionId);
        }
        return url;
    }

    /**
     * Adds language, version, user secret, session, optional location and notification state to
     * URLs on the app's own hosts. A blank URL or one on any other host comes back unchanged.
     * Unlike appendSessionId, this takes a full URL and adds no prefix.
     */
    public static String appendUserParams(Context context, String url) {
        if (AppUtils.isNotBlank(url) && isOwnHost(url)) {
            String lang;
            if (AppUtils.isStringEqual(LanguageChecker.defaultLanguage, "zh")) {
                lang = "zh_CN";
            } else if (AppUtils.isStringEqual(LanguageChecker.defaultLanguage, "en")) {
                lang = "en_US";
            } else {
                lang = "th_TH";
            }
            if (url.indexOf("?") != -1) {
                url += ("&lang=" + lang + "&version=" + "4.8.32");
            } else {
                url += ("?lang=" + lang + "&version=" + "4.8.32");
            }
            // The secret is chosen in this order: a non-blank value cached in user_secret.ca, then
            // the user record's secret key, which gets cached, then none. A stored user with no
            // secret at all has user_info.ca deleted, which reads as logged out in every later
            // check. Logged-out requests send usersecre=none.
            UserInfoEntity userInfo = loadUserInfoFrom(context);
            if (userInfo != null) {
                String userSecret = AppUtils.readObjectFromFile(context, "user_secret.ca", String.class);
                if (AppUtils.isNotBlank(userSecret)) {
                    try {
                        // URLEncoder keeps reserved characters in the secret from splitting the
                        // query. An encoding failure is handled like a missing secret and also
                        // deletes the user file.
                        url += ("&usersecre=" + URLEncoder.encode(userSecret, "UTF-8"));
                    } catch (Exception e) {
                        context.deleteFile("user_info.ca");
                        url += "&usersecre=none";
                    }
                } else {
                    if (AppUtils.isNotBlank(userInfo.getSecretKey())) {
                        AppUtils.writeObjectToFile(context, "user_secret.ca", userInfo.getSecretKey());
                        try {
                            url += ("&usersecre=" + URLEncoder.encode(userInfo.getSecretKey(), "UTF-8"));
                        } catch (Exception e) {
                            context.deleteFile("user_info.ca");
                            url += "&usersecre=none";
                        }
                    } else {
                        context.deleteFile("user_info.ca");
                        url += "&usersecre=none";
                    }
                }
            } else {
                url += "&usersecre=none";
            }
            // The session is appended whenever it is non-blank, for logged-in and logged-out
            // requests alike.
            if (AppUtils.isNotBlank(GlobalState.sessionId)) {
                url += ("&sessionid=" + GlobalState.sessionId);
            }
            // Coordinates are added only for URLs containing norbezo, and only when AppUtils holds
            // a current location.
            if (url.contains("norbezo")) {
                Location location = AppUtils.currentLocation;
                if (location != null) {
                    url += "&latitude=" + location.getLatitude() + "&longitude=" + location.getLongitude();
                }
            }
            // 添加自定义通知的标记
            if (NotificationManagerCompat.from(LannenixApplication.localizedContext).areNotificationsEnabled()) {
                url += "&notify_status=1";
                ArrayList<String> channelNameList = new ArrayList<>();
                channelNameList.add(LannenixApplication.localizedContext.getString(R.string.notification_silent_channel_name));
                channelNameList.add(LannenixApplication.localizedContext.getString(R.string.notification_sound_channel_name));
                channelNameList.add(LannenixApplication.localizedContext.getString(R.string.notification_channel_name));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager manager = (NotificationManager) LannenixApplication.localizedContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    for (NotificationChannel notificationChannel : manager.getNotificationChannels()) {
                        if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            channelNameList.remove(notificationChannel.getName());
                        }
                    }
                }
                StringBuilder channelNameBuilder = new StringBuilder();
                for (String s : channelNameList) {
                    if (channelNameBuilder.length() > 0) {
                        channelNameBuilder.append(",");
                    }
                    channelNameBuilder.append(s);
                }
                url += "&notify_channel=" + channelNameBuilder.toString();
            } else {
                url += "&notify_status=0";
            }
        }
        return url;
    }

    public static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            host = Uri.parse("http://" + url).getHost();
        }
        return host != null && (host.equals("shop.example") || host.endsWith(".shop.example")
                || host.equals("devhost.example") || host.endsWith(".devhost.example"));
    }

    /**
     * Makes the same secret choice as appendUserParams and returns it as a one-entry map under
     * usersecre. The value is raw, not URL-encoded, and a user with no secret loses its stored
     * user file here too.
     */
    public static Map<String, String> buildUserSecretMap(Context context) {
        Map<String, String> params = new HashMap<>();
        UserInfoEntity userInfo = loadUserInfoFrom(context);
        if (userInfo == null) {
            params.put("usersecre", "none");
        } else {
            String userSecret = AppUtils.readObjectFromFile(context, "user_secret.ca", String.class);
            if (AppUtils.isNotBlank(userSecret)) {
                params.put("usersecre", userSecret);
            } else {
                if (AppUtils.isNotBlank(userInfo.getSecretKey())) {
                    AppUtils.writeObjectToFile(context, "user_secret.ca", userInfo.getSecretKey());
                    params.put("usersecre", userInfo.getSecretKey());
                } else {
                    context.deleteFile("user_info.ca");
                    params.put("usersecre", "none");
                }
            }
        }
        return params;
    }

    /**
     * Handles a tap on a content block. It first reports the click when the block has a positive
     * id, then opens a screen chosen by ad_type. Types with no case here do nothing beyond the
     * click report.
     */
    public static void handleBlockClick(BlocksEntity data, Context context) {
        //处理block点击后的跳转
        if (data.getId() > 0) {
            //提交block点击数
            String url = ApiConfig.urlPrefix + "/" +
                    "ajax_unlogin.php" + "?action=block_clicks&id=" + data.getId();
            // The click report is fire and forget: both callbacks are empty, so a failed report
            // neither retries nor delays navigation.
            GetRequest request = new GetRequest(url, context, null, null, 0);
            RequestCall requestCall = new RequestCall(request);
            requestCall.execute(new StringCallback() {
                @Override
                public void onResponse(String response, int connectCount) {
                }

                @Override
                public void onError(Call call, Exception e, int connectCount) {
                }
            });
        }
        // team_id serves as brand id, product id or category id, depending on the type below.
        int id = data.getTeam_id();
        switch (data.getAd_type()) {
            case 0:
                //活动
                if (data.getUrl() != null && !data.getUrl().equals("")) {
                    //获取地址
                    String url = data.getUrl();
                    // The block URL goes through buildIntentForUrl. extra_data becomes the top
                    // title, show_name becomes the keyword, and a tap from the search input screen
                    // is flagged with lannenixSearch.
                    Intent intent = buildIntentForUrl(context, url);
                    if (intent != null) {
                        if (data.getExtra_data() != null && !data.getExtra_data().equals(""))
                            intent.putExtra("topTitle", data.getExtra_data());
                        if (!TextUtils.isEmpty(data.getShow_name())) {
                            intent.putExtra("keyword", data.getShow_name());
                        }
                        if (context instanceof SearchInputActivity) {
                            intent.putExtra("lannenixSearch", true);
                        }
                        context.startActivity(intent);
                    } else {
                        // URLs with no in-app screen open in the web view with only the title
                        // extra.
                        intent = new Intent(context, CommonWebViewAcy.class);
                        intent.putExtra("url", data.getUrl());
                        if (data.getExtra_data() != null && !data.getExtra_data().equals("")) {
                            intent.putExtra("topTitle", data.getExtra_data());
                        }
                        context.startActivity(intent);
                    }
                }
                break;
            case 1:
                //品牌
                Intent intent0 = new Intent(context, BrandDetailAcy.class);
                // A non-empty url is used as the brand sign and takes priority over the numeric
                // team_id.
                if (data.getUrl() != null && !data.getUrl().equals("")) {
                    intent0.putExtra("sign", data.getUrl());
                } else {
                    intent0.putExtra("id", id);
                }
                if (data.getExtra_data() != null && !data.getExtra_data().equals("")) {
                    intent0.putExtra("topTitle", data.getExtra_data());
                }
                context.startActivity(intent0);
                break;
            case 2:
                //产品
                Intent intent1 = new Intent(context, ProductDetailAcy.class);
                intent1.putExtra("id", id);
                context.startActivity(intent1);
                break;
            case 3:
                //分类
                Intent intent2 = new Intent(context, SearchListActivity.class);
                // For this type the url field holds the title passed to the search list.
                intent2.putExtra("title", data.getUrl());
                context.startActivity(intent2);
                break;
            case 4:
                //网址
                if (data.getUrl().startsWith("m://shop.example/")) {
                    try {
                        Intent intent = Intent.parseUri(data.getUrl(), Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any other URL opens in the in-app web view, with extra_data as the title
                    // when present.
                    Intent intent3 = new Intent(context, CommonWebViewAcy.class);
                    intent3.putExtra("url", data.getUrl());
                    if (data.getExtra_data() != null && !data.getExtra_data().equals("")) {
                        intent3.putExtra("topTitle", data.getExtra_data());
                    }
                    context.startActivity(intent3);
                }
                break;
            case 5:
                //品牌产品列表
                Intent intent4 = new Intent(context, SearchListActivity.class);
                // The brand list and the two category lists differ only in which ids they pass:
                // brandId alone, pid alone, or pid with extra_id as cateId.
                intent4.putExtra("brandId", data.getTeam_id());
                context.startActivity(intent4);
                break;
            case 6:
                //二级分类产品列表
                Intent intent5 = new Intent(context, SearchListActivity.class);
                intent5.putExtra("pid", data.getTeam_id());
                context.startActivity(intent5);
                break;
            case 7:
                //三级分类产品列表
                Intent intent6 = new Intent(context, SearchListActivity.class);
                intent6.putExtra("pid", data.getTeam_id());
                intent6.putExtra("cateId", data.getExtra_id());
                context.startActivity(intent6);
                break;
            case 8:
                //效果列表
                try {
                    Intent intent7 = new Intent(context, SearchListActivity.class);
                    // url holds pid-cateId-brandId-efficacyId. 3-0-7-0 gives pid 3 and brandId 7,
                    // with cateId and efficacyId left out for being 0. cateId is read only when
                    // pid is above 0. Fewer than four parts, or any part that is not a number,
                    // throws; the catch skips it and no screen opens.
                    String[] paramsArray = data.getUrl().split("-");
                    int pid = Integer.parseInt(paramsArray[0]);
                    if (pid > 0) {
                        intent7.putExtra("pid", pid);
                        int cateId = Integer.parseInt(paramsArray[1]);
                        if (cateId > 0)
                            intent7.putExtra("cateId", cateId);
                    }
                    int brandId = Integer.parseInt(paramsArray[2]);
                    if (brandId > 0)
                        intent7.putExtra("brandId", brandId);
                    int efficacyId = Integer.parseInt(paramsArray[3]);
                    if (efficacyId > 0)
                        intent7.putExtra("efficacyId", efficacyId);
                    context.startActivity(intent7);
                } catch (Exception e) {
                }
                break;
            case 9:
                //品牌二级分类产品列表
                Intent intent8 = new Intent(context, SearchListActivity.class);
                // Three ids are passed: team_id as pid, extra_id as cateId and extra_id2 as
                // cateId2.
                intent8.putExtra("pid", data.getTeam_id());
                intent8.putExtra("cateId", data.getExtra_id());
                intent8.putExtra("cateId2", data.getExtra_id2());
                context.startActivity(intent8);
                break;
            case 10:
                // On the main screen, the event page opens through an EventBus message instead of
                // a new activity. Elsewhere EventAcy starts with the sign and, when present,
                // extra_data as its title.
                if (!data.getUrl().equals("")) {
                    if (context instanceof MainActivity) {
                        EventBus.getDefault().post(new EnterEventPageInHomePageMessageEvent(data.getUrl(),
                                data.getExtra_data()));
                    } else {
                        Intent intent = new Intent(context, EventAcy.class);
                        intent.putExtra("sign", data.getUrl());
                        if (data.getExtra_data() != null && !data.getExtra_data().equals("")) {
                            intent.putExtra("title", data.getExtra_data());
                        }
                        context.startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Encodes the cart as id:quantity pairs joined by dashes. Items 5 with quantity 2 and 9 with
     * quantity 1 give 5:2-9:1. A list that isNotEmpty rejects gives an empty string.
     */
    public static String buildCartSummary(List<CartEntity> cartList) {
        if (AppUtils.isNotEmpty(cartList)) {
            StringBuilder builder = new StringBuilder();
            for (CartEntity cartItem : cartList) {
                builder.append(cartItem.getId())
                        .append(":")
                        .append(cartItem.getQuantity())
                        .append("-");
            }
            // The loop leaves one trailing dash, which is deleted here. The guard above makes sure
            // at least one item was appended.
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    /**
     * Cancels each queued and running call on the shared OkHttp client whose request tag of type
     * Object equals tag. Both dispatcher lists are checked because a call may be waiting or in
     * flight. tag must be non-null, since equals is called on it.
     */
    public static void cancelRequestsByTag(Object tag) {
        OkHttpUtils clientHolder = OkHttpUtils.getInstance();
        List<Call> queuedCalls = clientHolder.getOkHttpClient().dispatcher().queuedCalls();
        for (Call call : queuedCalls) {
            if (tag.equals(call.request().tag(Object.class))) {
                call.cancel();
            }
        }
        List<Call> runningCalls = clientHolder.getOkHttpClient().dispatcher().runningCalls();
        for (Call call : runningCalls) {
            if (tag.equals(call.request().tag(Object.class))) {
                call.cancel();
            }
        }
    }

    /**
     * Logs the span method name with the text and range, for example
     * createColorSpannable->text:Hello,start:0,end:9, under the SpannableUtil tag.
     */
    public static void logSpanError(String methodName, String text, int start, int end, Exception e) {
        String logTag = "SpannableUtil";
        String paramMsg = methodName + "->text:" + text + ",start:" + start + ",end:" + end;
        String errorMsg = Log.getStackTraceString(e);
        AppUtils.logJsonError(logTag, paramMsg, errorMsg);
    }

    /**
     * Colors characters from start up to, but not including, end. INCLUSIVE_EXCLUSIVE also extends
     * the color to text inserted later at start. An invalid range, such as end past the text
     * length, throws inside setSpan and is logged, and the plain text comes back.
     */
    public static SpannableStringBuilder createColorSpannable(String text, int start, int end, @ColorRes int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        try {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                    LannenixApplication.localizedContext, color)),
                    start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            logSpanError("createColorSpannable", text, start, end, e);
        }
        return style;
    }

    /**
     * Uses the same range rules with a strike-through line. For "Was 100" with start 4 and end 7,
     * only "100" is struck.
     */
    public static SpannableStringBuilder createStrikethroughSpannable(String text, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        try {
            style.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            logSpanError("createDeleteLineSpannable", text, start, end, e);
        }
        return style;
    }

    /**
     * Packs the target screen and its extras into LoginSuccessRedirectAcyInfo for the login
     * screen. params may be null, as the review link branch passes.
     */
    public static Intent createLoginRedirectIntent(Context context, Class<?> cls, Map<String, Object> params) {
        Intent startIntent = new Intent(context, LoginActivity.class);
        LoginSuccessRedirectAcyInfo redirectAcyInfo = new LoginSuccessRedirectAcyInfo(cls, params);
        startIntent.putExtra("LoginSuccessRedirectAcyInfo", redirectAcyInfo);
        return startIntent;
    }

    /**
     * Applies an absolute pixel size and a color to the same range. Both spans sit in one try, so
     * if the size span fails the color is skipped too.
     */
    public static SpannableStringBuilder createSizeColorSpannable(String text, int start, int end,
                                                                  int textSizePx, @ColorRes int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        try {
            style.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                    LannenixApplication.localizedContext, color)),
                    start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            logSpanError("createTextSizeAndColorSpannable", text, start, end, e);
        }
        return style;
    }

    /**
     * Only params[0] is read, and it is resolved with buildIntentForUrl. On the main screen, an
     * event page Intent becomes an EventBus message with its sign and title, so the page opens
     * inside home; other Intents start normally. With no Intent, only URLs starting with http open
     * in the web view, and any other URL does nothing.
     */
    public static void openUrl(Context context, String... params) {
        String url = params[0];
        if (AppUtils.isNotBlank(url)) {
            Intent intent = buildIntentForUrl(context, url);
            if (intent != null) {
                try {
                    // getComponent is null for an Intent built without a class, such as the Play
                    // Store Intent when no store app matched. The resulting exception is caught,
                    // and the Intent then starts as usual.
                    if (context instanceof MainActivity &&
                            intent.getComponent().getShortClassName().contains("EventAcy")) {
                        EventBus.getDefault().post(new EnterEventPageInHomePageMessageEvent(intent.getStringExtra("sign"),
                                intent.getStringExtra("title")));
                        return;
                    }
                } catch (Exception e) {
                }
                context.startActivity(intent);
            } else if (url.startsWith("http")) {
                Intent browserIntent = new Intent(context, CommonWebViewAcy.class);
                browserIntent.putExtra("url", url);
                context.startActivity(browserIntent);
            }
        }
    }

    /**
     * Navigates exactly like openUrl, after first reporting trackName with params[1] when a second
     * value is given.
     */
    public static void openUrlWithTrack(Context context, String trackName, String... params) {
        if (params.length > 1) {
            AppUtils.submitUnloginAction(trackName, params[1]);
        }
        String url = params[0];
        if (AppUtils.isNotBlank(url)) {
            Intent intent = buildIntentForUrl(context, url);
            if (intent != null) {
                try {
                    if (context instanceof MainActivity &&
                            intent.getComponent().getShortClassName().contains("EventAcy")) {
                        EventBus.getDefault().post(new EnterEventPageInHomePageMessageEvent(intent.getStringExtra("sign"),
                                intent.getStringExtra("title")));
                        return;
                    }
                } catch (Exception e) {
                }
                context.startActivity(intent);
            } else if (url.startsWith("http")) {
                Intent browserIntent = new Intent(context, CommonWebViewAcy.class);
                browserIntent.putExtra("url", url);
                context.startActivity(browserIntent);
            }
        }
    }

    /**
     * Unlike the other request helpers, this uses the URL as given, with no urlPrefix, and uploads
     * no notification status. Each timeout is 15 seconds.
     */
    public static void sendGet(String url, Object executor, Callback callback) {
        GetRequest request = new GetRequest(url, executor, null, null, 0);
        RequestCall requestCall = new RequestCall(request);
        requestCall.connTimeOut(15000L);
        requestCall.readTimeOut(15000L);
        requestCall.writeTimeOut(15000L);
        requestCall.execute(callback);
    }

    /**
     * Builds the GET URL from urlPrefix and the path, then adds each map entry as a query
     * parameter through Uri.Builder, which encodes the values. {action=x, id=3} on ajax.php gives
     * urlPrefix/ajax.php?action=x&id=3, in the map's iteration order.
     */
    public static void sendGetWithParams(String url, Map<String, String> mapParams, Object executor, Callback callback) {
        url = ApiConfig.urlPrefix + "/" + url;
        if (mapParams != null) {
            StringBuffer params = new StringBuffer();
            params.append(url);
            if (!url.contains("?")) {
                params.append("?");
            } else {
                params.append("&");
            }
            for (String key : mapParams.keySet()) {
                params.append(key);
                params.append("=");
                params.append(mapParams.get(key));
                params.append("&");
            }
            params.toString().substring(0, params.toString().length() - 1);
        }
        // A null or empty map leaves the URL with no added query.
        if (mapParams != null && url != null && !mapParams.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : mapParams.keySet()) {
                builder.appendQueryParameter(key, mapParams.get(key));
            }
            url = builder.build().toString();
        }
        GetRequest task = new GetRequest(url, executor, mapParams, null, 0);
        RequestCall client = new RequestCall(task);
        client.connTimeOut(15000L);
        client.readTimeOut(15000L);
        client.writeTimeOut(15000L);
        client.execute(callback);
        // As with postForm, the notification status upload follows each request.
        AppUtils.uploadNotificationStatus(LannenixApplication.localizedContext);
    }

    /**
     * Never returns null: a missing or unreadable shop_cart.ca gives a new empty list. The
     * unchecked cast relies on the file holding the list that saveCart wrote.
     */
    public static List<CartEntity> loadCartList(Context context) {
        List<CartEntity> list = (List<CartEntity>) AppUtils.readObjectFromFile(
                context, "shop_cart.ca", List.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Sums quantities, not rows: items with quantities 2 and 1 count as 3. A list that isNotEmpty
     * rejects counts as 0.
     */
    public static int countCartQuantity(List<CartEntity> cartList) {
        int count = 0;
        if (AppUtils.isNotEmpty(cartList)) {
            for (CartEntity cartItem : cartList) {
                count += cartItem.getQuantity();
            }
        }
        return count;
    }

    /**
     * Reads the framework's internal status_bar_height dimension id by reflection and converts it
     * to pixels with the app's resources. Any failure gives 0, so callers get a zero height
     * instead of an exception.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = LannenixApplication.localizedContext.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return result;
    }

    /**
     * Reads the user file only while the cache is null. When no user is stored, the read repeats
     * on each call until one is found.
     */
    public static UserInfoEntity getCachedUser() {
        if (cachedUser == null) {
            cachedUser = loadUserInfo();
        }
        return cachedUser;
    }

    /**
     * Reads the stored user through the application context. Null means no readable user file,
     * which the login checks treat as logged out.
     */
    public static UserInfoEntity loadUserInfo() {
        return AppUtils.readObjectFromFile(LannenixApplication.localizedContext, "user_info.ca", UserInfoEntity.class);
    }

    /**
     * Performs the same read through a context the caller supplies.
     */
    public static UserInfoEntity loadUserInfoFrom(Context context) {
        return AppUtils.readObjectFromFile(context, "user_info.ca", UserInfoEntity.class);
    }

    public static Intent buildPlayStoreIntent(Context context, String url) {
        if (!url.startsWith("market://details")) {
            return null;
        }
        Intent goToMarket = null;
        goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(goToMarket, 0);
        for (ResolveInfo info : list) {
            String pn = info.activityInfo.applicationInfo.packageName;
            if (pn.equals("com.android.vending")) {
                ComponentName componentName = new ComponentName
                        (info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goToMarket.setComponent(componentName);
            }
        }
        return goToMarket;
    }

    /**
     * Sets or clears only the FULLSCREEN flag and writes the attributes back. LAYOUT_NO_LIMITS is
     * added in both cases and never removed here.
     */
    public static void setFullScreen(Window window, boolean isFull) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFull) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Initialises the chat SDK once per process. The static config doubles as the done flag, so a
     * second call does nothing, even with another context.
     */
    public static void initFreshchat(Context context) {
        if (freshchatConfig == null) {
            freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID",
                    "YOUR_FRESHCHAT_APP_KEY");
            Freshchat freshchat = Freshchat.getInstance(context);
            freshchat.init(freshchatConfig);
        }
    }

    /**
     * Links the logged-in user to a chat identity. If the server's restore id matches the SDK's
     * current one, nothing changes. Otherwise the user is identified with the server's id, or with
     * null when the server has none; in that case a one-shot local broadcast receiver waits for
     * the SDK to generate an id and saves it to the server.
     */
    public static void identifyChatUser(Context context, UserInfoEntity userInfo) {
        String restoreId = userInfo.getChat_id();
        final Freshchat freshchat = Freshchat.getInstance(context);
        FreshchatUser freshchatUser = freshchat.getUser();
        if (AppUtils.isNotBlank(restoreId)) {
            if (restoreId.equals(freshchatUser.getRestoreId())) {
                //已同步
                return;
            }
        } else {
            // No restore id yet: save the one Freshchat generates to the server
            restoreId = null;
            IntentFilter intentFilter = new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated");
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver removes itself on the first broadcast, so the id is saved once
                    // per registration.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    // The id is read from the SDK rather than from the broadcast, then sent as
                    // chat_id with action save_chat_id. The reply is ignored.
                    final String restoreId = freshchat.getUser().getRestoreId();
                    Map<String, String> map = AppUtils.getCommonParams();
                    map.put("action", "save_chat_id");
                    map.put("chat_id", restoreId);
                    DeepLinkUtils.sendGetWithParams("ajax.php", map, this,
                            new JsonResponseCallback<Basic>(Basic.class) {
                                @Override
                                public void handleSuccess(Basic data) {

                                }

                                @Override
                                public void handleFailure(Call call, Exception e) {

                                }
                            });
                }
            };
            // The receiver is registered before identifyUser runs below, so a broadcast sent
            // during identification is not missed.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        }
        try {
            // The user id is sent as a string. Name, email and phone, with an empty country code,
            // are then set on the same user object and pushed with setUser.
            freshchat.identifyUser(userInfo.getId() + "", restoreId);
            freshchatUser.setFirstName(userInfo.getUsername());
            freshchatUser.setEmail(userInfo.getEmail());
            freshchatUser.setPhone("", userInfo.getPhone());
            freshchat.setUser(freshchatUser);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged in means only that user_info.ca can be read as a user through the application
     * context; no server check is made.
     */
    public static boolean isUserLoggedIn() {
        UserInfoEntity user = AppUtils.readObjectFromFile(LannenixApplication.localizedContext, "user_info.ca", UserInfoEntity.class);
        if (user != null) {
            return true;
        }
        return false;
    }

    /**
     * Performs the same test through the given context. Both checks read the same file.
     */
    public static boolean isLoggedIn(Context context) {
        UserInfoEntity user = AppUtils.readObjectFromFile(context, "user_info.ca", UserInfoEntity.class);
        if (user != null) {
            return true;
        }
        return false;
    }

    /**
     * Fetches chat parameters for a live chat link and opens the chat. Only an AppCompatActivity
     * can show the loading dialog, so other contexts do nothing. Each query parameter of the link
     * is copied into the request next to action get_chat_params, and replaces any common parameter
     * of the same name.
     */
    public static void openLiveChat(final Context context, Uri uri) {
        if (context instanceof AppCompatActivity) {
            final LoadingDialogFragment dialog = new LoadingDialogFragment(true);
            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            Map<String, String> map = AppUtils.getCommonParams();
            map.put("action", "get_chat_params");
            for (String name : uri.getQueryParameterNames()) {
                map.put(name, uri.getQueryParameter(name));
            }
            DeepLinkUtils.sendGetWithParams("ajax.php",
                    map, dialog, new JsonResponseCallback<ChatParams>(ChatParams.class) {
                        @Override
                        public void handleFailure(Call call, Exception e) {
                            // The dialog is dismissed on both outcomes. A network failure shows
                            // the internet error toast.
                            dialog.dismiss();
                            ToastUtils.INSTANCE.showToast(context, R.string.toast_internet_error);
                        }

                        @Override
                        public void handleSuccess(ChatParams data) {
                            dialog.dismiss();
                            if (data != null) {
                                // Only a result of success opens the chat. Any other result shows
                                // the server's message, and a null body does nothing beyond
                                // closing the dialog.
                                if ("success".equals(data.getResult())) {
                                    openFreshchat(context, data);
                                } else {
                                    ToastUtils.INSTANCE.showToastText(context, data.getMsg());
                                }
                            }
                        }
                    });
        }
    }

    public static void loadImageWithRetry(SimpleDraweeView sdvImage, String imgPath) {
        // Replaces the view's controller so a failed image can be reloaded by tapping
        try {
            // Image paths are relative to ApiConfig.imgPrefix. A null path becomes empty, which
            // gives just the prefix and a slash.
            String url = imgPath;
            if (url == null) {
                url = "";
            }
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(Uri.parse(ApiConfig.imgPrefix + "/" + url))
                    .setTapToRetryEnabled(true)
                    .setAutoPlayAnimations(true)
                    .setOldController(sdvImage.getController());
            sdvImage.setController(controllerBuilder.build());
        } catch (Exception e) {
            String className = "Tool";
            AppUtils.logJsonError(className, "loadImgAndRetry", Log.getStackTraceString(e));
        }
    }

    // The other names that callers use for the helpers above.

    public static void post(String url, Map<String, String> mapParams, Object executor, Callback callback) {
        // Each POST alias forwards unchanged to postForm, so the relative path, the 15 second
        // timeouts and the notification upload all apply.
        postForm(url, mapParams, executor, callback);
    }

    public static void postRequest(String url, Map<String, String> mapParams, Object executor, Callback callback) {
        postForm(url, mapParams, executor, callback);
    }

    public static void submit(String url, Map<String, String> mapParams, Object executor, Callback callback) {
        postForm(url, mapParams, executor, callback);
    }

    public static void request(String url, Map<String, String> mapParams, Object executor, Callback callback) {
        postForm(url, mapParams, executor, callback);
    }

    public static String buildUrl(String url) {
        // buildUrl, buildApiUrl, buildRequestUrl and buildCashCardUrl all give the same result as
        // appendSessionId: urlPrefix plus the path, with the session when set.
        return appendSessionId(url);
    }

    public static String buildApiUrl(String url) {
        return appendSessionId(url);
    }

    public static String buildRequestUrl(String url) {
        return appendSessionId(url);
    }

    public static String buildCashCardUrl(String url) {
        return appendSessionId(url);
    }

    public static String processUrl(Context context, String url) {
        // Returns the URL unchanged unless its host is the app's own, as appendUserParams decides.
        return appendUserParams(context, url);
    }

    public static void loadImage(SimpleDraweeView sdvImage, String imgPath) {
        // Both image aliases load relative to imgPrefix, exactly as loadImageWithRetry does.
        loadImageWithRetry(sdvImage, imgPath);
    }

    public static void setImage(SimpleDraweeView sdvImage, String imgPath) {
        loadImageWithRetry(sdvImage, imgPath);
    }

    /**
     * Reads the file fresh on each call, unlike getLoginUser, which returns the cached user.
     */
    public static UserInfoEntity getUserInfo(Context context) {
        return loadUserInfoFrom(context);
    }

    public static UserInfoEntity getLoginUser() {
        return getCachedUser();
    }

    /**
     * Reads through the application context, while isLoggedIn(Context) reads through the given
     * one.
     */
    public static boolean isLoggedIn() {
        return isUserLoggedIn();
    }

    public static List<CartEntity> getLocalCart(Context context) {
        return loadCartList(context);
    }

    public static void saveLocalCart(Context context, List<CartEntity> cartList) {
        // Passing null deletes the stored cart rather than saving an empty one.
        saveCart(context, cartList);
    }

    public static int countCartItems(List<CartEntity> cartList) {
        // Counts total quantity, not the number of entries.
        return countCartQuantity(cartList);
    }

    public static Map<String, String> getCommonParams(Context context) {
        // The context is not used; the parameters come from AppUtils alone.
        return AppUtils.getCommonParams();
    }

    public static SpannableStringBuilder createSpannedText(String text, int start, int end, int textSizePx, @ColorRes int color) {
        return createSizeColorSpannable(text, start, end, textSizePx, color);
    }

    public static SpannableStringBuilder colorText(String text, int start, int end, @ColorRes int color) {
        return createColorSpannable(text, start, end, color);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        // Throttled like startActivityThrottled, so a second call within 500 ms is ignored.
        startActivityThrottled(activity, cls);
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        startActivityWithBundle(activity, cls, bundle);
    }

    public static Intent resolveIntent(Context context, String url) {
        // May return null, unlike resolveIntent(String, Context), which falls back to a web view
        // Intent. Only the argument order tells the two overloads apart.
        return buildIntentForUrl(context, url);
    }

    public static Intent resolveIntent(String url, Context context) {
        return buildIntentOrWebView(url, context);
    }

    public static Intent getIntentFromUrl(String url, Context context) {
        return buildIntentOrWebView(url, context);
    }

    public static void openUrlWithEvent(Context context, String trackName, String url, Object id) {
        // String.valueOf turns a null id into the text null, which is still sent as the tracking
        // value.
        openUrlWithTrack(context, trackName, url, String.valueOf(id));
    }

    public static void openTrackedUrl(Context context, String trackName, String url, String id) {
        openUrlWithTrack(context, trackName, url, id);
    }

    public static void openLink(Context context, String trackName, String url, Object id) {
        // Behaves exactly like openUrlWithEvent, including the text null for a null id.
        openUrlWithTrack(context, trackName, url, String.valueOf(id));
    }
}
