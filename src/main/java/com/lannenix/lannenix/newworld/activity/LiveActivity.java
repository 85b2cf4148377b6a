/*
 * Plays a live stream full screen, shows a chat list fed by a WebSocket, and lets viewers like,
 * chat, open featured products or services and buy them. onStart fetches the live detail over
 * HTTP. The detail then picks a status view or starts the player, and opens the socket. onStop
 * stops the player and closes the socket, so each return to the screen fetches and connects again.
 * Socket callbacks run off the main thread and post their view work to the shared handler, which
 * also drives the ping, reconnect and like-animation loops. Opening a detail screen while the
 * stream plays can keep it running in a floating overlay, which needs the overlay permission.
 */
package com.lannenix.lannenix.newworld.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.Live;
import com.lannenix.lannenix.bean.LiveProductBean;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.SocketLiveMessage;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LiveProductDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.newworld.view.LiveLikeView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.listener3.RequestCancelTask;
import app.ui.listener3.LiveErrorListener;
import app.ui.listener3.LiveErrorRefreshRunnable;
import app.ui.listener3.LiveHideViewsRunnable;
import app.ui.listener3.LiveKeyboardLayoutListener;
import app.ui.listener3.LiveLikeClickListener;
import app.ui.listener3.LiveActivityTicker;
import app.ui.listener3.LiveMinProductUpdater;
import app.ui.listener3.LiveTagSpan;
import app.ui.listener3.SocketMessageHandler;
import app.ui.listener3.PlayerInfoListener;
import app.ui.base.BaseActivity;
import app.ui.base.BaseListAdapter;
import app.survey.decor.LinearItemDecoration;
import app.live.overlay.LiveOverlay;
import com.zhy.http.okhttp.OkHttpUtils;

public class LiveActivity extends BaseActivity implements LiveProductDialogFragment.ProductCallback {

    @BindView(R.id.cl_foreground)
    public ConstraintLayout clForeground;
    @BindView(R.id.ll_err)
    public LinearLayout llErr;
    @BindView(R.id.iv_err)
    public ImageView ivErr;
    @BindView(R.id.tv_err)
    public TextView tvErr;
    @BindView(R.id.iv_full)
    public ImageView ivFull;
    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_new_user)
    public TextView tvNewUser;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_ask)
    public TextView tvAsk;
    @BindView(R.id.guideline)
    public Guideline guideline;
    @BindView(R.id.rv_ask)
    public RecyclerView rvAsk;
    @BindView(R.id.ll_ask)
    public LinearLayout llAsk;
    @BindView(R.id.tv_product_price)
    public TextView tvProductPrice;
    @BindView(R.id.tv_product_buy)
    public TextView tvProductBuy;
    @BindView(R.id.tv_product_count)
    public TextView tvProductCount;
    @BindView(R.id.tv_product_discount)
    public TextView tvProductDiscount;
    @BindView(R.id.psdv_product_image)
    public ProductSimpleDraweeView psdvProductImage;
    @BindView(R.id.tv_short_showing_type)
    public TextView tvShortShowingType;
    @BindView(R.id.tv_product_sort)
    public TextView tvProductSort;
    @BindView(R.id.tv_product_title)
    public TextView tvProductTitle;
    @BindView(R.id.tv_product_showing_type)
    public TextView tvProductShowingType;
    @BindView(R.id.cl_product)
    public ConstraintLayout clProduct;

    @BindView(R.id.cl_min)
    public ConstraintLayout clMin;
    @BindView(R.id.bdiv_service_min_image)
    public NorbeZoImageView bdivServiceMinImage;
    @BindView(R.id.sdv_bg)
    public SimpleDraweeView sdvBg;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.psdv_product_min_image)
    public ProductSimpleDraweeView psdvProductMinImage;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_service_buy)
    public TextView tvServiceBuy;
    @BindView(R.id.tv_service_sort)
    public TextView tvServiceSort;
    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.tv_service_showing_type)
    public TextView tvServiceShowingType;
    @BindView(R.id.tv_service_cate_name)
    public TextView tvServiceCateName;
    @BindView(R.id.tv_service_price)
    public TextView tvServicePrice;
    @BindView(R.id.tv_service_original_price)
    public TextView tvServiceOriginalPrice;
    @BindView(R.id.tv_service_discount)
    public TextView tvServiceDiscount;
    @BindView(R.id.tv_service_duration)
    public TextView tvServiceDuration;
    @BindView(R.id.cl_service)
    public ConstraintLayout clService;

    @BindView(R.id.sv_play)
    public SurfaceView svPlay;
    @BindView(R.id.llv_like)
    public LiveLikeView llvLike;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.et_ask)
    public EditText etAsk;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.bdiv_service_image)
    public NorbeZoImageView bdivServiceImage;
    @BindView(R.id.rl_brand)
    public RelativeLayout rlBrand;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    /**
     * Intent held by openWithOverlayCheck so that onConfirm or onActivityResult can launch it
     * after the overlay prompt or the settings screen returns.
     */
    public Intent pendingIntent;

    /**
     * Created in onCreate, and released and set to null in onDestroy; playLiveStream checks for
     * null, so it does nothing after destruction.
     */
    public AliPlayer player;
    /**
     * The current socket, set by connectWebSocket and cleared by the listener's onClosed and
     * onFailure. A null value stops the ping loop and makes sending a chat message a no-op.
     */
    public WebSocket webSocket;

    public Gson gson = new Gson();
    /**
     * Built while the activity is constructed on the main thread, so its tasks run on the main
     * looper; socket callbacks use it to reach views.
     */
    public Handler handler = new Handler();

    /**
     * Sends a ping frame for the current live every 30 s. It reschedules itself only while
     * webSocket is non-null, so the loop ends once the socket callbacks clear the field. onOpen
     * starts it 30 s after connecting.
     */
    public Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            if (webSocket != null) {
                Map<String, String> params = new HashMap<>();
                params.put("action", "ping");
                params.put("live_id", liveId);

                webSocket.send(gson.toJson(params));

                handler.postDelayed(this, 30000L);
            }
        }
    };

    /**
     * Removed from the handler, together with pingRunnable, by both socket-ending callbacks.
     */
    public Runnable closeRunnable = new RequestCancelTask(this);

    /**
     * Posted by onFailure 2 s after a failed connect while reconnectAttempts is below 3; removed
     * in onStop and onDestroy.
     */
    public Runnable reconnectRunnable = new LiveActivityTicker(this);
    /**
     * Removed from the handler in onStop and onDestroy along with the other scheduled tasks.
     */
    public Runnable retryRunnable = new LiveMinProductUpdater(this);
    /**
     * Shows one floating like per run and posts itself again 300 ms later until pendingLikes
     * reaches 0. For example, pendingLikes of 3 gives three likes 300 ms apart. If the view is
     * already unbound, it stops without touching the count.
     */
    public Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            LiveLikeView llv = llvLike;
            if (llv == null) {
                return;
            }

            llv.showFloatingLike();
            pendingLikes--;

            if (pendingLikes > 0) {
                handler.postDelayed(this, 300L);
            }
        }
    };

    /**
     * 点赞动画延迟执行的次数
     */
    public int pendingLikes = 0;

    /**
     * Builds the launch intent with the live id under the key liveId, which onCreate and
     * onNewIntent read back.
     */
    public static Intent createIntent(Context context, String liveId) {
        return MessageBuilders.createIntentWithExtra(context, LiveActivity.class, "liveId", liveId);
    }

    /**
     * The chat rows. onCreate sets this same list object as the adapter's items, so clearing it
     * and notifying the adapter empties the list on screen.
     */
    public List<SocketLiveMessage.Message> messages;
    public BaseListAdapter<SocketLiveMessage.Message> messageAdapter;
    public String liveId;
    public String websocketUrl;
    public Live live;
    public boolean isTouchingList = false;
    /**
     * Width over height of the video area, taken from the live detail. The portrait layout divides
     * the screen width by it to size the surface, and the overlay receives it.
     */
    public float videoAspectRatio;
    /**
     * Both flags are set by a failed detail request. connectionFailed is also set when socket
     * retries run out and is cleared on open. onLlErrClicked chooses what to retry from the pair.
     */
    public boolean detailFailed = false;
    public boolean connectionFailed = false;
    /**
     * playerLoading is set before the player prepares, and socketConnecting while a connect is
     * pending; while either is set, taps on the error view do nothing.
     */
    public boolean playerLoading = false;
    public boolean socketConnecting = false;
    /**
     * The product last reported by the product dialog through onProductUpdated; it is handed to
     * the next dialog that opens.
     */
    public LiveProductBean selectedProduct;
    public TeamEntity teamEntity;
    public NorbeZoTeam norbeZoTeam;
    /**
     * While this is 0, the product-count button opens no dialog.
     */
    public int productCount = 0;
    /**
     * Set when onActivityResult shows the overlay, so the onResume that follows keeps that overlay
     * instead of dismissing it; that resume resets the flag.
     */
    public boolean overlayPermissionRequested = false;
    public int reconnectAttempts = 0;
    public int currentIndex = -1;
    /**
     * Reset to -1 whenever the socket closes or fails.
     */
    public int socketStatus = -1;
    /**
     * The like count shown, as a number; -1 while the shown text is not a plain integer.
     */
    public int streamStatus = -1;

    /**
     * Called back by the product dialog. The choice is kept so that reopening the dialog starts
     * from it.
     */
    @Override
    public void onProductUpdated(LiveProductDialogFragment dialog, LiveProductBean product) {
        selectedProduct = product;
    }

    /**
     * Request code for the overlay-permission settings screen, matched in onActivityResult.
     */
    private static final int REQUEST_OVERLAY = 0;

    /**
     * Only the overlay prompt is handled. Confirming marks the overlay as attached, so later
     * openWithOverlayCheck calls skip the prompt, and opens the held intent without showing a
     * floating window.
     */
    @Override
    public void onConfirm(androidx.fragment.app.DialogFragment dialog) {
        if ("overlay".equals(dialog.getTag())) {
            LiveOverlay.attached = true;
            startActivity(pendingIntent);
        }
    }

    /**
     * Cancelling the overlay prompt on API 23 and up opens the system setting for drawing over
     * other apps; onActivityResult then opens the held intent. Below API 23 nothing more happens,
     * and the held intent is not opened.
     */
    @Override
    public void onCancel(androidx.fragment.app.DialogFragment dialog) {
        super.onCancel(dialog);
        if ("overlay".equals(dialog.getTag())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri uri = Uri.fromParts("package", "com.lannenix.lannenix", null);
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                startActivityForResult(intent, REQUEST_OVERLAY);
            }
        }
    }

    /**
     * The first of two after-text-changed handlers on the input. It keeps the send button enabled
     * in step with AppUtils.isNotBlankText; the clear after a send runs it too.
     */
    @OnTextChanged(value = R.id.et_ask, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etAskAfterTextChanged(Editable s) {
        tvSend.setEnabled(AppUtils.isNotBlankText(s));
    }

    /**
     * Opens a socket to websocketUrl, which loadLiveDetail sets beforehand. The client is derived
     * from the shared OkHttpUtils client with 15 s connect, read and write timeouts. The
     * connection completes asynchronously, and its result arrives in LiveRetryTask.
     */
    public final void connectWebSocket() {
        socketConnecting = true;
        String url = websocketUrl;
        WebSocketListener listener = new LiveRetryTask();

        OkHttpClient baseClient = OkHttpUtils.getInstance().getOkHttpClient();
        Objects.requireNonNull(baseClient);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        OkHttpClient client = baseClient.newBuilder()
                .connectTimeout(15000L, timeUnit)
                .readTimeout(15000L, timeUnit)
                .writeTimeout(15000L, timeUnit)
                .build();

        Request request = new Request.Builder().url(url).build();
        // Assigned once the connection is started. Until then, pingRunnable and onTvSendClicked
        // see null and do nothing.
        webSocket = client.newWebSocket(request, listener);
    }

    public final void loadLiveDetail() {
        // While the request runs, shows the status view kept under key 3, which onCreate replaced
        // with the live empty layout.
        msv.setStatus(3);

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", liveId);
        params.put("source_type", "0");

        DeepLinkUtils.sendGetWithParams("live_detail.php", params, this, new JsonResponseCallback(new TypeToken<Result<Live>>() {
        }.getType()) {

            // On a network failure, both failure flags are set so that a tap on the error view
            // reloads the detail. The spinner animation stops, and the refresh text is shown with
            // the error view.
            @Override
            public void handleFailure(okhttp3.Call call, Exception exception) {
                detailFailed = true;
                connectionFailed = true;

                tvErr.setText(R.string.com_lannenix_live_error_refresh);
                ivErr.clearAnimation();

                llErr.setVisibility(View.VISIBLE);
                clForeground.setVisibility(View.VISIBLE);
            }

            // A non-zero error code only shows the server's message. A missing result, a missing
            // live payload or unbound views end the update with nothing shown; live is already
            // assigned by that point.
            @Override
            public void handleSuccess(Object data) {
                Result result = (Result) data;
                if (result == null) {
                    return;
                }

                if (result.getError_code() != 0) {
                    ToastUtils.showMessage(LiveActivity.this, result.getMsg());
                    return;
                }

                live = (Live) result.getData();
                if (live == null || clRoot == null) {
                    return;
                }

                DeepLinkUtils.loadImageWithRetry(sdvImage, live.getLive_icon());
                tvName.setText(live.getLive_name());

                // Horizontal lives use a 16:9 video, a ratio of about 1.78, and offer the
                // full-screen button. Other lives take the screen's own ratio: for example, 1080
                // by 2340 gives about 0.46, so the portrait surface fills the screen height. The
                // 1f factor keeps the division in floating point.
                if (live.getHorizontal() == 1) {
                    videoAspectRatio = 16f / 9;
                    ivFull.setVisibility(View.VISIBLE);
                } else {
                    videoAspectRatio = 1f * AppUtils.getScreenWidth(LiveActivity.this) / AppUtils.getScreenHeight(LiveActivity.this);
                    ivFull.setVisibility(View.GONE);
                }

                DeepLinkUtils.loadImageWithRetry(sdvBg, live.getBg_image());

                // Status 1 shows the not-started view and status 2 or 3 the finished view, both
                // installed in onCreate. Every other status, 0 included, starts playback. The
                // socket is opened in every case.
                switch (live.getStatus()) {
                    case 1:
                        msv.setStatus(4);
                        break;
                    case 2:
                    case 3:
                        msv.setStatus(5);
                        break;
                    default:
                        playLiveStream();
                        break;
                }

                websocketUrl = live.getWebsocket_url();
                // A missing or empty URL falls back to a fixed default server.
                if (TextUtils.isEmpty(websocketUrl)) {
                    websocketUrl = "wss://websocket.example:9501";
                }

                connectWebSocket();
            }
        });
    }

    /**
     * Receives request results on the main thread and handles only the add-to-cart request
     * sponsored by this activity. That ends the loading that onTvProductBuyClicked showed. On
     * success, a toast shows and a cart-count change event is posted; on failure, only the loading
     * is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        if (event.getSponsor() != null && event.getSponsor() == this && event.getHttpRequestTag().equals("addToCart")) {

            dismissLoading();

            if (event.isSuccess()) {
                ToastUtils.showSuccess(this, R.string.success);

                EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
            }
        }
    }

    /**
     * Points the player at the live URL and prepares it. Because onCreate turned on auto-play,
     * playback starts once preparation finishes.
     */
    public final void playLiveStream() {
        if (player == null) {
            return;
        }

        playerLoading = true;

        UrlSource source = new UrlSource();
        source.setUri(live.getLive_url());
        player.setDataSource(source);
        player.prepare();
    }

    /**
     * A tap first closes the keyboard if it is shown; otherwise it toggles the control layer
     * clForeground. The status view has the same handler below, so taps on it behave alike.
     */
    @OnClick(R.id.cl_root)
    public void onClRootClicked() {
        if (AppUtils.isKeyboardShown(clRoot)) {
            AppUtils.hideKeyboard(getWindow().getDecorView());
        } else {
            if (clForeground.getVisibility() == View.VISIBLE) {
                clForeground.setVisibility(View.GONE);
            } else {
                clForeground.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.msv)
    public void onMsvClicked() {
        if (AppUtils.isKeyboardShown(clRoot)) {
            AppUtils.hideKeyboard(getWindow().getDecorView());
        } else {
            if (clForeground.getVisibility() == View.VISIBLE) {
                clForeground.setVisibility(View.GONE);
            } else {
                clForeground.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In landscape, the close button first returns to portrait; only a press in portrait closes
     * the activity.
     */
    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * Does nothing until the live detail has loaded, since the share title and link come from it.
     */
    @OnClick(R.id.iv_share)
    public void onIvShareClicked() {
        if (live == null) {
            return;
        }

        ShareDialogFragment.newInstance(live.getShare_title(), live.getShare_link(), "live", liveId, null)
                .show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.iv_full)
    public void onIvFullClicked() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        liveId = getIntent().getStringExtra("liveId");

        // Created once per activity with the application context and released in onDestroy. With
        // auto-play on, prepare() in playLiveStream is enough to start playback.
        player = AliPlayerFactory.createAliPlayer(getApplicationContext());

        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

        player.setAutoPlay(true);

        // The player can only render while the surface exists. It is attached when the surface is
        // created, redrawn when the size changes and detached when the surface is destroyed.
        svPlay.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });

        player.setOnInfoListener(new PlayerInfoListener(this));

        player.setOnErrorListener(new LiveErrorListener(this));

        tvName.getPaint().setFakeBoldText(true);

        rvAsk.setLayoutManager(new LinearLayoutManager(this));

        final LinearItemDecoration decoration = new LinearItemDecoration((int) AppUtils.dpToPx(this, 6));
        rvAsk.addItemDecoration(decoration);

        // Each row's background is reset first. Rows are recycled and type 2 swaps the background,
        // so without the reset a reused row would keep the highlighted one.
        messageAdapter = new LiveTag() {
            @Override
            public void bindItem(BaseViewHolder2 holder, SocketLiveMessage.Message item) {
                TextView textView = (TextView) holder.itemView;
                textView.getPaint().setFakeBoldText(true);
                textView.setBackgroundResource(R.drawable.bg_live_message);
                String username;
                // The display name follows the app language: en picks the US English name, zh the
                // simplified Chinese one, and any other language the Thai one. Without a
                // per-language map, the plain username is used.
                if (item.getUsername_lang() != null) {
                    switch (LanguageChecker.currentLanguage) {
                        case "en":
                            username = item.getUsername_lang().getEn_US();
                            break;
                        case "zh":
                            username = item.getUsername_lang().getZh_CN();
                            break;
                        default:
                            username = item.getUsername_lang().getTh_TH();
                            break;
                    }
                } else {
                    username = item.getUsername();
                }

                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Type 1 pads the name with spaces and marks it with a LiveTagSpan. Type 2 keeps
                // an uncoloured name on its own background. Every other type colours the name by
                // row position.
                switch (item.getType()) {
                    default:
                        sb.append(username);

                        int color;
                        // Five colours cycle by adapter position; for example, position 7 gives 7
                        // % 5 = 2 and the third colour. The span covers only the name, because the
                        // space and content are appended after it.
                        switch (holder.getAdapterPosition() % 5) {
                            default:
                                color = 0xfffef2cc;
                                break;
                            case 1:
                                color = 0xffd0e9e2;
                                break;
                            case 2:
                                color = 0xffcfecf4;
                                break;
                            case 3:
                                color = 0xffcdc7e2;
                                break;
                            case 4:
                                color = 0xfffbd0cf;
                                break;
                        }

                        sb.setSpan(new ForegroundColorSpan(color), 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 1:
                        sb.append(" ").append(username).append(" ");
                        sb.setSpan(new LiveTagSpan(this), 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 2:
                        textView.setBackgroundResource(R.drawable.bg_live_up_message);
                        sb.append(username);
                        break;
                }
                sb.append(" ");
                sb.append(item.getContent());
                textView.setText(sb);

            }

            @Override
            public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder2(parent, R.layout.item_live_message);
            }
        };

        messages = new ArrayList<>();
        messageAdapter.items = messages;

        rvAsk.setAdapter(messageAdapter);

        tvProductCount.getPaint().setFakeBoldText(true);

        llvLike.setOnLikeClickListener(new LiveLikeClickListener(this));

        tvAsk.getPaint().setFakeBoldText(true);

        // Replace the empty status view with the live-specific layout
        Object emptyView = msv.viewCache.get(3);
        // If the view for key 3 was already inflated, it is removed from the container, so that
        // only the new layout id stays registered under that key.
        if (emptyView instanceof View) {
            msv.removeView((View) emptyView);
        }
        msv.viewCache.put(3, R.layout.status_live_empty);

        // Key 4 holds the not-started view and key 5 the finished view, matching the status choice
        // in loadLiveDetail; each title is drawn bold.
        View view = getLayoutInflater().inflate(R.layout.status_live_not_started, msv, false);
        ((TextView) view.findViewById(R.id.tv_err)).getPaint().setFakeBoldText(true);
        msv.replaceStatusView(4, view);

        view = getLayoutInflater().inflate(R.layout.status_live_finished, msv, false);
        ((TextView) view.findViewById(R.id.tv_err)).getPaint().setFakeBoldText(true);
        msv.replaceStatusView(5, view);

        // Keyboard show and hide are tracked through global layout changes of the whole window.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new LiveKeyboardLayoutListener(this));

        // Registration lets the add-to-cart result reach httpRequestResultMessageEvent; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Final teardown: the floating overlay is dismissed, pending handler tasks are cancelled, and
     * the player is released and nulled so later playLiveStream calls do nothing. The socket is
     * closed with the normal closure code 1000.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LiveOverlay.dismiss();

        handler.removeCallbacks(reconnectRunnable);
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(likeRunnable);

        if (player != null) {
            player.release();
            player = null;
        }

        if (webSocket != null) {
            webSocket.close(1000, null);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Returning to this screen normally dismisses any floating overlay. The exception is the
     * resume right after onActivityResult showed the overlay, since Android delivers that result
     * before onResume; the flag lets that overlay survive once.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Live");

        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;
            return;
        }

        LiveOverlay.dismiss();
    }

    /**
     * The detail is fetched on every start. After onStop has stopped the player and closed the
     * socket, returning to the screen restarts both.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadLiveDetail();
    }

    /**
     * While hidden, scheduled tasks are cancelled, the error view is hidden, playback stops and
     * the socket is closed. The close callback then clears webSocket, which ends the ping loop.
     */
    @Override
    public void onStop() {
        super.onStop();

        handler.removeCallbacks(reconnectRunnable);
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(likeRunnable);

        llErr.setVisibility(View.GONE);

        if (player != null) {
            player.stop();
        }

        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the id is replaced; the next loadLiveDetail, run from onStart, uses it.
        liveId = intent.getStringExtra("liveId");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The immersive full-screen flags are set again on every focus change of the window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Returning from the overlay settings screen opens the held intent on API 23 and up, whether
     * or not permission was granted. If it was granted, the overlay is shown and flagged so that
     * the coming onResume leaves it up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_OVERLAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startActivity(pendingIntent);

                if (Settings.canDrawOverlays(this)) {
                    overlayPermissionRequested = true;

                    LiveOverlay.show(this, live, videoAspectRatio);
                }
            }
        }
    }

    /**
     * Opens a detail screen and keeps the stream in a floating overlay where it can. If the detail
     * failed or the live is not in status 0, the intent simply starts. With permission, which is
     * not needed below API 23, the overlay is shown as well. If the prompt was already confirmed,
     * the intent starts without an overlay. Otherwise the prompt is shown, and the intent waits in
     * pendingIntent.
     */
    public void openWithOverlayCheck(Intent intent) {
        pendingIntent = intent;

        if (detailFailed || live.getStatus() != 0) {
            startActivity(intent);
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            startActivity(intent);

            LiveOverlay.show(this, live, videoAspectRatio);
            return;
        }

        if (LiveOverlay.attached) {
            startActivity(intent);
            return;
        }

        // The "overlay" tag is what onConfirm and onCancel match on; changing it breaks both.
        AlertDialogFragment.newInstance(getString(R.string.com_lannenix_tip_float_window), null,
                getString(R.string.cancel), getString(R.string.confirm))
                .show(getSupportFragmentManager(), "overlay");
    }

    @OnClick(R.id.cl_product)
    public void onClProductClicked() {
        Intent intent = new Intent(this, ProductDetailAcy.class);
        intent.putExtra("id", teamEntity.getId());

        openWithOverlayCheck(intent);
    }

    /**
     * The small card prefers the product: teamEntity opens the product detail, otherwise
     * norbeZoTeam opens the team detail for its current shop. With neither set, nothing happens.
     */
    @OnClick(R.id.cl_min)
    public void onClMinClicked() {
        if (teamEntity != null) {
            Intent intent = new Intent(this, ProductDetailAcy.class);
            intent.putExtra("id", teamEntity.getId());

            openWithOverlayCheck(intent);
        } else if (norbeZoTeam != null) {
            Intent intent =
                    NorbeZoTeamDetailActivity.newIntent(this, norbeZoTeam.getCurrentShopId(),
                            norbeZoTeam.getId());
            openWithOverlayCheck(intent);
        }
    }

    @OnClick(R.id.cl_service)
    public void onClServiceClicked() {
        // Opens the service's team detail for its current shop, with the same overlay handling as
        // products.
        Intent intent =
                NorbeZoTeamDetailActivity.newIntent(this, norbeZoTeam.getCurrentShopId(),
                        norbeZoTeam.getId());
        openWithOverlayCheck(intent);
    }

    /**
     * Relayouts the views in place. Landscape detaches the ask bar from the share button at a
     * fixed 200 dp and sets the surface height to 0 so its constraints size it. It also shrinks
     * the product image to 56 dp and moves the guideline to 20%.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppUtils.hideKeyboard(getWindow().getDecorView());

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvAsk.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = svPlay.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = psdvProductImage.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.endToStart = -1;
            layoutParams.width = (int) AppUtils.dpToPx(this, 200);
            layoutParams1.height = 0;
            layoutParams2.width = (int) AppUtils.dpToPx(this, 56);
            layoutParams2.height = (int) AppUtils.dpToPx(this, 56);
            ivFull.setVisibility(View.GONE);
            guideline.setGuidelinePercent(0.20f);
        } else {
            // Portrait restores the anchor, with width 0 to stretch between constraints. The
            // surface height is the screen width over the ratio, for example 1080 / 1.78 = 607 px
            // for a horizontal live. The product image uses 74 dp and the guideline sits at 60%.
            layoutParams.endToStart = R.id.iv_share;
            layoutParams.width = 0;
            layoutParams1.height = (int) (AppUtils.getScreenWidth(this) / videoAspectRatio);
            layoutParams2.width = (int) AppUtils.dpToPx(this, 74);
            layoutParams2.height = (int) AppUtils.dpToPx(this, 74);
            if (live.getHorizontal() == 1) {
                ivFull.setVisibility(View.VISIBLE);
            }
            guideline.setGuidelinePercent(0.60f);
        }
        tvAsk.setLayoutParams(layoutParams);
        svPlay.setLayoutParams(layoutParams1);
        psdvProductImage.setLayoutParams(layoutParams2);

        Resources resources = getResources();
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Touching the list hides the keyboard, and isTouchingList records whether a finger is down.
     * Returning false leaves scrolling to the list.
     */
    @OnTouch(R.id.rv_ask)
    public boolean onRvAskTouched(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppUtils.hideKeyboard(getWindow().getDecorView());

                isTouchingList = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchingList = false;
                break;
        }
        return false;
    }

    /**
     * Taps are ignored while the player prepares or a connect is pending. Otherwise the spinner
     * starts and the flags choose the retry. Both set, as after a failed detail request, reloads
     * the detail; detailFailed alone replays the stream; connectionFailed alone reconnects the
     * socket. With neither set, only the text and spinner change.
     */
    @OnClick(R.id.ll_err)
    public void onLlErrClicked() {
        if (playerLoading || socketConnecting) {
            return;
        }

        tvErr.setText(R.string.com_lannenix_live_connecting);
        ivErr.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anim));

        if (detailFailed) {
            if (connectionFailed) {
                loadLiveDetail();
            } else {
                playLiveStream();
            }
        } else {
            if (connectionFailed) {
                connectWebSocket();
            }
        }
    }

    @OnClick(R.id.fl_product_count)
    public void onFlProductCountClicked() {
        // No dialog opens while productCount is 0. The dialog gets the live id and the last chosen
        // product, and reports changes back through onProductUpdated.
        if (productCount == 0) {
            return;
        }

        LiveProductDialogFragment fragment = new LiveProductDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putParcelable("productData", selectedProduct);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        // Sending needs a socket and loaded user info; otherwise the tap is dropped and the text
        // is kept. The message goes out as a send_message frame. Clearing the field afterwards
        // runs both text watchers, which disables send and hides the clear button.
        if (webSocket == null) {
            return;
        }

        if (DeepLinkUtils.loadUserInfo() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("action", "send_message");
        params.put("live_id", liveId);
        params.put("message", etAsk.getText().toString());
        webSocket.send(gson.toJson(params));
        etAsk.setText(null);
        AppUtils.hideKeyboard(getWindow().getDecorView());
    }

    @OnClick(R.id.tv_ask)
    public void onTvAskClicked() {
        // Guests are sent to login; signed-in users get focus and the keyboard in the input.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }

        etAsk.requestFocus();
        AppUtils.showKeyboard(etAsk);
    }

    @OnClick(R.id.iv_clear)
    public void onIvClearClicked() {
        etAsk.setText("");
    }

    /**
     * The second after-text-changed handler: the clear button shows only while the input holds
     * text.
     */
    @OnTextChanged(value = R.id.et_ask, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEtAskAfterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_product_buy)
    public void onTvProductBuyClicked() {
        // The tracking data records one unit from the Live source. Logged-in users see loading
        // until the add-to-cart result event arrives in httpRequestResultMessageEvent; guests are
        // sent to login.
        AddToCartTrackData trackData = new AddToCartTrackData(teamEntity.getId(),
                teamEntity.getProduct(), teamEntity.getTeam_price(), 1, "Live",
                teamEntity.getBanner_id(), teamEntity.getBrand_name());

        if (DeepLinkUtils.isUserLoggedIn()) {
            showLoading();
            AppUtils.addToCart(this, this, true, teamEntity.getId(),
                    teamEntity.getLimitNum(), trackData);
        } else {
            AppUtils.startLoginActivity(this);
        }
    }

    @OnClick(R.id.tv_service_buy)
    public void onTvServiceBuyClicked() {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        // A service sold in more than one shop opens the branch-store chooser for the carts flow.
        // A single-shop service goes straight to order confirmation with the current shop and the
        // team price.
        if (norbeZoTeam.getRelatedShopCount() > 1) {
            String currentShopId = norbeZoTeam.getCurrentShopId();
            NorbeZoBranchStoresDialogFragment fragment = NorbeZoBranchStoresDialogFragment
                    .newInstanceForTeam(currentShopId, norbeZoTeam.getId(), "carts");
            fragment.show(getSupportFragmentManager(), null);
        } else {
            Intent intent =
                    NorbeZoOrderConfirmActivity.getStartIntent(this, norbeZoTeam.getId(),
                            norbeZoTeam.getTeam_price(), norbeZoTeam.getCurrentShopId());
            startActivity(intent);
        }
    }

    /**
     * The socket's callbacks. Each clears or sets webSocket; because pingRunnable only reschedules
     * while webSocket is non-null, nulling it also ends the ping loop. Each text frame is handed
     * to SocketMessageHandler on the main thread.
     */
    public class LiveRetryTask extends WebSocketListener {
        public final LiveActivity activity = LiveActivity.this;

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            // Callbacks from a socket that is no longer current are ignored. An example is an old
            // socket whose close arrives after onStart has opened a newer one.
            if (socket != webSocket) {
                return;
            }
            handler.removeCallbacks(pingRunnable);
            handler.removeCallbacks(closeRunnable);

            webSocket = null;
            socketStatus = -1;
        }

        @Override
        public void onFailure(WebSocket socket, Throwable throwable, Response response) {
            // This runs on OkHttp's thread, so the error view reaches the screen through a task
            // posted to the handler.
            handler.removeCallbacks(pingRunnable);
            handler.removeCallbacks(closeRunnable);

            webSocket = null;
            socketStatus = -1;

            // Retries 2 s apart while reconnectAttempts is below 3. onOpen resets the counter to
            // 0 on a successful open. After that the error view is shown, and retrying is left
            // to onLlErrClicked.
            if (reconnectAttempts < 3) {
                handler.postDelayed(reconnectRunnable, 2000L);
            } else {
                connectionFailed = true;
                socketConnecting = false;

                handler.post(new LiveErrorRefreshRunnable(this));
            }
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            // This runs on OkHttp's thread, so view work is posted to the handler. The chat list
            // is emptied so that a reconnect drops old rows, and the ping loop starts after 30 s.
            // A connect frame with the common parameters and the live id is sent before the
            // failure flags clear and LiveHideViewsRunnable is posted.
            reconnectAttempts = 0;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    messages.clear();
                    messageAdapter.notifyDataSetChanged();
                }
            });
            handler.postDelayed(pingRunnable, 30000L);

            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "connect");
            params.put("live_id", liveId);

            socket.send(gson.toJson(params));

            connectionFailed = false;
            socketConnecting = false;

            handler.post(new LiveHideViewsRunnable(this));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            handler.post(new SocketMessageHandler(this, text));
        }
    }

    /**
     * The chat message list's adapter; LiveTagSpan draws the tag of a message row in the
     * activity's main colour.
     */
    public abstract class LiveTag extends BaseListAdapter<SocketLiveMessage.Message> {
        public final LiveActivity activity = LiveActivity.this;
    }
}
