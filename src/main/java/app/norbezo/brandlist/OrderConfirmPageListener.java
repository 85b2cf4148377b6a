/*
 * Keeps the two-step order confirmation header in line with the ViewPager, where page 0 is the
 * order step and page 1 the payment step. Each selection stores the page in activity.currentPage,
 * recolors the step indicators and swaps which of ivOrderStatus and tvOrderStatus is visible. The
 * scroll callbacks are left empty.
 */
package app.norbezo.brandlist;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;

public class OrderConfirmPageListener implements ViewPager.OnPageChangeListener {
    public final NorbeZoOrderConfirmActivity activity;

    public OrderConfirmPageListener(NorbeZoOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // This is stored before the branches, so a position other than 0 or 1 still updates
        // currentPage but leaves the header untouched.
        activity.currentPage = position;

        if (position == 0) {
            // Order page: show "Next" and highlight the order step
            activity.tvNext.setText(R.string.next);
            activity.ivOrderStatus.setVisibility(View.GONE);
            activity.tvOrderStatus.setVisibility(View.VISIBLE);
            activity.rlStatus.setBackgroundResource(R.drawable.bg_round_check);
            activity.tvPaymentStatus.setBackgroundResource(R.drawable.bg_round_un_check);
            // Each branch sets every indicator color, so switching back and forth needs no prior
            // state; #0FCFA3 marks the active step and #5F6E77 the inactive one.
            activity.tvOrderTitle.setTextColor(Color.parseColor("#0FCFA3"));
            activity.tvPaymentStatus.setTextColor(Color.parseColor("#5F6E77"));
            activity.tvPaymentTitle.setTextColor(Color.parseColor("#5F6E77"));
        } else if (position == 1) {
            // Payment page: show the amount to pay and highlight the payment step
            activity.tvNext.setText(activity.getString(R.string.confirm_go_pay) + " \u0e3f" + activity.orderPay.getPaymoney());
            activity.ivOrderStatus.setVisibility(View.VISIBLE);
            activity.tvOrderStatus.setVisibility(View.GONE);
            activity.rlStatus.setBackgroundResource(R.drawable.bg_round_un_check);
            activity.tvOrderTitle.setTextColor(Color.parseColor("#5F6E77"));
            activity.tvPaymentStatus.setBackgroundResource(R.drawable.bg_round_check);
            activity.tvPaymentStatus.setTextColor(Color.parseColor("#FFFFFF"));
            activity.tvPaymentTitle.setTextColor(Color.parseColor("#0FCFA3"));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
