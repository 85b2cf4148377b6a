// Plain stand-in for the Aliyun player SDK (video; not served, not rebuilt, no native code): makes a player that shows no
// picture: it goes through the states (prepared, started, paused, stopped) and reports them, the autoplay start
// and finished seeks to its listeners on the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private boolean autoPlay;
        private OnInfoListener onInfoListener;
        private OnErrorListener onErrorListener;
        private OnStateChangedListener onStateChangedListener;
        private OnSeekCompleteListener onSeekCompleteListener;

        private void changeState(int state) {
            handler.post(() -> {
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(state);
                }
            });
        }

        /**
         * The holder is ignored here, so nothing is ever drawn on it, unlike the Aliyun player,
         * which renders the video onto this surface.
         */
        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        /**
         * The source is dropped in this stub, so nothing is loaded, unlike the Aliyun player,
         * which opens this address when prepared.
         */
        @Override
        public void setDataSource(UrlSource source) {
        }

        @Override
        public void prepare() {
            changeState(prepared);
            if (autoPlay) {
                handler.post(() -> {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(new InfoBean(InfoCode.AutoPlayStart, 0));
                    }
                });
                changeState(started);
            }
        }

        @Override
        public void start() {
            changeState(started);
        }

        @Override
        public void pause() {
            changeState(paused);
        }

        @Override
        public void stop() {
            changeState(stopped);
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            onInfoListener = null;
            onErrorListener = null;
            onStateChangedListener = null;
            onSeekCompleteListener = null;
        }

        @Override
        public void redraw() {
        }

        @Override
        public void seekTo(long position, SeekMode mode) {
            handler.post(() -> {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            });
        }

        @Override
        public void setScaleMode(ScaleMode scaleMode) {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        /**
         * Width, height and duration are always 0 in this stub, since no video is decoded; the
         * Aliyun player gives the loaded video's size and length.
         */
        @Override
        public int getVideoWidth() {
            return 0;
        }

        @Override
        public int getVideoHeight() {
            return 0;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            this.onInfoListener = listener;
        }

        /**
         * This stub stores the error listener but never calls it, unlike the Aliyun player, which
         * reports a source that fails to play.
         */
        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            this.onErrorListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            this.onStateChangedListener = listener;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            this.onSeekCompleteListener = listener;
        }
    }
}
