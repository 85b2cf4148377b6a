/*
 * Shows a countdown to an end time in epoch seconds, spread across separate text views for days,
 * hours, minutes and seconds, with separator views between them. setEndTime stores the end time
 * and renders once. While the view is attached, it is itself registered with EventBus, and every
 * OnTickingMessageEvent recomputes the remaining time from the clock and refreshes the four
 * fields. It switches to an all-zero state when time runs out, and unlike CountDownTextViewPlus it
 * has no listener or enable switch.
 */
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

//限时抢购倒计时控件，天、时、分、秒分别显示在独立的文本控件中
public class FlashSaleCountDownTextView extends LinearLayout {

	/**
	 * These fields are filled by ButterKnife.bind in the constructor, so the layout must contain
	 * every id.
	 */
	@BindView(R.id.tv_day_flashSaleCountDownTextCv)
	public TextView tv_day;
	@BindView(R.id.tv_hours_flashSaleCountDownTextCv)
	public TextView tv_hours;
	@BindView(R.id.tv_minutes_flashSaleCountDownTextCv)
	public TextView tv_minutes;
	@BindView(R.id.tv_seconds_flashSaleCountDownTextCv)
	public TextView tv_seconds;
	@BindView(R.id.tv_day_separate)
	public TextView tv_day_separate;
	@BindView(R.id.tv_hours_separate)
	public TextView tv_hours_separate;
	@BindView(R.id.tv_minutes_separate)
	public TextView tv_minutes_separate;

	/**
	 * Seconds left until endTime, as of the last setEndTime call or tick.
	 */
	public long remainingSeconds;
	public long days;
	public long hours;
	public long minutes;
	public long seconds;
	public String dayText;
	public String hourText;
	public String minuteText;
	public String secondText;

	public long endTime;

	/**
	 * Set once the zero state has been shown, so later ticks skip redrawing it.
	 */
	public boolean finished;

	public FlashSaleCountDownTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.cv_flash_sale_coutdown_text, this);
		// inflate returns this because it is the root, so bind fills this view's fields.
		ButterKnife.bind(view, view);
	}

	/**
	 * 初始化倒计时内容（天、时、分钟、秒）
	 */
	private void getTimeText() {
		// Days are unpadded with a D suffix, while hours, minutes and seconds get a leading zero
		// below 10: 90061 seconds shows 1D, 01, 01, 01.
		days = remainingSeconds / (60 * 60 * 24);
		dayText = days + "D";

		hours = (remainingSeconds % (60 * 60 * 24)) / (60 * 60);
		StringBuilder hourBuilder = new StringBuilder();
		if (hours > 9) {
			hourBuilder.append(hours).append("");
		} else {
			hourBuilder.append("0").append(hours);
		}
		hourText = hourBuilder.toString();

		minutes = ((remainingSeconds % (60 * 60 * 24)) % (60 * 60)) / 60;
		StringBuilder minuteBuilder = new StringBuilder();
		if (minutes > 9) {
			minuteBuilder.append(minutes).append("");
		} else {
			minuteBuilder.append("0").append(minutes);
		}
		minuteText = minuteBuilder.toString();

		seconds = remainingSeconds % (60 * 60 * 24) % (60 * 60) % 60;
		StringBuilder secondBuilder = new StringBuilder();
		if (seconds > 9) {
			secondBuilder.append(seconds).append("");
		} else {
			secondBuilder.append("0").append(seconds);
		}
		secondText = secondBuilder.toString();

	}

	/**
	 * 启动倒计时，设置结束时间
	 *
	 * @param endTime 结束时间（单位s）
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
		remainingSeconds = endTime - System.currentTimeMillis() / 1000L;
		// Zero or less means endTime has passed, so the zero state is shown straight away.
		if (remainingSeconds <= 0) {
			showFinishedState();
			finished = true;
		} else {
			getTimeText();
			showTimeState();
			finished = false;
		}
	}


	//显示倒计时结束状态（0D 00 00 00）
	public final void showFinishedState() {
		tv_day.setText("0D");
		tv_hours.setText("00");
		tv_minutes.setText("00");
		tv_seconds.setText("00");
	}

	//显示剩余的天、时、分、秒
	public final void showTimeState() {
		tv_day.setText(dayText);
		tv_hours.setText(hourText);
		tv_minutes.setText(minuteText);
		tv_seconds.setText(secondText);
	}

	//注册到EventBus以接收计时事件
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers the view itself, with onTicking as the subscriber method; unregistering on
		// detach stops updates while the view is not attached.
		EventBus.getDefault().register(this);
	}

	//从EventBus注销
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}

	//接受onTicking事件的订阅者方法
	@Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode.MAIN：主线程执行
	public void onTicking(OnTickingMessageEvent event) {
		// Only the clock matters, not the event's data, so missed ticks cause no drift.
		remainingSeconds = endTime - System.currentTimeMillis() / 1000L;
		if (remainingSeconds <= 0) {
			// After expiry only the first tick redraws; finished resets if endTime is later moved
			// ahead.
			if (!finished) {
				showFinishedState();
				finished = true;
			}
		} else {
			getTimeText();
			showTimeState();
			finished = false;
		}
	}

	//设置时分秒小布局背景样式
	public void setTimeBackgroundResource(int resId) {
		// Applies only to the four number views, not to the separators.
		tv_day.setBackgroundResource(resId);
		tv_hours.setBackgroundResource(resId);
		tv_minutes.setBackgroundResource(resId);
		tv_seconds.setBackgroundResource(resId);
	}

	//设置时分秒内的分隔符字体颜色
	public void setTimeSeparateTextColor(int colorRId) {
		// setTextColor takes a color value, so callers pass a resolved ARGB int, not a color
		// resource id.
		tv_day_separate.setTextColor(colorRId);
		tv_hours_separate.setTextColor(colorRId);
		tv_minutes_separate.setTextColor(colorRId);
	}

}
