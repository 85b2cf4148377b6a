/*
 * Plays a live stream in a small draggable floating window that the window manager draws above
 * other content, with all overlay state kept in static fields. show sizes the window from the
 * aspect ratio, derives drag limits from the display size, and wires dragging, edge snapping,
 * tap-to-open and the close button. It then creates an autoplaying player, binds it to the surface
 * and adds the view. dismiss releases the player, removes the view and clears the fields.
 * Listeners in this package read or clear these fields, so they depend on show having run first.
 */
package app.live.overlay;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Live;
import app.display.AppUtils;

public class LiveOverlay {

    /**
     * This field is non-null only between show and dismiss, which is what isShowing checks.
     */
    public static WindowManager windowManager;
    public static View overlayView;

    public static AliPlayer player;

    public static boolean attached;

    public static void show(Activity activity, Live live, float aspectRatio) {
        windowManager = activity.getWindowManager();
        Rect moveRect = new Rect();
        // The rectangle starts as the full display size and is reused as drag bounds: left is the
        // minimum x, right the maximum x and bottom the maximum y, with 0 as the minimum y.
        windowManager.getDefaultDisplay().getRectSize(moveRect);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older releases use
        // TYPE_SYSTEM_ALERT. Both types need the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // With FLAG_NOT_FOCUSABLE, key input goes to the window below while the overlay still
        // receives touches on its own area.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        activity.getResources();
        // The shorter side is fixed at 80 dp. If 80 dp is 160 px, a 16:9 ratio gives 284×160 and a
        // ratio of 0.5 gives 160×320.
        if(aspectRatio > 1) {
            layoutParams.width = (int) (AppUtils.dpToPx(activity, 80) * aspectRatio);
            layoutParams.height = (int) AppUtils.dpToPx(activity, 80);
        } else {
            layoutParams.width = (int) AppUtils.dpToPx(activity, 80);
            layoutParams.height = (int) (AppUtils.dpToPx(activity, 80) / aspectRatio);
        }
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        moveRect.left = (int) AppUtils.dpToPx(activity, 10);
        // In landscape, the display's right and bottom values are exchanged when the limits are
        // computed. Maximum x becomes display bottom minus window width minus 10 dp, and maximum y
        // becomes display right minus window height minus 64 dp.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int cacheRight = moveRect.right;
            moveRect.right = (int) (moveRect.bottom - layoutParams.width - AppUtils.dpToPx(activity, 10));
            moveRect.bottom = (int) (cacheRight - layoutParams.height - AppUtils.dpToPx(activity, 64));
        } else {
            // In portrait, the limits keep a 10 dp right margin and a 64 dp bottom margin.
            // Example: a 1080 px display, a 284 px window and 10 dp = 20 px give a maximum x of
            // 776.
            moveRect.right = (int) (moveRect.right - layoutParams.width - AppUtils.dpToPx(activity, 10));
            moveRect.bottom = (int) (moveRect.bottom - layoutParams.height - AppUtils.dpToPx(activity, 64));
        }
        // The window first appears at the bottom-right corner of the allowed area.
        layoutParams.x = moveRect.right;
        layoutParams.y = moveRect.bottom;

        overlayView = LayoutInflater.from(activity).inflate(R.layout.layout_live_overlay, null);

        // Touch slop is the distance a finger may travel and still count as a tap rather than a
        // drag.
        int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();

        // Every event is consumed, so the click listener set below fires only through the manual
        // performClick on a tap.
        overlayView.setOnTouchListener(new View.OnTouchListener() {

            private float lastX;
            private float lastY;

            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();

                        lastX = downX;
                        lastY = downY;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float x = event.getRawX();
                        float y = event.getRawY();

                        // Each move shifts the window by the finger's change since the previous
                        // event. x is clamped to [left, right] and y to [0, bottom]. With x at
                        // 700, a +100 px move and right at 776, x becomes 776.
                        int px = (int) (layoutParams.x + x - lastX);
                        if (px < moveRect.left) {
                            layoutParams.x = moveRect.left;
                        } else {
                            layoutParams.x = Math.min(px, moveRect.right);
                        }

                        int py = (int) (layoutParams.y + y - lastY);
                        if (py < 0) {
                            layoutParams.y = 0;
                        } else {
                            layoutParams.y = Math.min(py, moveRect.bottom);
                        }

                        windowManager.updateViewLayout(overlayView, layoutParams);

                        // The last position is updated after every move, so each delta is counted
                        // only once.
                        lastX = x;
                        lastY = y;
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        x = event.getRawX();
                        y = event.getRawY();

                        // Treated as a tap only on ACTION_UP and if the pointer stayed within touch
                        // slop on both axes since ACTION_DOWN.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP
                                && Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                            // this is a click event.
                            view.performClick();
                        }

                        // snap to the nearer horizontal edge
                        ValueAnimator animator;
                        // The halfway point is right / 2, measured from 0. With right at 776, x =
                        // 300 is below 388 and snaps to left; x = 500 snaps to 776.
                        if (layoutParams.x < moveRect.right / 2) {
                            animator = ValueAnimator.ofInt(layoutParams.x, moveRect.left);

                        } else {
                            animator = ValueAnimator.ofInt(layoutParams.x, moveRect.right);
                        }

                        // The animator changes only x, through WindowPositionUpdater. y stays
                        // where the drag left it.
                        animator.setDuration(200);
                        animator.addUpdateListener(new WindowPositionUpdater(layoutParams));
                        animator.start();

                        break;
                }

                return true;
            }
        });

        // This listener opens the full screen for the live. Because of the touch handler above, it
        // runs only on a tap.
        overlayView.setOnClickListener(new LiveOverlayClickListener(live, activity));

        overlayView.findViewById(R.id.iv_close).setOnClickListener(CloseOverlayClickListener.instance);

        player = AliPlayerFactory.createAliPlayer(activity);

        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        player.setAutoPlay(true);

        player.setOnInfoListener(new OverlayInfoListener(live));

        // Status 3 is the case that LiveOverlayClickListener routes to the replay screen. Here
        // playback resumes at the progress that OverlayInfoListener saved.
        if (live.getStatus() == 3) {
            player.seekTo(live.getProgress(), IPlayer.SeekMode.Accurate);
        }

        SurfaceView svPlay = overlayView.findViewById(R.id.sv_play);
        SurfaceHolder surfaceHolder = svPlay.getHolder();
        // Each callback checks player for null because dismiss may have released it while the
        // surface still exists.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (player != null) {
                    player.setDisplay(surfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });

        // Any playback error closes the whole overlay.
        player.setOnErrorListener(OverlayErrorListener.instance);

        UrlSource urlSource = new UrlSource();
        // Autoplay is on, so playback starts by itself once prepare completes; no explicit start
        // call is needed.
        urlSource.setUri(live.getLive_min_url());
        player.setDataSource(urlSource);

        player.prepare();

        // The view is added last, after every listener and the player are set up.
        windowManager.addView(overlayView, layoutParams);
    }

    /**
     * This reports true from the end of show until dismiss clears windowManager.
     */
    public static boolean isShowing() {
        return windowManager != null;
    }

    /**
     * dismiss can be called repeatedly. After the first call both guards find null, and only
     * overlayView is cleared again.
     */
    public static void dismiss() {
        if (player != null) {
            player.release();
            player = null;
        }

        if (windowManager != null) {
            windowManager.removeView(overlayView);
            windowManager = null;
        }

        overlayView = null;
    }
}
