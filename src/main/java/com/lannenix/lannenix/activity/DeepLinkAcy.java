package com.lannenix.lannenix.activity;

import app.display.AppUtils;
import a.i.a.callbacks.DeepLinkRecorder;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.SplashActivity;

/**
 * 深度链接页
 */

public class DeepLinkAcy extends BaseActivity {
    public static final int DEFAULT_VALUE = 0x0;

    /**
     * 拼接 url
     */
    public final String appendQuery(Uri data, String sb) {

        String uri = data.toString();
        int i = uri.indexOf("?");

        return new StringBuilder(sb).append(i > 0 ? uri.substring(i) : "").toString();
    }

    /**
     * 深度链接接受器
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data == null) {
                // 如果 data 真的等于 null
                data = Uri.parse("xshop://home");
            } else {
                String uriInfo = data.toString();
                // The recorder runs when the instance-id task completes, which can be after this
                // activity has already finished.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new DeepLinkRecorder(uriInfo, intent));
            }

            AppUtils.trackDeeplink(this, data.toString());
            String host = data.getHost();

            if (AppUtils.isNotBlank(host)) {
                String type;
                switch (host) {
                    case "brand":
                        String sign = data.getQueryParameter("sign");
                        if (AppUtils.isNotBlank(sign)) {
                            type = "http://" + Uri.encode(sign) + ".shop.example";
                        } else {
                            type = appendQuery(data, "http://www.shop.example/brand.php");
                        }
                        break;
                    case "lotteryProduct":
                        // 抽奖商品
                        type = appendQuery(data, "http://www.shop.example/m/product_lottery.php");
                        break;
                    case "norbezo_brand_list":
                        // 美容品牌专区
                        type = appendQuery(data, "http://www.shop.example/m/norbezo/brandlist");
                        break;
                    case "norbeZoShop":
                        // 美容商城
                        type = appendQuery(data, "http://www.shop.example/m/norbezo/shop");
                        break;
                    case "norbeZoService":
                        // 美容服务
                        type = appendQuery(data, "http://www.shop.example/m/norbezo/project");
                        break;
                    case "norbeZo":
                        // 美容主页
                        type = appendQuery(data, "http://www.shop.example/m/norbezo");
                        break;
                    case "live_list":
                        // 直播列表
                        type = appendQuery(data, "https://www.shop.example/live/list");
                        break;
                    case "list":
                        // 商城
                        type = appendQuery(data, "http://www.shop.example/mall/list.php");
                        break;
                    // This host ignores the link's query and always opens the same address.
                    case "community":
                        // 社区
                        type = "http://www.shop.example/community";
                        break;
                    case "productevaluation":
                        // 商品评价列表
                        type = appendQuery(data, "http://www.shop.example/m/community/team.php");
                        break;
                    case "review":
                    case "editorpick":
                        // 评论详情
                        type = appendQuery(data, "http://www.shop.example/m/community/detail.php");
                        break;
                    case "team":
                        type = appendQuery(data, "http://www.shop.example/team.php");
                        break;
                    case "promo":
                        // 促销
                        type = appendQuery(data, "http://www.shop.example/promo");
                        break;
                    case "invite_reg":
                        // 邀请注册
                        type = appendQuery(data, "https://www.shop.example/invite/reg.php");
                        break;
                    case "NearYou":
                        // 附近
                        type = appendQuery(data, "m://shop.example/nearyou");
                        break;
                    case "lucky_game":
                        // 小游戏集合
                        type = appendQuery(data, "https://www.shop.example/lucky_game");
                        break;
                    case "live":
                        // 直播
                        type = appendQuery(data, "http://www.shop.example/live");
                        break;
                    case "replay":
                        // 回放
                        type = appendQuery(data, "https://www.shop.example/replay");
                        break;
                    case "myOrder":
                        // 我的订单
                        type = appendQuery(data, "http://www.shop.example/m/my.php");
                        break;
                    case "webview":
                        // 外链
                        String url = data.getQueryParameter("url");
                        // 内置网页只开自家域名（应用链接所认的域名），别的域名回首页；带反斜杠的链接浏览器可能读出另一个域名
                        boolean ownHost = url != null && url.indexOf('\\') < 0 && DeepLinkUtils.isOwnHost(url);
                        if (url != null && (url.startsWith("http") && ownHost || url.startsWith("m://"))) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(url);

                            try {
                                for (String param : data.getQueryParameterNames()) {
                                    if (AppUtils.isNotBlank(param) && !param.equals("url")) {
                                        String value = data.getQueryParameter(param);
                                        if (AppUtils.isNotBlank(value)) {
                                            sb.append(sb.indexOf("?") < 0 ? "?" : "&").append(Uri.encode(param)).append("=").append(Uri.encode(value));
                                        }
                                    }
                                }
                                type = sb.toString();
                            } catch (Exception x) {
                                AppUtils.logJsonError("DeepLinkAcy", "onCreate1", Log.getStackTraceString(x));
                                // If appending the parameters throws, the bare url is used without
                                // them.
                                type = url;
                            }
                        } else {
                            type = "";
                        }
                        break;
                    case "payResult":
                    case "myQuestion":
                    case "home":
                    case "favorite":
                    case "myProfile":
                    case "getHelp":
                    case "writereview":
                    case "communityRanking":
                    case "checkIn":
                        // 拼接内部路由地址
                        type = appendQuery(data, "m://shop.example/" + host);
                        break;
                    default:
                        // Unknown hosts produce an empty address, which leads to MainActivity
                        // unless buildIntentForUrl returns an intent for it.
                        type = "";
                        break;
                }

                // 根据 url 获取意图
                Intent targetIntent = DeepLinkUtils.buildIntentForUrl(DeepLinkAcy.this, type);

                // The fallback applies only when DeepLinkUtils finds no intent for the address.
                if (targetIntent == null) {
                    if (type != null && type.startsWith("http")) {
                        // http 用内置网页打开，否则返回首页
                        targetIntent = new Intent(DeepLinkAcy.this, CommonWebViewAcy.class);
                        targetIntent.putExtra("url", type);
                    } else {
                        targetIntent = new Intent(DeepLinkAcy.this, MainActivity.class);
                    }
                }

                try {
                    // An intent without an explicit component returns null from getComponent(), so
                    // the exception lands in the catch, which sets the flag as well. Only intents
                    // whose class name contains MainActivity go without it.
                    if (!targetIntent.getComponent().getShortClassName().contains("MainActivity")) {
                        // 目标不是 MainActivity 时标记需要启动 MainActivity
                        targetIntent.putExtra("IsNeedStartMainAcy", true);
                    }
                } catch (Exception x) {
                    targetIntent.putExtra("IsNeedStartMainAcy", true);
                }

                startActivity(targetIntent);
            } else {
                // 无效链接跳转启动页
                startActivity(new Intent(DeepLinkAcy.this, SplashActivity.class));
            }
        } catch (Exception x) {
            // An exception thrown anywhere above ends on MainActivity after being logged.
            AppUtils.logJsonError("DeepLinkAcy", "onCreate2", Log.getStackTraceString(x));
            // 链接无法解析
            startActivity(new Intent(DeepLinkAcy.this, MainActivity.class));
        }

        // finish runs after each handled branch, so this activity is closed once the target has
        // been started.
        finish();
    }
}
