/*
 * Shows a countdown to an end time, given in epoch seconds, inside one text view, in one of four
 * layouts chosen by displayMode. startCountDown stores the end time and mode and renders once.
 * After that, each OnTickingMessageEvent that EventBus delivers to the inner TickingSubscriber
 * recomputes the remaining seconds from the clock. getTimeText then splits them into zero-padded
 * fields, and the view redraws with showCountDownText, or with showFinishedText once time is up.
 * The subscriber is registered only while the view is attached to a window, so updates depend on
 * other code posting tick events.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.eventBusMessageEvent.OnTickingMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 倒计时文本控件
 */
public class CountDownTextViewPlus extends TextViewPlus {
	/**
	 * Seconds left until endTime, recomputed from the system clock at each start or tick;
	 * getTimeText reads it.
	 */
	public long remainingSeconds;
	/**
	 * Whole days, plus the hour, minute and second remainders of remainingSeconds; display mode 2
	 * reads days and hours to build a total hour count.
	 */
	public long days;
	public long hours;
	public long minutes;
	public long seconds;
	public String dayText;
	public String hourText;
	public String minuteText;
	public String secondText;


	//0:格式：天 : 时 : 分 : 秒
	//1:格式：Time left 天 days 时 : 分 : 秒
	//2:格式：总小时 : 分 : 秒（带背景色）
	//3:格式：天 : 时 : 分 : 秒（带背景色）
	public int displayMode = 0;

	public boolean tickEnabled = true;     //是否启用倒计时(默认启用)

	/**
	 * End moment in seconds since the epoch, compared against System.currentTimeMillis() / 1000.
	 */
	public long endTime;

	/**
	 * A separate object is registered with EventBus, so only its onTicking method is subscribed,
	 * not the view itself.
	 */
	public TickingSubscriber tickingSubscriber = new TickingSubscriber();

	public OnTickFinishedListener tickFinishedListener;  //时间到了事件监听器
	/**
	 * True once the expired state has been shown; the tick path uses it so the finished text and
	 * the listener call happen once per expiry.
	 */
	public boolean finished;  //已完成

	public CountDownTextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化倒计时内容（天、时、分钟、秒）
	 */
	private void getTimeText() {
		// Worked example: 90061 seconds gives 1 day (86400), 1 hour (3600), 1 minute (60) and 1
		// second, rendered as 01, 01, 01, 01. Values up to 9 get a leading zero, and days keep all
		// their digits once they reach 100.
		days = remainingSeconds / (60 * 60 * 24);
		StringBuilder dayBuilder = new StringBuilder();
		if (days > 9) {
			dayBuilder.append(days).append("");
		} else {
			dayBuilder.append("0").append(days);
		}
		dayText = dayBuilder.toString();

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
	 * 设置【FlashSaleList】倒计时文本（格式： 00  :  00  :  00  :  05 ）
	 * <p>
	 * 分隔符“:”着色，数字部分设置背景色
	 *
	 * @param text
	 */
	private void setFlashSaleListCountDownText(String text) {
		// Expects exactly three colons, each with two spaces on either side, and one padding space
		// at each end. For " 00  :  00  :  00  :  00 " the colons sit at 5, 12 and 19. The
		// background ranges [0,4), [7,11), [14,18) and [21,25) each cover one space, two digits
		// and one space, and the colour spans cover only the colons.
		int firstInx = text.indexOf(":");
		int secondInx = text.indexOf(":", firstInx + 1);
		int thirdInx = text.lastIndexOf(":");
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), firstInx, firstInx + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), secondInx, secondInx + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), thirdInx, thirdInx + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), 0, firstInx - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), firstInx + 2, secondInx - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), secondInx + 2, thirdInx - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), thirdInx + 2, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		setText(ssb);
	}

	/**
	 * 设置倒计时文本（格式： 00  :  00  :  02 ）
	 *
	 * @param text
	 */
	private void setFlashSaleText(String text) {
		// Same offset scheme with two colons: for " 00  :  00  :  00 " the colons are at 5 and 12,
		// and the backgrounds cover [0,4), [7,11) and [14,18).
		int firstInx = text.indexOf(":");
		int thirdInx = text.lastIndexOf(":");
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), firstInx, firstInx + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), thirdInx, thirdInx + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), 0, firstInx - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), firstInx + 2, thirdInx - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_gray_800)), thirdInx + 2, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		setText(ssb);
	}


	/**
	 * 启动倒计时
	 *
	 * @param displayMode 显示的倒计时样式模式 0:格式：天 : 时 : 分 : 秒
	 *                    1:格式：Time left 天 days 时 : 分 : 秒
	 *                    2:格式：总小时 : 分 : 秒
	 *                    3:格式：天 : 时 : 分 : 秒（带背景色）
	 * @param endTime     结束时间（单位s）
	 * @param visible     控件可见性
	 */
	public void startCountDown(int displayMode, long endTime, int visible) {
		// Re-enables ticking even if setEnableTick(false) was called earlier.
		this.tickEnabled = true;
		this.displayMode = displayMode;
		this.endTime = endTime;
		remainingSeconds = endTime - System.currentTimeMillis() / 1000L;
		this.setVisibility(visible);
		// This path does not check finished, so every call with an endTime already past notifies
		// the listener again.
		if (remainingSeconds <= 0) {
			showFinishedText();
			if(tickFinishedListener != null){
				tickFinishedListener.onTickFinished();
			}
			finished = true;
		} else {
			getTimeText();
			showCountDownText();
			finished = false;
		}
	}

	public OnTickFinishedListener getOnTickFinishedListener() {
		return tickFinishedListener;
	}

	/**
	 * 显示倒计时结束文本
	 */
	public final void showFinishedText() {
		// Modes 2 and 3 show all-zero digits in the same spaced layout as the running countdown;
		// any displayMode outside 0–3 leaves the current text unchanged.
		switch (displayMode) {
			case 0:
				setText(AppUtils.getStringById(R.string.ad_tag_finished));
				break;
			case 1:
				setText(AppUtils.getStringById(R.string.promotion_ended));
				break;
			case 2:
				setFlashSaleText(" 00  :  00  :  00 ");
				break;
			case 3:
				setFlashSaleListCountDownText(" 00  :  00  :  00  :  00 ");
				break;
		}
	}

	/**
	 * 显示倒计时文本时间
	 */
	public final void showCountDownText() {
		// Relies on getTimeText having run for the current remainingSeconds; any displayMode
		// outside 0–3 leaves the text unchanged.
		switch (displayMode) {
			case 0://天 : 时 : 分 : 秒
				setText(new StringBuilder().append(dayText).append(" : ").append(hourText).append(" : ")
						.append(minuteText).append(" : ").append(secondText));
				break;
			case 1://Time left 天 days 时 : 分 : 秒
				setText(new StringBuffer().append(AppUtils.getStringById(R.string.time_left)).append(" ")
						.append(dayText).append(" ").append(AppUtils.getStringById(R.string.days)).append(" ").append(hourText).append(" : ").append(minuteText).append(" : ").append(secondText));
				break;
			case 2://天数折算为小时：总小时 : 分 : 秒
				// Folds days into hours, so the hour field can exceed 23: 90061 seconds gives 1 *
				// 24 + 1 = 25, shown as " 25  :  01  :  01 ".
				long hourTotal = (days * 24) + hours;
				StringBuilder hourTotalBuilder = new StringBuilder();
				if (hourTotal > 9) {
					hourTotalBuilder.append(hourTotal).append("");
				} else {
					hourTotalBuilder.append("0").append(hourTotal);
				}
				setFlashSaleText(new StringBuilder().append(" ").append(hourTotalBuilder.toString()).append("  :  ")
						.append(minuteText).append("  :  ").append(secondText).append(" ").toString());
				break;
			case 3://天 : 时 : 分 : 秒（带背景色）
				setFlashSaleListCountDownText(new StringBuilder(" ").append(dayText)
						.append("  :  ").append(hourText).append("  :  ").append(minuteText).append("  :  ").append(secondText).append(" ").toString());
				break;
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with the unregister on detach, so ticks arrive only while the view is attached;
		// the text stays stale until the first tick after it is reattached.
		EventBus.getDefault().register(tickingSubscriber);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(tickingSubscriber);
	}

	public class TickingSubscriber {
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onTicking(OnTickingMessageEvent event) {
			if (tickEnabled) {
				remainingSeconds = endTime - System.currentTimeMillis() / 1000L;
				if (remainingSeconds <= 0) {
					// After expiry only the first tick redraws and notifies; finished is cleared
					// again if endTime is later moved into the future.
					if(!finished){
						showFinishedText();
						if(tickFinishedListener != null){
							tickFinishedListener.onTickFinished();
						}
						finished = true;
					}
				} else {
					getTimeText();
					showCountDownText();
					finished = false;
				}
			}
		}
	}

	/**
	 * 设置计时
	 *
	 * @param flag true:启用   false:禁用
	 */
	public void setEnableTick(boolean flag) {
		this.tickEnabled = flag;
	}

	public void setOnTickFinishedListener(OnTickFinishedListener tickFinishedListener){
		this.tickFinishedListener = tickFinishedListener;
	}

	/**
	 * 倒计时结束监听器
	 */
	public interface OnTickFinishedListener{
		void onTickFinished();
	}
}
