/*
 * Plays a recorded live session in a full-screen activity: an AliPlayer renders into a
 * SurfaceView, with a seek bar and a control layer for sharing, products and orientation. The
 * session data comes either as a Parcelable intent extra or, when that is absent, from a
 * live_detail.php request keyed by replayKey. Both paths end in showLiveInfo and then
 * preparePlayer. The player listeners receive this activity, and onStop saves playState into
 * stateBeforeStop so that onResume can seek back. Starting another screen through
 * startPlaybackWithOverlayCheck may show a floating player via LiveOverlay; onConfirm, onCancel,
 * onActivityResult and onResume coordinate that through pendingIntent and
 * returnedFromOverlaySettings.
 */
package com.lannenix.lannenix.newworld.activity;

import app.ui.toast.ToastUtils;
import app.net.download.JsonResponseCallback;
import app.ui.listener3.LiveReplayCallback;
import app.ui.listener3.LiveReplayResultType;
import app.ui.listener3.ReplayErrorListener;
import app.ui.listener3.ReplayInfoListener;
import app.ui.listener3.ReplaySeekListener;
import app.ui.listener3.ReplayStateListener;
import app.ui.base.BaseActivity;
import app.live.overlay.LiveOverlay;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Live;
import com.lannenix.lannenix.bean.LiveProductBean;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LiveProductDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements ProductCallback so LiveProductDialogFragment can hand the chosen product back through
 * onProductUpdated, and that product goes into the next product dialog opened from
 * fl_product_count.
 */
public class LiveReplayActivity extends BaseActivity implements LiveProductDialogFragment.ProductCallback {
    @BindView(R.id.sv_play)
    public SurfaceView svPlay;
    @BindView(R.id.sdv_bg)
    public SimpleDraweeView sdvBg;
    @BindView(R.id.cl_control)
    public ConstraintLayout layout;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    @BindView(R.id.iv_play_status)
    public ImageView ivPlay;
    @BindView(R.id.fl_product_count)
    public FrameLayout flProductCount;

    @BindView(R.id.sb_replay)
    public SeekBar sbReplay;
    @BindView(R.id.tv_play_current)
    public TextView tvCurrent;
    @BindView(R.id.tv_play_duration)
    public TextView tvPlayDuration;

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_product_count)
    public TextView tvProduct;
    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.iv_full)
    public ImageView ivFull;

    @BindView(R.id.ll_err)
    public LinearLayout llErr;
    @BindView(R.id.tv_err)
    public TextView tvErr;
    @BindView(R.id.iv_err)
    public ImageView ivErr;

    /**
     * Session details, null until read from the launch intent or filled by loadLiveDetail; share,
     * product and retry handling check it for null first.
     */
    public Live live;
    /**
     * Id sent as the id parameter both to live_detail.php and to the replay view-count request.
     */
    public String replayKey;

    public AliPlayer player;
    /**
     * Player state code read by onClick and startPlaybackWithOverlayCheck. The initial -1 matches
     * none of onClick's play cases and sends the overlay check straight to its plain startActivity
     * branch.
     */
    public int playState = -1;
    /**
     * playState as it was when onStop ran; onResume seeks back to live's saved progress only when
     * this was 0.
     */
    public int stateBeforeStop = -1;

    /**
     * Video width-over-height ratio: portrait surface height is screen width divided by it, and it
     * is also passed to LiveOverlay.show.
     */
    public float aspectRatio;

    public LiveProductBean selectedProduct;
    /**
     * Set after returning from overlay settings with permission granted, so the next onResume
     * skips LiveOverlay.dismiss once instead of hiding the overlay it just showed.
     */
    public boolean returnedFromOverlaySettings = false;

    /**
     * Intent saved by startPlaybackWithOverlayCheck and started later by onConfirm or
     * onActivityResult once the overlay prompt is answered.
     */
    public Intent pendingIntent;

    /**
     * Extras use the keys onCreate reads back: replay_data for the Parcelable Live and replay_key
     * for the id.
     */
    public static Intent newIntent(Context context, Live live, String replayKey) {
        return new Intent(context, LiveReplayActivity.class).putExtra("replay_data", live).putExtra("replay_key", replayKey);
    }

    @Override
    public void onConfirm(DialogFragment fragment) {
        // Confirming the overlay prompt sets LiveOverlay.attached, so later overlay checks start
        // the screen without prompting, and it starts the pending screen without showing the
        // overlay.
        if ("overlay".equals(fragment.getTag())) {
            LiveOverlay.attached = true;
            startActivity(pendingIntent);
        }
    }

    @Override
    public void onCancel(DialogFragment fragment) {
        super.onCancel(fragment);
        // Cancelling the prompt opens the system overlay-permission page for this package; request
        // code 0 is the one onActivityResult checks for.
        if ("overlay".equals(fragment.getTag()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Uri uri = Uri.fromParts("package", "com.lannenix.lannenix", null);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Turns milliseconds into zero-padded minutes and seconds, with an hours field only from one
     * hour up. For example, 65000 gives 65 s, 1 min and 0 h, so "01:05"; 3725000 gives 3725 s, 62
     * min and 1 h, so "01:02:05". Hours of 10 or more print unpadded.
     */
    public final String formatTime(long time) {
        long seconds = time / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        String hour;
        if (hours < 10) {
            if (hours == 0) {
                hour = "";
            } else {
                hour = "0" + hours;
            }
        } else {
            hour = String.valueOf(hours);
        }

        // Minutes and seconds are reduced modulo 60 only after hours and minutes were derived from
        // the full totals.
        minutes = minutes % 60;
        String minute;
        if (minutes < 10) {
            minute = "0" + minutes;
        } else {
            minute = String.valueOf(minutes);
        }

        seconds = seconds % 60;
        String second;
        if (seconds < 10) {
            second = "0" + seconds;
        } else {
            second = String.valueOf(seconds);
        }

        if (TextUtils.isEmpty(hour)) {
            return minute + ":" + second;
        } else {
            return hour + ":" + minute + ":" + second;
        }
    }

    public final void loadLiveDetail() {
        // The cast needs getCommonParams to return a HashMap instance, otherwise a
        // ClassCastException is thrown.
        HashMap<String, String> params = (HashMap<String, String>) AppUtils.getCommonParams();
        params.put("id", replayKey);
        params.put("source_type", "1");
        DeepLinkUtils.sendGetWithParams("live_detail.php", params, this,
                new JsonResponseCallback(new TypeToken<Result<Live>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(Object o) {
                        Result<Live> live = (Result<Live>) o;
                        // A null parsed result is ignored; a nonzero error_code shows the server
                        // message and closes the screen.
                        if (live != null) {
                            if (live.getError_code() == 0) {
                                // On success the fetched Live replaces the field, then the views
                                // are filled and playback is prepared, the same order onCreate
                                // uses when the Live came in the intent.
                                LiveReplayActivity.this.live = live.getData();
                                showLiveInfo();
                                preparePlayer();
                            } else {
                                ToastUtils.showToast(LiveReplayActivity.this, live.getMsg());
                                finish();
                            }
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        // On network failure the error panel shows load_fail, its spinner
                        // animation is stopped and the play button is disabled; tapping the panel
                        // retries through onClick.
                        tvErr.setText(R.string.load_fail);
                        ivErr.clearAnimation();
                        llErr.setVisibility(View.VISIBLE);
                        ivPlay.setEnabled(false);
                    }
                });
    }

    /**
     * Does nothing until both the player and live exist. Otherwise it points the player at
     * live_url and prepares it; with autoplay enabled in onCreate, playback then begins.
     */
    public final void preparePlayer() {
        if (player == null || live == null) {
            return;
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(live.getLive_url());
        player.setDataSource(urlSource);
        player.prepare();
    }

    /**
     * Fills header and background from live: icon, viewer count formatted into the user-count
     * string, name, the number of live_teams entries as the product count, and background image.
     * Does nothing while live is null.
     */
    public final void showLiveInfo() {
        if (live != null) {
            DeepLinkUtils.loadImageWithRetry(sdvImage, live.getLive_icon());
            tvNumber.setText(String.format(getString(R.string.com_lannenix_live_user_count), live.getAccess_user_count() + ""));
            tvName.setText(live.getLive_name());
            tvProduct.setText(String.valueOf(live.getLive_teams().size()));
            DeepLinkUtils.loadImageWithRetry(sdvBg, live.getBg_image());
        }
    }

    /**
     * Saves the intent first so the dialog and settings callbacks can start it later. A floating
     * player is considered only when playState is 0. On Android M+ without overlay permission, it
     * starts directly if the prompt was already confirmed, otherwise it shows the prompt tagged
     * overlay and returns. With permission, or below M, it starts the intent and shows
     * LiveOverlay; any other state just starts the intent.
     */
    public void startPlaybackWithOverlayCheck(Intent intent) {
        pendingIntent = intent;
        if (playState == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                if (LiveOverlay.attached) {
                    startActivity(intent);
                    return;
                }
                AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(R.string.com_lannenix_tip_float_window),
                        null, getString(R.string.cancel), getString(R.string.confirm));
                fragment.show(getSupportFragmentManager(), "overlay");
                return;
            }
            startActivity(intent);
            LiveOverlay.show(this, live, aspectRatio);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the permission page always starts the pending screen; the overlay is
        // shown only if permission was granted, and the flag keeps onResume from dismissing it.
        if (requestCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(pendingIntent);
            if (Settings.canDrawOverlays(this)) {
                returnedFromOverlaySettings = true;
                LiveOverlay.show(this, live, aspectRatio);
            }
        }
    }

    @OnClick(value = {R.id.iv_close, R.id.iv_share, R.id.iv_play_status, R.id.fl_product_count, R.id.iv_full,
            R.id.ll_err, R.id.cl_root})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // In landscape the close button first rotates back to portrait; only in portrait
                // does it finish the activity.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
                break;
            case R.id.iv_share:
                if (live == null) {
                    return;
                }
                ShareDialogFragment.newInstance(live.getShare_title(), live.getShare_link(),
                        "live", live.getId(), null)
                        .show(getSupportFragmentManager(), null);
                break;
            case R.id.iv_play_status:
                // State 0 pauses and 1 and 5 resume. State 6 rewinds: label and seek bar are reset
                // before an accurate seek to 0. Any other value, including the initial -1, does
                // nothing.
                switch (playState) {
                    case 0:
                        player.pause();
                        break;
                    case 1:
                        player.start();
                        break;
                    case 5:
                        player.start();
                        break;
                    case 6:
                        tvCurrent.setText("00:00");
                        sbReplay.setProgress(0);
                        player.seekTo(0, IPlayer.SeekMode.Accurate);
                        break;
                }
                break;
            case R.id.fl_product_count:
                // Opens the product list only when there is at least one item, passing the live id
                // and the product last reported through onProductUpdated as productData.
                if (live != null && live.getLive_teams().size() != 0) {
                    LiveProductDialogFragment fragment = new LiveProductDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("liveId", live.getId());
                    bundle.putParcelable("productData", selectedProduct);
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.cl_root:
                // Tapping the root toggles the control layer between visible and gone.
                layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_full:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.ll_err:
                // Retry shows the connecting text with a rotating icon. It then reloads details
                // when live is missing, or re-prepares and resumes from live's saved progress.
                tvErr.setText(R.string.com_lannenix_live_connecting);
                ivErr.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anim));
                preparePlayer();

                if (live == null) {
                    loadLiveDetail();
                } else {
                    preparePlayer();
                    player.seekTo(live.getProgress(), IPlayer.SeekMode.Accurate);
                    player.start();
                }
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppUtils.hideKeyboard(getWindow().getDecorView());
        ViewGroup.LayoutParams params = svPlay.getLayoutParams();
        // Landscape sets the surface height to 0 and hides the fullscreen button. Portrait sizes
        // the surface to screen width / aspectRatio (1080 / 1.7778 gives 607 px) and shows the
        // button only when live's horizontal flag is 1.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = 0;
            ivFull.setVisibility(View.GONE);
        } else {
            params.height = (int) (AppUtils.getScreenWidth(this) / aspectRatio);
            if (live != null && live.getHorizontal() == 1) {
                ivFull.setVisibility(View.VISIBLE);
            }
        }
        svPlay.setLayoutParams(params);
        getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_replay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before showLiveInfo so an intent-supplied Live fills the header at once;
        // when it is absent, replay_key alone drives loadLiveDetail.
        live = getIntent().getParcelableExtra("replay_data");
        replayKey = getIntent().getStringExtra("replay_key");

        tvName.getPaint().setFakeBoldText(true);
        showLiveInfo();

        // The player is built on the application context, with a 10000 ms network timeout and one
        // network retry.
        player = AliPlayerFactory.createAliPlayer(getApplicationContext());
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        PlayerConfig config = player.getConfig();
        config.mNetworkTimeout = 10000;
        config.mNetworkRetryCount = 1;
        player.setConfig(config);
        player.setAutoPlay(true);
        // Attaches the player's display when the surface exists, redraws on size change and
        // detaches on destroy; the null check covers a surface torn down after onDestroy released
        // the player.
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
                if (null != player) {
                    player.setDisplay(null);
                }
            }
        });
        player.setOnInfoListener(new ReplayInfoListener(this));

        player.setOnSeekCompleteListener(new ReplaySeekListener(this));
        player.setOnStateChangedListener(new ReplayStateListener(this));
        player.setOnErrorListener(new ReplayErrorListener(this));

        // While the user drags, only the time label follows the thumb. Touch start pauses, and
        // release seeks accurately to the progress value, treated as milliseconds as formatTime
        // expects.
        sbReplay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    tvCurrent.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                player.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress(), IPlayer.SeekMode.Accurate);
            }
        });

        // Uses the intent's Live when present, otherwise fetches it; either way preparePlayer runs
        // once data exists.
        if (live != null) {
            preparePlayer();
        } else {
            loadLiveDetail();
        }

        // Reports a replay view for replayKey on every creation, whichever path supplies the Live.
        HashMap<String, String> params = (HashMap<String, String>) AppUtils.getCommonParams();
        params.put("action", "save_replay_view_count");
        params.put("id", replayKey);
        DeepLinkUtils.sendGetWithParams("ajax_live.php", params, this,
                new LiveReplayCallback(this, new LiveReplayResultType(this).getType()));
    }

    /**
     * Remembers the chosen product so the next product dialog receives it as productData.
     */
    @Override
    public void onProductUpdated(LiveProductDialogFragment fragment, LiveProductBean selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super, and the field is nulled, which the null checks in
        // surfaceDestroyed and onStop rely on.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Live Replay");

        // The flag suppresses one dismiss right after onActivityResult showed the overlay.
        // Otherwise any overlay is dismissed and, if playback was in state 0 when stopped, the
        // player seeks back to live's progress.
        if (returnedFromOverlaySettings) {
            returnedFromOverlaySettings = false;
        } else {
            LiveOverlay.dismiss();
            if (stateBeforeStop == 0) {
                player.seekTo(live.getProgress(), IPlayer.SeekMode.Accurate);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // State is saved before pausing, so onResume sees the value from before the pause.
        stateBeforeStop = playState;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen immersive-sticky flags are reapplied on each focus change, whether focus is
        // gained or lost.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
