/*
 * Binds the daily sign-in list from three item types: 0 is a header with the sign-in button,
 * points, streak and a month calendar; 1 is a product section title with see-more links; 2 is an
 * exchange product card. Layouts are chosen by type through the MultiItemTypeSupport given to the
 * base class. Click listeners read items back through getSignInItem and openSeeMore. The calendar
 * is a nested 7-column grid fed by CalendarAdapter. Its items are rebuilt only while pending is
 * true or the nested RecyclerView lacks a layout manager or adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.identify.TextSizeSpToPx;
import com.lannenix.lannenix.bean.response.CalendarItem;
import com.lannenix.lannenix.bean.response.SignInData;
import com.lannenix.lannenix.bean.response.SignInInfoBean;
import com.lannenix.lannenix.bean.response.SignInItem;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.deeplink.TeamCardBinder;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SignInAdapter extends MultiItemCommonAdapter<SignInItem> {
    /**
     * Not set by the constructor; SignInSubmitClickListener casts it to SignInAdapterCallback to
     * reach the activity, so it must be assigned before the sign-in button is tapped.
     */
    public SignInListener listener;

    public Context context;
    /**
     * The same list passed to the base class, kept so the static helpers can index it by adapter
     * position.
     */
    public List<SignInItem> signInItems;

    /**
     * Created on the first calendar build and cleared on later ones; each rebuild gives this same
     * list to a new CalendarAdapter.
     */
    public List<CalendarItem> calendarItems;

    /**
     * True until the first full calendar build. Afterwards the calendar is rebuilt only if the
     * nested RecyclerView loses its layout manager or adapter, so setting this back to true forces
     * new sign-in data into the grid.
     */
    public boolean pending = true;

    // 日历
    public int year;
    /**
     * Taken from the current date in the sign-in data; month is stored 1-based and day is today's
     * day of month, which splits earlier unsigned days from later ones.
     */
    public int month;
    public int day;

    public SignInAdapter(Context context,List<SignInItem> items) {
        super(context, items, new MultiItemTypeSupport<SignInItem>() {
            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.item_sign_in_calendar;
                    case 1:
                        return R.layout.item_title_sign_in_product;
                    case 2:
                        return R.layout.item_list_2;
                }
                return R.layout.item_rv_invalid_layout;
            }

            @Override
            public int getViewType(int position, SignInItem signInItem) {
                return signInItem.getItemType();
            }
        });
        this.context = context;
        this.signInItems = items;
        new SparseArray<>();
    }


    @Override
    public void convert(ViewHolder holder, SignInItem signInItem) {
        final int type = signInItem.getItemType();
        switch (type) {
            case 0:
                TextView signInDataTv = holder.getView(R.id.tv_signIn_signInCalendarItem);
                SignInData signInData = signInItem.getSignInData();
                // A has_sign of 1 marks today as signed; the text then becomes the checked-in
                // string, a newline, "+", and the points earned.
                boolean signIned = signInData.getHas_sign() == 1;
                signInDataTv.setSelected(signIned);
                String signInText = signIned ? AppUtils.getStringById(R.string.checked_in) + "\n+" + signInData.getGet_points() : AppUtils.getStringById(R.string.check_in);
                if (signIned) {
                    // Example: if the text were "Checked in\n+5", the newline is at index 10, so
                    // start is 11 and end is 13, and only "+5" is drawn at the smaller size.
                    int start = signInText.indexOf("\n") + 1;
                    int end = signInText.length();
                    /**
                     * 生成字体缩小
                     */
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(signInText);
                    // A failing setSpan is logged with the text and range instead of breaking the
                    // bind; the builder is still shown, without the size span.
                    try {
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(TextSizeSpToPx.THIRTEEN_SP), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        DeepLinkUtils.logSpanError("createTextSizeSpannable", signInText, start, end, e);
                    }
                    signInDataTv.setText(spannableStringBuilder);
                } else {
                    signInDataTv.setText(signInText);
                }
                // Listeners are recreated on each bind and look the item up by holder position
                // when clicked, so a recycled holder never acts on a stale item.
                signInDataTv.setOnClickListener(new SignInSubmitClickListener(this, holder));
                holder.setOnClickListener(R.id.tvp_signInRule_signInCalendarItem, new SignInRuleClickListener(this, holder));

                // title 布局
                TextView myPointsTv = holder.getView(R.id.tv_points_signInCalendarItem);
                TextView daysTv = holder.getView(R.id.tv_signInDays_signInCalendarItem);
                int points = signInData.getPoints();
                int continue_days = signInData.getContinue_days();
                String prefix = AppUtils.getStringById(R.string.my_points) + " ";
                String pointsStr = MessageBuilders.concatStringInt(prefix, points);
                String daysStr = AppUtils.getStringById(R.string.continuously_checked_in) + " " + continue_days + " " + AppUtils.getStringById(R.string.checked_in_days);
                
                // The span starts right after the prefix, which includes its trailing space, so
                // only the number is resized and recolored.
                CharSequence pointsSpannable = DeepLinkUtils.createSizeColorSpannable(pointsStr, prefix.length(), pointsStr.length(), TextSizeSpToPx.FIFTEEN_SP, R.color.text_gray_800);
                myPointsTv.setText(pointsSpannable);

                // 找到数字位置
                int numberStartPos = getNumberStartPos(daysStr);
                // The span runs from the first digit to the last space. Example: "Streak 12 days"
                // gives start 7 and end 9, covering "12". A digit in the leading text or a space
                // inside the last word would move these bounds.
                CharSequence daysSpannable = DeepLinkUtils.createSizeColorSpannable(daysStr, numberStartPos, daysStr.lastIndexOf(" "), TextSizeSpToPx.FIFTEEN_SP, R.color.text_gray_800);
                daysTv.setText(daysSpannable);

                // 日历 布局
                String currentDateStr = signInData.getCurrent_date();
                holder.setText(R.id.tv_currentDate_signInCalendarItem, currentDateStr);
                RecyclerView calendarRv = holder.getView(R.id.rv_calendar_signInCalendarItem);

                // 日历已初始化则不再重建
                if (!pending && calendarRv.getLayoutManager() != null && calendarRv.getAdapter() != null) {
                    return;
                }

                if (calendarItems == null) {
                    calendarItems = new ArrayList<>();
                } else {
                    calendarItems.clear();

                }
                // 本月天数
                Calendar calendar = AppUtils.parseDateOrNow("yyyy-MM-dd", currentDateStr);
                year = calendar.get(Calendar.YEAR);// 获得当前的年
                month = calendar.get(Calendar.MONTH) + 1;// 获得当前的月，从 0 开始
                day = calendar.get(Calendar.DAY_OF_MONTH);
                int dayCount = 0;
                // Gives the number of cells for the month. February has 29 days whenever year is
                // divisible by 4 and 28 otherwise; a month outside 1 to 12 leaves dayCount at 0,
                // so no day cells are added.
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        dayCount = 31;//月大
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        dayCount = 30;//月小
                        break;
                    case 2:
                        dayCount = (year% 4 == 0 ? 29: 28);//闰年
                        break;
                }
                // 增加星期
                String[] weeks = context.getResources().getStringArray(R.array.week_short);

                // One header cell is added per entry in the week array, so seven entries fill
                // exactly the first row of the 7-column grid.
                for (int i = 0; i < weeks.length; i++) {
                    calendarItems.add(new CalendarItem(0, weeks[i]));
                }
                // 增加每个月开头的占位日期
                calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
                // Day was read before the calendar moved to the 1st, so it still holds today.
                // DAY_OF_WEEK counts Sunday as 1, so a month starting on Wednesday (4) gets 3
                // blanks and day 1 lands under the fourth header; the week array must begin with
                // Sunday for days to line up.
                int needBlankCount = calendar.get(Calendar.DAY_OF_WEEK);//获取1号是星期几
                for (int i = 0; i < needBlankCount - 1; i++) {
                    calendarItems.add(new CalendarItem(1, ""));
                }

                /**
                 * 添加月日历
                 */
                HashMap<String, Integer> signDataMaps = new HashMap<>();
                // Sign data is indexed by its date string; when a date repeats, the last entry's
                // type wins.
                List<SignInInfoBean> signDatas = signInData.getSign_data();
                if (AppUtils.isNotEmpty(signDatas)) {
                    for (int i = 0; i < signDatas.size(); i++) {
                        signDataMaps.put(signDatas.get(i).getDate(), signDatas.get(i).getType());
                    }
                }
                for (int dayStamp = 1; dayStamp <= dayCount; dayStamp++) {
                    // The key is year, then month and day padded by AppUtils.twoDigits, joined
                    // with dashes. It must match getDate() exactly, or that day is treated as
                    // unsigned.
                    String dateStamp = year + "-" + AppUtils.twoDigits(month) + "-" + AppUtils.twoDigits(dayStamp);
                    if (signDataMaps.containsKey(dateStamp)) {
                        // 存在签到数据
                        int signType = signDataMaps.get(dateStamp);
                        // Sign type 0 becomes a numbered signed cell (3), and type 1 becomes a
                        // cell without a number (5). Any other type adds no cell, which shifts
                        // every later day one slot to the left.
                        if (signType == 0) {
                            calendarItems.add(new CalendarItem(3, MessageBuilders.concatIntString(dayStamp, "")));
                        } else if (signType == 1) {
                            calendarItems.add(new CalendarItem(5));
                        }
                    } else {
                        // 月未签到
                        if (dayStamp < day) {
                            // 小于今日
                            calendarItems.add(new CalendarItem(2, MessageBuilders.concatIntString(dayStamp, "")));
                        } else {
                            // Unsigned days from today onward are type 4; earlier ones (dayStamp <
                            // day) are type 2.
                            calendarItems.add(new CalendarItem(4, MessageBuilders.concatIntString(dayStamp, "")));
                        }
                    }
                }

                // Seven columns give one week per row, matching the header cells and the blank
                // offset added above.
                calendarRv.setLayoutManager(new GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false));
                CalendarAdapter calendarAdapter = new CalendarAdapter(context, calendarItems);
                calendarRv.setAdapter(calendarAdapter);
                // Reached only after a complete build, so an early return above never clears
                // pending.
                pending = false;
                break;
            case 1:
                holder.setOnClickListener(R.id.tv_seeMore_signInProductTitleItem, new PositionClickListener(this, holder));
                holder.setOnClickListener(R.id.iv_seeMore_signInProductTitleItem, new ItemActionClickListener(this, holder));
                break;
            case 2:
                // Fills the exchange card's image, introduction, team price, market price,
                // purchase count and action icon from the item's exchange team, using the view ids
                // passed here.
                TeamCardBinder.bindTeamCardRounded(
                        101,
                        holder,
                        signInItem.getExchangeTeam(),
                        R.id.psdv_product_list2Item,
                        R.id.tv_introduce_list2Item,
                        R.id.tv_teamPrice_list2Item,
                        R.id.tv_marketPrice_list2Item,
                        R.id.tv_purchaseNumber_list2Item,
                        R.id.iv_operate_list2Item
                );
                // The whole card and its action icon get separate listeners; each resolves the
                // item by holder position at click time.
                View.OnClickListener listener = new SignInClickListener(this, holder);
                holder.getView(R.id.rl_parent_list2Item).setOnClickListener(listener);
                View.OnClickListener addtocartListener = new AddToCartClickListener(this, holder);
                holder.getView(R.id.iv_operate_list2Item).setOnClickListener(addtocartListener);
                break;
        }
    }

    /**
     * Returns the index of the first character matching [0-9], or 0 if there is none, in which
     * case the span starts at the beginning of the text. Example: "Streak 12 days" returns 7.
     */
    private int getNumberStartPos(String string) {
        char[] charArray = string.toCharArray();
        int numberStartPos = 0;
        for (int i = 0; i < charArray.length; i++) {
            String s = "" + charArray[i];
            if (s.matches("[0-9]")) {
                numberStartPos = i;
                break;
            }
        }
        return numberStartPos;
    }

    /**
     * Returns null for a negative position; a position at or past the list size throws from
     * List.get instead.
     */
    public static SignInItem getSignInItem(SignInAdapter adapter, int position) {
        if (position < 0) {
            return null;
        }
        SignInItem signInItem = adapter.signInItems.get(position);
        return signInItem;
    }

    /**
     * see more 打开跳转
     */
    public static void openSeeMore(SignInAdapter adapter, int position) {
        // Negative positions are ignored; otherwise the item's see-more URL is opened through
        // DeepLinkUtils.openUrl with the adapter's context.
        if (position < 0) {
            return;
        }
        String seeMore = adapter.signInItems.get(position).getSeeMoreUrl();
        DeepLinkUtils.openUrl(adapter.context, seeMore);
    }

    /**
     * Declares no methods; it only types the listener field, which the submit listener casts to
     * SignInAdapterCallback.
     */
    public interface SignInListener {

    }
}
