package com.lannenix.lannenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.eventBusMessageEvent.OnTickingMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 以分钟：秒的形式展现的倒计时
 */
public class TopCountDownTextView extends LinearLayout {
    //剩余的分钟数
    public long minutes;
    public long seconds;
    /**
     * End time minus the current Unix time in seconds. Recomputed from the clock on every update,
     * never decremented.
     */
    public long remainingSeconds;

    @BindView(R.id.tv_minutes_ones)
    public TextView tv_minutes_ones;
    @BindView(R.id.tv_minutes_tens)
    public TextView tv_minutes_tens;
    @BindView(R.id.tv_seconds_ones)
    public TextView tv_seconds_ones;
    @BindView(R.id.tv_seconds_tens)
    public TextView tv_seconds_tens;

    public boolean finished;
    //结束时间，单位秒
    public long endTimeSeconds;
    public OnTickFinishedListener tickFinishedListener;

    public TopCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.cv_top_coutdown_text, this);
        // inflate with a root returns that root, so both arguments are this layout.
        ButterKnife.bind(view, view);
    }

    /**
     * 根据剩余秒数计算分钟和秒
     */
    private void getTimeText() {
        // Hours and days are dropped. Example: 5025 s gives 23:45, and 3725 s gives 02:05.
        minutes = remainingSeconds % 86400 % 3600 / 60;
        seconds = remainingSeconds % 86400 % 3600 % 60;
    }


    /**
     * sets the time at which this counter ends
     *
     * @param endTimeSeconds time which this counter ends
     */
    public void setEndTime(long endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
        // An end time that is now or already past shows 00:00 and marks the timer finished without
        // calling the listener.
        remainingSeconds = endTimeSeconds - System.currentTimeMillis() / 1000;
        if (remainingSeconds <= 0) {
            tv_minutes_tens.setText("0");
            tv_minutes_ones.setText("0");
            tv_seconds_tens.setText("0");
            tv_seconds_ones.setText("0");
            finished = true;
        } else {
            getTimeText();
            updateViews();
            finished = false;
        }
    }

    /**
     * check whether the current timer has already finished ticking.
     *
     * @return {@code true} if the timer has finished, {@code false} otherwise
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * 更新数据展现的：分钟：秒
     * updates the respective text views of the "minute(s)" and "second(s)" units
     */
    public final void updateViews() {
        // Both values are below 60, so each tens digit is 0 to 5.
        tv_minutes_tens.setText(String.valueOf(minutes / 10));
        tv_minutes_ones.setText(String.valueOf(minutes % 10));
        tv_seconds_tens.setText(String.valueOf(seconds / 10));
        tv_seconds_ones.setText(String.valueOf(seconds % 10));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks are received only while this view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * updates the current counter to reflect the new time
     *
     * @param onTickingMessageEvent signals a "tick"
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicking(OnTickingMessageEvent onTickingMessageEvent) {
        // Read from the wall clock on each tick, so late or missed ticks cause no drift.
        remainingSeconds = endTimeSeconds - System.currentTimeMillis() / 1000;
        if (remainingSeconds <= 0) {
            // The listener fires at most once per expiry. It never fires if setEndTime was already
            // past, because finished is then already true.
            if (!finished) {
                tv_minutes_tens.setText("0");
                tv_minutes_ones.setText("0");
                tv_seconds_tens.setText("0");
                tv_seconds_ones.setText("0");
                if (tickFinishedListener != null) tickFinishedListener.onTickFinished();
                finished = true;
            }
        } else {
            getTimeText();
            updateViews();
            finished = false;
        }
    }

    /**
     * interface to provide a callback for when the internal timer has finished ticking
     */
    public interface OnTickFinishedListener {
        void onTickFinished();
    }

    /**
     * sets the {@link OnTickFinishedListener} for this {@link TopCountDownTextView}
     *
     * @param onTickFinishedListener listener to set
     */
    public void setOnTickFinishedListener(OnTickFinishedListener onTickFinishedListener) {
        this.tickFinishedListener = onTickFinishedListener;
    }

}
